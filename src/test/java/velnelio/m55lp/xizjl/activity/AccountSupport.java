package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.AppGlobals;
import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginRequest;

/** Shared set-up of the account screen tests: the backend stand-in and users made by the app's own register request. */
final class AccountSupport {

    private AccountSupport() {
    }

    static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        AppGlobals.currentUser = null;
        return server;
    }

    /** Stops the stand-in and ends the session, so the next test starts with nobody logged in. */
    static void stopBackend(BackendServer server) {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
        app.util.AccountManager.getInstance().clearSession();
        velnelio.m55lp.xizjl.application.ZalvoTiaApplication.privacyInitialized = false;
    }

    /** Polls the main looper until done holds (HTTP answers arrive on other threads), up to 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Registers through LoginRequest, which logs the new user in as the register screen does. */
    static UserBase register(String account, String password) throws Exception {
        final Object[] result = new Object[1];
        LoginRequest.registerWithAccount(RuntimeEnvironment.getApplication(), account, password, "123456",
                new LoginRequest.ResultCallback() {
                    @Override public void error(int code) { result[0] = code; }
                    @Override public void neterror(int code, String msg) { result[0] = msg; }
                    @Override public void success(Object user) { result[0] = user; }
                });
        await(() -> result[0] != null);
        assertNotNull(AppGlobals.currentUser);
        return (UserBase) result[0];
    }

    /** Logs in through LoginRequest: the UserBase, or the failure code. */
    static Object login(String account, String password) throws Exception {
        final Object[] result = new Object[1];
        LoginRequest.loginWithAccount(RuntimeEnvironment.getApplication(), account, password,
                new LoginRequest.ResultCallback() {
                    @Override public void error(int code) { result[0] = code; }
                    @Override public void neterror(int code, String msg) { result[0] = code; }
                    @Override public void success(Object user) { result[0] = user; }
                });
        await(() -> result[0] != null);
        return result[0];
    }

    /** Starts the activity the intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        assertNotNull("no activity was started", intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
