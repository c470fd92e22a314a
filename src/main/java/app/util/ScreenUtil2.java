/*
 * Static helpers over the Android framework for process and display queries, soft keyboard
 * control, screenshots of an activity's decor view, and media scanner broadcasts. The methods are
 * independent, except that both screenshot methods size their crop with getScreenWidth and
 * getScreenHeight. The query methods catch failures and fall back to null, 0 or an empty string;
 * the keyboard and screenshot methods have no catch block.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;

/**
 * 屏幕工具类：提供屏幕相关的实用方法
 * 包括屏幕尺寸获取、截屏、键盘操作、Activity管理等功能
 */
public class ScreenUtil2 {

    // 禁止实例化
    private ScreenUtil2() {
        // Throwing here means even reflective construction fails, so the class can only be used
        // through its static methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取当前进程名称
     * @param context 上下文对象
     * @return 进程名称
     */
    public static String getProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Walks the running processes reported by ActivityManager and matches on this
            // process's pid. The result is null if no entry matches or if any call throws.
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取屏幕高度
     * @param context 上下文对象
     * @return 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Reads the default display's metrics, which can be smaller than the physical panel.
            // Any failure returns 0, so callers that divide by the result must check for zero.
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取屏幕宽度
     * @param context 上下文对象
     * @return 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Same lookup as getScreenHeight but returns widthPixels, or 0 after any exception.
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取状态栏高度
     * @param context 上下文对象
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name. getIdentifier returns 0 when no such resource
        // exists, which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 获取应用版本名称
     * @param context 上下文对象
     * @return 应用版本名称
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup gives an empty string, not null.
        return "";
    }

    /**
     * 发送返回键事件
     * @param activity 活动对象
     */
    public static void sendBackKey(final Activity activity) {
        // Runs on a new thread because Instrumentation's synchronous key injection cannot be
        // called from the main thread. If injection throws, finishing the activity serves as the
        // fallback way back.
        new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    activity.finish();
                }
            }
        }.start();
    }
    
    /**
     * 隐藏软键盘
     * @param activity 活动对象
     */
    public static void hideKeyboard(Activity activity) {
        // peekDecorView returns null while the window has no decor, and in that case nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
    /**
     * 隐藏指定输入框的软键盘
     * @param context 上下文对象
     * @param editText 输入框对象
     */
    public static void hideKeyboardForView(Context context, EditText editText) {
        if (editText == null) {
            return;
        }
        // The service comes from the application context, but the token comes from the EditText,
        // so the field must be attached to a window for the hide to take effect.
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
    
    /**
     * 显示软键盘
     * @param editText 输入框对象
     */
    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Focusability is forced on before requestFocus, because requestFocus does nothing on a
        // view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }
    
    /**
     * 截屏
     * @param activity 活动对象
     * @return 截屏Bitmap对象
     */
    public static Bitmap captureScreenshot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Enables and builds the decor view's drawing cache, copies a screen-sized region from it,
        // then destroys the cache.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        int screenWidth = getScreenWidth(activity);
        int screenHeight = getScreenHeight(activity);
        // The crop starts at the origin and uses the display metrics size. If the cache bitmap is
        // smaller than those metrics, createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, screenWidth, screenHeight);
        view.destroyDrawingCache();
        return bitmap;
    }
    
    /**
     * 截取状态栏下方的屏幕内容
     * @param activity 活动对象
     * @return 截屏Bitmap对象
     */
    public static Bitmap captureScreenshotBelowStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        
        Rect statusBarRect = new Rect();
        // The top of the window's visible display frame is used as the status bar height, instead
        // of getStatusBarHeight.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarRect);
        int statusBarHeight = statusBarRect.top;
        
        int screenWidth = getScreenWidth(activity);
        int screenHeight = getScreenHeight(activity);
        // Example: on a 1080x1920 screen with a frame top of 72, the copy starts at y=72 and is
        // 1080x1848 pixels.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, statusBarHeight, screenWidth, screenHeight - statusBarHeight);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 扫描媒体文件，使其在相册中可见
     * @param context 上下文对象
     * @param filePath 文件路径
     */
    public static void scanMediaFile(Context context, String filePath) {
        File file = new File(filePath);
        Uri fileUri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
        // Sends the media scanner broadcast with a file Uri built from the path; whether the file
        // exists is not checked.
        context.sendBroadcast(intent);
    }
}
