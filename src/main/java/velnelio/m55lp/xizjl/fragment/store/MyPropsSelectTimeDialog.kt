/*
 * Bottom dialog that lets the user pick either a date (today or tomorrow) or a time period on a
 * single wheel, then reports the choice through onSelectResult. A null timeList selects date mode.
 * A non-null list selects time mode, where an empty list plus a non-empty dateParams first fetches
 * periods with StoreHelper.previewTopCard and refills that list before setTimeList runs. The
 * current pick is kept in date or timePeriod and updated by the wheel listener. The confirm button
 * sends it and dismisses. The constructor is private, so instances come from newInstance.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView

import app.net.topic.StoreHelper
import app.util.AppUtils
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Props
import velnelio.m55lp.xizjl.bean.TimePeriod
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

/**
 * 选择时间的弹窗
 * */
class MyPropsSelectTimeDialog private constructor(
    val mContext: Context,
    val timeList: MutableList<TimePeriod>? = null,
    val props: Props,
    val dateParams: String? = null
) : BaseDialog(mContext) {

    /**
     * Picked date in date mode. setDate sets it to the first entry, and each wheel selection
     * updates it.
     */
    var date: String? = null

    /**
     * Picked period in time mode. It stays null when the list is empty, and then confirm reports
     * nothing.
     */
    var timePeriod: TimePeriod? = null

    /**
     * Receives either the date or timePeriod.time. It is invoked only when that value is non-null.
     */
    var onSelectResult: ((String) -> Unit)? = null

    private fun setTimeList() {
        if (timeList != null) {
            // The adapter reads timeList directly, so it always reflects the list's current
            // contents.
            findViewById<WheelView>(R.id.wheel_time).setAdapter(object : WheelAdapter<TimePeriod> {
                override fun getItemsCount(): Int {
                    return timeList.size
                }

                override fun getItem(index: Int): TimePeriod {
                    return timeList[index]
                }

                override fun indexOf(o: TimePeriod?): Int {
                    return timeList.indexOf(o)
                }
            })
            findViewById<WheelView>(R.id.wheel_time).setCurrentItem(0)
            if (timeList.isNotEmpty())
                timePeriod = timeList[0]

            findViewById<WheelView>(R.id.wheel_time).setOnItemSelectedListener {

                // The index is checked against the list size before it is used.
                if (it < timeList.size) {
                    timePeriod = timeList[it]
                }
            }
        }
        // Shows the wheel content when there is at least one period; otherwise it shows the empty
        // message and icon.
        if (timeList != null && timeList.size > 0) {
            findViewById<StateView>(R.id.sv_state_view)?.showContent()
        } else {
            findViewById<StateView>(R.id.sv_state_view)?.showEmpty(
                "可选时间已经使用完了",
                R.drawable.icon_empty_box
            )
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_my_props_select_time
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()


    }

    override fun initDatas() {
        super.initDatas()
        // Mode choice. With timeList null, dates are shown. With an empty list and dateParams "x",
        // periods are fetched for "x". With an empty list and dateParams null or empty,
        // setTimeList shows the empty state.
        if (timeList == null) {
            findViewById<TextView>(R.id.tv_props_title).text = "选择日期"
            setDate()
        } else {
            findViewById<TextView>(R.id.tv_props_title).text = "选择时间"
            if (timeList.size > 0 || TextUtils.isEmpty(dateParams)) {
                setTimeList()
            } else if (dateParams != null) {
                getTimeList(dateParams)
            }
        }
        // These wheel settings apply in both modes: the wheel does not wrap, shows 5 rows and uses
        // a line spacing of 3.
        findViewById<WheelView>(R.id.wheel_time).setCyclic(false)
        findViewById<WheelView>(R.id.wheel_time).setItemsVisibleCount(5)
        findViewById<WheelView>(R.id.wheel_time).setLineSpacingMultiplier(3f)
        // Sends the value for the current mode, if one is picked, then always dismisses.
        findViewById<TextView>(R.id.tv_make_sure).setOnClickListener {
            if (timeList == null) {
                date?.let { onSelectResult?.invoke(it) }
            } else {
                timePeriod?.let { onSelectResult?.invoke(it.time) }
            }
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_props_back).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 获取可选择时间段
     * */
    private fun getTimeList(selectDete: String) {
        findViewById<StateView>(R.id.sv_state_view)?.showLoading()
        // props.gid must be non-null on this path, because the !! throws otherwise.
        StoreHelper.previewTopCard(selectDete, props.gid!!, {
            // Clears and refills the same list object the caller passed in, so the caller's list
            // changes too.
            timeList?.clear()
            if (it.data.timelist.isNullOrEmpty().not()) {
                for (i in it.data.timelist) {
                    // Periods with status 1 are left out of the wheel.
                    if (i.status != 1) {
                        timeList?.add(i)
                    }
                }
            }
            setTimeList()
        }, fail@{ _, s ->
            ToastUtil2.show(s)
            // Shows the server message, or the no-network string when the message is null.
            findViewById<StateView>(R.id.sv_state_view)?.showError(
                s ?: mContext.getString(R.string.empty_no_network)
            )
        })
    }

    /**
     * Read-only wheel adapter over a fixed list of date strings.
     */
    private class DateWheelAdapter(private val dates: List<String>) : WheelAdapter<String> {
        override fun getItemsCount(): Int {
            return dates.size
        }

        override fun getItem(index: Int): String {
            return dates[index]
        }

        override fun indexOf(o: String?): Int {
            return dates.indexOf(o)
        }

    }

    private fun setDate() {

        // Holds two entries, today then tomorrow, as formatted by AppUtils. The wheel starts on
        // today.
        val dates = mutableListOf<String>()
        dates.add(AppUtils.getDateOfToday())
        dates.add(AppUtils.getDateOfTomorrow())
        findViewById<WheelView>(R.id.wheel_time).setAdapter(DateWheelAdapter(dates))
        findViewById<WheelView>(R.id.wheel_time).setCurrentItem(0)
        date = dates[0]
        findViewById<WheelView>(R.id.wheel_time).setOnItemSelectedListener {
            date = dates[it]
        }
        if (dates.size > 0) {
            findViewById<StateView>(R.id.sv_state_view)?.showContent()
        } else {
            findViewById<StateView>(R.id.sv_state_view)?.showEmpty(
                "可选时间已经使用完了",
                R.drawable.icon_empty_box
            )
        }
    }

    override fun setDialogWith(): Float {
        return 1f
    }

    companion object {
        /**
         * Only way to build the dialog, since the constructor is private. The defaults leave both
         * timeList and dateParams null, which means date mode.
         */
        fun newInstance(
            context: Context,
            timeList: MutableList<TimePeriod>? = null,
            props: Props,
            dateParams: String? = null
        ): MyPropsSelectTimeDialog {
            val dialog = MyPropsSelectTimeDialog(context, timeList, props, dateParams)
            return dialog
        }
    }
}
