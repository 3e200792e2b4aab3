/*
 * Shows the problems of one task. start puts the task and project ids into extras, and onCreate
 * reads them back and builds a list with dividers bound to the view model's problems before
 * loading them. Tapping a problem sets the database manager's user id from the project id, then
 * opens the local inspection screen with the problem's id and title and the task id.
 */
package com.jallero.qs.ui.task.problem

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.databinding.InspectTaskDetailProblemBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.task.InspectLocalArgs
import com.jallero.qs.ui.task.inspect.SpecialInspectLocalActivity
import com.jallero.qs.widget.DividerItemDecoration

class SpecialTaskProblemActivity : BaseActivity() {

    companion object {
        /**
         * These extra keys must match the ones read in onCreate.
         */
        fun start(context: Context, taskId: Long, projectId: Long) {
            context.startActivity(Intent(context, SpecialTaskProblemActivity::class.java).apply {
                putExtra("SpecialTaskProblemActivity.taskId", taskId)
                putExtra("SpecialTaskProblemActivity.projectId", projectId)
            })
        }
    }

    lateinit var viewModel: SpecialTaskProblemViewModel

    /**
     * Injected in initViews, like viewModel, and used only in the item click handler.
     */
    lateinit var daoSingleton: DbManager

    val binding: InspectTaskDetailProblemBinding by lazy {
        DataBindingUtil.setContentView<InspectTaskDetailProblemBinding>(this, R.layout.activity_inspect_task_detail_problem)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to binding, so it inflates the layout and sets the content view
        // before the extras are read.
        binding.executePendingBindings()
        // Both ids fall back to -1 when the extra is missing.
        val taskId = intent.getLongExtra("SpecialTaskProblemActivity.taskId", -1)
        val projectId = intent.getLongExtra("SpecialTaskProblemActivity.projectId", -1)
        setupToolbar(binding.toolbar)
        // The adapter is attached before loadProblems fills the list.
        setupProblemList(taskId, projectId)
        viewModel.loadProblems(taskId)
    }

    private fun setupProblemList(taskId: Long, projectId: Long) {
        val itemDecoration = DividerItemDecoration(BindingViewHolder::class.java, divider = resources.getDimensionPixelOffset(R.dimen.divider),
                marginStart = resources.getDimensionPixelOffset(R.dimen.spacing_16dp),
                marginEnd = resources.getDimensionPixelOffset(R.dimen.spacing_16dp),
                color = ContextCompat.getColor(this, R.color.colorDivider))
        binding.recyclerView.run {
            adapter = ProblemListAdapter(viewModel.problems).apply {
                // projectId.toInt() keeps only the low 32 bits, e.g. 4294967297 becomes 1. The
                // user id is set before the next screen starts.
                onItemClickListener = { problemItemId, problemTitle ->
                    daoSingleton.setUserId(projectId.toInt())
                    SpecialInspectLocalActivity.start(this@SpecialTaskProblemActivity, InspectLocalArgs(problemItemId, problemTitle, taskId))
                }
            }
            addItemDecoration(itemDecoration)
        }
    }
}
