// Stand-in for the Baidu Map SDK (vendor jar, not served): makes marker images.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    /**
     * The id is ignored and nothing is decoded, unlike the SDK, which loads the resource's image.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
