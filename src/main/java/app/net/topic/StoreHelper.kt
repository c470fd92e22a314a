/*
 * StoreHelper is a singleton that sends the app's shop, dress-up, VIP, pretty-number, props and
 * top-card requests, and turns each server reply into plain success or failure lambdas. Each
 * public method fills an NSRequestParams, picks a URL, in the dress-up cases from the tab id, and
 * hands both to HttpClient.get or post together with a private HttpCallback subclass. That
 * callback checks the envelope's code, 200 meaning accepted in most of them, and then calls the
 * caller's onSuccess with the whole bean or only its data, or calls onFail. Shared state is
 * AppGlobals: the current user's token is read into several requests, and a VIP purchase writes
 * the user's vipId back. Some list requests also register their call with HttpHelper under a
 * screen class, and the TAB_* values must match the ids in DressUpTab for the purchase and equip
 * branches to pick the right endpoint.
 */
package app.net.topic

import android.text.TextUtils
import app.AppGlobals
import app.util.DomainConfigManager
import app.util.ToastUtil2
import app.util.ToastUtil3
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.activity.DressUpActivity
import velnelio.m55lp.xizjl.bean.Account
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.BeautyNumberList
import velnelio.m55lp.xizjl.bean.BuyTimeList
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpGoodsListBean
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.bean.DressUpTabBean
import velnelio.m55lp.xizjl.bean.PropsAllBean
import velnelio.m55lp.xizjl.bean.PropsListBean
import velnelio.m55lp.xizjl.bean.StoreBeautyNumberResultBean
import velnelio.m55lp.xizjl.bean.StoreBuyResult
import velnelio.m55lp.xizjl.bean.StoreBuyResultBean
import velnelio.m55lp.xizjl.bean.StoreProps
import velnelio.m55lp.xizjl.bean.StorePropsBean
import velnelio.m55lp.xizjl.bean.TimePeriodResult
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.bean.UserMedalRuleBean
import velnelio.m55lp.xizjl.bean.VipPrivilege
import velnelio.m55lp.xizjl.bean.VipPrivilegeDataBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.store.DressUpContentFragment
import velnelio.m55lp.xizjl.fragment.store.MyPropsParentFragment

/**
 * 商店相关请求类
 */

@Suppress("KotlinConstantConditions")
object StoreHelper {

    const val TAG = "StoreHelper"

    /**
     * Base unit for the scaled amount constants, typed as Long so that products built from it stay
     * in Long arithmetic.
     */
    const val TEN_THOUSAND = 10000L

    /**
     * Works out to 10000 × 10000 = 100,000,000; because TEN_THOUSAND is a Long the product is
     * computed as a Long, so it cannot overflow Int.
     */
    const val HUNDRED_MILLION = TEN_THOUSAND * TEN_THOUSAND

    // 商店购买 - 头像框
    const val TAB_FRAME = 1
    // 商店购买 - 座驾
    const val TAB_CAR = 2
    // 商店购买 - 徽章
    const val TAB_BADGE = 3
    // 商店购买 - 聊天气泡
    const val TAB_CHAT = 4

    /**
     * 店铺购买结果回调
     */
    private class StoreBuyCallback(
        private val success: (StoreBuyResultBean) -> Unit,
        private val fail: ((httpCode: Int, info: String?, response: String?) -> Unit)?
    ) : HttpCallback<StoreBuyResultBean>() {

        /**
         * Hands the caller the whole StoreBuyResultBean, not just its data, so the caller can read
         * both code and payload; an HTTP-level success whose body code is not 200 still goes to
         * fail, together with the raw response text.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: StoreBuyResultBean?
        ) {

            // A null response makes the safe call yield null, which is not equal to 200, so an
            // unparsed body falls through to fail instead of throwing.
            if (response?.code == 200) {
                success(response)
            } else {
                fail?.invoke(statusCode, msg, responseString)
            }
        }

        /**
         * Transport failures have no body, so the third argument of the three-argument fail lambda
         * is always null on this path.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg, null)
        }
    }

    /**
     * 靓号购买 回调
     */
    private class BuyAccountCallback(
        private val success: (StoreBuyResult) -> Unit,
        private val fail: ((httpCode: Int, info: String?, response: String?) -> Unit)?
    ) : HttpCallback<StoreBeautyNumberResultBean>() {

        /**
         * Unlike StoreBuyCallback, this unwraps the envelope and passes only data, so a code-200
         * reply whose data is null is reported through fail.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: StoreBeautyNumberResultBean?
        ) {

            // The null check on data smart-casts it, which is what lets the next line pass it to a
            // non-null StoreBuyResult parameter.
            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg, responseString)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg, null)
        }
    }

    /**
     * 隐身卡 购买 回调
     */
    private class StealthCardBuyCallback(
        private val success: (StoreBuyResult) -> Unit,
        private val fail: ((httpCode: Int, info: String?, response: String?) -> Unit)?
    ) : HttpCallback<StoreBeautyNumberResultBean>() {

        /**
         * Same unwrapping rule as BuyAccountCallback: success needs code 200 and non-null data,
         * and everything else goes to fail with the raw body.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: StoreBeautyNumberResultBean?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg, responseString)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg, null)
        }
    }

    /**
     * 会员购买回调
     */
    private class VipBuyCallback(
        private val success: (StoreBuyResult) -> Unit,
        private val vipInfo: VipPrivilege,
        private val fail: ((httpCode: Int, info: String?, response: String?) -> Unit)?
    ) : HttpCallback<StoreBuyResultBean>() {

        /**
         * Besides reporting the result, this callback updates the logged-in user's VIP level in
         * AppGlobals once the purchase is accepted.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: StoreBuyResultBean?
        ) {

            // Requires code 200 and at least one element in data; an empty list counts as failure,
            // which guarantees that data[0] below exists.
            if (response != null && response.code == 200 &&
                !response.data.isNullOrEmpty()
            ) {

                // Only the first element of data is passed on, and any further entries are
                // dropped.
                success(response.data[0])
                // Runs after success returns, so code inside the success lambda still sees the
                // previous vipId; if there is no current user nothing is written, and a null gid
                // stores 0.
                AppGlobals.currentUser?.apply {
                    vipId = vipInfo.gid?.toInt() ?: 0
                }
            } else {
                fail?.invoke(statusCode, msg, responseString)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg, null)
        }
    }

    /**
     * 会员数量 检查回调
     */
    private class VipCheckCallback(
        private val success: (BaseResultInfo) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<BaseResultInfo>() {

        /**
         * This callback and the ones after it use the two-argument fail lambda, so callers never
         * receive the raw response text.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }

        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: BaseResultInfo?
        ) {

            // A non-200 code is treated as a rejection, for example a limit reached for that VIP
            // level, and is reported through fail with the server's message.
            if (response != null && response.code == 200) {
                success(response)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }
    }

    /**
     * 获取靓号商城所有靓号 回调
     */
    private class AccountListCallback(
        private val success: (HashMap<String, ArrayList<Account>>) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<BeautyNumberList>() {

        /**
         * The map from the server is passed through as is; how its keys group the accounts is
         * decided by the server and BeautyNumberList.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: BeautyNumberList?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        /**
         * Network failure and server rejection reach the same fail lambda and can only be told
         * apart by statusCode.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 装扮中心获取 类型
     */
    private class DressUpTypeCallback(
        private val success: (List<DressUpTab>) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<DressUpTabBean>() {

        /**
         * Used by getDressUpTypes; DressUpTabCallback below has the same logic but is used by
         * getGoodsTypes.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: DressUpTabBean?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 我的装扮 回调
     */
    private class MyDressUpListCallback(
        private val success: (List<DressUpGoods>) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<DressUpGoodsListBean>() {

        /**
         * Used for the user's owned items by getMyDressUpList, while GoodsListCallback handles the
         * shop catalogue with identical checks.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: DressUpGoodsListBean?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 获取装扮中心类型 回调
     */
    private class DressUpTabCallback(
        private val success: (List<DressUpTab>) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<DressUpTabBean>() {

        /**
         * Same check as DressUpTypeCallback: code 200 and non-null data, otherwise fail with the
         * message.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: DressUpTabBean?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 装扮中心商品列表 回调
     */
    private class GoodsListCallback(
        private val success: (List<DressUpGoods>) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<DressUpGoodsListBean>() {

        /**
         * Catalogue items for one tab, requested by getGoodsList.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: DressUpGoodsListBean?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 我的道具 回调
     */
    private class MyPropsCallback(
        private val success: (PropsListBean) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<PropsAllBean>() {

        /**
         * Delivers the unwrapped PropsListBean from the PropsAllBean envelope; a null data field
         * counts as failure.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: PropsAllBean?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 隐身卡列表 回调
     */
    private class StealthCardListCallback(
        private val success: (List<StoreProps>) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<StorePropsBean>() {

        /**
         * Unwraps the list of StoreProps; fetchStoreProps and getStealthCards both end up here.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: StorePropsBean?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 置顶卡 可用时段 回调
     */
    private class TopCardPreviewCallback(
        private val success: (TimePeriodResult) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<TimePeriodResult>() {

        /**
         * Passes the whole TimePeriodResult rather than a field of it, so only the code is checked
         * and a 200 reply with empty periods still counts as success.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: TimePeriodResult?
        ) {

            if (response?.code == 200) {
                success(response)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 会员列表 回调
     */
    private class VipListCallback(
        private val success: (List<VipPrivilege>) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<VipPrivilegeDataBean>() {

        /**
         * Checks only the code before choosing a branch.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: VipPrivilegeDataBean?
        ) {

            if (response?.code == 200) {
                // When the code is 200 but data is null, let is skipped, so neither success nor
                // fail is called and the caller gets no callback at all.
                response.data?.let(success)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * 设置 用户在线状态 回调
     */
    private class UserStatusCallback(
        private val success: (BaseResultInfo) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<BaseResultInfo>() {

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }

        /**
         * Any parsed response counts as success here, whatever its code, so callers must inspect
         * BaseResultInfo.code themselves.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: BaseResultInfo?
        ) {

            if (response != null) {
                success(response)
            } else {
                // The toast appears only when the body could not be parsed and the HTTP status is
                // not 200; the fail lambda is called in both cases.
                if (statusCode != 200) {
                    ToastUtil2.show(msg)
                }

                fail?.invoke(statusCode, msg)
            }
        }
    }

    /**
     * 修改我的靓号 回调
     */
    private class EditAccountIdCallback(
        private val success: (BaseResultInfo) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<BaseResultInfo>() {

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }

        /**
         * Code 200 means the new number was accepted; any other code reaches fail with the
         * server's message.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: BaseResultInfo?
        ) {

            if (response?.code == 200) {
                success(response)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }
    }

    /**
     * 搜索 回调
     */
    private class SearchAccountCallback(
        private val success: (HashMap<String, ArrayList<Account>>) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<BeautyNumberList>() {

        /**
         * Same shape as AccountListCallback, so search results and the full list can be shown by
         * the same code.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: BeautyNumberList?
        ) {

            if (response?.code == 200 && response.data != null) {
                success(response.data)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * Takes parameterless lambdas: the caller learns only whether activation worked, and error is
     * reserved for status 4001.
     */
    private class ShopCarFreeCallback(
        private val success: () -> Unit,
        private val error: (() -> Unit)?
    ) : HttpCallback<BaseResultInfo>() {

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            // Only status 4001 reaches the error lambda; every other transport failure ends here
            // without any callback.
            if (statusCode == 4001) {
                error?.invoke()
            }
        }

        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: BaseResultInfo?
        ) {

            // The body code decides success; the 4001 check looks at the HTTP-level statusCode,
            // not the body code, so a non-200 body with another status calls neither lambda.
            if (response?.code == 200) {
                success()
            } else if (statusCode == 4001) {
                error?.invoke()
            }
            // The message is toasted on every onSuccess path, including after a successful
            // activation, so callers need not show one themselves.
            ToastUtil3.showShort(msg)
        }
    }

    /**
     * Result of equipping or unequipping an item through setDressUpShow; fails on any code other
     * than 200.
     */
    private class DressUpSetCallback(
        private val success: (BaseResultInfo) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<BaseResultInfo>() {

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }

        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: BaseResultInfo?
        ) {

            if (response?.code == 200) {
                success(response)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }
    }
    //获取勋章说明

    private class MedalRuleCallback(
        private val success: (UserMedalRuleBean) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<UserMedalRuleBean>() {
        /**
         * Passes the whole UserMedalRuleBean on code 200, so the caller reads the rule content
         * straight from the bean.
         */
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: UserMedalRuleBean?
        ) {
            if (response?.code == 200) {
                success(response)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }
    }

    /**
     * Confirms a top-card booking made through useTopCard; code 200 is success.
     */
    private class UseTopCardCallback(
        private val success: (BaseResultInfo) -> Unit,
        private val fail: ((httpCode: Int, error: String?) -> Unit)?
    ) : HttpCallback<BaseResultInfo>() {

        override fun onFailure(statusCode: Int, errorMsg: String?) {
            fail?.invoke(statusCode, errorMsg)
        }

        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            msg: String?,
            response: BaseResultInfo?
        ) {

            if (response?.code == 200) {
                success(response)
            } else {
                fail?.invoke(statusCode, msg)
            }
        }
    }

    /**
     * 获取勋章规则
     */
    fun getMedalRule(
        onSuccess: (UserMedalRuleBean) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {
        // No parameters are added, so the request carries only what NSRequestParams and HttpClient
        // add by themselves.
        val params = NSRequestParams()

        val url = "https://api.liveshow.example/user/badgeLinkShowStatus"
        HttpClient.getInstance().get(url, params, MedalRuleCallback(onSuccess, onFail))
    }

    /**
     * 置顶卡使用
     */
    fun useTopCard(
        rid: String,
        date: String, time: String, gid: String,
        onSuccess: (BaseResultInfo) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {
        // All four values are sent as strings; date and time are expected to be slots returned
        // earlier by previewTopCard for the same gid.
        val params = NSRequestParams()
        params.add("rid", rid)
        params.add("date", date)
        params.add("time", time)
        params.add("gid", gid)

        val url = "https://api.liveshow.example/user/useTopCard"
        // Sent as a POST, as is previewTopCard, while most other requests here use GET.
        HttpClient.getInstance().post(url, params, UseTopCardCallback(onSuccess, onFail))
    }

    /**
     * 购买靓号
     */
    fun buyAccount(
        beautyNumber: Account, price: BuyTimeList, sendTo: String? = null,
        onSuccess: (StoreBuyResult) -> Unit,
        onFail: ((httpCode: Int, info: String?, response: String?) -> Unit)?
    ) {

        // The month field carries price.type, so the chosen BuyTimeList option decides the length
        // of ownership.
        val params = NSRequestParams()
        params.put("accountid", beautyNumber.accountid)
        params.put("month", price.type)
        // Only null means buy for oneself; an empty string is still sent as profituid, unlike
        // buyDressUpGoods, which skips empty recipients.
        if (sendTo != null) {
            params.add("profituid", sendTo)
        }

        val url = "https://api.liveshow.example/shop/buyAccoutid"
        HttpClient.getInstance().get(url, params, BuyAccountCallback(onSuccess, onFail))
    }

    /**
     * 装扮中心 商品购买 | 赠送
     *
     * @param tabId 对应 DressUpTab 的id 字段
     * @param dressUpGoods 要购买的商品
     * @param price 价格信息
     * @param toUser 赠送目标
     */
    fun buyDressUpGoods(
        tabId: Int,
        dressUpGoods: DressUpGoods,
        price: BuyTimeList,
        toUser: String?,
        onSuccess: (StoreBuyResultBean) -> Unit,
        onFail: ((httpCode: Int, info: String?, response: String?) -> Unit)?
    ) {

        val params = NSRequestParams()

        // The tab id picks both the endpoint and the parameter names: 1 frame_id, 3 badge_id, and
        // 2 and 4 to 7 gid with type 0; every branch sends times from price.type, and any other
        // id, including 8, gives an empty URL.
        val url = if (tabId == TAB_FRAME) {
            // 头像框
            params.put("frame_id", dressUpGoods.frame_id)
            params.put("times", price.type)
            "https://www.liveshow.example/usercenter/dressUp/buyHeadframe"
        } else if (tabId == TAB_CAR) {
            // 座驾
            params.put("gid", dressUpGoods.id)
            params.put("type", 0)
            params.put("times", price.type)
            "https://api.liveshow.example/shop/buyCar"
        } else if (tabId == TAB_BADGE) {
            // 徽章
            params.put("badge_id", dressUpGoods.badge_id)
            params.put("times", price.type)
            "https://www.liveshow.example/usercenter/dressUp/buyBadge"
        } else if (tabId == TAB_CHAT) {
            // 聊天气泡
            params.put("gid", dressUpGoods.id)
            params.put("type", 0)
            params.put("times", price.type)
            "https://api.liveshow.example/shop/buyChat"
        } else if (tabId == TAB_CHAT + 1) {
            // 名牌
            params.put("gid", dressUpGoods.id)
            // TAB_CHAT + 1 is tab 5; tabs 6 and 7 below follow the same pattern with their own
            // endpoints.
            params.put("type", 0)
            params.put("times", price.type)
            "https://api.liveshow.example/shop/buyNameplate"
        } else if (tabId == TAB_CHAT + 2) {
            // 语音圈
            params.put("gid", dressUpGoods.id)
            params.put("type", 0)
            params.put("times", price.type)
            "https://api.liveshow.example/shop/buyVoiceCircle"
        } else if (tabId == TAB_CHAT + 3) {
            // 专属
            params.put("gid", dressUpGoods.id)
            params.put("type", 0)
            params.put("times", price.type)
            "https://api.liveshow.example/shop/buySpecial"
        } else {
            ""
        }

        // TextUtils.isEmpty covers both null and "", so an empty recipient means buying for
        // oneself, and no touser field is sent.
        if (!TextUtils.isEmpty(toUser)) {
            params.put("touser", toUser)
        }

        // For an unknown tab the method returns without any request, and neither onSuccess nor
        // onFail is called, so the caller's UI gets no reply.
        if (TextUtils.isEmpty(url)) {
            return
        }

        // Every dress-up purchase shares StoreBuyCallback, which returns the whole bean on code
        // 200.
        HttpClient.getInstance().get(url, params, StoreBuyCallback(onSuccess, onFail))
    }

    /**
     * 隐身卡 购买 | 赠送
     *
     * @param props 要购买的 目标道具
     * @param price 价格信息
     * @param sendTo 要接受礼物的人
     */
    fun buyStealthCard(
        props: StoreProps,
        price: BuyTimeList,
        sendTo: String? = null,
        onSuccess: (StoreBuyResult) -> Unit,
        onFail: ((httpCode: Int, info: String?, response: String?) -> Unit)?
    ) {

        // The props argument does not go into the request; the item is described only by times
        // from price.type and type 0, along with the recipient fields.
        val params = NSRequestParams()
        params.put("profituid", sendTo)
        params.put("times", price.type)
        params.put("type", 0)
        if (sendTo != null) {
            params.add("profituid", sendTo)
        }

        val url = "https://api.liveshow.example/shop/buyStealthCard"
        // StealthCardBuyCallback unwraps data, so callers get a StoreBuyResult rather than the
        // envelope.
        HttpClient.getInstance()
            .get(url, params, StealthCardBuyCallback(onSuccess, onFail))
    }

    /**
     * 购买 会员 或者 赠送会员
     *
     * @param vipInfo 会员信息
     * @param price 会员价格
     * @param sendTo 赠送目标
     */
    fun buyVip(
        vipInfo: VipPrivilege,
        price: BuyTimeList,
        sendTo: String? = null,
        onSuccess: (StoreBuyResult) -> Unit,
        onFail: ((httpCode: Int, info: String?, response: String?) -> Unit)?
    ) {

        // gid names the VIP level and month the length taken from the chosen price option.
        val params = NSRequestParams()
        params.put("month", price.type)
        params.put("gid", vipInfo.gid)
        if (sendTo != null) {
            // The recipient key here is profit_uid, with an underscore, unlike profituid in
            // buyAccount.
            params.add("profit_uid", sendTo)
        }

        // VipBuyCallback gets vipInfo so that it can store that level's gid on the current user
        // once the purchase succeeds.
        val url = "https://api.liveshow.example/shop/buyvip"
        HttpClient.getInstance()
            .get(url, params, VipBuyCallback(onSuccess, vipInfo, onFail))
    }

    /**
     * 检查 是否 超过同一级别会员数量
     */
    fun checkVip(
        vipInfo: VipPrivilege,
        price: BuyTimeList,
        sendTo: String? = null,
        onSuccess: (BaseResultInfo) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        // Sends the VIP level, plus the recipient when gifting, so the server can check the count
        // for the person who would receive it; the price argument is not sent.
        val params = NSRequestParams()
        params.put("gid", vipInfo.gid)
        if (sendTo != null) {
            params.add("profit_uid", sendTo)
        }

        val url = "https://api.liveshow.example/shop/checkVipByUid"
        // Code 200 is passed on as success; any other code arrives at onFail with the server's
        // message.
        HttpClient.getInstance()
            .get(url, params, VipCheckCallback(onSuccess, onFail))
    }

    /**
     * 获取 靓号商城 所有靓号
     */
    fun getAccountList(
        onSuccess: (HashMap<String, ArrayList<Account>>) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        // The whole catalogue is requested with no paging or filter parameters.
        val params = NSRequestParams()

        val url = "https://api.liveshow.example/shop/accountList"
        HttpClient.getInstance().get(url, params, AccountListCallback(onSuccess, onFail))
    }

    fun getChatBubbleUrl(index: Int, chatBgId: String?): String {
        // The folder is index + 1 with a leading "0": index 0 gives "01", so the URL ends in
        // 01/<chatBgId>.png; index 9 gives "010", not "10", and a null chatBgId is written out as
        // the text null.
        var type = "0${(index + 1)}"
        // The base address goes through DomainConfigManager before the folder and file name are
        // appended, so whatever that manager changes is the host used for bubble images.
        return DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.liveshow.example/public/mobile/mobileapp/chatbubble/") +
                type + "/" + chatBgId + ".png"
    }

    /**
     * 获取 装扮中心 类型
     */
    fun getDressUpTypes(
        onSuccess: (List<DressUpTab>) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        // Tab list for the user's own dress-up screen, as opposed to getGoodsTypes, which asks the
        // shop endpoint.
        val params = NSRequestParams()

        val url = "https://api.liveshow.example/user/getDressUpType"
        HttpClient.getInstance().get(url, params, DressUpTypeCallback(onSuccess, onFail))
    }

    /**
     * 获取 我的装扮
     *
     * @param tab_id 对应 DressUpTab 的id 字段
     */
    fun getMyDressUpList(
        tab_id: Int,
        onSuccess: (List<DressUpGoods>) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)? = null
    ) {

        val params = NSRequestParams()
        // tab_id is sent as type_id, so it must be a DressUpTab.id value as returned by the
        // server.
        params.put("type_id", tab_id)

        val url = "https://api.liveshow.example/user/getMyDressUpList"
        HttpClient.getInstance().get(url, params, MyDressUpListCallback(onSuccess, onFail))
    }

    /**
     * 获取 装扮中心 类型
     */
    fun getGoodsTypes(
        onSuccess: (List<DressUpTab>) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()

        val url = "https://api.liveshow.example/shop/getGoodsType"
        // HttpClient.get returns a call object here, which the next line needs.
        val call = HttpClient.getInstance().get(url, params, DressUpTabCallback(onSuccess, onFail))
        // The call is registered with HttpHelper under DressUpActivity, linking this request to
        // that screen.
        HttpHelper.getInstance().addCall(DressUpActivity::class.java, call)
    }

    /**
     * 获取 装扮中心 某个类型 的商品列表
     *
     * @param tab_id 对应 DressUpTab 的id 字段
     */
    fun getGoodsList(
        tab_id: Int,
        onSuccess: (List<DressUpGoods>) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()
        params.put("type_id", tab_id)

        val url = "https://api.liveshow.example/shop/getGoodsResultList"
        // Fetches the shop catalogue for one tab, using the same type_id key as getMyDressUpList.
        val call = HttpClient.getInstance().get(url, params, GoodsListCallback(onSuccess, onFail))
        // Registered under DressUpContentFragment, the screen that lists one tab's goods.
        HttpHelper.getInstance().addCall(DressUpContentFragment::class.java, call)
    }

    /**
     * 获取 我的道具
     */
    fun getMyProps(
        onSuccess: (PropsListBean) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()

        val url = "https://api.liveshow.example/user/myStockV2"
        // The V2 stock endpoint returns a PropsAllBean, which MyPropsCallback unwraps to a
        // PropsListBean.
        val call = HttpClient.getInstance().get(url, params, MyPropsCallback(onSuccess, onFail))
        // Registered under MyPropsParentFragment, the props screen that owns this request.
        HttpHelper.getInstance().addCall(MyPropsParentFragment::class.java, call)
    }

    /** The stealth (invisibility) cards on sale, under the name the web page bridge uses. */
    fun fetchStoreProps(
        onSuccess: (List<StoreProps>) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) = getStealthCards(onSuccess, onFail)

    /**
     * 获取 隐身卡 列表
     */
    fun getStealthCards(
        onSuccess: (List<StoreProps>) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()

        val url = "https://api.liveshow.example/shop/getStealthCard"
        // Plain request with no parameters and no HttpHelper registration.
        HttpClient.getInstance().get(url, params, StealthCardListCallback(onSuccess, onFail))
    }

    /**
     * 置顶卡 可用时段
     */
    fun previewTopCard(
        date: String, gid: String,
        onSuccess: (TimePeriodResult) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()
        // Asks which time slots are free for a card on a date; the slots returned feed the time
        // argument of useTopCard.
        params.add("date", date)
        params.add("gid", gid)

        val url = "https://api.liveshow.example/user/preUseTopCard"
        // TopCardPreviewCallback passes on the whole TimePeriodResult, so the caller reads the
        // periods from it.
        HttpClient.getInstance().post(url, params, TopCardPreviewCallback(onSuccess, onFail))
    }

    /**
     * 获取 会员列表
     */
    fun getVipList(
        onSuccess: (List<VipPrivilege>) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()

        val url = "https://api.liveshow.example/shop/getVipListV2"
        // A code-200 reply with null data reaches neither lambda, as set out in VipListCallback.
        HttpClient.getInstance().get(url, params, VipListCallback(onSuccess, onFail))
    }

    /**
     * state is sent unchanged as switchs, so its meaning is set by the server; UserStatusCallback
     * reports any parsed reply as success.
     */
    fun setUserStatus(
        state: Int,
        onSuccess: (BaseResultInfo) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()
        params.put("switchs", state)
        // The device tag from AppGlobals goes with the status, together with the token when a user
        // is logged in.
        params.put("mac", AppGlobals.userTag)

        // Without a current user no token field is added and the request is still sent.
        AppGlobals.currentUser?.apply {
            params.put("token", token)
        }

        val url = "https://api.liveshow.example/user/userstatus"
        HttpClient.getInstance().get(url, params, UserStatusCallback(onSuccess, onFail))
    }

    /**
     * 修改我的靓号
     */
    fun editAccountId(
        numberId: String,
        onSuccess: (BaseResultInfo) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()
        // The chosen number goes as accountid, the same key the purchase and search use.
        params.put("accountid", numberId)

        val url = "https://api.liveshow.example/user/editAccountId"
        // POST, like the other write requests here; EditAccountIdCallback treats any code other
        // than 200 as failure.
        HttpClient.getInstance().post(url, params, EditAccountIdCallback(onSuccess, onFail))
    }

    /**
     * 搜索靓号
     */
    fun searchAccounts(
        number: String,
        success: (HashMap<String, ArrayList<Account>>) -> Unit,
        failure: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()
        // The search text goes as accountid, and the matches come back in the same map shape as
        // getAccountList.
        params.put("accountid", number)

        val url = "https://api.liveshow.example/shop/search"
        HttpClient.getInstance().get(url, params, SearchAccountCallback(success, failure))
    }

    /**
     * 激活免费座驾
     */
    fun setShopCarFreeActive(gid: String?, onSuccess: () -> Unit, onError: (() -> Unit)? = null) {

        val params = NSRequestParams()
        // gid may be null and is passed on to NSRequestParams unchecked.
        params.put("gid", gid)

        val api = "https://www.liveshow.example/room/wealthV3/setShopCarFreeActive"
        // ShopCarFreeCallback shows the server message itself, and calls onError only for status
        // 4001.
        HttpClient.getInstance().get(api, params, ShopCarFreeCallback(onSuccess, onError))
    }

    /**
     * 设置装备信息
     *
     * @param frameBadgeStr 头像框 / 徽章 的展示排序
     * @param isDress 装备状态
     */
    fun setDressUpShow(
        dressUpTab: DressUpTab, dressUpGoods: DressUpGoods, frameBadgeStr: String, isDress: Int,
        onSuccess: (BaseResultInfo) -> Unit,
        onFail: ((httpCode: Int, error: String?) -> Unit)?
    ) {

        val params = NSRequestParams()

        // Frame and badge send the whole order string as sort, car sends id and type with the
        // token, and tabs 4 to 8 send id and type with no token; isDress is the value sent as
        // type.
        val url = if (dressUpTab.id == TAB_FRAME) {
            // 装扮的类型是 头像框

            val user: UserBase? = AppGlobals.currentUser
            // With no logged-in user, apply is skipped and the request goes out without a token.
            user?.apply {
                params.put("token", token)
            }

            params.put("sort", frameBadgeStr)

            "https://www.liveshow.example/usercenter/dressUp/setFrameShowInfo"

        } else if (dressUpTab.id == TAB_CAR) {
            // 装扮的类型是 座驾

            val user: UserBase? = AppGlobals.currentUser
            user?.apply {
                params.put("token", token)
            }

            // Here the id is turned into a string by concatenation, while the chat-style branches
            // pass dressUpGoods.id as it is.
            params.put("id", "" + dressUpGoods.id)
            params.put("type", isDress)

            "https://api.liveshow.example/user/setcar"
        } else if (dressUpTab.id == TAB_BADGE) {
            // 装扮的类型是 徽章

            val user: UserBase? = AppGlobals.currentUser
            user?.apply {
                params.put("token", token)
            }

            params.put("sort", frameBadgeStr)

            "https://www.liveshow.example/usercenter/dressUp/setBadgeShowInfo"
        } else if (dressUpTab.id == TAB_CHAT) {
            // 装扮的类型是 聊天气泡
            params.put("id", dressUpGoods.id)
            // Tabs 4 to 8 never read frameBadgeStr; only frame and badge use that ordering.
            params.put("type", isDress)

            "https://api.liveshow.example/user/setChat"
        } else if (dressUpTab.id == TAB_CHAT + 1) {
            // 装扮的类型是 名牌
            params.put("id", dressUpGoods.id)
            params.put("type", isDress)

            "https://api.liveshow.example/user/setNameplate"

        } else if (dressUpTab.id == TAB_CHAT + 2) {
            // 装扮的类型是 语音圈
            params.put("id", dressUpGoods.id)
            params.put("type", isDress)

            "https://api.liveshow.example/user/setVoiceCircle"
        } else if (dressUpTab.id == TAB_CHAT + 3) {
            // 装扮的类型是 专属
            params.put("id", dressUpGoods.id)
            params.put("type", isDress)
            "https://api.liveshow.example/user/setSpecial"
        } else if (dressUpTab.id == TAB_CHAT + 4) {
            // 装扮的类型是 专属房间
            params.put("id", dressUpGoods.id)
            // TAB_CHAT + 4 is tab 8, which can be equipped here but has no branch in
            // buyDressUpGoods.
            params.put("type", isDress)
            "https://api.liveshow.example/user/setSiteSpecial"
        } else {
            null
        }

        // For an unknown tab id the method returns without a request or any callback.
        if (url == null) {
            return
        }

        // Equip changes are sent as GET, and DressUpSetCallback reports code 200 as success.
        HttpClient.getInstance().get(
            url, params, DressUpSetCallback(onSuccess, onFail)
        )
    }
}
