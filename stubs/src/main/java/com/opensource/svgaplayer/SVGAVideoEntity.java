// Stand-in for the SVGA player's com.opensource.svgaplayer.SVGAVideoEntity: a decoded movie. It keeps only
// the movie's parameters (view box, frame rate, frame count), which the stand-in parser reads from the file.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {
    private final SVGARect videoSize;
    private final int FPS;
    private final int frames;

    public SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.videoSize = new SVGARect(0, 0, width, height);
        this.FPS = fps > 0 ? fps : 20;
        this.frames = Math.max(frames, 0);
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return frames;
    }

    /** Drops what the decoded movie holds (the stand-in holds no images or sounds). */
    public void clear() {
    }

    /** Length of one run of the movie in milliseconds. */
    long durationMillis() {
        return frames * 1000L / FPS;
    }
}
