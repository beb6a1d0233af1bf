/*
 * Applies a city result to the address search screen. It stores the result's city list in the
 * activity's companion, shows the current city name in tv_city, and then reruns the place search
 * so results follow that city.
 */
package app.ui.listener3;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.CityEntry;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

public final class CityObserver implements Observer {
    public final SearchAddressActivity activity;

    public CityObserver(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchAddressActivity activity = this.activity;
        CityEntry cityEntry = (CityEntry) obj;
        SearchAddressActivity.Companion.setCityList(cityEntry.getCitys());
        ((TextView) activity.findViewById(R.id.tv_city)).setText(cityEntry.getCurname());
        activity.searchPlaces();
    }

}
