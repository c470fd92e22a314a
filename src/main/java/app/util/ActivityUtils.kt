package app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Back-press handling for pages that host fragments: the visible fragments are asked first (a fragment that has a
 * public `onBackPressed(): Boolean` returning true consumed the press), then the fragment back stack is popped.
 * Returns false when nothing consumed the press, so the activity's default handling runs.
 */
object ActivityUtils {

    @JvmStatic
    fun handleBackPressed(activity: Activity?): Boolean {
        val fa = activity as? FragmentActivity ?: return false
        return handle(fa.supportFragmentManager)
    }

    @JvmStatic
    fun isBackHandled(activity: Activity?): Boolean = handleBackPressed(activity)

    private fun handle(fm: FragmentManager): Boolean {
        for (f in fm.fragments.reversed()) {
            if (!f.isAdded || !f.isVisible) continue
            if (handle(f.childFragmentManager) || askFragment(f)) return true
        }
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
            return true
        }
        return false
    }

    private fun askFragment(f: Fragment): Boolean = try {
        val m = f.javaClass.getMethod("onBackPressed")
        m.returnType == java.lang.Boolean.TYPE && m.invoke(f) == true
    } catch (e: NoSuchMethodException) {
        false
    }
}
