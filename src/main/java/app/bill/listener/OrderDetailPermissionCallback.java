/*
 * Handles the result of a PermissionX request made from OrderDetailActivity. When every permission
 * is granted, it sets up the activity's AMap for location. It applies a LOCATION_TYPE_LOCATE style
 * with a custom icon, hides the location button and zoom controls, and attaches a location-change
 * listener. Otherwise it shows the denied list in a toast. aMap must be set before this runs, or
 * each access throws UninitializedPropertyAccessException.
 */
package app.bill.listener;

import app.util.AppUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailPermissionCallback implements RequestCallback {
    public final OrderDetailActivity activity;

    public OrderDetailPermissionCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        OrderDetailActivity orderDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
        // Only the all-granted case configures the map. A partial grant falls through to the
        // toast.
        if (allGranted) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            // The interval is in milliseconds, so 2000L means every 2 seconds.
            myLocationStyle.interval(2000L);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location));
            AMap aMap = orderDetailActivity.aMap;
            if (aMap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
            aMap.setMyLocationStyle(myLocationStyle);
            AMap aMap2 = orderDetailActivity.aMap;
            if (aMap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
            aMap2.getUiSettings().setMyLocationButtonEnabled(false);
            AMap aMap3 = orderDetailActivity.aMap;
            if (aMap3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
            aMap3.getUiSettings().setZoomControlsEnabled(false);
            AMap aMap4 = orderDetailActivity.aMap;
            if (aMap4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
            aMap4.setMyLocationEnabled(false);
            AMap aMap5 = orderDetailActivity.aMap;
            if (aMap5 != null) {
                // The listener is the static MyLocationLogger.instance field, not a new object.
                aMap5.setOnMyLocationChangeListener(MyLocationLogger.instance);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("aMap");
                throw null;
            }
        }
        // stringPlus appends the list's string form, so a list holding one permission name shows
        // as "These permissions are denied: [name]". A null list shows as "null".
        AppUtils.showToast(orderDetailActivity, Intrinsics.stringPlus("These permissions are denied: ", deniedList));
    }
}
