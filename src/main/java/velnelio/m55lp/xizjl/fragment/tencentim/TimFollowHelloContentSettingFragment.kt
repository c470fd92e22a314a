/*
 * Lists the greeting entries passed in the hosting activity's intent, and lets the user edit a
 * text entry, record a voice entry or clear any entry. A CustomGreetBean read from the intent
 * extras goes to FollowHelloContentAdapter. The adapter reports taps back through the onEditClick
 * and onClearClick lambdas set here. Each change is first sent with ApiManager.setSayHiContent.
 * Only when the reply has code 200 is the row's item object changed in place and the row redrawn
 * with notifyItemChanged, so the list never shows an unsaved edit.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils

import ripple.DensityUtil2

import app.tracking.StatisticsUtil

import api.callback.ApiCallbacks
import app.live.base.core.util.api.ApiManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.tencentIm.FollowHelloContentAdapter
import velnelio.m55lp.xizjl.audio.AudioRecordDialog
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.CustomGreetBean
import velnelio.m55lp.xizjl.fragment.BaseManagerFragment
import velnelio.m55lp.xizjl.view.SpaceColorItemDecoration
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CommonRemindDialog
import velnelio.m55lp.xizjl.view.dialog.FollowHelloTextSettingDialog

/**
 * IM关注打招呼
 */
class TimFollowHelloContentSettingFragment : BaseManagerFragment() {
    /**
     * This is lateinit because it needs the view and the intent bean, which onViewCreated
     * provides. The server callbacks below use it to redraw single rows.
     */
    private lateinit var mContentAdapter: FollowHelloContentAdapter
    override fun setLayoutId(): Int {
        return R.layout.fragment_tim_follow_hello_content_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title: TextView = requireView().findViewById<TextView>(R.id.title)
        title.setText("自定义打招呼")
        val intent = activity?.intent
        val bundle = intent?.extras
        // TimGreetSettingFragment stores the bean under this same key. If the extra is missing,
        // the nullable cast gives null, and the adapter receives that null unchanged.
        val customGreetBean = bundle?.getSerializable("CustomGreetBean") as CustomGreetBean?
        val mContentList: RecyclerView = requireView().findViewById(R.id.rv_content_setting)
        mContentList.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL, false
            )
        )
        mContentAdapter = FollowHelloContentAdapter(activity, customGreetBean)
        mContentList.setAdapter(mContentAdapter)
        // Rows are separated by a 10dp gap painted in color_f8f8f8.
        mContentList.addItemDecoration(
            SpaceColorItemDecoration(
                DensityUtil2.dp2px(10f),
                ContextCompat.getColor(requireContext(), R.color.color_f8f8f8)
            )
        )
        // The adapter passes the zero-based row, the edit type and that row's item object. Every
        // request in this file sends position + 1 as the slot, so row 0 is saved as slot 1.
        mContentAdapter.onEditClick = { position, type, data ->
            if (type == 1) { //编辑文字内容
                // The dialog is given the same 1-based slot number and the row's current text.
                val dialog = FollowHelloTextSettingDialog.create(context, position + 1, data.say_content)
                dialog?.show()
                dialog?.opeKeyborad()
                // No local state changes until the server answers. On code 200 the item becomes a
                // text entry with say_type 2 and speech_tm 0, and only that row is redrawn.
                dialog?.onSaveClick = { content ->
                    StatisticsUtil.onEventDefault("999109")
                    ApiManager.getInstance().setSayHiContent(
                        position + 1, content, 1, 0,
                        object : ApiCallbacks.BaseResultCallback {
                            override fun onResult(info: BaseResultInfo?) {
                                if (info != null && info.code == 200) {
                                    data!!.say_content = content
                                    data!!.say_type = 2
                                    data!!.speech_tm = 0
                                    mContentAdapter.notifyItemChanged(position)
                                    ToastUtils.showShort("保存成功")
                                } else {
                                    ToastUtils.showShort(info!!.message)
                                }
                            }
                        })
                }
            } else if (type == 2) {  //编辑语音内容
                // requireActivity throws when the fragment is detached. The recording dialog is
                // therefore built only while an activity is attached and not finishing.
                if (activity != null) {
                    if (!requireActivity().isFinishing()) {
                        val audioRecordDialog = AudioRecordDialog(requireActivity())
                        audioRecordDialog.show()
                        // The recorded file's URL takes the place of text content. The duration
                        // reported by the dialog is both sent to the server and stored as
                        // speech_tm without change. After a 200 reply the item becomes a voice
                        // entry with say_type 1.
                        audioRecordDialog.onRecordVoiceSucceed = { voiceUrl, duration ->
                            StatisticsUtil.onEventDefault("999109")
                            ApiManager.getInstance().setSayHiContent(
                                position + 1, voiceUrl, 1, duration,
                                object : ApiCallbacks.BaseResultCallback {
                                    override fun onResult(info: BaseResultInfo?) {
                                        if (info!!.code == 200) {
                                            data!!.say_content = voiceUrl
                                            data!!.say_type = 1
                                            data!!.speech_tm = duration
                                            mContentAdapter.notifyItemChanged(position)
                                        } else {
                                            ToastUtils.showShort(info.message)
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        }
        // The extra audioItemView argument lets a voice row discard its audio when it is cleared.
        mContentAdapter.onClearClick = { position, type, data, audioItemView ->
            if (context != null) {
                CommonRemindDialog.create(context)
                    .setTitleText("是否将此消息清空").setTitleSize(16)
                    .setText("否", "是")
                    .setOnClickCallback(object : BaseDialog.OnClickCallback {
                        override fun onClickType(clickType: Int) {
                            // Only clickType 2, the second button, sends a request; any other
                            // value does nothing. The clear request sends empty content with 2 as
                            // the third argument, where both save paths pass 1.
                            if (clickType == 2) {
                                //点击 确定
                                ApiManager.getInstance()
                                    .setSayHiContent(
                                        position + 1, "", 2, 0,
                                        object : ApiCallbacks.BaseResultCallback {
                                            override fun onResult(info: BaseResultInfo?) {
                                                if (info != null && info.code == 200) {
                                                    // Only voice rows (type 2) have audio to delete.
                                                    // After that, every row is reset to empty content,
                                                    // say_type 0 and speech_tm 0. Across this file
                                                    // say_type therefore takes three values: 0 for
                                                    // empty, 1 for voice and 2 for text.
                                                    if (type == 2) {
                                                        audioItemView?.deleteAudio()
                                                    }
                                                    data!!.say_content = ""
                                                    data!!.say_type = 0
                                                    data!!.speech_tm = 0
                                                    mContentAdapter.notifyItemChanged(position)
                                                } else {
                                                    ToastUtils.showShort(info!!.message)
                                                }
                                            }
                                        })
                            }
                        }
                    })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
