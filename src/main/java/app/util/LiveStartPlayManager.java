package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.AppGlobals;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.databinding.MbPhoneLiveActivityBinding;

/**
 * The anchor's "start live" panel over the camera preview (mb_phone_live_activity): title, place,
 * camera flip, beauty board, exit and the start button. Starting hands the page the live's extras
 * (slogan, location, province, latitude, longitude, tagId, tagname, signed, zegoRoomID, pic_live_url)
 * through Callback.onExtraLoaded; exit and the back key end the page through onFinish.
 */
public class LiveStartPlayManager {
    public interface Callback {
        void onFinish();

        void onExtraLoaded(Bundle extras);

        void onDownMic();

        void onSwitchCamera();

        void onEffectBoardOpen();
    }

    public interface PlayTypeListener {
        void onPlayType(int playType);
    }

    private final Activity activity;
    private final Callback callback;
    private final MbPhoneLiveActivityBinding binding;
    private int playType;
    private PlayTypeListener playTypeListener;
    private Runnable onReady;
    private boolean started;

    public LiveStartPlayManager(View panel, Activity activity, Callback callback, int playType) {
        this.activity = activity;
        this.callback = callback;
        this.playType = playType;
        this.binding = MbPhoneLiveActivityBinding.bind(panel);
        // The live's place is the city the user chose on the hall's city page.
        if (!TextUtils.isEmpty(ZalvoTiaApplication.cityName)) binding.tvLocation.setText(ZalvoTiaApplication.cityName);
        binding.ivExit.setOnClickListener(v -> callback.onFinish());
        binding.llOverturn.setOnClickListener(v -> callback.onSwitchCamera());
        binding.llBeauty.setOnClickListener(v -> callback.onEffectBoardOpen());
        binding.btnStartLive.setOnClickListener(v -> startLive());
    }

    public void setPlayTypeListener(PlayTypeListener listener) {
        this.playTypeListener = listener;
        if (listener != null) listener.onPlayType(playType);
    }

    /** Runs once the live has been started from the panel. */
    public void setOnReady(Runnable onReady) {
        this.onReady = onReady;
    }

    private void startLive() {
        if (started || activity == null || activity.isFinishing()) return;
        if (AppGlobals.currentUser == null || TextUtils.isEmpty(AppGlobals.currentUser.getRid())) {
            ToastUtil2.showToast(activity, "请先登录");
            return;
        }
        started = true;
        Bundle extras = new Bundle();
        extras.putString("slogan", binding.etTitle.getText() == null ? "" : binding.etTitle.getText().toString().trim());
        extras.putString("location", binding.tvLocation.getText() == null ? "" : binding.tvLocation.getText().toString());
        // The province the user chose (the hall's city page); the page holds no position, tag or picture.
        extras.putString("province", ZalvoTiaApplication.nearbyName == null ? "" : ZalvoTiaApplication.nearbyName);
        extras.putDouble("latitude", 0);
        extras.putDouble("longitude", 0);
        extras.putInt("tagId", -1);
        extras.putString("tagname", "");
        Bundle page = activity.getIntent().getBundleExtra("bundle");
        RoomInfo roomInfo = page == null ? null : (RoomInfo) page.getSerializable("roominfo");
        extras.putInt("signed", roomInfo == null ? 0 : roomInfo.getSigned());
        extras.putString("zegoRoomID", roomInfo == null ? AppGlobals.currentUser.getRid() : String.valueOf(roomInfo.getRid()));
        extras.putString("pic_live_url", "");
        if (playTypeListener != null) playTypeListener.onPlayType(playType);
        callback.onExtraLoaded(extras);
        if (onReady != null) onReady.run();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The back key on the panel leaves the page, as the exit button does. */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !started) callback.onFinish();
    }
}
