/*
 * Handles a tap on the quit entry of an anchor's popup. It builds a confirmation dialog that names
 * the anchor, attaches a QuitConfirmCallback holding this listener, and dismisses the popup. The
 * fields are public final so the callback can later reach the fragment and the list item.
 */
package velnelio.m55lp.xizjl.fragment;

import android.view.View;

import app.live.overlay.RealLoveGuideHelper;

import velnelio.m55lp.xizjl.bean.TrueLoveAnchor;
import velnelio.m55lp.xizjl.view.dialog.RemindDialog;

/**
 * 退出点击事件的监听类
 */
public class QuitClickListener implements View.OnClickListener {
    public final TrueLoveAnchor.DataBean.ListBean bean;
    public final TrueLoveAnchorFragment fragment;
    public final RealLoveGuideHelper helper;

    public QuitClickListener(TrueLoveAnchorFragment trueLoveAnchorFragment, TrueLoveAnchor.DataBean.ListBean listBean, RealLoveGuideHelper helperT) {
        this.fragment = trueLoveAnchorFragment;
        this.bean = listBean;
        this.helper = helperT;
    }

    @Override
    public void onClick(View view) {
        RemindDialog.create(fragment.getContext()).setTitleText("退出真爱团将清空真爱值且无法恢复，您是否确认退出‘" + bean.getNickname() + "’的真爱团?").setText("取消", "确定").setOnClickCallback(new QuitConfirmCallback(this));
        // The popup is closed as soon as the dialog is set up, whichever button the user later
        // presses.
        helper.dismiss();
    }
}
