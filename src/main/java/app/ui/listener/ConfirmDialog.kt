/*
 * A confirm dialog with a left button that dismisses and a right button that confirms. The right
 * button's listener is given the dialog and the `layout_fragment` view. The content is inflated
 * once in `init`, and the window width is set to three quarters of the screen.
 */
package app.ui.listener

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.AppUtils
import com.zenrarel.delivery.R

/**
 * 自定义的确认弹出框，带确定取消按钮
 */
class ConfirmDialog @JvmOverloads constructor(context: Context, styleId: Int = R.style.FullHeightDialog) :
    Dialog(context, styleId) {
    /**
     * 选择回调
     */
    var onSelected: ((String) -> Unit)? = null

    /**
     * 取消按钮
     */
    lateinit var leftTv: TextView

    /**
     * 确认按钮
     */
    lateinit var rightTv: TextView

    /**
     * 按钮之间的分割线
     */
    lateinit var dividerLine: View

    /**
     * Treats detaching from the window as closing the dialog.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }

    /**
     * The lateinit views are assigned here, during construction, so they are set before any
     * outside code can read them.
     */
    init {
        val root = View.inflate(this.context, R.layout.lay_confirm_option_fragment, null)
        rightTv = root.findViewById(R.id.tv_right)
        leftTv = root.findViewById(R.id.tv_left)
        dividerLine = root.findViewById(R.id.line)
        leftTv.setOnClickListener(DismissClickListenerTwo(this))
        val nestedScrollView = root.findViewById<View>(R.id.layout_fragment)
        rightTv.setOnClickListener(InputConfirmClickListener2(this, nestedScrollView))
        setContentView(root)
        val window = this.window
        if (window != null) {
            val params = window.attributes
            // The multiply happens before the integer divide. A 1080 px screen gives 1080*3 =
            // 3240, then 3240/4 = 810 px. If the window is null, the default width stays.
            params.width = AppUtils.getScreenWidth(this.context) * 3 / 4
            window.attributes = params
        }
    }
}
