/*
 * Drives LoginRequest.loginWithAccount against a local BackendServer and checks two refusals: a
 * login route that answers code 5201 with a ban page, and a server that has been stopped. Each
 * test starts a fresh server on a free port, points ServerOverride at it through a system
 * property, and clears AppGlobals.currentUser so no earlier session can satisfy the assertions.
 * The login helper reuses LoginRequestTest.Outcome, which polls the main looper until a callback
 * arrives or ten seconds pass.
 */
package velnelio.m55lp.xizjl.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import app.AppGlobals;
import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.activity.MainPageWebActivity;

/** Login answers other than success: a banned account (5201) gets the ban page and no session; no server gives 4201. */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusalTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // start(0) lets the server take any free port, and url() then reports the address the
        // client is sent to.
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        // Cleared here so that the null checks on currentUser prove the refused login stored
        // nothing.
        AppGlobals.currentUser = null;
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    /**
     * Waits for a callback; if none comes within ten seconds the outcome returns with code and
     * user still null, so the code assertion fails instead of the test hanging.
     */
    private static LoginRequestTest.Outcome login(Activity screen, String account) throws Exception {
        LoginRequestTest.Outcome outcome = new LoginRequestTest.Outcome();
        LoginRequest.loginWithAccount(screen, account, "secret01", outcome);
        return outcome.await();
    }

    @Test
    public void bannedAccountGetsTheBanPageAndNoSession() throws Exception {
        String page = server.url() + "/mobileapp/ban/index.html";
        // Replaces the login route for this test only with error 5201 and a data object holding
        // the ban page url, a register flag of 0 and a reason, which the client is expected to
        // pass on to the ban screen.
        server.route("/oAuth/regLogin/login", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", page);
            data.put("is_register", 0);
            data.put("reason", "违规");
            return BackendServer.Reply.error(5201, "账号已被封禁", data);
        });
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        LoginRequestTest.Outcome outcome = login(screen, "banned01");
        assertEquals(Integer.valueOf(5201), outcome.code);
        assertNull(outcome.user);
        assertNull(AppGlobals.currentUser);
        // Idles the main looper before reading the started activity, in case the start is queued
        // there after the error callback.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ban = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainPageWebActivity.class.getName(), ban.getComponent().getClassName());
        assertEquals(page, ban.getStringExtra("url"));
        JSONObject data = new JSONObject(ban.getStringExtra("banUniversalData"));
        // The server's data carries no type field, so type 1 comes from the client when it builds
        // the ban data.
        assertEquals(1, data.getInt("type"));
        assertEquals("违规", data.getString("reason"));
    }

    @Test
    public void noServerReportsTheNetworkCodeAndNoSession() throws Exception {
        // With the server stopped the request cannot connect, and the client reports that through
        // its callback as code 4201.
        server.stop();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LoginRequestTest.Outcome outcome = login(screen, "anyone01");
        assertEquals(Integer.valueOf(4201), outcome.code);
        assertNull(outcome.user);
        assertNull(AppGlobals.currentUser);
        // A fresh server is started so the after method stops a running server rather than the one
        // already stopped.
        server = new BackendServer().start(0);
    }
}
