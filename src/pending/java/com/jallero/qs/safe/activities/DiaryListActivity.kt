/*
 * Shows the diary list screen: a data-bound layout backed by an injected DiaryListViewModel, which
 * reports user actions and upload progress back through a listener registered in onCreate. Row
 * clicks and the floating button open DiaryEditorActivity, while deletes and uploads go back to
 * the view model. Loading and result events become a waiting dialog or toasts. The list is
 * reloaded in every onResume, so returning from the editor shows current data.
 */
package com.jallero.qs.safe.activities

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.common.activities.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.databinding.ActivityDiaryListBinding
import com.jallero.qs.room.db.entity.diary.DiaryItem
import com.jallero.qs.safe.model.DiaryListViewModel
import javax.inject.Inject

class DiaryListActivity : BaseActivity() {

    /**
     * Inflated on first read, which happens in onCreate after super.onCreate; that read also sets
     * the layout as the content view.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityDiaryListBinding>(this, R.layout.activity_diary_list)
    }

    /**
     * Must be injected through inject() before onCreate reads it, because reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var viewModel: DiaryListViewModel

    override fun inject() {
        component().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        setupListener()
        setupToolbar()
        binding.fab.setOnClickListener {
            DiaryEditorActivity.start(this)
        }
    }

    private fun setupListener() {
        // Each callback either hands the item back to the view model or turns a view model event
        // into UI, so list changes stay inside the view model.
        viewModel.setListener(object : DiaryListViewModel.DiaryListListener {

            override fun onItemDelete(item: DiaryItem) {
                viewModel.deleteItem(item)
            }

            override fun onItemClick(item: DiaryItem) {
                // Opening with the clicked item's id, unlike the floating button which passes no
                // id.
                DiaryEditorActivity.start(this@DiaryListActivity, item.id)
            }

            override fun onItemUpload(item: DiaryItem) {
                viewModel.uploadItem(item)
            }

            override fun showLoading() {
                UiUtils.showWaitingDialog(this@DiaryListActivity)
            }

            override fun hideLoading() {
                UiUtils.dismissProgressDialog()
            }

            override fun onUploadFailedFile() {
                UiUtils.showToast(this@DiaryListActivity, R.string.tip_failed_upload_file)
            }

            override fun onUploadSuccess() {
                UiUtils.showToast(this@DiaryListActivity, R.string.tip_success_upload)
            }

            override fun onMessage(message: String) {
                UiUtils.showToast(this@DiaryListActivity, message)
            }

            override fun onUploadFailed() {
                UiUtils.showToast(this@DiaryListActivity, R.string.tip_failed_upload)
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow acts as back and returns true to consume the event; any other
            // item goes to the superclass.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so edits made in the
        // editor appear when the user comes back.
        viewModel.load()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, DiaryListActivity::class.java)
            context.startActivity(i)
        }
    }
}
