package app.live.overlay;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small guide / tip popup around its content view: shown below an anchor view (optionally
 * offset), closed by a touch outside. While shown it bobs gently to draw the eye; the room's
 * handler drives that with {@link #onAnimTimer()}.
 */
public class RealLoveGuideHelper extends PopupWindow {

    private final View content;
    private boolean up;

    public RealLoveGuideHelper(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.content = contentView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Below the anchor. */
    public void show(View anchor) {
        showAt(anchor, 0, 0);
    }

    public void showAt(View anchor, int offsetX, int offsetY) {
        if (anchor == null || anchor.getWindowToken() == null || isShowing()) return;
        showAsDropDown(anchor, offsetX, offsetY);
    }

    public void showAtAnchor(View anchor, int offsetX, int offsetY) {
        showAt(anchor, offsetX, offsetY);
    }

    /** One step of the bobbing: the content moves 4 px up, then back. */
    public void onAnimTimer() {
        if (!isShowing() || content == null) return;
        up = !up;
        content.animate().translationY(up ? -4f : 0f).setDuration(300).start();
    }
}
