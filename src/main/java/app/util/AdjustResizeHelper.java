/*
 * Resizes the activity's first content child to the visible window height while the soft keyboard
 * is up, and restores its first measured height when the keyboard goes away. attach() creates an
 * instance that is kept alive only by the global layout listener it registers. Each layout pass
 * reads the visible display frame and acts only when its height differs from the last one seen.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时根据可见区域高度调整内容视图高度
 */
public class AdjustResizeHelper {
    private Activity activity;
    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;
    private int originalHeight;
    private int statusBarHeight;
    /**
     * True until the first layout pass, which records originalHeight as the height to restore.
     */
    private boolean needsUpdate = true;

    private AdjustResizeHelper(Activity activity) {
        // Reads the platform's status bar height resource, which is added back on API 19+.
        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        this.statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
        this.activity = activity;
        this.contentView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (AdjustResizeHelper.this.needsUpdate) {
                    AdjustResizeHelper.this.originalHeight = AdjustResizeHelper.this.contentView.getHeight();
                    AdjustResizeHelper.this.needsUpdate = false;
                }
                adjustLayout();
            }
        });
        // The cast holds because the parent, android.R.id.content, is a FrameLayout.
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        new AdjustResizeHelper(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void adjustLayout() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != this.lastVisibleHeight) {
            int rootViewHeight = this.contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - visibleHeight;
            // The keyboard counts as open when more than a quarter of the root is hidden. Example:
            // root 2000 and visible 1200 give a diff of 800, which is over 500, so on API 19+ with
            // a 60 px status bar the height becomes 2000 − 800 + 60 = 1260.
            if (heightDiff > rootViewHeight / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    this.contentParams.height = rootViewHeight - heightDiff + this.statusBarHeight;
                } else {
                    this.contentParams.height = rootViewHeight - heightDiff;
                }
            } else {
                this.contentParams.height = this.originalHeight;
            }
            // Storing lastVisibleHeight after the layout request makes the next pass skip work
            // unless the visible height changes again.
            this.contentView.requestLayout();
            this.lastVisibleHeight = visibleHeight;
        }
    }

}
