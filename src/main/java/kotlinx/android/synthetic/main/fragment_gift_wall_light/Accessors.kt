// Stands in for the kotlinx.android.synthetic accessors of layout fragment_gift_wall_light: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_gift_wall_light

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout

/**
 * Each id has Activity, Fragment and Dialog getters with no backing field. The Activity and Dialog
 * getters run findViewById on every read and cast the result to the declared type. The Fragment
 * getter passes the id to findViewOrNull.
 */
val Activity.gift_wall_click_light_num1_tv: TextView get() = findViewById<TextView>(R.id.gift_wall_click_light_num1_tv)
val Fragment.gift_wall_click_light_num1_tv: TextView get() = findViewOrNull(R.id.gift_wall_click_light_num1_tv)
val Dialog.gift_wall_click_light_num1_tv: TextView get() = findViewById<TextView>(R.id.gift_wall_click_light_num1_tv)
val Activity.gift_wall_click_light_num2_tv: TextView get() = findViewById<TextView>(R.id.gift_wall_click_light_num2_tv)
val Fragment.gift_wall_click_light_num2_tv: TextView get() = findViewOrNull(R.id.gift_wall_click_light_num2_tv)
val Dialog.gift_wall_click_light_num2_tv: TextView get() = findViewById<TextView>(R.id.gift_wall_click_light_num2_tv)
val Activity.gift_wall_click_light_num_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.gift_wall_click_light_num_layout)
val Fragment.gift_wall_click_light_num_layout: LinearLayout get() = findViewOrNull(R.id.gift_wall_click_light_num_layout)
val Dialog.gift_wall_click_light_num_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.gift_wall_click_light_num_layout)
/**
 * Declared as AppCompatImageView, a subclass of ImageView. The view inflated under this id must be
 * that class, or a subclass of it, for the read to succeed.
 */
val Activity.gift_wall_light_left_iv: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.gift_wall_light_left_iv)
val Fragment.gift_wall_light_left_iv: AppCompatImageView get() = findViewOrNull(R.id.gift_wall_light_left_iv)
val Dialog.gift_wall_light_left_iv: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.gift_wall_light_left_iv)
val Activity.gift_wall_light_right_iv: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.gift_wall_light_right_iv)
val Fragment.gift_wall_light_right_iv: AppCompatImageView get() = findViewOrNull(R.id.gift_wall_light_right_iv)
val Dialog.gift_wall_light_right_iv: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.gift_wall_light_right_iv)
/**
 * The list is looked up again on every read. Holding the result in a local while setting its
 * adapter and layout manager avoids repeating the search.
 */
val Activity.gift_wall_light_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.gift_wall_light_rv)
val Fragment.gift_wall_light_rv: RecyclerView get() = findViewOrNull(R.id.gift_wall_light_rv)
val Dialog.gift_wall_light_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.gift_wall_light_rv)
/**
 * smartRefreshLayout is also declared, with the same name and id, in the
 * fragment_greet_list_layout package. A caller that imports both by name gets an ambiguity. Each
 * of them finds the first view with id smartRefreshLayout in whichever hierarchy it searches.
 */
val Activity.smartRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
val Fragment.smartRefreshLayout: SmartRefreshLayout get() = findViewOrNull(R.id.smartRefreshLayout)
val Dialog.smartRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
