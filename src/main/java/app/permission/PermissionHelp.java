/*
 * Builds the app's permission explanation lists, opens a manufacturer-specific permission settings
 * screen and checks runtime permissions. The two list methods build PermissionInfo entries from
 * flat string arrays, with two strings per entry for the intro list and four for the privacy list.
 * openPermissionMenu lowercases Build.MANUFACTURER, looks up a PermissionMenu class in a static
 * map, instantiates it and starts the Intent it builds. checkPermission picks the check that
 * matches the device API level and the app's target SDK.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.AppGlobals;

import app.permission.menu.PermissionMenu;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PermissionInfo;
import app.permission.menu.Default;
import app.permission.menu.HUAWEI;
import app.permission.menu.LETV;
import app.permission.menu.LG;
import app.permission.menu.MEIZU;
import app.permission.menu.OPPO;
import app.permission.menu.SAMSUNG;
import app.permission.menu.SONY;
import app.permission.menu.VIVO;
import app.permission.menu.XIAOMI;

public class PermissionHelp {
    private static PermissionHelp instance = null;

    public static final String huaweiKey = "huawei";
    public static final String meizuKey = "meizu";
    public static final String xiaomiKey = "xiaomi";
    public static final String sonyKey = "sony";
    public static final String oppoKey = "oppo";
    public static final String lgKey = "lg";
    public static final String vivoKey = "vivo";
    public static final String samsungKey = "samsung";
    public static final String letvKey = "letv";
    private static final String defaultKey = "Default";

    /**
     * Keys are lower-case manufacturer names, plus "Default" as the fallback. Lookups lowercase
     * the manufacturer, so "Default" is reached only through the explicit fallback in
     * openPermissionMenu.
     */
    private static HashMap<String, Class<? extends PermissionMenu>> menuClasses = new HashMap<>();

    static {
        menuClasses.put("Default", Default.class);
        menuClasses.put("oppo", OPPO.class);
        menuClasses.put("vivo", VIVO.class);
        menuClasses.put("sony", SONY.class);
        menuClasses.put("xiaomi", XIAOMI.class);
        menuClasses.put("huawei", HUAWEI.class);
        menuClasses.put("meizu", MEIZU.class);
        menuClasses.put("lg", LG.class);
        menuClasses.put("letv", LETV.class);
        menuClasses.put("samsung", SAMSUNG.class);
    }

    public static PermissionHelp getInstance() {
        if (instance == null) {
            instance = new PermissionHelp();
        }
        return instance;
    }

    /**
     * Entries are title and description pairs. ages holds one drawable per pair in the same order,
     * so the two arrays must grow together.
     */
    public List<PermissionInfo> getPermissionList() {
        String[] ary = {
                "定位信息",
                "如您使用附近功能、直播定位功能或想进入直播间显示所在省时，我们将使用该权限",
                "文件存储",
                "如您需要更换头像或上传视频时需要调用设备上的照片、媒体内容和文件权限",
                "获取设备信息",
                "用于判别用户身份，预防恶意程序及安全运营所需",
                "使用手机摄像头",
                "如您需要开直播、上传照片或视频，修改头像时，我们将使用该权限",
                "录音功能",
                "如您在APP中使用直播功能或录制小视频时，我们将使用该权限",
                "拨打电话",
                "如您在APP中使用电话通讯功能与客服联系，我们将使用该权限"
        };

        int[] ages = new int[]{R.drawable.permission_location, R.drawable.permission_file, R.drawable.permission_drvice, R.drawable.permission_camera, R.drawable.permission_voice, R.drawable.permission_call};

        PermissionInfo[] beans = new PermissionInfo[ary.length / 2];

        // For example, i = 4 builds beans[2] from ary[4] and ary[5], the device-info pair, with
        // ages[2]. Twelve strings give 6 entries.
        for (int i = 0; i < ary.length; i += 2) {
            beans[i / 2] = new PermissionInfo(ary[i], ary[i + 1], ages[i / 2]);
        }

        // The returned list is a fixed-size view over the array, so add and remove are
        // unsupported.
        return Arrays.asList(beans);
    }

    /**
     * Each entry takes four strings in order: title, description with the app name, privacy page
     * URL and the Android permission it covers. Sixteen strings give 4 entries. The array length
     * must stay a multiple of 4, or the loop reads past its end.
     */
    public List<PermissionInfo> getPrivacyPermissionList() {
        // Reads the app name from the global application context, so that context must be set
        // before this method is called.
        String appName = AppGlobals.appContext.getString(velnelio.m55lp.xizjl.R.string.app_name);
        String[] ary = {
                "位置信息",
                "允许" + appName + "访问位置信息",
                "https://www.app-site.example/mobileapp/mobile_privacy?type=2",
                Manifest.permission.ACCESS_COARSE_LOCATION,
                "相机权限",
                "允许" + appName + "使用相机功能",
                "https://www.app-site.example/mobileapp/mobile_privacy?type=3",
                Manifest.permission.CAMERA,
                "录音权限",
                "允许" + appName + "使用录音功能",
                "https://www.app-site.example/mobileapp/mobile_privacy?type=5",
                Manifest.permission.RECORD_AUDIO,
                "文件存储和访问权限",
                "允许" + appName + "使用文件存储和访问功能",
                "https://www.app-site.example/mobileapp/mobile_privacy?type=4",
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        PermissionInfo[] beans = new PermissionInfo[ary.length / 4];

        for (int i = 0; i < ary.length; i += 4) {
            beans[i / 4] = new PermissionInfo(ary[i], ary[i + 1], ary[i + 2], ary[i + 3]);
        }
        return Arrays.asList(beans);
    }

    /**
     * 跳转该设备对应的权限设置页面
     */
    public void openPermissionMenu(Context context) {
        // A manufacturer reported in mixed case is lowercased before matching the lower-case keys.
        // An unlisted manufacturer gets the Default class.
        Class<? extends PermissionMenu> cls = menuClasses.get(Build.MANUFACTURER.toLowerCase());
        if (cls == null) {
            cls = menuClasses.get("Default");
        }
        try {
            // The menu class needs an accessible no-argument constructor. Any failure, including
            // one from building or starting the Intent, is only logged.
            PermissionMenu data = cls.newInstance();
            Intent intent = data.getMenuIntent(context);
            // A menu that returns null starts nothing.
            if (intent == null) {
                return;
            }
            // NEW_TASK lets the activity start from a non-activity context. setFlags also replaces
            // any flags the menu had set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the same result as checkPermission.
     */
    public boolean isPermissionGranted(Context context, String permission) {
        return checkPermission(context, permission);
    }

    /**
     * Before API 23 permissions are granted at install time, so the result is always true. On API
     * 23 and up, apps targeting 23 or higher use the runtime check. Older targets use
     * PermissionChecker, which also reflects app-op settings.
     */
    public boolean checkPermission(Context context, String permission) {
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                result = (ContextCompat.checkSelfPermission(context,
                        permission)
                        == PackageManager.PERMISSION_GRANTED);
            } else {
                result = (PermissionChecker.checkSelfPermission(context,
                        permission) == PackageManager.PERMISSION_GRANTED);
            }
        } else {
            result = true;
        }
        return result;
    }
}
