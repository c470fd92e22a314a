// Stand-in for the SVGA player's com.opensource.svgaplayer.SVGASoundManager: the stand-in plays no sound,
// it only keeps the init state and the volume asked for.
package com.opensource.svgaplayer;

public final class SVGASoundManager {
    private static boolean initialized;
    private static float volume = 1f;

    private SVGASoundManager() {
    }

    public static void init() {
        initialized = true;
    }

    public static void release() {
        initialized = false;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setVolume(float volume, SVGAVideoEntity entity) {
        SVGASoundManager.volume = Math.max(0f, Math.min(1f, volume));
    }

    static float getVolume() {
        return volume;
    }
}
