/*
 * Plays the SVGA animations of an animal PK overlay. It drives two idle views, two blood-bar views
 * and a center slot used for the entry effect and for hit effects. Each clip name becomes a URL,
 * and the file name derived from that URL keys a 20-entry LRU cache; on a miss the clip is loaded
 * through SvgUtil and then cached. Center hits share one slot: if it is busy or a hit is waiting,
 * the new hit goes into svgList. The finish callback set by initView then plays the next queued
 * hit or, once the queue is empty, hides the center and shows the idle views again. release stops
 * and clears all five views and empties the cache, and it runs on detach.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.live.overlay.SvgFinishedCallback
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qcloud.tim.uikit.utils.MD5Utils
import kotlinx.android.synthetic.main.layout_animal_pk_svg.view.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.bean.SvgUpdateModel
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.common.pk.AnimalPkManager

/**
 * <p>动物PK svg动画</p>
 */
class AnimalPkSvgRootView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**已加载svg的缓存，key为地址转换后的文件名*/
    private var videoLruEntity = LruCache<String?, SVGAVideoEntity?>(20)
    
    /**
     * Holds pending center hits as closures; only addWithLimit fills it, and the callback from
     * initView takes one out for each finished center animation.
     */
    val svgList: java.util.ArrayDeque<() -> Unit> by lazy {
        java.util.ArrayDeque<() -> Unit>()
    }
    
    /**待播放队列最多保留两个，满了先丢掉最早的*/
    private fun addWithLimit(element: () -> Unit) {
        // Example: with two hits already queued, a third removes the oldest, leaving the second
        // and the third.
        if (svgList.size >= 2) {
            svgList.remove()
        }
        svgList.add(element)
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_animal_pk_svg, this)

    }
    
    
    /**
     * Hides both idle views while the center plays; they come back only when the finish callback
     * fires with an empty queue. On a cache miss the entity is cached and played inside the load
     * callback, so playback starts after loading.
     */
    private fun playHit(svgName: String){
        setVisibleOrGone(svg_animal_pk_center, true)
        showNormalView(false)
        val url = "https://img.img.live.example/public/activity/2024/MayDay/liveRoom/APP/${svgName}"
        val parseCode = MD5Utils.parseUrlToFileName(url)
        val entity = videoLruEntity[parseCode]
        if (entity!=null){
            svg_animal_pk_center.setVideoItem(entity)
            svg_animal_pk_center.startAnimation()
        }else{
            SvgUtil.startNewSvg(url, {
                videoLruEntity.put(parseCode,it)
                svg_animal_pk_center.setVideoItem(it)
                svg_animal_pk_center.startAnimation()
            })
        }
    }
    
    /**
     * Follows the same steps as playHit, except that it also logs the clip name on a cache miss.
     */
    private fun playHitAll(svgName: String){
        setVisibleOrGone(svg_animal_pk_center, true)
        showNormalView(false)
        val url = "https://img.img.live.example/public/activity/2024/MayDay/liveRoom/APP/${svgName}"
        val parseCode = MD5Utils.parseUrlToFileName(url)
        val entity = videoLruEntity[parseCode]
        if (entity!=null){
            svg_animal_pk_center.setVideoItem(entity)
            svg_animal_pk_center.startAnimation()
        }else{
            AnimalPkManager.logDebug("playHitAll = svgName:$svgName")
            SvgUtil.startNewSvg(url, {
                videoLruEntity.put(parseCode,it)
                svg_animal_pk_center.setVideoItem(it)
                svg_animal_pk_center.startAnimation()
            })
        }
    }
    
    /**
     * Affects only the two idle views; the blood-bar views keep their state.
     */
    private fun showNormalView(isShow:Boolean){
        setVisibleOrGone(svg_animal_pk_normal_left,isShow)
        setVisibleOrGone(svg_animal_pk_normal_right,isShow)
    }

    fun initView(){
        // 中间动画播完后：队列为空则恢复常态动画，否则播放下一个
        svg_animal_pk_center.callback = SvgFinishedCallback {
            if (svgList.size==0){
                showNormalView(true)
                setVisibleOrGone(svg_animal_pk_center, false)
            }else{
                svgList.pollFirst()?.invoke()
            }
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun release(){
        svg_animal_pk_normal_left.stopAnimation(true)
        svg_animal_pk_normal_left.clear()

        svg_animal_pk_normal_right.stopAnimation(true)
        svg_animal_pk_normal_right.clear()

        svg_animal_pk_blood_left.stopAnimation(true)
        svg_animal_pk_blood_left.clear()

        svg_animal_pk_blood_right.stopAnimation(true)
        svg_animal_pk_blood_right.clear()

        svg_animal_pk_center.stopAnimation(true)
        svg_animal_pk_center.clear()

        // After eviction, each clip is fetched again through SvgUtil the next time it plays.
        videoLruEntity.evictAll()
        
    }

    fun startNormalSvg(isLeft: Boolean){
        val svgImageView = if(isLeft) svg_animal_pk_normal_left else svg_animal_pk_normal_right
        // The negated alive flag is passed as the third argument of getSvgName.
        val isAlive = if (isLeft) {
            AnimalPkManager.leftAlive
        } else {
            AnimalPkManager.rightAlive
        }
        // The right side always gets the opposite animal of the left: when anchorIsCat is true,
        // the left is the cat and the right is the dog.
        val isCat = if (isLeft) {
            AnimalPkManager.anchorIsCat
        } else {
            !AnimalPkManager.anchorIsCat
        }
        val svgName = AnimalPkManager.getSvgName(isCat,isLeft,!isAlive)
        AnimalPkManager.logDebug("NormalSvg= isAlive:$isAlive  isCat:$isCat  isLeft:$isLeft   svgName:$svgName")
        val url = "https://img.img.live.example/public/activity/2024/MayDay/liveRoom/APP/${svgName}"
        val parseCode = MD5Utils.parseUrlToFileName(url)
        val entity = videoLruEntity[parseCode]
        // A cache hit plays at once; a miss plays inside the load callback after the entity is
        // stored.
        if (entity!=null){
            svgImageView.setVideoItem(entity)
            svgImageView.startAnimation()
        }else{
            SvgUtil.startNewSvg(url, {
                videoLruEntity.put(parseCode,it)
                svgImageView.setVideoItem(it)
                svgImageView.startAnimation()
            })
        }
        
    }

    /**
     * 开场特效svg
     */
    fun startPkEntrySvg(anchorInfo: MutableList<PKAnchorInfo>?){
        // Shows the center but, unlike playHit, leaves the idle views as they are.
        setVisibleOrGone(svg_animal_pk_center,true)
        var isCatLeft = false
        // Only attribute 1 on the first anchor puts the cat on the left; any other value, or a
        // null list, puts the dog on the left and leaves both heads null in the null case.
        if (anchorInfo?.get(0)?.attribute == 1) isCatLeft = true
        val catHead = if (isCatLeft) anchorInfo?.get(0)?.headimage else anchorInfo?.get(1)?.headimage
        val dogHead = if (!isCatLeft) anchorInfo?.get(0)?.headimage else anchorInfo?.get(1)?.headimage
        val svgName = if (isCatLeft) "cat_vs_dog_entry.svga" else "dog_vs_cat_entry.svga"
        // Key Y always receives the left anchor's head and Z the right one. With the cat on the
        // left, Y is cat and Z is dog; otherwise Y is dog and Z is cat.
        val headList = if (isCatLeft) arrayListOf(
            SvgUpdateModel("Y",catHead,0),
            SvgUpdateModel("Z",dogHead,0)
        ) else arrayListOf(
            SvgUpdateModel("Z",catHead,0),
            SvgUpdateModel("Y",dogHead,0)
        )
        // Passes null and an empty lambda as the third and fifth arguments; the loaded video and
        // dynamic entities go straight to the center view.
        SvgUtil.startSvg(
            "https://img.img.live.example/public/activity/2024/MayDay/liveRoom/APP/$svgName",headList,
            null,
            { videoEntity, dynamicEntity ->
                svg_animal_pk_center.setDynamicVideoAndStartAnim(videoEntity, dynamicEntity)
            },
            {}
        )
    }

    /**
     * 动画触发时
     * 1血条动画 2中间命中动画 3中间全体命中动画
     * @param isLeft true：左边动画
     * */
    fun startSvg(special:Int, isLeft: Boolean){
        val isCat: Boolean
        when(special){
            1->{
                // Blood-bar animations skip the queue and restart on their side's view with every
                // call.
                val svgImageView = if(isLeft) svg_animal_pk_blood_left else svg_animal_pk_blood_right
                val svgName = AnimalPkManager.getBloodSvgName(isLeft)
                val url = "https://img.img.live.example/public/activity/2024/MayDay/liveRoom/APP/${svgName}"
                val parseCode = MD5Utils.parseUrlToFileName(url)
                val entity = videoLruEntity[parseCode]
                if (entity!=null){
                    svgImageView.setVideoItem(entity)
                    svgImageView.startAnimation()
                }else{
                    SvgUtil.startNewSvg(url, {
                        videoLruEntity.put(parseCode,it)
                        svgImageView.setVideoItem(it)
                        svgImageView.startAnimation()
                    })
                }

            }
            2->{
                // Uses the same side-to-animal mapping as startNormalSvg.
                isCat = if (isLeft) {
                    AnimalPkManager.anchorIsCat
                } else {
                    AnimalPkManager.anchorIsCat != true
                }
                val svgName = AnimalPkManager.getCombinationSvgName(isCat, isLeft)
                // Plays at once only when svgList is empty and isAnimating() returns false; otherwise the
                // hit waits in the queue, so a new hit never jumps ahead of queued ones.
                if (!svg_animal_pk_center.isAnimating() && svgList.size==0){
                    playHit(svgName)
                }else{
                    addWithLimit{ playHit(svgName)}
                }
            }
            3->{
                isCat = if (isLeft) {
                    AnimalPkManager.anchorIsCat
                } else {
                    AnimalPkManager.anchorIsCat != true
                }
                val svgName = AnimalPkManager.getFittingSvgName(isCat, isLeft)
                
                // Uses the same queueing rule as case 2. Hits and full hits share one queue, so
                // their order holds across both kinds.
                if (!svg_animal_pk_center.isAnimating() && svgList.size==0){
                    playHitAll(svgName)
                }else{
                    addWithLimit { playHitAll(svgName) }
                }
            }
            else -> {}
        }

    }
    
}
