package lib.app.common.audio;

import android.content.Context;
import android.media.MediaPlayer;

import app.dynamic.AudioFileListener;

/**
 * Plays one voice clip (a voice signature) from its URL with pause and resume. The listener hears
 * the start (onRecordStart, onPlayStart) and the end (onRecordEnd with isError, onPlayEnd).
 */
public class AudioPlayer {
    private MediaPlayer player;
    private boolean paused;
    private boolean completed;
    private String path;
    private int duration;
    private AudioFileListener listener;

    public void play(Context context, String url, int duration, AudioFileListener listener) {
        release();
        this.path = url;
        this.duration = duration;
        this.listener = listener;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(url);
            mp.setOnPreparedListener(p -> {
                p.start();
                if (this.listener != null) {
                    this.listener.onRecordStart(path);
                    this.listener.onPlayStart(path, duration);
                }
            });
            mp.setOnCompletionListener(p -> finish(false));
            mp.setOnErrorListener((p, what, extra) -> {
                finish(true);
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            finish(true);
        }
    }

    private void finish(boolean isError) {
        paused = false;
        completed = !isError;
        if (listener != null) {
            listener.onRecordEnd(path == null ? "" : path, isError);
            listener.onPlayEnd(path == null ? "" : path, duration);
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    /** Goes on after a pause, or plays the clip again from the start once it has ended. */
    public void resume() {
        if (player == null) return;
        try {
            if (completed) {
                player.seekTo(0);
                completed = false;
            }
            player.start();
            paused = false;
            if (listener != null) listener.onRecordStart(path == null ? "" : path);
        } catch (IllegalStateException e) {
            finish(true);
        }
    }

    /** Ends the clip (another one starts playing); resume then plays it again from the start. */
    public void stop() {
        if (player == null) return;
        try {
            if (player.isPlaying()) player.pause();
        } catch (IllegalStateException ignored) {
        }
        paused = false;
        completed = true;
    }

    public void release() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
        paused = false;
        completed = false;
    }
}
