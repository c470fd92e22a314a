// Stands in for the kotlinx.android.synthetic accessors of layout activity_different_validation: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_different_validation

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R

/**
 * Although the id reads edit_input_phone, the declared type is TextView, so the cast only checks
 * for TextView and callers see TextView methods; an EditText placed there still passes, while a
 * view of some unrelated class makes the read throw ClassCastException.
 */
val Activity.edit_input_phone: TextView get() = findViewById<TextView>(R.id.edit_input_phone)
val Fragment.edit_input_phone: TextView get() = findViewOrNull(R.id.edit_input_phone)
val Dialog.edit_input_phone: TextView get() = findViewById<TextView>(R.id.edit_input_phone)
/**
 * Here the type is EditText, so getText() yields an Editable that can be changed in place, and a
 * plain TextView under this id would fail the cast.
 */
val Activity.edit_phone_number: EditText get() = findViewById<EditText>(R.id.edit_phone_number)
val Fragment.edit_phone_number: EditText get() = findViewOrNull(R.id.edit_phone_number)
val Dialog.edit_phone_number: EditText get() = findViewById<EditText>(R.id.edit_phone_number)
val Activity.login_commit: TextView get() = findViewById<TextView>(R.id.login_commit)
val Fragment.login_commit: TextView get() = findViewOrNull(R.id.login_commit)
val Dialog.login_commit: TextView get() = findViewById<TextView>(R.id.login_commit)
val Activity.tv_get_vercation_code: TextView get() = findViewById<TextView>(R.id.tv_get_vercation_code)
val Fragment.tv_get_vercation_code: TextView get() = findViewOrNull(R.id.tv_get_vercation_code)
val Dialog.tv_get_vercation_code: TextView get() = findViewById<TextView>(R.id.tv_get_vercation_code)
