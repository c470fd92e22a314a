/*
 * Preference key constants; interface fields are implicitly public, static and final.
 */
package app.util;

public interface PreferenceKeys {
    public String SETTING_PASSWORD = "settingPassWord";

    public static final String AD_TYPE_KEY = "sp_AD_Type";
}
