/*
 * Holds the battle state and one panel binding, inflated when first needed, and onSocketMessage
 * drives both. Any message other than 222 marks the battle running and shows the panel. 222 marks
 * it finished, shows the winning side and posts hide, which later resets the state. release
 * cancels a pending hide and detaches the panel.
 */
package app.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.databinding.LayoutPk3v3Binding;

/**
 * The room's 3v3 battle panel. The room's socket reports the battle: message 221 while it runs,
 * 222 with the result. battleStatus follows it: 0 no battle, 2 running, 10 finished. While a
 * battle runs the 3v3 panel (layout_pk_3v3) is shown in the room's PK area; after the result it
 * stays for RESULT_MILLIS and goes away.
 */
public class MBLive3V3Manager {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_FINISHED = 10;
    private static final long RESULT_MILLIS = 5000L;

    /** 0 no battle, 2..9 running, 10 finished. */
    public int battleStatus = STATUS_NONE;

    private Activity activity;
    private View rootView;
    private ViewGroup pkView;
    private final String roomId;
    private final int roomType;
    private LayoutPk3v3Binding panel;
    /**
     * Kept as one Runnable so removeCallbacks can cancel the exact instance that was posted.
     */
    private final Runnable hide = this::hidePanel;

    public MBLive3V3Manager(Activity activity, View rootView, ViewGroup pkView, String roomId, int roomType) {
        this.activity = activity;
        this.rootView = rootView;
        this.pkView = pkView;
        this.roomId = roomId;
        this.roomType = roomType;
    }

    public boolean isInBattle() {
        // Only 0, 2 and 10 are ever assigned here, so this is true exactly while the status is 2.
        return battleStatus >= STATUS_RUNNING && battleStatus < STATUS_FINISHED;
    }

    public void onSocketMessage(ChatMessage message) {
        if (message == null) return;
        // If no panel exists, the status becomes 10 but no hide is posted, so it stays 10 until
        // the next message or release.
        if (message.getMsgId() == 222) {
            battleStatus = STATUS_FINISHED;
            if (panel != null) {
                // 1 shows the red image and 2 the blue one; any other value hides both.
                int result = message.getM3v3ResultType();
                panel.redResultIv.setVisibility(result == 1 ? View.VISIBLE : View.GONE);
                panel.blueResultIv.setVisibility(result == 2 ? View.VISIBLE : View.GONE);
                panel.getRoot().postDelayed(hide, RESULT_MILLIS);
            }
        } else {
            // Every message except 222 lands here, so repeated progress messages simply re-show
            // the same panel.
            battleStatus = STATUS_RUNNING;
            showPanel();
        }
    }

    private void showPanel() {
        // If the manager was released or the activity is finishing, nothing is shown, but the
        // status has already been set to running.
        if (pkView == null || activity == null || activity.isFinishing()) return;
        if (panel == null) {
            panel = LayoutPk3v3Binding.inflate(LayoutInflater.from(activity), pkView, false);
            pkView.addView(panel.getRoot());
        }
        // Cancels a hide left over from an earlier result, so a battle that starts within 5000 ms
        // is not hidden.
        panel.getRoot().removeCallbacks(hide);
        panel.redResultIv.setVisibility(View.GONE);
        panel.blueResultIv.setVisibility(View.GONE);
        panel.getRoot().setVisibility(View.VISIBLE);
        pkView.setVisibility(View.VISIBLE);
    }

    private void hidePanel() {
        // The state returns to no battle only when the result display ends.
        battleStatus = STATUS_NONE;
        if (panel != null) panel.getRoot().setVisibility(View.GONE);
    }

    public void release() {
        if (panel != null) {
            panel.getRoot().removeCallbacks(hide);
            if (pkView != null) pkView.removeView(panel.getRoot());
        }
        // Clearing pkView and activity means later messages show nothing, because showPanel checks
        // them.
        panel = null;
        pkView = null;
        rootView = null;
        activity = null;
        battleStatus = STATUS_NONE;
    }
}
