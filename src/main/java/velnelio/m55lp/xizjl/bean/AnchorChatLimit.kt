/*
 * Extends BaseResultInfo with a nullable, replaceable SendChatLimit payload named data.
 */
package velnelio.m55lp.xizjl.bean

import com.tencent.qcloud.tim.uikit.bean.SendChatLimit

data class AnchorChatLimit(var data: SendChatLimit?) : BaseResultInfo()
