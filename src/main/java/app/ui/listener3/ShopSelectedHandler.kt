/*
 * On shop selection, shows the shop in DeliveryManagerActivity, sets the view model's loading to
 * true, then starts loadBindings.
 */
package app.ui.listener3

import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.ui.user.DeliveryManagerActivity

class ShopSelectedHandler(private val activity: DeliveryManagerActivity) : Function1<ShopMenuEntry, Unit> {
    override fun invoke(shop: ShopMenuEntry) {
        activity.showShop(shop)
        activity.viewModel.loading.value=true
        activity.loadBindings()
    }
}
