/*
 * Starts a local backend and points the app at it through a system property, then drives
 * TransparentPushRoutingActivity with two tapped-notification payloads: a click_type 2 payload
 * naming a web page and a click_type 1 payload naming a live room. The helper tapped builds the
 * launching intent, and nextStarted runs queued main-looper work until the app records a started
 * activity. Each case checks which screen the router starts and what that screen does with the
 * payload. The backend must be up before any screen is built, because the page URL is expected to
 * be loaded from server.url().
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.net.ServerOverride;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;

/** Job AI (push and its routing): a tapped notification's payload opens the page or the room it names. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        // Set before any activity is built, since the web page's address is later expected to be
        // moved onto this server.
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void stopBackend() {
        // System properties last for the whole JVM, so the override is cleared here; otherwise
        // later tests would still point at a stopped server.
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    /**
     * Builds what a tapped notification delivers: the router as target and the raw JSON payload
     * under the push library's custom-content key, with no other extras.
     */
    private static Intent tapped(String payload) {
        return new Intent(RuntimeEnvironment.getApplication(), TransparentPushRoutingActivity.class)
                .putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, payload);
    }

    /**
     * Up to 200 rounds, each running queued main-looper work, taking the application's next
     * started intent and sleeping 50 ms, so background HTTP answers get about 10 seconds; on
     * timeout it returns null, which the callers turn into an assertNotNull failure. Reading from
     * the application shadow catches starts made by the router even though it has already
     * finished.
     */
    private static Intent nextStarted() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = app.getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void pagePushOpensTheWebPageAndRoomPushOpensTheNamedRoom() throws Exception {
        String page = "https://m.liveapp.example/mobileapp/honorMedal/index.html";
        // With click_type 2 the payload carries url and url_title; the router must finish at once
        // and start AdvertiseActivity with the same url in its "url" extra.
        TransparentPushRoutingActivity router = Robolectric.buildActivity(TransparentPushRoutingActivity.class,
                tapped("{\"click_type\":2,\"url\":\"" + page + "\",\"url_title\":\"活动\"}")).setup().get();
        assertTrue(router.isFinishing());
        Intent web = nextStarted();
        assertNotNull(web);
        assertEquals(AdvertiseActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        AdvertiseActivity pageScreen = Robolectric.buildActivity(AdvertiseActivity.class, web).setup().get();
        WebView view = pageScreen.findViewById(R.id.advertise_detail_content);
        // Only the path of the payload's page is kept: the WebView loads server.url() +
        // "/mobileapp/honorMedal/index.html", so the page's own host is replaced by the configured
        // server.
        assertEquals(server.url() + "/mobileapp/honorMedal/index.html", shadowOf(view).getLastLoadedUrl());
        ((WebViewInterface) shadowOf(view).getJavascriptInterface("myFun")).closePage();
        // closePage is called through the JavaScript interface registered as "myFun"; idling the
        // looper runs the close it posts, after which the page screen must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pageScreen.isFinishing());

        // The backend's second live room; its rid goes into the click_type 1 payload both as id
        // and inside the rids array together with its room_type.
        Data.Room room = server.data().liveRooms().get(1);
        Robolectric.buildActivity(TransparentPushRoutingActivity.class,
                tapped("{\"click_type\":1,\"id\":\"" + room.rid + "\",\"rids\":[{\"rid\":\"" + room.rid
                        + "\",\"room_type\":" + room.roomType + "}]}")).setup();
        Intent roomIntent = nextStarted();
        assertNotNull(roomIntent);
        // The room arrives as an AnchorInfo parcelable inside the "bundle" extra; the class loader
        // is set first so getParcelable can find the app's class while unparcelling.
        Bundle bundle = roomIntent.getBundleExtra("bundle");
        bundle.setClassLoader(AnchorInfo.class.getClassLoader());
        AnchorInfo anchor = bundle.getParcelable("mb_anchor");
        // Both sides go through String.valueOf, so the check holds whether rid is kept as a number
        // or as text on each side.
        assertEquals(String.valueOf(room.rid), String.valueOf(anchor.getRid()));
    }
}
