package app.util;

import android.text.TextUtils;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Plays an avatar frame (an SVGA animation) on a view: given its full address, or its frame id
 * (the file headframe/&lt;id&gt;.svga on the image server). Without a frame the view is hidden.
 */
public class HeadframeLoader {

    private static final HeadframeLoader INSTANCE = new HeadframeLoader();

    public static HeadframeLoader getInstance() {
        return INSTANCE;
    }

    /** The address of a frame given by id or by full address. */
    public static String frameUrl(String frame) {
        if (TextUtils.isEmpty(frame)) return null;
        if (frame.startsWith("http://") || frame.startsWith("https://")) return frame;
        return ApiUrls.headframeImageBaseUrl + frame + ".svga";
    }

    public void load(SVGAImageView view, String frame) {
        if (view == null) return;
        String url = frameUrl(frame);
        if (url == null) {
            view.stopAnimation();
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setTag(url);
        try {
            new SVGAParser(view.getContext()).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // A recycled view may have been given another frame meanwhile.
                    if (!url.equals(view.getTag())) return;
                    view.setVideoItem(videoItem);
                    view.startAnimation();
                }

                @Override
                public void onError() {
                    if (url.equals(view.getTag())) view.setVisibility(View.GONE);
                }
            });
        } catch (MalformedURLException e) {
            view.setVisibility(View.GONE);
        }
    }

    public void loadFrame(SVGAImageView view, String frame) {
        load(view, frame);
    }
}
