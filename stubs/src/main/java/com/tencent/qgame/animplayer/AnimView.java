// Stand-in for VAP's com.tencent.qgame.animplayer.AnimView (Tencent's alpha-video player, not served by any
// registry). It decodes and draws nothing: startPlay reads the video's "vapc" configuration (frames, fps, size,
// placeholders), asks the IFetchResource for the placeholders, and on a worker thread, as the real player's
// decoder does, reports config ready, start, the frames' render, complete and destroy to the IAnimListener after
// the video's real length times the loop count.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ALog;
import com.tencent.qgame.animplayer.util.ScaleType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class AnimView extends FrameLayout {
    private static final String TAG = "AnimPlayer.AnimView";
    public static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;
    public static final int REPORT_ERROR_TYPE_CONFIG_PLUGIN_MIX = 10006;

    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;
    private boolean mute;
    private int videoMode;
    private boolean supportMask;
    private boolean autoTxtColorFill;
    private boolean version1;
    private volatile Thread playThread;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    /**
     * This and the other display and audio settings below are only stored here and change nothing,
     * since the stub draws no frames and plays no sound, unlike VAP's player.
     */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLoop(int playLoop) {
        this.loop = playLoop;
    }

    public void setMute(boolean isMute) {
        this.mute = isMute;
    }

    public void setVideoMode(int mode) {
        this.videoMode = mode;
    }

    /**
     * isEdgeBlur is ignored here; in VAP it makes the mask's edges blurred.
     */
    public void supportMask(boolean isSupport, boolean isEdgeBlur) {
        this.supportMask = isSupport;
    }

    public void enableAutoTxtColorFill(boolean enable) {
        this.autoTxtColorFill = enable;
    }

    public void enableVersion1(boolean enable) {
        this.version1 = enable;
    }

    public boolean isRunning() {
        return playThread != null;
    }

    public void startPlay(File file) {
        stopPlay();
        Thread thread = new Thread(() -> play(file), "anim_render_thread");
        thread.setDaemon(true);
        playThread = thread;
        thread.start();
    }

    public void stopPlay() {
        Thread thread = playThread;
        playThread = null;
        if (thread != null) thread.interrupt();
    }

    private void play(File file) {
        IAnimListener listener = animListener;
        AnimConfig config = new AnimConfig();
        List<Resource> resources = new ArrayList<>();
        try {
            if (file == null || !file.isFile() || !file.canRead()) {
                throw new IOException("file not found: " + file);
            }
            JSONObject vapc = readVapc(file);
            if (vapc != null) {
                JSONObject info = vapc.optJSONObject("info");
                if (info != null) {
                    config.version = info.optInt("v", 2);
                    config.totalFrames = info.optInt("f", 0);
                    config.width = info.optInt("w", 0);
                    config.height = info.optInt("h", 0);
                    config.videoWidth = info.optInt("videoW", 0);
                    config.videoHeight = info.optInt("videoH", 0);
                    config.fps = info.optInt("fps", 0);
                }
                JSONArray src = vapc.optJSONArray("src");
                if (src != null) {
                    config.isMix = src.length() > 0;
                    for (int i = 0; i < src.length(); i++) {
                        JSONObject s = src.getJSONObject(i);
                        resources.add(new Resource(s.optString("srcId"), s.optString("srcType"), s.optString("srcTag")));
                    }
                }
            } else if (!version1) {
                throw new IOException("vapc box not found");
            }
        } catch (Exception e) {
            ALog.e(TAG, "startPlay failed", e);
            playThread = null;
            if (listener != null) listener.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, e.getMessage());
            return;
        }
        if (listener != null && !listener.onVideoConfigReady(config)) {
            playThread = null;
            return;
        }
        IFetchResource fetcher = fetchResource;
        if (fetcher != null) {
            for (Resource resource : resources) {
                if ("txt".equals(resource.getType())) {
                    // The supplied text is discarded here; VAP draws it into the text placeholder.
                    fetcher.fetchText(resource, text -> Unit.INSTANCE);
                } else {
                    fetcher.fetchImage(resource, bitmap -> {
                        resource.setBitmap(bitmap);
                        return Unit.INSTANCE;
                    });
                }
            }
        }
        if (listener != null) listener.onVideoStart();
        long oneRun = config.fps > 0 ? config.totalFrames * 1000L / config.fps : 0;
        int loops = Math.max(loop, 1);
        boolean interrupted = false;
        for (int i = 0; i < loops && !interrupted; i++) {
            // Only frame 0 and the last frame are reported each loop here, with the run's length
            // slept between them; VAP reports onVideoRender for every decoded frame.
            if (listener != null) listener.onVideoRender(0, config);
            try {
                Thread.sleep(oneRun);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            if (listener != null && !interrupted && config.totalFrames > 0) {
                listener.onVideoRender(config.totalFrames - 1, config);
            }
        }
        if (fetcher != null) fetcher.releaseResource(resources);
        if (Thread.currentThread() == playThread) playThread = null;
        if (listener != null) {
            if (!interrupted) listener.onVideoComplete();
            listener.onVideoDestroy();
        }
    }

    /** The JSON of the MP4's top-level "vapc" box, or null. */
    private static JSONObject readVapc(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            byte[] header = new byte[8];
            long offset = 0;
            long length = file.length();
            while (offset + 8 <= length) {
                if (readFully(in, header) < 8) return null;
                long size = ((header[0] & 0xffL) << 24) | ((header[1] & 0xffL) << 16) | ((header[2] & 0xffL) << 8) | (header[3] & 0xffL);
                String type = new String(header, 4, 4, StandardCharsets.US_ASCII);
                if (size < 8) return null;
                if ("vapc".equals(type)) {
                    byte[] body = new byte[(int) (size - 8)];
                    if (readFully(in, body) < body.length) return null;
                    return new JSONObject(new String(body, StandardCharsets.UTF_8));
                }
                long toSkip = size - 8;
                while (toSkip > 0) {
                    long skipped = in.skip(toSkip);
                    if (skipped <= 0) return null;
                    toSkip -= skipped;
                }
                offset += size;
            }
        }
        return null;
    }

    private static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) break;
            total += n;
        }
        return total;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }
}
