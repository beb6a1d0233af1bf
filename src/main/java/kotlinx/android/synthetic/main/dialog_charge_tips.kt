/*
 * Id lookups for dialog_charge_tips on a Fragment: each read calls requireView, which throws
 * IllegalStateException when the fragment has no view, before onCreateView returns or after
 * onDestroyView.
 */
package kotlinx.android.synthetic.main.dialog_charge_tips

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenrarel.delivery.R

val Fragment.img_close: View get() = requireView().findViewById(R.id.img_close)
val Fragment.tv_cancel: TextView get() = requireView().findViewById(R.id.tv_cancel)
val Fragment.tv_ok: TextView get() = requireView().findViewById(R.id.tv_ok)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
/**
 * Six numbered titles, each a separate lookup; code filling them in a loop still pays one
 * findViewById per read.
 */
val Fragment.tv_charge_fn_title1: TextView get() = requireView().findViewById(R.id.tv_charge_fn_title1)
val Fragment.tv_charge_fn_title2: TextView get() = requireView().findViewById(R.id.tv_charge_fn_title2)
val Fragment.tv_charge_fn_title3: TextView get() = requireView().findViewById(R.id.tv_charge_fn_title3)
val Fragment.tv_charge_fn_title4: TextView get() = requireView().findViewById(R.id.tv_charge_fn_title4)
val Fragment.tv_charge_fn_title5: TextView get() = requireView().findViewById(R.id.tv_charge_fn_title5)
val Fragment.tv_charge_fn_title6: TextView get() = requireView().findViewById(R.id.tv_charge_fn_title6)
