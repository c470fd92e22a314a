package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.AppGlobals;

/**
 * Teen mode: it is on while the user has it set (the mode and its password are kept by the subclass).
 * The teen-mode prompt is offered at most once a day while the mode is off, and guides are not
 * shown while it is on.
 */
public abstract class BaseTeenManager {

    /** The one teen manager of the app (the subclass object). */
    public static BaseTeenManager instance;

    private static final String PREFS = "teen_mode";
    private static final String KEY_PROMPT_DAY = "teen_prompt_day";

    protected BaseTeenManager() {
        instance = this;
    }

    public abstract String getTeenagersPassword();

    public abstract void setTeenagersPassword(String teenagersPassword);

    public abstract void setChildrenMode(boolean isChildrenModle);

    /** On from the moment the user sets teen mode until they close it (closing keeps the password). */
    public boolean isTeenModeOn() {
        return AppConfig.getInstance().isChildrenMode();
    }

    /** No guide popups while teen mode is on. */
    public boolean isGuideDisabled() {
        return isTeenModeOn();
    }

    /**
     * True the first time it is asked on a day while teen mode is off (the prompt is then
     * counted as shown for that day).
     */
    public boolean shouldShowTeensDialog() {
        if (isTeenModeOn() || AppGlobals.appContext == null) return false;
        SharedPreferences prefs = AppGlobals.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(prefs.getString(KEY_PROMPT_DAY, null))) return false;
        prefs.edit().putString(KEY_PROMPT_DAY, today).apply();
        return true;
    }
}
