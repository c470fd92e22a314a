package velnelio.m55lp.xizjl.fragment.store

import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/** The view with this id in the store's dialogs and pages. */
fun <T : View> Dialog.viewFinder(@IdRes id: Int): T = findViewById<T>(id)

fun <T : View> Fragment.viewFinder(@IdRes id: Int): T = requireView().findViewById<T>(id)
