// Stand-in for the AMap SDK's CameraUpdateFactory: the camera moves the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(target, zoom, current == null ? 0f : current.tilt, current == null ? 0f : current.bearing);
            }
        };
    }

    /** Centres on the bounds; the zoom is the largest whole level at which the span still fits a 1000-pixel view less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                LatLng center = bounds.getCenter();
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                float zoom = 19f;
                double pixels = Math.max(1000 - 2 * padding, 100);
                // at zoom z one degree is 256 * 2^z / 360 pixels
                while (zoom > 3f && span * 256 * Math.pow(2, zoom) / 360 > pixels) {
                    zoom -= 1f;
                }
                return new CameraPosition(center, zoom, 0f, 0f);
            }
        };
    }
}
