/*
 * Lets the user edit one diary content entry and hands it back to the screen that launched it. On
 * creation it loads an optional DiaryContent extra into the injected DiaryContentViewModel, binds
 * that model to the layout, and wires three picker buttons and a save button. Each picker writes
 * the chosen id and name into the view model. saveAndFinish reads those values back, builds a new
 * DiaryContent and returns it as the activity result along with the original position. The view
 * model is the only state the pickers and saving share.
 */
package com.jallero.qs.safe.activities

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.d.picker.PickerWindow
import com.d.picker.model.PickerData
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.common.activities.BaseActivity
import com.jallero.qs.databinding.ActivityDiaryContentEditorBinding
import com.jallero.qs.util.UiUtils
import com.jallero.qs.safe.model.DiaryContent
import com.jallero.qs.safe.model.DiaryContentViewModel
import javax.inject.Inject

class DiaryContentEditorActivity : BaseActivity() {

    /**
     * Inflation happens on first access, which is setupToolbar's use of binding.toolbar inside
     * onCreate. Later accesses reuse the same binding.
     */
    val binding by lazy { DataBindingUtil.setContentView<ActivityDiaryContentEditorBinding>(this, R.layout.activity_diary_content_editor) }

    /**
     * Each picker window is built on its first click and then kept, so its title and listener are
     * set only once for the activity's lifetime.
     */
    private var checkpointPicker: PickerWindow? = null

    private var selectionPicker: PickerWindow? = null

    private var teamPicker: PickerWindow? = null

    @Inject
    lateinit var viewModel: DiaryContentViewModel

    /**
     * viewModel is lateinit and onCreate reads it, so this injection must run before onCreate
     * reaches binding.model. Reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun observeData() {
        activityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        binding.model = viewModel
        // The extra may be absent, in which case null is passed to setContent.
        val content = intent.getParcelableExtra<DiaryContent?>(EXTRA_CONTENT)
        viewModel.setContent(content)
        binding.checkpointPicker.setOnClickListener { showCheckpointPicker(it) }
        binding.selectionPicker.setOnClickListener { showSelectionPicker(it) }
        binding.teamPicker.setOnClickListener { showTeamPicker(it) }
        binding.save.setOnClickListener { saveAndFinish() }
    }

    private fun setupToolbar() {

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.a(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        android.R.id.home -> {
            super.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    private fun showCheckpointPicker(view: View) {
        UiUtils.hideKeyboard(this@DiaryContentEditorActivity)
        if (checkpointPicker == null) {
            val builder = viewModel.checkpointOptions
            builder.a(getString(R.string.tip_choose_checkpoint))
            checkpointPicker = PickerWindow(this, builder)
            checkpointPicker?.setListener(object : com.d.picker.listener.PickerListener {
                override fun onSelected(option: PickerData?) {
                    // A null option, or a null value inside it, yields -1, which saveAndFinish
                    // treats as nothing chosen.
                    viewModel.buildingId = (option?.b()?.b()?.toInt() ?: -1)
                    //编号为0时由用户手动输入名称
                    if (viewModel.buildingId == 0) {
                        // The name is set only when the dialog calls back, after the picker below
                        // has already been dismissed. Until then, buildingName keeps its previous
                        // value.
                        UiUtils.showInputDialog(this@DiaryContentEditorActivity, object : Consumer<String> {
                            override fun accept(output: String) {
                                viewModel.buildingName.set(output)
                            }
                        })
                    } else {
                        viewModel.buildingName.set(option?.a())
                    }
                    checkpointPicker?.dismiss()
                }

                // Confirming sets the id and name directly. It does not open the manual-input
                // dialog even when the id is 0, and it does not dismiss the window.
                override fun onConfirm(option: PickerData?) {
                    viewModel.buildingId = (option?.b()?.b()?.toInt() ?: -1)
                    viewModel.buildingName.set(option?.a())
                }
            })
        }
        checkpointPicker?.a(view)
    }

    private fun showSelectionPicker(view: View) {
        UiUtils.hideKeyboard(this@DiaryContentEditorActivity)
        if (selectionPicker == null) {
            val builder = viewModel.selectionOptions
            builder.a(getString(R.string.tip_choose_selection))
            selectionPicker = PickerWindow(this, builder)
            selectionPicker?.setListener(object : com.d.picker.listener.PickerListener {
                override fun onSelected(option: PickerData?) {
                    viewModel.selectionId = option?.b()?.b()?.toInt() ?: -1
                    viewModel.selectionName.set(option?.a())
                    selectionPicker?.dismiss()
                }

                override fun onConfirm(option: PickerData?) {
                    viewModel.selectionId = option?.b()?.b()?.toInt() ?: -1
                    viewModel.selectionName.set(option?.a())
                }
            })
        }
        selectionPicker?.a(view)
    }

    private fun showTeamPicker(view: View) {
        UiUtils.hideKeyboard(this@DiaryContentEditorActivity)
        if (teamPicker == null) {
            val builder = viewModel.teamOptions
            builder.a("选择工作班组")
            teamPicker = PickerWindow(this, builder)
            teamPicker?.setListener(object : com.d.picker.listener.PickerListener {
                override fun onSelected(option: PickerData?) {
                    viewModel.teamId = option?.b()?.b()?.toInt() ?: -1
                    viewModel.teamName.set(option?.a())
                    teamPicker?.dismiss()
                }

                override fun onConfirm(option: PickerData?) {
                    viewModel.teamId = option?.b()?.b()?.toInt() ?: -1
                    viewModel.teamName.set(option?.a())
                }
            })
        }
        teamPicker?.a(view)
    }

    /**
     * Saving is refused without any message when any id is still -1 or the progress text is null
     * or empty. For example, a user who chose a building and a selection but no team stays on this
     * screen. The pickers here never set progressId, so it must already hold a value in the view
     * model.
     */
    private fun saveAndFinish() {
        when {
            viewModel.buildingId == -1 -> return
            viewModel.selectionId == -1 -> return
            viewModel.teamId == -1 -> return
            viewModel.progressId == -1 -> return
        }
        if (TextUtils.isEmpty(viewModel.progressSituation.get())) return

        val content = DiaryContent(
                buildingId = viewModel.buildingId,
                buildingName = viewModel.buildingName.get(),
                selectionId = viewModel.selectionId,
                selectionName = viewModel.selectionName.get(),
                teamId = viewModel.teamId,
                teamName = viewModel.teamName.get(),
                progressId = viewModel.progressId,
                progressSituation = viewModel.progressSituation.get()
        )

        // Echoes back the position the caller passed, or -1 when the launching intent carried
        // none.
        val position = intent.getIntExtra(EXTRA_POSITION, -1)

        val data = Intent()

        data.putExtra(EXTRA_POSITION, position)
        data.putExtra(EXTRA_CONTENT, content)

        // RESULT_OK is sent only on this path; leaving through back or the up arrow returns
        // without this data.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The same keys serve both the launching intent and the result intent.
     */
    companion object {
        const val EXTRA_POSITION = "DiaryContentEditorActivity.position"
        const val EXTRA_CONTENT = "DiaryContentEditorActivity.content"
    }
}
