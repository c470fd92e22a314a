package lib.common.app.event;

import app.event.EventBus;

/** The in-app event bus under the name these screens use; see {@link EventBus}. */
public class ActionNotifier extends EventBus {

    private ActionNotifier() {
        super(null);
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus getDefault() {
        return EventBus.getInstance();
    }
}
