/*
 * Binds the picture part of a dynamic item into an AutoSoftImgView, which is hidden when the photo
 * list is null or empty. When it is shown, the view is sized from the screen width and filled with
 * the photo list. Its image taps are forwarded to the inherited dynamicListener through the nested
 * ImageDynamicListener interface.
 */
package velnelio.m55lp.xizjl.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import app.shared.core.data.util.DensityUtil
import app.util.LogUtil
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.view.AutoSoftImgView
import velnelio.m55lp.xizjl.view.setVisibleOrGone

import kotlinx.android.synthetic.main.item_dynamic_image.view.*

class DynamicImageHolder(view: View, fromType: Int, enterFrom: String, isMe: Boolean) : BaseDynamicContentHolder(view, fromType, enterFrom, isMe) {
    override fun initVariableViews() {
    }

    override fun layoutVariableViews(context: Context, dynamicInfo: Dynamic, position: Int) {
        LogUtil.e("设置图片动态内容")
        if (null == dynamicInfo.photo || dynamicInfo.photo.isEmpty()) {
            view.item_dynamic_images.setVisibleOrGone(false)
        } else {
            view.item_dynamic_images.setVisibleOrGone(true)
            // The width is the screen width minus 32dp; for example, a 1080px screen at density 3
            // gives 1080 - 96 = 984px.
            view.item_dynamic_images.layoutParams.width = ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(32f)
            // The width is set before the list is handed over, so the images are laid out at that
            // width.
            view.item_dynamic_images.setImageList(dynamicInfo.photo, true)
            view.item_dynamic_images.setAsivClickListener(object : AutoSoftImgView.ImageClickListener {
                override fun onImageClick(pos: Int, imageUrl: String, imgList: ArrayList<ImageView>, isVideo: Boolean) {
                    // A tap does nothing when no listener has been set.
                    dynamicListener?.let {
                        (dynamicListener as ImageDynamicListener).onImageClick(pos, imageUrl, imgList, isVideo)
                    }
                }
            })
        }
    }

    override fun getVariableLayout(): Int = R.layout.item_dynamic_image

    // Extends the base holder's DynamicChangeListener with a tap callback that carries the tapped
    // index, its URL, all the image views and whether the entry is a video.
    interface ImageDynamicListener : BaseDynamicContentHolder.DynamicChangeListener {
        fun onImageClick(pos: Int, url: String, imageViews: ArrayList<ImageView>, isVideo: Boolean)
    }
}
