/*
 * Handles the dialog's kick-out tap by asking for confirmation. The answer goes to
 * KickOutConfirmListener, which reads this listener's fragment, uid and dialog fields.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.view.View;

import app.constants.AppSettings;
import app.util.RoomNavigator;

public class KickOutClickListener implements View.OnClickListener{

    public final FamilyManagerMemberFragment fragment;
    public final String uid;
    public final AlertDialog dialog;

    public KickOutClickListener(FamilyManagerMemberFragment fragment, String uid, AlertDialog dialog) {
        this.fragment = fragment;
        this.uid = uid;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The nickname comes from the fragment's familyMemberInfo, the member the management
        // dialog was opened for.
        RoomNavigator.showConfirmDialog(fragment.getActivity(), "确定","取消", "您确定要将" + fragment.familyMemberInfo.getNickname() +"踢出家族吗？", AppSettings.dialogStyle,false,new KickOutConfirmListener(this));
    }
}
