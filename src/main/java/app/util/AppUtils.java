/*
 * AppUtils gathers the static helpers that room, web and profile screens call. Most methods
 * forward to helpers inherited from RoomNavigator under other names, so different screens reach
 * the same toast, dialog, level icon, navigation and formatting code. The rest does its own work,
 * mostly through the shared AppGlobals.appContext: request parameter maps, a foreground check,
 * popup setup, bitmap capture and rounding, saving to a file or to the MediaStore gallery, app
 * folders, uri-to-path lookup and downloads through the DownloadManager singleton. Several of
 * these return 0, null or false when that context is missing.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.AppGlobals;
import io.reactivex.Observer;
import l.z.a.m.download.DownloadManager;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.HtmlUserInfo;
import velnelio.m55lp.xizjl.bean.UserCustomLevel;

/**
 * The shared helpers of {@link RoomNavigator} (rooms, web pages, login, dialogs, levels, formats)
 * under the name these screens use, plus the helpers only they call: device parameters, files,
 * bitmaps, popups and private chat entries.
 */
public class AppUtils extends RoomNavigator {

    /** The folder pictures are saved to before they are added to the gallery. */
    public static File dstFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zalvotia");

    /** Gets a loaded picture as a span for chat text. */
    public interface ImageSpanCallback {
        /**
         * Called only after Glide has delivered the picture, with the drawable already bounded to
         * a 16dp square, so the span can go straight into chat text.
         */
        void onLoaded(ImageSpan span);
    }

    // ---- toasts and dialogs ----

    public static void showErrorToast(String message) {
        // This and makeToast both end in the same showToast, so an error toast looks like any
        // other.
        showToast(message);
    }

    public static void makeToast(String message) {
        showToast(message);
    }

    public static void showTipDialog(Context context, String message) {
        showLoginTip(context, message);
    }

    public static void showUserLevel(String level, ImageView view, Object uid, Context context) {
        showLevelIcon(level, view, uid, context);
    }

    public static void showLevelBadge(String level, ImageView view, String uid, Context context) {
        showLevelIcon(level, view, uid, context);
    }

    public static void showWealthLevel(String level, ImageView view) {
        showLevelIcon(level, view);
    }

    /**
     * The context is not used; only uid and level reach setUserLevelIcon.
     */
    public static void setWealthIcon(Context context, Object uid, Object level, ImageView view) {
        setUserLevelIcon(uid, level, view);
    }

    public static void setWealthBackground(Context context, Object uid, Object level, View view) {
    }

    public static void setWealthName(Object uid, Object level, TextView view) {
        setUserGradeText(uid, level, view);
    }

    public static Paint getActiveLayerPaint() {
        return getGrayPaint();
    }

    public static Paint getDefaultLayerPaint() {
        return getNormalPaint();
    }

    /** Credit (anchor experience) to anchor level: one level per 10,000. */
    public static int getCreditLevel(Object credit) {
        // toLong normalises whatever type the credit arrives in. Integer division then truncates,
        // and the result is clamped to 0..50. For example, 125000 gives 12, 900000 gives 90 and is
        // capped at 50, and a negative credit gives 0.
        long c = toLong(credit);
        return (int) Math.max(0, Math.min(50, c / 10000));
    }

    public static int getWealthLevel(Object wealth) {
        return wealthToLevel(wealth);
    }

    public static long parseWealth(String wealth) {
        return toLong(wealth);
    }

    public static long parseLong(Object value) {
        return toLong(value);
    }

    public static long parseRid(Object rid) {
        return toLong(rid);
    }

    public static int getTagResId(Object level) {
        // The love-level icon is looked up with fixed arguments 1, false and null, so only the
        // level varies.
        return getLoveLevelIcon(level, 1, false, null);
    }

    public static int getGuardLevelIcon(int gid, Object level) {
        int id = getGuardBadgeResId(gid, level);
        // getGuardBadgeResId signals "no badge" with -1; it is mapped to 0, the "no resource"
        // value the other icon getters here use.
        return id == -1 ? 0 : id;
    }

    public static int getLevelIconRes(Object level) {
        return getWealthLevelRes(level);
    }

    public static int getVipIconRes(Object vipId) {
        Context ctx = AppGlobals.appContext;
        if (ctx == null) return 0;
        // Builds a drawable name such as icon_store_vip_3 and resolves it at runtime.
        // getIdentifier returns 0 when no drawable of that name exists, the same result as a
        // missing context.
        return ctx.getResources().getIdentifier("icon_store_vip_" + toLong(vipId), "drawable", ctx.getPackageName());
    }

    public static Bitmap getLevelIcon(Object level) {
        Context ctx = AppGlobals.appContext;
        int res = getWealthLevelRes(level);
        // Returns null when there is no context or no resource id; decodeResource itself may also
        // return null.
        return ctx == null || res == 0 ? null : BitmapFactory.decodeResource(ctx.getResources(), res);
    }

    public static UserCustomLevel getCustomLevel(String uid) {
        return getUserCustomLevel(uid);
    }

    public static String formatHundredMillion(double value) {
        return formatYi(value);
    }

    public static String formatTenThousand(double value) {
        return formatWan(value);
    }

    public static void coundDown(long seconds, Observer<Long> observer) {
        startCountDown(seconds, observer);
    }

    /**
     * The int overload exists alongside the long one; both hand the same observer to
     * startCountDown.
     */
    public static void coundDown(int seconds, Observer<Long> observer) {
        startCountDown(seconds, observer);
    }

    public static String formatDuration(long seconds) {
        return formatTime(seconds);
    }

    public static String getTodayDate() {
        return getCurrentDateString();
    }

    public static String getDateOfToday() {
        return getCurrentDateString();
    }

    public static String getDateOfTomorrow() {
        // Adding to DAY_OF_YEAR rolls over month and year, so the last day of a year becomes the
        // first day of the next. Locale.US keeps ASCII digits whatever the device language.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    // ---- pages ----

    public static void openLiveRoom(Context context, AnchorInfo anchorInfo, boolean closeCurrent) {
        enterRoom(context, anchorInfo, closeCurrent);
    }

    public static void openInAppBrowser(Context context, String url, String title, int showType) {
        // Only url and title are passed on; showType is dropped, unlike openWebDialog, which uses
        // the five-argument form.
        openWebPage(context, url, title);
    }

    public static void openEventPage(Context context, String url, String title, int type) {
        openWebPage(context, url, title);
    }

    public static void openWebDialog(Context context, Object roomInfo, String url, String title, int showType) {
        openWebPage(context, roomInfo, url, title, showType);
    }

    public static void openRoomUrl(Context context, Object roomInfo, String url, String title, int showType) {
        openWebPage(context, roomInfo, url, title, showType);
    }

    public static void gotoLogin(Context context, int from) {
        toLogin(context, from);
    }

    public static void openLoginActivity(Context context, int from, boolean gray) {
        toLogin(context, from);
    }

    public static void openAccountVerify(Context context) {
        navigateToRealName(context);
    }

    public static void showChatBindTips(Context context) {
        // A context that is not an Activity is passed on as null, because findActivityOf does not
        // unwrap wrappers.
        showBindTipsDialog(findActivityOf(context), "绑定手机", "私聊前请先绑定手机号");
    }

    public static void openPrivateChatBind(Activity activity) {
        openBindPage(activity);
    }

    public static void showPrivateChatBindDialog(Activity activity) {
        showBindTipsDialog(activity, "绑定手机", "私聊前请先绑定手机号");
    }

    public static void showPrivateChatLimitDialog(Activity activity) {
        showLoginTip(activity, "您的等级暂不能发起私聊");
    }

    public static void openPrivateChatSetting(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent();
        // The screen is named by a string instead of a class reference. If it is not declared,
        // startActivity throws ActivityNotFoundException, which the catch turns into a toast.
        intent.setClassName(activity, "velnelio.m55lp.xizjl.activity.PrivateChatSettingActivity");
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            showToast("暂不支持私聊设置");
        }
    }

    public static HtmlUserInfo getUserInfo(String rid) {
        return getHtmlUserInfo(rid);
    }

    public static HtmlUserInfo buildHtmlUserInfo(String rid) {
        return getHtmlUserInfo(rid);
    }

    /** After a login: back to the main screen and close the login pages. */
    public static void onLoginSuccess(Activity activity) {
        onAccountSwitched(activity, true);
    }

    public static void exitLoginFlow(Activity activity, boolean finish) {
        // With finish false nothing happens.
        if (finish) finishActivity(activity);
    }

    public static boolean isReportDisabled() {
        return isStatisticsDisabled();
    }

    public static boolean isStatisticsOff() {
        return isStatisticsDisabled();
    }

    private static Activity findActivityOf(Context context) {
        // Only a direct Activity instance is recognised; a ContextWrapper around an activity gives
        // null.
        return context instanceof Activity ? (Activity) context : null;
    }

    // ---- device ----

    /** A stable id of this install: MD5 of the Android id. */
    public static String getDeviceCode() {
        Context ctx = AppGlobals.appContext;
        // ANDROID_ID may be null, and the context may be missing; both fall back to the empty
        // string so the hash never receives null.
        String id = ctx == null ? "" : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return ClickGuard.hash(id == null ? "" : id);
    }

    /** Device parameters sent with requests. */
    public static Map<String, String> getDeviceParams(Application application) {
        // A new map is built on each call, so callers may add their own keys.
        Map<String, String> params = new HashMap<>();
        params.put("device", getDeviceCode());
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        params.put("manufacturer", Build.MANUFACTURER);
        // The package key is present only when an application is given.
        if (application != null) {
            params.put("package", application.getPackageName());
        }
        return params;
    }

    public static Map<String, String> getSystemParams() {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        // Locale.toString gives the language_COUNTRY form, for example zh_CN.
        params.put("lang", Locale.getDefault().toString());
        return params;
    }

    public static boolean isAppForeground() {
        Context ctx = AppGlobals.appContext;
        if (ctx == null) return false;
        // The process list is requested twice, once for the null check and again for the loop.
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Only the process whose name equals the package name is checked; if it is absent the
            // result is false.
            if (info.processName.equals(ctx.getPackageName())) {
                // The importance must be exactly IMPORTANCE_FOREGROUND; a process that is only
                // visible counts as not foreground.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    // ---- popups ----

    /** Popups over the room: focusable and closed by a touch outside. */
    public static void configurePopup(boolean outsideTouchable, PopupWindow popup) {
        if (popup == null) return;
        // Focusable is always set, so the popup takes key events such as back; only outside-touch
        // dismissal follows the flag.
        popup.setFocusable(true);
        popup.setOutsideTouchable(outsideTouchable);
    }

    public static void setPopupVisible(boolean outsideTouchable, PopupWindow popup) {
        configurePopup(outsideTouchable, popup);
    }

    public static void configPopupWindow(boolean outsideTouchable, PopupWindow popup) {
        configurePopup(outsideTouchable, popup);
    }

    // ---- sizes ----

    public static int getPosterHeight(Context context) {
        return getCoverHeight(context);
    }

    public static int getScaledPosterHeight(Context context) {
        return getConfiguredCoverHeight(context);
    }

    public static int getTextWidth(TextView view, String text) {
        if (view == null || text == null) return 0;
        // measureText uses the view's current paint (text size and typeface) and returns a float
        // in pixels. Rounding up, for example 42.3 to 43, keeps the result from being one pixel
        // too narrow.
        return (int) Math.ceil(view.getPaint().measureText(text));
    }

    // ---- bitmaps and images ----

    public static void playSvga(String assetName, SVGAImageView view) {
        loadSvga(assetName, view);
    }

    /** Loads the picture at url and hands it over as an image span. */
    public static void loadImageSpan(Context context, String url, ImageSpanCallback callback) {
        // Any missing input returns without calling the callback.
        if (context == null || TextUtils.isEmpty(url) || callback == null) return;
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A drawable's bounds start empty, so without setBounds the span would draw
                // nothing; 16dp keeps the icon at text-line size.
                int size = ClickGuard.dpToPx(context, 16f);
                resource.setBounds(0, 0, size, size);
                callback.onLoaded(new ImageSpan(resource));
            }

            // CustomTarget's onLoadFailed is not overridden, so a failed load never calls the
            // callback.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static Bitmap getViewBitmap(View view) {
        // A view that has not been laid out has zero size and gives null instead of an empty
        // bitmap.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        // ARGB_8888 keeps transparent parts of the view; view.draw renders its current content at
        // its own size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy with rounded corners of the given radii (dp). */
    public static Bitmap toRoundBitmap(Bitmap bitmap, int radiusX, int radiusY, Context context) {
        if (bitmap == null) return null;
        // The output has the source's size. The CLAMP shader paints the source pixels inside the
        // rounded rectangle, and everything outside the corners stays transparent.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                ClickGuard.dpToPx(context, radiusX), ClickGuard.dpToPx(context, radiusY), paint);
        return out;
    }

    public static Bitmap decodeBitmapFromPath(String path) {
        // decodeFile also returns null for a missing or undecodable file.
        return TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
    }

    /** Writes the bitmap as JPEG to path (a bare file name goes into {@link #dstFolder}); true when written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) return false;
        // An absolute path is used as given. Anything else is resolved under dstFolder, so "a.jpg"
        // becomes dstFolder/a.jpg and "x/a.jpg" becomes dstFolder/x/a.jpg.
        File file = path.startsWith("/") ? new File(path) : new File(dstFolder, path);
        File parent = file.getParentFile();
        // mkdirs creates the whole chain. If it fails, FileOutputStream throws, and the catch
        // returns false.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 drops any alpha channel. The try-with-resources closes the stream
            // whether compress succeeds or not.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** Adds the bitmap to the gallery and tells the user. */
    public static void saveBitmapToAlbum(Context context, Bitmap bitmap, String message) {
        if (context == null || bitmap == null) return;
        ContentValues values = new ContentValues();
        // The file name comes from the current time in milliseconds; no folder is set, so the
        // provider's default pictures location applies.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert creates the gallery row before any bytes are written; a null uri means the
        // provider refused it.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) showToast(message);
        } catch (Exception e) {
            // The row created by insert is removed so a failed write does not leave an empty
            // picture in the gallery.
            context.getContentResolver().delete(uri, null, null);
            showToast("保存失败");
        }
    }

    // ---- files ----

    private static File appDir(String name) {
        Context ctx = AppGlobals.appContext;
        // Folders live under the app's internal files directory and are created on first use; the
        // mkdirs result is not checked.
        File dir = new File(ctx.getFilesDir(), name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static String getGiftCacheDir() {
        return appDir("gift").getAbsolutePath();
    }

    public static String getCacheDir() {
        Context ctx = AppGlobals.appContext;
        return ctx.getCacheDir().getAbsolutePath();
    }

    public static File getHighGradeDir(Context context) {
        // Unlike appDir, this uses the caller's context instead of the global one.
        File dir = new File(context.getFilesDir(), "high_grade");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static String getPhotoDir(Context context) {
        // Kept under the cache directory, which the system may clear when storage is low.
        File dir = new File(context.getCacheDir(), "photo");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    public static Uri normalizeUri(Context context, Uri uri) {
        // The uri is returned unchanged.
        return uri;
    }

    /** The file path behind a file: or content: uri (null when it has none). */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file: uri already carries the path. Any other uri is queried for the MediaStore DATA
        // column, which only some providers expose.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Exceptions thrown while opening the cursor, such as an unknown column or a permission
        // error, are caught below and give null.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String readStreamToString(InputStream in) {
        return readStream(in);
    }

    public static void writeToFile(Context context, String data, String name, String suffix) {
        saveLog(context, data, name, suffix);
    }

    /** Downloads url to dir/name in the background (the gift pictures). */
    public static void downloadFile(String dir, String url, String name) {
        // No completion callback is given. The cast to Kotlin's Function0 chooses, at compile
        // time, the downloadFile overload whose last parameter is a function.
        downloadFile(new File(dir), url, name, (kotlin.jvm.functions.Function0<kotlin.Unit>) null);
    }

    public static void downloadFile(File dir, String url, String name, DownloadManager.DownloadCallback callback) {
        // dir must not be null; the absolute path and file name go to the DownloadManager
        // singleton, which runs the download.
        DownloadManager.getInstance().downloadFile(url, dir.getAbsolutePath(), name, callback);
    }
}
