// Stand-in for VAP's com.tencent.qgame.animplayer.util.ScaleType (Tencent's alpha-video player, not served by any
// registry): how the video fits the view.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
