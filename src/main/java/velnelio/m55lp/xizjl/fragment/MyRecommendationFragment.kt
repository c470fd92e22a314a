/*
 * Shows a paged list of the user's recommendation applications, with pull-to-refresh, load-more
 * and a button for applying a recommendation card. The page counter mPage drives loadData.
 * Refreshing or finishing the settings dialog resets it to 1, and load-more increments it. The
 * loadApplyList callback replaces the adapter data on page 1 and appends on later pages.
 * MyRecommendationAdapter binds each row's status and type, and for type 1 feeds the row's time
 * strings into a nested MyRecommendationItemAdapter.
 */
package velnelio.m55lp.xizjl.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.TimeFormatter

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RecommendApplyBean
import velnelio.m55lp.xizjl.common.util.RecommendScreenOpenHelper
import velnelio.m55lp.xizjl.databinding.FragmentMyRecommendBinding
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class MyRecommendationFragment :
    BaseBindingFragment<FragmentMyRecommendBinding>(FragmentMyRecommendBinding::inflate) {
    /**
     * One-based page index passed to loadApplyList; page 1 means a full reload, any higher page
     * means appending.
     */
    private var mPage = 1

    private val mAdapter by lazy { MyRecommendationAdapter() }

    override fun initView() {
        // The dialog opens only while the fragment has an activity; its callback reloads from page
        // 1 so the list shows the new application.
        binding.tvUseRecommendCard.setOnClickListener {
            activity?.let {
                RecommendScreenOpenHelper.showRecommendSettingDialog(it) {
                    mPage = 1
                    loadData()
                }
            }
        }

        binding.rcRecommend.adapter = mAdapter

        binding.srlRecommend.setOnLoadMoreListener {
            mPage++
            loadData()
        }

        binding.srlRecommend.setOnRefreshListener {
            mPage = 1
            loadData()
        }
    }

    /**
     * A non-empty page hides the empty image and ends both refresh and load-more. An empty page 1
     * clears the list, shows the empty image and ends refresh. Any empty page marks no more data,
     * so an empty page 3 keeps existing rows and stops further loading.
     */
    override fun loadData() {
        RecommendScreenOpenHelper.loadApplyList(mPage) {
            if(it.isNotEmpty()) {
                binding.ivEmpty.setVisibleOrGone(false)
                if (mPage == 1) mAdapter.setNewData(it)
                else mAdapter.addData(it)
                binding.srlRecommend.finishRefresh()
                binding.srlRecommend.finishLoadMore()
            } else{
                if (mPage == 1) {
                    mAdapter.setNewData(it)
                    binding.ivEmpty.setVisibleOrGone(true)
                    binding.srlRecommend.finishRefresh()
                }
                binding.srlRecommend.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Binds one application row per RecommendApplyBean using the views cached in ViewHolder.
     */
    class MyRecommendationAdapter :
        BaseQuickAdapter<RecommendApplyBean, MyRecommendationAdapter.ViewHolder>(R.layout.item_my_recommend) {
        class ViewHolder(view: View) : BaseViewHolder(view) {
            val tvRecommendItemUseTime: TextView = itemView.findViewById(R.id.tv_recommend_item_use_time)
            val tvItemStatus: TextView = itemView.findViewById(R.id.tv_item_status)

            val tvRecommendType: TextView = itemView.findViewById(R.id.tv_recommend_type)
            val tvRecommendItemTime: TextView = itemView.findViewById(R.id.tv_recommend_item_time)
            val tvCardConsumption: TextView = itemView.findViewById(R.id.tv_card_consumption)

            val tvRecommendDate: TextView = itemView.findViewById(R.id.tv_recommend_date)
            val rcRecommendTime: RecyclerView = itemView.findViewById(R.id.rc_recommend_time)
            val gpDate: Group = itemView.findViewById(R.id.gp_date)
        }

        override fun convert(helper: ViewHolder?, item: RecommendApplyBean?) {
            if (helper != null && item != null) {
                // use_time is scaled by 1000 before formatting, so a value of 60 becomes 60000
                // milliseconds.
                helper.tvRecommendItemUseTime.text = "使用时间：" + TimeFormatter.formatDateMinute(item.use_time * 1000L)

                helper.tvCardConsumption.text = item.consume_num.toString()+"张"

                // A recommend_status outside 1 to 4 leaves the status text empty and the colour at
                // 0, which Android treats as fully transparent.
                var itemColor = 0
                var status = ""
                when (item.recommend_status) {
                    1 -> {
                        itemColor = Color.parseColor("#F99743")
                        status = "待生效"
                    }
                    2 -> {
                        itemColor = Color.parseColor("#39EC73")
                        status = "已生效"
                    }
                    3 -> {
                        itemColor = Color.parseColor("#CCCCCC")
                        status = "已完成"
                    }
                    4 -> {
                        itemColor = Color.parseColor("#CCCCCC")
                        status = "强制下线"
                    }
                }

                helper.tvItemStatus.text = status
                helper.tvItemStatus.setTextColor(itemColor)


                // Type 1 fills the date and the nested list of times, and every other type fills
                // only the hours text.
                when (item.recommend_type) {
                    1 -> {
                        helper.tvRecommendType.text = "预约推荐"
                        helper.tvRecommendDate.text =
                            TimeFormatter.formatDateMinute(item.recommend_date.toLong() * 1000)

                        // A new adapter is created on each bind, so a recycled row never keeps the
                        // previous item's times.
                        val itemAdapter = MyRecommendationItemAdapter()
                        helper.rcRecommendTime.adapter = itemAdapter
                        itemAdapter.setNewData(item.recommend_times)
                    }
                    else -> {
                        helper.tvRecommendItemTime.text = item.recommend_hours.toString()
                        helper.tvRecommendType.text = "立即推荐"
                    }
                }

                // The date group shows only for type 1 and the hours text only for type 2, so any
                // other type hides both even though the hours text was set.
                helper.gpDate.setVisibleOrGone(item.recommend_type == 1)
                helper.tvRecommendItemTime.setVisibleOrGone(item.recommend_type == 2)
            }
        }
    }

    /**
     * Binds each time string of a type 1 application into its own cell.
     */
    class MyRecommendationItemAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_recommend_dataion) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            if (helper != null && item != null) {
                val textView = helper.getView<TextView>(R.id.tv_time)
                helper.setText(R.id.tv_time, item)

                // The alignment cycles by position modulo 3: position 4 gives 1 and is centred,
                // and position 5 gives 2 and is right-aligned.
                when (helper.layoutPosition % 3) {
                    0->textView.gravity = Gravity.START
                    1->textView.gravity = Gravity.CENTER
                    2->textView.gravity = Gravity.RIGHT
                }
            }
        }
    }
}
