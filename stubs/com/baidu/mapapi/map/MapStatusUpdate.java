// Stand-in for the Baidu Map SDK (vendor jar, not served): a change of map centre or zoom.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
