package app.permission.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The system's app details page, where every device lists the app's permissions. */
public class Default implements PermissionMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /** The vendor page when the device has it, else the app details page. */
    static Intent orDefault(Context context, Intent vendor) {
        if (vendor.resolveActivity(context.getPackageManager()) != null) {
            return vendor;
        }
        return new Default().getMenuIntent(context);
    }

    static Intent component(String pkg, String cls) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, cls));
        return intent;
    }
}
