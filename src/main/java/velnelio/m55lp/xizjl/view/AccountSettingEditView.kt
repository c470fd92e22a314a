/*
 * Password input with a show/hide toggle and a selectable background. init reads the hint and
 * starting background from attributes and forwards focus to onEditGetFocus. It shows the toggle
 * only while the field has non-blank text, and flips the input mode on each toggle click using
 * isHide. getEditTextPwd reads the entered value, and setEditSelected swaps the background and
 * text colour.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.gift.callback.SimpleTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.MBInputEditText

@SuppressLint("Recycle")
class AccountSettingEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var onEditGetFocus: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_account_setting_edit, this)
        // Attribute index 0 is the hint, used only when it is not blank; index 1 chooses the
        // selected background and is false by default.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AccountSettingEditView)
        val etHint = array.getString(0)
        val etBg = array.getBoolean(1, false)
        array.recycle()
        if (!etHint.isNullOrBlank()) {
            findViewById<MBInputEditText>(R.id.etPwd).hint = etHint
        }
        if (etBg) {
            setBackgroundResource(R.drawable.bg_account_selected)
        } else {
            setBackgroundResource(R.drawable.bg_account_normal)
        }

        findViewById<MBInputEditText>(R.id.etPwd).setGetFocus {
            onEditGetFocus?.invoke()
        }

        findViewById<MBInputEditText>(R.id.etPwd).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Reads the field itself rather than s; whitespace-only text keeps the toggle
                // hidden.
                val isVisible = findViewById<MBInputEditText>(R.id.etPwd).text?.isNotBlank() == true
                findViewById<LinearLayout>(R.id.llHideSee).setVisibleOrGone(isVisible)
            }
        })
        findViewById<LinearLayout>(R.id.llHideSee).setOnClickListener {
            // isHide starts true, so the first click reveals the text with a visible-password type
            // and the see icon, and the next click restores masking. The flag flips only after the
            // new mode is set.
            if (isHide) {
                findViewById<MBInputEditText>(R.id.etPwd).inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<MBInputEditText>(R.id.etPwd).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                findViewById<ImageView>(R.id.ivHideSee).setImageResource(R.drawable.ic_edit_see)
            } else {
                findViewById<MBInputEditText>(R.id.etPwd).inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                findViewById<MBInputEditText>(R.id.etPwd).transformationMethod =
                    PasswordTransformationMethod.getInstance()
                findViewById<ImageView>(R.id.ivHideSee).setImageResource(R.drawable.ic_edit_hide)
            }
            // Puts the cursor back at the end of the text after the input type and transformation
            // change.
            findViewById<MBInputEditText>(R.id.etPwd).setSelection(findViewById<MBInputEditText>(R.id.etPwd).length())
            isHide = !isHide
        }
    }

    /**
     * Initialised after init runs, which is fine since it is first read on a click.
     */
    private var isHide = true
    /**
     * Returns null for blank input, otherwise the text untrimmed: "  " gives null, " ab " gives "
     * ab ".
     */
    fun getEditTextPwd(): String? {
        if (findViewById<MBInputEditText>(R.id.etPwd) == null) return null
        return if (findViewById<MBInputEditText>(R.id.etPwd).text.isNullOrBlank()) null else findViewById<MBInputEditText>(
            R.id.etPwd
        ).text.toString()
    }

    /**
     * Uses the same two backgrounds as the attribute in init, and also changes the text colour,
     * which init leaves as laid out.
     */
    fun setEditSelected(selected: Boolean) {
        if (selected) {
            setBackgroundResource(R.drawable.bg_account_selected)
            findViewById<MBInputEditText>(R.id.etPwd).setTextColor(resources.getColor(R.color.color_333333))
        } else {
            setBackgroundResource(R.drawable.bg_account_normal)
            findViewById<MBInputEditText>(R.id.etPwd).setTextColor(resources.getColor(R.color.color_cccccc))
        }
    }
}
