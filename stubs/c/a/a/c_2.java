// Stand-in for an obfuscated EventBus (not served): a() is the default instance, d(Object) posts on the
// one greenrobot EventBus 2.4 default bus.
package c.a.a;

import de.greenrobot.event.EventBus;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void d(Object event) {
        EventBus.getDefault().post(event);
    }
}
