/*
 * Shared location listener that only logs. On each map location update it writes the latitude,
 * longitude and location extras to the error log under the tag tester.
 */
package app.bill.listener;

import android.location.Location;
import android.util.Log;

import com.amap.api.maps.AMap;

public final class MyLocationLogger implements AMap.OnMyLocationChangeListener {
    public static final MyLocationLogger instance = new MyLocationLogger();

    @Override
    public final void onMyLocationChange(Location location) {
        Log.e("tester", new StringBuilder().append("===latitude=").append(location.getLatitude())
                .append(" longitude").append(location.getLongitude()).append(' ')
                .append(location.getExtras()).toString());
    }
}
