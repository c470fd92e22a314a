/*
 * Copies a fresh user info response into the shared AppGlobals.currentUser, then runs the optional
 * lambda so the caller can react after the in-memory profile changes. Nothing happens on failure,
 * on a non-200 status, on null result or data, or when no current user is set.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.AppGlobals
import velnelio.m55lp.xizjl.bean.UserInfoResult

class UserInfoRefreshCallback(
    private val callback: (() -> Unit)?
) : HttpCallback<UserInfoResult?>() {
    override fun onFailure(
        statusCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        msg: String?,
        userInfoResult: UserInfoResult?
    ) {
        if (statusCode != 200 || userInfoResult == null || userInfoResult.data == null) {
            return
        }
        // data is read again into a local so the following null check can smart-cast it; the guard
        // above already rules out null.
        val data = userInfoResult.data
        if (data != null) {
            val user = AppGlobals.currentUser
            // With no current user, no field is copied and the lambda is not run.
            if (user != null) {
                // Each listed field is overwritten with the response value. Wealth, sex and
                // is_newer go through setter methods rather than property assignment.
                user.phone = data.phone
                user.nickname = data.nickname
                user.money = data.money
                user.setWealth(data.wealth)
                user.wealthlevel = data.wealthlevel
                user.tokencoin = data.tokencoin
                user.nextlevelvalues = data.nextlevelvalues
                user.wealthlevel = data.wealthlevel
                user.setSex(data.sex)
                user.send_im_img_grade = data.send_im_img_grade
                user.stealthState = data.stealthState
                user.stealthDueTime = data.stealthDueTime
                user.rid = data.rid
                user.is_anchor = data.is_anchor
                user.creditlevel = data.creditlevel
                user.anchor_level_show = data.anchor_level_show
                user.vipId = data.vipId
                user.setIs_newer(data.is_newer)
                // The lambda runs only after every field is copied, so it sees the updated user.
                callback?.invoke()
            }
        }
    }
}
