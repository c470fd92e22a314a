/*
 * Shows the account security screen: each resume fetches the user record from the server, stores
 * it in `data` and paints the identity, password, phone, third-party and account deletion rows
 * from it. Click handlers read `data` to decide which screen to open, or whether to bind or unbind
 * QQ, WeChat or Weibo. Binding runs thirdBind, then the shared callBack, then thirdBindReal, then
 * a fresh fetch; unbinding runs a confirm dialog, then thirdUnBindReal, then a fresh fetch.
 * `needResumeRefresh` stays false while a third-party authorization is open, so returning from the
 * provider does not trigger a fetch. The activity is registered on EventBus from setContentView
 * until onDestroy.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.login.ThirdPartyLogin

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.bean.UserInfoResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.AccountSettingItemView
import velnelio.m55lp.xizjl.view.maskText
import velnelio.m55lp.xizjl.view.dialog.CommonConfirmCancelDialog

/**
 * 账号与安全
 * */
class AccountSecurityActivity : BaseActivity() {
    /**
     * Created on first use, in thirdBind or onActivityResult; the same instance must receive the
     * activity results so the social SDK can complete the authorization it started.
     */
    private val umShareAPI by lazy {
        UMShareAPI.get(this)
    }
    /**
     * Last user record from a successful fetch; null until then, so the identity row ignores
     * clicks, the phone row opens bind mode 0 and every third-party row starts a bind.
     */
    private var data: UserBase? = null
    /**
     * Set false in thirdBind and set back to true by cancel, missing credentials or either outcome
     * of the bind request.
     */
    private var needResumeRefresh = true

    /**
     * The isRegistered check keeps a second call from registering the same subscriber twice.
     */
    override fun setContentView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setContentView(R.layout.activity_account_security)
    }

    /**
     * Navigates to login without finishing this activity.
     */
    @Subscribe
    fun closeActivity(event: ReloginCloseEvent) {
        RoomNavigator.navigateToLogin(this)
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RippleImageButton>(R.id.leftBtn).setOnClickListener { finish() }
        //实名认证
        findViewById<AccountSettingItemView>(R.id.itemIdentity).setOnClickListener {
            // The click is ignored while no record is loaded; only statuses 0, 3 and 4, which
            // setIdentityData renders with a light title, open the identity screen, and 1, 2 and 5
            // do nothing.
            val status = data?.certify_status ?: return@setOnClickListener
            if (status == 0 || status == 3 || status == 4) {
                StatisticsUtil.onEventDefault("999094")
                AccountIdentityActivity.startActivity(this)
            }
        }
        //手机绑定
        findViewById<AccountSettingItemView>(R.id.itemPhone).setOnClickListener {
            // Mode 1 is used when a non-empty phone is on record and mode 0 otherwise; the
            // analytics event fires in both cases.
            val user = data
            val phone = user?.phone ?: ""
            if (user != null && phone.isNotEmpty()) {
                //去更换手机号码
                AccountBindPhoneActivity.startActivity(this, 1)
            } else {
                //去绑定手机号
                AccountBindPhoneActivity.startActivity(this, 0)
            }
            StatisticsUtil.onEventDefault("999095")
        }
        //设置密码
        findViewById<AccountSettingItemView>(R.id.itemPwd).setOnClickListener {
            // Whether a password was already set comes from AppGlobals.currentUser, not from
            // `data`, but both branches require a non-blank phone from the fetched record before
            // opening a screen.
            val isEdited = AppGlobals.currentUser?.isEditedPwd() ?: false
            if (!isEdited) {
                val user = data
                val phone = user?.phone ?: ""
                if (phone.isNotBlank()) {
                    StatisticsUtil.onEventDefault("999097")
                    AccountBindPhoneActivity.startActivity(this, 3)
                } else {
                    ToastUtil2.show("绑定手机号码后才能设置密码")
                }
            } else {
                val user = data
                val phone = user?.phone ?: ""
                if (user != null && phone.isNotBlank()) {
                    StatisticsUtil.onEventDefault("999097")
                    AccountModifyPwdActivity.startActivity(this)
                } else {
                    ToastUtil2.show("绑定手机号码后才能修改密码")
                }
            }
        }
        //注销账号
        findViewById<AccountSettingItemView>(R.id.itemDestroy).setOnClickListener {
            startActivity(Intent(this, LogoutProcessActivity::class.java))
        }
        //绑定QQ
        findViewById<AccountSettingItemView>(R.id.itemQQ).setOnClickListener {
            // Only a flag of exactly 1 counts as bound; any other value, including a missing
            // record, starts a bind. Rows with flag 2 are hidden by setThirdData.
            if ((data?.bind_qq ?: 0) == 1) {
                //去解绑
                thirdUnBind(SOURCE_QQ, "QQ")
            } else {
                //去绑定
                thirdBind(BIND_THIRD_QQ)
            }
            StatisticsUtil.onEventDefault("999096")
        }
        //绑定微信
        findViewById<AccountSettingItemView>(R.id.itemWeChat).setOnClickListener {
            if ((data?.bind_weixin ?: 0) == 1) {
                //去解绑
                thirdUnBind(SOURCE_WECHAT, "微信")
            } else {
                //去绑定
                thirdBind(BIND_THIRD_WECHAT)
            }
            StatisticsUtil.onEventDefault("999096")
        }
        //绑定新浪微博
        findViewById<AccountSettingItemView>(R.id.itemSina).setOnClickListener {
            if ((data?.bind_weibo ?: 0) == 1) {
                //去解绑
                thirdUnBind(SOURCE_SINA, "微博")
            } else {
                //去绑定
                thirdBind(BIND_THIRD_SINA)
            }
            StatisticsUtil.onEventDefault("999096")
        }
    }

    /**
     * Refreshing on every resume makes changes made in the child screens (phone, identity,
     * password) visible on return.
     */
    override fun onResume() {
        super.onResume()
        //获取用户信息
        if (needResumeRefresh) {
            getUserAccountData()
        }
    }

    /**
     * GET without parameters. The server message is toasted on every success callback, but the
     * screen is updated only for status 200 with a non-null record; failures leave the previous
     * state shown.
     */
    private fun getUserAccountData() {
        HttpClient.getInstance().get(
            "https://api.live.example/user/getuserinfo",
            null,
            object : HttpCallback<UserInfoResult>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: UserInfoResult?
                ) {
                    ToastUtil2.show(message ?: "")
                    if (statusCode == 200) {
                        response?.data?.let {
                            setAccountData(it)
                        }
                        val nickname = response?.data?.nickname
                        LogUtil.d(Tag, nickname)
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    /**  do nothing */
                }
            })
    }

    /**
     * The record is stored before rendering so the click handlers and the rows reflect the same
     * data.
     */
    private fun setAccountData(data: UserBase) {
        this.data = data
        //实名认证
        setIdentityData(data.certify_status, data.userPersonInfo?.certify_rate)
        //修改密码
        setPwdData()
        //手机绑定
        setPhone(data.phone)
        //第三方绑定情况
        setThirdData(data)
        //注销数据设置
        findViewById<AccountSettingItemView>(R.id.itemDestroy).setStatusInfo(0)
    }

    /**
     * Statuses 0, 3 and 4 get a light title and status 1; statuses 1, 2 and 5 get a white title
     * and status 2. A non-null certifyRate replaces the default text. For example, status 3 with a
     * null rate shows the failure text with the arrow, the only case with showArrow true. An
     * unknown status passes status 0 and two null titles. The status is also copied into
     * AppGlobals.currentUser.
     */
    private fun setIdentityData(identityStatus: Int, certifyRate: String?) {
        var lightTitle: String? = null
        var whiteTitle: String? = null
        var status: Int = 0
        var showArrow = false
        when (identityStatus) {
            0 -> {
                lightTitle = certifyRate ?: "未认证"
                status = 1
            }
            1 -> {
                whiteTitle = certifyRate ?: "已认证"
                status = 2
            }
            2 -> {
                whiteTitle = certifyRate ?: "认证成功"
                status = 2
            }
            3 -> {
                lightTitle = certifyRate ?: "认证失败"
                status = 1
                showArrow = true
            }
            4 -> {
                lightTitle = certifyRate ?: "人脸识别未认证"
                status = 1
            }
            5 -> {
                whiteTitle = certifyRate ?: "人脸识别已认证"
                status = 2
            }
        }
        AppGlobals.currentUser?.certify_status = identityStatus
        findViewById<AccountSettingItemView>(R.id.itemIdentity).setStatusInfo(
            status,
            lightTitle,
            whiteTitle,
            null, null, null,
            showArrow
        )
    }

    /**
     * A null or empty number gives status 3 with the bind text and the arrow flag; otherwise
     * status 4 with the change text and the number.
     */
    private fun setPhone(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            val status = 3
            val leftTitle = "去绑定"
            findViewById<AccountSettingItemView>(R.id.itemPhone).setStatusInfo(
                status,
                null, null,
                leftTitle, null, null, true
            )
        } else {
            var phone = phoneNumber
            // Only 11-character numbers go through maskText with bounds 4 and 8; numbers of other
            // lengths are shown unchanged.
            if (!phone.isNullOrEmpty() && !phone.isBlank() && phone.length == 11) {
                phone = maskText(phone!!, 4, 8)
                LogUtil.d("Security : ", "phone : $phone")
            }
            val status = 4
            val rightTitle = "更换"
            findViewById<AccountSettingItemView>(R.id.itemPhone).setStatusInfo(
                status,
                null, null, null,
                rightTitle, phone
            )
        }
    }

    /**
     * The title and the third flag follow AppGlobals.currentUser; the flag is true only while no
     * password has been set.
     */
    private fun setPwdData() {
        val user = AppGlobals.currentUser
        val isEdited = user?.isEditedPwd() ?: false
        if (isEdited) {
            findViewById<AccountSettingItemView>(R.id.itemPwd).setTitleInfo(0, "修改密码", false)
        } else {
            findViewById<AccountSettingItemView>(R.id.itemPwd).setTitleInfo(0, "设置密码", true)
        }
    }

    /**
     * For each provider, flag 1 shows status 4 with the unbind text and the provider nickname,
     * flag 2 hides the row, and any other value shows status 3 with the bind text.
     */
    private fun setThirdData(data: UserBase) {
        when (data.bind_qq) {
            1 -> {
                findViewById<AccountSettingItemView>(R.id.itemQQ).setStatusInfo(
                    4, null, null,
                    null, "解绑", data.qq_nickname
                )
                findViewById<AccountSettingItemView>(R.id.itemQQ).visibility =
                    View.VISIBLE
            }
            2 -> findViewById<AccountSettingItemView>(R.id.itemQQ).visibility =
                View.GONE
            else -> {
                findViewById<AccountSettingItemView>(R.id.itemQQ).setStatusInfo(
                    3, null, null,
                    "去绑定"
                )
                findViewById<AccountSettingItemView>(R.id.itemQQ).visibility =
                    View.VISIBLE
            }
        }
        when (data.bind_weixin) {
            1 -> {
                findViewById<AccountSettingItemView>(R.id.itemWeChat).setStatusInfo(
                    4, null, null,
                    null, "解绑", data.weixin_nickname
                )
                findViewById<AccountSettingItemView>(R.id.itemWeChat).visibility =
                    View.VISIBLE
            }
            2 -> findViewById<AccountSettingItemView>(R.id.itemWeChat).visibility =
                View.GONE
            else -> {
                findViewById<AccountSettingItemView>(R.id.itemWeChat).setStatusInfo(
                    3, null, null,
                    "去绑定"
                )
                findViewById<AccountSettingItemView>(R.id.itemWeChat).visibility =
                    View.VISIBLE
            }
        }
        when (data.bind_weibo) {
            1 -> {
                findViewById<AccountSettingItemView>(R.id.itemSina).setStatusInfo(
                    4, null, null,
                    null, "解绑", data.weibo_nickname
                )
                findViewById<AccountSettingItemView>(R.id.itemSina).visibility =
                    View.VISIBLE
            }
            2 -> findViewById<AccountSettingItemView>(R.id.itemSina).visibility =
                View.GONE
            else -> {
                findViewById<AccountSettingItemView>(R.id.itemSina).setStatusInfo(
                    3, null, null,
                    "去绑定"
                )
                findViewById<AccountSettingItemView>(R.id.itemSina).visibility =
                    View.VISIBLE
            }
        }
        // Background statuses depend on which rows are hidden. With Weibo and WeChat both 2,
        // WeChat and QQ get 3, and Phone gets 0 if QQ is also 2, else 1. With only Weibo 2, WeChat
        // gets 3, QQ 2 and Phone 1. If Weibo is not 2, QQ and WeChat get 2 and Phone 1, and Sina's
        // background is left unchanged.
        if (data.bind_weibo == 2) {
            findViewById<AccountSettingItemView>(R.id.itemWeChat).setBackgroundStatus(3)
            if (data.bind_weixin == 2) {
                findViewById<AccountSettingItemView>(R.id.itemQQ).setBackgroundStatus(3)
                if (data.bind_qq == 2) {
                    findViewById<AccountSettingItemView>(R.id.itemPhone).setBackgroundStatus(0)
                } else {
                    findViewById<AccountSettingItemView>(R.id.itemPhone).setBackgroundStatus(1)
                }
            } else {
                findViewById<AccountSettingItemView>(R.id.itemQQ).setBackgroundStatus(2)
                findViewById<AccountSettingItemView>(R.id.itemPhone).setBackgroundStatus(1)
            }
        } else {
            findViewById<AccountSettingItemView>(R.id.itemQQ).setBackgroundStatus(2)
            findViewById<AccountSettingItemView>(R.id.itemWeChat).setBackgroundStatus(2)
            findViewById<AccountSettingItemView>(R.id.itemPhone).setBackgroundStatus(1)
        }

    }

    private fun thirdBind(type: Int) {
        // Cleared before the SDK starts, because leaving for the provider and coming back calls
        // onResume; an unmatched type starts nothing but still leaves the flag false.
        needResumeRefresh = false
        when (type) {
            BIND_THIRD_QQ -> ThirdPartyLogin.getInstance()
                .bind(umShareAPI, this, SHARE_MEDIA.QQ, callBack)
            BIND_THIRD_WECHAT -> ThirdPartyLogin.getInstance()
                .bind(umShareAPI, this, SHARE_MEDIA.WEIXIN, callBack)
            BIND_THIRD_SINA -> ThirdPartyLogin.getInstance()
                .bind(umShareAPI, this, SHARE_MEDIA.SINA, callBack)
        }
    }

    private fun thirdBindReal(source: String, openId: String?, accessToken: String?, unionid: String?) {
        // Without both openId and token no request is sent, and the flag is restored so later
        // resumes refresh again.
        if (openId.isNullOrBlank() || accessToken.isNullOrBlank()) {
            needResumeRefresh = true
            return
        }
        val params = NSRequestParams()
        params.put("source", source)
        params.put("openid", openId)
        params.put("accesstoken", accessToken)
        // Added whenever non-null, which includes the empty string passed by the WeChat and Weibo
        // callbacks.
        if (unionid != null) {
            params.put("unionid", unionid)
        }
        params.put("os", 1)
        HttpClient.getInstance().post("https://api.live.example/oAuth/thirdLogin/bindThirdAccount", params,
            object : HttpCallback<UserInfoResult?>() {
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    needResumeRefresh = true
                }

                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: UserInfoResult?
                ) {
                    // The explicit fetch on 200 is needed because the resume after authorization
                    // skipped its refresh.
                    needResumeRefresh = true
                    ToastUtil2.show(message ?: "")
                    if (statusCode == 200) {
                        getUserAccountData()
                    }
                }
            })
    }

    private fun thirdUnBind(source: String, thirdName: String) {
        // The provider name appears twice in the message, and the request is sent only if the user
        // confirms.
        CommonConfirmCancelDialog.showConfirmOnly(this, "提示",
            "解除绑定，将无法使用${thirdName}快捷登录此账号，是否解除${thirdName}绑定？", {
                thirdUnBindReal(source)
            })
    }

    private fun thirdUnBindReal(source: String) {
        val params = NSRequestParams()
        params.put("source", source)
        // Nothing is changed locally; the rows update only through the fetch after a 200 response.
        HttpClient.getInstance()
            .post("https://api.live.example/oAuth/thirdLogin/unBindThirdAccount", params,
                object : HttpCallback<UserInfoResult?>() {
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        /** do nothing */
                    }

                    override fun onSuccess(
                        statusCode: Int, responseString: String?, message: String?,
                        response: UserInfoResult?
                    ) {
                        ToastUtil2.show(message ?: "")
                        if (statusCode == 200) {
                            getUserAccountData()
                        }
                    }
                })
    }

    /**
     * Maps each provider-specific callback to its source constant for thirdBindReal. The incoming
     * source argument is ignored, and the WeChat and Weibo paths pass an empty unionid.
     */
    val callBack: ThirdPartyLogin.ThirdPartyLoginCallback = object : ThirdPartyLogin.ThirdPartyLoginCallback {
        override fun wxLoginCallBack(openId: String?, accessToken: String?, source: String?) {
            thirdBindReal(SOURCE_WECHAT, openId, accessToken, "")
        }

        override fun onCancel(errorMsg: String?) {
            // Cancelling restores the refresh flag and shows the SDK message, or a default text
            // when it is null.
            needResumeRefresh = true
            ToastUtil2.show(errorMsg ?: "授权失败,您已取消授权")
        }

        override fun qqCallBack(openId: String?, accessToken: String?, unionid: String?, source: String?) {
            thirdBindReal(SOURCE_QQ, openId, accessToken, unionid)
        }

        override fun sinaCallBack(openId: String?, accessToken: String?, source: String?) {
            thirdBindReal(SOURCE_SINA, openId, accessToken, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding to umShareAPI lets the SDK deliver the authorization result to callBack.
        umShareAPI.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration done in setContentView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        const val Tag = "AccountSecurityActivity >> "
        /**
         * The SOURCE values are sent as the source parameter of the bind and unbind requests.
         */
        const val SOURCE_WECHAT = "weixin"
        const val SOURCE_QQ = "qq"
        const val SOURCE_SINA = "weibo"
        const val BIND = 1
        const val GONE = 2

        /**
         * Starts the screen with no extras or flags; it loads its own data on resume.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AccountSecurityActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * These values only select the provider in thirdBind and are not sent to the server.
         */
        const val BIND_THIRD_QQ = 0
        const val BIND_THIRD_WECHAT = 1
        const val BIND_THIRD_SINA = 2
    }
}
