package velnelio.m55lp.xizjl.view.alivideoview;

import android.content.Context;
import android.util.AttributeSet;

/** The name the live room's player state keeps its video views under: a {@link ZalvoTiaVideoView}. */
public class NineShowVideoView extends ZalvoTiaVideoView {
    public NineShowVideoView(Context context) {
        super(context);
    }

    public NineShowVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
