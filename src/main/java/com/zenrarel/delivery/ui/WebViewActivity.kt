package com.zenrarel.delivery.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.listener2.WebViewBackListener
import app.ui.listener2.WebViewCloseListener
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import kotlinx.android.synthetic.main.activity_web.*
import java.net.URISyntaxException
import java.util.Locale
import java.util.regex.Pattern

class WebViewActivity : MtBaseActivity() {

  override fun initStatusBar() {}

  override fun getLayoutId() =  R.layout.activity_web

  override fun initData() {
    intent.extras?.let {
      // A missing url becomes "", which skips loading entirely and leaves an empty title when no
      // title extra is given.
      var urlStr = it.getString("url") ?: ""
      var title = it.getString("title")
      val tempTitle = if (title.isNullOrEmpty()) urlStr else title
      top_bar.setTitle(tempTitle)
      if (!TextUtils.isEmpty(urlStr)) {
        //不符合网址格式时补上 http://
        if (!Patterns.WEB_URL.matcher(urlStr).matches()) {
          urlStr = "http://$urlStr"
        }
        webview.loadUrl(urlStr)
      }

    }

  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun initView() {
    img_right.setImageResource(R.drawable.vector_close)
    // imageTintList exists only from Lollipop, so on older devices the close icon stays untinted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      img_right.imageTintList = ColorStateList.valueOf(Color.parseColor("#121212"))
    }
    img_right.setOnClickListener(WebViewCloseListener(this@WebViewActivity))
    val web = findViewById<WebView>(R.id.webview)
    val webSetting = web.settings
    webSetting.javaScriptEnabled = true
    webSetting.useWideViewPort = true
    webSetting.loadWithOverviewMode = true
    webSetting.setAppCacheEnabled(true)// 开启 Application Caches 功能
    webSetting.domStorageEnabled = true
    webSetting.allowFileAccess = false
    webSetting.setAppCacheMaxSize((8 * 1024 * 1024).toLong()) //缓存最多可以有8M
    webSetting.cacheMode = WebSettings.LOAD_NO_CACHE //强制不加载缓存
    webSetting.blockNetworkImage = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Compatibility mode lets some insecure sub-resources load on secure pages; the setting
      // exists only from Lollipop.
      webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
    web.webViewClient = object : WebViewClient() {

      override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
      }

      @SuppressLint("CheckResult")
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // This prefix check covers both http and https and is case-sensitive; returning false lets
        // the WebView load the page itself.
        if (url.startsWith("http")) {
          return false
        }
        val lowUrl = url.lowercase(Locale.getDefault())
        if (lowUrl.startsWith("orderdetail://")) {
          val bundle = Bundle()
          val intent = Intent(this@WebViewActivity, OrderDetailActivity::class.java)
          var pattern = Pattern.compile("orderdetail://");
          val replaceFirstStr = pattern.matcher(url).replaceFirst("")
          val bussArr =  replaceFirstStr.split("-");
          bundle.putString("wm_order_id_view", bussArr[0])
          bundle.putString("order_type",bussArr.getOrNull(1))
          intent.putExtras(bundle)
          startActivity(intent)
          return true
        }else if (url.startsWith("intent")) {
          try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            val storePackage = intent.getStringExtra("browser_fallback_url")
            if (storePackage != null) {
              startViewIntent(this@WebViewActivity, storePackage)
              return true
            }
          } catch (e: URISyntaxException) {
            e.printStackTrace()
          }
        } else if (url.startsWith("market")) {
          startViewIntent(this@WebViewActivity, url)
          return true
        }
        // False hands any unhandled scheme back to the WebView.
        return false
      }
    }
    web.webChromeClient = object : WebChromeClient() {

      override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (pb_web != null) {
          pb_web.progress = newProgress
          // The bar is hidden at 100 and nothing in this class shows it again, so later page loads
          // show no progress.
          if (newProgress == 100) {
            pb_web.visibility = View.GONE
          }
        }
        super.onProgressChanged(view, newProgress)
      }

      override fun onReceivedTitle( view: WebView,  title: String) {
        super.onReceivedTitle(view, title)
        top_bar.setTitle(title)
      }
    }

  }

  override fun onBackPressed() {
    // Back walks the WebView history first and leaves the activity only when there is no page to
    // go back to.
    if (webview.canGoBack()) {
      webview.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onDestroy() {
    // The WebView is destroyed before super.onDestroy runs.
    webview?.let {
      it.destroy()
    }
    super.onDestroy()
  }


  override fun onPause() {
    webview?.onPause()
    super.onPause()
  }

  override fun onResume() {
    webview?.onResume()
    super.onResume()
    // The back listener is set again on every resume.
    tv_back.setOnClickListener(WebViewBackListener(this@WebViewActivity))

  }
  companion object{
    const val DEFAULT_INDEX = 0
    /**
     * 以 ACTION_VIEW 打开指定链接
     */
     fun startViewIntent( activity: WebViewActivity,  des: String) {
      try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(des)
        activity.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
      }

    }
  }

}
