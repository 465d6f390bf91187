// Stand-in for the Baidu Location SDK (vendor jar, not served): there is no positioning service here, so
// start() reports one fix whose city is the system property "baidu.location.city" (no city when unset).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String CITY_PROPERTY = "baidu.location.city";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String city = System.getProperty(CITY_PROPERTY);
            BDLocation location = new BDLocation(city == null || city.isEmpty() ? null : city);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                if (!started) {
                    return;
                }
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        // no service to bind: the context is not needed
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Kept but never read: unlike the SDK's client, no option here changes the fix reported.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Reports a fix to the listeners on the main thread, unless stop() comes first. */
    public void start() {
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
