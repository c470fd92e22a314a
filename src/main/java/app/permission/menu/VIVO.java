/*
 * Points at vivo's permission detail activity by explicit component; the package extra key is all
 * lower case here, unlike the other menus, and the system app details page is the fallback.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** vivo's app permission page. */
public class VIVO implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = Default.component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        intent.putExtra("packagename", context.getPackageName());
        return Default.orDefault(context, intent);
    }
}
