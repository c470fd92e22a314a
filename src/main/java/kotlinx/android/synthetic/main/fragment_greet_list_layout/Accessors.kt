// Stands in for the kotlinx.android.synthetic accessors of layout fragment_greet_list_layout: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_greet_list_layout

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.StateView

/**
 * The property name greetListRv differs from its id, greet_list_rv. Renaming the id in the layout
 * means editing the R.id reference here, not the property name.
 */
val Activity.greetListRv: RecyclerView get() = findViewById<RecyclerView>(R.id.greet_list_rv)
val Fragment.greetListRv: RecyclerView get() = findViewOrNull(R.id.greet_list_rv)
val Dialog.greetListRv: RecyclerView get() = findViewById<RecyclerView>(R.id.greet_list_rv)
val Activity.smartRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
val Fragment.smartRefreshLayout: SmartRefreshLayout get() = findViewOrNull(R.id.smartRefreshLayout)
val Dialog.smartRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
/**
 * sv_state_view is also declared, with the same id and StateView type, in the
 * fragment_search_child package. Which of the two a caller gets depends only on its import.
 */
val Activity.sv_state_view: StateView get() = findViewById<StateView>(R.id.sv_state_view)
val Fragment.sv_state_view: StateView get() = findViewOrNull(R.id.sv_state_view)
val Dialog.sv_state_view: StateView get() = findViewById<StateView>(R.id.sv_state_view)
