// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.BaseDanmaku (bullet comments, not served by
// any registry): one comment (text, look, time, and the size its renderer measured).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public int type = TYPE_SCROLL_RL;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding;
    public byte priority;
    public float paintWidth = -1;
    public float paintHeight = -1;
    public Object tag;
    private long time;

    public long getTime() {
        return time;
    }

    /** When (ms on the view's clock) the comment appears. */
    public void setTime(long time) {
        this.time = time;
    }
}
