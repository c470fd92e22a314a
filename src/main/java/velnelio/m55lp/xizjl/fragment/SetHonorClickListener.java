/*
 * Handles the dialog's confirm action for a grade change. When the fragment captured a user, the
 * viewer must outrank the member by mtype. A viewer with mtype 6 moving a member with mtype 5 to
 * grade 6 needs a second confirmation; every other change calls gradeTask at once, and the dialog
 * closes.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.view.View;

import app.constants.AppSettings;
import app.util.RoomNavigator;

public class SetHonorClickListener implements View.OnClickListener {
    public final FamilyManagerMemberSearchFragment fragment;
    public final String uid;
    public final AlertDialog dialog;

    public SetHonorClickListener(FamilyManagerMemberSearchFragment fragment, String uid, AlertDialog dialog) {
        this.fragment = fragment;
        this.uid = uid;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mUserBase != null) {
            if (fragment.mtype <=
                    Integer.parseInt(fragment.familyMemberInfo.getMtype())) {
                //管理不能给自己和比自己等级高的设置职位
                RoomNavigator.showMessage("不能设置自己或高于自己的成员");
            } else {
                if (fragment.mtype == 6 && Integer.parseInt(fragment.familyMemberInfo.getMtype()) == 5
                        && fragment.gradeNums.get(fragment.confirmPostion) == 6) {
                    RoomNavigator.showConfirmDialog(fragment.getActivity(), "确定", "取消",
                            "当前操作将转让族长身份,此操作不可逆转,是否确认操作？",
                            AppSettings.tipHonor, false, new SetHonorConfirmListener(this));
                } else {
                    fragment.gradeTask(true, uid);
                }
            }
            dialog.dismiss();
        }
    }
}
