/*
 * Plays an SVGA file once in the held view. play adds ".svga" when the name lacks it and hands the
 * file to the shared parser. On a successful parse it shows the view and runs the animation one
 * time. A failed parse changes nothing. reset stops and clears the view.
 */
package app.util;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** Plays one SVGA animation (by file name, ".svga" optional) once in the given view. */
public class SvgaPlayUtil {
    private final SVGAImageView view;

    public SvgaPlayUtil(SVGAImageView view) {
        this.view = view;
    }

    /** Stops and clears whatever the view shows. */
    public void reset() {
        if (view == null) return;
        view.stopAnimation();
        view.clear();
    }

    public void play(String name) {
        if (view == null || name == null) return;
        // For example, "gift" becomes "gift.svga", while "gift.svga" stays as it is.
        String file = name.endsWith(".svga") ? name : name + ".svga";
        SVGAParser.Companion.shareParser().parse(file, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setVisibility(View.VISIBLE);
                // One loop makes the animation play a single time instead of repeating.
                view.setLoops(1);
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }
}
