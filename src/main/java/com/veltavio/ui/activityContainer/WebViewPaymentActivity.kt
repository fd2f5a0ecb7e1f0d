/*
 * Loads the portal page into a WebView with JavaScript enabled. Its client calls hide on frameGif
 * when a page finishes. The address is the base URL, then the endpoint, then the token read from
 * PrefsManager.
 */
package com.veltavio.ui.activityContainer

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.veltavio.databinding.ActivityWebViewPaymentBinding
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.PrefsManager
import com.veltavio.utils.hide
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the portal signed in with the stored token; the loader covers it until the page has
 * loaded.
 */
@AndroidEntryPoint
class WebViewPaymentActivity : Hilt_WebViewPaymentActivity() {

    private lateinit var binding: ActivityWebViewPaymentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before the client is installed, because onPageFinished reads it.
        binding = ActivityWebViewPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.frameGif.hide()
            }
        }
        // The three parts are joined with no separator or encoding, so the token is appended
        // exactly as stored.
        binding.webView.loadUrl(
            ApplicationConstants.WEB_VIEW_URL + ApplicationConstants.WEB_VIEW_URL_ENDPOINT +
                PrefsManager.get().getString(ApplicationConstants.PREF_AUTH_TOKEN, "")
        )
    }
}
