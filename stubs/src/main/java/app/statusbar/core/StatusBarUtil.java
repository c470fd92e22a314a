// Stand-in for the status-bar utility library the app uses (not served by the registry): the
// called members only, each doing the plain window change its name says (transparent or coloured
// status bar, light or dark icons, room for the bar above a view). Several names are the same
// change, as the callers use them.
package app.statusbar.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The content draws behind a transparent status bar. */
    public static void setTransparent(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Transparent bar, and the given view (a title bar) moved below it. */
    public static void setTransparent(Activity activity, View offsetView) {
        setTransparent(activity);
        setStatusBarPadding(activity, offsetView);
    }

    public static void setColor(Activity activity, int color) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** A colour (Integer) or, for null, a transparent bar. */
    public static void setStatusBarColor(Activity activity, Integer color) {
        if (color == null) setTransparent(activity);
        else setColor(activity, color);
    }

    /** Dark icons on a light bar (light true), light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity) { setLightStatusBar(activity, true); }
    public static void setStatusBarLightMode(Activity activity) { setLightStatusBar(activity, true); }
    public static void setLightMode(Activity activity) { setLightStatusBar(activity, true); }
    public static void setDarkStatusBar(Activity activity) { setLightStatusBar(activity, false); }

    /** Adds the status bar's height above the view (padding), once. */
    public static void setStatusBarPadding(Activity activity, View view) {
        if (view == null || !PADDED.add(view)) return;
        int h = getStatusBarHeight(activity);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += h;
            view.setLayoutParams(lp);
        }
    }

    /** The views already given the bar's height (a framework id can't key a view tag). */
    private static final java.util.Set<View> PADDED = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    public static void setTitleBarPadding(Activity activity, View view) { setStatusBarPadding(activity, view); }
    public static void setTitleBar(Activity activity, View view) { setStatusBarPadding(activity, view); }
    public static void setStatusBarOffset(Activity activity, View view) { setStatusBarPadding(activity, view); }
    public static void setStatusBarOverlay(Activity activity, View view) { setTransparent(activity, view); }

    /** Transparent bar (alpha 0 to 255 of black over it) with the view moved below the bar. */
    public static void setTranslucentForView(Activity activity, int alpha, View offsetView) {
        setTransparent(activity);
        if (activity != null && alpha > 0) activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        setStatusBarPadding(activity, offsetView);
    }

    /** Aliases of setTransparent; the forms with a View also move it below the bar. */
    public static void setTransparentStatusBar(Activity activity) { setTransparent(activity); }
    public static void setTransparentStatusBar(Activity activity, View offsetView) { setTransparent(activity, offsetView); }
    public static void setTranslucentStatusBar(Activity activity) { setTransparent(activity); }
    public static void setTranslucentStatusBar(Activity activity, View offsetView) { setTransparent(activity, offsetView); }
    public static void setStatusBarTransparent(Activity activity) { setTransparent(activity); }
    public static void setStatusBarTranslucent(Activity activity) { setTransparent(activity); }
    public static void setTranslucentStatus(Activity activity) { setTransparent(activity); }
    public static void setStatusBar(Activity activity) { setTransparent(activity); }
    public static void setupStatusBar(Activity activity, View offsetView) { setTransparent(activity, offsetView); }
    public static void applyStatusBar(Activity activity) { setTransparent(activity); }
    public static void applyStatusBar(Activity activity, View offsetView) { setTransparent(activity, offsetView); }
    public static void applyDefaultStatusBar(Activity activity) { setTransparent(activity); }
    public static void prepare(Activity activity) { setTransparent(activity); }
    public static void applyStatusBarColor(Activity activity, Integer color) { setStatusBarColor(activity, color); }

    /** The activity's content below the bar. */
    public static void applyStatusBarPadding(Activity activity) {
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) setStatusBarPadding(activity, content.getChildAt(0));
    }
}
