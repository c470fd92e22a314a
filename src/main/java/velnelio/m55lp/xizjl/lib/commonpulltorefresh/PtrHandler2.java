package velnelio.m55lp.xizjl.lib.commonpulltorefresh;

import android.view.View;

/** A {@link PtrHandler} that allows a refresh whenever the content is scrolled to its top. */
public abstract class PtrHandler2 implements PtrHandler {
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }
}
