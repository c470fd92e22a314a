/*
 * Lays out a dynamic's photos as a grid of equal cells. setPhotos copies the list, builds one
 * CENTER_CROP ImageView per photo and loads its thumbnail with Glide. The photo list and
 * singleByRatio then drive onMeasure, which sizes every cell, and onLayout, which places children
 * row by row from their measured sizes. Both passes call columns(), so they agree on the grid
 * shape. Taps go to the listener together with the imageViews list, which is rebuilt in step with
 * the children.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import velnelio.m55lp.xizjl.bean.DynamicPhotoInfo;

/**
 * The pictures of a dynamic in a grid: one picture large, two or four in two columns, otherwise
 * three columns. A tap reports the picture's index, its large url, all the grid's image views and
 * whether it is a video.
 */
public class AutoSoftImgView extends ViewGroup {

    public interface ImageClickListener {
        void onImageClick(int index, String url, ArrayList<ImageView> imageViews, boolean isVideo);
    }

    /**
     * This is the space between cells, 4 dp in pixels, used both across and down.
     */
    private final int gap;
    private final ArrayList<ImageView> imageViews = new ArrayList<>();
    private final List<DynamicPhotoInfo> photos = new ArrayList<>();
    private ImageClickListener listener;
    private boolean singleByRatio;

    public AutoSoftImgView(Context context) {
        this(context, null);
    }

    public AutoSoftImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAsivClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    /** singleByRatio: a lone picture keeps its own aspect ratio instead of a square. */
    public void setPhotos(List<DynamicPhotoInfo> list, boolean singleByRatio) {
        this.singleByRatio = singleByRatio;
        photos.clear();
        if (list != null) {
            photos.addAll(list);
        }
        removeAllViews();
        imageViews.clear();
        for (int i = 0; i < photos.size(); i++) {
            final int index = i;
            DynamicPhotoInfo photo = photos.get(i);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each listener captures its own index and photo. A null video flag counts as false.
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(index, photo.getPicturelargeurl(), imageViews, Boolean.TRUE.equals(photo.getVideo()));
                }
            });
            imageViews.add(image);
            addView(image);
            Glide.with(getContext().getApplicationContext()).load(photo.getPhotothumburl()).into(image);
        }
    }

    public void setImageList(List<DynamicPhotoInfo> list, boolean singleByRatio) {
        setPhotos(list, singleByRatio);
    }

    private int columns() {
        int n = photos.size();
        // One photo gives 1 column. Two or four give 2 columns, so four form a 2×2 block. Three,
        // or five and more, give 3 columns.
        return n == 1 ? 1 : (n == 2 || n == 4) ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = photos.size();
        if (n == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cols = columns();
        // The width less the gaps between columns is split evenly. At 1080 px, 3 columns and a 12
        // px gap, each cell is (1080-24)/3 = 352.
        int cell = (width - gap * (cols - 1)) / cols;
        int cellHeight = cell;
        if (n == 1) {
            // A lone picture takes two thirds of the width when sized by ratio, and is otherwise a
            // square of half the width. With ratio sizing and a 300×600 thumbnail in a 1080 px
            // view, the cell is 720 wide and 720*600/300 = 1440 tall.
            cell = singleByRatio ? width * 2 / 3 : width / 2;
            DynamicPhotoInfo photo = photos.get(0);
            cellHeight = singleByRatio && photo.getThumbw() > 0 && photo.getThumbh() > 0 ? cell * photo.getThumbh() / photo.getThumbw() : cell;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // This is ceiling division: 5 photos in 3 columns give 2 rows. Gaps are added only between
        // rows.
        int rows = (n + cols - 1) / cols;
        setMeasuredDimension(width, rows * cellHeight + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Position comes from the index alone, because every child has the same measured size.
            // Index 4 with 3 columns lands in column 1, row 1.
            int x = (i % cols) * (child.getMeasuredWidth() + gap);
            int y = (i / cols) * (child.getMeasuredHeight() + gap);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
