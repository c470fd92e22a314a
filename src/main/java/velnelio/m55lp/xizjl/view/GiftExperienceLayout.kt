/*
 * Shows the signed-in user's wealth-level progress in an inflated layout: a left and right level
 * label, an amount line, and a progress bar. The bar's primary progress is the saved wealth, and
 * its secondary progress previews wealth after a gift is sent. All three methods read the user
 * from AppGlobals and write the same views, so whichever runs last decides what is shown.
 * initExperience sets the resting state, addExperience previews a chosen gift on top of it, and
 * refreshExperience redraws from a level and wealth the caller passes in.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.util.RoomConst
import app.util.WealthLevelUtils
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.bean.RoomInfo

class GiftExperienceLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflating with this view as root attaches the layout's children directly, so every
        // findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.layout_gift_experience, this)
    }

    /**
     * 添加经验值
     */
    fun addExperience(selectGiftInfo :GiftInfo?, roomInfo: RoomInfo?, giftCount :Int, selectUser :Int){
        val currentUser = AppGlobals.currentUser
        currentUser?.let {
            // Nothing changes when no gift is chosen or the user is at level 98 or above, so the
            // previous display stays.
            if(selectGiftInfo == null || currentUser.wealthlevel >= 98){
                return
            }
            if(selectGiftInfo.price>0){
                // Projected gain is price times count, times selectUser only in special rooms,
                // then times the gift's multiple. For example, price 10, count 3, selectUser 2 and
                // multiple 2 give 120 in a special room and 60 otherwise. Long arithmetic keeps
                // large products from overflowing Int.
                val price =  if(RoomConst.isSpecialRoom(roomInfo?.roomType?:0)){
                    val giftNum = selectGiftInfo.price.toLong() * giftCount.toLong() * selectUser.toLong()
                    giftNum * selectGiftInfo.multiple
                }else{
                    val giftNum = selectGiftInfo.price.toLong() * giftCount.toLong()
                    giftNum * selectGiftInfo.multiple
                }
                // Wealth is kept as a string, and a null or non-numeric value counts as 0; wealth
                // "500" plus 120 gives 620.
                var addWealth = (currentUser.wealth?.toLongOrNull() ?: 0L) + price
                val progressBar = findViewById<ProgressBar>(R.id.experience_progress_bar)
                // Only the secondary progress moves, so the bar keeps the saved amount and layers
                // the preview over it.
                progressBar?.secondaryProgress =
                    WealthLevelUtils.getWealthProgress(
                        2,
                        currentUser.wealthlevel,
                        addWealth.toString()
                    )
                //显示经验值的变化
                if(price > 0){
                    // Diamond gifts show a tenth of the computed gain using integer division, so
                    // 120 shows "+12" and 15 shows "+1".
                    val displayPrice = if(selectGiftInfo.is_diamond == 1) {price / 10}else{price}
                    findViewById<TextView>(R.id.experience_num_tv).text = "+${displayPrice.toLong()}"
                }
                // If the projected total passes the next level's threshold, the right label shows
                // what formatLevel gives for that total instead of the next level.
                if(WealthLevelUtils.getWealthThreshold(currentUser.wealthlevel + 1) < addWealth){
                    findViewById<TextView>(R.id.experience_right_tv).text =  WealthLevelUtils.formatLevel(addWealth.toLong())
                }else {
                    findViewById<TextView>(R.id.experience_right_tv).text = "LV." + (currentUser.wealthlevel + 1)
                }
            }else {
                // A gift priced 0 or less adds nothing, so the view returns to its resting state:
                // next level, amount still needed, and no secondary preview.
                findViewById<TextView>(R.id.experience_right_tv).text =
                    "LV." + (currentUser.wealthlevel + 1)
                //真实还需升级经验值
                val upgradeRealExperience =
                    WealthLevelUtils.getWealthThreshold(currentUser.wealthlevel + 1) - (currentUser.wealth?.toLongOrNull() ?: 0L)
                findViewById<TextView>(R.id.experience_num_tv).text =
                    "还需" + upgradeRealExperience + "升级"
                findViewById<ProgressBar>(R.id.experience_progress_bar).progress =
                    WealthLevelUtils.getWealthProgress(
                        1,
                        currentUser.wealthlevel,
                        currentUser.wealth.toString()
                    )
                //次进度
                findViewById<ProgressBar>(R.id.experience_progress_bar).secondaryProgress = 0
            }
        }
    }

    /**
     * 初始化经验值进度
     */
    fun initExperience(){
        val currentUser = AppGlobals.currentUser
        currentUser?.let {
            // At level 98 the labels show the previous and current level with a full bar and no
            // threshold lookup. Every other level shows current to next and the amount still
            // needed.
            if (currentUser?.wealthlevel == 98) {
                findViewById<TextView>(R.id.experience_left_tv)?.let {
                    it.text = "LV." + (currentUser.wealthlevel - 1)
                }
                findViewById<TextView>(R.id.experience_right_tv)?.let {
                    it.text = "LV." + (currentUser.wealthlevel)
                }
                findViewById<TextView>(R.id.experience_num_tv)?.let {
                    it.text = "已达到最高等级"
                }
                findViewById<ProgressBar>(R.id.experience_progress_bar)?.progress = 100
            } else {
                //真实还需升级经验值
                val upgradeRealExperience =
                    WealthLevelUtils.getWealthThreshold(currentUser.wealthlevel + 1) - (currentUser.wealth?.toLongOrNull() ?: 0L)
                findViewById<TextView>(R.id.experience_left_tv)?.let {
                    it.text = "LV." + currentUser.wealthlevel
                }
                findViewById<TextView>(R.id.experience_right_tv)?.let {
                    it.text = "LV." + (currentUser.wealthlevel + 1)
                }
                findViewById<TextView>(R.id.experience_num_tv)?.let {
                    it.text = "还需" + upgradeRealExperience + "升级"
                }
                findViewById<ProgressBar>(R.id.experience_progress_bar)?.let {
                    it.progress =
                        WealthLevelUtils.getWealthProgress(
                            1,
                            currentUser.wealthlevel,
                            currentUser.wealth.toString()
                        )
                }
            }
            // The preview is cleared in both branches so no earlier gift projection remains.
            findViewById<ProgressBar>(R.id.experience_progress_bar)?.let {
                it.secondaryProgress = 0
            }
        }
    }

    /**
     * 计算最终进度
     */
    fun refreshExperience(
        srcwealthlevel: Int, srcwealth :String, isStorage: Boolean, selectGiftInfo : GiftInfo?, roomInfo: RoomInfo?, giftCount :Int, selectUser :Int, weakReference: SoftReference<TextView>?
    ) {
        // Uses the passed-in level and wealth rather than the stored user's, and level 98 gets the
        // same full-bar display as initExperience.
        if (srcwealthlevel == 98) {
            findViewById<TextView>(R.id.experience_left_tv)?.let {
                it.text = "LV." + (srcwealthlevel - 1)
            }
            findViewById<TextView>(R.id.experience_right_tv)?.let {
                it.text = "LV." + (srcwealthlevel)
            }
            findViewById<TextView>(R.id.experience_num_tv)?.let {
                it.text = "已达到最高等级"
            }
            findViewById<ProgressBar>(R.id.experience_progress_bar)?.let {
                it.progress = 100
            }
        } else {
            val currentUser = AppGlobals.currentUser
            currentUser?.let {
                findViewById<TextView>(R.id.experience_left_tv)?.let {
                    it.text = "LV." + srcwealthlevel
                }
                findViewById<TextView>(R.id.experience_right_tv)?.let {
                    it.text = "LV." + (srcwealthlevel + 1)
                }
                // When isStorage is set and the referenced TextView still exists, its text is read
                // as a number. Only a value of 0 or below rewrites the amount line with the
                // remaining wealth. Text that fails to parse is caught and leaves the line
                // unchanged.
                if (isStorage && weakReference != null && weakReference.get() != null){
                    val tvExperienceNum :TextView? = weakReference.get()
                    try{
                        if(tvExperienceNum != null && tvExperienceNum.text.toString().toLong() <= 0){
                            //真实还需升级经验值
                            val upgradeRealExperience =
                                WealthLevelUtils.getWealthThreshold(currentUser.wealthlevel + 1) - srcwealth.toLong()
                            findViewById<TextView>(R.id.experience_num_tv)?.let {
                                it.text = "还需" + upgradeRealExperience + "升级"
                            }
                        }
                    }catch (e:Throwable){
                    }
                }
                findViewById<ProgressBar>(R.id.experience_progress_bar)?.let {
                    it.progress =
                        WealthLevelUtils.getWealthProgress(
                            3,
                            srcwealthlevel,
                            srcwealth
                        )
                }
                // The preview adds price times count to srcwealth, times selectUser in special
                // rooms, with no multiple, measured against the stored user's level. For example,
                // srcwealth 500, price 10 and count 3 give 530 outside special rooms.
                if(selectGiftInfo != null){
                    findViewById<ProgressBar>(R.id.experience_progress_bar)?.let {
                        if(RoomConst.isSpecialRoom(roomInfo?.roomType?:0)){
                            val wealth = srcwealth.toLong() + selectGiftInfo.price.toLong()*giftCount.toLong() *selectUser.toLong()
                            it.secondaryProgress =  WealthLevelUtils.getWealthProgress(
                                4,
                                currentUser.wealthlevel,
                                wealth.toString()
                            )
                        }else{
                            val wealth = srcwealth.toLong() + selectGiftInfo.price.toLong()*giftCount.toLong()
                            it.secondaryProgress =  WealthLevelUtils.getWealthProgress(
                                4,
                                currentUser.wealthlevel,
                                wealth.toString()
                            )
                        }
                    }
                }
            }
        }
    }
}
