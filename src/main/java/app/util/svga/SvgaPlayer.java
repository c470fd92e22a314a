package app.util.svga;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.LinkedList;

import svga.callback.AnimationListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;

/**
 * Plays the queued URLs one after another. A finished or failed URL is dropped from the head, and
 * when none remain, showFrame() settles the view.
 */
public class SvgaPlayer implements AnimationListener {
    private LinkedList<String> urls = new LinkedList<>();
    /**
     * -1 means no stop frame was set.
     */
    private int stopFrame = -1;


    private SVGAImageView svgaView;
    private SvgaEntityListener listener;
    private SVGAParser parser;

    public SvgaPlayer(Context context, String... urls) {
        for (int i = 0; i < urls.length; i++) {
            this.urls.add(urls[i]);
        }
        parser = new SVGAParser(context);
    }

    /**
     * The cast requires the view's drawable to be an SVGADrawable, as onComplete sets it.
     */
    private void showFrame() {
        SVGADrawable drawable = (SVGADrawable) svgaView.getDrawable();
        if (stopFrame == -1) {
            svgaView.stopAnimation();
            svgaView.stepToFrame(drawable.getCurrentFrame(), false);
        } else {
            svgaView.stepToFrame(stopFrame, true);
        }
    }

    /**
     * Registers this player as the view's callback, so onFinished and onRepeat drive the queue.
     * Call this before playNext, which uses the view without a null check.
     */
    public SvgaPlayer setSvgaView(SVGAImageView svgaView) {
        this.svgaView = svgaView;
        this.svgaView.setCallback(this);
        return this;
    }

    public SvgaPlayer setStopFrame(int stopFrame) {
        this.stopFrame = stopFrame;
        return this;
    }

    public SvgaPlayer setListener(SvgaEntityListener listener) {
        this.listener = listener;
        return this;
    }

    public void playNext() {
        if (urls.size() > 0) {
            try {
                // The head URL stays queued while it plays; onFinished or onError removes it.
                // ".svga" is appended here, so queued entries omit the extension.
                parser.parse(urls.getFirst() + ".svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem);

                        // The listener sees the dynamic entity before the drawable is attached.
                        if (listener != null) {
                            listener.onReady(urls.getFirst(), dynamicItem);
                        }
                        svgaView.setImageDrawable(drawable);
                        svgaView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // A failed URL is skipped and the next one is tried.
                        if (urls.size() > 0) {
                            urls.removeFirst();
                            playNext();
                        } else {
                            showFrame();
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else {
            showFrame();
        }
    }

    public void release() {
        if (svgaView != null) {
            svgaView.stopAnimation(true);
            svgaView.clear();
        }
    }

    @Override
    public void onFinished() {
        if (urls == null || urls.size() <= 0) {
            showFrame();
            return;
        }

        urls.removeFirst();
        if (urls == null || urls.size() <= 0) {
            showFrame();
            return;
        }

        try {
            playNext();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRepeat() {
        showFrame();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    public interface SvgaEntityListener {

        //动画获取回调
        void onReady(String url, SVGADynamicEntity dynamicItem);
    }
}
