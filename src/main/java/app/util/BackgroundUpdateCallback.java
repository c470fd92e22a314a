/*
 * Handles the reply to uploadRoomAudioData. Success hides the loading view, shows a toast and
 * queues BackgroundUpdateRunnable on the UI thread; failure only hides the loading view.
 */
package app.util;

import android.app.Activity;

import l.z.a.m.emoji.HttpCallback;

import velnelio.m55lp.xizjl.bean.BaseResultInfo;

/**
 * 房间背景更新回调
 */
final class BackgroundUpdateCallback extends HttpCallback<BaseResultInfo> {

    /**
     * Package-visible so BackgroundUpdateRunnable can read them. resetOnEmpty true keeps the
     * background when bgUrl is empty.
     */
    final VoiceManager manager;
    final String bgUrl;
    final boolean resetOnEmpty;

    BackgroundUpdateCallback(VoiceManager manager, String bgUrl, boolean resetOnEmpty) {
        this.manager = manager;
        this.bgUrl = bgUrl;
        this.resetOnEmpty = resetOnEmpty;
    }

    @Override
    public void onSuccess(int statusCode, String responseString, String msg,
                          BaseResultInfo response) {
        ImageUploadHelper.dismissLoading();
        ToastUtil2.showDefaultToast("操作成功");
        ((Activity) manager.context).runOnUiThread(new BackgroundUpdateRunnable(this));
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        ImageUploadHelper.dismissLoading();
    }
}
