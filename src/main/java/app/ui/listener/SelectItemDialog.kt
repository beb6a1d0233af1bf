/*
 * Dialog that shows a title and a list of SelectEntry items, letting the user pick one or several
 * of them depending on singleSelect. Item clicks go to a listener that holds the adapter. The OK
 * button's listener receives both the dialog and the adapter. The picked entries are handed back
 * through onSelected.
 */
package app.ui.listener

import app.delivery.adapter.SelectAdapter
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.SelectEntry
import kotlinx.android.synthetic.main.dialog_item_select.*

class SelectItemDialog(
    private val title: String,
    private val items: List<SelectEntry>,
    private val singleSelect: Boolean
) : BindPresenter() {
    override fun getLayoutId() = R.layout.dialog_item_select

    override fun initView() {
        tv_title.text = this.title
        // singleSelect decides whether the adapter allows one selected item or several.
        val adapter = SelectAdapter(singleSelect)
        rv_content.adapter = adapter
        adapter.setOnItemClickListener(AdapterRefreshListener(adapter))
        adapter.setList(items)

        tv_cancel.setOnClickListener(CloseSelectorClickListener(this))
        tv_ok.setOnClickListener(SubmitSelectionClickListener(this,adapter))
    }

    // The JVM name avoids a clash with the setter of the onSelected property. It returns the
    // dialog so calls can be chained.
    @JvmName("setOnSelectedChained") fun setOnSelected(listener: (selected: List<SelectEntry>) -> Unit): SelectItemDialog {
        onSelected = listener
        return this
    }

    var onSelected: ((selected: List<SelectEntry>) -> Unit)? = null
}
