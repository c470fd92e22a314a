// Stands in for TUIKit's com.tencent.qcloud.tim.uikit.component.AudioPlayer (Tencent IM UI kit, not served by any
// registry): the player of chat voice messages. Voice messages are not played in this build, so stopping has nothing
// to stop.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
