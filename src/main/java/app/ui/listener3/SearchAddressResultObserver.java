/*
 * Shows address search results. The list always replaces the adapter's contents. When the list is
 * non-empty, the map is cleared and a draggable marker is placed at the first result's location. A
 * coroutine in the activity's lifecycle scope then moves the camera there through moveCamera.
 */
package app.ui.listener3;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.AddressEntry;
import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchAddressResultObserver implements Observer {
    public final SearchAddressActivity activity;

    public SearchAddressResultObserver(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SearchAddressActivity activity = this.activity;
        List it = (List) value;
        activity.getAdapter().setList(it);
        // An empty list leaves the previous markers and camera in place; a null list throws at
        // isEmpty.
        if (!it.isEmpty()) {
            AMap mAMap = activity.aMap;
            mAMap.clear();
            String mLocation = ((AddressEntry) CollectionsKt.first(it)).getLocation();
            // location is "longitude,latitude"
            List location = StringsKt.split(mLocation, new String[]{","}, false, 0);
            // LatLng takes latitude first, so the second part goes first. For example,
            // "116.4,39.9" gives latitude 39.9 and longitude 116.4. A value with no comma fails on
            // get(1).
            LatLng mLatLng = new LatLng(Double.parseDouble((String) location.get(1)), Double.parseDouble((String) location.get(0)));

            // map marker icon
            MarkerOptions mOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_location_marker));
            mOptions.draggable(true);
            mOptions.position(mLatLng);
            AMap mAMap2 = activity.aMap;
            mAMap2.addMarker(mOptions);
            LifecycleOwner lifecycleOwner = activity;
            // The camera move runs in the lifecycle scope, so it is cancelled if the activity is
            // destroyed before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> MoveCameraCoroutineKt.moveCamera(activity, mLatLng, continuation));
        }
    }
}
