package core.common.app.event;

import app.event.EventBus;

/** The in-app event bus under the name these screens use; see {@link EventBus}. */
public class EventReporter extends EventBus {

    private EventReporter() {
        super(null);
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus getDefault() {
        return EventBus.getInstance();
    }
}
