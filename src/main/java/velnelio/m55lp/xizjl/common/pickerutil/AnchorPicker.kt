/*
 * Fetches the list of duration options for kicking (type 0) or muting (any other type) a user in a
 * room. It shows those options in a wheel picker and sends the chosen action. initJobData posts
 * the room id and target uid to a config endpoint, and on a usable response passes the list to
 * showJobPicker. Inside showJobPicker, the wheel's change listener writes the current choice into
 * a captured local, and the confirm button reads it. The confirm button passes that option's
 * timeType to anchorBanSpeak, which forwards the request to LiveApi.
 */
package velnelio.m55lp.xizjl.common.pickerutil

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import api.callback.ApiCallbacks
import live.base.app.module.util.api.LiveApi

import app.util.LogUtil
import app.util.ToastUtil2

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.KickingBean
import velnelio.m55lp.xizjl.bean.KickingDataBean
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class AnchorPicker(val context: Context) {
    /**
     * Tag used for the debug log lines written when the confirm button is pressed.
     */
    val TAG = "AnchorPicker"

    fun initJobData(
        type: Int,
        rid: String,
        userBase: UserBase
    ) {
        // The server picks duration options using the room id and the uid of the target user.
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("dstuid", userBase.uid)
        // Type 0 requests the kick-duration config, and any other type requests the mute-duration
        // config.
        var url: String = if (type == 0) {
            "https://api.liveroom.example/userright/getKickTimeConfig"
        } else {
            "https://api.liveroom.example/userright/getBanTimeConfig"
        }
        HttpClient.getInstance().post(
            url,
            params,
            object : HttpCallback<KickingBean>() {
                public override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    data: KickingBean?
                ) {
                    // The picker opens only for code 200 with a non-empty list, so showJobPicker
                    // normally gets at least one option.
                    if (data != null && data.code == 200 && data.data != null && data.data.size != 0) {
                        showJobPicker(type, rid, userBase, data.data)
                        return
                    }
                    // Covers a non-200 code, a null body and an empty list alike, so the user sees
                    // the server message instead of a picker.
                    ToastUtil2.showToast(message)
                }

                public override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtil2.showToast(errorMsg)
                }
            })
    }


    fun showJobPicker(
        type: Int,
        rid: String,
        userBase: UserBase,
        jobList: List<KickingDataBean>
    ) {

        // Declared before it is built so the click lambdas created in the layout callback can
        // capture it. Those lambdas run only on a click, after build() has assigned the variable.
        var jobOptions: OptionsPickerView<KickingDataBean>? = null
        // Placeholder keeps checkedjob non-null. A non-empty list replaces it with entry 0, which
        // matches setSelectOptions(0) when the user confirms without scrolling.
        var checkedjob = KickingDataBean("", 0)
        if (!jobList.isEmpty()) {
            checkedjob = jobList.get(0)
        }
        // The builder's select listener does nothing, because the custom layout's submit view
        // sends the request. The change listener updates checkedjob from options1, which indexes
        // jobList directly because setPicker builds a single-level wheel.
        jobOptions = OptionsPickerBuilder<KickingDataBean>(context, OnOptionsSelectListener { options1: Int, options2: Int, options3: Int, v: View? -> })
            .setLayoutRes(R.layout.picker_shutup, com.bigkoo.pickerview.listener.CustomListener { v: View? ->
                val startTimeTv = v!!.findViewById<TextView>(R.id.picker_job_tv_submit)
                // Cancel view, which dismisses the picker without sending anything.
                val endTimeTv = v.findViewById<TextView>(R.id.picker_job_tv_cancle)
                val titleTv = v.findViewById<TextView>(R.id.picker_job_title)
                // Title follows the same split as the config request: 0 means kick and any other
                // value means mute.
                if (type == 0) {
                    titleTv.text = "请选择踢出时长"
                } else {
                    titleTv.text = "请选择禁言时长"
                }
                startTimeTv.text = "确定"
                endTimeTv.setOnClickListener(
                    View.OnClickListener { v1: View? ->
                        jobOptions?.dismiss()
                    })

                //3.3 提交按钮
                startTimeTv.setOnClickListener(
                    View.OnClickListener { v1: View? ->
                        LogUtil.debug(TAG, "禁言:Constants.timeType" + checkedjob.timeType)
                        // Type 1 sends a mute with banSpeakType 1, and every other type sends a
                        // kick with banSpeakType 0. For example, type 0 with a selected option
                        // whose timeType is 3 calls kickuser with 0, rid, userBase and 3.
                        if (type == 1) {
                            //禁言
                            anchorBanSpeak(
                                "https://api.liveroom.example/userright/banspeak",
                                1,
                                rid,
                                userBase,
                                checkedjob.timeType
                            )
                        } else {
                            //踢出
                            anchorBanSpeak(
                                "https://api.liveroom.example/userright/kickuser",
                                0,
                                rid,
                                userBase,
                                checkedjob.timeType
                            )
                            LogUtil.debug(TAG, "踢出:Constants.BANSPEEK")
                        }
                        // Dismisses right after the asynchronous request is issued, without
                        // waiting for its result.
                        jobOptions?.dismiss()
                    })
            }).setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1: Int, options2: Int,  option3: Int ->
                //3 滚轮联动
                if (!jobList.isEmpty()) {
                    //3.1 获取当前选中的时长
                    checkedjob =
                        jobList.get(options1)
                }
            } )
            .setSelectOptions(0)
            .setLineSpacingMultiplier(3.4f)
            .setItemVisibleCount(5)
            .setTextGravity(Gravity.CENTER)
            .setOutSideCancelable(true)
            .build()

        //3 将数据源传递至自定义选择器
        jobOptions.setPicker(jobList)
        //4 展示
        jobOptions.show()
    }

    /**
     * Forwards the action URL, type, user, room and duration code to LiveApi. The result code
     * arrives through IndexDataCallback.
     */
    fun anchorBanSpeak(
        url: String,
        banSpeakType: Int,
        rid: String,
        userBase: UserBase,
        timeType: Int
    ) {
        LiveApi.instance().requestBanSpeak(url,
            banSpeakType,
            userBase,
            rid,
            timeType,
            object : ApiCallbacks.IndexDataCallback {
                override fun getData(resultCode: Int) {
                    // Only code 200 changes local state. Any other code is ignored, with no toast.
                    when (resultCode) {
                        200 -> {
                            when (banSpeakType) {
                                // A successful mute marks the shared UserBase as muted. A
                                // successful kick (type 0) leaves its flags unchanged.
                                1 -> userBase.isBanSpeak = 1
                                2 -> {
                                    userBase.isBanSpeak = 0
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            })
    }
}
