/*
 * Shows a resting-host notice above a carousel of recommended hosts. init sizes and positions both
 * views, puts them into the root and sets up paging. show loads recommendations and starts
 * auto-paging. release stops the paging and removes both views. init should run before show,
 * because only init attaches the views.
 */
package velnelio.m55lp.xizjl.common

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.AppGlobals

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.liveroom.LiveEndAdapter
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.MBLiveFragment
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * Shows a resting-host message and a horizontally paged list of recommended hosts. Both views are
 * added beneath the root's existing children and are removed again by release.
 */
class NotLiveManager(val rootView: View?, val context: Context) {

    private val pager by lazy {
        ViewPager2(context)
    }


    private val textView by lazy {
        TextView(context)
    }

    /**
     * 初始化view
     */
    fun init() {
        // Offset in pixels shared by both views: the video top margin plus the status bar height.
        // The pager sits 50dp below it and the text 15dp below it.
        val top = context.resources.getDimension(R.dimen.mb_live_video_margin_top) + AppGlobals.statusBarHeight
        val pagerLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = (top + context.dpToPx(50)).toInt()
        }


        val textLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        pager.layoutParams = pagerLayoutParams

        textView.run {
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FFFFFF"))
            layoutParams = textLayoutParams.apply {
                this.topMargin = (top + context.dpToPx(15)).toInt()
            }
            text = "主播正在休息，快去看看其他主播吧~"
        }

        // When rootView is null or not a ViewGroup, both views are configured but never attached.
        if (rootView is ViewGroup) {
            rootView.addView(textView, 0)
            // Adding the pager at index 0 after the text moves the text to index 1, so the text
            // draws over the pager where they overlap.
            rootView.addView(pager, 0)
        }




        applyPagerPadding(pager)

        val transformer = CompositePageTransformer().apply {
            addTransformer(ScaleInTransformer(0.85f))
        }
        pager.setPageTransformer(transformer)

    }

    /**
     * 加载推荐主播数据
     */
    fun show(roomType: Int?, rid: String?) {
        HttpHelper.getInstance().fetchShuffleRecommend(
            MBLiveFragment::class.java,
            roomType,
            rid,
            5
        ) { list ->
            if (list.isNotEmpty()) {

                val adapter = LiveEndAdapter(context, list)
                pager.adapter = adapter
                // Starting at 1000 rather than 0 leaves room to swipe backwards. ViewPager2 clamps
                // the value to the last item if the adapter reports fewer items.
                pager.setCurrentItem(1000, false)

                // The first auto-scroll comes after 5s. The task reposts itself, so only
                // removeCallbacks in release stops it.
                pager.postDelayed(autoScrollTask, 5000)
            }
        }
    }

    /**
     * 移除主播推荐数据的UI部分
     */
    fun release() {
        pager.setVisibleOrGone(false)
        textView.setVisibleOrGone(false)
        pager.adapter = null
        pager.removeCallbacks(autoScrollTask)
        if (rootView != null && rootView is ViewGroup) {
            rootView.removeView(pager)
            rootView.removeView(textView)
        }

    }


    private val autoScrollTask = object : Runnable {
        override fun run() {
            // Reads the page, adds one and sets it with smooth scrolling (1000 becomes 1001), then
            // schedules the next step.
            pager.currentItem = ++pager.currentItem
            pager.postDelayed(this, 5000) // 每5秒滚动一次
        }
    }


    private fun applyPagerPadding(pager: ViewPager2) {
        // Child 0 of a ViewPager2 is its internal RecyclerView. 80dp of side padding with
        // clipToPadding off lets the neighbouring pages show at the edges.
        val child = pager.getChildAt(0)
        if (child is RecyclerView) {
            child.setPadding(context.dpToPx(80), 0, context.dpToPx(80), 0)
            child.clipToPadding = false
        }
    }
}
