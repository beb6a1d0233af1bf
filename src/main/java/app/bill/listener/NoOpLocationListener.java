/*
 * A location-change listener that does nothing; its single shared instance lets the map report
 * location updates with no follow-up work.
 */
package app.bill.listener;

import android.location.Location;

import com.amap.api.maps.AMap;

public final class NoOpLocationListener implements AMap.OnMyLocationChangeListener {
    public static final NoOpLocationListener instance = new NoOpLocationListener();

    @Override
    public final void onMyLocationChange(Location location) {
        // Location changes are ignored
    }
}
