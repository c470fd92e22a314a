/*
 * Points at LeTV's permission activity by explicit component; when no activity on the device
 * resolves it, the system app details page opens instead.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** LeTV's permission manager. */
public class LETV implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = Default.component("com.letv.android.letvsafe", "com.letv.android.letvsafe.PermissionAndApps");
        return Default.orDefault(context, intent);
    }
}
