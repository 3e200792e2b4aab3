/*
 * Shows the current user's safety items awaiting confirmation and routes taps from each row. The
 * view model owns the item list and the loading flag. The activity binds the view model to the
 * layout and hands the same list to the adapter, whose listener opens a viewer or offers a WeChat
 * share. A RESULT_OK from the viewer removes the returned entity from the list, and destroying the
 * activity clears the view model's subscriptions.
 */
package com.jallero.qs.ui.main.safe.confirm.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity
import com.jallero.qs.databinding.ActivitySafeConfirmListBinding
import com.jallero.qs.helper.WxShareHelper
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.main.safe.confirm.list.adapter.SafeConfirmAdapter
import com.jallero.qs.ui.main.safe.confirm.viewer.SafeConfirmViewerActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util2.handleHomeItemSelected

class SafeConfirmListActivity : BaseActivity() {
    /**
     * lateinit: the injection in initViews must assign it before onCreate reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SafeConfirmListViewModel
    /**
     * Lazy, so the content view is set on first access, which happens in onCreate when
     * setupToolbar reads the toolbar.
     */
    val binding: ActivitySafeConfirmListBinding by lazy {
        DataBindingUtil.setContentView<ActivitySafeConfirmListBinding>(this, R.layout.activity_safe_confirm_list)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.setViewModel(viewModel)
        bindList()
    }

    private fun bindList() {
        val adapter = SafeConfirmAdapter(this, viewModel.items)
        adapter.listener = object : SafeConfirmAdapter.SafeConfirmItemListener {
            override fun onItemClick(itemEntity: InspectVerifyEntity.SafeEntityX.SafeEntity) {
                // Request code 1: the viewer returns the confirmed entity
                startActivityForResult(SafeConfirmViewerActivity.createIntent(this@SafeConfirmListActivity, itemEntity), 1)
            }

            override fun onWechatClick(itemEntity: InspectVerifyEntity.SafeEntityX.SafeEntity) {
                // Sharing happens only after the user accepts the dialog; problemName is passed
                // for both text arguments alongside the item's url.
                UiUtils.showConfirmDialog(this@SafeConfirmListActivity, R.string.confirm_send_wechat_message, View.OnClickListener {
                    WxShareHelper.getInstance(this@SafeConfirmListActivity)
                        .shareWebpage(itemEntity.url, itemEntity.problemName, itemEntity.problemName)
                })
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeItemSelected(this, item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // If data is null, entity is null, and removeEntity then leaves the list unchanged.
            val entity = data?.getParcelableExtra<InspectVerifyEntity.SafeEntityX.SafeEntity>("SafeConfirmViewerActivity.safeEntity")
            viewModel.removeEntity(entity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any in-flight load so that its callbacks no longer touch the list after the
        // screen is gone.
        viewModel.clear()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SafeConfirmListActivity::class.java))
        }
    }
}
