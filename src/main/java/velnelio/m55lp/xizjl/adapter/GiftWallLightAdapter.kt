/*
 * Binds each gift-wall entry to a tile that shows either a lit gift or a greyed one, chosen in
 * convert from the adapter's type and isNormal state. Both can change after construction, so
 * callers must refresh the list for a change to show. In the lit state it can place the user's
 * avatar beside the gift and shift the gift image's constraints to fit. The name text's bottom
 * margin changes with the state. Both gift images load from a domain-adjusted URL built from the
 * entry's gid.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

import app.util.DomainConfigManager
import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftLightBean
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

/**
 * 灯牌(图标)Adapter
 */
class GiftWallLightAdapter(val context :Context, var type :Int, private val isRoom :Boolean, data :ArrayList<GiftLightBean>?, val isShowNaming :Boolean) :
    BaseQuickAdapter<GiftLightBean, BaseViewHolder>(R.layout.item_gift_wall_light, data){

    /**
     * Pixel margins are computed once per adapter. The 15dp margin is used under the name in the
     * lit state and the 19dp margin in the grey state.
     */
    private val marginBottom15 = dpToPx(context, 15f)
    private val marginBottom19 = dpToPx(context, 19f)
    /**
     * When true, every tile takes the grey branch, even when type is 1.
     */
    var isNormal = false
    public override fun convert(viewHolder: BaseViewHolder?, giftLightBean: GiftLightBean?) {
        if (viewHolder == null || giftLightBean == null) return
        val itemLayout = viewHolder.getView<RoundConstraintLayout>(R.id.item_gift_wall_light_layout)
        val giftImg = viewHolder.getView<ImageView>(R.id.item_gift_wall_gift_iv)
        val noGiftImg = viewHolder.getView<ImageView>(R.id.item_gift_wall_no_gift_iv)
        val headImg = viewHolder.getView<ImageView>(R.id.item_gift_wall_user_head_iv)
        val textView = viewHolder.getView<TextView>(R.id.item_gift_wall_name_tv)
        // These params are changed in both branches and assigned back at the end, so the margin
        // change triggers a relayout.
        val layoutParam = textView.layoutParams as ConstraintLayout.LayoutParams

        // isRoom is fixed per adapter, so every tile, recycled or not, gets the same room
        // background, corner radius and black text.
        if (isRoom) {
            itemLayout.delegate.solidColor = ContextCompat.getColor(context, R.color.color_f8f8f9)
            itemLayout.delegate.cornerRadius = 8
            textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        // Only type 1 with isNormal false shows the lit gift; any other combination falls through
        // to the grey branch.
        if (type == 1 && !isNormal) {
            setVisibleOrGoneSafely(noGiftImg, false)
            setVisibleOrGoneSafely(giftImg, true)

            // Avatar visibility and the gift constraints are only touched when naming is shown;
            // otherwise the head view keeps whatever visibility it already has.
            if (isShowNaming) {
                // With no avatar, the gift is pinned to both sides of the item with zero start
                // margin, which centres it horizontally.
                if (TextUtils.isEmpty(giftLightBean.headimage)) {
                    setVisibleOrGoneSafely(headImg, false)
                    val giftImgParams = giftImg.layoutParams as ConstraintLayout.LayoutParams
                    giftImgParams.startToStart = R.id.item_gift_wall_light_layout
                    giftImgParams.endToEnd = R.id.item_gift_wall_light_layout
                    giftImgParams.marginStart = 0
                    giftImg.layoutParams = giftImgParams
                } else {
                    // With an avatar, the end constraint is cleared so the gift anchors only to
                    // the start edge and leaves room for the head image.
                    val giftImgParams = giftImg.layoutParams as ConstraintLayout.LayoutParams
                    giftImgParams.startToStart = R.id.item_gift_wall_light_layout
                    giftImgParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    giftImg.layoutParams = giftImgParams
                    setVisibleOrGoneSafely(headImg, true)
                    ImageLoader.loadWithIntFallback(mContext, giftLightBean.headimage, headImg,
                        R.drawable.icon_gift_wall_user_default_head)
                }
            }
            layoutParam.bottomMargin = marginBottom15
            // The base path goes through replaceResourceDomain first, and then the gid and ".png"
            // are appended; gid 12 gives a path ending in "mgift12.png".
            ImageLoader.loadDefaultPlaceholder(mContext, DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.liveapp.example/resource/mobile/image/highGift/mgift") + giftLightBean.gid + ".png", giftImg)
        } else {
            // The grey state hides both the lit gift and the avatar, so a recycled tile never
            // keeps a lit-state image.
            setVisibleOrGoneSafely(noGiftImg, true)
            setVisibleOrGoneSafely(giftImg, false)
            setVisibleOrGoneSafely(headImg, false)
            layoutParam.bottomMargin = marginBottom19
            ImageLoader.loadDefaultPlaceholder(mContext, DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.liveapp.example/resource/mobile/image/greygift/mgift") + giftLightBean.gid + ".png", noGiftImg)
        }
        textView.layoutParams = layoutParam

        textView.text = giftLightBean.giftname
    }
}
