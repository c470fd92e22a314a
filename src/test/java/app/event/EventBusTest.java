/*
 * Registers a receiver for one action through the bus's registry. It then posts that action and an
 * unrelated one, and checks that only the matching post arrives, carrying its action, result code
 * and extra. After the receiver is unregistered, the same action is posted again and nothing more
 * arrives.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.broadcast.BroadcastRegistry;

/** The in-app bus delivers an event (action, code, data) only to receivers registered for it. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void registeredReceiverGetsItsActionOnly() {
        EventBus.init(RuntimeEnvironment.getApplication());
        List<String> got = new ArrayList<>();
        BroadcastRegistry registry = EventBus.getInstance().getBroadcastRegistry();
        BroadcastReceiver receiver = registry.createReceiver((action, result, extras) ->
                got.add(action + ":" + result + ":" + (extras == null ? null : extras.getString("k"))));
        IntentFilter filter = new IntentFilter("action_refresh");
        registry.register(receiver, filter);

        Bundle data = new Bundle();
        data.putString("k", "v");
        EventBus.getInstance().post("action_refresh", 1048581, data);
        // Posted with no code or data, to an action no receiver listens for.
        EventBus.getInstance().post("action_other");
        // Idling the main looper runs the queued deliveries before the assertions read the list.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        assertEquals("action_refresh:1048581:v", got.get(0));

        registry.unregister(receiver);
        EventBus.getInstance().post("action_refresh");
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at the single earlier delivery, so the unregistered receiver got
        // nothing.
        assertTrue(got.size() == 1);
    }
}
