/*
 * Text watcher for the editable last row of OtherOptionAdapter. When the user types into the
 * focused field, it moves the adapter's selection to the last row and stores the text in
 * otherText. It also paints that row in the selected style directly through its holder.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.internal.Ref

class OtherInputWatcher(private val editTextRef: Ref.ObjectRef<EditText>, private val adapter: OtherOptionAdapter, private val holder: BaseViewHolder) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun afterTextChanged(s: Editable?) {
        // Changes made while the field has no focus are ignored, so they never move the selection.
        if (!editTextRef.element.isFocused) {
            return
        }
        if (adapter.selectedPosition != adapter.itemCount - 1) {
            // The previously selected row is redrawn unselected; the last row is restyled below
            // instead of being rebound.
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
        adapter.selectedPosition = adapter.itemCount - 1
        adapter.otherText = s.toString()
        holder.setTextColorRes(R.id.titleTv, R.color.white)
        holder.setTextColorRes(R.id.titleEt, R.color.white)
        holder.itemView.setBackgroundResource(R.drawable.bg_button_green_enable)
    }
}
