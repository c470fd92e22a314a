// Stands in for the kotlinx.android.synthetic accessors of layout item_reallove_privilege: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_reallove_privilege.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

val View.cl_reallove_privilege: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_reallove_privilege)
val View.iv_reallove_privilege: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_privilege)
val View.tv_reallove_privilege_level: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_reallove_privilege_level)
val View.tv_reallove_privilege_name: TextView get() = findViewById<TextView>(R.id.tv_reallove_privilege_name)
