/*
 * Stores a picked shop as HandleActivity's selectedShop and shows that shop's shop_name in the
 * shop-name label.
 */
package app.bill.listener

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.ui.bill.HandleActivity

class ShopNameHandler(val activity: HandleActivity) :
    (ShopMenuEntry) -> Unit {
    override fun invoke(t: ShopMenuEntry) {
        activity.selectedShop = t
        // Reads the value back through the activity property, so the label shows what selectedShop
        // holds after the assignment.
        activity.findViewById<TextView>(R.id.tv_shop_name).text = activity.selectedShop?.shop_name
    }
}
