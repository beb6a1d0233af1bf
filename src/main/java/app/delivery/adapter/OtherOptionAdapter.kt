/*
 * Shows a single-choice list of strings whose last row is an input field with otherOption as its
 * hint. convert styles each row by comparing its position with selectedPosition. For the last row
 * it swaps the text view for the input and attaches an OtherInputWatcher, which updates
 * selectedPosition and otherText as the user types.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.internal.Ref

/**
 * 选项列表，最后一项为可编辑的输入框
 */
class OtherOptionAdapter(var otherOption: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_other_option) {

    var selectedPosition = 0//默认选中position为0

    var otherText: String = ""//编辑框内容

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.titleTv, item)
        // getItemPosition looks the item up in the data, so when strings are duplicated every copy
        // resolves to the first index.
        if (getItemPosition(item) == selectedPosition) {
            holder.setTextColorRes(R.id.titleTv, R.color.white)
            holder.setTextColorRes(R.id.titleEt, R.color.white)
            holder.itemView.setBackgroundResource(R.drawable.bg_button_green_enable)
        } else {
            holder.setTextColorRes(R.id.titleTv, R.color.gray_333)
            holder.setTextColorRes(R.id.titleEt, R.color.gray_333)
            holder.itemView.setBackgroundResource(R.drawable.bg_btn_enable)
        }
        val editTextRef: Ref.ObjectRef<EditText> = Ref.ObjectRef()
        editTextRef.element = holder.getView(R.id.titleEt)
        editTextRef.element.hint = otherOption
        if (getItemPosition(item) == itemCount - 1) {
            holder.setVisible(R.id.titleTv, false)
            holder.setVisible(R.id.titleEt, true)
            //设置编辑框编辑监听
            (editTextRef.element.getTag(R.id.titleEt) as? TextWatcher)?.let { editTextRef.element.removeTextChangedListener(it) }
            val watcher = OtherInputWatcher(editTextRef, this, holder)
            editTextRef.element.setTag(R.id.titleEt, watcher)
            editTextRef.element.addTextChangedListener(watcher)
        } else {
            holder.setVisible(R.id.titleTv, true)
            holder.setVisible(R.id.titleEt, false)
        }

    }
}
