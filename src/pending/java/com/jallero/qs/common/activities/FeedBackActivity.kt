/*
 * Hosts a feedback form bound to an injected FeedBackViewModel and reacts to the request through
 * the view model's Callback methods. onLoading shows a waiting dialog, onSuccess dismisses it and
 * closes the screen, and onError only dismisses it, so the user stays on the form. The view model
 * must be injected before onCreate assigns it to the binding and registers this activity as its
 * callback.
 */
package com.jallero.qs.common.activities

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.common.viewmodel.FeedBackViewModel
import com.jallero.qs.databinding.ActivityFeedBackBinding
import com.jallero.qs.util.UiUtils
import com.jallero.qs.gson.entity.DefaultResponse
import javax.inject.Inject

class FeedBackActivity : BaseActivity(), FeedBackViewModel.Callback {
    @Inject
    lateinit var viewModel: FeedBackViewModel

    override fun injectDependencies() {
        activityComponent().inject(this)
    }

    val binding: ActivityFeedBackBinding by lazy {
        DataBindingUtil.setContentView<ActivityFeedBackBinding>(this, R.layout.activity_feed_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.setCallback(this)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onLoading() {
        UiUtils.showWaitingDialog(this)
    }

    override fun onSuccess(result: DefaultResponse) {
        UiUtils.dismissProgressDialog()
        finish()
    }

    /**
     * The activity stays open, and the throwable is not used or shown to the user.
     */
    override fun onError(e: Throwable) {
        UiUtils.dismissProgressDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun start(activity: Activity) {
            val starter = Intent(activity, FeedBackActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
