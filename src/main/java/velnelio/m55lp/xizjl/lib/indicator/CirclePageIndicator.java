/*
 * Draws one circle per page of the attached ViewPager's adapter and fills the circle of the
 * selected page. setViewPager moves the page-change registration to the new pager and reads its
 * current item; onPageSelected then keeps currentPage in step and redraws. The page count is read
 * again on every measure and draw, so with no pager or no adapter the view measures to its padding
 * and draws nothing.
 */
package velnelio.m55lp.xizjl.lib.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** A row of dots under a ViewPager, one per page, the current page's dot filled. */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint page = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3dp converted to pixels; it sets both the dot size and the spacing between
        // dots.
        radius = 3 * context.getResources().getDisplayMetrics().density;
        fill.setColor(Color.WHITE);
        page.setColor(0x66FFFFFF);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unregistering from the previous pager stops its page changes from moving these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            currentPage = viewPager.getCurrentItem();
        }
        // The width depends on the page count, so a new layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setFillColor(int color) {
        fill.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        page.setColor(color);
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        // Measures n dots of diameter 2r with n-1 gaps, each also 2r. For example, r = 6px and n =
        // 3 give 36 + 24 = 60px, plus the padding.
        int width = (int) (n * radius * 2 + Math.max(0, n - 1) * radius * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int n = count();
        // A single page still takes measured space, but no dot is drawn for it.
        if (n <= 1) {
            return;
        }
        float total = n * radius * 2 + (n - 1) * radius * 2;
        // The row is centred in the view and x starts at the first dot's centre; each step of 4r
        // covers one diameter plus one gap.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(x, y, radius, i == currentPage ? fill : page);
            x += radius * 4;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
