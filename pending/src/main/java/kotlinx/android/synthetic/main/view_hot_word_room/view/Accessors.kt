// Stands in for the kotlinx.android.synthetic accessors of layout view_hot_word_room: each id looked up with findViewById.
package kotlinx.android.synthetic.main.view_hot_word_room.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R

val View.rv_hot_word: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_hot_word)
