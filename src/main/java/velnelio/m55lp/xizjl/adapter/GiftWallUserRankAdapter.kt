/*
 * Binds each contribution-rank entry to a single avatar image. When the head image URL is null or
 * empty, the default head drawable is set directly. Otherwise the URL goes to the image loader.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.CardInfoUserRankBean

/**
 * 贡献排行Adapter
 */
class GiftWallUserRankAdapter(val context :Context, data :ArrayList<CardInfoUserRankBean>?) :
    BaseQuickAdapter<CardInfoUserRankBean, BaseViewHolder>(R.layout.item_gift_wall_user_rank, data){

    public override fun convert(viewholder: BaseViewHolder?, cardInfoUserRankBean: CardInfoUserRankBean?) {
        if (viewholder == null || cardInfoUserRankBean == null) return
        // TextUtils.isEmpty treats null as empty, so a missing URL also ends up with the default
        // drawable and never reaches the loader.
        if (TextUtils.isEmpty(cardInfoUserRankBean.headimage)) {
            viewholder.setImageResource(R.id.item_gift_wall_user_rank_iv, R.drawable.icon_gift_wall_user_default_head)
        } else {
            ImageLoader.loadDefaultPlaceholder(context, cardInfoUserRankBean.headimage, viewholder.getView(R.id.item_gift_wall_user_rank_iv))
        }
    }
}
