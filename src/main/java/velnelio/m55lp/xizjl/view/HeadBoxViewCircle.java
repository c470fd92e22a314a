/*
 * Starts every instance with a circular avatar by attaching a CircleImageFrameView in the
 * constructor that both constructors reach. attachHeadView can swap in another one. getIv_head
 * casts whatever the parent returns to CircleImageFrameView, so the parent's head view must be
 * one.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;

/** A {@link HeadBoxView} whose avatar is a {@link CircleImageFrameView} (rank lists). */
public class HeadBoxViewCircle extends HeadBoxView {

    public HeadBoxViewCircle(Context context) {
        this(context, null);
    }

    public HeadBoxViewCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachImageView(new CircleImageFrameView(context));
    }

    public void attachHeadView(CircleImageFrameView avatar) {
        attachImageView(avatar);
    }

    @Override
    public CircleImageFrameView getIv_head() {
        return (CircleImageFrameView) super.getIv_head();
    }

    public void showHeadFrame(String url) {
        setHeadFrame(url);
    }
}
