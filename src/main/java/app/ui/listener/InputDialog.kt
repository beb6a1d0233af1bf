/*
 * Simple text prompt: the edit box is pre-filled with initialText, cancel just closes, and OK
 * hands the current text, possibly empty, to onInputConfirmed before dismissing.
 */
package app.ui.listener

import android.widget.EditText
import android.widget.TextView
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R

/**
 * 通用输入对话框
 * - 输入框初始内容从外部传入
 */
class InputDialog(private val initialText: String = "") : BindPresenter() {

    /** 点击“确定”后回调，返回编辑框内容 */
    var onInputConfirmed: ((String) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_input_edit

    override fun initView() {
        requireView().findViewById<EditText>(R.id.et_input).setText(initialText)

        // 取消
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }

        // 确定
        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val input = requireView().findViewById<EditText>(R.id.et_input).text.toString()
            // Callers receive the raw text without any checks, so they must validate it
            // themselves, as the tip dialogs do.
            onInputConfirmed?.invoke(input)
            dismiss()
        }
    }
}
