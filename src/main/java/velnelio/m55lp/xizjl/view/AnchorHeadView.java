/*
 * Stacks an inset avatar image under a full-size SVGA view, so the animation is drawn over and
 * around the avatar. The clear flag is kept both here and on the SVGA view: the stored copy is
 * passed to stopAnimation, and the view uses its own copy to clear itself after a stop.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * An anchor's round avatar with the "live now" animation playing around it. The animation runs
 * from startAnchorAnimation until stopAnchorAnimation; with setClear(true) stopping also clears
 * the last frame, otherwise it stays shown.
 */
public class AnchorHeadView extends FrameLayout {
    private final ImageView avatarView;
    private final SVGAImageView animationView;
    private boolean clear;

    public AnchorHeadView(Context context) {
        this(context, null);
    }

    public AnchorHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams avatarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This is 4 dp in pixels: at density 3 it gives 12 px on each side, which leaves a ring of
        // free space for the animation.
        int inset = (int) (4 * context.getResources().getDisplayMetrics().density);
        avatarParams.setMargins(inset, inset, inset, inset);
        addView(avatarView, avatarParams);
        animationView = new SVGAImageView(context);
        addView(animationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the avatar at url (round); an empty url leaves the avatar empty. */
    public void setAnchorInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageDrawable(null);
            return;
        }
        // Loading through the application context ties the request to the app rather than to the
        // screen that hosts the view.
        Glide.with(getContext().getApplicationContext()).load(url)
                .apply(RequestOptions.circleCropTransform()).into(avatarView);
    }

    public void setClear(boolean clear) {
        this.clear = clear;
        animationView.setClearsAfterStop(clear);
    }

    public void startAnchorAnimation(SVGAVideoEntity videoItem) {
        // A null entity is ignored, so any animation already playing continues.
        if (videoItem == null) {
            return;
        }
        // Zero loops makes the SVGA player repeat the animation until it is stopped.
        animationView.setLoops(0);
        animationView.setVideoItem(videoItem);
        animationView.startAnimation();
    }

    public void stopAnchorAnimation() {
        animationView.stopAnimation(clear);
    }

    public boolean isAnimating() {
        return animationView.isAnimating();
    }
}
