// Stands in for the kotlinx.android.synthetic accessors of layout activity_anchor_emoji: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_anchor_emoji

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * gp_empty is a ConstraintLayout Group; setting its visibility shows or hides all the views it
 * references together.
 */
val Activity.gp_empty: Group get() = findViewById<Group>(R.id.gp_empty)
val Fragment.gp_empty: Group get() = findViewOrNull(R.id.gp_empty)
val Dialog.gp_empty: Group get() = findViewById<Group>(R.id.gp_empty)
/**
 * Names here keep the ids' snake_case exactly, so each property reads the id of the same spelling.
 */
val Activity.iv_anchor_emoji_commit: ImageView get() = findViewById<ImageView>(R.id.iv_anchor_emoji_commit)
val Fragment.iv_anchor_emoji_commit: ImageView get() = findViewOrNull(R.id.iv_anchor_emoji_commit)
val Dialog.iv_anchor_emoji_commit: ImageView get() = findViewById<ImageView>(R.id.iv_anchor_emoji_commit)
/**
 * The Activity form finds recycler_anchor_emoji only after setContentView with this layout; before
 * that, findViewById returns null.
 */
val Activity.recycler_anchor_emoji: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_anchor_emoji)
val Fragment.recycler_anchor_emoji: RecyclerView get() = findViewOrNull(R.id.recycler_anchor_emoji)
val Dialog.recycler_anchor_emoji: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_anchor_emoji)
val Activity.tv_admin: TextView get() = findViewById<TextView>(R.id.tv_admin)
val Fragment.tv_admin: TextView get() = findViewOrNull(R.id.tv_admin)
val Dialog.tv_admin: TextView get() = findViewById<TextView>(R.id.tv_admin)
/**
 * tv_content is typed RoundTextView rather than plain TextView, so that class's members are
 * reachable directly.
 */
val Activity.tv_content: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_content)
/**
 * Read through findViewOrNull, so it depends on the fragment's view existing at the time of the
 * read.
 */
val Fragment.tv_content: RoundTextView get() = findViewOrNull(R.id.tv_content)
val Dialog.tv_content: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_content)
/**
 * All three forms look up the same id; the receiver decides whose view tree is searched.
 */
val Activity.tv_hint: TextView get() = findViewById<TextView>(R.id.tv_hint)
val Fragment.tv_hint: TextView get() = findViewOrNull(R.id.tv_hint)
val Dialog.tv_hint: TextView get() = findViewById<TextView>(R.id.tv_hint)
