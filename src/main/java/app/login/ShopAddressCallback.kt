/*
 * Receives a three-level address pick and stores the province, city and district entries on
 * RegActivity as shopAddress, returnAddress and selectedAddress. It then shows their names back to
 * back in tv_shop_address.
 */
package app.login

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.UserAddressEntry
import com.zenrarel.delivery.ui.login.RegActivity

class ShopAddressCallback(val activity: RegActivity) :
    Function3<UserAddressEntry?, UserAddressEntry?, UserAddressEntry?, Unit> {
    override fun invoke(
        province: UserAddressEntry?,
        city: UserAddressEntry?,
        district: UserAddressEntry?
    ) {
        activity.shopAddress = province
        activity.returnAddress = city
        activity.selectedAddress = district
        // A null level is written out as the text "null"; for example, province "P", city "C" and
        // a null district display as "PCnull".
        activity.findViewById<TextView>(R.id.tv_shop_address).text =
            "${province?.name}${city?.name}${district?.name}"
    }
}
