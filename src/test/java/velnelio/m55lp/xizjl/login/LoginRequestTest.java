/*
 * Calls LoginRequest's register and login methods with the application context against a local
 * BackendServer and reads each answer through Outcome, a callback that records what it is given.
 * Setup points ServerOverride at the fresh server and clears AppGlobals.currentUser; teardown
 * clears the property, stops the server and clears the AccountManager session so the next test
 * starts logged out. Outcome is package-visible and also serves the other login tests, which wait
 * on it the same way.
 */
package velnelio.m55lp.xizjl.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppGlobals;
import app.net.ServerOverride;
import app.util.AccountManager;
import backend.BackendServer;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job B (login and register): LoginRequest against the backend stand-in, as the login screens call it. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private BackendServer server;

    /** What one LoginRequest callback received. */
    static class Outcome implements LoginRequest.ResultCallback {
        /**
         * Set only by success; stays null after error or neterror.
         */
        Object user;
        /**
         * Boxed so that null means no error callback yet; error and neterror both fill it.
         */
        Integer code;
        String message;

        @Override public void error(int code) { this.code = code; }
        @Override public void neterror(int code, String msg) { this.code = code; message = msg; }
        @Override public void success(Object result) { user = result; }

        /**
         * Polls every 5 ms, idling the main looper each time so callbacks posted to the main
         * thread can run, until user or code is set or ten seconds pass; it returns this either
         * way, so a timeout shows up as null fields in the caller's assertion.
         */
        Outcome await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (user == null && code == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            return this;
        }
    }

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        AppGlobals.currentUser = null;
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
        // A successful login leaves a session behind, which would otherwise carry into the next
        // test.
        AccountManager.getInstance().clearSession();
    }

    @Test
    public void registerThenLoginMakesTheUserCurrent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Outcome registered = new Outcome();
        // null goes where LoginScreenTest passes a phone code; an account name registers here
        // without one.
        LoginRequest.registerWithAccount(context, "tester01", "secret01", null, registered);
        assertTrue(registered.await().user instanceof UserBase);

        Outcome wrong = new Outcome();
        LoginRequest.loginWithAccount(context, "tester01", "not-it", wrong);
        // 4100 is the backend's answer to a wrong password, and the failed attempt must leave user
        // null.
        assertEquals(Integer.valueOf(4100), wrong.await().code);
        assertNull(wrong.user);

        Outcome right = new Outcome();
        LoginRequest.loginWithAccount(context, "tester01", "secret01", right);
        UserBase user = (UserBase) right.await().user;
        assertNotNull(user);
        // The same uid as at registration shows login found the registered account; the
        // currentUser check shows login also made it the session.
        assertEquals(((UserBase) registered.user).getUid(), user.getUid());
        assertEquals(user.getUid(), AppGlobals.currentUser.getUid());
    }

    @Test
    public void registeringATakenAccountIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Outcome first = new Outcome();
        LoginRequest.registerWithAccount(context, "tester02", "secret02", null, first);
        assertTrue(first.await().user instanceof UserBase);
        Outcome again = new Outcome();
        LoginRequest.registerWithAccount(context, "tester02", "other", null, again);
        // A second registration of the same account name, even with a different password, is
        // refused with 4101.
        assertEquals(Integer.valueOf(4101), again.await().code);
    }
}
