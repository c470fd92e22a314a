package ripple;

import android.content.res.Resources;

public class DensityUtil2 {
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Rounds to the nearest pixel using the system density, so 2 dp at density 2.75 gives 6 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * density);
    }
}
