package app.util;

import android.app.Activity;

import velnelio.m55lp.xizjl.thirdfunc.tencent.TencentRtcManager;

/** The voice room's Tencent (TRTC) engine, chosen when the app config names "tencent": the app's TencentRtcManager. */
public class TencentVoiceManager {
    private final Activity activity;
    private TencentRtcManager rtc;

    public TencentVoiceManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        try {
            if (rtc == null) rtc = new TencentRtcManager();
        } catch (Throwable e) {
            // no native engine (e.g. in tests): the room goes on without voice
            LogUtil.logDebugTagged("TencentVoiceManager", "trtc: " + e);
            rtc = null;
        }
    }

    /** The user's microphone stops being sent (back to listener). */
    public void stopSpeaking() {
        if (rtc != null) rtc.switchLiveRole(false);
    }

    /** The room is heard again after a pause. */
    public void resume() {
        if (rtc != null && rtc.getTrtcCloud() != null) rtc.getTrtcCloud().muteAllRemoteAudio(false);
    }

    public void release() {
        if (rtc != null) {
            rtc.destroy();
            rtc = null;
        }
    }
}
