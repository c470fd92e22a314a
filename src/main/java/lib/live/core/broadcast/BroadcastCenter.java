package lib.live.core.broadcast;

import app.event.EventBus;

/** The in-app event bus under the name these screens use; see {@link EventBus}. */
public class BroadcastCenter extends EventBus {

    private BroadcastCenter() {
        super(null);
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus getDefault() {
        return EventBus.getInstance();
    }
}
