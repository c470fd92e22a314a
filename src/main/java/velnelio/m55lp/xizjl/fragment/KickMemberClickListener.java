/*
 * Handles the dialog's kick action. Tapping it opens a second confirmation that names the member
 * last tapped in the fragment's list, and passes this listener to KickMemberConfirmListener, which
 * reads the fragment, uid and dialog back from its fields.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.view.View;

import app.constants.AppSettings;
import app.util.RoomNavigator;

public class KickMemberClickListener implements View.OnClickListener {

    public final FamilyManagerMemberSearchFragment fragment;
    public final String uid;
    public final AlertDialog dialog;

    public KickMemberClickListener(FamilyManagerMemberSearchFragment fragment, String uid, AlertDialog dialog) {
        this.fragment = fragment;
        this.uid = uid;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RoomNavigator.showConfirmDialog(fragment.getActivity(), "确定", "取消",
                "您确定要将" +
                        fragment.familyMemberInfo.getNickname() + "踢出家族吗？",
                AppSettings.tipKick, false, new KickMemberConfirmListener(this));

    }
}
