package velnelio.m55lp.xizjl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.AppGlobals;
import app.core.AppConfig;
import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginRequest;

/** The backend stand-in and logged-in users for the social jobs' tests. */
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
        return signedIn((UserBase) result[0]);
    }

    /** One account signs in at a time, as on a phone: the next sign-in waits for this one's IM login. */
    private static UserBase signedIn(UserBase user) throws InterruptedException {
        await("IM login " + user.getUid(), () -> String.valueOf(user.getUid()).equals(V2TIMManager.getInstance().getLoginUser()));
        return user;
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
        return signedIn((UserBase) result[0]);
    }

    /** A request another client (e.g. the family leader's phone) sends to the stand-in; returns the body. */
    public String call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** As the first launch's privacy dialog's agree button does: the flag, then the SDKs started after it. */
    public static void agreePrivacy() {
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        lib.live.core.manager.sdk.DeferredInitManager.getInstance().init();
    }

    /** What another user's phone sends through the IM relay: a text message from one user id to another. */
    public void message(String from, String to, String text) throws Exception {
        call("/im/send?from=" + from + "&to=" + to + "&text=" + URLEncoder.encode(text, "UTF-8"));
    }

    /** The IM conversation with a peer (or a notice sender such as "500000") as the IM SDK has it now. */
    public static V2TIMConversation conversation(String peer) {
        V2TIMConversation[] found = new V2TIMConversation[1];
        V2TIMManager.getConversationManager().getConversation("c2c_" + peer, new V2TIMValueCallback<V2TIMConversation>() {
            @Override public void onSuccess(V2TIMConversation c) { found[0] = c; }
            @Override public void onError(int code, String desc) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    /** The first view of a type in a view tree (depth first), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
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
