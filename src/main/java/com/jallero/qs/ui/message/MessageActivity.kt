/*
 * Shows the user's messages with pull-to-refresh and paging, leaving all loading to
 * MessageViewModel and rendering through MessageAdapter. The messages stream fills the list and
 * drives the refresh spinner. The moreMessages stream only appends pages and sets the adapter's
 * footer load state. A tap marks the item read and opens its link in AFTWebViewActivity when one
 * exists.
 */
package com.jallero.qs.ui.message

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.databinding.ActivityMessageBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.base.LoadState
import com.jallero.qs.ui.browser.AFTWebViewActivity
import com.jallero.qs.util.ext.createIntent
import com.jallero.qs.widget.DividerItemDecoration
import javax.inject.Inject

class MessageActivity : BaseActivity() {

    @Inject lateinit var viewModel: MessageViewModel

    private val adapter: MessageAdapter by lazy {
        MessageAdapter()
    }

    /**
     * Lazy, so setContentView runs on first access; the setupToolbar call in onCreate is what
     * inflates the layout.
     */
    private val binding: ActivityMessageBinding by lazy {
        DataBindingUtil.setContentView<ActivityMessageBinding>(this, R.layout.activity_message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.recyclerView.run {
            addItemDecoration(DividerItemDecoration(BindingViewHolder::class.java,
                    resources.getDimensionPixelOffset(R.dimen.line_1px),
                    resources.getDimensionPixelOffset(R.dimen.spacing_16dp),
                    resources.getDimensionPixelOffset(R.dimen.spacing_16dp),
                    ContextCompat.getColor(this@MessageActivity, R.color.colorDivider)))
            adapter = this@MessageActivity.adapter.apply {
                loadMoreCallback = {
                    viewModel.loadMore()
                }
                // Every tap marks the message read, but the web page opens only when the adapter
                // found a link, so a message without one is just marked.
                onItemClickListener = { id, url ->
                    viewModel.markAsRead(id)
                    url?.let {
                        AFTWebViewActivity.start(this@MessageActivity, it)
                    }
                }
            }
        }
        // Reading viewModel here needs injection to have run already, since the lateinit property
        // throws otherwise; the view model starts its first-page load when it is constructed.
        ResultObserver(viewModel.messages, this).apply {
            loading {
                binding.swipeRefreshLayout.isRefreshing = true
            }
            success {
                binding.swipeRefreshLayout.isRefreshing = false
                // The refresh result is passed with true, unlike the appended load-more pages
                // below.
                adapter.addAll(it, true)
            }
            error {
                binding.swipeRefreshLayout.isRefreshing = false
                showShortToast("获取失败，请下拉重试")
            }
        }.observe()
        ResultObserver(viewModel.moreMessages, this).apply {
            loading {
                adapter.setLoadState(LoadState.LOADING)
            }
            success {
                // An empty page means the end of the list, so the footer switches to NO_MORE
                // instead of appending anything.
                if (it.isNotEmpty()) {
                    adapter.setLoadState(LoadState.NONE)
                    adapter.addAll(it)
                } else {
                    adapter.setLoadState(LoadState.NO_MORE)
                }
            }
            error {
                adapter.setLoadState(LoadState.ERROR)
            }
            // The view model sets this empty state after a successful refresh, which clears the
            // footer left over from earlier paging.
            empty {
                adapter.setLoadState(LoadState.NONE)
            }
        }.observe()
    }

    override fun initViews() {
        this.buildComponent().inject(this)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(createIntent(activity, MessageActivity::class.java))
        }
    }
}
