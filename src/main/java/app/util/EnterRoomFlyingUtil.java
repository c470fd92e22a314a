/*
 * Plays one entering user's SVGA effect on a single view. play rejects an empty, "null" or "0"
 * special id, turns the id into a file name, and sets the view's callback before decoding so the
 * end of the one loop hides the view. Decoding uses the downloaded file when present and the
 * network address otherwise; both report to the same completion, which shows and starts the
 * animation, or hides the view on error. release stops and clears the view and nulls it, and the
 * asynchronous callbacks check for that null before touching it.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;

import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;

/**
 * Plays the entering user's special effect (the SVGA named by the message's special id) once in
 * the room's enter-effect view, from the downloaded effect files or else from the resource host;
 * the view hides again when the animation ends.
 */
public class EnterRoomFlyingUtil {
    private SVGAImageView svgaView;

    private EnterRoomFlyingUtil(SVGAImageView svgaView) {
        this.svgaView = svgaView;
    }

    public static EnterRoomFlyingUtil create(SVGAImageView svgaView) {
        return new EnterRoomFlyingUtil(svgaView);
    }

    public void play(ChatMessage message) {
        if (svgaView == null || message == null) return;
        String id = message.getSpecialId();
        // The strings "null" and "0" count as no effect, the same as an empty id.
        if (TextUtils.isEmpty(id) || "null".equals(id) || "0".equals(id)) return;
        // For special id 12 the name is "12.svga", used both as the local file name and as the
        // last part of the address.
        final String name = id + ".svga";
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The decode finishes later; after release() the view is null and the result is
                // dropped.
                if (svgaView == null) return;
                svgaView.setVisibility(View.VISIBLE);
                svgaView.setLoops(1);
                svgaView.setVideoItem(videoItem);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
                if (svgaView != null) svgaView.setVisibility(View.GONE);
            }
        };
        // With setLoops(1) in the completion, onFinished runs after one pass and hides the view.
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (svgaView != null) svgaView.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        try {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            File local = BigResourcesDownManage.Companion.getInstance().getActiveSvga(name);
            // A downloaded file takes priority over the network.
            if (local != null && local.exists()) {
                parser.decodeFromInputStream(new FileInputStream(local), name, completion, true, null, name);
            } else {
                // The base path goes through replaceResourceDomain before the name is appended.
                String base = DomainConfigManager.companion.getInstance().replaceResourceDomain("https://img.media.example/resource/mobile/activeSvga/");
                parser.decodeFromURL(new URL(base + name), completion, null);
            }
        } catch (Exception e) {
            LogUtil.d("EnterRoomFlyingUtil", "play failed: " + e);
        }
    }

    public void release() {
        if (svgaView != null) {
            svgaView.stopAnimation();
            svgaView.clear();
            // Nulling the view makes callbacks still in flight return early.
            svgaView = null;
        }
    }
}
