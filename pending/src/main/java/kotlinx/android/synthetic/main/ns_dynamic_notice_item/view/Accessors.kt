// Stands in for the kotlinx.android.synthetic accessors of layout ns_dynamic_notice_item: each id looked up with findViewById.
package kotlinx.android.synthetic.main.ns_dynamic_notice_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

val View.content: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.content)
val View.iv_dynamic_pic: ImageView get() = findViewById<ImageView>(R.id.iv_dynamic_pic)
val View.iv_dynamic_video: ImageView get() = findViewById<ImageView>(R.id.iv_dynamic_video)
val View.iv_user_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_user_avatar)
val View.ll_dynamic_video: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_dynamic_video)
val View.tv_dynamic: TextView get() = findViewById<TextView>(R.id.tv_dynamic)
val View.tv_dynamic_content: TextView get() = findViewById<TextView>(R.id.tv_dynamic_content)
val View.tv_dynamic_sendTime: TextView get() = findViewById<TextView>(R.id.tv_dynamic_sendTime)
val View.tv_pic_number: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_pic_number)
val View.tv_user_name: TextView get() = findViewById<TextView>(R.id.tv_user_name)
val View.view_line: View get() = findViewById<View>(R.id.view_line)
