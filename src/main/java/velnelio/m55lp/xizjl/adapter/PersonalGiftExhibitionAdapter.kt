/*
 * Shows exhibition gifts as cells with a name and a picture. Gifts that are not lit are drawn in
 * grey.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ImageLoader
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ExhibitionGiftInfo

class PersonalGiftExhibitionAdapter(val context:  Context) : BaseQuickAdapter<ExhibitionGiftInfo, BaseViewHolder>(R.layout.item_personal_gift_wall) {
    override fun convert(baseViewHolder: BaseViewHolder?, medalWallBean: ExhibitionGiftInfo?) {
        // A null holder or bean leaves the cell as it was.
        if (baseViewHolder == null || medalWallBean == null) {
            return
        }

        val imageView = baseViewHolder.getView<ImageView>(R.id.item_personal_gift_wall_iv)

        baseViewHolder.setText(R.id.item_personal_gift_name_tv, medalWallBean.getgName())
        ImageLoader.loadDefaultPlaceholder(context, medalWallBean.getgPic(), imageView)

        // The layer type is set in both branches. A recycled view that was grey for an earlier
        // item is restored when the new item is lit. Any `lightStatus` other than 0 counts as lit.
        if (medalWallBean.lightStatus==0){//未点亮变灰色
            // The grayscale paint is applied by drawing the view through a hardware layer.
            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.grayscalePaint())
        } else {
            imageView.setLayerType(View.LAYER_TYPE_NONE, null)
        }

    }


}
