/*
 * Displays a bundled page in a WebView below a toolbar with a title and a back button. The
 * companion open builds the intent whose extras initView reads back, and a WebChromeClient keeps a
 * progress bar in step with loading.
 */
package com.britelin.wnjzb.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivityWebBinding

/**
 * Shows the page given as "url" (one shipped in assets) under the "title" extra.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {
    override fun initView() {
        binding.flToolbar.toolbarTitle.text = intent.getStringExtra("title")
        binding.flToolbar.toolbarBack.setOnClickListener { finish() }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressLoading.progress = newProgress
                // The bar stays visible while loading, for example at 40, and goes away once
                // progress reaches 100.
                binding.progressLoading.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // The !! makes a start without a "url" extra throw here, so screens should be started
        // through open.
        binding.webView.loadUrl(intent.getStringExtra("url")!!)
    }

    companion object {
        /** Opens a page shipped in assets under its title. */
        fun open(context: Context, title: String, page: String) {
            context.startActivity(Intent(context, WebActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", "file:///android_asset/$page"))
        }
    }
}
