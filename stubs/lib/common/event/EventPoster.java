// Stand-in for a renamed EventBus poster (not served): posts on the one greenrobot EventBus 2.4 default bus.
package lib.common.event;

import de.greenrobot.event.EventBus;

public class EventPoster {
    private static final EventPoster INSTANCE = new EventPoster();

    public static EventPoster getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
