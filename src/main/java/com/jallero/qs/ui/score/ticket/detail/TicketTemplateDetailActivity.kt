/*
 * Shows one ticket template together with its earlier answers, and submits the filled-in answers.
 * onCreate reads five intent extras and wires one observer to the view model's detail data and one
 * to its result data. It then asks the view model to load the detail. A loaded detail becomes up
 * to three views appended to binding.container. The update button reads those views back to gather
 * Result objects and passes them, with the same extras, to submitCheckResults; a successful submit
 * closes the screen.
 */
package com.jallero.qs.ui.score.ticket.detail

import android.os.Bundle
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail.CheckItem
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail.Field
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail.Result
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail.Standard
import com.jallero.qs.databinding.TicketTemplateDetailBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.lazyBinding
import com.jallero.qs.util.ext.createIntent
import com.jallero.qs.widget.standard.StandardsView
import com.jallero.qs.widget.standard.TicketCheckView
import com.jallero.qs.widget.standard.TicketFieldList
import javax.inject.Inject

/**
 * 罚单模板类型详情页面
 * 需要使用 [Navigator.launch] 进行跳转，
 * 而不是直接调起 [startActivity], 以便于进行参数传入
 */
class TicketTemplateDetailActivity : BaseActivity() {

    /**
     * The extra keys used here must match the getXxxExtra calls in onCreate; there, an absent key
     * falls back to -1 or to an empty name.
     */
    companion object Navigator {
        fun launch(activity: BaseActivity, id: Long, name: String,
                   orgId: Long, orgType: Int, taskId: Long) {
            activity.startActivity(createIntent(activity, TicketTemplateDetailActivity::class.java,
                    "id" to id,
                    "name" to name,
                    "orgId" to orgId,
                    "orgType" to orgType,
                    "taskId" to taskId))
        }
    }

    private val binding: TicketTemplateDetailBinding
            by lazyBinding<TicketTemplateDetailBinding>(R.layout.activity_ticket_template_detail)
    @Inject lateinit var viewModel: TicketTemplateDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become -1 and are passed on unchanged to both loadDetail and the submit
        // call.
        val id = intent.getLongExtra("id", -1L)
        val name = intent.getStringExtra("name") ?: ""
        val orgId = intent.getLongExtra("orgId", -1L)
        val orgType = intent.getIntExtra("orgType", -1)
        val taskId = intent.getLongExtra("taskId", -1L)

        binding.toolbar.title = name
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The click handler captures the extras read above, so the submit reuses the same ids as
        // the load.
        binding.updateButton.setOnClickListener {
            // 收集结果并提交
            collectResultsAndSubmit(id, orgId, orgType, taskId)
        }

        // 监听模版内容变化
        ResultObserver(viewModel.detailData, this).apply {
            loading {
                UiUtils.showWaitingDialog(this@TicketTemplateDetailActivity)
            }
            success {
                UiUtils.dismissProgressDialog()
                // 显示检查项
                val answersMap = HashMap<Long, String>()
                // Answers are keyed by Result id. A null result list leaves the map empty, and a
                // repeated id keeps the last value, e.g. (5,"A") then (5,"B") gives 5 to "B".
                it.result?.forEach { answersMap[it.id] = it.value }
                // Each add method returns early on a null or empty list, so the container holds
                // checks, then fields, then standards, leaving out any absent part.
                addCheckView(it.template.checks, answersMap)
                addFieldView(it.template.feilds, answersMap)
                addStandardView(it.template.standards, it.result)
            }
            error {
                UiUtils.dismissProgressDialog()
                showShortToast("获取罚单失败，请稍后重试")
            }
            // All three handlers are registered before observe() is called.
            observe()
        }
        // 监听提交结果
        ResultObserver(viewModel.resultData, this).apply {
            loading {
                UiUtils.showWaitingDialog(this@TicketTemplateDetailActivity)
            }
            success {
                UiUtils.dismissProgressDialog()
                finish()
            }
            error {
                UiUtils.dismissProgressDialog()
                showShortToast("开具罚单失败，请稍后再试")
            }
            observe()
        }

        viewModel.loadDetail(id, orgId, orgType, taskId)
    }

    private fun collectResultsAndSubmit(id: Long, orgId: Long, orgType: Int, taskId: Long) {
        // 收集检查结果
        val results = ArrayList<Result>()
        // Copies the container's children into a list before walking it; children that are neither
        // TicketCheckView nor TicketFieldList contribute nothing.
        binding.container.run { (0 until childCount).map { getChildAt(it) } }.forEach {
            if (it is TicketCheckView) results.addAll(it.getCheckResult())
            if (it is TicketFieldList) {
                // Any empty input shows a toast and stops the whole submit. Results gathered so
                // far live only in this call and are dropped, so nothing reaches the view model.
                if (it.emptyInputViews.isNotEmpty()) {
                    showShortToast("请完成输入")
                    return@collectResultsAndSubmit
                }
                results.addAll(it.results)
            }
        }
        viewModel.submitCheckResults(id, orgId, orgType, taskId, results)
    }

    /** 渲染检查项到布局中 */
    private fun addCheckView(checks: List<CheckItem>?, answers: HashMap<Long, String>) {
        if (checks.isNullOrEmpty()) return
        val checkView = TicketCheckView(this)
        checkView.setCheckItems(checks, answers)
        binding.container.addView(checkView)
    }

    /** 添加字段信息到布局中 */
    private fun addFieldView(fields: List<Field>?, answers: HashMap<Long, String>) {
        if (fields.isNullOrEmpty()) return
        val fieldView = TicketFieldList(this)
        fieldView.setFields(fields, answers)
        binding.container.addView(fieldView)
    }

    /** 添加处罚标准到布局中 */
    private fun addStandardView(standards: List<Standard>?, answers: List<Result>?) {
        if (standards.isNullOrEmpty()) return
        val standardsView = StandardsView(this)
        standardsView.setStandards(standards)
        binding.container.addView(standardsView)
    }

    /**
     * Fills the injected viewModel field; onCreate reads it, so injection must happen first or the
     * lateinit access throws.
     */
    override fun initViews() {
        buildComponent().inject(this)
    }
}
