package app.core.util;

import android.widget.PopupWindow;

import app.util.AppUtils;
import app.util.ClickGuard;

/**
 * The shared helpers of {@link AppUtils} under the name the chat and IM screens use, plus the
 * numbered stand-in avatars of hidden users.
 */
public class Utils extends AppUtils {

    /** Where the numbered stand-in avatars are (00 to 99). */
    public static final String IM_HEAD_URL = "https://img.img.example/resource/mobile/image/head/im_head_";

    /** The stand-in avatar for a number (the last two digits of a hidden user's id). */
    public static String getImHeadByNumber(String number) {
        return IM_HEAD_URL + (number == null ? "00" : number) + ".png";
    }

    public static String getTimeDateYMDHMS() {
        return ClickGuard.getTimeDateYMDHMS();
    }

    public static boolean isNotClickable() {
        return ClickGuard.isFastClick();
    }

    /** Lets the popup extend over the status bar (fit true) or keeps it inside the screen. */
    public static void fitPopupWindowOverStatusBar(boolean fit, PopupWindow popup) {
        if (popup != null) popup.setClippingEnabled(!fit);
    }
}
