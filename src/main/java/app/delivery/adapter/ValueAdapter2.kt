/*
 * Shows a single-choice list of value entries whose last row is an input field bound to that
 * entry's value. selectedPosition starts at -1, so no row is highlighted until one is chosen. Rows
 * show their value, except an entry titled 不设置, which shows its title. The row at selectedPosition
 * gets the white-on-green style. The last row gets a ValueTextWatcher that writes typed text into
 * the entry and moves the selection there.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.ValueEntry
import kotlin.jvm.internal.Ref

/**
 * 单选adapter 添加选中状态 编辑模式中输入监听 item position数据使用getItemPosition 获取
 */
class ValueAdapter2(var otherOption: String) : BaseQuickAdapter<ValueEntry, BaseViewHolder>(R.layout.item_value) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ValueEntry) {
        if (item.title == "不设置") {
            holder.setText(R.id.titleTv, item.title)
        } else {
            holder.setText(R.id.titleTv, item.value)
        }
        val titleEt = holder.getView<EditText>(R.id.titleEt)
        (titleEt.getTag(R.id.titleEt) as? TextWatcher)?.let { titleEt.removeTextChangedListener(it) }
        holder.setText(R.id.titleEt, item.value)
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
            val watcher = ValueTextWatcher(editTextRef, this, item, holder)
            editTextRef.element.addTextChangedListener(watcher)
            editTextRef.element.setTag(R.id.titleEt, watcher)
        } else {
            holder.setVisible(R.id.titleTv, true)
            holder.setVisible(R.id.titleEt, false)
        }
    }
}
