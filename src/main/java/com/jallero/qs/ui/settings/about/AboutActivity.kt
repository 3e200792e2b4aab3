/*
 * Shows the about screen with a toolbar, a version label and a button that asks UpgradeManager for
 * the newest remote version. onCreate sets up the toolbar and then the views. A click runs the
 * check through a callback, which either opens the upgrade dialog or shows a short toast.
 */
package com.jallero.qs.ui.settings.about

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.version.RemoteVersionInfo
import com.jallero.qs.databinding.AboutActivityBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.ext.lazyBinding
import com.jallero.qs.util2.handleHomeItemSelected
import com.jallero.qs.version_upgrade.app.UpgradeManager

class AboutActivity : BaseActivity() {

    val binding: AboutActivityBinding by lazyBinding<AboutActivityBinding>(R.layout.activity_about)


    companion object {
        @JvmStatic
        fun launch(activity: Activity) {
            // Uses the caller's activity as the context and passes no extras, so the screen needs
            // nothing from its caller.
            activity.startActivity(Intent(activity, AboutActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setupViews()
    }

    override fun initViews() {
        // Injects this activity with the component that the base class builds.
        buildComponent().inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The helper's result is returned as the answer to whether the item was consumed.
        return handleHomeItemSelected(this, item)
    }


    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


    }


    private fun setupViews() {
        binding.versionName.text = "V 1.2.74"
        // Each click starts a new check, and nothing stops repeated taps from running several
        // checks at once.
        binding.checkUpdate.setOnClickListener {
            checkVersion()
        }
    }


    private fun checkVersion() {
        UpgradeManager.checkVersion(object : UpgradeManager.UpgradeCallback {
            override fun onSuccess(versionInfo: RemoteVersionInfo) {
                // 74 is the version code of this build
                if (versionInfo.versionCode > 74) {
                    UpgradeManager.showUpgradeDialog(this@AboutActivity, versionInfo, false)
                } else {
                    showShortToast("已是最新版本")
                }
            }

            override fun onError(throwable: Throwable) {
                // a failed check is ignored
            }
        })
    }

}
