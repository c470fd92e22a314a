// Stands in for the kotlinx.android.synthetic accessors of layout activity_big_image: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_big_image

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R

/**
 * cons_big_img is read as a ConstraintLayout; each receiver form runs its own lookup on every
 * read.
 */
val Activity.cons_big_img: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cons_big_img)
val Fragment.cons_big_img: ConstraintLayout get() = findViewOrNull(R.id.cons_big_img)
val Dialog.cons_big_img: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cons_big_img)
/**
 * imageview keeps the id's lower-case name; its Fragment form reads through findViewOrNull, so it
 * works only while the fragment's view exists.
 */
val Activity.imageview: ImageView get() = findViewById<ImageView>(R.id.imageview)
val Fragment.imageview: ImageView get() = findViewOrNull(R.id.imageview)
val Dialog.imageview: ImageView get() = findViewById<ImageView>(R.id.imageview)
