// Stand-in for the Baidu Map SDK (vendor jar, not served): a marker overlay.
package com.baidu.mapapi.map;

public class Marker extends Overlay {
    Marker() {
    }
}
