// Stand-in for the Baidu Map SDK (vendor jar, not served): an overlay on the map.
package com.baidu.mapapi.map;

public class Overlay {
    Overlay() {
    }
}
