/*
 * Sends the handover grade change once the user confirms it; cancel does nothing.
 */
package velnelio.m55lp.xizjl.fragment;

import app.util.RoomNavigator;

public class SetGradeConfirmListener implements RoomNavigator.ConfirmListener {
    public final SetGradeClickListener clickListener;
    public SetGradeConfirmListener(SetGradeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void cancle() {

    }

    @Override
    public void confirm(String pswd) {
        // The grade sent is read from the fragment's confirmPostion when this runs, not when the
        // confirmation was shown.
        clickListener.fragment.gradeTask(true,clickListener.uid);
    }
}
