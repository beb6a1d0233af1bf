/*
 * Permission result callback for SearchAddressActivity that turns on the AMap my-location layer
 * once every requested permission is granted. On success it sets a location style, hides the map's
 * built-in location and zoom buttons, enables my-location and installs a
 * SearchAddressLocationListener for position changes. If any permission is denied it only toasts
 * the denied list. Each step re-reads activity.aMap and throws
 * UninitializedPropertyAccessException if the map was never assigned, so the map must exist before
 * the request completes.
 */
package app.ui.listener3;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MyLocationStyle;
import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import com.permissionx.guolindev.callback.RequestCallback;

public final class SearchAddressPermissionCallback implements RequestCallback {
    /**
     * Activity that owns the aMap field this callback configures.
     */
    public final SearchAddressActivity activity;

    @Override

    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        SearchAddressActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (allGranted) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            // Update interval of 2000, which the AMap API takes in milliseconds, so the position
            // is refreshed every two seconds.
            myLocationStyle.interval(2000L);
            AMap view = this$0.aMap;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
            view.setMyLocationStyle(myLocationStyle);
            AMap view2 = this$0.aMap;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
            // The map's own location and zoom buttons are both hidden.
            view2.getUiSettings().setMyLocationButtonEnabled(false);
            AMap view3 = this$0.aMap;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
            view3.getUiSettings().setZoomControlsEnabled(false);
            AMap view4 = this$0.aMap;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
            // Turning my-location on after the style is set means the layer starts with that
            // style. It also starts the updates that feed the listener set next.
            view4.setMyLocationEnabled(true);
            AMap view5 = this$0.aMap;
            if (view5 != null) {
                // The listener is bound to the same activity. Returning here keeps the denied
                // branch from running.
                view5.setOnMyLocationChangeListener(new SearchAddressLocationListener(this$0));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
        } else {
            // Uses the list's toString. Example: one denied permission gives "These permissions
            // are denied: [name]".
            AppUtils.showToast(this$0, Intrinsics.stringPlus("These permissions are denied: ", deniedList));
        }
    }

    public SearchAddressPermissionCallback(SearchAddressActivity searchAddressActivity) {
        this.activity = searchAddressActivity;
    }
}
