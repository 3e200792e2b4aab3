/*
 * Checks the server for a newer app version, shows an upgrade dialog, and downloads and installs
 * the APK. Callers set apiClient, call checkVersion, then hand the returned RemoteVersionInfo to
 * showUpgradeDialog. A forced upgrade downloads in the foreground behind a blocking progress
 * dialog, while an optional one passes the URL to NotificationService for a background download.
 * Both paths end in installApk, which NotificationReceiver also calls when the completion
 * notification is tapped. upgradeShowing is the only shared state and keeps a second dialog from
 * opening while one is up.
 */
package com.jallero.qs.version_upgrade.app

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView

import com.jallero.qs.R
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.data.remote.gson.response.version.RemoteVersionInfo
import com.jallero.qs.util.FileDownloader
import com.jallero.qs.util.FileUtils
import com.jallero.qs.util.PreferencesHelper
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.ext.hide
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.widget.CustomDialog

import io.reactivex.functions.Consumer

import java.io.File
import java.util.UUID

object UpgradeManager {
    /**
     * 展示对话框前将该标记置为true，当点击后置为false，对话框disMiss时同样置为false
     */
    private var upgradeShowing = false

    /**
     * Must be assigned before checkVersion; while it is null the safe-call chain does nothing and
     * the callback is never invoked.
     */
    var apiClient: ApiService? = null

    fun checkVersion(callback: UpgradeCallback) {
        // The server base comes from the "qs.server" system property, with a built-in default, and
        // the version path is appended to it.
        apiClient?.getRemoteVersion(System.getProperty("qs.server", "http://203.0.113.1:8090") + "/Public/GetAndroidVersion")
                ?.compose(RxSchedulers.observableIoToMain())
                ?.subscribe(
                        Consumer<Response<RemoteVersionInfo>> {
                            // A reply the server marks as unsuccessful is turned into a Throwable
                            // carrying its message, so callers handle it the same way as a network
                            // error in onError.
                            if (it.isSucceed) {
                                callback.onSuccess(it.data)
                            } else {
                                callback.onError(Throwable(it.message))
                            }
                        },
                        Consumer<Throwable> {
                            callback.onError(it)
                        })
    }

    fun showUpgradeDialog(context: Context, remoteVersionInfo: RemoteVersionInfo, allowIgnore: Boolean) {
        // Repeated calls while a dialog is up return without doing anything; the dismiss listener
        // below clears the flag again.
        val needShow = !upgradeShowing
        if (needShow) {
            upgradeShowing = true
            val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null)
            val upgradeDialog = AlertDialog.Builder(context)
                    .setView(contentView)
                    .create()
            upgradeDialog.setOnDismissListener { upgradeShowing = false }
            upgradeDialog.setCanceledOnTouchOutside(false)
            upgradeDialog.setContentView(contentView)

            val versionNameTv: TextView = contentView.findViewById(R.id.version_name)
            val apkSizeTv: TextView = contentView.findViewById(R.id.apk_size)
            val upgradeTimeTv: TextView = contentView.findViewById(R.id.upgrade_time)
            val upgradeFeatureTv: TextView = contentView.findViewById(R.id.upgrade_feature)
            val updateTv: TextView = contentView.findViewById(R.id.update)
            val ignoreTv: TextView = contentView.findViewById(R.id.ignore)
            val cancelTv: TextView = contentView.findViewById(R.id.cancel)

            // The feature text and the download URL both come from ZH_CN; if it is null, a null
            // URL is passed on to the download.
            val infoBean = remoteVersionInfo.ZH_CN
            upgradeDialog.setTitle("版本升级")
            versionNameTv.text = context.getString(R.string.upgrade_version_name, remoteVersionInfo.versionName)
            upgradeTimeTv.text = context.getString(R.string.upgrade_time, remoteVersionInfo.updateTime)
            apkSizeTv.text = context.getString(R.string.package_size, remoteVersionInfo.packageSize)
            upgradeFeatureTv.text = context.getString(R.string.upgrade_feature, infoBean?.updateFeature)
            // A forced upgrade cannot be cancelled or ignored, and its update button downloads in
            // the foreground.
            if (remoteVersionInfo.forceUpgrade) {
                upgradeDialog.setCancelable(false)
                cancelTv.hide()
                ignoreTv.hide()
                updateTv.setOnClickListener {
                    // force upgrade
                    downloadApk(context, upgradeDialog, infoBean?.downloadUrl)
                }
            } else {
                // Ignore is offered only when the caller allows it, and only for optional
                // upgrades.
                if (!allowIgnore) {
                    ignoreTv.hide()
                }
                cancelTv.setOnClickListener {
                    upgradeDialog.dismiss()
                }
                ignoreTv.setOnClickListener {
                    upgradeDialog.dismiss()
                    // Storing the versionCode lets callers skip this version on later checks.
                    PreferencesHelper.setIgnoreVersionCode(context, remoteVersionInfo.versionCode)
                }
                updateTv.setOnClickListener {
                    backgroundDownload(context, upgradeDialog, infoBean?.downloadUrl)
                }
            }
            upgradeDialog.show()
        }
    }

    /**
     * Swaps the upgrade dialog for a non-cancellable progress dialog with no buttons, which the
     * download callbacks update and then dismiss.
     */
    private fun downloadApk(context: Context, upgradeDialog: Dialog, url: String?) {
        upgradeDialog.dismiss()
        val progressDialog = CustomDialog(context)
        // Auto-dismiss is off so the dialog stays up until a download callback closes it.
        progressDialog.setAutoDismiss(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.hideButtons()
        progressDialog.setTitle(R.string.common_downloading)
        progressDialog.show()
        val progressContentView = LayoutInflater.from(context).inflate(R.layout.dialog_downloading_progress, null)
        val progressBar: ProgressBar = progressContentView.findViewById(R.id.progress_bar)
        val progressTv: TextView = progressContentView.findViewById(R.id.progress_tv)
        progressDialog.setContentView(progressContentView)
        FileDownloader.getInstance().download(url, FileUtils.getApkCacheDir(), "zzt_qs_${UUID.randomUUID()}.apk", object : FileDownloader.DownloadCallback {
            override fun onSuccess(file: File?) {
                progressDialog.dismiss()
                // The upgrade dialog is shown again after both success and failure, so a forced
                // upgrade keeps the user on it.
                upgradeDialog.show()
                installApk(context, file)
            }

            override fun onProgress(progress: Int) {
                progressBar.progress = progress
                progressTv.text = context.getString(R.string.current_progress, progress)
            }

            // The error is logged and shown as a toast, and the upgrade dialog returns so the user
            // can tap update again.
            override fun onFailure(e: Exception?) {
                Log.e("versionBean", "failed " + e?.message)
                context.showToast(context.getString(R.string.upgrade_failed, e?.message))
                progressDialog.dismiss()
                upgradeDialog.show()
            }
        })
    }

    /**
     * The dialog closes at once and the download continues in NotificationService, so the user can
     * keep using the app.
     */
    private fun backgroundDownload(context: Context, upgradeDialog: Dialog, url: String?) {
        upgradeDialog.dismiss()
        NotificationService.start(context, url)
    }

    /**
     * Opens the system package installer for the downloaded APK; it is called from an Activity
     * context, the service and the receiver.
     */
    fun installApk(context: Context, file: File?) {
        val install = Intent(Intent.ACTION_VIEW)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && file != null) {
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            val apkUri = FileProvider.getUriForFile(context, "com.jallero.qs", file)
            install.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            // Below Android N a plain file URI is used, so no read permission flag is added.
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(install)
    }

    /**
     * onSuccess receives the server's version data; onError receives either a transport error or
     * the server's failure message.
     */
    interface UpgradeCallback {
        fun onSuccess(data: RemoteVersionInfo)
        fun onError(e: Throwable)
    }

}
