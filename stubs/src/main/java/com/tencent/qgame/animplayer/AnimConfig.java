// Stand-in for VAP's com.tencent.qgame.animplayer.AnimConfig: a video's configuration (from its "vapc" box).
package com.tencent.qgame.animplayer;

/**
 * Unlike VAP's AnimConfig, this stub has no alpha or RGB area rectangles and no JSON parsing.
 */
public class AnimConfig {
    public int version = 1;
    public int totalFrames = 0;
    public int width = 0;
    public int height = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public int fps = 0;
    public boolean isMix = false;

    @Override
    public String toString() {
        return "AnimConfig(version=" + version + ", totalFrames=" + totalFrames + ", width=" + width
                + ", height=" + height + ", videoWidth=" + videoWidth + ", videoHeight=" + videoHeight
                + ", fps=" + fps + ", isMix=" + isMix + ")";
    }
}
