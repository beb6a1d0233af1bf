/*
 * A text-input dialog fragment. The field is prefilled from `text`, and cancel and ok are wired to
 * listener classes that receive the fragment, so those listeners can reach `onConfirm`.
 */
package app.ui.listener

import android.widget.EditText
import android.widget.TextView
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R

class InputDialogFragment : BindPresenter {
    /**
     * ok回调
     */
    var onConfirm: ((String) -> Unit)? = null

    /**
     * 输入框文字
     */
    var text: String

    /**
     * With no argument the field starts empty; the other constructor supplies initial text.
     */
    constructor() {
        this.text = ""
    }

    constructor(text: String) {
        this.text = text
    }

    override fun getLayoutId() = R.layout.fragment_input_dlg

    override fun initView() {
        // `text` is only copied into the field here; this class never writes edits back to `text`.
        view?.findViewById<EditText>(R.id.et_input)!!.setText(text)

        view?.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener(RemarkCloseClickListener(this))
        view?.findViewById<TextView>(R.id.tv_ok)!!.setOnClickListener(RemarkInputClickListener(this))
    }

    companion object {
        /**
         * 默认值
         */
        const val DEFAULT_VALUE = 0
    }
}
