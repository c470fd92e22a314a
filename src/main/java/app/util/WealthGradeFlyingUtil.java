/*
 * Notices passed to play wait in a FIFO queue, and one banner is on screen at a time. showNext
 * takes the head of the queue, inflates a banner into the container and slides it in. A delayed
 * post then calls flyOut, and the end of that animation removes the banner and calls showNext
 * again, so the queue drains in order. The showing field is the gate between new notices and this
 * chain. The queue and showing are used without locking, from play and from UI-thread callbacks.
 */
package app.util;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayDeque;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.databinding.MbliveWealthGradeUpdateLayoutBinding;

/**
 * The live room's "wealth grade up" banner: each notice (the text of a wealth-grade message) flies
 * in from the right over the room, stays 3 s and flies out; notices that arrive meanwhile wait in
 * turn. The banner goes into the root view's rl_wealth_grade container when there is one.
 */
public class WealthGradeFlyingUtil {
    /**
     * Slide-in and slide-out each take 600 ms and the banner stays 3000 ms in between, so each
     * notice holds the screen for about 4.2 s.
     */
    private static final long IN_OUT_MS = 600;
    private static final long STAY_MS = 3000;

    private Activity activity;
    private View rootView;
    private String roomId;
    private final ArrayDeque<String> queue = new ArrayDeque<>();
    /**
     * The banner on screen now. Null means idle, which lets play start the chain.
     */
    private View showing;

    private WealthGradeFlyingUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new object; getInstance below does the same, so nothing is shared between
     * callers.
     */
    public static WealthGradeFlyingUtil create(Activity activity) {
        return new WealthGradeFlyingUtil(activity);
    }

    public static WealthGradeFlyingUtil getInstance(Activity activity) {
        return create(activity);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * This must be set before play. Without it container() is null and showNext drops the whole
     * queue.
     */
    public void attachView(View rootView) {
        this.rootView = rootView;
    }

    public void setRootView(View rootView) {
        attachView(rootView);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void play(String notice) {
        // Null or empty notices are dropped before they reach the queue.
        if (TextUtils.isEmpty(notice)) return;
        queue.add(notice);
        // While a banner is showing, the notice only waits; the end of the current banner's
        // fly-out starts the next one.
        if (showing == null) showNext();
    }

    private void showNext() {
        String notice = queue.poll();
        ViewGroup container = container();
        // If any prerequisite is missing, every waiting notice is discarded and showing stays
        // null, so the next play tries again from scratch.
        if (notice == null || container == null || activity == null || activity.isFinishing()) {
            queue.clear();
            return;
        }
        MbliveWealthGradeUpdateLayoutBinding binding =
                MbliveWealthGradeUpdateLayoutBinding.inflate(LayoutInflater.from(activity), container, false);
        // The notice is parsed as HTML, so markup in the message text styles the banner.
        binding.tvWealthGradeContent.setText(Html.fromHtml(notice, Html.FROM_HTML_MODE_LEGACY));
        final View banner = binding.getRoot();
        showing = banner;
        container.addView(banner);
        container.setVisibility(View.VISIBLE);
        // X runs from one parent width (off the right edge) to 0, so the banner enters from the
        // right; Y does not move.
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(IN_OUT_MS);
        banner.startAnimation(in);
        // Fly-out is scheduled 3600 ms after the slide-in starts: 600 ms in plus 3000 ms stay.
        banner.postDelayed(() -> flyOut(banner), IN_OUT_MS + STAY_MS);
    }

    private void flyOut(final View banner) {
        // X runs from 0 to minus one parent width, so the banner leaves to the left.
        TranslateAnimation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        out.setDuration(IN_OUT_MS);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
                // release sets showing to null, so a late end callback for a banner that was
                // released does not restart the queue.
                if (showing == banner) {
                    showing = null;
                    showNext();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        banner.startAnimation(out);
    }

    private ViewGroup container() {
        if (rootView == null) return null;
        // The rl_wealth_grade container is preferred; otherwise the root itself is used when it is
        // a ViewGroup.
        View box = rootView.findViewById(R.id.rl_wealth_grade);
        if (box instanceof ViewGroup) return (ViewGroup) box;
        return rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
    }

    public void release() {
        queue.clear();
        if (showing != null) {
            showing.clearAnimation();
            if (showing.getParent() instanceof ViewGroup) ((ViewGroup) showing.getParent()).removeView(showing);
            showing = null;
        }
        rootView = null;
        activity = null;
    }
}
