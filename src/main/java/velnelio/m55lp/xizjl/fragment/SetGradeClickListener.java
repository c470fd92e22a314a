/*
 * Handles the dialog's confirm tap for a grade change. It checks rank, then either sends the
 * change at once or, for a handover, asks for a second confirmation through
 * SetGradeConfirmListener.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.view.View;

import app.constants.AppSettings;
import app.util.RoomNavigator;

public class SetGradeClickListener implements View.OnClickListener {
    public final FamilyManagerMemberFragment fragment;
    public final String uid;
    public final AlertDialog dialog;

    public SetGradeClickListener(FamilyManagerMemberFragment fragment, String uid, AlertDialog dialog) {
        this.fragment = fragment;
        this.uid = uid;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(fragment.mUserBase != null){
            // The user's type must be strictly greater than the target's, so equal types are
            // refused as well.
            if(fragment.mtype <= Integer.parseInt(fragment.familyMemberInfo.getMtype())){
                RoomNavigator.showToast("不能设置自己或高于自己的成员");
            }else {
                // A type 6 user giving grade 6 to a type 5 member needs an extra confirmation.
                // gradeNums[confirmPostion] is the grade picked in the dialog.
                if(fragment.mtype == 6 && Integer.parseInt(fragment.familyMemberInfo.getMtype()) == 5&& fragment.gradeNums.get(fragment.confirmPostion)==6){

                    RoomNavigator.showConfirmDialog(fragment.getActivity(), "确定","取消", "当前操作将转让族长身份,此操作不可逆转,是否确认操作？", AppSettings.dialogStyle,false,new SetGradeConfirmListener(this));

                }else {
                    fragment.gradeTask(true,uid);
                }
            }
            // The management dialog closes before the confirmation answer arrives. gradeTask later
            // reads confirmPostion and familyMemberInfo from the fragment, which keep their values
            // until another dialog opens.
            dialog.dismiss();
        }
    }
}
