/*
 * Click listener that copies the order id shown in tv_wm_order_id_view to the system clipboard as
 * plain text, then shows a fixed toast.
 */
package app.bill.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import app.util.AppUtils

class CopyOrderIdListener(
    private val activity: OrderDetailActivity
) : View.OnClickListener {
    /**
     * The id is read from the view at click time, so it matches whatever OrderInfoObserver last
     * bound there.
     */
    override fun onClick(v: View) {
        (activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                "text",
                activity.findViewById<TextView>(R.id.tv_wm_order_id_view).text.toString()
            )
        )
        AppUtils.showToast(activity, "复制成功")
    }
}
