/*
 * Bottom-popup dialog with five action items: share to friend, pin, report, block and delete.
 * initView sets each item to the same width once the view posts. It shows or hides items by
 * comparing the current user with uid and by checking isShowTop and isTopState. Each click passes
 * a type string to onShareItemClick and then dismisses the dialog.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.TextUtils
import app.AppGlobals
import app.tracking.StatisticsUtil
import java.net.MalformedURLException
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.audio.DynamicShareItemView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

/**
 * uid is compared with the current user's uid to decide ownership; isShowTop and isTopState are
 * nullable, and only true counts.
 */
class DynamicShareDialog(
    context: Context, val uid: String, val onShareItemClick: ((String) -> Unit)? = null,
    private val isShowTop: Boolean? = false, val isTopState: Boolean? = false
) : BaseDialog(context) {
    /**
     * These strings are what onShareItemClick receives; the friend item sends the literal
     * "ns_friend" instead.
     */
    companion object {
        //举报
        const val TYPE_DYNAMIC_JUBAO = "type_dynamic_jubao"

        //拉黑
        const val TYPE_DYNAMIC_BLACK = "type_dynamic_black"

        //置顶
        const val TYPE_DYNAMIC_TOP = "type_dynamic_top"

        //删除
        const val TYPE_DYNAMIC_DELETE = "type_dynamic_delete"
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // Runs on the view's message queue, after the view is attached, so the screen width and
        // layout params are ready.
        findViewById<DynamicShareItemView>(R.id.tvJuBao).post {
            val havePadding = dpToPxInt(context, 32)
            // Integer division over the screen width minus 32dp; at density 3 on a 1080 px screen,
            // (1080 - 96) / 5 = 196 px per item. Hidden items get the width too but take no space
            // while gone.
            val spaceForTop = (getScreenWidth(context)-havePadding)/5

            findViewById<DynamicShareItemView>(R.id.tvTop).apply {
                val layoutParams = this.layoutParams
                layoutParams.width = spaceForTop
                this.layoutParams = layoutParams
            }

            findViewById<DynamicShareItemView>(R.id.tvJuBao).apply {
                val layoutParams = this.layoutParams
                layoutParams.width = spaceForTop
                this.layoutParams = layoutParams
            }

            findViewById<DynamicShareItemView>(R.id.tvBlack).apply {
                val layoutParams = this.layoutParams
                layoutParams.width = spaceForTop
                this.layoutParams = layoutParams
            }

            findViewById<DynamicShareItemView>(R.id.tvDelete).apply {
                val layoutParams = this.layoutParams
                layoutParams.width = spaceForTop
                this.layoutParams = layoutParams
            }

            findViewById<DynamicShareItemView>(R.id.tvFriend).apply {
                val layoutParams = this.layoutParams
                layoutParams.width = spaceForTop
                this.layoutParams = layoutParams
            }
        }
        // With no current user, every visibility set here is skipped and the layout's defaults
        // remain.
        AppGlobals.currentUser?.apply {
            //当前用户的uid
            val userId = this.uid
            //是否显示置顶状态
            if (isShowTop == true) {
                findViewById<DynamicShareItemView>(R.id.tvTop).setVisibleOrGone(true)
                // The already-pinned state shows the unpin label and icon; otherwise it shows the
                // pin label.
                if (isTopState == true) {
                    findViewById<DynamicShareItemView>(R.id.tvTop).setShareImage(R.drawable.ic_person_dynamic_bottom)
                    findViewById<DynamicShareItemView>(R.id.tvTop).setContentText("取消置顶")
                } else {
                    findViewById<DynamicShareItemView>(R.id.tvTop).setShareImage(R.drawable.ic_person_dynamic_top)
                    findViewById<DynamicShareItemView>(R.id.tvTop).setContentText("置顶")
                }
            } else {
                findViewById<DynamicShareItemView>(R.id.tvTop).setVisibleOrGone(false)
            }
            //判断 是否可删除
            if (TextUtils.equals("$userId", this@DynamicShareDialog.uid)) {
                //是否可删除
                findViewById<DynamicShareItemView>(R.id.tvDelete).setVisibleOrGone(true)
                //是否可举报，拉黑
                findViewById<DynamicShareItemView>(R.id.tvJuBao).setVisibleOrGone(false)
                findViewById<DynamicShareItemView>(R.id.tvBlack).setVisibleOrGone(false)
            } else {
                findViewById<DynamicShareItemView>(R.id.tvDelete).setVisibleOrGone(false)
                findViewById<DynamicShareItemView>(R.id.tvJuBao).setVisibleOrGone(true)
                findViewById<DynamicShareItemView>(R.id.tvBlack).setVisibleOrGone(true)
            }
        }


        //分享好友
        findViewById<DynamicShareItemView>(R.id.tvFriend).setOnClickListener {
            // Logs a statistics event before forwarding the friend-share type.
            StatisticsUtil.onEventDefault("999098")
            onShareItemClick?.invoke("ns_friend")
            dismiss()
        }
        //置顶
        findViewById<DynamicShareItemView>(R.id.tvTop).setOnClickListener {
            onShareItemClick?.invoke(TYPE_DYNAMIC_TOP)
            dismiss()
        }
        //举报
        findViewById<DynamicShareItemView>(R.id.tvJuBao).setOnClickListener {
            onShareItemClick?.invoke(TYPE_DYNAMIC_JUBAO)
            dismiss()
        }
        //拉黑
        findViewById<DynamicShareItemView>(R.id.tvBlack).setOnClickListener {
            onShareItemClick?.invoke(TYPE_DYNAMIC_BLACK)
            dismiss()
        }
        //删除
        findViewById<DynamicShareItemView>(R.id.tvDelete).setOnClickListener {
            onShareItemClick?.invoke(TYPE_DYNAMIC_DELETE)
            dismiss()
        }
    }


    override fun getContentView(): Int {
        return R.layout.dialog_dynamic_share
    }

    override fun isBottomPop(): Boolean {
        return true
    }
}
