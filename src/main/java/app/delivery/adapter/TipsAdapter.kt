/*
 * Shows TipsValueEntry tip options; the last row replaces its name with an editable field that
 * uses otherOption as its hint. selectedPosition starts at -1, meaning no selection, and decides
 * which row gets the selected style. OtherOptionWatcher moves it to the last row when the user
 * types there. The watcher is stored as a tag on the field so each bind can detach it before
 * rewriting the text.
 */
package app.delivery.adapter

import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.TipsValueEntry
import kotlin.jvm.internal.Ref

class TipsAdapter(var otherOption: String) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_tips) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        val entry = item as TipsValueEntry
        // Detaching the old watcher first stops the setText calls below from firing it and keeps
        // watchers from piling up on a recycled field.
        holder.getView<EditText>(R.id.et_value).let { et -> (et.getTag(R.id.et_value) as? TextWatcher)?.let { et.removeTextChangedListener(it) } }
        holder.setText(R.id.name, entry.name);
        holder.setText(R.id.et_value, entry.value);

        if (getItemPosition(entry) == selectedPosition) {
            holder.setTextColorRes(R.id.name, R.color.white);
            holder.setTextColorRes(R.id.et_value, R.color.white)
            holder.itemView.setBackgroundResource(R.drawable.shape_orange6)
        } else {
            holder.setTextColorRes(R.id.name, R.color.orange);
            holder.setTextColorRes(R.id.et_value, R.color.orange)
            holder.itemView.setBackgroundResource(R.drawable.shape_orange3circle)
        }
        // The field is wrapped in a Ref holder because OtherOptionWatcher reads it through that
        // holder.
        val editText = Ref.ObjectRef<EditText>()
        editText.element = holder.getView<EditText>(R.id.et_value)
        editText.element.setHint(otherOption)

        // The last item is the free-input option
        if (getItemPosition(entry) == itemCount - 1) {
            holder.setVisible(R.id.name, false)
            holder.setVisible(R.id.et_value, true)
            val watcher = OtherOptionWatcher(
                adapter = this,
                entry = entry,
                holder = holder,
                editText = editText
            )
            editText.element.addTextChangedListener(watcher)
            editText.element.setTag(R.id.et_value, watcher)
        } else {
            holder.setVisible(R.id.name, true)
            holder.setVisible(R.id.et_value, false)
        }
    }
}
