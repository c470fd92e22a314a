/*
 * Second confirmation for the grade-6 transfer: confirming sends the grade change through
 * gradeTask, which reads confirmPostion when pressed; cancelling does nothing.
 */
package velnelio.m55lp.xizjl.fragment;

import app.util.RoomNavigator;

public class SetHonorConfirmListener implements RoomNavigator.ConfirmListener {

    public final SetHonorClickListener listener;

    public SetHonorConfirmListener(SetHonorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void confirm(String content) {
        listener.fragment.gradeTask(true, listener.uid);
    }

    @Override
    public void cancle() {
    }
}
