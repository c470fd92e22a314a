/*
 * Fills a headline view on the main thread and then starts its animation. run launches a
 * main-dispatcher coroutine whose Job is kept in view.mJob. The coroutine writes the game or text
 * content, sizes the content TextView to its measured text width, stretches the wait animation to
 * fit, loads the banner background and finally starts mAnimatorSet. The width step must follow the
 * content step, because it measures whatever text the view holds at that moment.
 */
package velnelio.m55lp.xizjl.common

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.util.ImageLoader
import app.util.LogUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NewHeadLineBean
import velnelio.m55lp.xizjl.bean.RoomInfo

class SetDataRunnable(
    val headLineData: NewHeadLineBean,
    val view: NewHeadLineView,
    val bean: NewHeadLineBean,
    val activity: Activity?,
    val currentRid: String?,
    val roomInfo: RoomInfo?
) : Runnable {

    override fun run() {
        view.mJob= GlobalScope.launch(Dispatchers.Main)  {
            // The branch is chosen by headLineData's banner id, while the content written comes
            // from bean.
            if (headLineData.myBannerId != 432) {
                view.setGameContent(bean)
            } else {
                view.setHeadLineContentText(bean)
            }
            view.findViewById<TextView>(R.id.tvHeadLineContent)?.text?.let {
                try {
                    view.currentTextWidth =
                        view.measureTextWidth(it)
                    view.findViewById<TextView>(R.id.tvHeadLineContent).layoutParams.width =
                        view.currentTextWidth

                    // Lengthen the wait animation so wider text has time to scroll by
                    view.mTranslationWait?.let {
                        // The duration is only ever raised, to 1000 ms plus 12 ms per unit of
                        // overflow width. For example, text 800 wide in a 500-wide headline gives
                        // 1000 + 300 × 12 = 4600 ms.
                        val longTime = view.currentTextWidth - view.headLineWidth
                        if (it.duration < 1000 + longTime * 12L) {
                            it.duration = 1000 + longTime * 12L
                        }
                    }
                } catch (e: Throwable) {
                    // measurement failures are ignored
                }

            }
            ImageLoader.loadImage(
                view.mContext,
                bean.bannerBg,
                view.findViewById<ImageView>(R.id.ivHeadLineBg)
            )
            LogUtil.log("NewHeadLineView", " setHeadLineBg")
            if (view.mAnimatorSet != null) {
                view.mAnimatorSet?.start()
            }
        }
    }
}
