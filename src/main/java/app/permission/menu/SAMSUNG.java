package app.permission.menu;

import android.content.Context;
import android.content.Intent;

/** Samsung lists permissions on the system app details page. */
public class SAMSUNG implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        return new Default().getMenuIntent(context);
    }
}
