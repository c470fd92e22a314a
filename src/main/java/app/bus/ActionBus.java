package app.bus;

import app.event.EventBus;

/** The in-app event bus under the name these screens use; see {@link EventBus}. */
public class ActionBus extends EventBus {

    private ActionBus() {
        super(null);
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus getDefault() {
        return EventBus.getInstance();
    }
}
