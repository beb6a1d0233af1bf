/*
 * Shows a list of goods entries with a total count and a cancel action. initView picks one of two
 * row layouts based on whether the first entry has an image. Only for the image layout does it cap
 * the RecyclerView at 3/5 of the real screen height, and then it hands the list to the adapter.
 * onStop clears the window animations of the hosting dialog.
 */
package app.ui.listener

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.GoodsAdapter2
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.GoodsEntry
import com.zenrarel.delivery.widget.MediumTextView

class GoodsDialog(var totalNum: String, var goods: List<GoodsEntry>) :
    BindPresenter() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_goods
    }

    override fun initView() {
        requireView().findViewById<MediumTextView>(R.id.tv_total_goods).text = totalNum
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(CloseClickListener(this))
        val shopcar = goods.firstOrNull()
        // Only the first entry is checked, so an empty list or a first entry without an image
        // selects the plain list layout even if later entries have images.
        val layoutId = if (shopcar != null && !shopcar.goods_img.isNullOrEmpty()) {
            R.layout.item_goods_ordercart
        } else {
            R.layout.item_goods_orderlist
        }
        val adapter = GoodsAdapter2(layoutId)
        requireView().findViewById<RecyclerView>(R.id.rv_content).run {
            if (layoutId == R.layout.item_goods_ordercart) {
                // Items with images: limit the list to 3/5 of the screen height
                val layoutParams = layoutParams
                val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val outMetrics = DisplayMetrics()
                manager.defaultDisplay.getRealMetrics(outMetrics)
                // Multiplying before dividing keeps integer precision; for example, a 2400 px real
                // height gives 2400 * 3 / 5 = 1440 px.
                layoutParams.height = outMetrics.heightPixels * 3 / 5
                this.layoutParams = layoutParams
            }
            this.adapter = adapter
        }

        adapter.setList(goods)
    }

    override fun onStop() {
        super.onStop()
        // Without a dialog there is no window to change, so the method stops here.
        val dialog: Dialog = dialog ?: return
        if (dialog.window != null) {
            // Animation resource 0 means the window gets no animation style.
            dialog.window?.setWindowAnimations(0)
        }
    }
}
