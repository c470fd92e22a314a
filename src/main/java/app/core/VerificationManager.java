/*
 * Puts an action behind a slider-puzzle dialog, switched on or off by a global status flag that
 * comes from the server. verify stores the context and callback. If the status is -1, it fetches
 * the status and runs itself again on success. If the status is 0, it reports success at once.
 * Otherwise it shows the dialog on the main thread. The dialog's listener passes the result, or
 * the error code, to the stored callback.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.util.LogUtil;
import app.util.ToastUtil2;

import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ShuMeiVerification;
import velnelio.m55lp.xizjl.view.dialog.LoginVerDialog;

public class VerificationManager {

    /**
     * Both fields are replaced by each verify call; the dialog listener and the status fetch read
     * them later, so they reach the latest caller.
     */
    public VerificationCallback callback;
    public Context context;
    private LoginVerDialog dialog;

    /**
     * A finishing Activity gets no dialog, and in that case the callback is not called.
     */
    private void createDialog() {
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        dialog = LoginVerDialog.create(context);
        dialog.show();
        dialog.setmOnLoginVerListener(new LoginVerDialog.OnLoginVerListener() {
            @Override
            public void onSuccess(CharSequence charSequence, boolean isAllPass) {
                callback.onShuMeiValidate(String.valueOf(charSequence), isAllPass);
            }

            @Override
            public void onError(int errorCode) {
                LogUtil.e("onError:code= " + errorCode);
                callback.onShuMeiError(errorCode);
            }
        });
    }

    /**
     * On a 200 response the open flag is stored globally and verify runs again with the saved
     * context and callback. A failure, or any other code, leaves the status at -1 and calls
     * nothing.
     */
    private void checkVerifyStatus() {
        LogUtil.e("-----YiDunVerfication");
        HttpClient.getInstance().request("https://api.live.example/common/getNetEaseCodeStatus",
                null,
                new HttpCallback<ShuMeiVerification>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String msg, String rawData, ShuMeiVerification result) {
                        LogUtil.e("-----YiDunVerfication111");
                        if (result != null && result.getCode() == 200) {
                            ZalvoTiaApplication.globalState.verificationStatus = result.getData().getIsOpen();
                            verify(context, callback);
                        }
                    }
                });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * context must be an Activity, since it is cast to post work to the UI thread.
     */
    public void verify(Context context, VerificationCallback callback) {
        this.callback = callback;
        this.context = context;
        if (context == null) {
            return;
        }
        // -1: status not fetched yet, ask the server first and verify again afterwards
        if (ZalvoTiaApplication.globalState.verificationStatus == -1) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkVerifyStatus();
                }
            });
            return;
        }
        // 0: verification switched off
        if (ZalvoTiaApplication.globalState.verificationStatus == 0) {
            callback.onShuMeiValidate("", true);
            return;
        }
        // Off the main thread the dialog and prompt are posted to the UI thread; on it they are
        // shown directly.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()
                && Looper.myLooper() != Looper.getMainLooper()) {
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createDialog();
                        ToastUtil2.showToast(VerificationManager.this.context, "请滑动完成拼图；");
                    }
                });
            }
        } else {
            if (context != null) {
                createDialog();
                ToastUtil2.showToast(context, "请滑动完成拼图；");
            }
        }
    }

    public interface VerificationCallback {
        void onShuMeiError(int code);

        void onShuMeiValidate(String jsonStr, boolean isSuccess);
    }
}
