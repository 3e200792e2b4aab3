/*
 * Lists locally stored supervise records through an injected SuperviseUploadPresenter bound to the
 * data-binding layout, reloading them on every onResume so edits made elsewhere show on return.
 * Row actions arrive through the presenter's Callback: upload and delete go back to the presenter,
 * edit opens SuperviseEditActivity for the item, and the loading and result hooks become a waiting
 * dialog and toasts. The floating button opens SuperviseEditActivity without an id.
 */
package com.jallero.qs.ui.main.safe.supervise

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.db.supervise.SuperviseItemTable
import com.jallero.qs.databinding.LocalSuperviseActivityBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.util.ext.showToastRes

class LocalSuperviseRecordActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LocalSuperviseRecordActivity::class.java))
        }
    }

    /**
     * Filled by the component injection in initViews, which must have run by the time onCreate
     * passes it to binding.setViewModel, or that lateinit read throws.
     */
    lateinit var viewModel: SuperviseUploadPresenter


    /**
     * The first access, in onCreate, calls setContentView, so the layout is set at that point
     * rather than at construction.
     */
    val binding: LocalSuperviseActivityBinding by lazy {
        DataBindingUtil.setContentView<LocalSuperviseActivityBinding>(this, R.layout.activity_local_supervise)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        setupCallbacks()
        setupActionBar()
        setupFab()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadItems()
    }

    private fun setupCallbacks() {
        viewModel.callback = (object : SuperviseUploadPresenter.Callback {
            override fun onUpload(item: SuperviseItemTable) {
                viewModel.uploadItem(item)
            }

            override fun onEdit(item: SuperviseItemTable) {
                // The edit screen identifies the record by its syncTime value.
                SuperviseEditActivity.startWithId(this@LocalSuperviseRecordActivity, item.syncTime)
            }

            override fun onDelete(item: SuperviseItemTable) {
                viewModel.deleteItem(item)
            }

            override fun showLoading() {
                UiUtils.showWaitingDialog(this@LocalSuperviseRecordActivity)
            }

            override fun hideLoading() {
                UiUtils.dismissProgressDialog()
            }

            override fun onUploadFileFailed() {
                showToastRes(R.string.tip_failed_upload_file)
            }

            override fun onUploadSucceeded() {
                showToastRes(R.string.tip_success_upload)

            }

            override fun showUploadError(message: String?) {
                showToast(message)
            }

            override fun onUploadFailed() {
                showToastRes(R.string.tip_failed_upload)
            }


        })
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupFab() {
        binding.superviseFab.setOnClickListener {
            SuperviseEditActivity.start(this)
        }
    }

    /**
     * The toolbar's up arrow acts like the back button; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem?) = when (item?.itemId) {
        android.R.id.home -> {
            super.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

}
