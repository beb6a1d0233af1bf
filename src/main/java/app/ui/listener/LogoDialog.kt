/*
 * Builds a dialog, styled FullHeightDialog by default, showing a logo, a title and an optional top
 * notice, with a right-hand button whose listener receives the dialog. The init block inflates the
 * layout, binds every lateinit view and narrows the window. The setters return this, so they can
 * be chained right after construction and before showDialog.
 */
package app.ui.listener

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import com.zenrarel.delivery.R

class LogoDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.FullHeightDialog,
) : Dialog(context, themeResId) {

    // 标题文本控件
    lateinit var titleTv: TextView

    // 右侧按钮控件
    lateinit var rightTv: TextView

    // 品牌 Logo 控件
    lateinit var logoIMg: ImageView

    // 顶部提示控件
    lateinit var topTv: TextView

    init {
        // 构造时绑定布局并设置右侧按钮点击
        val view = View.inflate(getContext(), R.layout.dialog_logo, null)
        titleTv = view.findViewById(R.id.tv_title)
        rightTv = view.findViewById(R.id.tv_right)
        logoIMg = view.findViewById(R.id.img_logo)
        topTv = view.findViewById(R.id.tv_top)
        rightTv.setOnClickListener(DismissDialogClickListener(this))
        setContentView(view)

        window?.let { win ->
            val params = win.attributes
            // Integer arithmetic truncates, so a 1081-pixel-wide screen gives 3243 / 4 = 810
            // pixels.
            params.width = AppUtils.getScreenWidth(getContext()) * 3 / 4
            win.attributes = params
        }

    }

    // 设置 Logo 图片地址
    fun setLogoImage(url: String?): LogoDialog {
        AppUtils.loadImage(logoIMg, url)
        return this
    }

    // 设置标题文字
    fun setTitleText(text: String?): LogoDialog {
        titleTv.text = text
        return this
    }

    // 显示顶部提示文字
    fun setTopText(text: String?): LogoDialog {
        // Null or empty text leaves the view untouched, so an earlier notice stays visible.
        if (!text.isNullOrEmpty()) {
            topTv.text = text
            topTv.visibility = View.VISIBLE
        }
        return this
    }

    // 未显示时展示弹窗
    fun showDialog() {
        // This check keeps show from being called again while the dialog is already visible.
        if (!isShowing) {
            show()
        }
    }

    /**
     * The dialog dismisses itself, after the base detach handling, whenever it leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }
}
