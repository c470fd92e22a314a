package velnelio.m55lp.xizjl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import app.core.AppConfig;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.activity.PermissionPromptActivity;
import velnelio.m55lp.xizjl.bean.UserBase;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in Robolectric from its launcher activity with the backend
 * stand-in up, walks the screens the code opens and saves a PNG of the last one.
 *
 *   mvn -B -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false              (first run)
 *   mvn -B -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false -Dstart.user=true  (saved user)
 *
 * First run: the privacy dialog is agreed to, then splash and login entry follow. With
 * -Dstart.user=true a user registered on the backend is saved through the app's AccountManager
 * first, so the app goes on to the main tabs. The PNG goes to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartRun {
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start(0);
        System.setProperty("app.server", server.url());
        HostProcess.name();
        try {
            if (Boolean.getBoolean("start.user")) {
                saveUser(server);
            }
            Intent launcher = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("velnelio.m55lp.xizjl", PermissionPromptActivity.class.getName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(PermissionPromptActivity.class, launcher).setup();
            Activity screen = controller.get();
            Set<Dialog> seen = Collections.newSetFromMap(new IdentityHashMap<>());
            for (int n = 1; n <= MAX_SCREENS; n++) {
                System.out.println("screen " + n + ": " + screen.getClass().getSimpleName());
                idle(Duration.ofMillis(200));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && seen.add(dialog)) {
                    System.out.println("  dialog: " + dialog.getClass().getSimpleName());
                    View agree = dialog.findViewById(R.id.dialog_btn_agree);
                    if (agree != null) {
                        System.out.println("  tap: agree");
                        agree.performClick();
                    }
                }
                Intent next = waitForNext(screen);
                if (next == null) {
                    break;
                }
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> nextController = Robolectric.buildActivity(cls, next).setup();
                if (screen.isFinishing()) {
                    controller.pause().stop().destroy();
                }
                controller = nextController;
                screen = controller.get();
            }
            idle(Duration.ofMillis(500));
            File png = savePng(screen);
            System.out.println("last screen: " + screen.getClass().getSimpleName() + " -> " + png.getPath());
            System.out.println("backend served: " + new java.util.LinkedHashSet<>(server.served));
        } finally {
            server.stop();
        }
    }

    /** Registers a user on the backend and saves it the way the app saves a logged-in user. */
    private static void saveUser(BackendServer server) {
        Data.User u = server.data().newUser("demo", "demo user");
        String token = server.data().issueToken(u);
        Gson gson = new Gson();
        UserBase user = gson.fromJson(gson.toJson(u), UserBase.class);
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        System.out.println("saved user: uid " + u.uid);
    }

    /** The next activity the screen started, waiting up to 10 s of app time for it. */
    private static Intent waitForNext(Activity screen) {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            idle(Duration.ofMillis(200));
        }
        return null;
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static File savePng(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
