package app.live.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.util.ClickGuard;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

/**
 * The animated (GIF) emojis of the room chat: one shared drawable per emoji file, and the chat
 * rows that show them, which are redrawn on every frame while they are bound.
 */
public class ChatListManager {

    private static final ChatListManager INSTANCE = new ChatListManager();

    private final Map<String, GifDrawable> gifs = new HashMap<>();
    private final MultiCallback callback = new MultiCallback(true);

    public static ChatListManager getInstance() {
        return INSTANCE;
    }

    /** The animated emoji from the app's assets, sizeDp square; null when it cannot be read. */
    public GifDrawable getGifDrawable(Context context, int sizeDp, String assetName) {
        String key = sizeDp + ":" + assetName;
        GifDrawable gif = gifs.get(key);
        if (gif == null) {
            try {
                gif = new GifDrawable(context.getAssets(), assetName);
            } catch (IOException e) {
                return null;
            }
            gif.setCallback(callback);
            gifs.put(key, gif);
        }
        int size = ClickGuard.dpToPx(context, sizeDp);
        gif.setBounds(0, 0, size, size);
        return gif;
    }

    /** The row's text shows emojis: it is redrawn with each frame. */
    public void bindTextView(TextView view) {
        if (view != null) callback.addView(view);
    }

    /** A recycled row stops being redrawn (every text view inside it). */
    public void recycle(View container) {
        if (container == null) return;
        if (container instanceof TextView) {
            callback.removeView(container);
        } else if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            for (int i = 0; i < group.getChildCount(); i++) recycle(group.getChildAt(i));
        }
    }

    /** The room's chat list: each row it recycles stops being redrawn. */
    public void attachChatList(RecyclerView list) {
        if (list != null) list.addRecyclerListener(holder -> recycle(holder.itemView));
    }

    /** The chat list is going away: none of its rows is redrawn any more. */
    public void unregister(RecyclerView list) {
        if (list != null) recycle(list);
    }
}
