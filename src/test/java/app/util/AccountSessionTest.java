/*
 * Exercises AccountManager's session handling against a local BackendServer whose routes each test
 * may replace. Every test starts from a freshly registered account. It then waits until the IM SDK
 * reports that user as logged in, so the signature request made during login cannot race a route
 * the test installs later. Tests then call AccountManager or its static helpers and pump the main
 * looper with await until something observable changes: AppGlobals.currentUser, AppConfig, a
 * started activity or a toast. The result is then compared with the server's stored user data.
 * Teardown clears the saved session and the static kickedOut flag, which would otherwise carry
 * over between tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.AppGlobals;
import app.core.AppConfig;
import app.net.ServerOverride;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.activity.MainPageWebActivity;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginRequest;

/**
 * The session rules of AccountManager against the backend stand-in: the IM signature answer (200 logs in
 * to IM, 5201 = the account is kicked out: the ban page first, a logout the second time), the profile refresh
 * (fields copied, local token kept; 4101 hands a new token; a stale token changes nothing), a refused logout and
 * the saved session across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {

    private BackendServer server;
    /**
     * The user returned by registration; its uid keys the server's users map and the IM login
     * check.
     */
    private UserBase me;

    /**
     * Polls for up to 10 s, pumping the main looper every 50 ms. On timeout it returns without
     * failing, so callers assert the condition afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more pass runs any callbacks posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits a moment for an answer that should change nothing. */
    private static void settle() throws InterruptedException {
        // Waits a fixed 1.5 s. It is used when the expected outcome is that nothing changes, so
        // there is no condition to wait for.
        long end = System.currentTimeMillis() + 1_500;
        await(() -> System.currentTimeMillis() > end);
    }

    @Before
    public void loggedIn() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        // kickedOut is static. Resetting it makes the first 5201 in a test behave as a first one
        // rather than as a repeat.
        AccountManager.kickedOut = false;
        // Logs the IM SDK out, so the wait below sees this test's login and not a previous user's.
        V2TIMManager.getInstance().logout(null);
        final Object[] result = new Object[1];
        // The nanoTime suffix, taken modulo 100000, gives each run a different account name such
        // as sess42137.
        LoginRequest.registerWithAccount(RuntimeEnvironment.getApplication(), "sess" + System.nanoTime() % 100000,
                "secret01", null, new LoginRequest.ResultCallback() {
                    @Override public void error(int code) { result[0] = code; }
                    @Override public void neterror(int code, String msg) { result[0] = code; }
                    @Override public void success(Object user) { result[0] = user; }
                });
        // result holds the user on success or an Integer code on failure; a failed registration
        // makes the cast below throw.
        await(() -> result[0] != null);
        me = (UserBase) result[0];
        assertNotNull(AppGlobals.currentUser);
        // login() asked for the IM signature; its answer is in before a test scripts another.
        await(() -> String.valueOf(me.getUid()).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @After
    public void stop() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
        AccountManager.getInstance().clearSession();
        AccountManager.kickedOut = false;
    }

    @Test
    public void theSavedSessionComesBackAfterARestartAndAClearedOneDoesNot() {
        String token = AppGlobals.currentUser.getToken();
        // release() followed by getInstance() rebuilds the manager. With currentUser cleared
        // first, the user can only come back from saved storage.
        AccountManager.getInstance().release();
        AppGlobals.currentUser = null;
        AccountManager.getInstance();
        assertEquals(me.getUid(), AppGlobals.currentUser.getUid());
        assertEquals(token, AppGlobals.currentUser.getToken());
        assertTrue(AccountManager.getInstance().isAutoLogin());

        // After clearSession the same rebuild finds nothing saved, so there is no user and no
        // auto-login.
        AccountManager.getInstance().clearSession();
        AccountManager.getInstance().release();
        AccountManager.getInstance();
        assertNull(AppGlobals.currentUser);
        assertFalse(AccountManager.getInstance().isAutoLogin());
    }

    @Test
    public void loginSignsInToImAndAnAppIdOfZeroKeepsTheConfiguredOne() throws Exception {
        // login() fetched the signature; the stand-in answers appid 0.
        assertEquals(String.valueOf(me.getUid()), V2TIMManager.getInstance().getLoginUser());

        // Presets a known id. The server's default answer carries appid 0, and the assertion shows
        // that 0 leaves the configured value alone.
        AppConfig.getInstance().setImRemoteAppId(1400777);
        AccountManager.fetchUserSig(null, String.valueOf(me.getUid()), true);
        // There is no change to wait for, so settle gives the answer time to arrive.
        settle();
        assertEquals(1400777, AppConfig.getInstance().getImRemoteAppId());

        // A nonzero appid in the answer, 1400888, replaces the configured 1400777.
        server.route("/tcmsg/tim/getUserSig", r -> BackendServer.Reply.ok(Map.of("imUserSig", "sig2", "appid", 1400888)));
        AccountManager.fetchUserSig(null, String.valueOf(me.getUid()), true);
        await(() -> AppConfig.getInstance().getImRemoteAppId() == 1400888);
        assertEquals(1400888, AppConfig.getInstance().getImRemoteAppId());
    }

    @Test
    public void kickedOutOpensTheBanPageFirstAndLogsOutTheSecondTime() throws Exception {
        String page = server.url() + "/mobileapp/ban/index.html";
        // Answers 5201 with a ban page address every time, so the two calls below differ only by
        // the kickedOut state the first one leaves.
        server.route("/tcmsg/tim/getUserSig", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", page);
            data.put("is_register", 1);
            return BackendServer.Reply.error(5201, "账号已被封禁", data);
        });
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        AccountManager.fetchUserSig(screen, String.valueOf(me.getUid()), false);
        Intent[] ban = new Intent[1];
        // The assignment inside the lambda keeps the intent the poll found, since
        // getNextStartedActivity removes it from the queue.
        await(() -> (ban[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertNotNull(ban[0]);
        assertEquals(MainPageWebActivity.class.getName(), ban[0].getComponent().getClassName());
        assertEquals(page, ban[0].getStringExtra("url"));
        // banUniversalData arrives as a JSON string; the test expects its type field to be 3 here.
        assertEquals(3, new JSONObject(ban[0].getStringExtra("banUniversalData")).getInt("type"));
        assertTrue(AccountManager.kickedOut);
        assertNotNull("the first 5201 keeps the session", AppGlobals.currentUser);

        AccountManager.fetchUserSig(screen, String.valueOf(me.getUid()), false);
        // The second 5201, with kickedOut already true, ends the session both locally and on the
        // server.
        await(() -> AppGlobals.currentUser == null);
        assertNull(AppGlobals.currentUser);
        assertNull("the logout reached the server", server.data().users.get(me.getUid()).token);
    }

    @Test
    public void profileRefreshCopiesServerFieldsAndKeepsTheLocalTokenAndAvatar() throws Exception {
        String token = AppGlobals.currentUser.getToken();
        // Before the refresh, money and nickname change on the server, and the avatar changes only
        // locally.
        AppGlobals.currentUser.setAvatarUrl120("local.png");
        server.data().users.get(me.getUid()).money = 777;
        server.data().users.get(me.getUid()).nickname = "新名字";

        AccountManager.getInstance().fetchUserInfo();
        // Money is the sign that the refresh landed; the other fields are checked once it has.
        await(() -> AppGlobals.currentUser.getMoney() == 777);
        assertEquals(777, AppGlobals.currentUser.getMoney());
        assertEquals("新名字", AppGlobals.currentUser.getNickname());
        assertEquals(token, AppGlobals.currentUser.getToken());
        assertEquals("an empty avatar from the server keeps the local one", "local.png",
                AppGlobals.currentUser.getAvatarUrl120());
    }

    @Test
    public void refreshAnswered4101TakesTheNewTokenOnlyAndAStaleTokenChangesNothing() throws Exception {
        server.data().users.get(me.getUid()).money = 555;
        // Keeps the original handler so it can be put back after the scripted 4101 answer.
        BackendServer.Route own = server.routeFor("/user/getuserinfo");
        server.route("/user/getuserinfo", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", "fresh-token");
            data.put("money", 555);
            // The 4101 data carries a new token and money 555, but the test expects only the token
            // to be taken.
            return BackendServer.Reply.error(4101, "token 需要刷新", data);
        });
        AccountManager.getInstance().fetchUserInfo();
        await(() -> "fresh-token".equals(AppGlobals.currentUser.getToken()));
        assertEquals("fresh-token", AppGlobals.currentUser.getToken());
        // Money stays at the starting amount, not the 555 from either the 4101 data or the stored
        // user.
        assertEquals(Data.START_MONEY, AppGlobals.currentUser.getMoney());

        // "fresh-token" is unknown to the stand-in's own route: it answers 401 and nothing is copied.
        server.route("/user/getuserinfo", own);
        AccountManager.getInstance().fetchUserInfo();
        // Nothing should change, so settle waits a fixed time before the checks.
        settle();
        assertEquals(Data.START_MONEY, AppGlobals.currentUser.getMoney());
        assertNotNull(AppGlobals.currentUser);
    }

    @Test
    public void aRefusedLogoutShowsTheServersMessageAndKeepsTheSession() throws Exception {
        // Refuses the logout with code 4300 and a message, which the app shows as a toast.
        server.route("/auth/loginout", r -> BackendServer.Reply.error(4300, "直播中不能退出"));
        AccountManager.logout();
        await(() -> "直播中不能退出".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("直播中不能退出", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull(AppGlobals.currentUser);
        // The server-side token is still set, so the session survived on both sides.
        assertNotNull(server.data().users.get(me.getUid()).token);
    }
}
