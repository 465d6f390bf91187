// Stand-in for the Baidu Location SDK (vendor jar, not served): a location fix.
package com.baidu.location;

public class BDLocation {
    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    /** The fix's city, or null when the fix has no address. */
    public String getCity() {
        return city;
    }
}
