/*
 * Shows the user card for a room's artist after a tap. Without a logged-in user it prompts for
 * login instead. Otherwise it compares the current user, the room's artist and activityHost, and
 * passes one of several fixed flag pairs into the UserBean given to BlackListManager.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.AppGlobals;

import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.login.LoginActivity;

public class RoomEnterHelper {

    /**
     * All work happens in the constructor; activityHost and pkHost are dereferenced on the paths
     * that use them, so they must be non-null there.
     */
    public RoomEnterHelper(Activity activity, UserBase activityHost, RoomInfo roomInfo, PkHost pkHost) {
        // A null room ends construction without any UI.
        if (roomInfo == null)
            return;

        UserBase user = AppGlobals.currentUser;
        if (user == null) {
            ToastUtil2.showToastSafe(activity, "请您先登录");
            if (activity != null) {
                // A live activity gets AppUtils.showToast; a finishing one starts LoginActivity
                // instead.
                if (activity instanceof Activity && !activity.isFinishing()) {
                    AppUtils.showToast(activity, Toast.LENGTH_SHORT);
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
            return;
        }

        // Uids are compared as primitives. The last two UserBean arguments are the flags chosen by
        // role: 4 or 5, then 1, 2, 3 or 8.
        if (user.getUid() == roomInfo.getArtistuid()) {
            if (roomInfo.getArtistuid() == activityHost.getUid()) {//自己进自己的房间（主播）
                BlackListManager.getInstance().showUserCard(activity, pkHost, new UserBean(pkHost.getAnchorInfo(), null, roomInfo, roomInfo.getRoomType(), 4, 1));
            } else if (activityHost.getIdentity().equals("3")) {//自己进别人房间间（已入住工会主播）
                BlackListManager.getInstance().showUserCard(activity, pkHost, new UserBean(pkHost.getAnchorInfo(), null, roomInfo, roomInfo.getRoomType(), 4, 8));
            } else {//自己进别人房间（观众）
                BlackListManager.getInstance().showUserCard(activity, pkHost, new UserBean(null, activityHost, roomInfo, roomInfo.getRoomType(), 5, 1));
            }
        } else if (roomInfo.getArtistuid() == activityHost.getUid()) {//主态进别人（管理员、主播）

            BlackListManager.getInstance().showUserCard(activity, pkHost,
                    new UserBean(pkHost.getAnchorInfo(), null, roomInfo, roomInfo.getRoomType(), 4, (AppGlobals.currentUser.getManagerLevel() > 0) ? 2 : 3));
        } else if (TextUtils.equals(AppGlobals.currentUser.getIdentity(), "3")) {//已入住工会主播进别人房间（已入住工会的主播）
            BlackListManager.getInstance().showUserCard(activity, pkHost,
                    new UserBean(null, activityHost, roomInfo, roomInfo.getRoomType(), 5, 8));
        } else {//观众进别人房间（管理员、观众）
            BlackListManager.getInstance().showUserCard(activity, pkHost,
                    new UserBean(null, activityHost, roomInfo, roomInfo.getRoomType(), 5, (AppGlobals.currentUser.getManagerLevel() > 0) ? 2 : 3));
        }

    }
}
