/*
 * Renders an image inline in text, centred vertically on the surrounding text rather than sitting
 * on the baseline. The drawable is fetched once when the span is built, and both `getSize` and
 * `draw` use that same object. When `limitImageSize` is set, each of them first rescales the
 * drawable's bounds to the paint's text size. `getSize` widens the line metrics to fit the image,
 * and `draw` shifts the canvas so the image's middle meets the middle of the text.
 */
package com.tencent.qcloud.tim.uikit.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class EmojilImageSpan extends ImageSpan {

    /**
     * Set only by the constructor that takes a resource id and a source string; the `Drawable`
     * constructors pass their source to `ImageSpan` but leave this null.
     */
    private String spanSource;
    /**
     * Stays false unless a constructor with a `limitImageSize` argument sets it.
     */
    private boolean limitImageSize = false;

    public EmojilImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public EmojilImageSpan(Context context, int resourceId, String spanSource, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
        this.spanSource = spanSource;
    }

    public EmojilImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public EmojilImageSpan(Context context, Bitmap b, boolean limitImageSize) {
        super(context,b);
        this.limitImageSize = limitImageSize;
    }

    public EmojilImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
    public EmojilImageSpan(Context context, int resourceId, int verticalAlignment, boolean limitImageSize) {
        super(context, resourceId, verticalAlignment);
        this.limitImageSize = limitImageSize;
    }

    public EmojilImageSpan(Context context, Bitmap b, int verticalAlignment, boolean limitImageSize) {
        super(context, b, verticalAlignment);
        this.limitImageSize = limitImageSize;
    }

    public EmojilImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public EmojilImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public EmojilImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public EmojilImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public EmojilImageSpan(Drawable drawable, String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }

    public EmojilImageSpan(Drawable d, String source) {
        super(d, source);
    }

    /**
     * Field initialisers run after the superclass constructor returns, so `getDrawable()` already
     * has the image to hand.
     */
    private Drawable drawable=getDrawable();
    // 这里绘制图片，主要是调节图片位置，使图片处于垂直居中的位置
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        try {
            if (drawable != null) {
                if (limitImageSize && paint != null){
                    // Height becomes the text size and width keeps the drawable's aspect ratio:
                    // text size 42 with a 100×50 drawable gives bounds 84×42.
                    drawable.setBounds(0,0, (int) (paint.getTextSize() * drawable.getMinimumWidth() / drawable.getMinimumHeight()),
                            (int) paint.getTextSize());
                }
                canvas.save();
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Midpoint of the text's ascent and descent, minus half the image height. With
                // baseline 100, ascent -40, descent 10 and height 42: (110 + 60) / 2 = 85, then 85
                // - 21 = 64, so the image spans 64 to 106.
                int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
                canvas.translate(x, transY);
                drawable.draw(canvas);
                canvas.restore();
            }
        }catch (Exception e){}

    }

    /**
     * 动态设置图片宽度
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            if (drawable != null) {
                if (limitImageSize && paint != null){
                    // Must match the scaling in `draw`, since the width returned here reserves the
                    // horizontal space that `draw` fills.
                    drawable.setBounds(0,0, (int) (paint.getTextSize() * drawable.getMinimumWidth() / drawable.getMinimumHeight()),
                            (int) paint.getTextSize());
                }
                Rect rect = drawable.getBounds();
                if (fm != null) {
                    float textHeight = rect.height();
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    // Centres the image on the text's centre relative to the baseline: ascent -40,
                    // descent 10 and height 42 give -15 - 21 = -36, so ascent becomes -36 and
                    // descent 6.
                    int offset = (int) ((fontMetrics.descent + fontMetrics.ascent) / 2f - textHeight / 2f);
                    fm.ascent = fm.top = offset;
                    fm.descent = fm.bottom = (int) (textHeight + offset);
                }
                // The bounds start at 0, so `right` is the image width the layout reserves.
                return rect.right;
            }
        }catch (Exception e){

        }
        // Reached when there is no drawable or a step throws; the span then takes no width.
        return 0;
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable();
    }

    public String getSpanSource(){
        return spanSource;
    }
}
