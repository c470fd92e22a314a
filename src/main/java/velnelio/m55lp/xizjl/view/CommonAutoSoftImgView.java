/*
 * Builds a horizontal row of at most three pictures, each loaded with Glide. Every picture is
 * forced to a square whose side is a third of the row's width after two 4 dp gaps. setImages
 * rebuilds the children and the imageViews list together. Each click listener captures its own
 * position, url and more flag when it is built. show and hide only switch visibility.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of up to three square picture thumbnails (a chat card's recent pictures). A tap reports the
 * picture's position, its url and the row's image views; isClickAll is true when the tap was on
 * the row's last visible picture while more pictures exist than are shown.
 */
public class CommonAutoSoftImgView extends LinearLayout {
    private static final int MAX_SHOWN = 3;

    public interface ImageClickListener {
        void onPicsClick(int position, String item, ArrayList<ImageView> imageViews, boolean isClickAll);
    }

    private final ArrayList<ImageView> imageViews = new ArrayList<>();
    private ImageClickListener listener;

    public CommonAutoSoftImgView(Context context) {
        this(context, null);
    }

    public CommonAutoSoftImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAsivClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** roundCorners: clip each picture to rounded corners. */
    public void setImages(List<String> urls, boolean roundCorners) {
        removeAllViews();
        imageViews.clear();
        if (urls == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // With five urls, shown is 3 and only the third picture gets more = true. With three or
        // fewer urls, no picture does.
        int shown = Math.min(MAX_SHOWN, urls.size());
        for (int i = 0; i < shown; i++) {
            final int position = i;
            final String url = urls.get(i);
            final boolean more = i == shown - 1 && urls.size() > shown;
            ImageView image = roundCorners ? new RoundCornerImageView(getContext()) : new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A width of 0 with weight 1 shares the row evenly. The left margin puts 4 dp between
            // pictures, with none before the first.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (i > 0) {
                params.leftMargin = (int) (4 * density);
            }
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPicsClick(position, url, imageViews, more);
                }
            });
            imageViews.add(image);
            addView(image, params);
            Glide.with(getContext().getApplicationContext()).load(url).into(image);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float density = getResources().getDisplayMetrics().density;
        // The cell is always a third of the width less two gaps, even with one or two pictures, so
        // they keep that size. At 1080 px and density 3 this is (1080-24)/3 = 352.
        int cell = (width - (int) (8 * density)) / MAX_SHOWN;
        // The row's own height is fixed to one cell. The children are then measured again so they
        // end up square, not at the widths the weights gave them.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
    }
}
