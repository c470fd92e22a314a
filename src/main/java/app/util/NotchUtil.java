/*
 * Detects screen notches and pushes views below the status bar. hasNotch combines a
 * package-manager feature check, a fullscreen-flag check, a reflective system-property read,
 * reflective calls into vendor classes and a window-insets check. The *Context variants repeat the
 * vendor checks with any Context and no window. Every reflective probe turns a missing class, a
 * missing method or a failed call into false or 0 instead of throwing. The margin helpers call
 * hasNotch and then set a top margin from the platform status_bar_height dimension, in portrait
 * only.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import velnelio.m55lp.xizjl.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.AppGlobals;

public class NotchUtil {

    public static final int DEFAULT_SPACING = 8;

    public static void ensureInit() {
    }

    /**
     * 设置通知栏的边距,在沉浸式状态下用
     */
    public static void applyStatusBarMargin(Activity activity, View view) {
        // Does nothing without a notch or in landscape. setMargins also resets the left, right and
        // bottom margins to 0.
        if (hasNotch(activity)) {
            int statusBarHeight = 0;
            // If the platform dimension is not found, the height stays 0 and the margin becomes 0.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
            int orientation = activity.getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    break;
                case Configuration.ORIENTATION_PORTRAIT: {
                    // The view's layout params must be MarginLayoutParams, or the cast throws.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Integer math takes 65% of the status bar height, rounded down. Example: a 75
                    // px bar gives 65 * 75 / 100 = 48 px.
                    int topMargin = 65 * statusBarHeight / 100;
                    params.setMargins(0, topMargin, 0, 0);
                    view.setLayoutParams(params);
                    break;
                }
            }
        }
    }

    /**
     * 设置通知栏和声音按钮的边距,在沉浸式状态下用
     */
    public static void applyStatusBarMarginPair(Activity activity, View toolsLayout, View soundButton) {
        if (hasNotch(activity)) {
            int statusBarHeight = 0;
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
            int orientation = activity.getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    break;
                case Configuration.ORIENTATION_PORTRAIT: {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolsLayout.getLayoutParams();
                    int topMargin = 65 * statusBarHeight / 100;
                    params.setMargins(0, topMargin, 0, 0);
                    toolsLayout.setLayoutParams(params);

                    ViewGroup.MarginLayoutParams volumeParams = (ViewGroup.MarginLayoutParams) soundButton.getLayoutParams();
                    // The sound button keeps its dimension-based offset plus the same extra
                    // topMargin, so it shifts down together with the tools layout.
                    volumeParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.live_more_volumelayout_topmargin) + topMargin, 0, 0);
                    soundButton.setLayoutParams(volumeParams);
                    break;
                }
            }
        }
    }

    /**
     * Returns 0 unless Build.MANUFACTURER equals the literal checked. Reflection failures are
     * printed and also yield 0. The property's own default is 0 as well, so an unset key and a
     * failed read look the same.
     */
    public static int getSystemPropertyInt(String key, Activity activity) {
        int ret = 0;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class SystemProperties = null;
            if ("Xiaomi".equals(android.os.Build.MANUFACTURER)) {
                SystemProperties = cl.loadClass("android.os.SystemProperties");
                //参数类型
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                Method get = SystemProperties.getMethod("getInt", typeArgs);
                //参数
                Object[] valueArgs = new Object[2];
                valueArgs[0] = new String(key);
                valueArgs[1] = new Integer(0);
                // The method is static, so the receiver passed here is ignored.
                ret = (Integer) get.invoke(SystemProperties, valueArgs);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * 判断是否是刘海屏
     */
    public static boolean hasNotch(Activity activity) {
        // The feature check runs first and wins even in fullscreen; every other probe is skipped
        // for fullscreen windows.
        if (hasNotchOppo()) {
            return true;
        }
        boolean ret;
        if (isFullscreen(activity)) {
            ret = false;
        } else {
            // Short-circuits left to right, so later probes run only while the earlier ones return
            // false.
            ret = getSystemPropertyInt("ro.miui.notch", activity) == 1
                    || hasNotchHuawei() || hasNotchOther() || hasWindowInsetsNotch(activity);
        }

        return ret;
    }

    /**
     * True on API 28 and above when the attached root insets report a display cutout.
     */
    public static Boolean hasWindowInsetsNotch(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        return decorView != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
                && decorView.getRootWindowInsets() != null
                && decorView.getRootWindowInsets().getDisplayCutout() != null;
    }

    public static boolean isFullscreen(Activity activity) {
        int flg = activity.getWindow().getAttributes().flags;
        // Masks the window flags so that other flag bits do not affect the result.
        return (flg & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Argument passed to the reflective isFeatureSupport call.
     */
    public static final int VIVO_NOTCH_FLAG = 0x00000020;

    /**
     * 华为刘海屏判断
     */
    public static boolean hasNotchHuawei() {
        // Relies on AppGlobals.appContext being set. Any failure, including an Error caught as
        // Throwable, yields false.
        try {
            ClassLoader cl = AppGlobals.appContext.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log2.e("hasNotchAtHuawei ClassNotFoundException");
            return false;
        } catch (NoSuchMethodException e) {
            Log2.e("hasNotchAtHuawei NoSuchMethodException");
            return false;
        } catch (Exception e) {
            Log2.e("hasNotchAtHuawei Exception");
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * OPPO刘海屏判断
     */
    public static boolean hasNotchOppo() {
        // Reads the flag from the application context's PackageManager, so AppGlobals.appContext
        // must already be set.
        return AppGlobals.appContext.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * VIVO刘海屏判断
     */
    public static boolean hasNotchVivo() {
        try {
            ClassLoader cl = AppGlobals.appContext.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            return (Boolean) get.invoke(FtFeature, VIVO_NOTCH_FLAG);
        } catch (ClassNotFoundException e) {
            Log2.e("hasNotchAtVivo ClassNotFoundException");
            return false;
        } catch (NoSuchMethodException e) {
            Log2.e("hasNotchAtVivo NoSuchMethodException");
            return false;
        } catch (Exception e) {
            Log2.e("hasNotchAtVivo Exception");
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    //未知其他手机的样式 需要的自己扩展
    public static boolean hasNotchOther() {
        // Always false, so it never changes hasNotch's result.
        return false;
    }

    ////////////////////////////////////////////////////////////////
    /////////////////   不需要Activity 的判断方法 ////////////////////
    //////////////////////////////////////////////////////////

    //华为
    public static boolean hasNotchHuaweiContext(Context context) {
        // Same probe as hasNotchHuawei, but using the supplied context's class loader.
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    //oppo
    public static boolean hasNotchOppoContext(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    //判断是否是异形屏
    public static boolean hasNotchContext(Context context) {

        // Runs the four probes in this order and stops at the first true; no fullscreen check is
        // made here.
        return hasNotchVivoContext(context) || hasNotchOppoContext(context)
                || hasNotchHuaweiContext(context) || hasNotchXiaomiContext(context);
    }

    //vivo
    public static boolean hasNotchVivoContext(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            return (Boolean) get.invoke(FtFeature, VIVO_NOTCH_FLAG);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    //小米
    public static boolean hasNotchXiaomiContext(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");

            int ret;
            //参数类型 //参数 //返回值
            Method get = SystemProperties.getMethod("getInt", String.class, int.class);
            // A null receiver is used because getInt is static; the 0 is the default returned when
            // the key is unset.
            ret = (Integer) get.invoke(null, "ro.miui.notch", 0);

            return ret == 1;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }
}
