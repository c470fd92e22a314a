package app.core.util

import android.app.Activity
import android.view.View
import app.util.ClickGuard

/** Shows and hides the soft keyboard. */
object KeyboardUtil {
    @JvmStatic fun hideKeyboard(view: View?) = ClickGuard.hideKeyboard(null, view)
    @JvmStatic fun hideKeyboard(activity: Activity?) = ClickGuard.hideKeyboard(activity)
    @JvmStatic fun hideSoftInput(view: View?) = ClickGuard.hideKeyboard(null, view)
    @JvmStatic fun showKeyboard(view: View?) = ClickGuard.showKeyboard(view)
    @JvmStatic fun showSoftInput(view: View?) = ClickGuard.showKeyboard(view)
}
