/*
 * Checks and asks for the permission to draw over other apps. requestPermission replaces any
 * fragment under the given tag with a new RequestFragment that holds the callback. On its first
 * creation that fragment either reports success at once or opens the system settings page. When
 * the page returns, it checks the permission again, removes itself and then calls back.
 */
package app.evronex.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The "draw over other apps" permission the small playing window needs. hasPermission checks it; requestPermission
 * opens the system settings page for it through a headless fragment (tagged with key) and reports, when the user
 * comes back, whether it is now granted.
 */
object PermissionChecker {

    private const val REQUEST_CODE = 0x5A2

    @JvmStatic
    fun hasPermission(context: Context?): Boolean {
        if (context == null) return false
        // Below API 23 the permission is given at install, so the check passes without asking
        // Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    @JvmStatic
    fun requestPermission(key: String, fragmentManager: FragmentManager, callback: PermissionCallback?) {
        val old = fragmentManager.findFragmentByTag(key)
        // The old fragment is removed synchronously, so it is gone before the new one is added
        // under the same tag.
        if (old != null) fragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss()
        val fragment = RequestFragment()
        fragment.callback = callback
        fragmentManager.beginTransaction().add(fragment, key).commitAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A restored fragment does not start a second settings request; it only waits for the
            // result of the first.
            if (savedInstanceState != null) return
            val context = requireContext()
            if (hasPermission(context)) {
                finish(true)
                return
            }
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            try {
                startActivityForResult(intent, REQUEST_CODE)
            } catch (e: RuntimeException) {
                finish(false)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The result code is not used; whether the permission was granted is decided by
            // checking it again.
            if (requestCode == REQUEST_CODE) finish(hasPermission(context))
        }

        private fun finish(granted: Boolean) {
            // The callback is cleared before it is called, so a second finish reports nothing.
            val cb = callback
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            cb?.permissionResult(granted)
        }
    }
}
