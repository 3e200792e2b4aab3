/*
 * Shows safety inspection results for one organisation and one inspection type, both read from the
 * launch intent. The activity is its own SafeInspectViewModel listener: tapping an entry opens its
 * url in AFTWebViewActivity, and sharing asks for confirmation before sending the page to WeChat.
 * The toolbar title is chosen from a string array by the type value. Unlike the other list
 * screens, data is loaded once in onCreate, not on every resume.
 */
package com.jallero.qs.safe.activities

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.jallero.qs.R
import com.jallero.qs.common.activities.AFTWebViewActivity
import com.jallero.qs.common.activities.BaseActivity
import com.jallero.qs.databinding.ActivitySafeInspectListBinding
import com.jallero.qs.util.UiUtils
import com.jallero.qs.gson.response.statistics.SafeInspect
import com.jallero.qs.safe.model.SafeInspectViewModel
import com.jallero.qs.helper.WxShareHelper
import javax.inject.Inject

class SafeInspectListActivity : BaseActivity(), SafeInspectViewModel.SafeInspectListener {

    val binding by lazy {
        DataBindingUtil.setContentView<ActivitySafeInspectListBinding>(this, R.layout.activity_safe_inspect_list)
    }

    @Inject
    lateinit var viewModel: SafeInspectViewModel

    override fun inject() {
        component().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Registered before load so that callbacks raised by loading reach this activity.
        viewModel.setListener(this)
        // A missing extra falls back to orgId 0 and type 0.
        val orgId = intent.getLongExtra("orgId", 0L)
        val type = intent.getIntExtra("type", 0)
        setupToolbar(type)
        viewModel.load(orgId, type)
    }

    private fun setupToolbar(index: Int) {
        val titles = resources.getStringArray(R.array.safe_inspect_types)
        // The type value indexes R.array.safe_inspect_types directly, so it must be within that
        // array; type 0 picks the first title.
        binding.toolbar.title = titles[index]
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(safeInspect: SafeInspect) {
        AFTWebViewActivity.start(this, safeInspect.url)
    }

    override fun onShareClick(safeInspect: SafeInspect) {
        // The share runs only in the confirm button's listener, using the entry's url with its
        // project and problem as the page title and description.
        UiUtils.showConfirmDialog(this,
                R.string.confirm_send_wechat_message,
                View.OnClickListener {
                    WxShareHelper.getInstance(this)
                            .shareWebpage(safeInspect.url, safeInspect.project, safeInspect.problem)
                })
    }

    companion object {

        /**
         * The extra keys must match the "orgId" and "type" names read in onCreate.
         */
        fun start(context: Context, orgId: Long, type: Int) {
            val i = Intent(context, SafeInspectListActivity::class.java)
            i.putExtra("orgId", orgId)
            i.putExtra("type", type)
            context.startActivity(i)
        }
    }
}
