package app.ui.listener3;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zenrarel.delivery.entity.AddressEntry;
import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.List;

public final class SearchAddressResultObserver implements Observer {
    public final SearchAddressActivity activity;

    public SearchAddressResultObserver(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SearchAddressActivity activity = this.activity;
        List it = (List) value;
        List<CityContentEntry> mCityList = SearchAddressActivity.cityList;
        // The list is always shown, but the map is only touched when there are results.
        activity.getAddressAdapter().setList(it);
        if (!it.isEmpty()) {
            AMap mAMap = activity.aMap;
            // Clearing first leaves a single marker for the newest search.
            mAMap.clear();
            String mLocation = ((AddressEntry) i.p.f_2.b(it)).getLocation();
            // location is "longitude,latitude"
            List location = i.y.f_2.v(mLocation, new String[]{","}, false, 0, 6);
            i.t.c.q mLastLatLng = new i.t.c.q();
            // Needs at least two comma-separated numbers. LatLng takes latitude first, so part 1
            // is passed before part 0.
            LatLng mLatLng = new LatLng(Double.parseDouble((String) location.get(1)), Double.parseDouble((String) location.get(0)));
            mLastLatLng.a = mLatLng;

            // map marker icon
            MarkerOptions mOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(
                    2131165369));
            // Draggable, so the pin can be moved by hand after it is placed.
            mOptions.draggable(true);
            mOptions.position((LatLng) mLastLatLng.a);
            AMap mAMap2 = activity.aMap;
            mAMap2.addMarker(mOptions);
            LifecycleOwner lifecycleOwner = activity;
            b.j.r4.S(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0,
                    new MoveCameraCoroutine(activity, mLastLatLng, null), 3, null);
        }
    }
}
