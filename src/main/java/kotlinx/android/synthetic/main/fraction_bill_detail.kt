/*
 * Finds the SmartRefreshLayout and list of fraction_bill_detail through requireView, so only while
 * the fragment has a view.
 */
package kotlinx.android.synthetic.main.fraction_bill_detail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenrarel.delivery.R

val Fragment.refresh: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh)
val Fragment.rv_content: RecyclerView get() = requireView().findViewById(R.id.rv_content)
