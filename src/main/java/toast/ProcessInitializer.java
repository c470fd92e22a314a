package toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The app-wide toast: set up once with the application, then shows messages from any thread at
 * the position last set (bottom by default). A new message replaces the one on screen.
 */
public final class ProcessInitializer {

    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int gravity = Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    private ProcessInitializer() {
    }

    public static void initApplication(Application app) {
        application = app;
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static void setToastPosition(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void setToastGravity(int g) {
        setToastPosition(g, 0, 0);
    }

    public static void showMessage(CharSequence message) {
        if (application == null || TextUtils.isEmpty(message)) return;
        Runnable show = () -> {
            if (current != null) current.cancel();
            current = Toast.makeText(application, message, Toast.LENGTH_SHORT);
            current.setGravity(gravity, xOffset, yOffset);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else MAIN.post(show);
    }
}
