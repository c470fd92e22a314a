/*
 * Shows a single LoverSectionDialog when a guild game result of type 1 arrives, as long as the
 * manager holds a context. A result that arrives while the dialog is up is ignored, and a click of
 * any type dismisses the dialog. getInstance shares an instance made with no context; the Activity
 * constructor makes separate instances that hold the activity until clearContext.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import velnelio.m55lp.xizjl.bean.ActiveGuildGameResult;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;
import velnelio.m55lp.xizjl.view.dialog.LoverSectionDialog;

public class LoverDialogManager {

    private LoverSectionDialog dialog;
    private Context context;

    private static LoverDialogManager instance;
    private LoverDialogManager(){

    }

    /**
     * The shared instance comes from the private constructor, so its context starts out null.
     */
    public static LoverDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoverDialogManager.class) {
                if (instance == null) {
                    instance = new LoverDialogManager();
                }
            }
        }
        return instance;
    }

    private void showLoverDialog() {
        if (context == null) {
            return;
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // A new dialog is built on each show, replacing the reference to any earlier dismissed
            // one.
            dialog = LoverSectionDialog.create(context);
            dialog.show();
            dialog.setOnClickCallback(new BaseDialog.OnClickCallback() {
                @Override
                public void onClickType(int type) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onGuildGameResult(ActiveGuildGameResult guildGameResult) {
        if (guildGameResult == null) {
            return;
        }
        if (guildGameResult.getType() == 1) {
            showLoverDialog();
        }
    }

    public void clearContext(){
        // After this call, showLoverDialog returns at once, so later results show nothing.
        this.context = null;
    }

    public LoverDialogManager(Activity activity) {
        context = activity;
    }
}
