/*
 * Points at an activity inside the settings app by explicit component; when the device lacks that
 * activity, the system app details page opens instead.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** LG's app access settings. */
public class LG implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = Default.component("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");
        return Default.orDefault(context, intent);
    }
}
