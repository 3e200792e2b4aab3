/*
 * Lists locally stored supervision records through a data-bound layout and an injected
 * LocalSuperviseViewModel. onCreate binds the view model, registers a listener and sets up the
 * toolbar and floating button. The listener turns view model events into navigation, delete and
 * upload calls, a waiting dialog and toasts. Loading happens in onResume rather than onCreate, so
 * the list is fetched again whenever the screen returns to the foreground.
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
import com.jallero.qs.databinding.ActivityLocalSuperviseBinding
import com.jallero.qs.room.db.entity.supervise.SuperviseItem
import com.jallero.qs.safe.model.LocalSuperviseViewModel
import javax.inject.Inject

class LocalSuperviseRecordActivity : BaseActivity() {

    /**
     * The layout is inflated and set as the content view on the first read, which is the view
     * model assignment in onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityLocalSuperviseBinding>(this, R.layout.activity_local_supervise)
    }

    /**
     * Set by component().inject(this); it has to be filled before onCreate assigns it to the
     * binding, or the lateinit read throws.
     */
    @Inject
    lateinit var viewModel: LocalSuperviseViewModel

    override fun inject() {
        component().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        setupListener()
        setupToolbar()
        setupFab()
    }

    override fun onResume() {
        super.onResume()
        // Fires after onCreate and after returning from SuperviseEditActivity, so a record that
        // was just saved or edited shows in the list.
        viewModel.load()
    }

    private fun setupListener() {
        // The listener must be set before load can report results, and onResume always runs after
        // onCreate.
        viewModel.setListener(object : LocalSuperviseViewModel.LocalSuperviseListener {

            override fun onItemDelete(item: SuperviseItem) {
                viewModel.deleteItem(item)
            }

            override fun onItemClick(item: SuperviseItem) {
                // Opens the editor on the tapped record by its id; the floating button opens the
                // same editor without an id.
                SuperviseEditActivity.start(this@LocalSuperviseRecordActivity, item.id)
            }

            override fun onItemUpload(item: SuperviseItem) {
                viewModel.uploadItem(item)
            }

            override fun showLoading() {
                UiUtils.showWaitingDialog(this@LocalSuperviseRecordActivity)
            }

            override fun hideLoading() {
                // Dismisses the dialog through UiUtils rather than a reference held here, so it
                // pairs with showLoading.
                UiUtils.dismissProgressDialog()
            }

            override fun onUploadFailedFile() {
                UiUtils.showToast(this@LocalSuperviseRecordActivity, R.string.tip_failed_upload_file)
            }

            override fun onUploadSuccess() {
                UiUtils.showToast(this@LocalSuperviseRecordActivity, R.string.tip_success_upload)
            }

            override fun onMessage(message: String) {
                UiUtils.showToast(this@LocalSuperviseRecordActivity, message)
            }

            override fun onUploadFailed() {
                UiUtils.showToast(this@LocalSuperviseRecordActivity, R.string.tip_failed_upload)
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupFab() {
        // Launches SuperviseEditActivity with no record id, as opposed to row clicks.
        binding.fab.setOnClickListener {
            SuperviseEditActivity.start(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Up arrow behaves like back and the event is consumed by returning true.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, LocalSuperviseRecordActivity::class.java)
            context.startActivity(i)
        }
    }
}
