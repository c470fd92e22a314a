// Stands in for the kotlinx.android.synthetic accessors of layout item_pager_liveroom: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_pager_liveroom.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.RoomScrollAnimView

/**
 * The getter only finds and casts the view under R.id.anim_scroll_down. The search is not limited
 * to views inflated from item_pager_liveroom: any View whose subtree holds this id answers, and
 * the first match is returned.
 */
val View.anim_scroll_down: RoomScrollAnimView get() = findViewById<RoomScrollAnimView>(R.id.anim_scroll_down)
val View.anim_scroll_up: RoomScrollAnimView get() = findViewById<RoomScrollAnimView>(R.id.anim_scroll_up)
val View.fl_liveroom_container: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_liveroom_container)
val View.iv_scroll_down: ImageView get() = findViewById<ImageView>(R.id.iv_scroll_down)
val View.iv_scroll_up: ImageView get() = findViewById<ImageView>(R.id.iv_scroll_up)
