package velnelio.m55lp.xizjl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.AppGlobals;
import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginRequest;

/** The backend stand-in and logged-in users for the social jobs' tests (issue #13). */
public final class SocialSession implements AutoCloseable {

    public final BackendServer server;

    public SocialSession() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        AppGlobals.currentUser = null;
    }

    /** Registers an account through the app's login code; the new user becomes the current one. */
    public UserBase register(String account) throws Exception {
        Object[] result = new Object[1];
        LoginRequest.registerWithAccount(context(), account, "secret-" + account, null, new LoginRequest.ResultCallback() {
            @Override public void error(int code) { result[0] = code; }
            @Override public void neterror(int code, String msg) { result[0] = code; }
            @Override public void success(Object user) { result[0] = user; }
        });
        await("register " + account, () -> result[0] != null);
        if (!(result[0] instanceof UserBase)) throw new AssertionError("register failed: " + result[0]);
        return (UserBase) result[0];
    }

    /** Logs the account in again (after another user was current). */
    public UserBase login(String account) throws Exception {
        Object[] result = new Object[1];
        LoginRequest.loginWithAccount(context(), account, "secret-" + account, new LoginRequest.ResultCallback() {
            @Override public void error(int code) { result[0] = code; }
            @Override public void neterror(int code, String msg) { result[0] = code; }
            @Override public void success(Object user) { result[0] = user; }
        });
        await("login " + account, () -> result[0] != null);
        if (!(result[0] instanceof UserBase)) throw new AssertionError("login failed: " + result[0]);
        return (UserBase) result[0];
    }

    /** A request another client (e.g. the family leader's phone) sends to the stand-in; returns the body. */
    public String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for: " + what);
    }

    /** Lets time pass on the main looper (click guards, delayed posts). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Override
    public void close() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }
}
