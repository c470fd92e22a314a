package app.live.base.broadcast;

import app.event.EventBus;

/** The in-app event bus under the name these screens use; see {@link EventBus}. */
public class LiveBroadcast extends EventBus {

    private LiveBroadcast() {
        super(null);
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus getDefault() {
        return EventBus.getInstance();
    }
}
