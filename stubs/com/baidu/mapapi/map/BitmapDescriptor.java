// Stand-in for the Baidu Map SDK (vendor jar, not served): a marker image; the stand-in map draws nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }

    public void recycle() {
    }
}
