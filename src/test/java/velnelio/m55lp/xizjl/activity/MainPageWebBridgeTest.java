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
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;

/** Job AG (web pages and the JS bridge): a web page opens with "myFun" registered and the page's calls reach the app. */
@RunWith(RobolectricTestRunner.class)
public class MainPageWebBridgeTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    @Test
    public void pageLoadsWithTheBridgeAndItsCallsReachTheApp() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = server.url() + "/mobileapp/mobile_liveTask";
        MainPageWebActivity.Companion.startActivity(host, url, "", false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MainPageWebActivity.class.getName(), intent.getComponent().getClassName());

        MainPageWebActivity page = Robolectric.buildActivity(MainPageWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewInterface bridge = (WebViewInterface) shadowOf(web).getJavascriptInterface("myFun");
        assertNotNull(bridge);

        // The page reads the user the app hands it, then closes itself.
        JSONObject user = new JSONObject(bridge.getUserData());
        assertEquals("", user.optString("rid"));
        assertFalse(page.isFinishing());
        bridge.closePage();
        assertTrue(page.isFinishing());
    }
}
