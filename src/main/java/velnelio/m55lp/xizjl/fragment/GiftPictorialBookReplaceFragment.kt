/*
 * Shows a screen where the user picks a replacement for one gift in a collection book, with a
 * level label, a score progress bar and a 3-column grid of candidate gifts. getTestData fetches
 * data for the gift `gid` and fills the header, progress bar and adapter. Tapping a grid item
 * marks it selected and fetches again with that item's gid, so the header previews the result. The
 * complete button then sends the adapter's `selectGid` and closes the screen. Both animations are
 * cancelled in onStop and restarted only by new responses.
 */
package velnelio.m55lp.xizjl.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.live.overlay.widget.ScaleInterpolator
import app.util.ImageLoader
import app.util.ToastUtil2

import kotlinx.android.synthetic.main.fragment_gift_pictorial_book_replace.*

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ReplaceGift
import velnelio.m55lp.xizjl.common.GiftPictorialRequest
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.dpToPxFloat
import velnelio.m55lp.xizjl.view.highlightText
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

class GiftPictorialBookReplaceFragment : BaseFragment(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Nullable Int: with no arguments it is null, which onViewCreated treats like any value other
     * than 1 (the non-full layout).
     */
    private val isScreen by lazy {
        arguments?.getInt("isFull", 0)
    }

    private val gid by lazy {
        arguments?.getInt("gid", 0) ?: 0
    }


    val mAdapter: GiftPictorialReplaceAdapter by lazy {
        GiftPictorialReplaceAdapter()
    }

    /**
     * onCreate reads this argument again. A later response only animates the level label when its
     * level differs from this value.
     */
    private var currentLevel: String = arguments?.getString("userLevel", "") ?: ""

    /**
     * Built on first use, so the text view it targets must already exist.
     * startScaleBreathAnimation resets the target before each start.
     */
    private val animatorSet by lazy {

        val scaleX = ObjectAnimator.ofFloat(tv_gift_pictorial_book_level, "scaleX", 1.0f, 1.2f)
        val scaleY = ObjectAnimator.ofFloat(tv_gift_pictorial_book_level, "scaleY", 1.0f, 1.2f)

        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 500
            interpolator = ScaleInterpolator()
        }

    }

    /**
     * With `replaceGid` 0 (the first load from onViewCreated) the request carries no chosen
     * replacement. onItemClick passes the tapped gift's gid to preview it.
     */
    private fun getTestData(replaceGid: Int = 0) {
        GiftPictorialRequest.fetchCustomReplaceData(gid, replaceGid, {
            // The response can arrive after the view is destroyed. The synthetic view accessors
            // would then have no views to touch, so the callback stops here.
            if (view == null) return@fetchCustomReplaceData
            if (it.replace_gift_list.isEmpty())
                setVisibleOrGone(gp_no_data, true)
            else setVisibleOrGone(gp_no_data, false)
            tv_gift_pictorial_book_level.text = "图鉴等级${it.user_level}"
            // A full book fills the bar as 1 of 1 and hides the remaining-score number.
            if (it.is_full == 1) {
                tv_gift_pictorial_book_level_num.visibility = View.INVISIBLE
                setProgress(1.0f, 1.0f)
            } else {
                // is_upgrade 0, 1 and 2 all take the same path. Any other value leaves the bar as
                // it was.
                if (it.is_upgrade == 0) {
                    setProgress(it.new_score, it.next_level_score)
                } else if (it.is_upgrade == 1) {
                    setProgress(it.new_score, it.next_level_score)
                } else if (it.is_upgrade == 2) {
                    setProgress(it.new_score, it.next_level_score)
                }
            }


            startScaleBreathAnimation(it.user_level)
            tv_gift_pictorial_book_level_num.text = it.diff_score.toString()
            ImageLoader.loadSimpleCache(
                context,
                it.gift_info.pic,
                iv_gift_pictorial_replace_gift
            )
            tv_gift_pictorial_replace_gift_name.text = it.gift_info.name
            val giftSendText = highlightText(
                "送出${it.gift_info.count}个",
                "${it.gift_info.count}",
                "#FFD900"
            )
            val giftIntegralText = highlightText(
                "积分${it.gift_info.score}个",
                "${it.gift_info.score}",
                "#FFD900"
            )
            tv_gift_pictorial_replace_send_num.text = giftSendText
            tv_gift_pictorial_replace_integral_num.text = giftIntegralText
            tv_gift_pictorial_replace_num.text = "选择可替换礼物（${it.replace_gift_list.size}款）"
            // Status 2 or 3 shows the status label in place of the send-count and score lines.
            if (it.gift_info.gift_status == 2 || it.gift_info.gift_status == 3) {
                setVisibleOrGone(tv_gift_pictorial_status, true)
                setVisibleOrGone(tv_gift_pictorial_replace_send_num, false)
                setVisibleOrGone(tv_gift_pictorial_replace_integral_num, false)
            } else {
                setVisibleOrGone(tv_gift_pictorial_status, false)
                setVisibleOrGone(tv_gift_pictorial_replace_send_num, true)
                setVisibleOrGone(tv_gift_pictorial_replace_integral_num, true)
            }

            // 替换礼物
            mAdapter.setNewData(it.replace_gift_list)

        }) {
            // On failure only the empty-state group is shown, and the earlier content stays.
            if (view != null) setVisibleOrGone(gp_no_data, true)
        }
    }


    private var animator: ValueAnimator? = null

    /**
     * Both values are truncated to Int. For example, new_score 350.7 with next_level_score 500.0
     * gives max 500 and an animation to 350.
     */
    private fun setProgress(progress: Float, max: Float) {
        progress_bar_gift_pictorial_detail.max = max.toInt()
        setProgressBarAnim(progress.toInt())
    }

    private fun setProgressBarAnim(nextProgress: Int) {
        // The running animator is cancelled first so that two animators never write the bar's
        // progress at once. The new one starts from whatever progress is showing now.
        animator?.cancel()

        animator = ValueAnimator.ofInt(progress_bar_gift_pictorial_detail.progress, nextProgress)
            .setDuration(500)
        animator?.addUpdateListener {
            progress_bar_gift_pictorial_detail.progress = it.animatedValue as Int
        }
        animator?.start()
    }

    private fun startScaleBreathAnimation(userLevel: String) {
        // The label pulses only when the level changes. With currentLevel "3", a response with "4"
        // animates and stores "4", and a second "4" does nothing.
        if (TextUtils.equals(currentLevel, userLevel)) return
        currentLevel = userLevel
        if (animatorSet.isStarted) {
            animatorSet.cancel()
        }
        animatorSet.setTarget(tv_gift_pictorial_book_level)
        animatorSet.start()
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_gift_pictorial_book_replace, null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_gift_pictorial_book_cancel -> {
                activity?.onBackPressed()
            }

            R.id.tv_gift_pictorial_book_complete -> {
                // -1 means convert has not yet bound any row at the selected position, so there is
                // nothing to submit.
                if (mAdapter.selectGid == -1) return
                GiftPictorialRequest.setUserGiftReplace(gid, mAdapter.selectGid, {
                    ToastUtil2.show("替换成功！")
                    activity?.onBackPressed()
                })
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The highlight moves before the re-fetch. selectGid is updated only when the selected row
        // is bound again in convert.
        mAdapter.setSelect(position)
        val gift = mAdapter.getItem(position)
        if (gift is ReplaceGift) {
            getTestData(gift.gid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloads the starting level once arguments are available, so the first response does not
        // pulse the label when the level is unchanged.
        currentLevel = arguments?.getString("userLevel", "") ?: ""
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
        animatorSet.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A value other than 1 gives the embedded layout: a 7dp top margin on the cancel button
        // and no system-window insets. 1 uses insets and the full-screen background.
        if (isScreen != 1) {
            tv_gift_pictorial_book_cancel.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).topMargin =
                    dpToPx(context, 7)
            }
            consGiftPictorialParent.fitsSystemWindows = false
        } else {

            consGiftPictorialParent.fitsSystemWindows = true
            consGiftPictorialParent.setBackgroundResource(R.drawable.ic_gift_pictorial_bg2)
        }

        rc_gift_pictorial_replace_list.layoutManager = GridLayoutManager(context, 3)
        rc_gift_pictorial_replace_list.adapter = mAdapter

        tv_gift_pictorial_book_cancel.setOnClickListener(this)
        tv_gift_pictorial_book_complete.setOnClickListener(this)
        mAdapter.setOnItemClickListener(this)
        // Initial load with no replacement chosen.
        getTestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    class GiftPictorialReplaceAdapter : BaseQuickAdapter<ReplaceGift, BaseViewHolder>(
        R.layout.item_gift_pictorial_replace
    ) {

        /**
         * Starts at 0, so the first row shows as selected before any tap.
         */
        private var selectPosition = 0

        /**
         * Redraws the old row and the new row only, so each one rebinds through convert and
         * updates its highlight. -1 is skipped because it is not a real position.
         */
        fun setSelect(position: Int) {
            var old = selectPosition
            selectPosition = position
            if (old != -1)
                notifyItemChanged(old)
            if (selectPosition != -1)
                notifyItemChanged(selectPosition)
        }

        /**
         * Written only in convert when the selected row is bound. It holds the gid of the last
         * such binding and stays -1 until that happens.
         */
        var selectGid = -1

        override fun convert(helper: BaseViewHolder?, item: ReplaceGift?) {

            item ?: return
            helper ?: return

            // Reload the picture only when the view is not already showing this url
            helper.getView<ImageView>(R.id.iv_gift_pictorial_replace_gift).apply {
                // The loaded url is kept in the view's tag. Recycled views showing the same
                // picture skip the reload, while a different url, or no tag yet, loads it again.
                if (tag == null || !TextUtils.equals(tag.toString(), item.pic)) {
                    ImageLoader.loadSimpleCache(mContext, item.pic, this)
                    tag = item.pic
                }
            }

            helper.setText(R.id.tv_gift_pictorial_replace_gift_name, item.name)
            val giftSendText = highlightText(
                "送出${item.count}个",
                item.count.toString(),
                "#FFD900"
            )
            helper.setText(R.id.tv_gift_pictorial_replace_send_num, giftSendText)
            val giftIntegralText = highlightText(
                "积分${item.score}个",
                item.score.toString(),
                "#FFD900"
            )
            helper.setText(R.id.tv_gift_pictorial_replace_integral_num, giftIntegralText)

            val selected = helper.getView<ImageView>(R.id.iv_gift_pictorial_replace_select)
            val parent = helper.getView<RoundConstraintLayout>(R.id.cs_gift_pictorial_detail)
            val shapeDelegate = parent.getDelegate()
            // Compares against the holder's current layout position, so the highlight follows the
            // row the user tapped. Selected rows get a 0.5dp stroke. Other rows get a zero-width
            // stroke and keep their stroke color.
            if (selectPosition == helper.layoutPosition) {
                setVisibleOrGone(selected, true)
                shapeDelegate.setStrokeWidth(dpToPxFloat(mContext, 0.5f))
                shapeDelegate.setStrokeColor(Color.parseColor("#FBBC87"))

                selectGid = item.gid
            } else {
                setVisibleOrGone(selected, false)

                shapeDelegate.setStrokeWidth(dpToPx(mContext, 0))

            }
        }

    }
}
