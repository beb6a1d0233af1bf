package app.ui.listener2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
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
import android.widget.ProgressBar
import app.base.ui.BaseFragment
import com.zenrarel.delivery.R
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import java.net.URISyntaxException
import java.util.Locale
import java.util.regex.Pattern

class WebFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initData() {
        arguments?.let {
            // A missing "url" becomes an empty string, and the emptiness check below then skips
            // loading.
            val url = it.getString("url") ?: ""
            val title = it.getString("title")
            if (title != null && title.isEmpty()) {
            }
            if (!TextUtils.isEmpty(url)) {
                requireView().findViewById<WebView>(R.id.webview)
                    .loadUrl(if (!Patterns.WEB_URL.matcher(url).matches()) "http://$url" else url)
            }
        }
    }

    override fun initView() {
        val webSettings =
            requireView().findViewById<WebView>(R.id.webview).settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = false
        webSettings.setAppCacheMaxSize(8L * 1024 * 1024)
        // LOAD_NO_CACHE makes page loads skip the cache and go to the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.blockNetworkImage = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21; compatibility mode lets an HTTPS page
            // load some HTTP subresources, as a browser does.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        requireView().findViewById<WebView>(R.id.webview).webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    defaultValue
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    defaultValue
                    // This test runs first and is a plain substring match. Any URL containing
                    // "http" anywhere, https included, returns false so the WebView loads it
                    // itself, ahead of the other cases.
                    if (url.contains("http")) {
                        return false
                    } else if (!url.lowercase(Locale.getDefault())
                            .contains("orderdetail://")
                    ) {
                        // Unlike the orderdetail test, which lowercases the URL, this check and
                        // the "market" check below are case-sensitive substring matches.
                        if (url.contains("intent")) {
                            // Intent 协议
                            try {
                                // parseUri with URI_INTENT_SCHEME turns an intent URI into an
                                // Intent, but only its "browser_fallback_url" extra is used. If
                                // that extra is absent or parsing fails, the method falls through
                                // to return false.
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                if (fallbackUrl != null) {
                                    openExternalUrl(this@WebFragment, fallbackUrl)
                                    return true
                                }
                            } catch (e: URISyntaxException) {
                                e.printStackTrace()
                            }
                        } else if (url.contains("market")) {
                            // ⑤走Google Play
                            openExternalUrl(this@WebFragment, url)
                            return true
                        }
                    } else {
                        val bundle = Bundle()
                        val intent = Intent(
                            this@WebFragment.requireContext(),
                            OrderDetailActivity::class.java
                        )
                        var newPayUrl = url
                        val pattern = Pattern.compile("orderdetail://")
                        val matcher = pattern.matcher(newPayUrl)
                        newPayUrl = matcher.replaceFirst("")
                        val arr = newPayUrl.split("-").toTypedArray()
                        bundle.putString("wm_order_id_view", arr[0])
                        bundle.putString(
                            "order_type",
                            arr.getOrNull(1)
                        )
                        intent.putExtras(bundle)
                        this@WebFragment.startActivity(intent)
                        return true
                    }
                    // 如果不需要其他对 url 的处理，则把 return false 写在外面，不要再强行 return true  !!!
                    return false
                }
            }
        requireView().findViewById<WebView>(R.id.webview).webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    val pb = this@WebFragment.view?.findViewById<ProgressBar>(R.id.pb_web)
                    if (pb != null) {
                        pb.progress = newProgress
                        // The bar is hidden at 100 and is not made visible again in this code for
                        // later page loads.
                        if (newProgress == 100) {
                            pb.visibility = View.GONE
                        }
                    }
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                }
            }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super.onDestroyView(), while the fragment still holds
        // its view.
        view?.findViewById<WebView>(R.id.webview)?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        // The WebView is paused before the fragment's own pause handling runs; onResume mirrors
        // this order.
        view?.findViewById<WebView>(R.id.webview)?.onPause()
        super.onPause()
    }

    override fun onResume() {
        view?.findViewById<WebView>(R.id.webview)?.onResume()
        super.onResume()
    }

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun openExternalUrl(fragment: WebFragment, url: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
