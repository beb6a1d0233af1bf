/*
 * Fragment id lookups for dialog_item_select through requireView, usable only while the fragment's
 * view exists.
 */
package kotlinx.android.synthetic.main.dialog_item_select

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.delivery.R

val Fragment.rv_content: RecyclerView get() = requireView().findViewById(R.id.rv_content)
val Fragment.tv_cancel: View get() = requireView().findViewById(R.id.tv_cancel)
/**
 * Here tv_ok is a plain View, while dialog_charge_tips types it as TextView.
 */
val Fragment.tv_ok: View get() = requireView().findViewById(R.id.tv_ok)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
