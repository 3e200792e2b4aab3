/*
 * Displays a safety problem passed in the launching Intent and lets the user accept it or return
 * it for correction. onCreate first wires the injected view model's listener to dialogs, toasts
 * and the activity result. It then attaches the view model to the layout, and only then binds the
 * entity from the Intent. The buttons get handlers only when that entity is present. After a
 * successful submit, the entity is returned under the same extra key and the activity finishes.
 */
package com.jallero.qs.ui.main.safe.confirm.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity
import com.jallero.qs.databinding.SafeConfirmViewerBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util2.handleHomeItemSelected
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.util.ext.showToastRes

class SafeConfirmViewerActivity : BaseActivity() {
    override fun initViews() {
        // Fills the lateinit viewModel, which onCreate uses right after super.onCreate returns.
        buildComponent().inject(this)
    }

    companion object {
        /**
         * The same key names both the launch extra and the result extra.
         */
        private const val EXTRA_SAFE_ENTITY = "SafeConfirmViewerActivity.safeEntity"

        fun createIntent(context: Context, safeEntity: InspectVerifyEntity.SafeEntityX.SafeEntity) =
                Intent(context, SafeConfirmViewerActivity::class.java).also {
                    it.putExtra(EXTRA_SAFE_ENTITY, safeEntity)
                }


    }

    /**
     * Lazy, so the content view is set the first time binding is read, which is setupToolbar in
     * onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<SafeConfirmViewerBinding>(this, R.layout.activity_safe_confirm_viewer) }

    lateinit var viewModel: SafeConfirmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.toolbar)

        // Installed before any entity is bound, so no submit can start without it.
        viewModel.listener = object : SafeConfirmViewModel.ConfirmListener {
            override fun showLoading() = UiUtils.showWaitingDialog(this@SafeConfirmViewerActivity)

            override fun hideLoading() = UiUtils.dismissProgressDialog()

            override fun onSubmitSuccess(entity: InspectVerifyEntity.SafeEntityX.SafeEntity) {
                showToastRes(this@SafeConfirmViewerActivity, R.string.tip_commit_success)
                // The cast selects the Parcelable overload of putExtra, matching the
                // getParcelableExtra used to read the launch extra.
                setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_SAFE_ENTITY, entity as Parcelable) })
                finish()
            }

            // A null errMsg is appended as the text "null".
            override fun onSubmitFailed(errMsg: String?) = showToast(this@SafeConfirmViewerActivity, getString(R.string.tip_commit_failed) + " 错误:" + errMsg)
        }

        binding.setViewModel(viewModel)

        val safeEntity: InspectVerifyEntity.SafeEntityX.SafeEntity? = intent.getParcelableExtra(EXTRA_SAFE_ENTITY)
        // Without the extra, the fields stay empty, the title is left unchanged and both buttons
        // have no handler.
        safeEntity?.let {
            viewModel.bind(it)

            binding.toolbar.title = it.buildingName
            bindActions()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return handleHomeItemSelected(this, item)
    }

    private fun bindActions() {
        binding.confirmAcceptButton.setOnClickListener {
            // The submit runs only after the user confirms the dialog.
            UiUtils.showConfirmDialog(this, "确定通过审核?") { viewModel.submit(true) }
        }

        binding.confirmRejectButton.setOnClickListener {
            UiUtils.showConfirmDialog(this, "确定退回整改?") { viewModel.submit(false) }
        }
    }
}
