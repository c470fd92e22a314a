package app.event;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.broadcast.BroadcastRegistry;
import app.AppGlobals;

/**
 * The app's own event bus: an event is an action name, an int result code and an optional data
 * bundle, delivered through {@link BroadcastRegistry} to the receivers registered for the action.
 * The many send/post methods are the same send under the names the screens use.
 */
public class EventBus {

    private static volatile EventBus instance;

    private final BroadcastRegistry registry;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected EventBus(Context context) {
        registry = new BroadcastRegistry(context);
    }

    /** Makes the bus for the application context (safe to call more than once). */
    public static void init() {
        init(AppGlobals.appContext);
    }

    public static void init(Context context) {
        if (instance == null && context != null) {
            synchronized (EventBus.class) {
                if (instance == null) instance = new EventBus(context);
            }
        }
    }

    public static EventBus getInstance() {
        init();
        return instance;
    }

    public static EventBus getDefault() {
        return getInstance();
    }

    public static EventBus instance() {
        return getInstance();
    }

    // ---- registry ----

    public BroadcastRegistry getBroadcastRegistry() {
        return registry;
    }

    public BroadcastRegistry getRegistry() {
        return registry;
    }

    public BroadcastRegistry broadcastRegistry() {
        return registry;
    }

    public BroadcastRegistry getReceiverManager() {
        return registry;
    }

    public BroadcastRegistry getReceiverRegistry() {
        return registry;
    }

    public BroadcastRegistry getBroadcastManager() {
        return registry;
    }

    public BroadcastRegistry getLocalBroadcastManager() {
        return registry;
    }

    public BroadcastRegistry getDataBroadcast() {
        return registry;
    }

    // ---- sending ----

    /** Sends the event; receivers get it on the main thread. */
    public void post(String action, int result, Bundle data) {
        registry.send(action, result, data);
    }

    public void post(String action, Bundle data) {
        post(action, 0, data);
    }

    public void post(String action) {
        post(action, 0, null);
    }

    /** Sends the event from the main thread (for callers on worker threads). */
    public void sendActionOnTask(String action, int result, Bundle data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(action, result, data);
        } else {
            mainHandler.post(() -> post(action, result, data));
        }
    }

    public void postAction(String action) { post(action); }
    public void postEvent(String action) { post(action); }
    public void postEvent(String action, Bundle data) { post(action, data); }
    public void postEvent(String action, int result, Bundle data) { post(action, result, data); }
    public void postEventWithBundle(String action, Bundle data) { post(action, data); }
    public void postWithArgs(String action, int result, Bundle data) { post(action, result, data); }
    public void postWithBundle(String action, Bundle data) { post(action, data); }
    public void postBundle(String action, Bundle data) { post(action, data); }
    public void postWithCode(String action, int result, Bundle data) { post(action, result, data); }
    public void postWithData(String action, Bundle data) { post(action, data); }
    public void postWithExtras(String action, Bundle data) { post(action, data); }
    public void postWithFlag(String action, int result, Bundle data) { post(action, result, data); }
    public void postWithId(String action, int result, Bundle data) { post(action, result, data); }
    public void postWithType(String action, int result, Bundle data) { post(action, result, data); }
    public void postToPage(String action, int result, Bundle data) { post(action, result, data); }
    public void dispatch(String action) { post(action); }
    public void dispatch(String action, int result, Bundle data) { post(action, result, data); }
    public void notifyAction(String action) { post(action); }
    public void send(String action) { post(action); }
    public void send(String action, Bundle data) { post(action, data); }
    public void send(String action, int result, Bundle data) { post(action, result, data); }
    public void sendWithBundle(String action, Bundle data) { post(action, data); }
    public void sendWithExtras(String action, Bundle data) { post(action, data); }
    public void sendAction(String action) { post(action); }
    public void sendAction(String action, Bundle data) { post(action, data); }
    public void sendActionWithBundle(String action, Bundle data) { post(action, data); }
    public void sendActionWithCode(String action, int result, Bundle data) { post(action, result, data); }
    public void sendActionWithData(String action, Bundle data) { post(action, data); }
    public void sendActionWithType(String action, int result, Bundle data) { post(action, result, data); }
    public void sendEvent(String action) { post(action); }
    public void sendEvent(String action, Bundle data) { post(action, data); }
    public void sendEvent(String action, int result, Bundle data) { post(action, result, data); }
    public void sendEventBundle(String action, Bundle data) { post(action, data); }
    public void sendEventWithData(String action, int result, Bundle data) { post(action, result, data); }
    public void sendMessage(String action, int result, Bundle data) { post(action, result, data); }
    public void sendBroadcast(String action, Bundle data) { post(action, data); }
    public void sendBroadcast(String action, int result, Bundle data) { post(action, result, data); }
    public void sendBroadcastWithCode(String action, int result, Bundle data) { post(action, result, data); }
    public void sendEmptyBroadcast(String action) { post(action); }
}
