package velnelio.m55lp.xizjl.view.alivideoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import java.io.File;

/**
 * The app's video view (room covers, short videos, PK streams): a TextureView played by the
 * platform MediaPlayer, reporting through the player listener interfaces the screens implement.
 * A path is set, prepare() loads it and playback starts once prepared (autoplay on by default);
 * stop/release end it. Mute, loop and the scale mode apply at once or on the next prepare. A
 * load failure reaches the error listener instead of throwing. "In use" marks a pooled view as
 * taken.
 */
public class ZalvoTiaVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    private String videoPath;
    private boolean mute;
    private boolean loop;
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean inUse;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnInfoListener onInfoListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnLoadingStatusListener onLoadingStatusListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IPlayer.OnRenderingStartListener onVideoRenderedListener;
    private IPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private float volume = 1f;
    private int preloadCount;
    private boolean playerOptionEnabled;
    private long startPosition;

    public ZalvoTiaVideoView(Context context) {
        this(context, null);
    }

    public ZalvoTiaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // until a frame arrives the room's background shows through (an opaque view would blank it)
        textureView.setOpaque(false);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- configuration ----

    /** scaleMode 0 fit, 1 fill (crop), 2 stretch; loop replays the clip at its end. */
    public void initPlayer(int scaleMode, boolean loop) {
        setScaleMode(scaleMode, loop);
    }

    public void initPlayerView(int scaleMode, boolean loop) {
        setScaleMode(scaleMode, loop);
    }

    public void setPlayerConfig(int scaleMode, boolean loop) {
        setScaleMode(scaleMode, loop);
    }

    public void setScaleMode(int scaleMode, boolean loop) {
        IPlayer.ScaleMode[] modes = IPlayer.ScaleMode.values();
        setScaleMode(modes[Math.max(0, Math.min(modes.length - 1, scaleMode))]);
        setLoop(loop);
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
        requestLayout();
    }

    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        setScaleMode(scaleMode);
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (player != null) {
            player.setLooping(loop);
        }
    }

    public boolean getLoop() {
        return loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            float volume = mute ? 0f : this.volume;
            player.setVolume(volume, volume);
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public boolean isInUse() {
        return inUse;
    }

    public boolean getInUse() {
        return inUse;
    }

    // ---- listeners ----

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnVideoRenderedListener(IPlayer.OnRenderingStartListener listener) {
        onVideoRenderedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    /** Volume 0..1 of the clip; 0 also counts as muted. */
    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        this.mute = volume <= 0f;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    /** Audio only: the picture is hidden while the sound goes on. */
    public void setAudioMode(boolean audioOnly) {
        textureView.setVisibility(audioOnly ? INVISIBLE : VISIBLE);
    }

    public IPlayer.ScaleMode getScaleModel() {
        return scaleMode;
    }

    /** How many next streams the room may keep ready (this player keeps none ahead). */
    public void setPreloadCount(int count) {
        preloadCount = count;
    }

    public void setPlayerOptionEnabled(boolean enabled) {
        playerOptionEnabled = enabled;
    }

    // ---- source and playback ----

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setUrl(String url) {
        setVideoPath(url);
        prepare();
    }

    public void setDataSource(UrlSource source) {
        setUrl(source == null ? null : source.getUri());
    }

    /** Loads the path; playback starts when it is prepared if autoplay is on. */
    public void prepare() {
        releasePlayerOnly();
        if (videoPath == null || videoPath.isEmpty()) {
            reportError(ErrorCode.ERROR_DATASOURCE_EMPTY, "empty video path");
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> onPrepared());
        mp.setOnCompletionListener(p -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            reportError(ErrorCode.ERROR_UNKNOWN, "playback error " + what + "/" + extra);
            return true;
        });
        mp.setOnSeekCompleteListener(p -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart();
                }
                if (onVideoRenderedListener != null) {
                    onVideoRenderedListener.onRenderingStart();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && onLoadingStatusListener != null) {
                onLoadingStatusListener.onLoadingBegin();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && onLoadingStatusListener != null) {
                onLoadingStatusListener.onLoadingEnd();
            }
            return false;
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            requestLayout();
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(w, h);
            }
        });
        try {
            mp.setDataSource(videoPath);
            mp.setLooping(loop);
            float volume = mute ? 0f : this.volume;
            mp.setVolume(volume, volume);
            if (surface != null) {
                mp.setSurface(surface);
            }
            if (onLoadingStatusListener != null) {
                onLoadingStatusListener.onLoadingBegin();
            }
            mp.prepareAsync();
        } catch (Exception e) {
            reportError(ErrorCode.ERROR_NETWORK_UNKNOWN, String.valueOf(e.getMessage()));
        }
    }

    /** Where the next prepared clip starts, in ms. */
    public void setStartPosition(long position, boolean accurate) {
        startPosition = position;
    }

    private void onPrepared() {
        prepared = true;
        if (startPosition > 0 && player != null) {
            player.seekTo((int) startPosition);
            startPosition = 0;
        }
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingEnd();
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (autoPlay && player != null) {
            player.start();
            if (onInfoListener != null) {
                InfoBean info = new InfoBean();
                info.setCode(InfoCode.AutoPlayStart);
                onInfoListener.onInfo(info);
            }
        }
    }

    private void reportError(ErrorCode code, String message) {
        releasePlayerOnly();
        if (onErrorListener != null) {
            ErrorInfo info = new ErrorInfo();
            info.setCode(code);
            info.setMsg(message);
            onErrorListener.onError(info);
        }
    }

    /** Plays the current path: resumes a prepared clip, else prepares it (autoplay). */
    public void start() {
        if (player != null && prepared) {
            player.start();
        } else {
            autoPlay = true;
            prepare();
        }
    }

    public void startPlay() {
        start();
    }

    public void startPlay(File file) {
        setVideoPath(file == null ? null : file.getAbsolutePath());
        autoPlay = true;
        prepare();
    }

    public void setPlayUrl(String url) {
        setUrl(url);
    }

    public void play() {
        preparePlay();
    }

    public void preparePlay() {
        autoPlay = true;
        prepare();
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && prepared) {
            player.start();
        }
    }

    public void seekTo(long positionMs) {
        if (player != null && prepared) {
            player.seekTo((int) positionMs);
        }
    }

    public void stop() {
        if (player != null && prepared) {
            player.stop();
        }
        releasePlayerOnly();
    }

    public void stopPlay() {
        stop();
    }

    public void reset() {
        releasePlayerOnly();
    }

    public void release() {
        releasePlayerOnly();
        inUse = false;
    }

    public void releasePlayer() {
        release();
    }

    private void releasePlayerOnly() {
        prepared = false;
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            mp.release();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isInPlaybackState() {
        return player != null && prepared;
    }

    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    // ---- surface and layout ----

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top;
        int vw = player != null && prepared ? player.getVideoWidth() : 0;
        int vh = player != null && prepared ? player.getVideoHeight() : 0;
        int cw = w, ch = h;
        if (vw > 0 && vh > 0 && scaleMode != IPlayer.ScaleMode.SCALE_TO_FILL) {
            float scale = scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FILL
                    ? Math.max((float) w / vw, (float) h / vh)
                    : Math.min((float) w / vw, (float) h / vh);
            cw = Math.round(vw * scale);
            ch = Math.round(vh * scale);
        }
        int l = (w - cw) / 2, t = (h - ch) / 2;
        textureView.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
        textureView.layout(l, t, l + cw, t + ch);
    }
}
