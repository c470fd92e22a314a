/*
 * Fills one compact slot of the flower-car train with the first knight's avatar, the anchor's
 * avatar and the anchor's name, all taken from a LoveRevelationFlowersCar.
 * LoveRevelationFlowersCarView calls setData for train entries after the third, and a null
 * argument leaves every view in the slot unchanged.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LoveRevelationFlowersCar

class LoveRevelationFlowersCarTrainView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_love_revelation_flowers_car_train, this)
    }

    fun setData(loveRevelationFlowersCar: LoveRevelationFlowersCar?) {

        if (loveRevelationFlowersCar != null) {

            // Only the first knight is shown. A null or empty knight list skips the user avatar,
            // so that image view keeps whatever it held before.
            if (loveRevelationFlowersCar.knight != null && loveRevelationFlowersCar.knight.isNotEmpty()) {
                val userHead = loveRevelationFlowersCar.knight[0]
                ImageLoader.loadDefaultPlaceholder(
                    mContext,
                    userHead?.userHead,
                    findViewById<CircleImageFrameView>(R.id.userhead)
                )
            }

            ImageLoader.loadDefaultPlaceholder(
                mContext,
                loveRevelationFlowersCar.anchorHead,
                findViewById<CircleImageFrameView>(R.id.anchorHead)
            )
            findViewById<TextView>(R.id.anchorheadName).text = loveRevelationFlowersCar.anchorName

        }

    }
}
