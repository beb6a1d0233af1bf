/*
 * Click handler for ComputerActivity that copies the text shown in its tv_pc_url view to the
 * system clipboard as plain text labelled "text", then shows a confirmation toast. The text is
 * read at click time, so any later change to the view is picked up.
 */
package app.ui.listener3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.AppUtils
import com.zenrarel.delivery.R
import com.zenrarel.delivery.ui.user.ComputerActivity
import com.zenrarel.delivery.widget.MediumTextView

class CopyUrlListener(private val activity: ComputerActivity) : View.OnClickListener {
    override fun onClick(v: View) {

        val clipboard = activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("text", activity.findViewById<MediumTextView>(R.id.tv_pc_url).text.toString())
        clipboard.setPrimaryClip(mClipData)
        AppUtils.showToast(activity,"复制成功")

    }
}
