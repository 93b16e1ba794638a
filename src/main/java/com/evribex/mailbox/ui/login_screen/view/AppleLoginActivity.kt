/*
 * Runs Apple sign-in inside a WebView and hands the resulting token back to the screen that
 * started this activity. onCreate inflates the binding, loads SocialAuthUtils.appleAuthURLFull and
 * shows a spinner. AppleWebViewClient hides the spinner when a page finishes. It checks each
 * navigation the page requests for an id_token value. When a token is found, it is stored in the
 * result intent and the activity finishes; otherwise a toast reports the error.
 */
package com.evribex.mailbox.ui.login_screen.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivityAppleLoginBinding
import com.evribex.mailbox.utils.SocialAuthUtils
import com.evribex.mailbox.utils.UiUtils

class AppleLoginActivity : BaseActivity() {

    /** Data binding with the layout file by AppleLoginActivity. */
    private lateinit var binding: ActivityAppleLoginBinding

    override fun getBaseViewModel(): BaseViewModel? = null

    /**
     * Reads the lateinit binding, so it throws if called before onCreate assigns it.
     */
    override fun getActivityBinding(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppleLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupAppleWebViewDialog(SocialAuthUtils.appleAuthURLFull)
        // The spinner stays visible until onPageFinished hides it.
        binding.appleLoginLoading.visibility = View.VISIBLE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupAppleWebViewDialog(url: String) {
        binding.appleLoginWebView.isVerticalScrollBarEnabled = false
        binding.appleLoginWebView.isHorizontalScrollBarEnabled = false
        binding.appleLoginWebView.webViewClient = AppleWebViewClient()
        binding.appleLoginWebView.settings.javaScriptEnabled = true
        binding.appleLoginWebView.loadUrl(url)
    }


    inner class AppleWebViewClient : WebViewClient() {

        /**
         * Called for each navigation the page requests after the first load.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            try {
                // getUrlValues turns the URL into a map, and a missing id_token key yields null,
                // which leads to the toast branch.
                val token = SocialAuthUtils.getUrlValues(request.url.toString())["id_token"] as String?
                if (token != null) {
                    // Return the token to the caller in the result intent
                    setResult(Activity.RESULT_OK, intent.putExtra(APPLE_LOGIN_TOKEN_KEY, token))
                    // Closing the activity delivers RESULT_OK and the token to the caller.
                    finish()
                } else {
                    UiUtils.showToast(this@AppleLoginActivity, getString(R.string.error_in_apple_auth))
                }
            } catch (e: Exception) {
            }
            // Returning true stops the WebView from loading the requested URL itself, whether or
            // not a token was found.
            return true
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView, url: String) {
            binding.appleLoginLoading.visibility = View.GONE
            super.onPageFinished(view, url)
        }
    }

    companion object {
        /**
         * The caller reads the token from the result intent under this key.
         */
        const val APPLE_LOGIN_TOKEN_KEY = "apple_login_token"
    }
}
