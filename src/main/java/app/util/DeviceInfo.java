/*
 * Reports device and locale details as strings: OS name and version, brand, device name, and a
 * language or language-country tag for the current configuration locale. getLocaleTag and
 * getLanguageCode both read the locale through getCurrentLocale, then hand it to formatLocaleTag
 * or normalizeLanguage. formatLocaleTag itself starts from normalizeLanguage, so the in-to-id
 * mapping applies to both results.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import com.blankj.utilcode.util.DeviceUtils;

public class DeviceInfo {

    public static String getOsVersion() {
        // Joins the SDK version name and code with a dot; getOsName and getSdkInt return the same two parts
        // separately.
        return DeviceUtils.getSDKVersionName() + "." + DeviceUtils.getSDKVersionCode();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        return DeviceUtils.getModel();
    }

    public static String getLocaleTag(Context context) {
        Locale currentLocale = getCurrentLocale(context);
        return formatLocaleTag(currentLocale);
    }

    public static String getLanguageCode(Context context) {
        Locale currentLocale = getCurrentLocale(context);
        return normalizeLanguage(currentLocale);
    }

    public static Locale getCurrentLocale(Context context) {
        Locale locale = null;
        try {
            // From API 24 the first entry of the locale list is used; older versions read the
            // single locale field. Any exception leaves null, which formatLocaleTag and
            // normalizeLanguage turn into an empty string.
            if (Build.VERSION.SDK_INT >= 24) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locale;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return DeviceUtils.getSDKVersionCode();
    }

    public static String getOsName() {
        return DeviceUtils.getSDKVersionName();
    }

    /**
     * 生成"语言-国家"格式的标签，国家为空时按语言补上默认国家
     */
    public static String formatLocaleTag(Locale locale) {
        if (locale == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String normalizeLanguage = normalizeLanguage(locale);
        sb.append(normalizeLanguage);
        String country = locale.getCountry();
        // A missing country is filled in from the language: en with no country becomes en-US, and
        // an unlisted language such as fr stays fr. A country that is present is appended
        // unchanged, so pt with BR gives pt-BR.
        if (TextUtils.isEmpty(country)) {
            switch (normalizeLanguage) {
                case "ar":
                    sb.append("-");
                    sb.append("SA");
                    break;
                case "en":
                    sb.append("-");
                    sb.append("US");
                    break;
                case "es":
                    sb.append("-");
                    sb.append("ES");
                    break;
                case "id":
                case "in":
                    sb.append("-");
                    sb.append("ID");
                    break;
                case "ja":
                    sb.append("-");
                    sb.append("JP");
                    break;
                case "ko":
                    sb.append("-");
                    sb.append("KR");
                    break;
                case "ms":
                    sb.append("-");
                    sb.append("MY");
                    break;
                case "th":
                    sb.append("-");
                    sb.append("TH");
                    break;
                case "vi":
                    sb.append("-");
                    sb.append("VN");
                    break;
                case "zh":
                    sb.append("-");
                    sb.append("CN");
                    break;
                default:
                    break;
            }
        } else {
            sb.append("-");
            sb.append(country);
        }
        return sb.toString();
    }

    public static String normalizeLanguage(Locale locale) {
        if (locale == null) {
            return "";
        }
        String language = locale.getLanguage();
        // The language is returned unchanged unless it is in or id, and both of those come back as
        // id. For example, in gives id and zh gives zh, while an empty language passes through as
        // empty.
        if ((language.length() <= 0 || !"in".equals(language)) && !"id".equals(language)) {
            return language;
        }
        return "id";
    }

}
