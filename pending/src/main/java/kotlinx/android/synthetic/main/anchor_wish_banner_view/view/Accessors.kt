// Stands in for the kotlinx.android.synthetic accessors of layout anchor_wish_banner_view: each id looked up with findViewById.
package kotlinx.android.synthetic.main.anchor_wish_banner_view.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import velnelio.m55lp.xizjl.R

val View.bannerViewPager: ViewPager2 get() = findViewById<ViewPager2>(R.id.bannerViewPager)
