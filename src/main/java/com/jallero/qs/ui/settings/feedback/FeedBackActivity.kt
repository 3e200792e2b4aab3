/*
 * Hosts the feedback form: the injected FeedBackViewModel is bound to the layout, and this
 * activity registers as the model's callback. While a request runs, a waiting dialog is shown. On
 * success the dialog is dismissed and the screen closes. On error only the dialog is dismissed, so
 * the user stays on the form and can submit again.
 */
package com.jallero.qs.ui.settings.feedback

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.entity.DefaultResponse
import com.jallero.qs.databinding.FeedbackActivityBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import javax.inject.Inject

class FeedBackActivity : BaseActivity(), FeedBackViewModel.FeedBackCallback {

    val binding: FeedbackActivityBinding by lazy {
        DataBindingUtil.setContentView<FeedbackActivityBinding>(this, R.layout.activity_feed_back)
    }

    @Inject
    lateinit var viewModel: FeedBackViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of binding calls setContentView through lazy, so the layout is inflated
        // here, and viewModel must already be injected by this point.
        binding.setViewModel(viewModel)
        // The model reaches the UI only through safe calls on this field, so without this line a
        // submit would never close the screen.
        viewModel.callback = this
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    companion object FeedBackLauncher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FeedBackActivity::class.java))
        }
    }

    override fun showLoading() {
        UiUtils.showWaitingDialog(this)
    }

    override fun onSuccess(response: DefaultResponse?) {
        UiUtils.dismissProgressDialog()
        finish()
    }

    override fun onError(e: Throwable?) {
        UiUtils.dismissProgressDialog()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts like back. Other items fall through to the base class.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
