/*
 * Binds the header row of the dynamics feed from one DynamicTopBean: an ad banner and a paged
 * topic grid. setUpData may run again on the same holder, so each part resets what an earlier bind
 * set: a hidden banner stops auto play, and the pager gets a fresh adapter and drops old page
 * listeners before adding its own. Topics are split into pages of TOPICS_PER_PAGE, each page a
 * two-column RecyclerView, while the index bar follows the pager's scroll and selection.
 */
package velnelio.m55lp.xizjl.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.util.ImageLoader
import lib.app.base.adapter.banner.BannerDelegate

import velnelio.m55lp.xizjl.adapter.topic.DynamicTopicPageAdapter
import velnelio.m55lp.xizjl.bean.AdvertiseInfo
import velnelio.m55lp.xizjl.bean.DynamicTopBean
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.databinding.ItemDynamicTopicBinding
import velnelio.m55lp.xizjl.view.banner.BGABanner
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * Header row of the dynamics feed: the ad banner (hidden without ads) and the topics, paged
 * TOPICS_PER_PAGE at a time in two columns, with the index bar following the pages.
 */
class DynamicTopicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemDynamicTopicBinding.bind(itemView)

    fun setUpData(context: Context, bean: DynamicTopBean) {
        setUpBanner(context, bean.advertiseInfos)
        setUpTopics(context, bean.topics)
    }

    private fun setUpBanner(context: Context, ads: List<AdvertiseInfo>?) {
        if (ads.isNullOrEmpty()) {
            binding.adConstraintLayout.visibility = View.GONE
            // Stopping auto play keeps a banner from an earlier bind from cycling while hidden.
            binding.bgBanner.stopAutoPlay()
            return
        }
        binding.adConstraintLayout.visibility = View.VISIBLE
        // A single ad stays still; auto play starts only with two or more.
        binding.bgBanner.setAutoPlayAble(ads.size > 1)
        binding.bgBanner.setAdapter(BGABanner.Adapter<ImageView, AdvertiseInfo> { _, view, model, _ ->
            if (view != null && model != null) {
                view.scaleType = ImageView.ScaleType.FIT_XY
                ImageLoader.loadRoundedBanner(context, model.focus_pic_url, dpToPx(context, 8), view)
            }
        })
        binding.bgBanner.setData(ads, null)
        binding.bgBanner.setDelegate(BannerDelegate(context))
    }

    private fun setUpTopics(context: Context, topics: List<Topic>?) {
        if (topics.isNullOrEmpty()) {
            binding.gpDynamicTopic.visibility = View.GONE
            binding.vpDynamicTopic.visibility = View.GONE
            binding.viewIndex.visibility = View.GONE
            return
        }
        binding.gpDynamicTopic.visibility = View.VISIBLE
        binding.vpDynamicTopic.visibility = View.VISIBLE
        // E.g. 10 topics give pages of 4, 4 and 2, so three pages and a visible index bar.
        val pages = topics.chunked(TOPICS_PER_PAGE)
        binding.vpDynamicTopic.adapter = TopicPagerAdapter(context, pages)
        // The bar shows only for more than one page, yet its max and selection are still set for a
        // single page.
        binding.viewIndex.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
        binding.viewIndex.max = pages.size
        // Syncs the bar to whatever page the pager reports after the adapter swap, not always the
        // first.
        binding.viewIndex.setSelectIndex(binding.vpDynamicTopic.currentItem)
        // Dropping earlier listeners keeps rebinds from stacking up handlers that move the bar
        // several times.
        binding.vpDynamicTopic.clearOnPageChangeListeners()
        binding.vpDynamicTopic.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Offset 0 at rest is not passed on; landing on a page is left to onPageSelected.
                if (positionOffset > 0F) {
                    binding.viewIndex.updateIndexMove(positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                binding.viewIndex.setSelectIndex(position)
            }
        })
    }

    /** One page: a two-column grid of its topics. */
    private class TopicPagerAdapter(val context: Context, val pages: List<List<Topic>>) : PagerAdapter() {

        override fun getCount(): Int = pages.size

        /**
         * The page's RecyclerView is itself the key object returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = RecyclerView(context)
            // Two spans, so a full page of four topics fills two rows.
            page.layoutManager = GridLayoutManager(context, 2)
            // A mutable copy of the page, as the page adapter takes a MutableList.
            page.adapter = DynamicTopicPageAdapter(context, pages[position].toMutableList())
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The page view is dropped; instantiateItem builds a new RecyclerView when the page
            // returns.
            container.removeView(`object` as View)
        }
    }

    companion object {
        const val TOPICS_PER_PAGE = 4
    }
}
