/*
 * Queues enter messages and shows them one at a time. showEffect adds to the queue and starts
 * showNext only when nothing is showing; each showNext then reposts itself after SHOW_MILLIS until
 * the queue is empty, which hides the layout. The showing flag is what links the two methods.
 * release empties the queue, cancels the pending step and drops the views and context, so any
 * later call ends at once.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedList;

import velnelio.m55lp.xizjl.bean.ChatMessage;

/**
 * Shows who enters the room: each enter message slides its welcome line (the server's enterMsg,
 * or "nickname 进入直播间") into the enter layout, stays 2.5 s, and makes room for the next one.
 */
public class EnterRoomEffectManager {
    private static final long SHOW_MILLIS = 2500L;

    private Context context;
    private View layout;
    private SVGAImageView svgaView;
    private final LinkedList<ChatMessage> queue = new LinkedList<>();
    private boolean showing;
    /**
     * Kept as one instance so that release can cancel the exact Runnable posted by postDelayed; a
     * new method reference each time would not match.
     */
    private final Runnable next = this::showNext;

    public EnterRoomEffectManager(Context context, View layout, SVGAImageView svgaView) {
        this.context = context;
        this.layout = layout;
        this.svgaView = svgaView;
    }

    public void showEffect(ChatMessage message) {
        if (message == null) return;
        queue.add(message);
        // While a line is showing, the already posted step will poll this message later, so
        // starting here would show two at once.
        if (!showing) showNext();
    }

    private void showNext() {
        ChatMessage message = queue.poll();
        // An empty queue ends the chain: showing drops to false, so the next showEffect starts it
        // again.
        if (message == null || layout == null || context == null) {
            showing = false;
            if (layout != null) layout.setVisibility(View.GONE);
            return;
        }
        showing = true;
        String line = !TextUtils.isEmpty(message.getEnterMsg()) ? message.getEnterMsg()
                : message.getNickname() + " 进入直播间";
        TextView text;
        if (layout instanceof TextView) {
            text = (TextView) layout;
        } else if (layout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) layout;
            group.removeAllViews();
            text = new TextView(context);
            group.addView(text);
        } else {
            // With this layout the message is dropped and no step is posted, so queued messages
            // wait for the next showEffect.
            showing = false;
            return;
        }
        text.setText(line);
        layout.setVisibility(View.VISIBLE);
        // The x offset goes from one parent width (1f) to 0, with no vertical move, so the line
        // slides in from the right.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(300L);
        layout.startAnimation(slideIn);
        // Counted from the start of the slide, so the 300 ms slide is inside the 2500 ms.
        layout.postDelayed(next, SHOW_MILLIS);
    }

    public void release() {
        queue.clear();
        showing = false;
        if (layout != null) layout.removeCallbacks(next);
        layout = null;
        svgaView = null;
        context = null;
    }
}
