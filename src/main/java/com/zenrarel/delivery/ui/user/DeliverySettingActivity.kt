/*
 * Shows a list of DeliverySelectContent passed in the intent extra "list" and saves the choice
 * through DeliverySelectSaveListener on the OK button. initView must call assignPosition before
 * setList, because that call fills selectedContents from the extras. The view model's
 * errorMessage, loading and setting LiveData drive the toast, loading and finish observers.
 */
package com.zenrarel.delivery.ui.user

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.NestedListAdapter
import app.delivery.viewmodel.DeliveryShopViewModel
import app.ui.listener3.DeliverySelectSaveListener
import app.ui.listener3.DeliverySettingFinishObserver
import app.ui.listener3.DeliverySettingLoadingObserver
import app.ui.listener3.DeliverySettingToastObserver
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.DeliverySelectContent
import app.util.AppUtils
import org.koin.android.ext.android.inject

class DeliverySettingActivity : MtBaseActivity() {

    val viewModel: DeliveryShopViewModel by inject()

    /**
     * Null when the intent has no extras or no "list" entry; the adapter is then given null.
     */
    private var selectedContents: MutableList<DeliverySelectContent>? = null

    val adapter: NestedListAdapter by lazy { NestedListAdapter() }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_delivery_select_setting
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, DeliverySettingToastObserver(this))
        viewModel.loading.observe(this, DeliverySettingLoadingObserver(this))
        viewModel.setting.observe(this, DeliverySettingFinishObserver(this))
    }

    override fun initView() {
        assignPosition()
        findViewById<AppCompatButton>(R.id.tv_ok).setOnClickListener(DeliverySelectSaveListener(this))
        findViewById<RecyclerView>(R.id.rv_bind).adapter = adapter
        adapter.setList(selectedContents)
    }

    private fun assignPosition() {
        // With no extras, the whole block is skipped and the tip and content layout keep the
        // visibility and style set in the layout file.
        intent.extras?.let {
            selectedContents = it.getParcelableArrayList("list")
            // A single-entry list shows the tip and gets a gray rounded background. Its top margin
            // becomes AppUtils.dp2px(10).
            findViewById<TextView>(R.id.tv_delivery_one_tips).visibility = if (selectedContents?.size == 1) View.VISIBLE else View.GONE
            if (selectedContents?.size == 1) {
                findViewById<LinearLayout>(R.id.layout_content)
                    .setBackgroundResource(R.drawable.delivery_radius_gray_f5_16)
                // The cast assumes the parent is a LinearLayout. Setting the params back
                // afterwards makes the view lay out again with the new margin.
                val lp = findViewById<LinearLayout>(R.id.layout_content)
                    .layoutParams as LinearLayout.LayoutParams
                lp.topMargin = AppUtils.dp2px(10)
                findViewById<LinearLayout>(R.id.layout_content).layoutParams = lp
            }
        }
    }
}
