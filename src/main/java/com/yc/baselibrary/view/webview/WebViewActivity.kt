/*
 * Shows a page in a WebView under a title, taking the title and address from the h5_title and
 * h5_url intent extras. JavaScript is enabled, and a plain WebViewClient keeps link navigation
 * inside this view instead of passing it to another app.
 */
package com.yc.baselibrary.view.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.yc.baselibrary.R

class WebViewActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_web)
        findViewById<TextView>(R.id.baseWebTitle).text = intent.getStringExtra("h5_title")
        findViewById<WebView>(R.id.baseWebView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("h5_url") ?: "")
        }
    }
}
