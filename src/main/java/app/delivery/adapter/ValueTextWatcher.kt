/*
 * Text watcher for ValueAdapter2's last row. When the focused field changes, it makes that row the
 * selected one and writes the text into its ValueEntry. It then restyles the row through the held
 * view holder without rebinding it.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.ValueEntry
import kotlin.jvm.internal.Ref

class ValueTextWatcher(
    private val editTextRef: Ref.ObjectRef<EditText>,
    private val adapter: ValueAdapter2,
    private val entry: ValueEntry,
    private val holder: BaseViewHolder
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun afterTextChanged(s: Editable?) {
        // Text changes made while the field has no focus are ignored, so they neither move the
        // selection nor overwrite the entry's value.
        if (!editTextRef.element.isFocused) {
            return
        }
        if (adapter.selectedPosition != adapter.itemCount - 1) {
            // The previously selected row is redrawn unselected; the last row is restyled directly
            // below.
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
        adapter.selectedPosition = adapter.itemCount - 1
        entry.value = s.toString()
        holder.setTextColorRes(R.id.titleTv, R.color.white)
        holder.setTextColorRes(R.id.titleEt, R.color.white)
        holder.itemView.setBackgroundResource(R.drawable.bg_button_green_enable)


    }
}
