/*
 * Edits one diary entry through three pop-up pickers and bound text fields, then returns it to the
 * caller. The incoming DiaryContentParcel extra may be absent and is handed to
 * viewModel.loadFromEditor as it is. Each row builds its picker once from the view model and
 * reuses it on later taps. A choice writes an index, -1 when nothing is selected, and a label into
 * the view model. saveDiary returns a new parcel with the caller's position only when every
 * required value is present.
 */
package com.jallero.qs.ui.main.safe.diary.contenteditor

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.d.picker.PickerWindow
import com.d.picker.listener.PickerListener
import com.d.picker.model.PickerData
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivityDiaryContentEditorBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.main.safe.diary.editor.DiaryContentParcel
import com.jallero.qs.util.UiUtils

class DiaryContentEditorActivity : BaseActivity() {

    companion object {
        /**
         * Both keys serve input and output. The caller sends content and position under them and
         * gets the same keys back in the result.
         */
        private const val EXTRA_CONTENT = "DiaryContentEditorActivity.content"
        private const val EXTRA_POSITION = "DiaryContentEditorActivity.position"
    }

    /**
     * Lazy, so the layout is set on first access, which is setupToolbar during onCreate.
     */
    private val binding: ActivityDiaryContentEditorBinding by lazy {
        DataBindingUtil.setContentView<ActivityDiaryContentEditorBinding>(this, R.layout.activity_diary_content_editor)
    }

    /**
     * Injected by initViews and must be set before onCreate binds it.
     */
    lateinit var viewModel: ContentEditorViewModel

    override fun initViews() {
        buildComponent().inject(this)
    }

    /**
     * Each picker is null until its row is first tapped, then kept for the activity's lifetime.
     */
    private var checkpointPicker: PickerWindow? = null
    private var selectionPicker: PickerWindow? = null
    private var teamPicker: PickerWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        binding.setViewModel(viewModel)

        val diaryContent: DiaryContentParcel? = intent.getParcelableExtra(EXTRA_CONTENT)

        viewModel.loadFromEditor(diaryContent)

        binding.contentRow.setOnClickListener { showCheckpointPicker(it) }
        binding.timeRow.setOnClickListener { showSelectionPicker(it) }
        binding.locationRow.setOnClickListener { showTeamPicker(it) }
        binding.okButton.setOnClickListener { saveDiary() }
    }



    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like Back and finishes without setting RESULT_OK.
                super.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun showCheckpointPicker(view: View) {
        UiUtils.hideKeyboard(this)

        if (checkpointPicker == null) {
            val pickerData = viewModel.buildFirstPickers()
            pickerData.setTitle(getString(R.string.tip_choose_checkpoint))

            checkpointPicker = PickerWindow(this, pickerData)

            checkpointPicker?.setListener(object : PickerListener {
                override fun onSelected(pickerData: PickerData?) {
                    // The selected item's id becomes the index. For example, id 3 gives firstIndex
                    // 3, and no selection gives -1, which saveDiary rejects.
                    viewModel.firstIndex = pickerData?.lastSelected?.itemId?.toInt() ?: -1

                    // Index 0 lets the user type the value in a dialog
                    if (viewModel.firstIndex == 0) {
                        UiUtils.showInputDialog(this@DiaryContentEditorActivity, object : Consumer<String> {
                            override fun accept(s: String) {
                                viewModel.contentRowText.set(s)
                                // Only the typed path sets selectedValue, which is saved with the
                                // diary; loadFromEditor restores it for an edited entry.
                                viewModel.selectedValue =s
                            }
                        })
                    } else {
                        // A picked entry clears any previously typed selectedValue.
                        viewModel.contentRowText.set(pickerData?.summary)
                        viewModel.selectedValue = null
                    }
                    // The picker closes immediately. For index 0 the typed text arrives later
                    // through accept, after the input dialog is submitted.
                    checkpointPicker?.dismiss()
                }

                // Updates index and label like onSelected; the picker closes itself on confirm.
                override fun onConfirm(pickerData: PickerData?) {
                    viewModel.firstIndex = pickerData?.lastSelected?.itemId?.toInt() ?:-1
                    viewModel.contentRowText.set(pickerData?.summary)
                    // Keeps selectedValue when index 0 is confirmed, so an earlier typed value is
                    // not lost.
                    if (viewModel.firstIndex != 0) viewModel.selectedValue = null
                }

                override fun onNextLevel(pickerData: PickerData?) {
                }
            })
        }

        checkpointPicker?.show(view)

    }

    private fun showSelectionPicker(view: View) {
        UiUtils.hideKeyboard(this)
        if (selectionPicker == null) {
            val pickerData = viewModel.buildSecondPickers()
            pickerData.setTitle(getString(R.string.tip_choose_selection))

            selectionPicker = PickerWindow(this, pickerData)

            selectionPicker?.setListener(object : PickerListener {
                override fun onSelected(pickerData: PickerData?) {
                    // Same index rule as the first picker, without the typed-input case.
                    viewModel.secondIndex = pickerData?.lastSelected?.itemId?.toInt() ?: -1
                    viewModel.time.set(pickerData?.summary)
                    selectionPicker?.dismiss()
                }

                override fun onConfirm(pickerData: PickerData?) {
                    viewModel.secondIndex = pickerData?.lastSelected?.itemId?.toInt() ?:-1
                    viewModel.time.set(pickerData?.summary)
                }

                override fun onNextLevel(pickerData: PickerData?) {
                }
            })
        }

        selectionPicker?.show(view)

    }

    private fun showTeamPicker(view: View) {
        UiUtils.hideKeyboard(this)
        if (teamPicker == null) {
            val pickerData = viewModel.buildThirdPickers()
            // This title is a literal string, while the other two pickers take theirs from string
            // resources.
            pickerData.setTitle("选择工作班组")

            teamPicker = PickerWindow(this, pickerData)

            teamPicker?.setListener(object : PickerListener {
                override fun onSelected(pickerData: PickerData?) {
                    // Same index rule as the other pickers: an item id becomes the index, and no
                    // selection gives -1.
                    viewModel.thirdIndex = pickerData?.lastSelected?.itemId?.toInt() ?: -1
                    viewModel.location.set(pickerData?.summary)
                    teamPicker?.dismiss()
                }

                override fun onConfirm(pickerData: PickerData?) {
                    viewModel.thirdIndex = pickerData?.lastSelected?.itemId?.toInt() ?: -1
                    viewModel.location.set(pickerData?.summary)
                }

                override fun onNextLevel(pickerData: PickerData?) {
                }
            })
        }

        teamPicker?.show(view)

    }

    private fun saveDiary() {
        // An unset picker, a worker count that parses to -1 or empty content makes the button do
        // nothing. No message is shown and the activity stays open.
        if (viewModel.firstIndex == -1
                || viewModel.secondIndex == -1
                || viewModel.thirdIndex == -1
                || viewModel.parseNumberOfWorker() == -1
                || android.text.TextUtils.isEmpty(viewModel.content.get()))

            return

        // parseNumberOfWorker is called again here. The check above only guarantees it was not -1
        // at that moment.
        val diaryContent = DiaryContentParcel(viewModel.firstIndex, viewModel.contentRowText.get(), viewModel.selectedValue,
                viewModel.secondIndex, viewModel.time.get(), viewModel.thirdIndex, viewModel.location.get(),
                viewModel.parseNumberOfWorker(), viewModel.content.get())

        // The position is echoed back unchanged, and is -1 when the caller sent none.
        val position = intent.getIntExtra(EXTRA_POSITION, -1)

        // This local intent shadows the activity's intent. The position must be read from the
        // incoming one first, as the line above does.
        val intent = Intent()

        intent.putExtra(EXTRA_POSITION, position)
        intent.putExtra(EXTRA_CONTENT, diaryContent)

        setResult(Activity.RESULT_OK, intent)

        finish()
    }

}
