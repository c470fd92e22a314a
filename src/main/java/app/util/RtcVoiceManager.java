package app.util;

import android.app.Activity;

import app.voice.MoreVoiceManager;

/**
 * The voice room's Agora engine as the room screen drives it: the session itself is the shared
 * MoreVoiceManager (channel, publishing, volume).
 */
public class RtcVoiceManager {
    private final Activity activity;

    public RtcVoiceManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        MoreVoiceManager.getInstance();
    }

    /** The user's microphone stops being sent. */
    public void stopSpeaking() {
        MoreVoiceManager.getInstance().stopPublishStream();
    }

    /** The room is heard again after a pause. */
    public void resume() {
        MoreVoiceManager.getInstance().setVolume(100);
    }

    public void release() {
        MoreVoiceManager.getInstance().leaveRoom();
    }
}
