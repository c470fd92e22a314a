package app.live.overlay;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.util.HomeHotHelper;
import app.util.ViewUtil;

/** The view shortcuts of {@link ViewUtil} under the name the PK and video screens use. */
public class ViewHelper extends ViewUtil {

    public static void hideView(View view) { hide(view); }
    public static void showView(View view) { show(view); }
    public static void visible(View view) { show(view); }

    public static void showAnchorIcon(View icon) { show(icon); }
    public static void hideAnchorIcon(View icon) { hide(icon); }

    /** After the start animation has played the PK view is shown. */
    public static void markPlayed(View view) { show(view); }

    /** Counters use the DIN number font when the app has it. */
    public static void applyNumberStyle(TextView view) {
        if (view == null) return;
        Typeface din = HomeHotHelper.getDinTypeface(view.getContext());
        if (din != null) view.setTypeface(din);
    }
}
