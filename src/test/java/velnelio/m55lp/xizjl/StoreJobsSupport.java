package velnelio.m55lp.xizjl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import app.AppGlobals;
import app.core.AppConfig;
import app.net.ServerOverride;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Shared set-up of the store / recharge / sign-in / personal-centre / profile tests. */
public final class StoreJobsSupport {

    private StoreJobsSupport() {
    }

    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        return server;
    }

    public static void stopBackend(BackendServer server) {
        System.clearProperty(ServerOverride.PROPERTY);
        AppGlobals.currentUser = null;
        server.stop();
    }

    /** A user registered on the stand-in and logged in through the app's AccountManager. */
    public static Data.User login(BackendServer server, String account, long money) {
        Data.User u = server.data().newUser(account, account + "昵称");
        u.money = money;
        return login(server, u);
    }

    /** This stand-in user logged in through the app's AccountManager. */
    public static Data.User login(BackendServer server, Data.User u) {
        String token = server.data().issueToken(u);
        Gson gson = new Gson();
        UserBase user = gson.fromJson(gson.toJson(u), UserBase.class);
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        // set as MainTabActivity sets it, which hosts the personal centre in the app
        velnelio.m55lp.xizjl.application.ZalvoTiaApplication.accountManager = AccountManager.getInstance();
        return u;
    }

    /** Lays the view out at phone size, so lists create their rows. */
    public static void layout(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lets the app clock pass, e.g. beyond ClickGuard's window between two taps. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (up to 10 s); answers whether it did. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
