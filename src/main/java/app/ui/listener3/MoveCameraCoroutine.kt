/*
 * Recenters the activity's map on a given point after a half-second pause.
 */
package app.ui.listener3

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.zenrarel.delivery.ui.user.SearchAddressActivity
import kotlinx.coroutines.delay

/**
 * The CameraPosition arguments are the target, zoom 18, tilt 30 and bearing 0. Cancelling the
 * calling coroutine during the delay skips the move.
 */
suspend fun SearchAddressActivity.moveCamera(newPosition: LatLng) {
    // 延迟 500ms 后再移动地图
    delay(500)

    // 设置 地图中心坐标
    aMap.moveCamera(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                newPosition,
                18f,
                30f,
                0f
            )
        )
    )
}
