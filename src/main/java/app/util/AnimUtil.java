package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Small view animations: tab select/unselect scaling, fade-out hiding, a flip between two faces. */
public class AnimUtil {

    /** Scale of a selected tab; an unselected one goes back to 1. */
    private static final float SELECT_SCALE = 1.2f;
    private static final long TAB_DURATION = 200;
    private static final long HIDE_DURATION = 200;

    public static Animator createSelectAnim(View view) {
        return scaleTo(view, SELECT_SCALE);
    }

    public static Animator createUnselectAnim(View view) {
        return scaleTo(view, 1f);
    }

    private static Animator scaleTo(View view, float scale) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", scale),
                ObjectAnimator.ofFloat(view, "scaleY", scale));
        set.setDuration(TAB_DURATION);
        return set;
    }

    /** Fades the view out, then makes it invisible with its alpha restored. */
    public static void hideView(final View view) {
        if (view == null) return;
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(HIDE_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1f);
                view.animate().setListener(null);
            }
        }).start();
    }

    /** Gives the view the height in px. */
    public static void applyHeight(TextView view, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Flips from one face to the other around the Y axis: the first turns away over half the
     * duration and hides, then the second turns in over the other half.
     */
    public static void animateView(final View from, final View to, long duration) {
        if (from == null || to == null) return;
        final long half = duration / 2;
        ObjectAnimator out = ObjectAnimator.ofFloat(from, "rotationY", 0f, 90f);
        out.setDuration(half);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                from.setVisibility(View.GONE);
                from.setRotationY(0f);
                to.setRotationY(-90f);
                to.setVisibility(View.VISIBLE);
                ObjectAnimator in = ObjectAnimator.ofFloat(to, "rotationY", -90f, 0f);
                in.setDuration(half);
                in.start();
            }
        });
        out.start();
    }
}
