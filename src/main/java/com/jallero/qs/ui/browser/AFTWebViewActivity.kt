/*
 * Shows web pages in a WebView under a toolbar whose title follows the page title, and sends an
 * Authorization header whenever it loads a page with the same host, scheme and port as the URL it
 * was started with. Every navigation is routed through loadUrlWithAuth by the WebViewClient. The
 * field url is shared state: the launch intent or a later new intent sets it, and it is the origin
 * that isSameOriginAsStartUrl checks against. File chooser requests from pages are sent to a
 * system picker, and the result comes back through onActivityResult. Downloads are handed to an
 * external app.
 */
package com.jallero.qs.ui.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import android.webkit.WebViewClient
import com.google.gson.JsonSyntaxException
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivityAftWebViewBinding
import com.jallero.qs.helper.UserSession
import com.jallero.qs.ui.base.BaseActivity

class AFTWebViewActivity : BaseActivity(), View.OnLongClickListener, DownloadListener {
    private val binding: ActivityAftWebViewBinding by lazy {
        DataBindingUtil.setContentView(this@AFTWebViewActivity, R.layout.activity_aft_web_view) as ActivityAftWebViewBinding
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored url is replaced before loading, so the origin check compares against the new
        // address.
        url = intent.getStringExtra("EXTRA_URL")
        url?.let { loadUrlWithAuth(binding.webView, it) }

    }

    private var url: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup must finish before any load. Also, url must be set before loadUrlWithAuth runs,
        // because otherwise isSameOriginAsStartUrl returns false and the header is left off.
        showKickedDialog()
        configureWebSettings()
        setupWebView()
        url = intent.getStringExtra("EXTRA_URL")
        if (url.isNullOrBlank()) {
            binding.webView.loadUrl("https://www.company.example")
        } else {
            loadUrlWithAuth(binding.webView, url!!)
        }
    }

    override fun initViews() {

    }

    private fun loadUrlWithAuth(view: WebView, url: String) {
        if (!isSameOriginAsStartUrl(url)) {
            view.loadUrl(url)
            return
        }
        val header = HashMap<String, String>()
        header["Authorization"] = getAuthorization()
        view.loadUrl(url, header)
    }

    private fun isSameOriginAsStartUrl(target: String): Boolean {
        val start = this.url ?: return false
        val startUri = Uri.parse(start)
        val targetUri = Uri.parse(target)
        val startHost = startUri.host ?: return false
        val targetHost = targetUri.host ?: return false
        return startHost.equals(targetHost, ignoreCase = true) &&
                (startUri.scheme ?: "").equals(targetUri.scheme ?: "", ignoreCase = true) &&
                startUri.port == targetUri.port
    }

    /**
     * 设置Toolbar并显示返回按钮
     */
    private fun showKickedDialog() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                // app icon in action bar clicked
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 设置webView
     */
    private fun setupWebView() {

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the page itself. Every link instead
            // goes through loadUrlWithAuth, so same-origin links carry the header too. The second
            // overload covers the older string-based callback.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                loadUrlWithAuth(view, url)
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                loadUrlWithAuth(view, url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val settings = view.settings
                // Images are blocked in configureWebSettings and only allowed once a page has
                // finished, so they load after the page content.
                settings.blockNetworkImage = false
            }
        }
        binding.webView.webChromeClient = BrowserChromeClient()
        binding.webView.setDownloadListener(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "utf-8"
        settings.allowFileAccess = true
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.defaultZoom = WebSettings.ZoomDensity.FAR
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.blockNetworkImage = true
        settings.setAppCacheEnabled(true)
        settings.javaScriptCanOpenWindowsAutomatically = true

        settings.builtInZoomControls = true
        binding.webView.setOnLongClickListener(this)
    }

    inner class BrowserChromeClient : WebChromeClient() {
        /**
         * The callback is kept until onActivityResult answers request code 1. Returning true tells
         * the WebView that the activity will deliver the result.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {

            this@AFTWebViewActivity.filePathCallback = filePathCallback

            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1)

            return true
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            binding.toolbar.title = title
        }

        /**
         * Returning true marks page console messages as handled.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            updateProgress(newProgress)
        }
    }

    fun updateProgress(progress: Int) {
        // A value of 100 hides the bar, and any other value shows it with that progress.
        if (progress == 100) {
            binding.webProgress.visibility = View.GONE
        } else {
            binding.webProgress.visibility = View.VISIBLE
            binding.webProgress.progress = progress
        }
    }

    override fun onDestroy() {
        // The cache and history are cleared before super.onDestroy, while the WebView is still
        // usable.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        super.onDestroy()
    }

    private var fileCallback: ValueCallback<Uri>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 1) {
            // A cancelled pick or a missing data URI gives null. The callback is then nulled, so
            // each chooser request is answered once.
            val result = if (Activity.RESULT_OK == resultCode) intent?.data else null
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(if (result != null) arrayOf(result) else null)
                filePathCallback = null
            } else if (fileCallback != null) {
                fileCallback!!.onReceiveValue(result)
                fileCallback = null
            }
        }
    }

    override fun onBackPressed() {
        when {
            // The back key first steps back through the WebView history and only closes the
            // activity when there is no page to go back to.
            binding.webView.canGoBack() -> binding.webView.goBack()
            else -> super.onBackPressed()
        }
    }

    override fun onLongClick(v: View): Boolean {
        val webView = v as WebView
        val result = webView.hitTestResult
        if (result != null) {
            val type = result.type
            if (type == HitTestResult.IMAGE_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                if (TextUtils.isEmpty(result.extra)) {

                }
            }
        }
        // Returning false lets the WebView's own long-press handling continue.
        return false
    }

    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        // The download URL is handed to whatever app handles ACTION_VIEW for it. Nothing is
        // downloaded here.
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Once token is non-empty it is kept for the activity's lifetime, so the session is read only
     * until a token is found.
     */
    private var token: String? = null
    private fun getAuthorization(): String {
        if (TextUtils.isEmpty(token)) {
            try {
                // With no user or an unreadable stored user, the method returns an empty string,
                // so the header is sent with an empty value.
                val user = UserSession.getInstance().getUser(this) ?: return ""
                token = user.token
            } catch (e: JsonSyntaxException) {
                return ""
            }

        }
        return "BasicAuth " + token!!
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, url: String?) {
            val starter = Intent(context, AFTWebViewActivity::class.java)
            starter.putExtra("EXTRA_URL", url)
            // NEW_TASK lets callers start this from a non-activity context. A null context starts
            // nothing.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(starter)
        }
    }


}
