package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The receiving side of the in-app event bus ({@link app.event.EventBus}): wraps listeners into
 * receivers and registers them for actions with the app's LocalBroadcastManager. A receiver hands
 * every matching event to its listener as (action, result code, data bundle).
 */
public class BroadcastRegistry {

    /** Extras of a bus intent: the result code and the data bundle. */
    public static final String EXTRA_RESULT = "event_result";
    public static final String EXTRA_DATA = "event_data";

    /** Gets the bus events a receiver was registered for. */
    public interface BroadcastListener {
        void onReceive(String action, int result, Bundle extras);
    }

    private final LocalBroadcastManager manager;
    private final Map<BroadcastListener, BroadcastReceiver> receivers = new WeakHashMap<>();

    public BroadcastRegistry(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public LocalBroadcastManager getManager() {
        return manager;
    }

    /** A receiver that hands bus events to the listener; register it with a filter. */
    public BroadcastReceiver createReceiver(final BroadcastListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (listener == null || intent == null) return;
                listener.onReceive(intent.getAction(), intent.getIntExtra(EXTRA_RESULT, 0),
                        intent.getBundleExtra(EXTRA_DATA));
            }
        };
        if (listener != null) receivers.put(listener, receiver);
        return receiver;
    }

    public BroadcastReceiver register(BroadcastListener listener) {
        return createReceiver(listener);
    }

    public BroadcastReceiver registerListener(BroadcastListener listener) {
        return createReceiver(listener);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver != null && filter != null) manager.registerReceiver(receiver, filter);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        register(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        if (receiver == null) return;
        manager.unregisterReceiver(receiver);
        receivers.values().remove(receiver);
    }

    /** Unregisters the receiver made for this listener. */
    public void unregister(BroadcastListener listener) {
        BroadcastReceiver receiver = listener == null ? null : receivers.remove(listener);
        if (receiver != null) manager.unregisterReceiver(receiver);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }

    /** Sends one bus event to the receivers registered for its action. */
    public void send(String action, int result, Bundle data) {
        if (action == null) return;
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_RESULT, result);
        if (data != null) intent.putExtra(EXTRA_DATA, data);
        manager.sendBroadcast(intent);
    }
}
