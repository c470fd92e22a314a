// Stands in for the kotlinx.android.synthetic accessors of layout layout_pk_group: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_pk_group.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R

val View.rcGroupPkLeft: RecyclerView get() = findViewById<RecyclerView>(R.id.rcGroupPkLeft)
val View.rcGroupPkRight: RecyclerView get() = findViewById<RecyclerView>(R.id.rcGroupPkRight)
