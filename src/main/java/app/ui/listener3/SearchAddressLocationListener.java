/*
 * Reacts to map location updates on the address search screen. Every update stores the device
 * coordinates on the screen. Cities are loaded only while the refreshing flag is set and latitude
 * is positive. In that case it clears the flag and the keywords, applies business_id and an
 * optional location extra, and asks the repository's listCities for the coordinates. Clearing the
 * flag first keeps later updates from repeating the request until the screen sets the flag again.
 * Each update is also logged.
 */
package app.ui.listener3;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.CityCallback;
import app.delivery.viewmodel.DeliveryShopViewModel;

import com.amap.api.maps.AMap;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class SearchAddressLocationListener implements AMap.OnMyLocationChangeListener {
    public final SearchAddressActivity activity;

    public SearchAddressLocationListener(SearchAddressActivity searchAddressActivity) {
        this.activity = searchAddressActivity;
    }

    @Override // com.amap.api.maps.AMap.OnMyLocationChangeListener
    public final void onMyLocationChange(Location location) {
        SearchAddressActivity activity = this.activity;
        activity.setLatitude(location.getLatitude());
        activity.setLongitude(location.getLongitude());
        // A latitude of 0.0 or below never triggers a request, whatever the refreshing flag says.
        if (activity.getRefreshing() && activity.getLatitude() > 0.0) {
            activity.setRefreshing(false);
            activity.setKeyWords("");
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                String string = extras.getString("location", "");
                String businessId = extras.getString("business_id", "");
                // business_id falls back to an empty string when the extra is absent.
                activity.setBusinessId(businessId);
                // A passed "longitude,latitude" pair overrides the device position
                if (string != null && string.length() != 0) {
                    try {
                        // The extra is parsed as longitude then latitude. For example,
                        // "116.4,39.9" sets longitude 116.4 and latitude 39.9.
                        List<String> list = StringsKt.split(string, new String[]{","}, false, 0);
                        activity.setLongitude(Double.parseDouble(list.get(0)));
                        activity.setLatitude(Double.parseDouble(list.get(1)));
                    } catch (Exception e) {
                        // Keep the device position when the passed location is malformed
                    }
                }
            }
            DeliveryShopViewModel viewModel = activity.getViewModel();
            // The coordinates are read after the override, so a passed location takes precedence
            // over the device fix.
            double latitude = activity.getLatitude();
            double longitude = activity.getLongitude();
            viewModel.getLoading().setValue(Boolean.TRUE);
            UserRepository repository = viewModel.repository;
            Map<String, Object> map = new LinkedHashMap<>();
            // Sent with longitude first, for example "116.4,39.9", the same order in which the
            // location extra is parsed.
            map.put("location", longitude + "," + latitude);
            io.reactivex.Single observable = repository.applySchedulers(repository.getUserService().listCities(repository.buildBody(map)));
            if (observable != null) {
                observable.subscribe(new CityCallback(viewModel));
            }
        }
        // Logged on every update, whether or not a request was made, using the raw device
        // coordinates rather than any passed override.
        Log.e("dev_tester",
                new StringBuilder("===latitude=").append(location.getLatitude()).append(" longitude")
                .append(location.getLongitude()).append(' ').append(location.getExtras()).toString());
    }
}
