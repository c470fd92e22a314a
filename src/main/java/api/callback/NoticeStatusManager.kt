/*
 * Reports the system notification permission to the server when it differs from the last state the
 * server accepted. updateNoticeStatus reads whether notifications are enabled and compares that
 * with pushNotifyStatus from AppConfig. It sends notice_switch only on a mismatch or when the
 * stored value is unknown. A 200 reply stores the new value, so later calls skip the request until
 * the permission changes.
 */
package api.callback

import androidx.core.app.NotificationManagerCompat

import app.AppGlobals
import app.core.AppConfig
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.activity.DressUpActivity
import velnelio.m55lp.xizjl.bean.BaseRoomBgBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class NoticeStatusManager {
    private var notificationManager: NotificationManagerCompat? = null

    fun updateNoticeStatus() {
        //未登录也不调用 此接口
        if (AppGlobals.currentUser == null) {
            return
        }

        notificationManager = NotificationManagerCompat.from(AppGlobals.appContext)
        val status = notificationManager?.areNotificationsEnabled() == true
        // A stored 1 means enabled and 2 means disabled; any other value maps to null, and the
        // request is then always sent.
        val i = when (AppConfig.getInstance().pushNotifyStatus) {
            1 -> {
                true
            }

            2 -> {
                false
            }

            else -> {
                null
            }
        }
        if (i != null) {
            // Returns early only when both agree: system enabled with stored 2 sends notice_switch
            // 1 and, on a 200 reply, stores 1.
            if (status && i || !status && !i) {
                return
            }
        }

        val call = HttpClient.getInstance().doGet(
            "https://api.liveapp.example/user/setNoticeStatus",
            NSRequestParams().apply {
                put("notice_switch", if (status) 1 else 0)
            },
            object : HttpCallback<BaseRoomBgBean>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: BaseRoomBgBean?
                ) {
                    if (statusCode == 200) {
                        AppConfig.getInstance().setPushNotify(if (status) 1 else 2)
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }

            }
        )
        // The call is registered with the tracker under the DressUpActivity class.
        HttpHelper.getCallTracker().addCall(DressUpActivity::class.java, call)

    }

    companion object {
        private var manager: NoticeStatusManager? = null
            get() {
                if (field == null) {
                    field = NoticeStatusManager()
                }
                return field
            }

        @Synchronized
        fun getInstance(): NoticeStatusManager {
            return manager!!
        }
    }
}
