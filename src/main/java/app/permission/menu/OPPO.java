/*
 * Points at OPPO's permission manager by explicit component, passing this app's package under
 * "packageName"; when nothing resolves it, the system app details page opens instead.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** OPPO's permission manager. */
public class OPPO implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = Default.component("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
        intent.putExtra("packageName", context.getPackageName());
        return Default.orDefault(context, intent);
    }
}
