/*
 * Sets up the activity's map once the location permission request is answered. If every permission
 * was granted, it styles and turns on the user's location dot and hides the map's own location and
 * zoom buttons. When the launching intent carries receiver coordinates, it also adds a receiver
 * marker and moves the camera there. If any permission was denied, it only shows a toast listing
 * them.
 */
package app.bill.listener;

import app.util.AppUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.MapActivity;

import java.util.List;

public final class LocationPermissionCallback implements RequestCallback {
    public final MapActivity activity;

    public LocationPermissionCallback(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        MapActivity mapActivity = this.activity;
        if (allGranted) {
            MyLocationStyle style = new MyLocationStyle();
            style.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            // Interval in milliseconds: 2000 asks for a location update every two seconds.
            style.interval(2000L);
            style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location));
            AMap aMap = mapActivity.aMap;
            aMap.setMyLocationStyle(style);
            mapActivity.aMap.getUiSettings().setMyLocationButtonEnabled(false);
            mapActivity.aMap.getUiSettings().setZoomControlsEnabled(false);
            mapActivity.aMap.setMyLocationEnabled(true);
            // This listener ignores each change, so the dot moves without extra handling here.
            mapActivity.aMap.setOnMyLocationChangeListener(NoOpLocationListener.instance);
            Bundle extras = mapActivity.getIntent().getExtras();
            if (extras != null) {
                // Missing keys fall back to empty strings, so the length check below skips the
                // marker instead of parsing null.
                String receiverLat = extras.getString("receiver_lat", "");
                String receiverLng = extras.getString("receiver_lng", "");
                // Mark the receiver's position and move the camera to it
                if (receiverLat.length() != 0 && receiverLng.length() != 0) {
                    // Double.parseDouble throws NumberFormatException if either extra is not a
                    // number.
                    LatLng position = new LatLng(Double.parseDouble(receiverLat), Double.parseDouble(receiverLng));
                    MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.bt_customer));
                    options.position(position);
                    mapActivity.aMap.addMarker(options);
                    // Zoom 14, tilt 30 degrees, bearing 0, centred on the receiver.
                    mapActivity.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 14.0F, 30.0F, 0.0F)));
                }
            }
        } else {
            AppUtils.showToast(mapActivity, "These permissions are denied: " + deniedList);
        }
    }
}
