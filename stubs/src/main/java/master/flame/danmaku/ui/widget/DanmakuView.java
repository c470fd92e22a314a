// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (bullet comments, not served by any
// registry). It draws nothing: prepare() reports prepared; once started, each added comment is measured by the
// context's renderer and reported shown (danmakuShown) when its time on the view's clock comes.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private boolean drawingCache;
    private boolean started;
    private long startUptime;
    private long stoppedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The flag is only stored and never read, unlike the library, where it changes how comments
     * are drawn.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        danmakuContext = config == null ? DanmakuContext.create() : config;
        // The parsed comments are dropped, so only those given to addDanmaku are reported shown;
        // the library plays the parser's comments too.
        if (parser != null) parser.getDanmakus();
        handler.post(() -> {
            if (callback != null) callback.prepared();
        });
    }

    public void start() {
        if (started) return;
        started = true;
        startUptime = SystemClock.uptimeMillis() - stoppedAt;
    }

    /** The view's clock (ms since start). */
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startUptime : stoppedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (item == null || danmakuContext == null) return;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        danmakuContext.cacheStuffer.measure(item, paint, false);
        long delay = Math.max(0, item.getTime() - getCurrentTime());
        handler.postDelayed(() -> {
            if (started && callback != null) callback.danmakuShown(item);
        }, delay);
    }

    public void stop() {
        stoppedAt = getCurrentTime();
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        stoppedAt = 0;
        callback = null;
    }
}
