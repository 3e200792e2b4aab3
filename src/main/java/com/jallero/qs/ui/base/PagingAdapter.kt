/*
 * Extends BaseListAdapter with one footer row after the items, showing a loading, error or no-more
 * state, plus a scroll listener that asks for the next page near the end. loadState decides
 * whether the footer exists: NONE means no footer, and any other state makes getItemCount() one
 * larger, with the footer's view type equal to the state's value. Subclasses build and bind item
 * rows through onCreateItem and onBindItem, and footer rows use StatusViewHolder. The scroll
 * trigger fires only while the state is NONE, so setting LOADING before a load blocks repeat
 * requests.
 */
package com.jallero.qs.ui.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.util.ext.getFirstVisiblePosition

/**
 * 列表末尾显示加载状态，滚动接近末尾时触发加载更多
 */
abstract class PagingAdapter<T, VH : RecyclerView.ViewHolder> : BaseListAdapter<T, RecyclerView.ViewHolder>() {

    /**
     * Invoked by the scroll trigger and by a tap on the error footer.
     */
    var loadMoreCallback: (() -> Unit)? = null
    /**
     * Example for the check at 466: with 50 items, 10 child views and first visible position 36,
     * 50 - 10 = 40 <= 36 + 5 = 41, so a load starts.
     */
    var preloadThreshold = 5
        private set
    private var loadState: LoadState = LoadState.NONE

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {

            override fun onScrolled(view: RecyclerView, i1: Int, i2: Int) {
                super.onScrolled(view, i1, i2)
                val callback = loadMoreCallback
                if (callback != null
                        && loadState == LoadState.NONE) {
                    val childCount = view?.childCount ?: 0
                    // The trigger runs only in NONE, so this count has no footer and equals the
                    // item count.
                    val itemCount = if (view !=null && view.adapter != null) view.adapter!!.itemCount else 0
                    val firstVisiblePosition = if (view != null) getFirstVisiblePosition(view) else 0
                    // Holds back the trigger while the RecyclerView is computing a layout.
                    val isScrollingDown = view?.isComputingLayout ?: false

                    if (itemCount != 0
                            && itemCount - childCount <= firstVisiblePosition + preloadThreshold
                            && !isScrollingDown) {
                        view?.stopNestedScroll(1)
                        // Runs the callback on the next animation frame, outside the scroll
                        // callback.
                        view?.postOnAnimation { callback() }
                    }
                }
            }
        }
    }


    /**
     * 创建Item的ViewHolder
     */
    abstract fun onCreateItem(parent: ViewGroup, viewType: Int): VH

    /**
     * 绑定`Item`
     *
     * @param position 对应的在[items]中的位置
     */
    abstract fun onBindItem(holder: VH, position: Int)

    override fun getItemCount(): Int {
        return if (loadState == LoadState.NONE) getItems().size else getItems().size + 1
    }

    protected fun isFooter(position: Int): Boolean {
        // Relies on getItemCount() already including the footer, so the footer is always the last position.
        return loadState != LoadState.NONE && position == itemCount - 1
    }


    /**
     * onCreateViewHolder() turns any type equal to a LoadState value into a status row, so item
     * view types must differ from those values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isFooter(position))
            loadState.value
        else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LoadState.LOADING.value -> {
                return StatusViewHolder(parent, R.layout.paging_item_loading)
            }

            LoadState.ERROR.value -> {
                return StatusViewHolder(parent, R.layout.paging_item_error)
            }

            LoadState.NO_MORE.value -> {
                return StatusViewHolder(parent, R.layout.paging_item_no_more)
            }

            else -> onCreateItem(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isFooter(position)) {
            // The cast holds only if every non-footer row was created by onCreateItem.
            val itemHolder = holder as VH
            onBindItem(itemHolder, position)
        }

        // Tapping the error footer calls loadMoreCallback again as a retry.
        if (getItemViewType(position) == LoadState.ERROR.value) {
            holder.itemView.setOnClickListener { loadMoreCallback?.invoke() }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The scroll listener is attached here and removed in onDetachedFromRecyclerView(), so it lives only while the
        // adapter is attached.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }


    fun setLoadState(state: LoadState?) {
        if (state == null || loadState == state) {
            return
        }

        val prevState = loadState
        loadState = state

        // Leaving NONE adds the footer, entering NONE removes it, and a switch between footer
        // states changes it in place. Each uses itemCount after loadState has been updated.
        if (prevState == LoadState.NONE) {
            // Example: with 10 items, moving from NONE to LOADING makes itemCount 11 and inserts
            // at position 10.
            notifyItemInserted(itemCount - 1)
        } else if (state == LoadState.NONE) {
            // Going from LOADING back to NONE makes itemCount 10, which is exactly the old footer
            // position to remove.
            notifyItemRemoved(itemCount)
        } else {
            // For example, moving from LOADING to ERROR redraws position itemCount - 1 with the
            // new view type.
            notifyItemChanged(itemCount - 1)
        }
    }

    class StatusViewHolder(parent: ViewGroup, layoutId: Int)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
}
