/*
 * Shows a titled list of selectable values. One adapter is created per `initView` and shared by
 * the item-click listener and the ok listener, so confirmation works on the selection state the
 * item clicks leave in that adapter.
 */
package app.ui.listener

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ValueAdapter
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ValueEntry

/**
 * 说明:带有选择状态的kv值
 */
class ValueListFragment(
    /**
     * 标题
     */
    var title: String,
    /**
     * 内容列表
     */
    var list: List<ValueEntry>,
) : BindPresenter() {

    /**
     * 确认回调
     */
    var onConfirm: ((String) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_value_list

    override fun initView() {
        view?.findViewById<TextView>(R.id.tv_title)!!.text = title
        // A new adapter is created on each `initView` call, and it is filled from `list` at that
        // time.
        val adapter = ValueAdapter()
        view?.findViewById<RecyclerView>(R.id.rv_content)!!.adapter = adapter
        adapter.setOnItemClickListener(CompanyPositionListener(adapter))
        adapter.setList(list)
        view?.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener(DismissClickListenerZ(this))

        // The ok listener gets this same adapter instance plus the fragment.
        view?.findViewById<TextView>(R.id.tv_ok)!!.setOnClickListener(ItemSelectClickListener(adapter, this))
    }
}
