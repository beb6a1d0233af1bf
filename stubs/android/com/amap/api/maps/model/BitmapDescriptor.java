// Stand-in for the AMap SDK's BitmapDescriptor: the image of a marker, by drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable resource this descriptor was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
