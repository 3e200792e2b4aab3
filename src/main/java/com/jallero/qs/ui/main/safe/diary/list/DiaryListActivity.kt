/*
 * Shows the stored diary list and reacts to its rows. onCreate binds the layout to the view model,
 * installs a listener that turns row commands into view model calls and upload results into
 * dialogs and toasts, then sets up the toolbar and the add button. onResume reloads the list each
 * time the screen comes back.
 */
package com.jallero.qs.ui.main.safe.diary.list

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.db.diary.DiaryItemTable
import com.jallero.qs.databinding.ActivityDiaryListBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.main.safe.diary.editor.DiaryEditorActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.util.ext.showToastRes

class DiaryListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DiaryListActivity::class.java))
        }
    }

    lateinit var viewModel: DiaryListViewModel

    /**
     * The first read, in onCreate, is what sets the content view, so the layout is inflated only
     * then.
     */
    val binding: ActivityDiaryListBinding by lazy {
        DataBindingUtil.setContentView<ActivityDiaryListBinding>(this, R.layout.activity_diary_list)
    }

    /**
     * viewModel is lateinit and first read in onCreate, so it must be assigned before then; the
     * injection here is its only assignment shown.
     */
    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // The listener must be set before loadItems runs in onResume, because each row view model
        // captures the listener when it is created; rows built earlier would keep a null one.
        observeActions()
        setupToolbar()
        binding.fab.setOnClickListener({ DiaryEditorActivity.start(this@DiaryListActivity) })
    }

    private fun observeActions() {
        viewModel.listener = object : DiaryListViewModel.DiaryListListener {
            override fun showProgress() {
                UiUtils.showWaitingDialog(this@DiaryListActivity)
            }

            override fun hideProgress() {
                UiUtils.dismissProgressDialog()
            }

            override fun showMessage(message: String?) {
                showToast(this@DiaryListActivity, message)
            }

            override fun onEdit(item: DiaryItemTable) {
                DiaryEditorActivity.startWithId(this@DiaryListActivity, item.id)
            }

            // Delete and upload go back through the view model, which does the database and
            // network work.
            override fun onDelete(item: DiaryItemTable) {
                viewModel.deleteItem(item)
            }

            override fun onUpload(item: DiaryItemTable) {
                viewModel.uploadItem(item)
            }

            override fun showUploadFileFailed() {
                showToastRes(this@DiaryListActivity, R.string.tip_failed_upload_file)
            }

            override fun showUploadSucceeded() {
                showToastRes(this@DiaryListActivity, R.string.tip_success_upload)
            }

            override fun showUploadFailed() {
                showToastRes(this@DiaryListActivity, R.string.tip_failed_upload)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow acts as back.
        if (item?.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadItems()
    }
}
