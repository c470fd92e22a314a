// Stands in for the kotlinx.android.synthetic accessors of layout layout_animal_pk: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_animal_pk.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.AnimalPkProgress

/**
 * gp_left_head and gp_right_head are ConstraintLayout Groups. Setting a Group's visibility applies
 * it to every view the Group references, so those views can be shown or hidden together through
 * these properties.
 */
val View.gp_left_head: Group get() = findViewById<Group>(R.id.gp_left_head)
val View.gp_right_head: Group get() = findViewById<Group>(R.id.gp_right_head)
val View.iv_left_head: ImageView get() = findViewById<ImageView>(R.id.iv_left_head)
val View.iv_right_head: ImageView get() = findViewById<ImageView>(R.id.iv_right_head)
/**
 * The left and right progress bars are separate AnimalPkProgress views found by their own ids, and
 * each read searches the subtree again.
 */
val View.progress_left_pk: AnimalPkProgress get() = findViewById<AnimalPkProgress>(R.id.progress_left_pk)
val View.progress_right_pk: AnimalPkProgress get() = findViewById<AnimalPkProgress>(R.id.progress_right_pk)
val View.tv_animal_pk_left_num: TextView get() = findViewById<TextView>(R.id.tv_animal_pk_left_num)
val View.tv_animal_pk_left_real_num: TextView get() = findViewById<TextView>(R.id.tv_animal_pk_left_real_num)
val View.tv_animal_pk_right_num: TextView get() = findViewById<TextView>(R.id.tv_animal_pk_right_num)
val View.tv_animal_pk_right_real_num: TextView get() = findViewById<TextView>(R.id.tv_animal_pk_right_real_num)
