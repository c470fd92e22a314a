/*
 * Receives the answer to the kick-out confirmation. On confirm, it checks rank before asking the
 * fragment to send the kick-out request.
 */
package velnelio.m55lp.xizjl.fragment;

import app.util.RoomNavigator;

public class KickOutConfirmListener implements RoomNavigator.ConfirmListener {

    public final KickOutClickListener clickListener;

    public KickOutConfirmListener(KickOutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Cancel leaves the management dialog open.
     */
    @Override
    public void cancle() {

    }

    @Override
    public void confirm(String pswd) {
        if(clickListener.fragment.mUserBase != null){
            // Refuses unless the current user's type is strictly above the target's, so 5 against
            // 5 is refused. The management dialog closes in both cases, but only when a user is
            // present.
            if(clickListener.fragment.mtype <= Integer.parseInt(clickListener.fragment.familyMemberInfo.getMtype())){
                RoomNavigator.showToast("不能设踢除自己或高于自己的成员");
            }else {
                clickListener.fragment.gradeTask(false, clickListener.uid);
            }
            clickListener.dialog.dismiss();
        }
    }
}
