/*
 * Shows a greeting push switch and two tappable rows: one opens the custom greeting editor, and
 * the other changes the switch on the server. Every onResume fetches the current greeting state
 * through HttpClient. The success callback sets the checkbox from data.status and only then
 * attaches both click listeners, so the rows do nothing until the first successful response
 * arrives. Views are looked up by id each time they are used, not cached in fields.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import app.util.ToastUtil3

import api.callback.ApiCallbacks
import app.live.base.core.util.api.ApiManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.CustomGreetBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.BaseManagerFragment

/**
 * 打招呼配置页面
 */
class TimGreetSettingFragment : BaseManagerFragment() {
    /**
     * This runs on every resume. Each successful reply replaces both listeners with new ones that
     * capture the newer bean.
     */
    private fun getCustomGteetStat() {
        HttpClient.instance().request("https://api.greet.example/userRegistChat/getSayHiInit",
            NSRequestParams(),
            object : HttpCallback<CustomGreetBean?>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    customGreetBean: CustomGreetBean?
                ) {
                    // The reply can arrive after the view is destroyed, and requireView would then
                    // throw, so the callback returns early.
                    if (this@TimGreetSettingFragment.view == null) return
                    // The box is ticked only when status is exactly "1". A non-200 code or a
                    // missing bean or data clears the box and shows the server message instead.
                    if (statusCode == 200 && customGreetBean != null && customGreetBean!!.data != null) {
                        if (requireView().findViewById<CheckBox>(R.id.greetPushSettingCb) != null) {
                            requireView().findViewById<CheckBox>(R.id.greetPushSettingCb)
                                .setChecked(TextUtils.equals(customGreetBean!!.data.status, "1"))
                        }
                    } else {
                        if (requireView().findViewById<CheckBox>(R.id.greetPushSettingCb) != null) {
                            requireView().findViewById<CheckBox>(R.id.greetPushSettingCb)
                                .setChecked(false)
                        }
                        ToastUtil3.showShort(message)
                    }
                    // The bean captured here is passed to TimFollowHelloContentSettingFragment
                    // through SubPageActivity, with the fragment class under the CLASSFRAMENT key.
                    // The row is wired in both branches, so the bean can be null.
                    if (requireView().findViewById<RelativeLayout>(R.id.greetContentSettingTv) != null) {
                        requireView().findViewById<RelativeLayout>(R.id.greetContentSettingTv)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    val intent = Intent(
                                        getActivity(),
                                        SubPageActivity::class.java
                                    )
                                    intent.putExtra("CLASSFRAMENT", TimFollowHelloContentSettingFragment::class.java)
                                    val bundle = Bundle()
                                    bundle.putSerializable("CustomGreetBean", customGreetBean)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            })
                    }


                    // The row is disabled while the request is in flight so that further taps are
                    // ignored. It is enabled again in the callback before the result code is
                    // checked, so a failed request also unlocks it.
                    if (requireView().findViewById<RelativeLayout>(R.id.greetSettingLayout) != null) {

                        requireView().findViewById<RelativeLayout>(R.id.greetSettingLayout)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    if (context != null) {
                                        if (requireView().findViewById<RelativeLayout>(R.id.greetSettingLayout) != null) {
                                            requireView().findViewById<RelativeLayout>(R.id.greetSettingLayout)
                                                .setEnabled(false)
                                        }
                                        // The value sent is the opposite of the box: ticked sends
                                        // 0 and unticked sends 1. On a 200 reply the box is
                                        // flipped locally instead of being fetched again. Example:
                                        // ticked, send 0, reply 200, box becomes unticked.
                                        ApiManager.getInstance().setSayHiConfig(
                                            if (requireView().findViewById<CheckBox>(R.id.greetPushSettingCb)
                                                    ?.isChecked() == true
                                            ) 0 else 1,
                                            object : ApiCallbacks.BaseResultCallback {
                                                override fun onResult(info: BaseResultInfo?) {
                                                    // This is the same guard as in the fetch callback,
                                                    // against a reply that arrives after the view is
                                                    // gone.
                                                    if (this@TimGreetSettingFragment.view == null) return
                                                    if (requireView().findViewById<CheckBox>(R.id.greetPushSettingCb) != null) {
                                                        if (requireView().findViewById<RelativeLayout>(R.id.greetSettingLayout) != null) {
                                                            requireView().findViewById<RelativeLayout>(R.id.greetSettingLayout)
                                                                .setEnabled(true)
                                                        }
                                                        if (info!!.code == 200) {
                                                            if (requireView().findViewById<CheckBox>(R.id.greetPushSettingCb) != null) {
                                                                requireView().findViewById<CheckBox>(R.id.greetPushSettingCb)
                                                                    .setChecked(
                                                                        !requireView().findViewById<CheckBox>(R.id.greetPushSettingCb)
                                                                            .isChecked()
                                                                    )
                                                            }
                                                            ToastUtil3.showShort("操作成功")
                                                        } else {
                                                            ToastUtil3.showShort(info.message)
                                                        }
                                                    }
                                                }
                                            })
                                    }
                                }
                            })
                    }
                }

                override fun onFailure(statusCode: Int, error_msg: String?) {}
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_im_greet_setting
    }

    /**
     * Fetching here, not in onViewCreated, reloads the switch whenever the page becomes visible
     * again, including on return from the greeting editor.
     */
    override fun onResume() {
        super.onResume()
        getCustomGteetStat()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The null check means a layout without a title view is tolerated, not a crash.
        val title: TextView? = requireView().findViewById<TextView>(R.id.title)
        if (title != null) {
            title.setText("打招呼推送设置")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
