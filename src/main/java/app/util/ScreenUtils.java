/*
 * Reads display, window and view geometry in pixels through static helpers that keep no state, so
 * they can be called in any order. getContentHeight ties most of them together. It takes a bottom
 * edge such as getViewBottom returns and reads the real screen height, then subtracts that bottom
 * and, when a navigation bar seems present, the bar's height. Bar presence comes from
 * isNavigationBarShown, which compares the content or visible frame with the real display size, or
 * from hasNoNavigationKeys; the bar height is the real display height minus the height the display
 * reports to apps. setupWindow and dp2px are not used on that path.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;


public class ScreenUtils {

    //判断是否存在NavigationBar
    public static boolean hasNoNavigationKeys(Context context) {
        boolean hasNoNavigationKeys = false;
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when the device reports neither a permanent menu key nor a back key; either
        // key alone makes the method return false.
        if (!hasMenuKey && !hasBackKey) {
            // no hardware keys, so this device has a navigation bar
            hasNoNavigationKeys = true;
        }
        return hasNoNavigationKeys;
    }

    //判断是否显示NavigationBar
    public static boolean isNavigationBarShown(Context context, Window window) {
        boolean isNavigationBarShown = false;
        Display display = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getRealSize gives the full physical display, system bars included, which both branches
        // below compare against.
        display.getRealSize(size);
        int windowHeight = 0;
        int orientation = context.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            View decorView = window.getDecorView();
            View contentView = decorView.findViewById(android.R.id.content);
            // In landscape, windowHeight holds size.x, the real width, and is compared with the
            // content view's width. Before layout that width is 0, so this branch then reports a
            // bar.
            windowHeight = size.x;
            if (windowHeight != contentView.getWidth()) {
                isNavigationBarShown = true;
            } else {
                isNavigationBarShown = false;

            }
        } else {
            View decorView = window.getDecorView();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            windowHeight = size.y;
            // In portrait, the visible frame's bottom is compared with the real height. For
            // example, real height 2340 and frame bottom 2208 give true, and equal values give
            // false.
            if (rect.bottom != windowHeight) {
                isNavigationBarShown = true;
            }else {
                isNavigationBarShown = false;
            }
        }
        return isNavigationBarShown;
    }

    //获取屏幕高度
    public static int dp2px(Context context, float dp) {
        // Passes both arguments to ClickGuard.dpToPx and returns its result unchanged; no screen
        // height is read here.
        return ClickGuard.dpToPx(context, dp);
    }

    /** A full-screen page also uses the display cutout area (API 28+). */
    public static void setupWindow(android.app.Activity activity) {
        // A null activity or an API level below 28 (P) returns without touching the window, since
        // layoutInDisplayCutoutMode exists only from API 28.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // The changed attributes take effect only once they are written back through
        // setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics measures the whole display, status and navigation bars included.
        manager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getHeight reports the display height offered to apps, which can leave out the navigation
        // bar; its difference from the real height below is taken as the bar height.
        int height = wm.getDefaultDisplay().getHeight();
        LogUtil.d("无导航栏状态栏时窗口高度", String.valueOf(height));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int realHeight = 0;
        // getRealMetrics is reached by reflection, and any exception is printed and leaves
        // realHeight at 0.
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            realHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("有导航栏状态栏时窗口高度", String.valueOf(realHeight));
        // Example: real height 2340 and window height 2208 give 2340 - 2208 = 132. If the
        // reflective call throws, realHeight stays 0 and the result is negative.
        if (height == realHeight) {
            return 0;
        } else {
            // Only logs the status bar height; it is not part of the returned value.
            LogUtil.d("栏状态栏高度", String.valueOf(getStatusBarHeight(context)));
            return realHeight - height;
        }
    }

    //获取状态栏高度
    public static int getStatusBarHeight(final Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimen, and getDimensionPixelSize
        // then throws Resources.NotFoundException, so there is no default value.
        return resources.getDimensionPixelSize(resourceId);

    }

    public static int getContentHeight(Context context, Window window, int viewBottom) {
        int bottomHeight = 0;
        int screenHeight = getScreenHeight(context);
        // -1 or 0 means no usable bottom: fall back to a third of the screen
        if (viewBottom == -1) {
            // Example: a screen height of 2340 gives a fallback of 780.
            bottomHeight = screenHeight / 3;
        } else {
            if (0 == viewBottom) {
                bottomHeight = screenHeight / 3;
            } else {
                // Either a detected bar or a device without hardware menu and back keys counts as
                // having a bar.
                if (isNavigationBarShown(context, window) || hasNoNavigationKeys(context)) {
                    //示如果存在导航栏，且游戏的窗口距离会包括导航栏区域，所以需要减去屏幕导航栏高度
                    int navigationHeight = getNavigationBarHeight(context);
                    // A bar height of 0 or less, such as the negative result of a failed
                    // real-height lookup, is not subtracted. Example: screen 2340, viewBottom 1500
                    // and bar 132 give 2340 - 1500 - 132 = 708, and without the bar the result is
                    // 840.
                    bottomHeight = navigationHeight > 0 ? screenHeight - viewBottom - navigationHeight : screenHeight - viewBottom;
                } else {
                    bottomHeight = screenHeight - viewBottom;
                }
            }
        }

        return bottomHeight;
    }

    public static int getViewBottom(View view) {
        int bottom = 0;

        // A null view returns 0, which getContentHeight also turns into the third-of-screen
        // fallback.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // A negative on-screen top, for a view partly above the screen, counts as 0.
            bottom += location[1] > 0 ? location[1] : 0;
            int viewHeight = view.getLayoutParams().height;
            // Uses the declared layout height, not the measured one. A height of 0 returns -1, the
            // other fallback getContentHeight accepts. MATCH_PARENT (-1) or WRAP_CONTENT (-2) is
            // added as that negative number. Example: top 1200 plus height 300 gives 1500.
            if (viewHeight != 0) {
                bottom += viewHeight;
                LogUtil.d("videoVideoHeight : ", com.blankj.utilcode.util.ScreenUtils.getScreenHeight() + " , " + bottom);
            } else {
                return -1;
            }


        }
        return bottom;

    }
}
