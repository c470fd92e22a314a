// Stands in for the kotlinx.android.synthetic accessors of layout dialog_romantic_confession_message: each id looked up with findViewById.
package kotlinx.android.synthetic.main.dialog_romantic_confession_message

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R

/**
 * ivConfessionDialogBg and tvConfessDialog map camel-case property names onto the snake-case ids
 * iv_confession_dialog_bg and tv_confess_dialog; the ids differ in confession versus confess and
 * must stay in step with the layout.
 */
val Activity.ivConfessionDialogBg: ImageView get() = findViewById<ImageView>(R.id.iv_confession_dialog_bg)
val Fragment.ivConfessionDialogBg: ImageView get() = findViewOrNull(R.id.iv_confession_dialog_bg)
val Dialog.ivConfessionDialogBg: ImageView get() = findViewById<ImageView>(R.id.iv_confession_dialog_bg)
/**
 * On a Dialog this searches the dialog's window, so a read before the dialog's content is set
 * throws at the inserted null check.
 */
val Activity.tvConfessDialog: TextView get() = findViewById<TextView>(R.id.tv_confess_dialog)
val Fragment.tvConfessDialog: TextView get() = findViewOrNull(R.id.tv_confess_dialog)
val Dialog.tvConfessDialog: TextView get() = findViewById<TextView>(R.id.tv_confess_dialog)
