/*
 * Hosts an AMap MapView, passes the activity lifecycle calls through to it, and asks for location,
 * storage and phone-state permissions when the screen is created. The outcome of that request goes
 * to LocationPermissionCallback. initView and initData are empty, so all setup happens in onCreate
 * after the base class has run.
 */
package com.zenrarel.delivery.ui.bill

import android.Manifest
import android.os.Build
import android.os.Bundle
import app.bill.listener.LocationPermissionCallback
import com.permissionx.guolindev.PermissionX
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

class MapActivity : MtBaseActivity() {
    lateinit var aMap: AMap

    override fun getLayoutId() = R.layout.activity_map

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * MapView.onCreate must get the saved state before `map` is read. `aMap` is lateinit, so
     * reading it before this method runs throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mMapView = findViewById<MapView>(R.id.mMapView)
        mMapView.onCreate(savedInstanceState)
        aMap = mMapView.map
        aMap.mapType = AMap.MAP_TYPE_NORMAL

        val permissions = arrayListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )

        // PermissionX requests the whole list at once and hands the result to the callback.
        val permission = PermissionX.init(this@MapActivity).permissions(permissions)
        permission.request(LocationPermissionCallback(this@MapActivity))
    }

    /**
     * Each lifecycle method looks the MapView up again by id instead of keeping a reference to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mMapView = findViewById<MapView>(R.id.mMapView)
        mMapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val mMapView = findViewById<MapView>(R.id.mMapView)
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        val mMapView = findViewById<MapView>(R.id.mMapView)
        mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mMapView = findViewById<MapView>(R.id.mMapView)
        mMapView.onSaveInstanceState(outState)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
