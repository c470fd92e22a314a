// Stand-in for the SVGA player's com.opensource.svgaplayer.SVGAImageView (not served by any registry). It draws
// nothing: a run of the movie takes its real length (frames / fps), and the view reports steps, repeats and the
// finish to its SVGACallback as a finished run would. loops = 0 plays until stopped. It reads the attributes its
// layout gives it (loopCount, clearsAfterStop, clearsAfterDetached, fillMode).
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward,
        Forward,
        Clear
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    /**
     * The listener is stored, but no touch ever reaches it in this stub. The library's view calls
     * it when a tap lands in one of the dynamic entity's click areas.
     */
    private SVGAClickAreaListener clickListener;
    private SVGAVideoEntity videoItem;
    private boolean animating;
    private int playedLoops;
    private int startFrame;
    private int endFrame;
    private boolean reverse;
    private final Runnable loopEnd = this::onLoopEnd;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SVGAParser.initShared(context);
        if (attrs != null) {
            loops = attribute(context, attrs, "loopCount", loops);
            clearsAfterStop = attribute(context, attrs, "clearsAfterStop", clearsAfterStop ? 1 : 0) != 0;
            clearsAfterDetached = attribute(context, attrs, "clearsAfterDetached", clearsAfterDetached ? 1 : 0) != 0;
            fillMode = FillMode.values()[attribute(context, attrs, "fillMode", fillMode.ordinal())];
        }
    }

    /** The value the layout gives the app attribute of that name (the library's attrs: loopCount, fillMode ...), or the fallback. */
    private static int attribute(Context context, AttributeSet attrs, String name, int fallback) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return fallback;
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            if (!a.hasValue(0)) return fallback;
            android.util.TypedValue v = a.peekValue(0);
            return v.type == android.util.TypedValue.TYPE_INT_BOOLEAN ? (a.getBoolean(0, false) ? 1 : 0) : a.getInt(0, fallback);
        } finally {
            a.recycle();
        }
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setOnAnimKeyClickListener(SVGAClickAreaListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isAnimating() {
        return animating;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem == null ? new SVGADynamicEntity() : dynamicItem);
        drawable.setCleared(true);
        setImageDrawable(drawable);
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    public void startAnimation() {
        startAnimation(null, false);
    }

    public void startAnimation(SVGARange range, boolean reverse) {
        stopAnimation(false);
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        SVGAVideoEntity item = drawable.getVideoItem();
        int frames = item.getFrames();
        startFrame = Math.max(0, range == null ? 0 : range.getLocation());
        endFrame = Math.max(startFrame, Math.min(frames - 1, range == null ? frames - 1 : range.getLocation() + range.getLength() - 1));
        this.reverse = reverse;
        playedLoops = 0;
        animating = true;
        drawable.setCleared(false);
        drawable.setCurrentFrame(reverse ? endFrame : startFrame);
        // One delayed post stands for the whole run. As a result, onStep fires once per loop, with
        // only the last frame. The library's animator moves the drawable through every frame and
        // reports each one to onStep.
        handler.postDelayed(loopEnd, runMillis(item));
    }

    private long runMillis(SVGAVideoEntity item) {
        return Math.max(0, (endFrame - startFrame + 1) * 1000L / item.getFPS());
    }

    private void onLoopEnd() {
        SVGADrawable drawable = svgaDrawable();
        if (!animating || drawable == null) return;
        int last = reverse ? startFrame : endFrame;
        drawable.setCurrentFrame(last);
        int frames = drawable.getVideoItem().getFrames();
        if (callback != null) callback.onStep(last, frames == 0 ? 1.0 : (last + 1) / (double) frames);
        playedLoops++;
        if (loops > 0 && playedLoops >= loops) {
            animating = false;
            if (fillMode == FillMode.Backward) {
                drawable.setCurrentFrame(reverse ? endFrame : startFrame);
            } else if (fillMode == FillMode.Clear || (fillMode != FillMode.Forward && clearsAfterStop)) {
                drawable.setCleared(true);
            }
            if (callback != null) callback.onFinished();
        } else if (loops > 0) {
            if (callback != null) callback.onRepeat();
            drawable.setCurrentFrame(reverse ? endFrame : startFrame);
            handler.postDelayed(loopEnd, runMillis(drawable.getVideoItem()));
        }
        // loops == 0: the movie repeats until stopped; the stand-in holds it on its last frame.
    }

    public void pauseAnimation() {
        handler.removeCallbacks(loopEnd);
        animating = false;
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(loopEnd);
        animating = false;
        SVGADrawable drawable = svgaDrawable();
        if (clear && drawable != null) drawable.setCleared(true);
    }

    public void clear() {
        stopAnimation(true);
        setImageDrawable(null);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        drawable.setCleared(false);
        drawable.setCurrentFrame(frame);
        if (andPlay) {
            startAnimation(new SVGARange(Math.max(0, frame), drawable.getVideoItem().getFrames() - frame), false);
        }
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        stepToFrame((int) (drawable.getVideoItem().getFrames() * percentage), andPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
        if (clearsAfterDetached) clear();
    }
}
