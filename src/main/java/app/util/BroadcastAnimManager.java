/*
 * Shows broadcast messages one at a time, each as a single-line white label sliding across the
 * container. showBroadcast queues every message with non-empty content and starts playback only
 * when the playing flag is false; playNext takes the queue head, replaces the container's child,
 * and when the slide ends posts itself to play the next one. An empty queue, a missing container
 * or a finishing activity stops playback and hides the container. release clears the queue and
 * drops the references, so any later call finds nothing to show.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.LinkedList;

import velnelio.m55lp.xizjl.bean.ChatMessage;

/**
 * Plays the room's broadcast messages (type 12): each message's text crosses the broadcast
 * container from right to left, one after another in arrival order.
 */
public class BroadcastAnimManager {
    private static final long CROSS_MILLIS = 6000L;

    private Activity activity;
    private ViewGroup container;
    private LiveEventListener listener;
    private final int roomType;
    private final LinkedList<ChatMessage> queue = new LinkedList<>();
    private boolean playing;

    public BroadcastAnimManager(Activity activity, View container, LiveEventListener listener, int roomType) {
        this.activity = activity;
        // A view that is not a ViewGroup is kept as null, so playNext never shows anything for it.
        this.container = container instanceof ViewGroup ? (ViewGroup) container : null;
        this.listener = listener;
        this.roomType = roomType;
    }

    public void showBroadcast(ChatMessage message) {
        if (message == null || TextUtils.isEmpty(message.getContent())) return;
        queue.add(message);
        if (!playing) playNext();
    }

    private void playNext() {
        ChatMessage message = queue.poll();
        // Resetting playing here lets the next showBroadcast restart playback.
        if (message == null || container == null || activity == null || activity.isFinishing()) {
            playing = false;
            if (container != null) container.setVisibility(View.GONE);
            return;
        }
        playing = true;
        TextView text = new TextView(activity);
        text.setSingleLine(true);
        text.setTextColor(Color.WHITE);
        text.setText(message.getContent());
        container.removeAllViews();
        container.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
        // The label starts one container width to the right, off the right edge, and ends one
        // width to the left, moving linearly over CROSS_MILLIS.
        TranslateAnimation cross = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        cross.setDuration(CROSS_MILLIS);
        cross.setInterpolator(new LinearInterpolator());
        cross.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting lets this callback return before the next label replaces the finished
                // one; after release the null container stops the chain.
                if (container != null) container.post(() -> playNext());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        text.startAnimation(cross);
    }

    public void release() {
        queue.clear();
        playing = false;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        activity = null;
        listener = null;
    }
}
