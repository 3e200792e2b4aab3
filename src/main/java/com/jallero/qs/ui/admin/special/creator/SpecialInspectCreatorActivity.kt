/*
 * Creates or edits a special inspection. The user enters a name and picks inspectors, target
 * projects and problems, each through a separate picker screen launched for a result. Picker
 * results come back through onActivityResult into the view model's setters. The submit button
 * checks the name and the three selections before passing the name to viewModel.submit. The id
 * extra selects an existing record, with -1 for a new one, and is loaded only when a user session
 * exists.
 */
package com.jallero.qs.ui.admin.special.creator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.helper.UserSession
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.data.db.basic.BasicProblemTable
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.ActivitySpecialInspectCreatorBinding
import com.jallero.qs.ui.admin.score.creator.person.PersonSelectItem
import com.jallero.qs.ui.admin.score.creator.person.group.InspectScoreGroupCreateActivity
import com.jallero.qs.ui.admin.special.creator.problem.SpecialSelectProblemActivity
import com.jallero.qs.ui.admin.special.creator.project.SpecialSelectProjectActivity
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util2.handleHomeItemSelected

class SpecialInspectCreatorActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            // A new inspection uses id -1, the same value getLongExtra falls back to when the
            // extra is absent.
            startWithId(context, -1)
        }

        fun startWithId(context: Context, id: Long) {
            val intent = Intent(context, SpecialInspectCreatorActivity::class.java)
            // This key must match the one read back in onCreate.
            intent.putExtra("SpecialInspectCreatorActivity.id", id)
            context.startActivity(intent)
        }
    }

    private val binding: ActivitySpecialInspectCreatorBinding by lazy {
        DataBindingUtil.setContentView<ActivitySpecialInspectCreatorBinding>(this, R.layout.activity_special_inspect_creator)
    }
    lateinit var viewModel: SpecialCreatorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        setupToolbar(binding.toolbar)
        binding.firstItem.setOnClickListener {
            // Each picker receives the current selection from the view model; request codes 1, 2
            // and 3 are matched in onActivityResult to the group, project and problem results.
            val intent = InspectScoreGroupCreateActivity.createIntent(this, 3, -1, PersonSelectItem(members = viewModel.persons))
            startActivityForResult(intent, 1)
        }
        // The third row opens the project picker (request 2) and the second row the problem picker
        // (request 3), so row order and request codes do not line up.
        binding.thirdItem.setOnClickListener {
            val intent = SpecialSelectProjectActivity.createIntent(this, viewModel.projects)
            startActivityForResult(intent, 2)
        }
        binding.secondItem.setOnClickListener {
            val intent = SpecialSelectProblemActivity.createIntent(this, viewModel.problems)
            startActivityForResult(intent, 3)
        }
        binding.submitButton.setOnClickListener {
            val title = binding.inputEditText.text
            // Checks run in order and only the first failure is shown; for example, a blank name
            // with no inspectors reports only the missing name.
            when {
                title.isNullOrBlank() -> showShortToast("请填写专项检查名称")
                viewModel.persons.isEmpty() -> showShortToast("请选择专项检查人员")
                viewModel.projects.isEmpty() -> showShortToast("请选择专项检查对象")
                viewModel.problems.isEmpty() -> showShortToast("需要选择专项检查问题")
                else -> {
                    viewModel.submit(title.toString())
                }
            }
        }
        val id = intent.getLongExtra("SpecialInspectCreatorActivity.id", -1L)
        val user = UserSession.getInstance().getUser(this)
        // Without a logged-in user nothing is loaded, so an edit id passed in is ignored.
        if (user != null) {
            viewModel.load(user.id.toLong(), id)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeItemSelected(this, item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled pickers and results without data leave the current selections untouched, and
        // unknown request codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                1 -> if (data != null) handleGroupResult(data)
                2 -> if (data != null) handleProjectResult(data)
                3 -> if (data != null) handleProblemResult(data)
            }
        }
    }

    private fun handleProjectResult(intent: Intent) {
        // Each picker uses its own result key: a constant here, literal strings for the group and
        // problem pickers, which must match the keys those screens write.
        val table: List<BasicOrgProjectTable> = intent.getParcelableArrayListExtra(SpecialSelectProjectActivity.TAG_RESULT_PROJECT)
        viewModel.setProjects(table)
    }

    private fun handleGroupResult(intent: Intent) {
        val persons: List<BasicPersonEntity> = intent.getParcelableArrayListExtra("selectedGroup")
        viewModel.setPersons(persons)
    }

    private fun handleProblemResult(intent: Intent) {
        val problems: List<BasicProblemTable> = intent.getParcelableArrayListExtra("SpecialSelectProblemActivity.resultProblem")
        viewModel.setProblems(problems)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }
}
