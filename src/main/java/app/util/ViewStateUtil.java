/*
 * Null-safe shortcuts for view state. Each visibility helper, whether it takes one, two, three,
 * four or any number of views, ends in the single-view setter, which skips null views and values
 * that are already set. The differently named aliases only forward to these helpers. Text and
 * result-picture setters skip null views the same way.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Null-safe view state changes (visibility, text, the PK result pictures). */
public class ViewStateUtil {

    public static void setVisibility(View view, int visibility) {
        // setVisibility is called only when the value differs, so repeating the same state does
        // nothing; a null view is ignored.
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    public static void setVisibility(View a, View b, int visibility) {
        setVisibilities(a, b, visibility);
    }

    public static void setVisibility(View a, View b, View c, int visibility) {
        setTripleVisibility(a, b, c, visibility);
    }

    public static void setVisibleState(View view, int visibility) {
        setVisibility(view, visibility);
    }

    public static void setVisibilities(View a, View b, int visibility) {
        setVisibility(a, visibility);
        setVisibility(b, visibility);
    }

    public static void setTripleVisibility(View a, View b, View c, int visibility) {
        setVisibility(a, visibility);
        setVisibility(b, visibility);
        setVisibility(c, visibility);
    }

    public static void setViewsVisibility(int visibility, View... views) {
        // An explicit null array is ignored. Null entries inside the array are skipped by the
        // single-view setter.
        if (views == null) return;
        for (View v : views) setVisibility(v, visibility);
    }

    public static boolean isShowing(View view) {
        // A null view counts as not showing. INVISIBLE and GONE both give false, and the parent's
        // visibility is not checked.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }

    public static void setTextSafe(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextSafely(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Shows the two PK result pictures (left and right side). */
    public static void setResultImages(Context context, ImageView left, ImageView right, int leftRes, int rightRes) {
        if (left != null) {
            left.setImageResource(leftRes);
            // Visibility is set directly here, so each call sets the picture and VISIBLE even when
            // both are already in place.
            left.setVisibility(View.VISIBLE);
        }
        if (right != null) {
            right.setImageResource(rightRes);
            right.setVisibility(View.VISIBLE);
        }
    }

    public static void showResultImages(Context context, ImageView left, ImageView right, int leftRes, int rightRes) {
        setResultImages(context, left, right, leftRes, rightRes);
    }

    public static void setPairVisibility(View a, View b, int visibility) {
        setVisibility(a, visibility);
        setVisibility(b, visibility);
    }

    public static void setGroupVisibility(View a, View b, View c, View d, int visibility) {
        setVisibility(a, visibility);
        setVisibility(b, visibility);
        setVisibility(c, visibility);
        setVisibility(d, visibility);
    }

    /** A view that has been made (inflated) already. */
    public static boolean isViewReady(View view) {
        // True for any non-null view. No layout or attachment state is checked.
        return view != null;
    }
}
