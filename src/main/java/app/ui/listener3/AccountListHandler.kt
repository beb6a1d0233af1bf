/*
 * Takes a fetched shop menu list, stores it in AccountAddActivity's shopMenus, then asks the
 * activity to show the shop names.
 */
package app.ui.listener3

import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.ui.user.AccountAddActivity

class AccountListHandler(private val activity: AccountAddActivity) : Function1<List<ShopMenuEntry>, Unit> {
    override fun invoke(list: List<ShopMenuEntry>) {
        activity.shopMenus = list
        activity.showShopNames(list)
    }
}
