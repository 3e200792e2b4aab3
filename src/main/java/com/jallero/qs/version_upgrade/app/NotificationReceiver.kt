/*
 * Receives the broadcast sent when the user taps the finished-download notification and passes the
 * stored APK path to UpgradeManager.installApk.
 */
package com.jallero.qs.version_upgrade.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.io.File

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Only "install_action" is handled; any other or missing action is ignored.
        when (intent?.getStringExtra("EXTRA_ACTION")) {
            "install_action" -> {
                val apkPath = intent?.getStringExtra("EXTRA_APK_FILE_PATH")
                UpgradeManager.installApk(context!!, File(apkPath))
            }
        }
    }
}
