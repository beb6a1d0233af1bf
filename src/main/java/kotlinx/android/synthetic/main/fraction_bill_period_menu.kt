/*
 * Finds the menu list and ViewPager in the fragment's view through requireView, which throws when
 * no view exists.
 */
package kotlinx.android.synthetic.main.fraction_bill_period_menu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenrarel.delivery.R

val Fragment.rv_menu: RecyclerView get() = requireView().findViewById(R.id.rv_menu)
val Fragment.viewpager: ViewPager get() = requireView().findViewById(R.id.viewpager)
