// Stand-in for a renamed EventBus (not served): registers and posts on the one greenrobot EventBus 2.4 default bus.
package lib.event.bus;

import de.greenrobot.event.EventBus;

/** Subscribers use EventBus 2 methods such as onEventMainThread(SomeEvent). */
public class EventPoster {
    private static final EventPoster INSTANCE = new EventPoster();

    public static EventPoster getDefault() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
