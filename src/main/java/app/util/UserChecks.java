/*
 * Static yes-or-no checks on dialogs, popups, strings and the logged-in user held in
 * AppGlobals.currentUser. Each check on the user returns false when no user is set.
 */
package app.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.PopupWindow;

import app.AppGlobals;

import org.jetbrains.annotations.Contract;

import velnelio.m55lp.xizjl.bean.UserBase;

public class UserChecks {
    @Contract("null -> false")
    public static boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static boolean isAnchorUser(){
        UserBase currentUser = AppGlobals.currentUser;
        if (null == currentUser) {
            return false;
        }
        // Only an is_anchor value of exactly 1 counts as an anchor; 0, 2 or any other value does
        // not.
        return currentUser.getIs_anchor() == 1;
    }

    public static boolean isEmptyString(String str){
        return TextUtils.isEmpty(str);
    }

    @Contract(pure = true, value = "null -> true; !null -> false")
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNewUser() {
        UserBase baseUser = AppGlobals.currentUser;
        if (null == baseUser) {
            return false;
        }
        return baseUser.isFirstLogin();
    }

    public static boolean isCurrentUser(long uid) {
        UserBase currentUser = AppGlobals.currentUser;
        if (null == currentUser) {
            return false;
        }
        // Compares the numeric uid directly, so there is no string parsing here.
        return uid == currentUser.getUid();
    }

    public static boolean isCurrentUserId(String uid) {
        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser == null) {
            return false;
        }
        // A null or empty uid becomes 0, so it matches only a current user whose uid is 0. "42"
        // matches uid 42, while a non-numeric string such as "12a" makes Long.valueOf throw
        // NumberFormatException.
        long id = !TextUtils.isEmpty(uid) ? Long.valueOf(uid) : 0;
        return id == AppGlobals.currentUser.getUid();
    }

    @Contract("null -> false")
    public static boolean isPopupShowing(PopupWindow popupWindow) {
        return popupWindow != null && popupWindow.isShowing();
    }

    public static boolean isValidType(int type) {
        // Only type 1 is valid; every other value, including 0 and negatives, returns false.
        return type == 1;
    }
}
