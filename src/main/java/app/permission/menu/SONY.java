/*
 * Points at Sony's permission activity by explicit component with this app's package under
 * "packageName"; when nothing resolves it, the system app details page opens instead.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** Sony's permission page. */
public class SONY implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = Default.component("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");
        intent.putExtra("packageName", context.getPackageName());
        return Default.orDefault(context, intent);
    }
}
