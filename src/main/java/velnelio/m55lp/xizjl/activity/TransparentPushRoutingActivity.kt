/*
 * Receives push-notification intents, both when it is created and when an intent is delivered
 * again, and routes their custom content string. When the app's activity name stack is empty, it
 * starts MainTabActivity with the raw string and leaves parsing to that screen. Otherwise it
 * parses and dispatches the content here or posts an event. In both cases it finishes itself, so
 * nothing stays on screen.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Intent

import com.tencent.android.tpush.XGPushManager

import app.event.EventBus
import app.util.GsonUtil
import app.util.LogUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.ZalvoTiaCustomContentBean
import velnelio.m55lp.xizjl.push.tpns.TPNSManager

class TransparentPushRoutingActivity : BaseActivity() {

    override fun setContentView() {
        setContentView(R.layout.activity_transparent_push_routing)
    }

    private fun setPushIntent(intent: Intent?) {
        val customContent = XGPushManager.getCustomContentFromIntent(this, intent)
        runCatching {
            val activityNames = ZalvoTiaApplication.getInstance().activityNameStack
            LogUtil.logVerboseTagged("activityNames:", "size" + activityNames.size)
            // App already running: dispatch in place, or notify an open live room instead
            if (activityNames.size != 0) {
                if (!activityNames.contains("MBPlayLiveRoomActivity")) {
                    initData(customContent)
                } else {
                    EventBus.getInstance().post("action_push_open_message")
                }
                finish()
            } else {
                // On a cold start the unparsed content goes under the extra key "customContent",
                // so the receiving activity has to read that key.
                val lintent = Intent(this@TransparentPushRoutingActivity, MainTabActivity::class.java)
                lintent.putExtra("customContent", customContent)
                startActivity(lintent)
                finish()
            }
        }.onFailure {
            LogUtil.logVerboseTagged("Tpush", "TransparentPushRoutingActivity routing failed: $it")
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        setPushIntent(intent)
    }

    /**
     * The new intent is passed in directly, because the intent property still returns the one that
     * first started this activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setPushIntent(intent)
    }

    /**
     * 推送数据
     */
    fun initData(customContent: String?) {
        LogUtil.logVerboseTagged("Tpush", "TransparentPushRoutingActivity initData  customContent = $customContent")
        // Null or empty content is ignored. Otherwise the JSON is parsed into the bean and handed
        // to TPNSManager with this activity as the context.
        if (customContent != null && customContent.isNotEmpty()) {
            val zalvoTiaCustomContentBean = GsonUtil.fromJson2(customContent, ZalvoTiaCustomContentBean::class.java)
            TPNSManager.dispatchCustomContent(this, zalvoTiaCustomContentBean)
        }
    }
}
