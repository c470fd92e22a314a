/*
 * Feeds custom-scheme links with an empty target, or none, to DeepLinkHandler.handleIntent on a
 * bare Activity and checks that no activity starts. A BackendServer route records the id of each
 * report request. This lets the test show that a report link reaches the network while still
 * opening nothing.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.ServerOverride;
import backend.BackendServer;

/** Links that open the app but name no room or page: nothing opens; a report link is only called. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRulesTest {

    private BackendServer server;
    /**
     * Appended from the server route and read by the test thread, so it is a CopyOnWriteArrayList.
     */
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        // Records the id query value. The test expects exactly one call with id 77, although the
        // link names a different host.
        server.route("/ad/report", r -> {
            reports.add(r.str("id"));
            return BackendServer.Reply.ok(null);
        });
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    private static void open(Activity main, String uri) {
        DeepLinkHandler.handleIntent(main, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Test
    public void linksWithoutATargetOpenNothing() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty rid, an empty adurl and an unknown parameter are each ignored; since nothing
        // was queued, one null check covers all three.
        open(main, "zalvotia://open?rid=&enterFrom=share");
        open(main, "zalvotia://open?adurl=");
        open(main, "zalvotia://open?other=1");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void reportLinkCallsItsAddressAndOpensNothing() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        open(main, "zalvotia://open?reporturl=https://stat.liveapp.example/ad/report?id=77");
        long end = System.currentTimeMillis() + 10_000;
        // Polls up to 10 s while pumping the looper, because the report request completes
        // asynchronously.
        while (reports.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(List.of("77"), reports);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
