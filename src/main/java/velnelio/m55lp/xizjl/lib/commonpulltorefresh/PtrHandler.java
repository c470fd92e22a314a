package velnelio.m55lp.xizjl.lib.commonpulltorefresh;

import android.view.View;

public interface PtrHandler {
    /** Whether a pull-down may start a refresh now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
