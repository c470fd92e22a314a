/*
 * Builds one centred, 12sp, grey TextView per data item and flows them left to right, starting a
 * new row when the next label would pass the right edge. setLabels rebuilds the children and the
 * labels list together, so child i always belongs to item i. onMeasure and onLayout apply the same
 * wrap rule with the same gap, so the laid-out rows match the measured height. Selection lives
 * only in each child's selected state: setSelects writes it by index and getSelectLabels reads it
 * back.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out left to right, wrapping to a new line when a row is full. Each label is a
 * TextView whose text the {@link LabelTextProvider} gives (or the string itself); selected labels
 * are shown with their selected state set.
 */
public class LabelsView extends ViewGroup {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * This is 8dp, e.g. 24px at density 3. It is the space between labels and between rows, the
     * horizontal padding inside each label, and (halved) its vertical padding.
     */
    private final int gap;
    /**
     * Holds the raw items in child order; it is cleared and refilled together with the children.
     */
    private final List<Object> labels = new ArrayList<>();

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> texts) {
        // Strings are shown as they are: the provider returns the item unchanged.
        setLabels(texts, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> data, LabelTextProvider<T> provider) {
        // Clearing first makes each call a full replacement; null data leaves the view empty.
        removeAllViews();
        labels.clear();
        if (data == null) {
            return;
        }
        int padH = gap, padV = gap / 2;
        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(Color.parseColor("#666666"));
            label.setPadding(padH, padV, padH, padV);
            // The provider receives the label before its text is set, so it can also restyle it.
            label.setText(provider.getLabelText(label, i, item));
            labels.add(item);
            addView(label);
        }
    }

    /** Marks the labels at these positions selected and all others not. */
    public void setSelects(List<Integer> positions) {
        for (int i = 0; i < getChildCount(); i++) {
            // A null list deselects every label; contains boxes i and compares by value.
            getChildAt(i).setSelected(positions != null && positions.contains(i));
        }
    }

    public List<Integer> getSelectLabels() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add(i);
            }
        }
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no edge to wrap at, so every label stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test keeps a label wider than the row on its own row rather than leaving
            // an empty row before it. Example: maxWidth 300, gap 24, three 100px labels: x becomes
            // 124, then 248; the third gives 248+100 > 300 and wraps.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            // Subtracting gap drops the trailing gap after a row's last label.
            usedWidth = Math.max(usedWidth, x - gap);
            rowHeight = Math.max(rowHeight, h);
        }
        // A bounded width is taken whole; otherwise the widest row plus padding is used.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Uses the same usable width as onMeasure (view width minus both paddings), measured
            // from paddingLeft, so rows break in the same places.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
