/*
 * A progress dialog that cannot be dismissed by touching outside it; it inflates its own layout
 * and shows either the given message or a fixed default text.
 */
package app.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.base.ui.BaseDialog
import com.zenrarel.common.R

class LoadingDialog(context: Context) : BaseDialog(context, R.style.SelectDialog) {
    val messageView: TextView?

    override fun setMessage(message: String?) {
        // A null message resets the label to the default text rather than keeping the previous
        // message.
        if (message != null) {
            messageView?.text = message
        } else {
            messageView?.text = "加载中..."
        }
    }

    init {
        setCanceledOnTouchOutside(false)
        val view = View.inflate(context, R.layout.dialog_progress, null)
        messageView = view.findViewById(R.id.tv_message)
        setContentView(view)
    }
}
