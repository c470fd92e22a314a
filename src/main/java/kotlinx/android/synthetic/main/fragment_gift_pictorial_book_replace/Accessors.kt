// Stands in for the kotlinx.android.synthetic accessors of layout fragment_gift_pictorial_book_replace: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_gift_pictorial_book_replace

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.RoundedCornerProgressBar

/**
 * Each id gets three extension properties, in the order Activity, Fragment, Dialog, and none has a
 * backing field, so every read runs a new lookup and nothing is cached between reads. The Activity
 * and Dialog forms call the platform findViewById with the declared type as its type argument.
 * That call searches the window's view hierarchy and casts the match. If the widget in the layout
 * is of another class, the cast fails with ClassCastException when the property is read, not when
 * the layout is inflated.
 */
val Activity.consGiftPictorialParent: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.consGiftPictorialParent)
/**
 * The Fragment form passes only the id to findViewOrNull and takes its result type from the
 * declared property type. It is the only form among the three that does not call findViewById
 * directly.
 */
val Fragment.consGiftPictorialParent: ConstraintLayout get() = findViewOrNull(R.id.consGiftPictorialParent)
/**
 * A Dialog lookup searches the dialog's window, so it can only match after this layout has been
 * set as the dialog's content.
 */
val Dialog.consGiftPictorialParent: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.consGiftPictorialParent)
/**
 * gp_no_data is a ConstraintLayout Group, so a visibility set on it is applied to every view the
 * group references.
 */
val Activity.gp_no_data: Group get() = findViewById<Group>(R.id.gp_no_data)
val Fragment.gp_no_data: Group get() = findViewOrNull(R.id.gp_no_data)
val Dialog.gp_no_data: Group get() = findViewById<Group>(R.id.gp_no_data)
val Activity.iv_gift_pictorial_replace_gift: ImageView get() = findViewById<ImageView>(R.id.iv_gift_pictorial_replace_gift)
val Fragment.iv_gift_pictorial_replace_gift: ImageView get() = findViewOrNull(R.id.iv_gift_pictorial_replace_gift)
val Dialog.iv_gift_pictorial_replace_gift: ImageView get() = findViewById<ImageView>(R.id.iv_gift_pictorial_replace_gift)
/**
 * The progress bar is typed to the app's own RoundedCornerProgressBar. For the cast to pass, the
 * layout must inflate that class, or a subclass, under this id.
 */
val Activity.progress_bar_gift_pictorial_detail: RoundedCornerProgressBar get() = findViewById<RoundedCornerProgressBar>(R.id.progress_bar_gift_pictorial_detail)
val Fragment.progress_bar_gift_pictorial_detail: RoundedCornerProgressBar get() = findViewOrNull(R.id.progress_bar_gift_pictorial_detail)
val Dialog.progress_bar_gift_pictorial_detail: RoundedCornerProgressBar get() = findViewById<RoundedCornerProgressBar>(R.id.progress_bar_gift_pictorial_detail)
/**
 * The list is typed as the androidx RecyclerView base class, so any RecyclerView subclass under
 * this id satisfies the cast.
 */
val Activity.rc_gift_pictorial_replace_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rc_gift_pictorial_replace_list)
val Fragment.rc_gift_pictorial_replace_list: RecyclerView get() = findViewOrNull(R.id.rc_gift_pictorial_replace_list)
val Dialog.rc_gift_pictorial_replace_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rc_gift_pictorial_replace_list)
val Activity.tv_gift_pictorial_book_cancel: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_cancel)
val Fragment.tv_gift_pictorial_book_cancel: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_book_cancel)
val Dialog.tv_gift_pictorial_book_cancel: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_cancel)
val Activity.tv_gift_pictorial_book_complete: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_complete)
val Fragment.tv_gift_pictorial_book_complete: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_book_complete)
val Dialog.tv_gift_pictorial_book_complete: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_complete)
val Activity.tv_gift_pictorial_book_level: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_level)
val Fragment.tv_gift_pictorial_book_level: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_book_level)
val Dialog.tv_gift_pictorial_book_level: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_level)
val Activity.tv_gift_pictorial_book_level_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_level_num)
val Fragment.tv_gift_pictorial_book_level_num: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_book_level_num)
val Dialog.tv_gift_pictorial_book_level_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_level_num)
/**
 * From here to the end every id is a plain TextView, and each property name equals its id.
 * Renaming an id in the layout therefore means renaming both the property and its R.id reference.
 */
val Activity.tv_gift_pictorial_replace_gift_name: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_replace_gift_name)
val Fragment.tv_gift_pictorial_replace_gift_name: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_replace_gift_name)
val Dialog.tv_gift_pictorial_replace_gift_name: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_replace_gift_name)
val Activity.tv_gift_pictorial_replace_integral_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_replace_integral_num)
val Fragment.tv_gift_pictorial_replace_integral_num: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_replace_integral_num)
val Dialog.tv_gift_pictorial_replace_integral_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_replace_integral_num)
val Activity.tv_gift_pictorial_replace_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_replace_num)
val Fragment.tv_gift_pictorial_replace_num: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_replace_num)
val Dialog.tv_gift_pictorial_replace_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_replace_num)
val Activity.tv_gift_pictorial_replace_send_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_replace_send_num)
val Fragment.tv_gift_pictorial_replace_send_num: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_replace_send_num)
val Dialog.tv_gift_pictorial_replace_send_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_replace_send_num)
val Activity.tv_gift_pictorial_status: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_status)
val Fragment.tv_gift_pictorial_status: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_status)
val Dialog.tv_gift_pictorial_status: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_status)
