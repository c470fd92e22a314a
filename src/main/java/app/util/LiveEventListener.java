package app.util;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;

/**
 * What the live room screen (the room fragments) offers to its chat list, gift panel and popups:
 * the room, its screen and the gift targets, and the panels they may open.
 */
public interface LiveEventListener {

    Activity getContext();

    /** The room's root view (popups are shown over it). */
    View getCurrentView();

    String getRoomId();

    RoomInfo getRoomInfo();

    /** The users a gift can be sent to (anchor and mic users). */
    ArrayList<UserBase> getmToData();

    void showGift();

    void showKeyborad();

    void showLove();

    // Room callbacks the live fragments implement; other listeners ignore them.

    default void addToData(UserBase userBase) {
    }

    default void addToSendGiftData(UserBase userBase) {
    }

    default void finish() {
    }

    /** True when the recent-chat user list was showing and is now hidden. */
    default boolean goneLatelyChatUserView() {
        return false;
    }

    default void gonePrivateChatView() {
    }

    default void refreshGiftNew(int count) {
    }

    default void setPublicChatObject(UserBase userBase) {
    }

    default void shareRoom() {
    }

    default void showInputEdittext(String username) {
    }

    default void showPrivateChatView(UserBase user) {
    }

    default void showHeart(int more) {
    }

    default void startTitleTabAnim() {
    }

    /** The user's ranking-career (dan) page is opened from the loaded personal info. */
    default void showRankingCareer(PersonalInfoBean personalInfoBean) {
    }
}
