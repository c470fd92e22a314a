/*
 * Shows the detail page for one gift on a gift wall and lets the viewer send that gift to the
 * anchor. onViewCreated reads the arguments that newInstance stored, starts an SVGA asset decode
 * and requests the gift's info. setGiftInfo copies the response into fields and fills one of two
 * layouts chosen by price. sendGift checks backpack stock or balance against those fields, then
 * doSendGiftTask posts the send request and routes the result codes to toasts, dialogs or
 * recharge. The isOpen flag is set in onViewCreated and cleared in onDestroyView, and every async
 * callback and delayed runnable checks it before touching the view. The back and light actions ask
 * the hosting GiftWallRootActivity to switch fragments.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import org.json.JSONObject

import app.AppGlobals
import app.event.EventBus
import app.core.AppConfig
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.ApiUrls
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.SafeThreadPool
import app.util.ToastUtil2
import app.util.ToastUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.GiftWallRootActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.BlindBoxGiftResultInfo
import velnelio.m55lp.xizjl.bean.GiftInfo1Bean
import velnelio.m55lp.xizjl.bean.GiftInfoBaseBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.svg.down.GiftVideoDownManager
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import velnelio.m55lp.xizjl.view.checkGiftEffectReady
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.setVisibleOrInvisible
import velnelio.m55lp.xizjl.view.dialog.GiftResDownloadPromptDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * Acts as its own click listener: initEvents registers this fragment on five views, and onClick
 * dispatches by view id.
 */
class GiftWallInfoFragment : BaseGiftWallFragment(), View.OnClickListener {

    companion object {
        /**
         * Stores the values in a Bundle under fixed keys. These keys must match the ones read in
         * onViewCreated, where a missing value falls back to 0, or to 1 for pageLevel.
         */
        fun newInstance(anchorId: Long, isLight: Int, gid: Int, roomType: Int, pageLevel: Int): GiftWallInfoFragment {
            val args = Bundle()
            args.putLong("anchor_id", anchorId)
            args.putInt("is_light", isLight)
            args.putInt("gid", gid)
            args.putInt("room_type", roomType)
            args.putInt("pageLevel", pageLevel)
            val fragment = GiftWallInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The anchor and gift ids are sent with both the info request and the send request. Both start
     * at 0 and are overwritten from the arguments in onViewCreated.
     */
    public var anchorId: Long? = 0
    var isLight = 0
    public var gid: Int? = 0
    var roomType = 0
    /**
     * Price and money stay at -1 until setGiftInfo runs, and a null response field turns them into
     * 0. sendGift only sends a full-price gift when price is above 0, so a tap before the info
     * arrives opens the recharge flow instead.
     */
    var price:Long = -1
    var money:Long = -1
    var gName = ""
    var isNaming = false
    /**
     * isPack selects the send flow. A value of 2 or more is a backpack gift that needs stock, 3 or
     * more also gets the unavailable labels, and anything below 2 is paid from the balance.
     */
    var isPack = 0

    /**
     * isStorage comes from is_pack_gift == 1. It decides whether a backpack gift may be sent and
     * sets isstock to "1" or "2" in the send request. smallGid holds random_gid for the light
     * action, and rid is sent as the request's rid.
     */
    var isStorage = false
    var num = -1
    var smallGid = 0
    var rid = ""
    var pageLevel = 1

    private var accountIdentityDialog: AccountIdentityDialog? = null

    /**
     * Every HTTP callback, SVGA callback and delayed runnable returns early while this is false,
     * so none of them touch a destroyed view.
     */
    var isOpen = false

    override fun setLayoutId(): Int {
        return R.layout.fragment_gift_wall_info
    }

    /**
     * requireView throws unless the fragment's view exists, so this must be called after the view
     * is created.
     */
    override fun initEvents() {
        super.initEvents()
        requireView().findViewById<View>(R.id.gift_wall_info_content_back_iv).setOnClickListener(this)
        requireView().findViewById<View>(R.id.gift_wall_info_light_tv).setOnClickListener(this)
        requireView().findViewById<View>(R.id.gift_wall_info_send_it_tv).setOnClickListener(this)
        requireView().findViewById<View>(R.id.gift_wall_info_view_top).setOnClickListener(this)
        requireView().findViewById<View>(R.id.gift_wall_info_send_bottom_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The top area and the back icon share the back handler, so a tap outside the content
            // acts like the back key.
            R.id.gift_wall_info_view_top, R.id.gift_wall_info_content_back_iv -> onGiftWallOnBackPress()

            R.id.gift_wall_info_send_it_tv -> {
                if (isLight == 1) {
                    sendGift()
                }else{
                    sendGift()
                }
            }
            R.id.gift_wall_info_send_bottom_tv -> {
                sendGift()
            }
            R.id.gift_wall_info_light_tv -> {
                // Switches only while the page is open. The cast throws ClassCastException if the
                // host is not GiftWallRootActivity. Before setGiftInfo runs, smallGid is still 0.
                activity?.let { mActivity ->
                    if (!mActivity.isFinishing && isOpen) {
                        (mActivity as GiftWallRootActivity).changeFragment(5, isLight,smallGid,2)
                        StatisticsUtil.onEventDefault("999203")
                    }
                }

            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    /**
     * 处理 Activity 的返回键事件
     */
    override fun onGiftWallOnBackPress(): Boolean {
        activity?.let { mActivity ->
            if (!mActivity.isFinishing && isOpen) {
                if (pageLevel == 1) {
                    (mActivity as GiftWallRootActivity).changeFragment(3, isLight)
                } else {
                    (mActivity as GiftWallRootActivity).changeFragment(4, isLight)
                }
                return true //表示已处理
            }
        }
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before isOpen is set, so all later callbacks stay disabled when there is no
        // activity.
        if (activity == null) {
            return
        }
        // isOpen must be true before giftInfo and initSvgParser start, because their callbacks
        // return early while it is false.
        isOpen = true
        gid = arguments?.getInt("gid", 0)?: 0
        // Both async jobs start only when arguments exist. A fragment built without newInstance
        // never requests info and keeps its empty layout.
        arguments?.apply {
            anchorId = getLong("anchor_id", 0)
            isLight = getInt("is_light", 0)
            roomType = getInt("room_type", 0)
            pageLevel = getInt("pageLevel", 1)
            initSvgParser()
            giftInfo()
        }
    }

    /**
     * Fetched lazily inside initSvgParser and set back to null in onDestroyView.
     */
    private var svgParser: SVGAParser? = null


    //anchor_id主播id，gid礼物id，uid自己的id
    public fun giftInfo() {
        val requestParams = NSRequestParams()
        requestParams.put("anchor_id", anchorId)
        requestParams.put("gid", gid)

        requestParams.put("uid", AppGlobals.currentUser?.uid)
        HttpClient.getInstance().request("https://api.giftapp.example/giftWall/giftWall/giftInfo", requestParams, object :
            HttpCallback<GiftInfoBaseBean>() {

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: GiftInfoBaseBean?) {
                try {
                    // The response can arrive after the page has closed, and these checks keep it
                    // away from the view.
                    if (activity == null || requireActivity().isFinishing || !isOpen) {
                        return
                    }
                    response?.let { res ->
                        val code = res.code
                        val data = res.data
                        if (code != null && code == 200 && data != null) {
                            setGiftInfo(data)
                            return
                        }
                    }

                    ToastUtil3.showShort(message)
                } catch (e: Exception) {
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (activity == null || requireActivity().isFinishing || !isOpen) {
                    return
                }
                LogUtil.logVerboseTagged("GiftWallLightFragment", "onFailure: errorMsg=$errorMsg")
            }
        })
    }

    /**
     * Copies the info into the fields that sendGift reads, then fills one of two layouts. Gifts
     * priced below 100000 use the plain layout, and 100000 or more use the naming layout with the
     * naming holder's nickname and avatar. An exception anywhere stops the rest of the update
     * without a message.
     */
    fun setGiftInfo(b: GiftInfo1Bean) {
        try {
            activity?.let { mActivity ->
                if (mActivity.isFinishing || !isOpen) {
                    return
                }

                // A null numeric field becomes 0, and a price of 0 later blocks a balance send in
                // sendGift. isLight keeps its argument value when the response has none.
                money = b.money?.toLong()?: "0".toLong()
                price = b.price?.toLong()?: "0".toLong()
                gName = b.giftname?: ""
                smallGid = b.random_gid?: 0
                // Parsed as (is_pack_gift ?: 0) == 1, because the elvis operator binds tighter
                // than ==. The same holds for is_naming and for the later is_discount and
                // random_gid checks.
                isStorage = b.is_pack_gift?: 0 == 1
                num = b.num?: 1
                isNaming = b.is_naming?: 0 == 1
                isPack = b.is_pack?: 0
                isLight = b.is_light?: isLight
                is_show = b.is_show?: 0
                rid = b.rid?: ""
                is_disCount = b.is_discount?: 0
                disCountPrice = b.discount_price?.toLong()?: "0".toLong()

                // Example: a price of 99999 takes this plain branch, and 100000 takes the naming
                // branch below.
                if (price < 100000) {
                    setVisibleOrGoneSafely(requireView().findViewById(R.id.naming_layout), false)
                    setVisibleOrGoneSafely(requireView().findViewById(R.id.no_naming_layout), true)

                    ImageLoader.loadDefaultPlaceholder(mActivity, DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.giftapp.example/resource/mobile/image/highGift/mgift") +
                            "${b.gid}.png", requireView().findViewById(R.id.gift_wall_info_iv))

                    // Labels depend on isPack. A value of 3 or more shows the unavailable text, 2
                    // shows the backpack hint, and anything else shows the price. The bottom
                    // button reads "send" for backpack gifts and "light now" for paid ones.
                    if (isPack >= 3) {
                        requireView().findViewById<TextView>(R.id.gift_wall_name_tv).text = b.giftname
                        requireView().findViewById<TextView>(R.id.gift_wall_path_tv).text = "礼物暂时无法获取"
                        requireView().findViewById<RoundTextView>(R.id.gift_wall_info_send_bottom_tv).text = "送Ta"

                    } else if (isPack == 2) {
                        requireView().findViewById<TextView>(R.id.gift_wall_name_tv).text = b.giftname
                        //背包获取
                        requireView().findViewById<TextView>(R.id.gift_wall_path_tv).text = "背包内获取此礼物后可送出"
                        requireView().findViewById<RoundTextView>(R.id.gift_wall_info_send_bottom_tv).text = "送Ta"
                    } else {
                        requireView().findViewById<TextView>(R.id.gift_wall_name_tv).text = b.giftname

                        //设置折扣价格
                        if (b.is_discount?: 0 == 1) {
                            //设置折扣右上角角标
                            setVisibleOrGoneSafely(requireView().findViewById(R.id.zhekou_tag_iv), true)
                            //设置折扣显示
                            setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_zhekou_tv_2), true)
                            setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_normal_price_tv2), true)

                            // With a discount, the discounted price goes into the highlighted
                            // text. The original price moves to the path text, struck through and
                            // shrunk to 9sp.
                            val disCountPriceStr = parsePrice(b.discount_price?.toLong()?: "0".toLong())
                            requireView().findViewById<TextView>(R.id.gift_wall_info_zhekou_tv_2).text = "$disCountPriceStr"+"九币"

                            //显示原价
                            val normalPrice = parsePrice(price)
                            // Assigning flags replaces every paint flag, anti-aliasing included,
                            // which is why the next line turns anti-aliasing back on.
                            requireView().findViewById<TextView>(R.id.gift_wall_path_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            requireView().findViewById<TextView>(R.id.gift_wall_path_tv).paint.isAntiAlias = true
                            requireView().findViewById<TextView>(R.id.gift_wall_path_tv).textSize = 9f
                            requireView().findViewById<TextView>(R.id.gift_wall_path_tv).text = "$normalPrice"+"九币"

                        }else{
                            val priceStr = parsePrice(price)
                            //显示原价
                            requireView().findViewById<TextView>(R.id.gift_wall_path_tv).text = "$priceStr"+"九币"
                        }

                        requireView().findViewById<RoundTextView>(R.id.gift_wall_info_send_bottom_tv).text = "立即点亮"
                    }

                    // An already lit gift always shows the send label, overriding the "light now"
                    // text set above.
                    if (isLight == 1) {
                        requireView().findViewById<RoundTextView>(R.id.gift_wall_info_send_bottom_tv).text = "送Ta"
                    }
                } else {
                    // Naming layout, used for gifts priced at 100000 or more.
                    setVisibleOrGoneSafely(requireView().findViewById(R.id.naming_layout), true)
                    setVisibleOrGoneSafely(requireView().findViewById(R.id.no_naming_layout), false)

                    requireView().findViewById<TextView>(R.id.gift_wall_info_name_tv).text = b.giftname

                    // The image load runs after a 200 ms delay. The runnable checks activity and
                    // isOpen again because the page may have closed in the meantime.
                    SafeThreadPool.postDelayed(object : java.lang.Runnable {
                        override fun run() {
                            activity?.let { mActivity ->
                                if (mActivity.isFinishing || !isOpen) {
                                    return
                                }

                                ImageLoader.loadDefaultPlaceholder(getActivity(), DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.giftapp.example/resource/mobile/image/highGift/mgift") +
                                        "${b.gid}.png", requireView().findViewById(R.id.gift_wall_info_gift_iv))
                            }
                        }
                    }, 200)

                    //设置折扣价格
                    if (b.is_discount?: 0 == 1) {
                        requireView().findViewById<LinearLayout>(R.id.gift_wall_info_zhekou_ll)?.let { setVisibleOrGoneSafely(it, true) }
                        requireView().findViewById<TextView>(R.id.gift_wall_normal_price_tv)?.let { setVisibleOrGoneSafely(it, true) }

                        // Discount handling mirrors the plain layout but uses this layout's own
                        // price views.
                        val disCountPriceStr = parsePrice(b.discount_price?.toLong()?: "0".toLong())
                        requireView().findViewById<TextView>(R.id.gift_wall_info_zhekou_tv).text = "$disCountPriceStr"+"九币"

                        //显示原价
                        val normalPrice = parsePrice(price)
                        // As above, assigning the strike-through flag clears anti-aliasing, so the
                        // next line restores it.
                        requireView().findViewById<TextView>(R.id.gift_wall_info_path_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        requireView().findViewById<TextView>(R.id.gift_wall_info_path_tv).paint.isAntiAlias = true
                        requireView().findViewById<TextView>(R.id.gift_wall_info_path_tv).textSize = 9f
                        requireView().findViewById<TextView>(R.id.gift_wall_info_path_tv).text = "$normalPrice"+"九币"

                    }else{
                        val priceStr = parsePrice(price)
                        //显示原价
                        requireView().findViewById<TextView>(R.id.gift_wall_info_path_tv).text = "$priceStr"+"九币"
                    }

                    // An empty or missing nickname means no naming holder, so placeholder text is
                    // shown instead.
                    val userName = b.nickname?: ""
                    if (TextUtils.isEmpty(userName)) {
                        requireView().findViewById<TextView>(R.id.gift_wall_info_user_name_tv).text = "虚位以待"
                    } else {
                        requireView().findViewById<TextView>(R.id.gift_wall_info_user_name_tv).text = "${b.nickname}"
                    }

                    // The remaining-count line needs both is_show_num == 1 and a lit gift. Making
                    // it invisible rather than gone keeps its space in the layout. Example: num 5
                    // produces a line saying 5 more are needed to take the naming.
                    if (b.is_show_num?: 0 == 1 && isLight == 1) {
                        requireView().findViewById<View>(R.id.gift_wall_info_guanming_count_tv).setVisibleOrInvisible(true)
                        requireView().findViewById<TextView>(R.id.gift_wall_info_guanming_count_tv).text = "我为Ta冠名还需要送${b.num}个"
                    } else {
                        requireView().findViewById<View>(R.id.gift_wall_info_guanming_count_tv).setVisibleOrInvisible(false)
                    }

                    // A lit gift with random_gid above 0 shows the naming holder and the light
                    // carrier. For anchors (is_anchor == 1) the send, light, carrier and count
                    // views are hidden. Other users get the light button, and so does a logged-out
                    // viewer through the run branch. That branch only runs when currentUser is
                    // null, because apply returns its non-null receiver.
                    if (b.random_gid?: 0 > 0 && isLight == 1) {
                        AppGlobals.currentUser?.apply {
                            if (is_anchor == 1) { //主播视角
                                //设置送Ta，点亮，补充文案隐藏
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_send_it_tv), false)
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_light_tv), false)
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_gift_small_iv), false)
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_gift_prompt_tv), false)
                                //隐藏数量文案
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_guanming_count_tv), false)
                            } else {
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_light_tv), true)
                            }
                        } ?: kotlin.run {
                            setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_light_tv), true)
                        }

                        //展示头像ui，点亮文案+点亮载体
                        SafeThreadPool.postDelayed(object : java.lang.Runnable {
                            override fun run() {
                                activity?.let { mActivity ->
                                    if (mActivity.isFinishing || !isOpen) {
                                        return
                                    }
                                    ImageLoader.loadWithIntFallback(getActivity(), b.headimage,
                                        requireView().findViewById(R.id.gift_wall_info_user_iv), R.drawable.icon_gift_wall_user_default_head)

                                    ImageLoader.loadDefaultPlaceholder(getActivity(), DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.giftapp.example/resource/mobile/image/highGift/mgift") +
                                            "${b.random_gid}.png", requireView().findViewById(R.id.gift_wall_info_gift_small_iv))
                                }
                            }
                        }, 200)

                    } else {
                        // Handles a gift that is unlit or has no random_gid. The light and carrier
                        // views are hidden, and the avatar and name are reset to the empty-holder
                        // state. Send buttons are hidden for anchors and shown for other users.
                        // With no logged-in user they keep the visibility the layout gave them.
                        setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_light_tv), false)
                        //隐藏点亮载体相关显示ui
                        setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_gift_small_iv), false)
                        setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_gift_prompt_tv), false)

                        AppGlobals.currentUser?.apply {
                            if (is_anchor == 1) { //主播隐藏ui
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_send_bottom_tv), false)
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_send_it_tv), false)
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_guanming_count_tv), false)
                            } else {
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_send_bottom_tv), true)
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_send_it_tv), true)
                                setVisibleOrGoneSafely(requireView().findViewById(R.id.gift_wall_info_guanming_count_tv), true)
                            }
                        }

                        // Moves the send button: its end edge is constrained to a fixed id,
                        // endToStart is cleared, and a 30dp end margin is applied. Calling
                        // setLayoutParams is what makes the changed params take effect in a new
                        // layout.
                        requireView().findViewById<RoundTextView>(R.id.gift_wall_info_send_it_tv).apply {
                            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.endToEnd = 2131299679
                            layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.setMarginEnd(this@GiftWallInfoFragment.resources.getDimensionPixelOffset(R.dimen.dp_30))
                            setLayoutParams(layoutParams)
                        }
                        requireView().findViewById<RoundTextView>(R.id.gift_wall_info_send_it_tv).text = "立即点亮"

                        requireView().findViewById<CircleImageFrameView>(R.id.gift_wall_info_user_iv).setImageResource(R.drawable.icon_gift_wall_user_default_head)

                        requireView().findViewById<TextView>(R.id.gift_wall_info_user_name_tv).text = "虚位以待"
                    }

                    // Runs last, so its labels override those set by the discount and holder
                    // blocks. A value of 3 or more hides the count and resets the avatar, and 2
                    // shows the backpack hint.
                    if (isPack >= 3) { //不显示补充提示，展示礼物暂不支持
                        requireView().findViewById<View>(R.id.gift_wall_info_guanming_count_tv).setVisibleOrInvisible(false)
                        requireView().findViewById<CircleImageFrameView>(R.id.gift_wall_info_user_iv).setImageResource(R.drawable.icon_gift_wall_user_default_head)

                        requireView().findViewById<TextView>(R.id.gift_wall_info_path_tv).text = "礼物暂时无法获取"

                    }else if (isPack == 2) {
                        requireView().findViewById<TextView>(R.id.gift_wall_info_path_tv).text = "背包中获得此礼物后可送出"
                    }

                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends one unit of gid to anchorId. When isSkipTheTime is false it first checks the effect
     * resources. For an mp4 gift where isGidReady returns true, it queues the download and shows a
     * prompt whose callback calls this method again with the user's choice. When the
     * resource-download setting is off or the app is restricted, a true result from
     * checkGiftEffectReady stops the send.
     */
    private fun doSendGiftTask(isSkipTheTime: Boolean) {
        activity?.let { mActivity ->
            if (mActivity.isFinishing) {
                return
            }

            // If the resource checks throw, the exception is swallowed and the send goes ahead.
            try {
                if (!isSkipTheTime) {
                    if ((gid ?: 0) > 0 && AppGlobals.currentUser != null) {
                        if (AppConfig.getInstance().isGiftResDownload(AppGlobals.currentUser?.uid?: 0L) && !ZalvoTiaApplication.getInstance().isRestricted) {
                            if (AppInitDownloadResHelper.isMp4Gift("" + gid)) {
                                if (GiftVideoDownManager.instance.isGidReady("" + gid)) {
                                    GiftVideoDownManager.instance.queueSelectDownload("" + gid)
                                    getActivity()?.let {
                                        if (!it.isFinishing) {
                                            GiftResDownloadPromptDialog(it) { isSkip ->
                                                doSendGiftTask(isSkip)
                                            }.show()
                                        }
                                    }
                                    return
                                }
                            }
                        } else if (checkGiftEffectReady("$gid", false)) {
                            return
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // isrunway sends a global flag as 1 or 0. isstock is "1" for backpack stock and "2"
            // otherwise.
            HttpClient.getInstance().request(ApiUrls.sendGiftUrl, NSRequestParams().apply {
                put("dstuid", anchorId)
                put("rid", rid)
                put("gid", "$gid")
                put("count", 1)
                put("source", "礼物墙")
                put("isrunway", if (ZalvoTiaApplication.isRunway) 1 else 0)
                if (isStorage) {
                    put("isstock", "1")
                } else {
                    put("isstock", "2")
                }
            }, object : HttpCallback<BaseResultInfo?>() {
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtil3.showShort("赠送礼物失败, $errorMsg")
                }

                // Parses the raw JSON string rather than the bean. On code 200 it updates the
                // cached user's wealth, finishes the activity and, for blind box gifts, collects
                // show_gift and posts an event. All other codes are routed in the else branch.
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    try {
                        responseString?.let { responseJson ->
                            activity?.let { mActivity ->
                                if (mActivity.isFinishing || !isOpen) {
                                    return
                                }

                                val responseStr = JSONObject(responseJson)
                                val code = responseStr.optInt("code")
                                val msg = responseStr.optString("message")

                                if (code == 200) {
                                    val data = responseStr.optJSONObject("data")

                                    val giftId = data.optInt("gid")
                                    // srcwealthlevel defaults to -1, so the cached user is only
                                    // updated when the server sent a level. If srcwealth is not
                                    // numeric, toLong throws after wealthlevel is already set, and
                                    // wealth keeps its old value.
                                    val srcWealthLevel = data.optInt("srcwealthlevel", -1)
                                    val srcWealth = data.optString("srcwealth", "0")
                                    if (srcWealthLevel > -1) {
                                        try {
                                            AppGlobals.currentUser?.apply {
                                                this.wealthlevel = srcWealthLevel
                                                this.wealth = srcWealth.toLong().toString()
                                            }
                                        } catch (e: Exception) {
                                        }

                                    }

                                    // The activity finishes first, but the rest of this callback
                                    // still runs, so the blind box event is still posted.
                                    mActivity.finish()

                                    if (isBlindBoxGift(giftId)) {
                                        val gList = arrayListOf<BlindBoxGiftResultInfo>()
                                        // getJSONArray throws when show_gift is missing, and the
                                        // outer catch then skips the event. Each non-null entry
                                        // becomes one BlindBoxGiftResultInfo.
                                        val showGiftJSONArray = data.getJSONArray("show_gift")
                                        val isShowMine = data.optInt("is_show_vip")
                                        val len = showGiftJSONArray.length()
                                        for (i in 0 until len) {
                                            val obj = showGiftJSONArray.getJSONObject(i)
                                            if (obj != null) {
                                                gList.add(parseBlindboxResult(obj))
                                            }
                                        }

                                        EventBus.getInstance().post("action_gift_wall_send_box")
                                    }
                                } else {
                                    // msgStr falls back to a default failure text when there is no
                                    // message. The final else shows the raw message and uses
                                    // msgStr only when that message is empty.
                                    val msgStr = responseStr.optString("message", "送礼失败")
                                    // Codes 9002 and 9003 open the identity dialog, and 9004 opens
                                    // real-name verification. Code 4001 shows a missing-gift toast
                                    // only for two specific gift ids. Codes 4203 and 4204 show
                                    // shortage toasts, and 4202 opens the recharge window with the
                                    // server's data.
                                    if (code == 9002 || code == 9003) {
                                        showPhoneAuthDialog(mActivity, code.toString(), responseStr.optString("message"))
                                    } else if (code == 9004) {
                                        RoomNavigator.navigateToRealName(mActivity)
                                    } else if (code == 4001) {
                                        gid.let {
                                            if (it == 2000620) {
                                                ToastUtil2.showDefaultToast("您当前未有真爱礼物")
                                            } else if (it == 2000424) {
                                                ToastUtil2.showDefaultToast("您当前未有鲜花")
                                            }
                                        }
                                    } else if (code == 4203) {
                                        ToastUtil2.showDefaultToast("库存道具不足")
                                    } else if (code == 4204) {
                                        ToastUtil2.showDefaultToast("爱心不足")
                                    } else if (code == 4202) {
                                        showBuyWindow(mActivity, responseStr)
                                    } else {
                                        if (!TextUtils.isEmpty(msg)) {
                                            ToastUtil2.showDefaultToast(msg)
                                        } else {
                                            ToastUtil2.showDefaultToast(msgStr)
                                        }

                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }


    /**
     * Blind box gifts are recognized by two fixed ids.
     */
    private fun isBlindBoxGift(gid: Int): Boolean {
        return gid == 2000731 || gid == 2000732
    }

    /**
     * A null object yields gid 0 and an empty name and count. count is kept as the string the
     * server sent.
     */
    private fun parseBlindboxResult(showGiftJson: JSONObject?): BlindBoxGiftResultInfo {
        return BlindBoxGiftResultInfo().apply {
            this.gid = showGiftJson?.optInt("gid")?: 0
            this.name = showGiftJson?.optString("name")?: ""
            this.count = showGiftJson?.optString("count")?: ""
        }
    }


    /**
     * The discount flag, discount price and is_show are filled by setGiftInfo and read by
     * sendGift. is_show starts at 1, so the offline branch cannot fire before the info arrives.
     */
    var is_disCount = 0
    var disCountPrice:Long = -1
    var is_show = 1

    /**
     * Formats a price with the 万 unit (10,000) and the 亿 unit (100,000,000), keeping one truncated
     * decimal digit. Example: 25000 gives left 2 and rest 5000, and 5000 / 1000 = 5, so the result
     * is "2.5万". 30000 has rest 0 and gives "3万". 12345 gives "1.2万" because integer division
     * drops the remainder.
     */
    private fun parsePrice(price: Long): String {

        val numK: Long = 10000
        val numE: Long = 100000000
        val per10Million: Long = numE / 10

        try {
            if (numK <= price && 99999999L >= price) { // 1w - 9999w
                val left: Int = (price / numK).toInt()
                val rest_right: Int = (price % numK).toInt()
                val special_num = left

                return if (rest_right > 0) {
                    "$special_num." + rest_right / 1000 + "万"
                } else "${price / numK}万"

            } else if (price >= numE) { // 1亿以上
                // Example: 250000000 gives left 2 and rest 50000000. Dividing the rest by
                // per10Million, 10000000, yields 5, so the result is "2.5亿".
                val left: Int = (price / numE).toInt()
                val rest_right: Int = (price % numE).toInt()
                val special_num = left

                return if (rest_right > 0) {
                    "$special_num." + rest_right / per10Million + "亿"
                } else "${price / numE}亿"
            }
        } catch (e: java.lang.Exception) {
            return "0"
        }


        // Prices below 10000 match neither branch and are returned as they are; for example, 9999
        // gives "9999".
        return "$price"
    }



    /**
     * Always shows the insufficient-balance toast first. With no data object, as when sendGift
     * passes null, it opens the plain quick recharge. With data, it passes diffMoney (0 when
     * absent) to the variant that shows the shortfall.
     */
    private fun showBuyWindow(context: Context, jsonObject: JSONObject?) {
        ToastUtil2.showDefaultToast(context.getString(R.string.yue_not_enough))
        val obj = jsonObject?.optJSONObject("data")
        if (obj == null) {
            ZhiFuFastCDialog.showQuickRecharge(context)
            return
        }
        val diffMoney = obj.optLong("diffMoney")
        ZhiFuFastCDialog.showQuickRechargeWithDiff(context,isNeedRestR = 0, diffMoney = diffMoney, dismissListener = null)
    }


    private fun showPhoneAuthDialog(context: Context?,
                                    code: String,
                                    msg: String) {
        if (context == null) {
            return
        }
        // Does nothing while an earlier dialog is still showing, so repeated failing sends do not
        // stack dialogs.
        if (accountIdentityDialog != null && accountIdentityDialog!!.isShowing) {
            return
        }
        accountIdentityDialog = AccountIdentityDialog.showDialog(context, code, msg)
    }


    /**
     * Decodes the live SVGA asset in a task run through SafeThreadPool, fetching the shared parser
     * on first use. On success the animation is set on the view; on error a static drawable takes
     * its place. Both callbacks return early once the page has closed.
     */
    private fun initSvgParser() {
        SafeThreadPool.executeWithMemoryCheck(object :java.lang.Runnable{
            override fun run() {
                if (svgParser == null) {
                    svgParser = SVGAParser.shareParser()
                }
                svgParser?.decodeFromAssets("gift_wall_live.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        if (activity == null || requireActivity().isFinishing || !isOpen) {
                            return
                        }

                        requireView().findViewById<SVGAImageView?>(R.id.gift_wall_info_live_svga)?.setVideoItem(videoItem)
                        requireView().findViewById<SVGAImageView?>(R.id.gift_wall_info_live_svga)?.startAnimation()
                    }

                    override fun onError() {
                        if (activity == null || requireActivity().isFinishing || !isOpen) {
                            return
                        }
                        requireView().findViewById<SVGAImageView>(R.id.gift_wall_info_live_svga).setImageResource(R.drawable.icon_gift_live_gaming)
                    }
                }, null)
            }
        })
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // isOpen is cleared first so that pending HTTP callbacks, delayed image loads and SVGA
        // callbacks return without touching the view. Setting svgParser to null lets a later
        // initSvgParser fetch it again.
        isOpen = false
        svgParser = null

        requireView().findViewById<SVGAImageView>(R.id.gift_wall_info_live_svga)?.stopAnimation()
        requireView().findViewById<ImageView>(R.id.gift_wall_info_live_svga)?.clearAnimation()
        requireView().findViewById<SVGAImageView>(R.id.gift_wall_info_live_svga)?.clear()

    }


    /**
     * Entry point for all send buttons. It logs a statistics event, requires a logged-in user,
     * then picks a path. isPack 3 or more with is_show 0 means the gift is offline. isPack 2 or
     * more needs backpack stock. Otherwise the discount price, or the full price when there is no
     * discount, must not exceed the user's money. Example: a price of 500 with money 300 opens
     * recharge and finishes the activity.
     */
    fun sendGift() {
        StatisticsUtil.onEventDefault("999202")
        activity?.let { mActivity ->
            if (!mActivity.isFinishing && isOpen) {
                val user = AppGlobals.currentUser ?: run {
                    ToastUtil3.showShort("请先登录")
                    return
                }

                //背包检测
                if (isPack >= 3 && is_show == 0) {
                    ToastUtil3.showShort("礼物已下线")
                }else if (isPack >= 2) {
                    if (isStorage) {
                        doSendGiftTask(false)
                    } else {
                        ToastUtil3.showShort("背包中暂无该礼物")
                    }
                } else {
                    //判断是否有折扣
                    if (is_disCount == 1) {
                        // Any discount price from 0 upward is allowed to send, whereas the
                        // full-price branch below requires a price above 0.
                        if (disCountPrice > -1 && disCountPrice <= user.money) {
                            doSendGiftTask(false)
                        } else {
                            showBuyWindow(mActivity, null)
                            activity?.finish()
                        }
                    }else{
                        if (price > 0 && price <= user.money) {
                            doSendGiftTask(false)
                        } else {
                            showBuyWindow(mActivity, null)
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }

}
