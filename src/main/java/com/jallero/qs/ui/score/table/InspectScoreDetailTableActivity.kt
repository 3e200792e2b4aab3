/*
 * Shows the check tables of one score task and lets a leader confirm its score. The task id,
 * project id, type and confirmed flag arrive as createIntent extras and are read again from the
 * intent wherever they are needed. onCreate wires up the list and two ResultObservers, then calls
 * loadDetail. A detail success fills the adapter and sets canConfirm, and invalidateOptionsMenu
 * reruns onCreateOptionsMenu so the confirm action shows only for an unconfirmed task and a
 * leader. Confirming opens ScoreConfirmDialogFragment, whose callbacks either submit the score,
 * which closes the screen with RESULT_OK, or open the ticket templates.
 */
package com.jallero.qs.ui.score.table

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.view.Menu
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.MessageException
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.databinding.InspectScoreTaskDetailTableBinding
import com.jallero.qs.helper.UserSession
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.main.safe.inspect.SafeInspectionActivity
import com.jallero.qs.ui.score.table.ScoreConfirmDialogFragment.ConfirmListener
import com.jallero.qs.ui.score.tableDetail.InspectScoreTableDetailActivity
import com.jallero.qs.ui.score.ticket.CheckTableTicketTemplatesActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.createIntent
import com.jallero.qs.util.ext.setVisible
import com.jallero.qs.util.ext.showToast
import javax.inject.Inject

class InspectScoreDetailTableActivity : BaseActivity(), ConfirmListener {

    @Inject
    lateinit var daoSingleton: DbManager
    @Inject
    lateinit var viewModel: ScoreTableRepository
    private val adapter by lazy { ScoreDetailAdapter() }
    private var canConfirm = false
    private val binding: InspectScoreTaskDetailTableBinding by lazy {
        DataBindingUtil.setContentView<InspectScoreTaskDetailTableBinding>(this, R.layout.activity_inspect_score_task_detail_table)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing ids default to -1 and a missing type defaults to 2; these defaults are passed on
        // unchecked.
        val projectId = intent.getLongExtra(PARAM_PROJECT_ID, -1)
        val taskId = intent.getLongExtra(PARAM_TASK_ID, -1)
        val type = intent.getIntExtra(PARAM_PROJECT_TYPE, 2)
        val confirmed = intent.getBooleanExtra(PARAM_CONFIRM, false)
        setupToolbar(binding.toolbar)
        setupList(projectId, type, taskId, confirmed)
        // The create-inspection button is shown only for type 3.
        binding.createInspectFab.setVisible(type == 3)
        binding.createInspectFab.setOnClickListener {
            // The project id is stored as the DbManager userId before the inspection screen starts
            // for this task.
            daoSingleton.userId = projectId.toInt()
            SafeInspectionActivity.startForCheckTask(this, taskId)
        }

        // The session user's id is matched against each inspector's id below.
        val id = UserSession.getInstance().getUser(this).id
        val detailObserver = ResultObserver(viewModel.detailState, this)
        detailObserver.success {
            adapter.addAll(it.checkTables, true)
            // Only a leader or assistant leader of the task may confirm the score
            var isLeader = false
            it.inspectors.forEach { c ->
                if (c.id.toInt() == id) {
                    // Example: with inspectors A (id 5, leader) and B (id 7, neither role),
                    // session user 7 leaves isLeader false and user 5 sets it true.
                    if (c.isLeader || c.isAssitanLeader) {
                        isLeader = true
                    }
                }
            }
            if (canConfirm != isLeader) {
                canConfirm = isLeader
            }
            // The menu is rebuilt after every detail success, even when canConfirm did not change.
            invalidateOptionsMenu()
        }
        detailObserver.observe()
        val submitObserver = ResultObserver(viewModel.submitState, this)
        submitObserver.loading {
            UiUtils.showWaitingDialog(this)
        }
        submitObserver.error {
            UiUtils.dismissProgressDialog()
            // Errors other than MessageException only close the waiting dialog and show no
            // message.
            if (it is MessageException) {
                this.showToast(it.message)
            }
        }
        submitObserver.success {
            UiUtils.dismissProgressDialog()
            showToast("已确认评分结果")
            // RESULT_OK tells the launching screen that the score was confirmed.
            setResult(Activity.RESULT_OK)
            finish()
        }
        submitObserver.observe()
        viewModel.loadDetail(taskId)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        val item = menu?.findItem(R.id.action_sure)
        val confirmed = intent.getBooleanExtra(PARAM_CONFIRM, false)
        // Until the first detail success canConfirm is false, so the action stays hidden.
        item?.isVisible = !confirmed && canConfirm
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when {
            item?.itemId == android.R.id.home -> onBackPressed()
            item?.itemId == R.id.action_sure -> {
                val fragment = ScoreConfirmDialogFragment()
                fragment.show(supportFragmentManager, "")
            }
        }
        // Returns true for every item, including ones not handled above.
        return true
    }

    override fun onConfirmClick() {
        val projectId = intent.getLongExtra(PARAM_PROJECT_ID, -1)
        val taskId = intent.getLongExtra(PARAM_TASK_ID, -1)
        val type = intent.getIntExtra(PARAM_PROJECT_TYPE, 2)
        viewModel.submitScore(taskId, projectId, type)
    }

    override fun onTicketClick() {
        val taskId = intent.getLongExtra(PARAM_TASK_ID, -1)
        val projectId = intent.getLongExtra(PARAM_PROJECT_ID, -1)
        val type = intent.getIntExtra(PARAM_PROJECT_TYPE, 2)
        CheckTableTicketTemplatesActivity.start(this, taskId, projectId, type)
    }

    private fun setupList(projectId: Long, type: Int, taskId: Long, confirmed: Boolean) {
        // Opens a table's detail with this task's ids, type and confirmed flag plus the tapped
        // table's id.
        adapter.itemClickListener = {
            InspectScoreTableDetailActivity.start(this, taskId, projectId, type, it.id, confirmed)
        }
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.recycler_item_drivider)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(divider)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    companion object {
        private const val PARAM_PROJECT_ID = "InspectScoreDetailTableActivity.projectId"
        private const val PARAM_PROJECT_TYPE = "InspectScoreDetailTableActivity.projectType"
        private const val PARAM_TASK_ID = "InspectScoreDetailTableActivity.taskId"
        private const val PARAM_CONFIRM = "InspectScoreDetailTableActivity.confirm"
        /**
         * Builds the launch intent with the same keys that onCreate and the dialog callbacks read
         * back.
         */
        fun createIntent(
                context: Context,
                taskId: Long,
                projectId: Long,
                type: Int,
                confirmed: Boolean) = createIntent(
                context,
                InspectScoreDetailTableActivity::class.java,
                PARAM_TASK_ID to taskId,
                PARAM_PROJECT_ID to projectId,
                PARAM_PROJECT_TYPE to type,
                PARAM_CONFIRM to confirmed)
    }
}
