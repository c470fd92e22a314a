package app.util;

import android.app.Activity;

import com.tencent.trtc.TRTCCloud;

/** The voice room's Tencent (TRTC) engine, chosen when the app config names "tencent". */
public class TencentVoiceManager {
    private final Activity activity;
    private TRTCCloud trtc;

    public TencentVoiceManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        try {
            trtc = TRTCCloud.sharedInstance(activity.getApplicationContext());
        } catch (Throwable e) {
            // no native engine (e.g. in tests): the room goes on without voice
            LogUtil.logDebugTagged("TencentVoiceManager", "trtc: " + e);
            trtc = null;
        }
    }

    /** The user's microphone stops being sent. */
    public void stopSpeaking() {
        if (trtc != null) trtc.stopLocalAudio();
    }

    /** The room is heard again after a pause. */
    public void resume() {
        if (trtc != null) trtc.muteAllRemoteAudio(false);
    }

    public void release() {
        if (trtc != null) {
            trtc = null;
            TRTCCloud.destroySharedInstance();
        }
    }
}
