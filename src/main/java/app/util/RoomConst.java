/*
 * Holds process-wide room state as static fields, together with the room type codes and small
 * helpers. The helpers check entry permission, refresh the account before entering a room, and
 * classify room types.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;

import app.core.AppConfig;

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;

public class RoomConst {

    /**
     * A compile-time constant, so any branch guarded by it is fixed when the code is built.
     */
    public final static boolean DEBUG = true; //是否开启调试模式

    public static boolean isLiveInterrupted; //是否意外挂断

    /**
     * Holds one of the ROOM_TYPE_* codes below; 0 is ROOM_TYPE_NORMAL.
     */
    public static int currentRoomType = 0;
    /** 1 while the system is under maintenance: the room input sends nothing then. */
    public static int maintainState = 0;
    public static final int ROOM_TYPE_NORMAL = 0;  //房间类型:正常直播
    public static final int ROOM_TYPE_VIDEO = 8;  //视频语音
    public static final int ROOM_TYPE_AUDIO = 2; //语音直播

    public static final int ROOM_TYPE_PK = 5;  //PK直播
    public static final int ROOM_TYPE_MUSIC = 6;  //点歌直播
    public static final int ROOM_TYPE_GAME = 7;  //游戏直播

    public static final int ROOM_TYPE_LOTTERY = 9; // 竞拍房

    public static final int ROOM_TYPE_SHOW = 10; //秀场直播

    public static int pendingRoomType = 0; //暂存门票房类型

    public static boolean isAnchorMode = false; // true:连麦模式  false：观看模式

    public static ArrayList<AnchorInfo> anchorList; //连麦列表

    /**
     * -1 means no entry of anchorList is selected.
     */
    public static int selectedAnchorIndex = -1; //连麦列表选中项

    //房间类型
    public static final int ROOM_TYPE_TALENT = 18;  //才艺房
    public static final int ROOM_TYPE_SPECIAL = 19;  //房间类型:专属房

    /**
     * 上次直播的房间类型
     */
    public static int lastRoomType;

    /**
     * 上回直播的最后sub-type
     */
    public static int lastSubType;

    /**
     * 判断是否能进房
     * 观众是否青少年、是否IM封禁
     */
    public static boolean isRoomEntryAllowed() {
        //观众是否青少年
        boolean isTeenIllegal = TeenModeManager.INSTANCE.isChildrenModeEnabled();
        //是否IM封禁
        return !isTeenIllegal && AppConfig.getInstance().getImAvoidUserStored() != 1;
    }

    public static void setAnchorList(ArrayList<AnchorInfo> anchorList) {
        // Stores the caller's list object itself, so later changes the caller makes to that list
        // show up here too.
        RoomConst.anchorList = anchorList;
    }


    /**
     * Returns true on every path. With a non-null activity, it first creates the shared account
     * manager if missing and then refreshes it. A null activity skips the refresh.
     */
    public static boolean prepareActivityState(Activity activity) {

        if (activity == null) {
            return true;
        }

        if (ZalvoTiaApplication.accountManager == null) {
            ZalvoTiaApplication.accountManager = AccountManager.getInstance();
        }

        ZalvoTiaApplication.accountManager.refresh();
        return true;
    }

    /** Same check as prepareActivityState, under the name the search list uses. */
    public static boolean canEnterRoom(Activity activity) {
        return prepareActivityState(activity);
    }

    public static boolean isSpecialRoom(int roomType) {
        // Only code 19 counts; every other code returns false.
        return roomType == ROOM_TYPE_SPECIAL;
    }

    public static boolean isVideoRoom(int roomType) {
        return roomType == ROOM_TYPE_VIDEO;
    }

    public static boolean isTalentRoom(int roomType) {
        return roomType == ROOM_TYPE_TALENT;
    }

    public static boolean isNormalOrPkRoom(int roomType) {
        // Groups codes 0, 5, 6 and 7. The other codes, 2, 8, 9, 10, 18 and 19, return false.
        return roomType == ROOM_TYPE_NORMAL ||
                roomType == ROOM_TYPE_PK ||
                roomType == ROOM_TYPE_MUSIC ||
                roomType == ROOM_TYPE_GAME;
    }

}
