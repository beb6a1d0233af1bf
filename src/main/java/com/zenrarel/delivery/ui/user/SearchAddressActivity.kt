/*
 * Lets the user find an address on a map by keyword, by city or by dragging a marker, and lists
 * the matches. onCreate sets up the AMap view and requests location, storage and phone-state
 * permissions. The map view's lifecycle calls are forwarded from the activity's own. Each search
 * path sets some of keyWords, city, latitude and longitude, then calls searchPlaces, whose results
 * arrive through the addressList observer. City changes arrive as EventBus CityEvent posts, so the
 * activity stays registered on the bus from onCreate to onDestroy.
 */
package com.zenrarel.delivery.ui.user

import android.os.Build
import android.os.Bundle

import app.delivery.adapter.AddressAdapter
import app.ui.listener3.AddressItemClickListener
import app.ui.listener3.CityObserver
import app.ui.listener3.CitySelectClick
import app.ui.listener3.LoadingObserver
import app.ui.listener3.SearchAddressBackClick
import app.ui.listener3.SearchAddressPermissionCallback
import app.ui.listener3.SearchAddressResultObserver
import app.ui.listener3.SearchAddressToastObserver
import app.ui.listener3.SearchEditorActionListener
import app.data.repo.UserRepository
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.ItemListCallback

import com.permissionx.guolindev.PermissionX

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.CityContentEntry
import com.zenrarel.delivery.event.CityEvent
import com.gyf.immersionbar.ImmersionBar

import java.util.Arrays

import kotlinx.android.synthetic.main.activity_search_address.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * Description 查询地址
 */

class SearchAddressActivity : MtBaseActivity(), AMap.OnMarkerDragListener {
    /**
     * Assigned in onCreate from the map view; reading it before then throws.
     */
    lateinit var aMap: AMap
    var refreshing = true
    /**
     * Sent with every search as "longitude,latitude"; both start at 0.0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    val viewModel: DeliveryShopViewModel by inject()
    var keyWords: String = ""
    var businessId: String = ""
    var city: String = ""
    val adapter by lazy { AddressAdapter() }

    override fun getLayoutId() = R.layout.activity_search_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The map view needs its onCreate call with the saved state before its map is read on the
        // next line.
        mMapView.onCreate(savedInstanceState)
        aMap = mMapView.map
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        aMap.setOnMarkerDragListener(this)
        val permissions = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
        )
        // All five permissions are requested together, and the outcome goes to the callback.
        PermissionX.init(this).permissions(*permissions)
            .request(SearchAddressPermissionCallback(this))
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).titleBar(topbar).transparentStatusBar().init()
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, SearchAddressToastObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.city.observe(this, CityObserver(this))
        viewModel.addressList.observe(this, SearchAddressResultObserver(this))
    }

    override fun initView() {
        tv_cancel.setOnClickListener(SearchAddressBackClick(this))
        tv_city.setOnClickListener(CitySelectClick(this))
        et_search.setOnEditorActionListener(SearchEditorActionListener(this))
        rv_content.adapter = adapter
        adapter.setOnItemClickListener(AddressItemClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the saved state to the map view so it can restore itself after recreation.
        mMapView.onSaveInstanceState(outState)
    }

    override fun onMarkerDragStart(marker: Marker?) {
    }

    override fun onMarkerDrag(marker: Marker?) {
    }

    fun searchPlaces() {
        val shopViewModel = viewModel
        // Turns the loading indicator on before the request; it is not turned off in this method.
        shopViewModel.loading.value = true
        val repository: UserRepository = shopViewModel.repository
        val params: MutableMap<String, Any> = LinkedHashMap()
        // For example, longitude 116.4 and latitude 39.9 give "116.4,39.9".
        params["location"] = "$longitude,$latitude"
        // With no keyword and no city, as after a marker drag with no city chosen, type 2 is sent
        // without keywords. Otherwise type 1 is sent with keywords, even an empty one when only a
        // city is set.
        if (keyWords.isEmpty() && city.isEmpty()) {
            params["type"] = 2
        } else {
            params["type"] = 1
            params["keywords"] = keyWords
        }
        // business_id and city are always sent, even as empty strings.
        params["business_id"] = businessId
        params["city"] = city
        // This request builds a plain body, while the invite request uses buildSignedBody.
        repository.applySchedulers(repository.userService.listAddresses(repository.buildBody(params)))
            ?.subscribe(ItemListCallback(shopViewModel))
    }

    override fun onMarkerDragEnd(marker: Marker?) {
        marker?.let {
            // Clearing the keywords makes the search go by the dropped position; with no city set
            // it goes out as type 2.
            keyWords = ""
            latitude = it.position.latitude
            longitude = it.position.longitude
            searchPlaces()
        }
    }

    /**
     * Delivered on the main thread, so the city label can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityEvent(event: CityEvent) {
        city = event.item.name
        tv_city.text = city
        // Searches again in the new city, keeping the current keywords and coordinates.
        searchPlaces()
    }

    companion object {
        /**
         * Held in the companion object, so all instances share it; it stays null until something
         * assigns it.
         */
        var cityList: List<CityContentEntry>? = null
    }
}
