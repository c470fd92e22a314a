/*
 * Builds an action-based intent carrying this app's package under "extra_pkgname"; when no
 * activity resolves that action, the system app details page opens instead.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** MIUI's app permission editor. */
public class XIAOMI implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        return Default.orDefault(context, intent);
    }
}
