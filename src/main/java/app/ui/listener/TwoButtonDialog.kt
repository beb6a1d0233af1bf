/*
 * Builds a dialog, styled FullHeightDialog by default, with a title, a description, an optional
 * top notice and left and right buttons, sized to three quarters of the screen width. The init
 * block binds every lateinit view before any setter can run. The setters return this, so callers
 * chain the text settings and then call showDialog. dialogListener starts null; setting it is up
 * to the caller.
 */
package app.ui.listener

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.delivery.callback.ActionCallback
import app.util.AppUtils
import com.zenrarel.delivery.R

class TwoButtonDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.FullHeightDialog
) : Dialog(context, themeResId) {

    // 标题显示控件
    lateinit var titleTv: TextView

    // 说明文字控件
    lateinit var descText: TextView

    // 右侧按钮控件
    lateinit var rightTv: TextView

    // 左侧按钮控件
    lateinit var leftTv: TextView

    // 顶部提示文字控件
    lateinit var topTv: TextView

    // 分隔线控件
    lateinit var dividerLine: View

    // 回调接口
    var dialogListener: ActionCallback? = null

    init {
        // 构造时完成布局加载与监听
        val view = View.inflate(getContext(), R.layout.dialog_two_button, null)
        titleTv = view.findViewById(R.id.tv_title)
        descText = view.findViewById(R.id.tv_desc)
        rightTv = view.findViewById(R.id.tv_right)
        leftTv = view.findViewById(R.id.tv_left)
        topTv = view.findViewById(R.id.tv_top)
        dividerLine = view.findViewById(R.id.line)
        // The left button (the callers' cancel text) is wired to CancelClickListener and the
        // right one (their ok text) to ConfirmClickListener.
        leftTv.setOnClickListener(CancelClickListener(this))
        rightTv.setOnClickListener(ConfirmClickListener(this))
        setContentView(view)

        window?.let { win ->
            val params = win.attributes
            // The width truncates to whole pixels; for example, a screen width of 1080 gives 810.
            params.width = AppUtils.getScreenWidth(getContext()) * 3 / 4
            win.attributes = params
        }

    }

    // 设置标题
    fun setTitleText(text: String?): TwoButtonDialog {
        titleTv.text = text
        return this
    }

    // 设置左侧按钮文字
    fun setLeftText(text: String?): TwoButtonDialog {
        leftTv.text = text
        return this
    }

    // 设置右侧按钮文字
    fun setRightText(text: String?): TwoButtonDialog {
        rightTv.text = text
        return this
    }

    /**
     * Only non-empty text is applied and makes the notice visible; null or empty text keeps the
     * current text and visibility.
     */
    fun setTopText(text: String?): TwoButtonDialog {
        if (!text.isNullOrEmpty()) {
            topTv.text = text
            topTv.visibility = View.VISIBLE
        }
        return this
    }


    // 未显示时展示弹窗
    fun showDialog() {
        // This check keeps show from being called again on a dialog that is already visible.
        if (!isShowing) {
            show()
        }
    }

    /**
     * The dialog dismisses itself, right after the base detach handling, whenever it leaves its
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }
}
