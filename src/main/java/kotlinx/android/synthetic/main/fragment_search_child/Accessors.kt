// Stands in for the kotlinx.android.synthetic accessors of layout fragment_search_child: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_search_child

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.StateView

/**
 * Each id has uncached Activity, Fragment and Dialog getters. The Activity and Dialog getters cast
 * the result of findViewById to the declared type.
 */
val Activity.rv_search_child: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_search_child)
val Fragment.rv_search_child: RecyclerView get() = findViewOrNull(R.id.rv_search_child)
val Dialog.rv_search_child: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_search_child)
/**
 * search_refresh uses its own id and name, so it never clashes with the smartRefreshLayout
 * properties declared for other layouts.
 */
val Activity.search_refresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.search_refresh)
val Fragment.search_refresh: SmartRefreshLayout get() = findViewOrNull(R.id.search_refresh)
val Dialog.search_refresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.search_refresh)
/**
 * sv_state_view repeats the name, id and type used in the fragment_greet_list_layout package. Both
 * resolve R.id.sv_state_view, so each finds the first view with that id in the hierarchy it
 * searches.
 */
val Activity.sv_state_view: StateView get() = findViewById<StateView>(R.id.sv_state_view)
val Fragment.sv_state_view: StateView get() = findViewOrNull(R.id.sv_state_view)
val Dialog.sv_state_view: StateView get() = findViewById<StateView>(R.id.sv_state_view)
