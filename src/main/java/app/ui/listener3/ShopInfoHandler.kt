/*
 * When a shop is picked, stores it on InviteActivity, shows its shop_name in tv_shop_info and
 * loads the invite QR for its shop_id, which must be non-null.
 */
package app.ui.listener3

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.ui.user.InviteActivity

class ShopInfoHandler(private val activity: InviteActivity) : Function1<ShopMenuEntry, Unit> {
    override fun invoke(shop: ShopMenuEntry) {
        activity.selectedShop = shop
        activity.findViewById<TextView>(R.id.tv_shop_info).text = activity.selectedShop?.shop_name
        activity.viewModel.loadInviteQr(activity.selectedShop!!.shop_id!!)
    }
}
