// Stands in for the kotlinx.android.synthetic accessors of layout fragment_emoji: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_emoji.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R

val View.iv_emoji_delete: ImageView get() = findViewById<ImageView>(R.id.iv_emoji_delete)
val View.recycler_emoji: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_emoji)
