/*
 * Shows a screen with a toolbar and a fixed version label. onCreate sets up the toolbar and then
 * fills the label, both through a binding created on first use. The toolbar's up arrow closes the
 * screen the same way as the back button.
 */
package com.jallero.qs.common.activities

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity() {

    override fun injectDependencies() {
        activityComponent().inject(this)
    }

    /**
     * Lazy, so the layout is only inflated and set as content when setupToolbar first reads the
     * binding.
     */
    val binding: ActivityAboutBinding by lazy {
        DataBindingUtil.setContentView<ActivityAboutBinding>(this, R.layout.activity_about)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showVersion()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showVersion() {
        binding.tvVersion.text = "V 1.1.11"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Lets Java callers write AboutActivity.start(activity).
         */
        @JvmStatic
        fun start(activity: Activity) {
            val starter = Intent(activity, AboutActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
