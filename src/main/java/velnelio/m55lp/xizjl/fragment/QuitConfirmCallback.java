/*
 * Receives the confirmation dialog's button result. Only click type 2 makes the fragment quit the
 * anchor's group, using the room id of the listener's list item; any other type does nothing.
 */
package velnelio.m55lp.xizjl.fragment;

import velnelio.m55lp.xizjl.view.dialog.BaseDialog;

/**
 * 确认退出回调
 */
public class QuitConfirmCallback implements BaseDialog.OnClickCallback {
    public final QuitClickListener listener;

    public QuitConfirmCallback(QuitClickListener quitClickListener) {
        this.listener = quitClickListener;
    }

    @Override
    public void onClickType(int clickType) {
        //2 为确定
        if (clickType == 2) {
            listener.fragment.quiteLove(listener.bean.getRid());
        }
    }
}
