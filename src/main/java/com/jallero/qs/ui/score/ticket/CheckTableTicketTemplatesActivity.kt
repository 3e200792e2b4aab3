/*
 * Shows a task's ticket templates in a pull-to-refresh list and opens a template's detail screen
 * when one is tapped. start packs taskId, orgId and orgType into the intent, and onCreate reads
 * them back. onCreate then wires the adapter and binds the view model's result states to the
 * refresh spinner, the tips text and the list before requesting the first load.
 */
package com.jallero.qs.ui.score.ticket

import android.app.Activity
import android.os.Bundle
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.databinding.ActivityCheckTableTicketTemplatesBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.score.ticket.detail.TicketTemplateDetailActivity
import com.jallero.qs.util.ext.lazyBinding
import com.jallero.qs.util.ext.createIntent
import com.jallero.qs.util.ext.show
import com.jallero.qs.widget.SpacingItemDecoration
import javax.inject.Inject

class CheckTableTicketTemplatesActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity, taskId: Long, orgId: Long, orgType: Int) {
            val intent = createIntent(activity, CheckTableTicketTemplatesActivity::class.java,
                    Pair("taskId", taskId), Pair("orgId", orgId), Pair("orgType", orgType))
            activity.startActivity(intent)
        }
    }

    private val binding: ActivityCheckTableTicketTemplatesBinding by lazyBinding<ActivityCheckTableTicketTemplatesBinding>(R.layout.activity_check_table_ticket_templates)

    @Inject
    lateinit var viewModel: CheckTableTicketTemplatesViewModel

    @Inject
    lateinit var apiService: ApiService

    override fun initViews() {
        // viewModel and apiService are lateinit and are set only by this injection; reading either
        // before it throws.
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to -1, and those values are passed unchanged to the view model
        // and the detail screen.
        val taskId = intent.getLongExtra("taskId", -1)
        val orgId = intent.getLongExtra("orgId", -1)
        val orgType = intent.getIntExtra("orgType", -1)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val adapter = TicketTemplateAdapter()
        // orgId, orgType and taskId come from this screen's intent, so every tapped template opens
        // with the same task and organisation.
        adapter.onItemClick = {
            TicketTemplateDetailActivity.launch(this, it.id, it.title, orgId, orgType, taskId)
        }

        binding.recyclerView.adapter = adapter
        val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_8dp)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing))

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadTemplates(taskId)
        }

        // Registers handlers for the loading, success and error states and then starts observing;
        // both terminal states stop the swipe spinner.
        ResultObserver(viewModel.templates, this).run {
            loading {
                binding.swipeRefreshLayout.isRefreshing = true
            }
            success {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.tipsText.show()
                adapter.addAll(it, true)
            }
            error { _ ->
                binding.swipeRefreshLayout.isRefreshing = false
                showShortToast("获取失败，请下拉重试")
            }
            observe()
        }
        // Initial load; later loads come only from the swipe gesture.
        viewModel.loadTemplates(taskId)
    }
}
