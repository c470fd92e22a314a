/*
 * Bottom sheet for applying a top card prop to a room: the user picks a date, then a time slot,
 * enters a room id and submits. Picking a date through MyPropsSelectTimeDialog clears any earlier
 * time and asks StoreHelper.previewTopCard for that date's slots. Slots whose status is not 1 are
 * kept in timeList. The time picker opens only once a date is set, and it is given that list. The
 * use button checks its inputs, then calls StoreHelper.useTopCard; on success it runs the optional
 * callback, shows a toast and closes.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.net.topic.StoreHelper
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Props
import velnelio.m55lp.xizjl.bean.TimePeriod
import velnelio.m55lp.xizjl.bean.TimePeriodResult
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * The constructor is private, so instances come only from create in the companion.
 */
class MyPropsTopCardDialog private constructor(val mContext: Context, val props: Props) : BaseDialog(mContext) {

    fun getUserTopCardSucceed(): (() -> Unit)? {
        return userTopCardSucceed
    }

    fun setUserTopCardSucceed(userTopCardSucceed: (() -> Unit)?) {
        this.userTopCardSucceed = userTopCardSucceed
    }

    /**
     * Optional hook that runs after useTopCard succeeds, before the success toast and dismiss.
     */
    private var userTopCardSucceed: (() -> Unit)? = null

    private var date: String? = null
    private var time: String? = null

    /**
     * Selectable slots for the current date; cleared when a new date is chosen and again when each
     * preview response arrives.
     */
    private var timeList = ArrayList<TimePeriod>()


    /**
     * The response replaces timeList and preselects the first kept slot as time. For example,
     * slots with status 1, 0 and 2 keep the last two, and time becomes the status 0 slot's time.
     * The time label is not changed here.
     */
    private fun getTimeList(selectDete: String) {
        val gid = props.gid!!
        StoreHelper.previewTopCard(selectDete, gid, { result: TimePeriodResult ->
            timeList.clear()
            val data = result.data
            if (data.timelist != null && data.timelist.isNotEmpty()) {
                for (timePeriod in data.timelist) {
                    if (timePeriod.status != 1) {
                        timeList.add(timePeriod)
                    }
                }

                if (timeList.isNotEmpty()) {
                    time = timeList[0].time
                }
            }
            // This toast also shows when the response has no timelist at all, not only when every
            // slot has status 1.
            if (timeList.isEmpty()) {
                ToastUtil2.show("当前日期可选时间已经使用完了")
            }
        }, { _, s ->
            ToastUtil2.show(s)
        }
        )
    }

    /**
     * 显示弹窗
     */
    override fun show() {
        // Only acts for an Activity context that is neither finishing nor destroyed; for any other
        // context nothing happens.
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.show()
                }
            }
        }
    }

    /**
     * 关闭弹窗
     */
    override fun dismiss() {
        // Same guard as show, so with a non-Activity context the dialog is never dismissed here.
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.dismiss()
                }
            }
        }
    }
    /**
     * 是否从底部弹出
     */
    override fun isBottomPop(): Boolean {
        return true
    }

    /**
     * 获取子类布局
     */
    override fun getContentView(): Int {
        return R.layout.dialog_my_props_topcard
    }

    /**
     * 弹窗宽度
     */
    override fun setDialogWith(): Float {
        return 1.0f
    }

    override fun initDatas() {
        super.initDatas()

        findViewById<RoundTextView>(R.id.tv_props_day).setOnClickListener {
            val dialog = MyPropsSelectTimeDialog.newInstance(mContext, props = props)
            dialog.show()
            // The old time and slot list are reset and the time label returns to its grey
            // placeholder. This keeps a slot from an earlier date from being submitted with the
            // new one.
            dialog.onSelectResult = {
                time = null
                timeList.clear()
                findViewById<TextView>(R.id.tv_props_time).text = "请选择时间"
                findViewById<RoundTextView>(R.id.tv_props_time).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                getTimeList(it)
                date = it
                findViewById<TextView>(R.id.tv_props_day).text = date
                findViewById<RoundTextView>(R.id.tv_props_day).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            }
        }
        findViewById<RoundTextView>(R.id.tv_props_time).setOnClickListener {
            // Without a chosen date, tapping the time field does nothing.
            if (date != null) {
                val dialog = MyPropsSelectTimeDialog.newInstance(mContext, timeList, props, date)
                dialog.show()
                dialog.onSelectResult = {
                    time = it
                    findViewById<TextView>(R.id.tv_props_time).text = time

                    findViewById<RoundTextView>(R.id.tv_props_time).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                }
            }
        }

        findViewById<RoundTextView>(R.id.tv_props_use).setOnClickListener {
            val roomid = findViewById<EditText>(R.id.et_props_roomid).text.toString().trim()

            // Room id, date and time are checked in that order; the first empty one shows its
            // toast and stops the click.
            if (TextUtils.isEmpty(roomid)) {
                ToastUtil2.show("还没有输入房间id")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(date)) {
                ToastUtil2.show("还没有选择日期")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(time)) {
                ToastUtil2.show("还没有选择时间")
                return@setOnClickListener
            }

            if (date != null && time != null) {
                val gid = props.gid
                // If the prop has no gid, the click ends silently with no request and no toast.
                if (gid != null) {
                    StoreHelper.useTopCard(roomid, date!!, time!!, gid, {

                        // The caller's hook runs before this dialog closes.
                        if (userTopCardSucceed != null) {
                            userTopCardSucceed!!.invoke()
                        }
                        ToastUtil2.show("启用成功")
                        dismiss()
                    }, { _, s ->
                        ToastUtil2.show(s)
                    })
                }
            }
        }

        findViewById<ImageView>(R.id.iv_props_back).setOnClickListener {
            dismiss()
        }
    }

    override fun initView() {
        super.initView()

        // The title comes from the prop's name; the other fields start empty.
        findViewById<TextView>(R.id.tv_props_title).text = props.name
    }

    companion object {
        const val A_HUNDRED_MILLION = 100000000L
        const val TENTHOUSAND = 10000L

        fun create(context: Context, props: Props): MyPropsTopCardDialog {
            return MyPropsTopCardDialog(context, props)
        }
    }
}
