/*
 * Plays a flower-car parade banner. start fills up to ten train slots from a
 * LoveRevelationFlowersCarBean, slides carView to the left, then hides the view and may notify the
 * server. Entries 0 to 2 get large slots with the anchor's name, the anchor's avatar and up to
 * three knight avatars. Entries 3 to 9 go to LoveRevelationFlowersCarTrainView children, and later
 * entries are ignored. After a 1 s delay a 20 s linear translation runs, and at 21 s the view is
 * hidden. Both the timed end and the close button call sendCarPlayEnd.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LoveRevelationFlowersCarBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment

/**
 * 封装:爱情宣言-花车View
 */
class LoveRevelationFlowersCarView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {


    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_love_revelation_flowers_car, this)
    }

    /** The pending 21 s hide of the latest parade; closing it cancels the hide. */
    private var hideTask: Runnable? = null

    /**
     * Scans ids for the logged-in user's uid and sends at most one pushConsumeTip for room rid.
     * With no logged-in user the uid falls back to 0, so the compared text is "0". For example,
     * ids ["12", "0"] with no user matches the second entry.
     */
    fun sendCarPlayEnd(ids: List<String>, rid: String?) {
        for (uid in ids) {
            if (TextUtils.equals((AppGlobals.currentUser?.uid ?: 0L).toString(), uid)) {
                HttpHelper.instance.pushConsumeTip(
                    BaseLiveCommonFragment::class.java,
                    rid
                )
                // Stopping at the first match means duplicate uids still produce a single request.
                break
            }
        }
    }


    /**
     * 开始展示爱情宣言动画
     */
    fun start(loveRevelationFlowersCarBean: LoveRevelationFlowersCarBean, rid: String?) {

        // A null trainList returns before the view is shown, so nothing appears and no timers or
        // close listener are set. An empty list still shows the view and runs the animation with
        // no slots filled.
        if (loveRevelationFlowersCarBean.trainList == null) {
            return
        }
        //展示View
        visibility = View.VISIBLE

        // Each large slot needs its own index check because the list can be any length. For
        // example, a size of 2 fills slots one and two and leaves slot three with whatever it
        // held.
        if (loveRevelationFlowersCarBean.trainList.size > 0) {
            findViewById<TextView>(R.id.oneAnchorheadName).text =
                loveRevelationFlowersCarBean.trainList[0].anchorName

            ImageLoader.loadDefaultPlaceholder(
                mContext,
                loveRevelationFlowersCarBean.trainList[0].anchorHead,
                findViewById<CircleImageFrameView>(R.id.oneAnchorhead)
            )

            // Knight avatars fill left to right, one per list element, up to three, and any
            // further knights are not shown.
            if (loveRevelationFlowersCarBean.trainList[0].knight != null) {
                if (loveRevelationFlowersCarBean.trainList[0].knight.size > 0) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[0].knight[0].userHead,
                        findViewById<CircleImageFrameView>(R.id.oneUserheadOne)
                    )
                }

                if (loveRevelationFlowersCarBean.trainList[0].knight.size > 1) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[0].knight[1].userHead,
                        findViewById<CircleImageFrameView>(R.id.oneUserheadtwo)
                    )
                }

                if (loveRevelationFlowersCarBean.trainList[0].knight.size > 2) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[0].knight[2].userHead,
                        findViewById<CircleImageFrameView>(R.id.oneUserheadThree)
                    )
                }

            }

        }

        if (loveRevelationFlowersCarBean.trainList.size > 1) {
            findViewById<TextView>(R.id.twoAnchorheadName).text =
                loveRevelationFlowersCarBean.trainList[1].anchorName

            ImageLoader.loadDefaultPlaceholder(
                mContext,
                loveRevelationFlowersCarBean.trainList[1].anchorHead,
                findViewById<CircleImageFrameView>(R.id.twoAnchorhead)
            )
            if (loveRevelationFlowersCarBean.trainList[1].knight != null) {
                if (loveRevelationFlowersCarBean.trainList[1].knight.size > 0) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[1].knight[0].userHead,
                        findViewById<CircleImageFrameView>(R.id.twoUserheadOne)
                    )
                }

                if (loveRevelationFlowersCarBean.trainList[1].knight.size > 1) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[1].knight[1].userHead,
                        findViewById<CircleImageFrameView>(R.id.twoUserheadtwo)
                    )
                }

                if (loveRevelationFlowersCarBean.trainList[1].knight.size > 2) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[1].knight[2].userHead,
                        findViewById<CircleImageFrameView>(R.id.twoUserheadThree)
                    )
                }

            }
        }

        if (loveRevelationFlowersCarBean.trainList.size > 2) {
            findViewById<TextView>(R.id.threeAnchorheadName).text =
                loveRevelationFlowersCarBean.trainList[2].anchorName

            ImageLoader.loadDefaultPlaceholder(
                mContext,
                loveRevelationFlowersCarBean.trainList[2].anchorHead,
                findViewById<CircleImageFrameView>(R.id.threeAnchorhead)
            )
            if (loveRevelationFlowersCarBean.trainList[2].knight != null) {
                if (loveRevelationFlowersCarBean.trainList[2].knight.size > 0) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[2].knight[0].userHead,
                        findViewById<CircleImageFrameView>(R.id.threeUserheadOne)
                    )
                }

                if (loveRevelationFlowersCarBean.trainList[2].knight.size > 1) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[2].knight[1].userHead,
                        findViewById<CircleImageFrameView>(R.id.threeUserheadtwo)
                    )
                }

                if (loveRevelationFlowersCarBean.trainList[2].knight.size > 2) {
                    ImageLoader.loadDefaultPlaceholder(
                        mContext,
                        loveRevelationFlowersCarBean.trainList[2].knight[2].userHead,
                        findViewById<CircleImageFrameView>(R.id.threeUserheadThree)
                    )
                }

            }
        }


        // Indices 3 through 9 map in order to the seven small train views. For example, a list of
        // 12 shows only its first 10 entries.
        if (loveRevelationFlowersCarBean.trainList.size > 3) {
            findViewById<LoveRevelationFlowersCarTrainView>(R.id.fourOneTrainView)
                .setData(loveRevelationFlowersCarBean.trainList[3])
        }

        if (loveRevelationFlowersCarBean.trainList.size > 4) {
            findViewById<LoveRevelationFlowersCarTrainView>(R.id.fourTwoTrainView)
                .setData(loveRevelationFlowersCarBean.trainList[4])
        }

        if (loveRevelationFlowersCarBean.trainList.size > 5) {
            findViewById<LoveRevelationFlowersCarTrainView>(R.id.fourThreeTrainView)
                .setData(loveRevelationFlowersCarBean.trainList[5])
        }

        if (loveRevelationFlowersCarBean.trainList.size > 6) {
            findViewById<LoveRevelationFlowersCarTrainView>(R.id.fourFourTrainView)
                .setData(loveRevelationFlowersCarBean.trainList[6])
        }

        if (loveRevelationFlowersCarBean.trainList.size > 7) {
            findViewById<LoveRevelationFlowersCarTrainView>(R.id.fourFiveTrainView)
                .setData(loveRevelationFlowersCarBean.trainList[7])
        }

        if (loveRevelationFlowersCarBean.trainList.size > 8) {
            findViewById<LoveRevelationFlowersCarTrainView>(R.id.fourSixTrainView)
                .setData(loveRevelationFlowersCarBean.trainList[8])
        }

        if (loveRevelationFlowersCarBean.trainList.size > 9) {
            findViewById<LoveRevelationFlowersCarTrainView>(R.id.fourSevenTrainView)
                .setData(loveRevelationFlowersCarBean.trainList[9])
        }

        //延迟1秒开始动画
        postDelayed({
            //开始动画
            val playCarAnimation = ObjectAnimator.ofFloat(
                findViewById<ConstraintLayout>(R.id.carView),
                "translationX",
                0f,
                -(findViewById<ConstraintLayout>(R.id.carView).width + AppGlobals.getScreenShortSide(mContext)).toFloat()
            )
            // The end offset is carView's width plus the screen's short side, moving the car left
            // by that distance. For example, a 900 px car on a 1080 px short side travels to -1980
            // px. The width is read inside the delayed block, after layout has had time to measure
            // carView. Linear interpolation keeps the speed constant for the whole run.
            playCarAnimation?.interpolator = LinearInterpolator()
            // Twenty seconds of motion starting at the 1 s mark ends at 21 s, which lines up with
            // the hide timer below.
            playCarAnimation?.duration = 20000
            playCarAnimation?.start()
        }, 1000)


        //21秒后，动画View结束播放
        hideTask = Runnable {
            //View不可见
            visibility = View.GONE

            // The user's notification depends on uids being non-null. With a null uids list the
            // timer only hides the view.
            loveRevelationFlowersCarBean.uids?.let { sendCarPlayEnd(it, rid) }

        }
        postDelayed(hideTask, 21000)


        // The listener is replaced on every start, so it always refers to the latest bean and rid.
        findViewById<ImageView>(R.id.closeView).setOnClickListener {
            removeCallbacks(hideTask)
            //View不可见
            visibility = View.GONE

            loveRevelationFlowersCarBean.uids?.let { sendCarPlayEnd(it, rid) }

        }

    }

}
