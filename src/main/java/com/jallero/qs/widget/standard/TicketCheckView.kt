/*
 * Shows checklist items in a rounded card holding a Groupie-driven RecyclerView, with each item as
 * a collapsible group of tappable checkbox rows. setCheckItems seeds every checkbox's checked flag
 * from a map of stored results keyed by checkbox id, then keeps the checkbox objects in a list.
 * Tapping a row changes the flag on that same checkbox object, so getCheckResult reads the current
 * state straight from the list without asking the adapter.
 */
package com.jallero.qs.widget.standard

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import com.xwray.groupie.databinding.BindableItem
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail
import com.jallero.qs.databinding.WidgetTicketCheckHeaderItemBinding
import com.jallero.qs.databinding.WidgetTicketCheckItemBinding
import com.jallero.qs.widget.AspectRatioFrameLayout
import timber.log.Timber

class TicketCheckView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, style: Int = 0
) : AspectRatioFrameLayout(context, attrs, style) {

    private val recyclerView: RecyclerView
    private val adapter = GroupAdapter<ViewHolder>()
    private val checkboxes: ArrayList<TicketTemplateDetail.CheckItem.Checkbox> = ArrayList()

    init {
        setBackgroundResource(R.drawable.shape_white_corner10r_frame)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val margin = resources.getDimensionPixelOffset(R.dimen.spacing_8dp)
            setMargins(margin, margin, margin, margin)
        }
        aspectRatio = 1.3f
        recyclerView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(recyclerView)
        // The grid takes its span count and span lookup from the Groupie adapter, so the items
        // decide their own widths.
        recyclerView.layoutManager = GridLayoutManager(context, adapter.spanCount).apply {
            spanSizeLookup = adapter.spanSizeLookup
        }
        recyclerView.adapter = adapter
    }

    fun setCheckItems(items: List<TicketTemplateDetail.CheckItem>, results: HashMap<Long, String>) {
        val groupList = items.map {
            val group = ExpandableGroup(CheckHeaderHolder(it.text))
            it.checkbox.map { box ->
                // A checkbox is checked only when its stored result is "true"
                box.checked = if (results.containsKey(box.id)) {
                    // Any stored value other than "true", such as "false" or an empty string,
                    // leaves the box unchecked.
                    results[box.id] == "true"
                } else {
                    false
                }
                group.add(CheckboxItemHolder(box))
                // The item holder and this list share one object, so taps on a row are seen here.
                checkboxes.add(box)
            }
            group
        }
        // Groups are appended after any that the adapter already holds.
        adapter.addAll(groupList)
        Timber.d("${adapter.itemCount}")
    }

    /**
     * Builds one result per stored checkbox with the type "checkbox" and the value "true" or
     * "false". For example, a box with id 5 that starts unchecked and is tapped once gives
     * Result(5, "checkbox", "true").
     */
    fun getCheckResult(): ArrayList<TicketTemplateDetail.Result> = checkboxes.mapTo(ArrayList()) {
        TicketTemplateDetail.Result(it.id, "checkbox", if (it.checked) "true" else "false")
    }

    /**
     * Header row of a group. The group hands itself in through setExpandableGroup, and the header
     * uses it both to toggle and to choose the arrow icon.
     */
    class CheckHeaderHolder(private val text: String) : BindableItem<WidgetTicketCheckHeaderItemBinding>(), ExpandableItem {
        var toggleListener: ExpandableGroup? = null
            private set

        override fun bind(viewBinding: WidgetTicketCheckHeaderItemBinding, position: Int) {
            viewBinding.title.text = text
            updateIcon(viewBinding.icon)
            viewBinding.root.setOnClickListener {
                toggleListener?.onToggleExpanded()
                // Refreshed after the toggle so the icon shows the new expanded state.
                updateIcon(viewBinding.icon)
            }
        }

        override fun getLayout(): Int = R.layout.widget_ticket_check_header_item

        override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
            toggleListener = onToggleListener
        }

        private fun updateIcon(view: AppCompatImageView) {
            // Until a group is attached toggleListener is null, so the closed icon is shown.
            view.setImageResource(if (toggleListener?.isExpanded == true) R.drawable.ic_expand else R.drawable.ic_expand_close)
        }

    }

    class CheckboxItemHolder(val checkbox: TicketTemplateDetail.CheckItem.Checkbox) : BindableItem<WidgetTicketCheckItemBinding>() {
        override fun bind(viewBinding: WidgetTicketCheckItemBinding, position: Int) {
            viewBinding.subtitle.text = checkbox.text
            setCheckedState(viewBinding.checkbox, checkbox.checked)
            viewBinding.root.setOnClickListener {
                // Flips the current flag, so each tap alternates the state and writes it back to
                // the shared checkbox object.
                setCheckedState(viewBinding.checkbox, !checkbox.checked)
            }
        }

        private fun setCheckedState(view: ImageView, checked: Boolean) {
            view.setImageResource(if (checked) R.drawable.checkbox_active else R.drawable.checkbox_inactive)
            checkbox.checked = checked
        }

        override fun getLayout(): Int = R.layout.widget_ticket_check_item
    }
}
