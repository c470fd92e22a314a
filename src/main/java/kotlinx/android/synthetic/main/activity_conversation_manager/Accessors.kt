// Stands in for the kotlinx.android.synthetic accessors of layout activity_conversation_manager: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_conversation_manager

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R

/**
 * Every read of this property runs a fresh findViewById, so nothing is cached, and a handler that
 * reads cb_choose_all many times walks the view tree each time; keeping the view in a local val
 * avoids that. The Activity and Dialog lines return Java's platform type into a non-null CheckBox,
 * so the null check Kotlin inserts makes a read throw when the id is absent or no content view has
 * been set yet.
 */
val Activity.cb_choose_all: CheckBox get() = findViewById<CheckBox>(R.id.cb_choose_all)
val Fragment.cb_choose_all: CheckBox get() = findViewOrNull(R.id.cb_choose_all)
val Dialog.cb_choose_all: CheckBox get() = findViewById<CheckBox>(R.id.cb_choose_all)
val Activity.rv_conversaion_manager: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_conversaion_manager)
val Fragment.rv_conversaion_manager: RecyclerView get() = findViewOrNull(R.id.rv_conversaion_manager)
val Dialog.rv_conversaion_manager: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_conversaion_manager)
/**
 * The spelling conversaion in this id and in rv_conversaion_manager must match the layout resource
 * exactly, or the R.id reference will not compile.
 */
val Activity.tv_delete_conversaion: TextView get() = findViewById<TextView>(R.id.tv_delete_conversaion)
val Fragment.tv_delete_conversaion: TextView get() = findViewOrNull(R.id.tv_delete_conversaion)
val Dialog.tv_delete_conversaion: TextView get() = findViewById<TextView>(R.id.tv_delete_conversaion)
val Activity.tv_finish: TextView get() = findViewById<TextView>(R.id.tv_finish)
val Fragment.tv_finish: TextView get() = findViewOrNull(R.id.tv_finish)
val Dialog.tv_finish: TextView get() = findViewById<TextView>(R.id.tv_finish)
