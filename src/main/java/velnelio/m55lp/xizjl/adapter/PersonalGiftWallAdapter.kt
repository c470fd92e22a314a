/*
 * Fills gift-wall cells with a name and an icon. The icon is chosen from a lit or a grey image
 * folder, and the gift id is used as the file name.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import app.util.DomainConfigManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PersonalGiftWall

class PersonalGiftWallAdapter(val mContext: Context, mData: MutableList<PersonalGiftWall>):BaseQuickAdapter<PersonalGiftWall,BaseViewHolder>(R.layout.item_personal_gift_wall,mData) {
    /**
     * Every step uses safe calls, so a null holder skips the binding entirely.
     */
    override fun convert(viewHolder: BaseViewHolder?, data: PersonalGiftWall?) {

        viewHolder?.itemView?.findViewById<ImageView>(R.id.gift_icon)?.let {
            // When `is_light` is 1, the highGift base is used. Any other value, or null data, uses
            // the greygift base. The chosen base goes through `replaceResourceDomain`, then the
            // gid and ".png" are appended; gid 12 gives a path ending in "mgift12.png".
            Glide.with(mContext).load("${if(data?.is_light==1) DomainConfigManager.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/image/highGift/mgift") else DomainConfigManager.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/image/greygift/mgift")}${data?.gid}.png").into(it)
        }

        viewHolder?.itemView?.findViewById<TextView>(R.id.gift_name)?.let {
            it.text=data?.giftname
        }
    }
}
