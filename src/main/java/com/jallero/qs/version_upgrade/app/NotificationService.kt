/*
 * Downloads an APK inside a started service and mirrors its progress in a single notification.
 * NotificationService.start packs the URL into an intent, onStartCommand reads it back and starts
 * FileDownloader, and every progress callback rebuilds and reposts the notification under the same
 * id so each one replaces the last. On success the final notification carries a broadcast
 * PendingIntent to NotificationReceiver, so tapping it launches the installer again, while
 * installation is also started immediately. Failures are only logged.
 */
package com.jallero.qs.version_upgrade.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import android.util.Log

import com.jallero.qs.R
import com.jallero.qs.util.FileDownloader
import com.jallero.qs.util.FileUtils

import java.io.File
import java.util.UUID

class NotificationService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        TODO("not implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The URL may be null when the extra is absent; it is passed on to the downloader
        // unchanged.
        val downloadUrl = intent?.getStringExtra("EXTRA_DOWNLOAD_URL")
        startDownload(downloadUrl)
        return super.onStartCommand(intent, flags, startId)
    }

    fun startDownload(downloadUrl: String?) {
        // A random UUID in the file name keeps repeated downloads in the APK cache directory from
        // overwriting each other.
        FileDownloader.getInstance().download(downloadUrl, FileUtils.getApkCacheDir(), "zzt_qs_${UUID.randomUUID()}.apk", object : FileDownloader.DownloadCallback {
            override fun onSuccess(file: File?) {
                val contentText = getString(R.string.click_install)
                // Reposting at 100 with the file path turns the progress notification into a
                // tappable "install" entry.
                showNotification(100, contentText, file?.path)
                UpgradeManager.installApk(this@NotificationService, file)
            }

            override fun onProgress(progress: Int) {
                val contentText = getString(R.string.current_progress, progress)
                showNotification(progress, contentText, null)
            }

            // Nothing is posted here, so the notification stays at the last reported progress.
            override fun onFailure(e: Exception?) {
                val failedMsg = getString(R.string.upgrade_failed, e?.message)
                Log.e("versionBean", failedMsg)
            }
        })
    }

    /**
     * Builds the download notification from scratch on every call; filePath is non-null only for
     * the completed download and decides whether a tap action is attached.
     */
    fun showNotification(progress: Int, contentText: String, filePath: String?) {
        val notificationId = "com.jallero.qs.versionUpgrade"
        val notificationChannel = "com.jallero.qs.versionUpgrade"

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward; the channel is low importance with sound,
        // lights and vibration off, so frequent progress updates stay silent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannelObj = NotificationChannel(notificationId, notificationChannel, NotificationManager.IMPORTANCE_LOW)
            notificationChannelObj.description = "Download Description"
            notificationChannelObj.setSound(null, null)
            notificationChannelObj.enableLights(false)
            notificationChannelObj.lightColor = Color.BLUE
            notificationChannelObj.enableVibration(false)
            notificationManager.createNotificationChannel(notificationChannelObj)
        }

        // setProgress marks the bar indeterminate only at 0: onProgress(0) shows a spinning bar,
        // onProgress(45) shows 45 of 100.
        val notificationBuilder = NotificationCompat.Builder(this, notificationId)
                .setContentTitle(getString(R.string.common_downloading))
                .setContentText(contentText)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setPriority(0)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
                .setProgress(100, progress, progress == 0)
                .setColor(Color.WHITE)

        if (filePath != null) {
            val installIntent = Intent(this, NotificationReceiver::class.java)
            installIntent.putExtra("EXTRA_APK_FILE_PATH", filePath)
            installIntent.putExtra("EXTRA_ACTION", "install_action")
            // The request code is the current time in seconds cut to an Int, and
            // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so the latest
            // file path is the one delivered.
            val pendingIntent = PendingIntent.getBroadcast(applicationContext,
                    (System.currentTimeMillis() / 1000).toInt(), installIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            notificationBuilder.setContentIntent(pendingIntent)
        }
        val notificationStyle = NotificationCompat.BigTextStyle()
        notificationStyle.bigText(contentText)
        notificationBuilder.setStyle(notificationStyle)

        // The fixed id 1 makes each post overwrite the previous notification instead of stacking
        // new ones.
        notificationManager.notify(1, notificationBuilder.build())
    }


    companion object {
        /**
         * Entry point used by UpgradeManager for background downloads; the URL travels as the
         * EXTRA_DOWNLOAD_URL extra read in onStartCommand.
         */
        fun start(context: Context, downloadUrl: String?) {
            val intent = Intent(context, NotificationService::class.java)
            intent.putExtra("EXTRA_DOWNLOAD_URL", downloadUrl)
            context.startService(intent)
        }
    }
}
