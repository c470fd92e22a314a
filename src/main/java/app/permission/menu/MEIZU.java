/*
 * Builds an action-based intent with the default category and this app's package under
 * "packageName"; when nothing resolves it, the system app details page opens instead.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** Meizu's app permission page. */
public class MEIZU implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        return Default.orDefault(context, intent);
    }
}
