/*
 * Binds each LiaoLiaoBean into an item_liao_liao row: avatar with an optional frame, nickname,
 * live or online state, an age and sex badge, a row of chips, a text or voice signature, a
 * horizontal image strip and action buttons. convert does all of the binding. It rebuilds the chip
 * row on every bind through addLabel, addVipLabel and addUserLevellabel, and each of these also
 * sets the bean's isShowLabel flag. The beans in mData carry isShowLabel and isPlayAudio across
 * binds. Both are written by the helpers and the audio callback and read back by later binds.
 * Whether the current user is an anchor (is_anchor == 1) changes the location text, signature
 * truncation, the extra chips, the account line and which greeting button appears.
 */
package velnelio.m55lp.xizjl.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppGlobals
import app.tracking.StatisticsUtil
import app.util.AppUtils
import app.util.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PhotoAlbumActivity
import velnelio.m55lp.xizjl.audio.AudioItemView
import velnelio.m55lp.xizjl.bean.LiaoLiaoBean
import velnelio.m55lp.xizjl.bean.LiaoLiaoDynamic
import velnelio.m55lp.xizjl.view.HeadBoxView
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * The constructor's context loads avatars and builds the image adapter and HeadBoxView, while
 * every other lookup uses the base adapter's mContext.
 */
class LiaoLiaoAdapter(val context: Context, data: ArrayList<LiaoLiaoBean>?) : BaseQuickAdapter<LiaoLiaoBean,BaseViewHolder>(R.layout.item_liao_liao,data) {


    /**
     * Nothing is bound when either the holder or the item is null.
     */
    override fun convert(holder: BaseViewHolder?, item: LiaoLiaoBean?) {
        if (holder != null && item  != null) {
            // With neither frame field set, the plain avatar view is shown and the frame view is
            // hidden; setGone(id, true) means visible here.
            if (TextUtils.isEmpty(item.headframe) && TextUtils.isEmpty(item.headframeFullUrl)) {
                holder.setGone(R.id.item_liao_liao_user_head_iv,true)
                holder.setGone(R.id.item_liao_liao_user_head_iv_frame,false)
                ImageLoader.loadWithPlaceholderBitmap(context,item.headimage,holder.getView(R.id.item_liao_liao_user_head_iv))
            }else{
                holder.setGone(R.id.item_liao_liao_user_head_iv,false)
                holder.setGone(R.id.item_liao_liao_user_head_iv_frame,true)
                // A new HeadBoxView wraps the frame view on every bind and draws the avatar at 1.4
                // scale. headframeFullUrl wins over headframe when both are set.
                val boxView = HeadBoxView(context)
                boxView.setFrameView(holder.getView(R.id.item_liao_liao_user_head_iv_frame))
                ImageLoader.loadWithPlaceholderBitmap(context,item.headimage,boxView.iv_head)
                boxView.scale = 1.4f
                if (TextUtils.isEmpty(item.headframeFullUrl)){
                    boxView.setFrameUrl(item.headframe)
                }else{
                    boxView.setFrameUrl(item.headframeFullUrl)
                }


                //不能复用
                holder.setIsRecyclable(false)
            }


            // Names longer than 9 characters are cut without an ellipsis: a 12-character name
            // shows its first 9. A null nickname leaves the previous text in place.
            item.nickname?.let {

                if (it.length > 9) {
                    val name = it.substring(0, 9)
                    holder.setText(R.id.item_liao_liao_nickname_tv, name)
                } else {
                    holder.setText(R.id.item_liao_liao_nickname_tv, item.nickname)
                }
            }

            if (item.headimgAuth == 1){
                holder.setVisible(R.id.item_liao_liao_vip_iv,true)
            } else {
                holder.setGone(R.id.item_liao_liao_vip_iv,false)
            }

            // The chip container is cleared first because a reused holder still holds the previous
            // row's chips, which would pile up otherwise.
            val ll_label = holder.getView<LinearLayout>(R.id.item_liaoliao_label_layout)
            ll_label.removeAllViews()

            // A row counts as live when isplay is 1 or at_room is positive. The live GIF and label
            // then replace the plain online text.
            if (item.isplay == 1 || (item.at_room != null && item.at_room!! > 0L )) {
                val options = RequestOptions()
                    .priority(  Priority.NORMAL).centerCrop() as RequestOptions
                Glide
                    .with(mContext)
                    .load(R.drawable.gif_dynamic_liveing)
                    .apply(options)
                    .into(holder.getView<ImageView>(R.id.item_liao_liao_liveing_gif_iv)
                    )

                holder.setVisible(R.id.tv_liao_liao_liveing,true)
                holder.setVisible(R.id.item_liao_liao_liveing_gif_iv,true)
                holder.setGone(R.id.item_liaoliao_online_tv,false)

            }else{
                holder.setGone(R.id.tv_liao_liao_liveing,false)
                holder.setGone(R.id.item_liao_liao_liveing_gif_iv,false)
                // A null or non-positive online_status hides the online text.
                if (item.online_status != null && item.online_status!! > 0
                ) {
                    holder.setGone(R.id.item_liaoliao_online_tv,true)
                } else {
                    holder.setGone(R.id.item_liaoliao_online_tv,false)
                }


            }

            val sex_iv = holder.getView<LinearLayout>(R.id.item_liao_liao_sex_ll)
            val age_tv = holder.getView<TextView>(R.id.item_liao_liao_age_tv)
            val sex = holder.getView<ImageView>(R.id.item_liao_liao_sex_iv)
            // A null age maps to -1, so it hides the age text just as 0 does.
            if ((item.age ?: -1) > 0) {
                setVisibleOrGoneSafely(age_tv, true)
                age_tv.text = (item.age ?:-1).toString()
            } else {
                setVisibleOrGoneSafely(age_tv,false)
            }
            // Only the exact string "2" picks the female icon and background. Null or any other
            // value falls to the male style.
            if ( TextUtils.equals( item.sex , "2")){
                sex.setImageResource(R.drawable.icon_personal_woman)
                sex_iv.setBackgroundResource(R.drawable.shape_gradient_woman)
                age_tv.setTextColor(ContextCompat.getColor(mContext,R.color.white))

            } else {
                sex.setImageResource(R.drawable.icon_personal_man)
                sex_iv.setBackgroundResource(R.drawable.shape_gradient_man)
                age_tv.setTextColor(ContextCompat.getColor(mContext,R.color.white))
            }

            if (item.city != null && !TextUtils.isEmpty(item.city)) {
                var string = item.city
                // Anchors see "province city" when a province is present. Everyone else sees only
                // the city.
                if (AppGlobals.currentUser?.is_anchor == 1 && !TextUtils.isEmpty(item.province) ){
                    string = item.province + " " + item.city
                }
                addLabel(1,string,ll_label,holder.adapterPosition)
            }
            if (item.constellat != null && !TextUtils.isEmpty(item.constellat)) {
                addLabel(2,item.constellat,ll_label,holder.adapterPosition)
            }
            // Only the label at index 0 becomes a chip, and only when its name is non-empty. If
            // the first name is empty, no tag chip is added even when later labels have names.
            if (!item.label.isNullOrEmpty()){
                for ((index,it) in item.label?.withIndex()!!){
                    if ( it.name != null && !TextUtils.isEmpty(it.name)) {
                        if (index == 0){
                            addLabel(3,it.name,ll_label,holder.adapterPosition)
                        }
                    }

                }
            }

            // The chip row is shown when a helper has ever marked this bean with isShowLabel, or
            // when the viewer is an anchor. Its start margin is 0 when the sex badge is not
            // visible and 4dp otherwise.
            if (item.isShowLabel || AppGlobals.currentUser?.is_anchor == 1 ){

                val layoutParams = ll_label.layoutParams
                if (sex_iv.visibility != View.VISIBLE){
                    (layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
                }else {
                    (layoutParams as ConstraintLayout.LayoutParams).marginStart = mContext.resources.getDimensionPixelOffset(R.dimen.dp_4)
                }

                setVisibleOrGoneSafely(ll_label,true)
            } else {
                setVisibleOrGoneSafely(ll_label,false)
            }



            // With no voice URL, the text signature is shown. An empty or null signature gets the
            // placeholder text.
            if (TextUtils.isEmpty(item.voice_signature_url)){
                holder.setGone(R.id.item_liao_liao_content_audio, false)
                holder.setGone(R.id.item_liao_liao_content_tv, true)
                (item.signature ?: "").let {
                    if (TextUtils.isEmpty(it)) {
                        holder.setText(R.id.item_liao_liao_content_tv,"靓得忘记签名~")
                    } else {
                        //主播可以看全所有签名
                        if (it.length > 20 && AppGlobals.currentUser?.is_anchor != 1) {
                            val signature = it.substring(0, 20)
                            holder.setText(R.id.item_liao_liao_content_tv,"$signature...")
                        } else {
                            holder.setText(R.id.item_liao_liao_content_tv,it)
                        }
                    }
                }
            }else{
                // The voice view gets the URL and the duration string parsed as an Int; a null
                // duration becomes 0.
                holder.setGone(R.id.item_liao_liao_content_tv, false)
                holder.addOnClickListener(R.id.item_liao_liao_content_audio)
                val audio = holder.getView<AudioItemView>(R.id.item_liao_liao_content_audio)
                audio.setAudioItemSource(
                    item.voice_signature_url ?: "",
                    (item.voice_duration ?: "0").toInt()
                )
                setVisibleOrGoneSafely(audio,true)
                audio.setIsDynamic(false)
                // Playback changes are stored on the bean at the holder's current position, so a
                // rebind knows whether this row is playing.
                audio.audioPlayStatus = { isPlaying ->
                    changeData(isPlaying,holder.adapterPosition)

                }
                // Rows whose bean is not marked as playing have the audio view reset, so a reused
                // view does not show another row's playback.
                if (!item.isPlayAudio) {
                    audio.reset()
                }

            }

            // A new horizontal layout manager and LiaoLiaoDynamicAdapter are built on every bind.
            // Taps pass the tapped index and the image list to onImageClick.
            if (item.dynamicImg != null) {
                if (!item.dynamicImg.isNullOrEmpty()){
                    holder.setGone(R.id.item_liao_liao_image_rv, true)
                    //动态图片
                    val dynamicDetailImgRV = holder.getView<RecyclerView>(R.id.item_liao_liao_image_rv)
                    dynamicDetailImgRV.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    var adapter = LiaoLiaoDynamicAdapter(context, item.dynamicImg)
                    adapter.bindToRecyclerView(dynamicDetailImgRV)
                    dynamicDetailImgRV.adapter = adapter
                    adapter.setOnItemClickListener { adapter, _, position -> onImageClick(position, item.dynamicImg!!,adapter as LiaoLiaoDynamicAdapter) }
                }else{
                    holder.setGone(R.id.item_liao_liao_image_rv, false)
                }

            } else {
                holder.setGone(R.id.item_liao_liao_image_rv, false)
            }

            // The greeting button is hidden on the current user's own row, and the anchor branch
            // below sets it again.
            if (TextUtils.equals(AppGlobals.currentUser?.let { it.uid.toString() }, item.uid)){
                holder.setGone(R.id.item_liao_liao_hello_iv,false)
            }else{
                holder.setGone(R.id.item_liao_liao_hello_iv,true)
            }
            // The divider is hidden only on the last row of data.
            if ( holder.adapterPosition == data.size - 1 ) {
                holder.setGone(R.id.item_liao_liao_line,false)
            }else{
                holder.setGone(R.id.item_liao_liao_line,true)
            }

            // Taps on these child views are reported through the base adapter's child-click
            // callback, not handled here.
            holder.addOnClickListener(R.id.item_liao_liao_hello_iv
                ,R.id.item_liao_liao_hello_iv_anchor
                ,R.id.tv_liao_liao_liveing
                ,R.id.item_liao_liao_user_head_iv_layout
                ,R.id.item_liao_liao_nickname_tv
                ,R.id.item_liao_liao_sex_ll
                ,R.id.item_liaoliao_label_layout
                ,R.id.item_liao_liao_content_audio)
            val account = holder.getView<TextView>(R.id.item_liao_liao_account_tv)
            // The VIP and level chips are appended after the visibility check above, which already
            // shows the chip row for anchors. The level chip is added only when uid is non-null.
            if ( AppGlobals.currentUser?.is_anchor == 1){

                addVipLabel(item.viplevel,ll_label,holder.adapterPosition)

                item.uid?.let {
                    addUserLevellabel(item.level , it,ll_label,holder.adapterPosition)
                }



                // The account line appears only for a non-empty accountid other than "0".
                if (item.accountid != null && item.accountid!!.isNotEmpty() && !TextUtils.equals(item.accountid,"0")){
                    account.visibility = View.VISIBLE
                    account.text = "靓号" + item.accountid
                }else{
                    account.visibility = View.GONE
                }

                // Anchors get their own greeting button in place of the normal one, plus a
                // separate online marker driven by isOnline == 1.
                holder.setGone(R.id.item_liao_liao_hello_iv,false)
                holder.setGone(R.id.item_liao_liao_hello_iv_anchor,true)

                if (item.isOnline == 1){
                    holder.setGone(R.id.item_liaoliao_online_anchor_tv,true)
                }else{
                    holder.setGone(R.id.item_liaoliao_online_anchor_tv,false)
                }

            } else {

                // Non-anchors get the normal greeting button except on their own row, and the
                // anchor-only views are hidden.
                holder.setGone(R.id.item_liao_liao_hello_iv,!TextUtils.equals(AppGlobals.currentUser?.let { it.uid.toString() }, item.uid))
                holder.setGone(R.id.item_liao_liao_hello_iv_anchor,false)
                holder.setGone(R.id.item_liaoliao_online_anchor_tv,false)
                account.visibility = View.GONE
            }


        }

    }

    /**
     * 更改当前item的播放状态
     */
    private fun changeData(isPlay: Boolean, pos:Int) {
        // Positions outside mData are ignored, including -1 when the holder is no longer bound to
        // a position.
        if (mData != null && mData.isNotEmpty() && pos >= 0 && pos < mData.size) {
            mData[pos].isPlayAudio = isPlay
        }
    }


    /**
     * Records a statistics event, then opens PhotoAlbumActivity with the full list and the tapped
     * index. Any exception thrown on the way, such as from the ArrayList or Activity cast, is
     * swallowed by the catch below.
     */
    private fun onImageClick(pos: Int,photoInfos :List<LiaoLiaoDynamic>,adapter: LiaoLiaoDynamicAdapter) {
        StatisticsUtil.onEventDefault("999190")
        try {
            val intent = Intent(mContext, PhotoAlbumActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("position",pos)
            // isTransition carries the item's isvideo value, with null sent as 0.
            bundle.putInt("isTransition",photoInfos[pos].isvideo ?: 0)//是否过渡

            bundle.putParcelableArrayList("photoInfos",photoInfos as ArrayList<LiaoLiaoDynamic>)
            intent.putExtras(bundle)

            // The thumbnail gets the shared-element name "to_photo". It is used only for non-video
            // items; an isvideo of 1 starts the activity without the scene transition.
            val imageView= adapter.getViewByPosition(pos,R.id.img_personal_item_icon) as ImageView
            imageView.transitionName = "to_photo"
            if ( photoInfos[pos].isvideo != null && photoInfos[pos].isvideo!! ==  1) {
                mContext.startActivity(intent)
            }else{
                val pair = androidx.core.util.Pair<View, String>(
                    imageView,
                    "to_photo")
                // The scene transition requires mContext to be an Activity.
                val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext as Activity, pair)
                ContextCompat.startActivity(mContext, intent, compat.toBundle())
            }



        } catch (e: Throwable ) {
            // 忽略打开相册时的异常
        }
    }


    /**
     * 添加普通标签
     */
    private fun addLabel(type: Int,text: String?, ll: LinearLayout,pos:Int) {
        //设置布局属性
        //添加 label
        val view = RoundTextView(mContext)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Type 0 gets no start margin; every other type is spaced 4dp from the previous chip.
        if (type != 0) {
            params.marginStart = mContext.resources.getDimensionPixelOffset(R.dimen.dp_4)
        }
        view.layoutParams = params
        val horizontalPadding = mContext.resources.getDimensionPixelOffset(R.dimen.dp_8)
        val verticalPadding = mContext.resources.getDimensionPixelOffset(R.dimen.dp_1)
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val delegate = view.delegate
        delegate.cornerRadius = 8
        view.text = text
        view.setTextSize(12f)
        view.setIncludeFontPadding(false)
        // The type picks the chip colors: 1 is location, 2 is constellation, 3 is the first label
        // and 0 is the default style. Any other type keeps the RoundTextView's own colors.
        when(type){
            0 -> {
                delegate.setSolidColor(ContextCompat.getColor(mContext, R.color.color_CCF2F6FD))
                view.setTextColor(ContextCompat.getColor(mContext, R.color.color_7CA4EC))
            }
            1 -> { //地址
                delegate.setSolidColor(ContextCompat.getColor(mContext, R.color.color_CCEAF4FF))
                view.setTextColor(ContextCompat.getColor(mContext, R.color.color_4D9FFA))
            }
            2 -> { //星座
                delegate.setSolidColor(ContextCompat.getColor(mContext, R.color.color_CCF1F1FF))
                view.setTextColor(ContextCompat.getColor(mContext, R.color.color_A19FED))
            }
            3 -> { //标签
                delegate.setSolidColor(ContextCompat.getColor(mContext, R.color.color_CCF1FFFC))
                view.setTextColor(ContextCompat.getColor(mContext, R.color.color_8ADAC8))
            }
        }

        view.gravity = Gravity.CENTER
        ll.addView(view)

        // Marks the bean so that later binds keep the chip row visible.
        mData[pos].isShowLabel = true
    }


    /**
     * 添加vip标签
     */
    fun addVipLabel(vipLevel: Int, layout: LinearLayout, position: Int) {
        // Level 0 adds nothing and leaves isShowLabel untouched.
        if (vipLevel == 0){
            return
        }
        //设置布局属性
        //添加 label
        val view = ImageView(mContext)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginStart = mContext.resources.getDimensionPixelOffset(R.dimen.dp_4)
        view.layoutParams = params

        // Levels 1 to 4 map to their badge images. Any other level gives null, so no view is added
        // and the flag is not set.
        val resource =  when (vipLevel) {
            1 -> {
                R.drawable.ns_live_audience_vip_one
            }
            2 -> {
                R.drawable.ns_live_audience_vip_two
            }
            3 -> {
                R.drawable.ns_live_audience_vip_three
            }
            4 -> {
                R.drawable.ns_live_audience_vip_four
            }
            else -> {
                null
            }
        }
        resource?.let {
            view.setImageResource(it)
            layout.addView(view)

            mData[position].isShowLabel = true
        }
    }

    /**
     * 添加用户等级标签
     */
    fun addUserLevellabel(userLevel: Int, uid: String, layout: LinearLayout, position: Int) {
        //设置布局属性
        //添加 label
        val view = ImageView(mContext)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginStart = mContext.resources.getDimensionPixelOffset(R.dimen.dp_4)
        view.layoutParams = params

        // The level image is filled in by AppUtils from the level number and uid.
        AppUtils.showUserLevel(userLevel.toString(),view,uid,mContext)


        // The view is always added and the bean always marked, whatever the level value.
        layout.addView(view)

        mData[position].isShowLabel = true
    }


}
