/*
 * Checks that the push token obtained through TPNSManager.init is stored on the backend under the
 * uid of a user who registers, once bindAccount is called. The backend runs fresh for each test
 * with ServerOverride pointing at it, and AppGlobals.currentUser is cleared before each test.
 * idleUntil alternates main-looper idling with short sleeps so that both background work and
 * main-thread callbacks can finish. After 200 tries, about 10 s, it returns without failing and
 * leaves the assertions to report the timeout.
 */
package velnelio.m55lp.xizjl.push.tpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tencent.android.tpush.XGPushConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppGlobals;
import app.net.ServerOverride;
import backend.BackendServer;
import backend.ServiceRoutes;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginRequest;

/** Push registration: the device's push token is bound to the user who logs in, on the backend. */
@RunWith(RobolectricTestRunner.class)
public class TPNSManagerTest {

    private BackendServer server;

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
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pass, so nothing is idled if it already holds; 200
        // passes of at least 50 ms cap the wait near 10 s.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void loginBindsTheRegisteredPushTokenToTheUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TPNSManager.INSTANCE.init(context);
        // The token is waited for rather than read at once; the assertion below fails if it never
        // arrives.
        idleUntil(() -> !XGPushConfig.getToken(context).isEmpty());
        String token = XGPushConfig.getToken(context);
        assertFalse(token.isEmpty());

        Object[] user = {null};
        LoginRequest.registerWithAccount(context, "pushuser1", "secret01", null, new LoginRequest.ResultCallback() {
            @Override public void error(int code) { }
            @Override public void neterror(int code, String msg) { }
            @Override public void success(Object result) { user[0] = result; }
        });
        // Only success fills the slot, so a failed registration leaves it null and the cast below
        // yields null.
        idleUntil(() -> user[0] != null);
        UserBase me = (UserBase) user[0];

        // Called only once the user exists, because the backend keys tokens by uid.
        TPNSManager.INSTANCE.bindAccount(me, context);
        // Read from the backend's own state rather than over HTTP.
        java.util.Map<Long, String> bound = ServiceRoutes.state(server).pushTokens;
        idleUntil(() -> bound.containsKey(me.getUid()));
        // The stored token must be the very one the device got at init.
        assertEquals(token, bound.get(me.getUid()));
    }
}
