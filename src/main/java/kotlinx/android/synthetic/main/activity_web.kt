/*
 * Id lookups for activity_web: the WebView, its ProgressBar and a TopTitleBar, each found by
 * findViewById on every read; the title bar here is top_bar, not topbar as in
 * activity_edit_printer.
 */
package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import com.zenrarel.delivery.widget.TopTitleBar
import com.zenrarel.delivery.R

val Activity.img_right: ImageView get() = findViewById(R.id.img_right)
val Activity.pb_web: ProgressBar get() = findViewById(R.id.pb_web)
val Activity.top_bar: TopTitleBar get() = findViewById(R.id.top_bar)
val Activity.tv_back: View get() = findViewById(R.id.tv_back)
val Activity.webview: WebView get() = findViewById(R.id.webview)
