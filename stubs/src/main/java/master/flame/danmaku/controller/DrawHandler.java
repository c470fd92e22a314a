// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.DrawHandler: its Callback is how a view reports
// that it is prepared, its clock, the comments it shows and the end of drawing.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
