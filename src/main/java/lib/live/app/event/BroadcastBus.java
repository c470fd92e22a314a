package lib.live.app.event;

import app.event.EventBus;

/** The in-app event bus under the name these screens use; see {@link EventBus}. */
public class BroadcastBus extends EventBus {

    private BroadcastBus() {
        super(null);
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus getDefault() {
        return EventBus.getInstance();
    }
}
