/*
 * Plays a raw video on a TextureView through a MediaPlayer, muted and looping. playRaw stores the
 * resource and starts at once only if the Surface from onSurfaceTextureAvailable exists; otherwise
 * that callback starts it later. start releases any old player first, so one player drives the
 * surface, and the prepared listener fits the video with adjustSize before starting it. When the
 * texture is destroyed, the player and the surface are released; rawRes is kept, so a new surface
 * restarts the same video.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * A muted background video that loops (the login screen's backdrop): playRaw plays a raw video
 * resource, scaled to cover the whole view (adjustSize re-fits it after a size change). A video
 * that cannot be played leaves the view empty.
 */
public class VideoLoopPlayer extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;
    private Surface surface;
    private int rawRes;

    public VideoLoopPlayer(Context context) {
        this(context, null);
    }

    public VideoLoopPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Plays the raw resource in a muted loop (starts once the view's surface exists). */
    public void playRaw(int rawRes) {
        this.rawRes = rawRes;
        if (surface != null) {
            start();
        }
    }

    private void start() {
        release();
        if (rawRes == 0) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        // The player is stored before setup, so release in the catch block or the error listener
        // frees it.
        player = mp;
        // The descriptor is closed when the block ends.
        try (AssetFileDescriptor fd = getResources().openRawResourceFd(rawRes)) {
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mp.setSurface(surface);
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
            mp.setOnPreparedListener(p -> {
                adjustSize();
                p.start();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                release();
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    /** Scales the video to cover the view (centre crop). */
    public void adjustSize() {
        if (player == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int vw = player.getVideoWidth(), vh = player.getVideoHeight();
        if (vw <= 0 || vh <= 0) {
            return;
        }
        float viewW = getWidth(), viewH = getHeight();
        // The larger ratio makes the video cover the view: for a 1080x1920 view and a 1920x1080
        // video, the ratios are 0.5625 and 1.778, so the video is drawn at 3413x1920.
        float scale = Math.max(viewW / vw, viewH / vh);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // TextureView stretches the video to the view's size, so the matrix scales relative to
        // that size about the centre: x by 3413/1080, about 3.16, and y by 1, which crops the
        // sides.
        matrix.setScale(vw * scale / viewW, vh * scale / viewH, viewW / 2, viewH / 2);
        setTransform(matrix);
    }

    public void release() {
        if (player != null) {
            // The field is cleared before release, so adjustSize sees no player while the old one
            // is being freed.
            MediaPlayer mp = player;
            player = null;
            mp.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        adjustSize();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
