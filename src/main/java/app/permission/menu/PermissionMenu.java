/*
 * Contract for building the manufacturer-specific permission settings Intent, where null means
 * there is nothing to open.
 */
package app.permission.menu;

import android.content.Context;
import android.content.Intent;

public interface PermissionMenu {
    Intent getMenuIntent(Context context);
}
