package velnelio.m55lp.xizjl.common.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import app.AppGlobals;

/**
 * Identifiers of this device and install. The install id (device id / user tag) is made once and
 * kept; the advertising ids (OAID, IDFA) and the IMEI are not available to the app and come back
 * empty, as on a device without them.
 */
public class DeviceIdentityProvider {

    private static final String PREFS = "device_identity";
    private static final String KEY_ID = "install_id";

    /** The install id of this app (made on first use, then kept). */
    public static String getDeviceId() {
        Context ctx = AppGlobals.appContext;
        return ctx == null ? "" : installId(ctx);
    }

    private static synchronized String installId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    public String getDeviceId(Context context) {
        return context == null ? "" : installId(context);
    }

    /** The tag the app sends as its user tag: the install id. */
    public String getUserTag(Context context) {
        return getDeviceId(context);
    }

    public String getAndroidId(Context context) {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getOaid(Context context) {
        return "";
    }

    public String getImei(Context context) {
        return "";
    }

    public String getIdfa(Context context) {
        return "";
    }
}
