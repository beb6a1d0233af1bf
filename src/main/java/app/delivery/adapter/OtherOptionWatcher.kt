/*
 * Watches the free-input field on TipsAdapter's last row and makes that row the selected one when
 * the user types into the focused field.
 */
package app.delivery.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.TipsValueEntry
import kotlin.jvm.internal.Ref

class OtherOptionWatcher(
    val editText: Ref.ObjectRef<EditText>,
    val adapter: TipsAdapter, val entry: TipsValueEntry,
    val holder: BaseViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Acts only while the field has focus. It redraws the previously selected row, moves
        // selectedPosition to the last index, stores the text in entry.value and styles this row
        // as selected in place. Example: with 4 items and selectedPosition 1, row 1 is refreshed
        // and selectedPosition becomes 3.
        if (editText.element.isFocused) {
            if (adapter.selectedPosition != adapter.itemCount - 1) {
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            adapter.selectedPosition = adapter.itemCount - 1;
            entry.value = s.toString()
            holder.setTextColorRes(R.id.name, R.color.white);
            holder.setTextColorRes(R.id.et_value, R.color.white)
            holder.itemView.setBackgroundResource(R.drawable.shape_orange6)
        }
    }
}
