/*
 * Draws a filled, anti-aliased triangle spanning the view's whole measured box. It can point up,
 * down, right or left, and its color and direction come from the TriangleView styleable
 * attributes. The constructor builds the paint and path, then overrides their defaults from XML.
 * onMeasure stores the box size in the width and height fields, and onDraw uses those fields as
 * the triangle's corner coordinates.
 */
package velnelio.m55lp.xizjl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ripple.DensityUtil2;

import velnelio.m55lp.xizjl.R;

public class TriangleView extends View {

    /**
     * These values are what the second styleable attribute must hold; any other value matches no
     * case in onDraw's switch, so no points are added before the path is closed and drawn.
     */
    private static final int SHAPE_UP = 0;
    private static final int SHAPE_DOWN = 1;
    private static final int SHAPE_RIGHT = 2;
    private static final int SHAPE_LEFT = 3;
    private static final int DEFAULT_WIDTH = 10;
    private static final int DEFAULT_HEIGHT = 6;
    /**
     * A color resource id, resolved through ContextCompat only when the color attribute is absent
     * from the XML.
     */
    private static final int DEFAULT_COLOR = R.color.white;

    private int color;
    private Paint paint;
    private Path path;
    private int shape;

    /**
     * Pixel size chosen in onMeasure; onDraw reads it, so drawing depends on a measure pass having
     * run first.
     */
    private int width;
    private int height;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initPaint must run before the attributes are read: it sets shape to SHAPE_UP, which serves
     * as the fallback on the shape read, and creates the paint that is colored at the end.
     */
    @SuppressLint("ResourceType")
    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        // Indices 0 and 1 are positions within the TriangleView styleable array, and the
        // TypedArray is recycled as soon as both values are copied out.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TriangleView, 0, 0);
        color = a.getColor(0, ContextCompat.getColor(getContext(), DEFAULT_COLOR));
        shape  = a.getInt(1, shape);
        a.recycle();
        paint.setColor(color);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        shape = SHAPE_UP;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        switch (shape) {
            case SHAPE_UP:
                // Example: width 30 and height 18 give the points (0,18), (30,18) and (15,0), a
                // base along the bottom with the apex at top centre; width/2 is integer division,
                // so an odd width of 31 still puts the apex at 15.
                path.moveTo(0, height);
                path.lineTo(width, height);
                path.lineTo(width/2, 0);
                break;
            case SHAPE_DOWN:
                path.moveTo(0, 0);
                path.lineTo(width/2, height);
                path.lineTo(width, 0);
                break;
            case SHAPE_RIGHT:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height/2);
                break;
            case SHAPE_LEFT:
                path.moveTo(0, height/2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: with wrap_content the mode is not EXACTLY, so even a parent offering 200px gets
        // the default size; only an exact, nonzero spec keeps its own size.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Fall back to the default size (in dp) unless an exact size was given
        if (width == 0 || widthMode != MeasureSpec.EXACTLY) {
            width = DensityUtil2.dp2px(DEFAULT_WIDTH);
        }
        if (height == 0 || heightMode != MeasureSpec.EXACTLY) {
            height = DensityUtil2.dp2px(DEFAULT_HEIGHT);
        }
        // Called after super.onMeasure so these values replace whatever size the base class
        // recorded.
        setMeasuredDimension(width, height);
    }
}
