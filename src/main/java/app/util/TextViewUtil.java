/*
 * Null-safe view helpers: a null view is ignored, and setViewVisibility only swaps the argument
 * order for setVisibility.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

/** Null-safe visibility and text changes. */
public final class TextViewUtil {

    private TextViewUtil() {
    }

    public static void setVisibility(int visibility, View view) {
        // The call is skipped when the visibility already matches.
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    public static void setViewVisibility(View view, int visibility) {
        setVisibility(visibility, view);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }
}
