// Stand-in for QQ's open SDK com.tencent.tauth.Tencent (not served by any registry): keeps the user's consent to
// the SDK's permissions.
package com.tencent.tauth;

public class Tencent {
    private static volatile boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
