package velnelio.m55lp.xizjl.view.verticalbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import app.live.core.overlay.adapter.BaseListAdapter;

/**
 * A one-line bulletin that scrolls up to its next item every flip interval (the anchor's wish and
 * coin banners). Each item's view comes from the adapter; a tap reports the shown item's position.
 */
public class VerticalBannerView extends ViewFlipper {

    public interface OnBulletinItemClickListener {
        void onItemClick(int position);
    }

    private BaseListAdapter<?> adapter;
    private OnBulletinItemClickListener onBulletinItemClickListener;

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public BaseListAdapter<?> getAdapter() {
        return adapter;
    }

    /** Shows the adapter's items (null clears); flips only when there is more than one. */
    public void setAdapter(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i);
            item.setOnClickListener(v -> {
                if (onBulletinItemClickListener != null) {
                    onBulletinItemClickListener.onItemClick(position);
                }
            });
            addView(item);
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        onBulletinItemClickListener = listener;
    }
}
