/*
 * Binds each system-message row of a list: the item's JSON content is parsed into a
 * SystemMessageContentBean, which drives the time, title, text, image, party-card and link views
 * of a cached ViewHolder. The bean's custom_content and url decide which groups are shown and what
 * a tap on the row does. A check of the application's activity stack for the live-room entry, made
 * once per bind, blocks navigation from both the big image and the row. Any exception while
 * binding is swallowed, so a row may be left partly filled.
 */
package velnelio.m55lp.xizjl.adapter.tencentIm

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.utils.TimeUtils
import ripple.DensityUtil2
import app.util.GsonUtil
import app.util.ImageLoader
import app.util.LogUtil
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.ImageContentActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.IMSystemMessage
import velnelio.m55lp.xizjl.bean.SystemMessageContentBean
import velnelio.m55lp.xizjl.common.party.CelebrationPartyManager
import velnelio.m55lp.xizjl.push.tpns.TPNSManager
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class NewSystemMessageAdapter(context: Context?) :
    BaseQuickAdapter<IMSystemMessage.DataBean.ListBean?, NewSystemMessageAdapter.ViewHolder?>(
        R.layout.im_system_message_item
    ) {
    /**
     * Nullable; used for image loading and as the launch context for navigation from clicks.
     */
    val context: Context?

    init {
        this.context = context
    }

    public override fun convert(holder: ViewHolder?, data: IMSystemMessage.DataBean.ListBean?) {
        try {
            val content = data?.content
            // Parsed before the holder null check, so a parse failure is caught by the outer try
            // and nothing is bound.
            var bean: SystemMessageContentBean =
                GsonUtil.fromJson(
                    content,
                    SystemMessageContentBean::class.java
                )
            if (holder == null) {
                return
            }
            try {
                // The binding below only hides msgContent, msgTitle and innerPic and only shows
                // the groups, never resetting them. Keeping holders out of recycling stops one
                // item's visibility state from appearing on another.
                holder.setIsRecyclable(false)
                // send_time is scaled from seconds to milliseconds: 1000 becomes 1000000; a null
                // value gives 0.
                holder.tvSystemMsgTime.text =
                    TimeUtils.getTime((bean.send_time?.toLong() ?: 0L) * 1000)
                val activityStack =
                    ZalvoTiaApplication.getInstance().activityStack
                // Computed once per bind and captured by both click listeners below, so it
                // reflects the stack at bind time, not at tap time.
                val isOnMB =
                    activityStack?.contains("MBPlayLiveRoomActivity") ?: false
                if (bean.content.length == 0) {
                    setVisibleOrGone(holder.msgContent, false)
                } else {
                    holder.msgContent.text = bean.content
                }
                if (bean.title.length == 0) {
                    setVisibleOrGone(holder.msgTitle, false)
                } else {
                    holder.msgTitle.text = bean.title
                }

                //大图显示
                if (bean.big_img_url.length == 0) {
                    // With no big image, the small picture loads into innerPic and the party group
                    // is made visible.
                    ImageLoader.loadSimpleCache(
                        this.context,
                        bean.img_url,
                        holder.innerPic
                    )
                    setVisibleOrGone(holder.groupParty, true)
                } else {
                    setVisibleOrGone(holder.groupBigImg, true)
                    ImageLoader.loadTransformed(
                        this.context,
                        bean.big_img_url,
                        holder.ivBigImg
                    )
                    holder.ivBigImg.setOnClickListener(View.OnClickListener {
                        // Opening the viewer needs an Activity context and no live room on the
                        // stack; otherwise only a toast is shown.
                        if (this.context is Activity && !isOnMB) {
                            ImageContentActivity.startActivity(
                                this.context as Activity,
                                bean.big_img_url,
                                holder.ivBigImg
                            )
                        } else {
                            ToastUtil3.showShort("直播中暂无法跳转其他直播间")
                        }
                    })
                }

                // 小图为空或有大图时隐藏小图
                if (bean.img_url.length == 0 || bean.big_img_url.length > 0) {
                    setVisibleOrGone(holder.innerPic, false)
                }
                val customContent = bean.custom_content
                if (customContent != null) {
                    try {
                        // Click types 1, 2 and 4, or any non-empty url, reveal the go-to-web
                        // group. Its visibility later decides whether the live-room toast appears.
                        if (customContent.click_type == 1 || customContent.click_type == 2 || customContent.click_type == 4 || (!TextUtils.isEmpty(
                                bean.url
                            ))
                        ) {
                            setVisibleOrGone(holder.groupGoToWeb, true)
                        }

                        // The party card needs a non-empty nickname, topic and start time and a
                        // positive celebration_type, with null counted as 0. It then replaces the
                        // plain title and content.
                        if (!TextUtils.isEmpty(customContent.anchor_nickname) &&
                            !TextUtils.isEmpty(customContent.party_topic)
                            && !TextUtils.isEmpty(customContent.party_starttime)
                            && (customContent.celebration_type ?: 0) > 0
                        ) {
                            setVisibleOrGone(holder.groupParty, true)
                            setVisibleOrGone(holder.msgContent, false)
                            setVisibleOrGone(holder.msgTitle, false)
                            holder.textView16.text = "点击参与"

                            holder.tvPartyContent.text = customContent.party_topic
                            holder.tvPartyDate.text = customContent.party_starttime
                            holder.tvPartyName.text = customContent.anchor_nickname

                            ImageLoader.loadSimpleCache(
                                mContext,
                                customContent.anchor_headimage,
                                holder.ivPartyHead
                            )

                            // Overwrites the small picture loaded earlier with the party image.
                            // innerPic may already be hidden, though, if there is a big image or
                            // no img_url.
                            ImageLoader.loadSimpleCache(
                                this.context,
                                customContent.party_image,
                                holder.innerPic
                            )
                        }
                    } catch (t: Throwable) {
                    }
                }

                // apply returns the non-null customContent, so the run block only executes when
                // custom_content is null. In that case a non-empty bean.url is opened with the
                // list item's title.
                holder.clSystemConstraint.setOnClickListener {
                    if (!isOnMB) {
                        customContent?.apply {
                            // The click is reported only when party_id is present, independent of
                            // click_type.
                            this.party_id?.let {
                                CelebrationPartyManager.addClickNum(it)
                                LogUtil.log("CelebrationParty", "上报了addClickNum")
                            }
                            // Click type 6 still counts the party click but skips dispatching.
                            if (this.click_type != 6)
                                TPNSManager.dispatchCustomContentFrom(
                                    this@NewSystemMessageAdapter.context,
                                    this,
                                    "SystemMessage"
                                )
                        }
                            ?: run {
                                if (!TextUtils.isEmpty(bean.url)) TPNSManager.openAdvertise(
                                    this@NewSystemMessageAdapter.context,
                                    bean.url, data?.title
                                )
                            }

                    } else {
                        // In the live room, only rows that advertise a link show the toast; other
                        // rows ignore the tap.
                        if (holder.groupGoToWeb.visibility == View.VISIBLE) {
                            ToastUtil3.showShort("直播中暂无法跳转其他直播间")
                        }
                    }
                }

                // The row at layout position 0 gets an extra 80dp of bottom padding; every row
                // gets 25dp at the top.
                if (holder.layoutPosition == 0) {
                    holder.clSystemConstraint.setPadding(
                        0,
                        DensityUtil2.dpToPx(25f),
                        0,
                        DensityUtil2.dpToPx(80f)
                    )
                } else {
                    holder.clSystemConstraint.setPadding(
                        0,
                        DensityUtil2.dpToPx(25f),
                        0,
                        DensityUtil2.dpToPx(0f)
                    )
                }
            } catch (t: Throwable) {
            }
        } catch (t: Throwable) {
        }

    }

    /**
     * Looks up every view once when the holder is created. Fields with an explicit non-null type
     * fail at construction if the inflated layout lacks the id.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val msgContent: TextView = itemView.findViewById(R.id.tv_system_msg_content)
        val msgTitle: TextView = itemView.findViewById(R.id.tv_system_msg_title)
        val tvPartyContent = itemView.findViewById<TextView>(R.id.tvPartyContent)
        val tvPartyDate = itemView.findViewById<TextView>(R.id.tvPartyDate)
        val tvPartyName = itemView.findViewById<TextView>(R.id.tvPartyName)
        val ivPartyHead = itemView.findViewById<ImageView>(R.id.ivPartyHead)

        val tvSystemMsgTime: TextView = itemView.findViewById(R.id.tv_system_msg_time)
        val innerPic: ImageView = itemView.findViewById(R.id.iv_system_msg_pic_inner)

        val groupParty: Group = itemView.findViewById(R.id.groupParty)

        val clSystemConstraint: ConstraintLayout = itemView.findViewById(R.id.cl_system_msg_container)
        val groupBigImg: Group = itemView.findViewById(R.id.group_big_img)
        val ivBigImg: ImageView = itemView.findViewById(R.id.iv_big_img)
        val groupGoToWeb: Group = itemView.findViewById(R.id.group_goto_web)
        val textView16: TextView = itemView.findViewById(R.id.textView16)
    }
}
