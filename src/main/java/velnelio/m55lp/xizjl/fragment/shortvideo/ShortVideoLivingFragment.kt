/*
 * Shows the living-anchor card for one short video: viewer count, name, animated head, living GIF
 * and a follow button. Tapping the card opens the anchor's room. The data first comes from the
 * fragment arguments and can later be replaced by getVideoDetail, whose reply goes through setUi.
 * doAttention follows the anchor and posts this page's position on the event bus, while attention
 * success and cancel broadcasts toggle the follow button. The head animation is decoded from
 * assets once, and both setUi and the decode completion start it, so the order in which they
 * finish does not matter.
 */
package velnelio.m55lp.xizjl.fragment.shortvideo

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.constants.EnterFromSource
import app.util.finishSafely
import app.util.HomeHotHelper
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.util.ToastUtil3
import app.util.ClickGuard
import app.tracking.StatisticsUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.android.synthetic.main.fragment_short_video_living.*
import app.event.EventBus
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import okhttp3.Call

class ShortVideoLivingFragment : BaseFragment() {
    /**
     * The detail request in flight. A new request or onDestroyView cancels it, and either callback
     * clears it.
     */
    private var lastRequest: Call? = null

    /**
     * The video shown now. It is set from the arguments, replaced on every setUi call and read at
     * click time by the card listener.
     */
    private var currentVideInfo: VideoRoomBean.VideoInfo? = null

    /**
     * Index of this page, read from the arguments and sent with the follow event so listeners can
     * tell which item changed.
     */
    var currentPosition = 0
    /**
     * Stays null until the asset decode completes; setUi passes whatever value it holds at that
     * moment.
     */
    private var svgaVideoEntity: SVGAVideoEntity? = null

    /**
     * Decodes the asset animation asynchronously. On completion it stores the entity and starts it
     * on the head view if the view exists, which covers setUi calls made before decoding finished.
     */
    private fun initSvga() {
        val parser = SVGAParser(context)
        parser.decodeFromAssets("anchor_focus_head.svga",  object : SVGAParser.ParseCompletion{
            override fun onError() {
                LogUtil.info("svgEntry : ","svg is onError")
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                LogUtil.info("svgEntry : ","svg is onComplete")
                svgaVideoEntity = videoItem
                anchorHeadView?.startAnchorAnimation(svgaVideoEntity)
            }
        },
        null
        )
    }

    /**
     * Works together with setBroadcastFilter and onReceive, which handle the two attention
     * actions.
     */
    override fun registerReceiver(): Boolean {
        return true
    }

    override fun setBroadcastFilter(filter: IntentFilter) {
        filter.addAction("action_attention_success")
        filter.addAction("action_attention_cancel")
    }

    /**
     * Posts a follow request carrying the video's uid. A null info still sends the request, just
     * without followuid. Status 200 hides the follow button, shows a thank-you toast and posts the
     * follow event; any other status toasts the server message.
     */
    fun doAttention(currentInfo: VideoRoomBean.VideoInfo?) {
        val client = HttpClient.getInstance()
        val params = NSRequestParams()
        currentInfo?.let {
            params.put("followuid", it.uid)
        }
        client.post("https://api.showroom.example/dynamic/videoshort/followUser",
                params,
                object : HttpCallback<BaseResultInfo>() {
                    override fun onSuccess(
                        statusCode: Int,
                        responseString: String?,
                        message: String?,
                        response: BaseResultInfo?
                    ) {
                        // The reply can arrive after the user has left, so a missing or finishing
                        // activity stops here before any view is touched.
                        val activity: Activity? = this@ShortVideoLivingFragment.activity
                        if (activity == null || activity.isFinishing) {
                            return
                        }
                        if(statusCode == 200){
                            setVisibleOrGoneSafely(tv_attention,false)
                            ToastUtil3.showShort("感谢关注，精彩视频会第一时间分享给你哦~")
                            val bundle = Bundle()
                            bundle.putBoolean("is_attention", true)
                            bundle.putInt("position", currentPosition)
                            // The bundle carries is_attention true and this page's position, so
                            // listeners can update the matching item.
                            EventBus.getInstance().postEvent("action_attention_to_short_video_position", 1048581, bundle)
                        }else{
                            ToastUtil3.showShort(message)
                        }

                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        val activity = this@ShortVideoLivingFragment.activity
                        if (activity == null || activity.isFinishing) {
                            return
                        }
                        // Any network failure shows the same retry toast, whatever the status or
                        // errorMsg.
                        ToastUtil2.showToast(activity, "网络连接失败!请重试!")
                    }
                })
    }


    /**
     * Fetches details for a video id. Any earlier pending request is cancelled first, so only the
     * latest reply can update the card. A reply with code 200 and data goes to setUi with false.
     */
    fun getVideoDetail(id: Int) {
        if (null != lastRequest) {
            lastRequest?.cancel()
        }
        LogUtil.error("id")
        val httpClient = HttpClient.getInstance()
        val params = NSRequestParams()
        params.put("videoid", id)
        lastRequest =
            httpClient.post("https://api.showroom.example/dynamic/videoshort/playVideo", params, object : HttpCallback<VideoRoomBean>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: VideoRoomBean?
                ) {
                    // The call has finished either way, so the handle is cleared in both
                    // callbacks.
                    lastRequest = null
                    // A reply already posted when onDestroyView cancelled the call still lands here.
                    if (view == null) return
                    // Any other code, or a null body or null data, leaves the card unchanged
                    // without a message.
                    if (response?.code == 200) {
                        if (null != response.data) {
                            setUi(response.data, false)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    lastRequest = null
                }
            })
    }

    override fun inflate(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.fragment_short_video_living, null)
    }

    /**
     * Cancels the pending detail request before the view is torn down.
     */
    override fun onDestroyView() {
        lastRequest?.cancel()
        lastRequest = null
        super.onDestroyView()
    }

    /**
     * Success hides the follow button and cancel shows it again; other actions are ignored.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        LogUtil.debug("onReceive   action==================$action")
        if (TextUtils.equals(action, "action_attention_success")) {
            setVisibleOrGoneSafely(tv_attention,false)
        }else if(TextUtils.equals(action, "action_attention_cancel")){
            setVisibleOrGoneSafely(tv_attention,true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSvga()
        arguments?.let {
            // getInt returns 0 when the key is missing.
            currentPosition = it.getInt("live_show_index")
        }
        // With a missing entry the value is null, and setUi then changes nothing on screen.
        currentVideInfo = arguments?.getSerializable("live_show_data") as VideoRoomBean.VideoInfo?
        short_video_living_layout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Reading the field at click time picks up any video that setUi stored later.
                var info = currentVideInfo
                if (null == info) {
                    return
                }
                // A true isFastClick result drops this tap.
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Builds the room entry from the video's room id and the short-video entry source,
                // logs the statistics event, opens the room and finishes the host activity.
                val anchor = AnchorInfo()
                anchor.setRid(info.rid.toString())
                anchor.setEnterFrom(EnterFromSource.SHORT_VIDEO_LIVING)
                anchor.setFromSoucre(EnterFromSource.SHORT_VIDEO_LIVING)
                StatisticsUtil.onEventDefault("999217")
                RoomNavigator.openAnchorRoom(context, anchor)
                activity.finishSafely()
            }
        })
        // Initial render from the arguments, passed with true.
        setUi(currentVideInfo, true)
        anchorHeadView?.setClear(false)
    }

    /**
     * Stores the info before the context check, so even a detached fragment remembers the latest
     * video for the next click. A null info only clears the stored value.
     */
    fun setUi(videInfo: VideoRoomBean.VideoInfo?, isNeedRefresh: Boolean) {
        currentVideInfo = videInfo
        val ctx = context ?: return
        videInfo?.let { videInfo ->
            val (typeface,num,unit) = HomeHotHelper.formatFansCount(ctx,videInfo.live,videInfo.room_usercount.toString(),0)
            typeface?.let { it1 ->
                anchor_count?.typeface = it1
            }
            anchor_count?.text = num
            tvAnchorSuffix?.text = "${unit?:""}人观看"
            anchorName.text = videInfo.nickname
            anchorHeadView?.setAnchorInfo(videInfo.headimage)
            anchorHeadView?.startAnchorAnimation(svgaVideoEntity)
            Glide.with(ctx).load(R.drawable.gif_dynamic_liveing)
                .apply(RequestOptions().priority(Priority.NORMAL).centerCrop()).into(ivLiving)
            // isfollow equal to 1 hides the follow button. Any other value shows it and binds a
            // new listener for this video.
            if (videInfo.isfollow == 1) {
                tv_attention?.visibility = View.GONE
            } else {
                tv_attention?.visibility = View.VISIBLE
                tv_attention?.setOnClickListener(FollowClickListener(ctx,this@ShortVideoLivingFragment,videInfo))
            }
        }
    }

}
