/*
 * Click listener that copies one trace entry's out_id to the system clipboard as plain text and
 * confirms with a short toast, using the adapter's context for both the clipboard service and the
 * toast.
 */
package app.delivery.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.zenrarel.delivery.entity.TraceItemEntry

class CopyOnClickListener(private val adapter: OrderTraceAdapter, private val item: TraceItemEntry) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val cmb = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("text", item.out_id))
        Toast.makeText(adapter.context, "复制成功", Toast.LENGTH_SHORT).show()
    }
}
