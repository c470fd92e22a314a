/*
 * Checks and asks for Android runtime permissions for callers that hold a Context, a Fragment or
 * nothing at all. Every request ends in request(Context, String[], PermissionCallback). It keeps
 * only the permissions not yet granted and calls allGranted at once when none are left. Otherwise
 * it adds a RequestFragment to the nearest FragmentActivity, which shows the system dialog,
 * reports through the same callback and then removes itself. The many named request methods only
 * choose the permission set: camera, microphone, storage (which depends on the API level) or the
 * dangerous permissions declared in the manifest. The shared instance keeps no state; the pending
 * permissions and callback live on the fragment.
 */
package api.callback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and runs the callback once all of them are granted. Permissions
 * already granted run the callback at once; otherwise the system dialog is shown through a
 * headless fragment of the activity, and the callback runs only when every permission was given.
 */
public class PermissionRequester {

    /**
     * Passed to requestPermissions; onRequestPermissionsResult never compares it, since each
     * fragment makes only this one request.
     */
    public static final int REQUEST_CODE = 0x5A1;

    /** Runs when every requested permission is granted. */
    public interface PermissionCallback {
        void allGranted();

        /** Some permission was refused (nothing by default). */
        default void denied() {
        }
    }

    /** The same callback under the name some screens use. */
    public interface Callback extends PermissionCallback {
    }

    /**
     * Created eagerly, and it has no fields, so every caller of getInstance sees the same
     * behaviour.
     */
    private static final PermissionRequester INSTANCE = new PermissionRequester();

    public static PermissionRequester getInstance() {
        return INSTANCE;
    }

    /**
     * From API 33 on, reading images needs READ_MEDIA_IMAGES alone; older releases get the read
     * and write external storage pair, so a storage request asks for one or two permissions.
     */
    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    // ---- checks ----

    public boolean isGranted(Context context, String... permissions) {
        // A null context counts as not granted. With a real context and an empty permission array
        // the loop does nothing and the result is true.
        if (context == null) return false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public boolean hasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    /** The microphone (speech input). */
    public boolean hasPermission(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    /** Every dangerous permission the app declares is granted. */
    public boolean hasPermissions(Context context) {
        return isGranted(context, declaredDangerous(context));
    }

    /** The dangerous permissions named in the app's manifest. */
    private String[] declaredDangerous(Context context) {
        // Reads the package's own requested-permissions list; a null context or a failed package
        // lookup gives an empty array, which makes hasPermissions true and lets request call
        // allGranted straight away.
        List<String> out = new ArrayList<>();
        if (context == null) return new String[0];
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    try {
                        PermissionInfo pi = pm.getPermissionInfo(p, 0);
                        // Only permissions with the dangerous protection bit need a runtime
                        // prompt, so normal and signature ones are dropped; a name the system does
                        // not know is skipped by the inner catch.
                        if ((pi.getProtection() & PermissionInfo.PROTECTION_DANGEROUS) != 0) out.add(p);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return out.toArray(new String[0]);
    }

    // ---- requests ----

    /** Asks for the given permissions and runs the callback when all are granted. */
    public void request(Context context, String[] permissions, PermissionCallback callback) {
        // With no callback nothing could observe the answer, so neither a check nor a dialog
        // happens.
        if (callback == null) return;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // A null context marks every permission as missing; findActivity then returns null, so
            // the callback gets denied.
            if (context == null || ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // Example: asking for CAMERA and RECORD_AUDIO when CAMERA is already granted leaves only
        // RECORD_AUDIO in missing, so the dialog shows just that one; only when both were granted
        // earlier does allGranted run here, synchronously.
        if (missing.isEmpty()) {
            callback.allGranted();
            return;
        }
        FragmentActivity activity = findActivity(context);
        // The fragment needs a live FragmentActivity to host it; without one the request counts as
        // refused at once instead of waiting.
        if (activity == null || activity.isFinishing()) {
            callback.denied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state; the fragment's onCreate then fires the system dialog.
        fm.beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Asks for the dangerous permissions the app declares. */
    public void request(Context context, PermissionCallback callback) {
        // The list comes from the same context; a null context, as from a fragment with no
        // activity, yields an empty list, so allGranted runs at once.
        request(context, declaredDangerous(context), callback);
    }

    public void request(Fragment fragment, PermissionCallback callback) {
        request(fragment == null ? null : fragment.getActivity(), callback);
    }

    public void requestPermission(Context context, PermissionCallback callback) {
        request(context, callback);
    }

    public void requestPermission(Fragment fragment, PermissionCallback callback) {
        request(fragment, callback);
    }

    public void openWithPermission(Context context, PermissionCallback callback) {
        request(context, storagePermissions(), callback);
    }

    /** Like request; a refusal opens the app's settings page so the user can allow it there. */
    public void requestWithSettings(Context context, PermissionCallback callback) {
        // Wraps the caller's callback: a grant passes straight through, while a refusal first
        // reports denied and then opens this app's system details page, where permissions can be
        // switched on by hand.
        request(context, declaredDangerous(context), new PermissionCallback() {
            @Override
            public void allGranted() {
                callback.allGranted();
            }

            @Override
            public void denied() {
                callback.denied();
                if (context == null) return;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                // Starting an activity from a context that is not an Activity, such as the
                // application context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    public void requestCamera(Context context, PermissionCallback callback) {
        request(context, new String[]{Manifest.permission.CAMERA}, callback);
    }

    public void requestCameraPermission(Context context, PermissionCallback callback) {
        requestCamera(context, callback);
    }

    public void requestStorage(Context context, PermissionCallback callback) {
        request(context, storagePermissions(), callback);
    }

    public void requestStoragePermission(Context context, PermissionCallback callback) {
        requestStorage(context, callback);
    }

    public void requestAlbum(Context context, PermissionCallback callback) {
        requestStorage(context, callback);
    }

    public void requestGallery(Context context, PermissionCallback callback) {
        requestStorage(context, callback);
    }

    public void requestMicPermission(Context context, PermissionCallback callback) {
        request(context, new String[]{Manifest.permission.RECORD_AUDIO}, callback);
    }

    private static FragmentActivity findActivity(Context context) {
        // Follows getBaseContext down the ContextWrapper chain until a FragmentActivity turns up;
        // an application context or a plain Activity ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that shows the system dialog and reports the answer. */
    public static class RequestFragment extends Fragment {
        /**
         * Set by request right after construction and never put into the fragment's arguments, so
         * a fragment the system recreates comes back with both fields null.
         */
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // In that recreated case there is nothing to ask, so the fragment removes itself
            // instead of showing a dialog.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            // An empty result array counts as refused; otherwise every entry must be granted, so
            // results {GRANTED, DENIED} end in denied.
            boolean all = results.length > 0;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            if (callback != null) {
                if (all) callback.allGranted();
                else callback.denied();
            }
            // Removing itself after answering means the next request always runs in a fresh
            // fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
