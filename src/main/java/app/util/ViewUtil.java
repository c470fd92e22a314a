package app.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View visibility shortcuts and the "which activity is on top" check. The top activity is
 * followed through activity lifecycle callbacks, registered by {@link #init(Application)} (or
 * the first time a check gets a context).
 */
public class ViewUtil {

    private static String topActivity;
    private static Application registered;

    /** Follows the resumed activity of the app. */
    public static synchronized void init(Application application) {
        if (registered == application || application == null) return;
        registered = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { topActivity = a.getClass().getName(); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { topActivity = a.getClass().getName(); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (a.getClass().getName().equals(topActivity)) topActivity = null;
            }
        });
    }

    private static void ensureRegistered(Context context) {
        if (context == null) return;
        if (context instanceof Activity && !((Activity) context).isFinishing() && topActivity == null) {
            topActivity = context.getClass().getName();
        }
        if (context.getApplicationContext() instanceof Application) {
            init((Application) context.getApplicationContext());
        }
    }

    /** True when the resumed activity of the app is the named class. */
    public static boolean isTopActivity(Context context, String className) {
        ensureRegistered(context);
        return className != null && className.equals(topActivity);
    }

    public static boolean isActivityOnTop(Context context, String className) {
        return isTopActivity(context, className);
    }

    /** True when an activity shown as a dialog (class name ending in "Dialog") is on top. */
    public static boolean isPopupShowing(Context context) {
        ensureRegistered(context);
        return topActivity != null && topActivity.endsWith("Dialog");
    }

    // ---- visibility ----

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void invisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) return;
        for (View v : views) {
            if (v != null && v.getVisibility() != visibility) v.setVisibility(visibility);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isShown(View view) {
        return view != null && view.isShown();
    }

    /** Clears an unread badge: no text, hidden. */
    public static void reset(TextView view) {
        if (view == null) return;
        view.setText("");
        view.setVisibility(View.GONE);
    }

    /** Folds the view to zero height (keeping its size for {@link #setDefault}). */
    public static void collapse(View view) {
        if (view == null || view.getLayoutParams() == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height != 0) view.setTag(velnelio.m55lp.xizjl.R.id.view_default_height, lp.height);
        lp.height = 0;
        view.setLayoutParams(lp);
    }

    /** Gives a collapsed view back its size. */
    public static void setDefault(View view) {
        if (view == null || view.getLayoutParams() == null) return;
        Object old = view.getTag(velnelio.m55lp.xizjl.R.id.view_default_height);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = old instanceof Integer ? (Integer) old : ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }

    /** The view's top-left corner on screen: [x, y]. */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        if (view != null) view.getLocationOnScreen(location);
        return location;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The app's main button look: rounded, filled. */
    public static void applyButtonStyle(View button) {
        if (button == null) return;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF567B);
        bg.setCornerRadius(ClickGuard.dpToPx(button.getContext(), 22f));
        button.setBackground(bg);
    }

    public static Dialog createProgressDialog(Context context, String message, boolean cancelable) {
        return RoomNavigator.createProgressDialog(context, message, cancelable);
    }
}
