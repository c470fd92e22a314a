package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * An SVGA animation view that loads what it plays by name: an http(s) address is fetched, any
 * other name is read from the app's assets. Stopping clears the last frame.
 */
public class VoiceSouceSVGView extends SVGAImageView {
    private String playing;

    public VoiceSouceSVGView(Context context) {
        super(context);
    }

    public VoiceSouceSVGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the animation at url or in the asset of that name (looping unless setLoop says otherwise). */
    public void play(String source) {
        if (source == null || source.isEmpty()) {
            return;
        }
        playing = source;
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (source.equals(playing)) {
                    setVideoItem(videoItem);
                    startAnimation();
                }
            }

            @Override
            public void onError() {
            }
        };
        SVGAParser parser = SVGAParser.shareParser();
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try {
                parser.decodeFromURL(new URL(source), completion);
            } catch (MalformedURLException e) {
                playing = null;
            }
        } else {
            parser.decodeFromAssets(source, completion);
        }
    }

    public void playSvga(String source) {
        play(source);
    }

    public void stopPlay() {
        playing = null;
        stopAnimation(true);
    }

    public void stopSvga() {
        stopPlay();
    }

    /** Number of loops, 0 forever. */
    public void setLoop(int loops) {
        setLoops(loops);
    }
}
