/*
 * Robolectric tests for MainPageWebActivity and the WebViewInterface it registers under "myFun".
 * The test calls the bridge's methods directly from Java, as page script would. Each test starts a
 * BackendServer and points the app at it through the ServerOverride system property, which the
 * @After method clears. openPage launches the page from a bare host activity, checks the loaded
 * URL, stores the activity in page and returns the bridge. The tests then read the intents each
 * bridge call starts, and anchorOf unpacks the room's AnchorInfo from them.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppGlobals;
import app.net.ServerOverride;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;

/** Job AG (web pages and the JS bridge): a web page opens with "myFun" registered, reads the user and the page's calls open what they name. */
@RunWith(RobolectricTestRunner.class)
public class MainPageWebBridgeTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        // The property is set before any activity is built, so the page's URL and the app's
        // requests target this server.
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void stopBackend() {
        // The property is cleared before the server stops, so no later test reaches a stopped
        // server.
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    /**
     * Set by openPage and null until it is called, so the tests can read the intents the page
     * starts.
     */
    private MainPageWebActivity page;

    private WebViewInterface openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = server.url() + "/mobileapp/mobile_liveTask";
        // The companion builds and starts the intent from the host; the shadow captures it instead
        // of launching it, and the test builds the activity from it.
        MainPageWebActivity.Companion.startActivity(host, url, "", false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MainPageWebActivity.class.getName(), intent.getComponent().getClassName());

        page = Robolectric.buildActivity(MainPageWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // getJavascriptInterface returns the object registered under that name; the cast fails if
        // a different type was registered.
        WebViewInterface bridge = (WebViewInterface) shadowOf(web).getJavascriptInterface("myFun");
        assertNotNull(bridge);
        return bridge;
    }

    @Test
    public void pageLoadsWithTheBridgeAndItsCallsReachTheApp() throws Exception {
        // Login happens before the page opens, so getUserData reports this user.
        Data.User u = StoreJobsSupport.login(server, "webuser", 0);
        WebViewInterface bridge = openPage();

        // The page reads the user the app hands it, then closes itself.
        JSONObject user = new JSONObject(bridge.getUserData());
        assertEquals("", user.optString("rid"));
        assertEquals(String.valueOf(u.uid), user.optString("uid"));
        assertEquals(AppGlobals.currentUser.getToken(), user.optString("token"));
        assertFalse(user.optString("token").isEmpty());
        assertEquals("webuser昵称", user.optString("nickname"));
        assertFalse(page.isFinishing());
        bridge.closePage();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePagesCallsOpenTheScreensTheyName() {
        WebViewInterface bridge = openPage();

        bridge.goPay(1);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(ZhiFuFastCDialog.class.getName(), pay.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so reading 1 proves the extra was set from goPay's
        // argument.
        assertEquals(1, pay.getIntExtra("isFromWeb", 0));

        // Both room calls start MBLiveRoomActivity with the rid passed in; anchorOf checks the
        // target class.
        bridge.openTaskLive(0, "10002", "活动");
        AnchorInfo anchor = anchorOf(shadowOf(page).getNextStartedActivity());
        assertEquals("10002", String.valueOf(anchor.getRid()));
        assertEquals("活动", anchor.getEnterFrom());
        bridge.openLiveAndGift(0, "10003", "7", "9");
        assertEquals("10003", String.valueOf(anchorOf(shadowOf(page).getNextStartedActivity()).getRid()));

        // Each call starts one activity, and each getNextStartedActivity pops one intent, so calls
        // and reads must stay paired in this order.
        bridge.realNameAuch(1, "");
        assertEquals(AccountIdentityActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge.webApp("https://www.livehub.example/app/index.html");
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(AdvertiseActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.livehub.example/app/index.html", web.getStringExtra("url"));
        bridge.openMarket();
        assertEquals("market://details?id=" + page.getPackageName(), shadowOf(page).getNextStartedActivity().getDataString());
    }

    private static AnchorInfo anchorOf(Intent room) {
        assertEquals(MBLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        android.os.Bundle bundle = room.getBundleExtra("bundle");
        // The bundle needs AnchorInfo's class loader before getParcelable can unmarshal the
        // Parcelable.
        bundle.setClassLoader(AnchorInfo.class.getClassLoader());
        return bundle.getParcelable("mb_anchor");
    }
}
