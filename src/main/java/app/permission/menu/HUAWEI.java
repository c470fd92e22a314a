/*
 * Points at Huawei's permission manager by explicit component; when no activity on the device
 * resolves it, the system app details page opens instead.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** Huawei's permission manager. */
public class HUAWEI implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = Default.component("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        return Default.orDefault(context, intent);
    }
}
