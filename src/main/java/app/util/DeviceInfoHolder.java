/*
 * Builds a one-time snapshot of device and app identity in a DeviceInfo. The lazily created
 * singleton's constructor reads Build fields, telephony data, a device token, the OAID, the IMEI
 * (or AppGlobals.userTag), the Android ID and the SIM operator, then resolves the channel and
 * package version. Everything reads AppGlobals.appContext, so that must be set before the first
 * getInstance call. Values are taken once, so later changes to permissions or userTag never reach
 * the snapshot. Channel resolution also writes AppGlobals.channelId as a side effect.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.AppGlobals;
import app.util.identity.ConfigItem;

import velnelio.m55lp.xizjl.common.security.DeviceIdentityProvider;

public class DeviceInfoHolder {
    /**
     * Public and mutable, so callers read or overwrite its fields directly; filled entirely by
     * initDeviceInfo.
     */
    public DeviceInfo deviceInfo;
    private static DeviceInfoHolder instance;
    private ConfigItem identityHelper;

    private static boolean hasPermission(Context context, String permission) {
        LogUtil.logInfoBf("bf check -------");

        // Below API 23 there are no runtime permissions, so true is returned before the context is
        // even checked. An empty permission name also counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        return TextUtils.isEmpty(permission) || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;

    }
    public static String getHardware() {
        try {
            // The catch turns any failure reading the field into an empty string.
            return Build.HARDWARE;
        } catch (Exception ex) {
            return "";
        }
    }
    private String getDeviceModelName() {
        String model = Build.MODEL;
        // Example: model "Pixel 5" with brand "google" gives "google_Pixel 5", while model "Redmi
        // Note 8" with brand "Redmi" is returned unchanged. An empty model gives the brand
        // followed by "_". The contains check is case-sensitive, so "google" is not found in
        // "Google Pixel".
        if (!TextUtils.isEmpty(model) && model.contains(Build.BRAND)) {
            return model;
        } else {
            return Build.BRAND + "_" + model;
        }

    }

    private DeviceInfoHolder() {
        initDeviceInfo();
    }

    public static DeviceInfoHolder getInstance() {
        // The first call performs every lookup in initDeviceInfo; later calls return the same
        // object.
        if (instance == null) {
            instance = new DeviceInfoHolder();
        }
        return instance;
    }

    private String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private void initDeviceInfo() {
        deviceInfo = new DeviceInfo();
        identityHelper = new ConfigItem();
        // Fetched once and used below for both the network type and the SIM operator name.
        TelephonyManager telephonyManager = (TelephonyManager) AppGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        deviceInfo.manufacturer = getManufacturer();
        deviceInfo.brand = getDeviceModelName();
        deviceInfo.osVersion = ("Android " + Build.VERSION.RELEASE);

        // On API 30 and up, the network type is read only when READ_PHONE_STATE is granted;
        // otherwise networkType keeps its empty default. Older versions read it unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (hasPermission(AppGlobals.appContext, Manifest.permission.READ_PHONE_STATE)) {
                // Stored as the int constant converted to a string.
                deviceInfo.networkType = ("" + telephonyManager.getNetworkType());

            }
        } else {
            deviceInfo.networkType = ("" + telephonyManager.getNetworkType());
        }


        deviceInfo.setDeviceToken(identityHelper.getDeviceToken(AppGlobals.appContext));
        DeviceIdentityProvider identityProvider = new DeviceIdentityProvider();
        deviceInfo.setOaid(identityProvider.getOaid(AppGlobals.appContext));

        // A non-empty userTag replaces the provider's IMEI, so imei may hold an app-supplied tag
        // rather than a value from the provider.
        if (TextUtils.isEmpty(AppGlobals.userTag)) {
            deviceInfo.imei = identityProvider.getImei(AppGlobals.appContext);
        } else {
            deviceInfo.imei = AppGlobals.userTag;
        }

        //必要吗？这里android id 是否一样
        deviceInfo.androidId = identityProvider.getAndroidId(AppGlobals.appContext);
        LogUtil.logVerboseTagged("MiitHelper", "androidId : " + deviceInfo.androidId);
        // The IDFA is only logged here; deviceInfo.idfa is not assigned in this class and keeps
        // its empty default.
        LogUtil.logVerboseTagged("MiitHelper", "Idfa : " + identityProvider.getIdfa(AppGlobals.appContext));
        deviceInfo.simOperator = telephonyManager.getSimOperatorName();
        fillChannelInfo(deviceInfo);
    }

    /**
     * 填充appChannel 和内部所需的 channel
     */
    private void fillChannelInfo(DeviceInfo deviceInfo) {

        // Precedence: a non-empty value from ChannelHelper wins and is copied into
        // AppGlobals.channelId when it differs. Otherwise the UMENG_CHANNEL meta-data entry is
        // used and written to channelId unconditionally.
        String appChannel = ChannelHelper.getChannel(AppGlobals.appContext);

        if (!TextUtils.isEmpty(appChannel) && !TextUtils.equals(appChannel, AppGlobals.channelId)) {
            AppGlobals.channelId = appChannel;
            LogUtil.logDebug("info helper = " + appChannel);
        }

        PackageManager pkgManager = AppGlobals.appContext.getPackageManager();
        try {
            // Any exception in this block is caught and printed, and fields set after the failing
            // step keep their defaults.
            ApplicationInfo appInfo = pkgManager.getApplicationInfo(AppGlobals.appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (TextUtils.isEmpty(appChannel)) {
                appChannel = appInfo.metaData.getString("UMENG_CHANNEL");
                AppGlobals.channelId = appChannel;
            }

            PackageInfo packageInfo = pkgManager.getPackageInfo(AppGlobals.appContext.getPackageName(),0);
            deviceInfo.setVersionName(packageInfo.versionName);
            deviceInfo.setVersionCode(packageInfo.versionCode);
            deviceInfo.setChannel(appChannel);

            LogUtil.logDebug("device  ch  = " + appChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so each instance is tied to a DeviceInfoHolder. Every String field
     * starts empty except deviceToken, which is null until set.
     */
    public class DeviceInfo {
        public String manufacturer = "";
        public String brand = "";
        public String osVersion = "";
        public String networkType = "";
        public String imei = "";
        public String androidId = "";
        public String simOperator = "";
        public String versionName = "";
        public String channel = "";
        public String oaid = "";
        public String idfa = "";
        /**
         * Unlike the public fields, these two are reachable only through their getters and
         * setters.
         */
        private String deviceToken;
        private int versionCode;

        public String getAndroidId() {
            return androidId;
        }
        public String getSimOperator() {
            return simOperator;
        }
        public String getChannel() {
            return channel;
        }
        public String getImei() {
            return imei;
        }
        public String getBrand() {
            return brand;
        }
        public String getNetworkType() {
            return networkType;
        }
        public String getOsVersion() {
            return osVersion;
        }
        public String getOaid() {
            return oaid;
        }
        public String getDeviceToken() {
            return deviceToken;
        }
        public String getManufacturer() {
            return manufacturer;
        }
        public String getIdfa() {
            return idfa;
        }
        public int getVersionCode() {
            return versionCode;
        }
        public String getVersionName() {
            return versionName;
        }
        /** The app collects no MAC address (no Wi-Fi state permission; Android hides it since 6.0): empty. */
        public String getMacAddress() {
            return "";
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }
        public void setSimOperator(String simOperator) {
            this.simOperator = simOperator;
        }
        public void setChannel(String channel) {
            this.channel = channel;
        }
        public void setImei(String imei) {
            this.imei = imei;
        }
        public void setBrand(String brand) {
            this.brand = brand;
        }
        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }
        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }
        public void setOaid(String oaid) {
            this.oaid = oaid;
        }
        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }
        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }
        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

}
