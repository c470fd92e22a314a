// Stands in for the kotlinx.android.synthetic accessors of layout dialog_gift_num_layout: each id looked up with findViewById.
package kotlinx.android.synthetic.main.dialog_gift_num_layout

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R

/**
 * Despite the btn prefix, btn_giftnum_confirm is typed TextView, so click handling comes from View
 * rather than a Button subclass, and any TextView or subclass under this id passes the cast.
 */
val Activity.btn_giftnum_confirm: TextView get() = findViewById<TextView>(R.id.btn_giftnum_confirm)
val Fragment.btn_giftnum_confirm: TextView get() = findViewOrNull(R.id.btn_giftnum_confirm)
val Dialog.btn_giftnum_confirm: TextView get() = findViewById<TextView>(R.id.btn_giftnum_confirm)
/**
 * et_gift_othernum2 is an EditText whose text is read as an Editable; this accessor does no
 * parsing of the entered number.
 */
val Activity.et_gift_othernum2: EditText get() = findViewById<EditText>(R.id.et_gift_othernum2)
val Fragment.et_gift_othernum2: EditText get() = findViewOrNull(R.id.et_gift_othernum2)
val Dialog.et_gift_othernum2: EditText get() = findViewById<EditText>(R.id.et_gift_othernum2)
