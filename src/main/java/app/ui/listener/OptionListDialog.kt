/*
 * A list dialog that shows strings through a lazily built adapter, with left/right buttons. The
 * left button dismisses. The right button's listener gets the dialog and the `layout_fragment`
 * view. Construction inflates the layout, attaches the adapter, wires both buttons and sets the
 * window width to three quarters of the screen.
 */
package app.ui.listener

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.StringAdapter
import app.util.AppUtils
import com.zenrarel.delivery.R

/**
 * 自定义的列表选择弹出框，带确定取消按钮
 */
class OptionListDialog @JvmOverloads constructor(context: Context, styleId: Int = R.style.FullHeightDialog) :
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
     * Created on first access, which is in `init`, so callers get a populated-ready adapter as
     * soon as the dialog exists.
     */
    val adapter by lazy { StringAdapter() }

    /**
     * Treats detaching from the window as closing the dialog.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }

    /**
     * Runs after the `adapter` delegate is set up, so reading `adapter` here is valid.
     */
    init {
        val root = View.inflate(this.context, R.layout.lay_option_list_fragment, null)
        val recyclerView = root.findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.adapter = adapter
        rightTv = root.findViewById(R.id.tv_right)
        leftTv = root.findViewById(R.id.tv_left)
        dividerLine = root.findViewById(R.id.line)
        leftTv.setOnClickListener(DialogDismissClickListener2(this))
        val nestedScrollView = root.findViewById<View>(R.id.layout_fragment)
        rightTv.setOnClickListener(InputConfirmClickListener(this, nestedScrollView))
        setContentView(root)
        val window = this.window
        if (window != null) {
            val params = window.attributes
            // The multiply happens before the integer divide. A 720 px screen gives 720*3/4 = 540
            // px. If the window is null, the size stays unchanged.
            params.width = AppUtils.getScreenWidth(this.context) * 3 / 4
            window.attributes = params
        }
    }
}
