package velnelio.m55lp.xizjl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.AppGlobals;
import app.core.AppConfig;
import app.net.ServerOverride;
import app.util.AccountManager;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Test support for the hall jobs: the backend stand-in on a free port and a user logged in through AccountManager. */
public final class HallBackend {
    public final BackendServer server;
    public Data.User me;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public HallBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    /** Registers a user on the stand-in and saves it the way the app saves a logged-in user. */
    public HallBackend login() {
        me = server.data().newUser("hall" + System.nanoTime() % 100000, "hall user");
        String token = server.data().issueToken(me);
        Gson gson = new Gson();
        UserBase user = gson.fromJson(gson.toJson(me), UserBase.class);
        // as the privacy dialog's agree button does: the flag, then the deferred SDK start
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        lib.live.core.manager.sdk.DeferredInitManager.getInstance().init();
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        return this;
    }

    /** Creates, starts and resumes the screen; stop() destroys it again. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(0, controller);
        return controller.get();
    }

    public void stop() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        idle(100);
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
        AppGlobals.currentUser = null;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the next click pass the app's ClickGuard (a click within 500 ms of the last one is refused). */
    public static void clickGuardOpen() {
        app.util.ClickGuard.isFastClick();
        idle(600);
    }

    /** Runs the main looper until the condition holds (up to 10 s); returns whether it did. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        return condition.getAsBoolean();
    }
}
