/*
 * A non-cancelable dialog that hosts a WebView. Its refresh and close views are wired to listener
 * classes that receive the dialog. The window is sized from the activity's display: nine tenths of
 * the width and four fifths of the real height.
 */
package app.ui.listener

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import com.zenrarel.delivery.R

/**
 * `open` so it can be subclassed. `activity` is kept for display metrics and is reachable by the
 * listeners.
 */
open class WebDialog(var activity: Activity) : Dialog(activity, R.style.FullHeightDialog) {
    var webView: WebView

    init {
        val root1 = View.inflate(context, R.layout.dialog_web, null)
        root1.findViewById<View>(R.id.iv_refresh).setOnClickListener(DismissClickListener4(this))
        root1.findViewById<View>(R.id.tv_close).setOnClickListener(DismissFinishClickListener(this))
        // Back presses and outside taps do not close it, so only the two wired views can end it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        webView = root1.findViewById(R.id.webView)

        setContentView(root1)
        window?.let {
            val lp: WindowManager.LayoutParams = it.attributes
            // 宽度为屏幕宽度的9/10
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            // The divide happens first and truncates: 1085 px gives 1085/10 = 108, then 108*9 =
            // 972 px.
            lp.width = metrics.widthPixels / 10 * 9
            // 高度为屏幕真实高度的4/5
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val realMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(realMetrics)
            // Real metrics include the system bars. 2340 px gives 2340/5 = 468, then 468*4 = 1872
            // px.
            lp.height = realMetrics.heightPixels / 5 * 4
            it.attributes = lp
        }
    }
}
