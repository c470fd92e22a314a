/*
 * Launches TransparentPushRoutingActivity with a push payload in the XGPushManager custom-content
 * extra, as a tapped notification would. It then checks which activity, if any, the tap starts.
 * Each test runs against its own BackendServer, and ServerOverride's system property names that
 * server's URL. started polls the main looper and Robolectric's record of started activities until
 * one appears or time runs out, so null means nothing opened in that window. Teardown turns teen
 * mode off, clears the property, stops the server and clears the session so that no state carries
 * into the next test.
 */
package velnelio.m55lp.xizjl.push.tpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.broadcast.BroadcastRegistry;
import app.core.AppConfig;
import app.event.EventBus;
import app.net.ServerOverride;
import app.util.AccountManager;
import backend.BackendServer;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.activity.TransparentPushRoutingActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.fragment.tencentim.TencentSystemFragment;
import velnelio.m55lp.xizjl.login.LoginRequest;

/** What a tapped notification may do: nothing in teen mode or for a room that is not known, an event while the anchor is live, the system notices or a profile by its click type. */
@RunWith(RobolectricTestRunner.class)
public class PushTapRulesTest {

    /**
     * A page push, with click_type 2 and a URL and title; both tests that use it expect the tap to
     * open nothing.
     */
    private static final String PAGE_PUSH = "{\"click_type\":2,\"url\":\"https://m.liveapp.example/act/index.html\",\"url_title\":\"活动\"}";

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        // Set before any tap so the app's requests go to this server; cleared again in
        // stopBackend.
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void stopBackend() {
        // Reset first so that a test failing while teen mode is on does not leave it on for the
        // next test.
        AppConfig.getInstance().setChildrenMode(false);
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
        // The profile test registers and logs in a user, so the session is cleared here too.
        AccountManager.getInstance().clearSession();
    }

    /**
     * setup() runs the activity through create and resume, so the routing acts on the extra at
     * once; the controller is not kept.
     */
    private static void tap(String payload) {
        Robolectric.buildActivity(TransparentPushRoutingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransparentPushRoutingActivity.class)
                        .putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, payload)).setup();
    }

    /** The next activity started within the given time, or null. */
    private static Intent started(long millis) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The deadline is checked after each pass, so at least one idle and one look happen even
        // for a wait of 0.
        long end = System.currentTimeMillis() + millis;
        do {
            // Runs tasks queued on the main thread so that routing which waits on a callback gets
            // to start its activity.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // reported only once.
            Intent next = app.getNextStartedActivity();
            if (next != null) return next;
            // The sleep gives background threads time to finish between idles.
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    @Test
    public void teenModeIgnoresTheTapAndALiveAnchorGetsAnEventInstead() throws Exception {
        // With teen mode on, the same page push must start nothing within one second.
        AppConfig.getInstance().setChildrenMode(true);
        tap(PAGE_PUSH);
        assertNull(started(1000));
        // Switched off before the live-anchor half, so only the live check can account for the
        // second tap opening nothing.
        AppConfig.getInstance().setChildrenMode(false);

        EventBus.init(RuntimeEnvironment.getApplication());
        List<String> got = new ArrayList<>();
        BroadcastRegistry registry = EventBus.getInstance().getBroadcastRegistry();
        // The receiver only records each action it gets; the assertion below compares that list.
        BroadcastReceiver receiver = registry.createReceiver((action, result, extras) -> got.add(action));
        registry.register(receiver, new IntentFilter("action_push_open_message"));
        // the anchor's live screen is open
        ZalvoTiaApplication.getInstance().activityStack.add("MBPlayLiveRoomActivity");
        try {
            tap(PAGE_PUSH);
            assertNull(started(1000));
            // Exactly one event with that action and no started activity show that the tap became
            // a message instead of a page.
            assertEquals(List.of("action_push_open_message"), got);
        } finally {
            // Removed in finally so a failed assertion does not leave the app looking live for
            // later tests.
            ZalvoTiaApplication.getInstance().activityStack.remove("MBPlayLiveRoomActivity");
            registry.unregister(receiver);
        }
    }

    @Test
    public void roomPushNamingNoKnownRoomOpensNothing() throws Exception {
        // Room 999999 is one the backend does not know, so nothing may open; the 3 s wait leaves
        // time for any room lookup to answer.
        tap("{\"click_type\":1,\"id\":\"999999\",\"rids\":[{\"rid\":\"999999\",\"room_type\":0}]}");
        assertNull(started(3000));
    }

    @Test
    public void systemNoticePushOpensTheNoticesAndProfilePushTheProfile() throws Exception {
        tap("{\"click_type\":6}");
        Intent notices = started(5000);
        assertNotNull(notices);
        assertEquals(SubPageActivity.class.getName(), notices.getComponent().getClassName());
        // SubPageActivity gets the fragment class to show as a serializable extra under
        // CLASSFRAMENT; here it must be the system notices fragment.
        assertEquals(TencentSystemFragment.class, notices.getSerializableExtra(SubPageActivity.CLASSFRAMENT));

        final Object[] user = new Object[1];
        LoginRequest.registerWithAccount(RuntimeEnvironment.getApplication(), "pushee01", "secret01", null,
                new LoginRequest.ResultCallback() {
                    @Override public void error(int code) { user[0] = code; }
                    @Override public void neterror(int code, String msg) { user[0] = code; }
                    @Override public void success(Object result) { user[0] = result; }
                });
        // Polls for up to 10 s, idling the main looper on each pass, until the registration sets
        // the global current user.
        long end = System.currentTimeMillis() + 10_000;
        while (AppGlobals.currentUser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(AppGlobals.currentUser);
        // Drains anything the login started, allowing 300 ms for each, so the next started()
        // returns what the profile push opens.
        while (started(300) != null) { } // what the login itself opened, if anything

        // The anchor of the first live room gives a uid the backend knows.
        long anchor = server.data().liveRooms().get(0).uid;
        // The uid goes into the JSON as a string.
        tap("{\"click_type\":7,\"uid\":\"" + anchor + "\"}");
        Intent profile = started(5000);
        assertNotNull(profile);
        assertEquals(PersonalInforActivity.class.getName(), profile.getComponent().getClassName());
        // The uid must arrive as a long extra equal to the anchor's; -1 would mean the extra is
        // missing.
        assertEquals(anchor, profile.getLongExtra("uid", -1));
        // The profile must open on index 1; -1 would mean the extra is missing.
        assertEquals(1, profile.getIntExtra("default_index", -1));
        assertTrue(AppGlobals.currentUser != null);
    }
}
