/*
 * Runs once the kick is confirmed. When the fragment captured a user, it refuses unless the
 * viewer's mtype is strictly above the member's and otherwise calls gradeTask(false, uid); the
 * manage dialog closes in both cases.
 */
package velnelio.m55lp.xizjl.fragment;

import app.util.RoomNavigator;

public class KickMemberConfirmListener implements RoomNavigator.ConfirmListener {

    public final KickMemberClickListener listener;

    public KickMemberConfirmListener(KickMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void confirm(String content) {
        if (listener.fragment
                .mUserBase != null) {
            if (listener.fragment.mtype <=
                    Integer.parseInt(listener.fragment.familyMemberInfo.getMtype())) {
                //长老不能踢长老或者不能踢管理或者族长
                RoomNavigator.showMessage("级别不够");
            } else {
                listener.fragment.gradeTask(false, listener.uid);
            }
            listener.dialog.dismiss();
        }
    }

    @Override
    public void cancle() {
    }
}
