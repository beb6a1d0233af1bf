/*
 * Id lookups for the dialog_delivery_method layout, read from the fragment's view through
 * requireView; that call throws IllegalStateException while no view exists, so these work only
 * between onCreateView and onDestroyView. Nothing is cached: each read searches the view tree
 * again.
 */
package kotlinx.android.synthetic.main.dialog_delivery_method

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.delivery.R

val Fragment.img_close: View get() = requireView().findViewById(R.id.img_close)
val Fragment.img_other: ImageView get() = requireView().findViewById(R.id.img_other)
val Fragment.img_self: ImageView get() = requireView().findViewById(R.id.img_self)
val Fragment.layout_note: View get() = requireView().findViewById(R.id.layout_note)
val Fragment.layout_other: View get() = requireView().findViewById(R.id.layout_other)
val Fragment.layout_pick: View get() = requireView().findViewById(R.id.layout_pick)
val Fragment.layout_tips: View get() = requireView().findViewById(R.id.layout_tips)
/**
 * rv_content and rv_content_zs are separate lists with separate ids; rv_content also exists with
 * the same type in dialog_item_select and the bill fragments, so import one package per file.
 */
val Fragment.rv_content: RecyclerView get() = requireView().findViewById(R.id.rv_content)
val Fragment.rv_content_zs: RecyclerView get() = requireView().findViewById(R.id.rv_content_zs)
val Fragment.tv_bottom_des: TextView get() = requireView().findViewById(R.id.tv_bottom_des)
val Fragment.tv_desc: TextView get() = requireView().findViewById(R.id.tv_desc)
val Fragment.tv_free_tips: TextView get() = requireView().findViewById(R.id.tv_free_tips)
val Fragment.tv_ok: TextView get() = requireView().findViewById(R.id.tv_ok)
val Fragment.tv_sub_title: TextView get() = requireView().findViewById(R.id.tv_sub_title)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
val Fragment.tv_total_money: TextView get() = requireView().findViewById(R.id.tv_total_money)
