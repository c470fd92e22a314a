/*
 * Shows a full-screen popup of items loaded from VoiceLiveHelper, ten per page, in a ViewPager of
 * GridViews with a circle indicator. The constructor inflates the views and attaches an adapter
 * with no pages, then starts the request. A reply with code 200 adds its items to a list shared
 * with the adapter, which then inflates one grid page per ten items. Tapping an item sends a chat
 * message through ChatClient carrying a GiftSendParams payload, at most once every three seconds.
 * Showing and closing play slide animations, and dismissing cancels the pending request.
 */
package live.voice.main.view.popuwindo

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import java.util.Random

import org.json.JSONException

import app.AppGlobals
import app.adapter.TreasureAdapter
import app.util.AppUtils
import app.util.ChatClient
import app.util.GiftSendParams
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.FindCanGetTreasureInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.common.httphelp.VoiceLiveHelper
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator

class LiveMoreVoicePhizPopup(fragment: Fragment, micNum: Int, roomInfo: RoomInfo) : PopupWindow() {
    private var context: Context? = fragment.context
    private var fragment: Fragment = fragment
    private var loadingLayout: View? = null
    private var headphoneTipView: TextView? = null
    private var titleView: TextView? = null
    private var viewPager: ViewPager? = null
    private var pageIndicator: CirclePageIndicator? = null
    private var pageCount = 0
    private var gridSize = 0
    private var treasureInfo: FindCanGetTreasureInfo? = null
    /**
     * The adapter holds this same list object, so items added here are the ones its pages slice
     * from.
     */
    private var treasureList: ArrayList<FindCanGetTreasureInfo.TreasuresBean> =
        ArrayList<FindCanGetTreasureInfo.TreasuresBean>()
    private var micPosition = 0
    private var roomInfo: RoomInfo = roomInfo


    /**
     * initViews must run first: it creates the adapter and loadingLayout that the request callback
     * uses.
     */
    init {
        micPosition = micNum + 1
        initViews()
        loadTreasureData()
    }

    private fun loadTreasureData() {
        if (loadingLayout != null) {
            loadingLayout?.visibility = View.VISIBLE
        }
        // The request is registered under this class; dismiss cancels it under the same key.
        VoiceLiveHelper.instance
            .requestTalkImages(LiveMoreVoicePhizPopup::class.java) { info: FindCanGetTreasureInfo? ->
                loadingLayout?.visibility = View.GONE
                if (info != null) {
                    // Only a non-empty data list is passed on. Any exception while appending is
                    // caught and dropped, leaving the list as it was.
                    try {
                        val data = info.data
                        if (data != null && data.size > 0)
                            appendTreasures(info)
                    } catch (e: Exception) {
                    }
                }
            }
    }

    private lateinit var treasureChestAdapter: TreasureChestPagerAdapter

    private fun initViews() {
        contentView = View.inflate(context, R.layout.pw_live_lian_mai_phiz, null)
        setOutsideTouchable(true)
        setTouchable(true)
        // The background drawable is set together with outside-touchable so that a tap outside the
        // content dismisses the popup.
        setBackgroundDrawable(BitmapDrawable())
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        if (contentView == null) {
            ToastUtil2.showDefaultToast("\u8868\u60c5\u9762\u677f\u521d\u59cb\u5316\u5f02\u5e38\uff01")
            return
        }
        titleView = contentView?.findViewById(R.id.tv_title_content)
        viewPager = contentView?.findViewById(R.id.view_pager)
        pageIndicator = contentView?.findViewById(R.id.mblive_room_gift_viewpager_indicator)
        loadingLayout = contentView?.findViewById(R.id.loading_layout)
        // Starts hidden; loadTreasureData shows it again straight after initViews returns.
        loadingLayout?.visibility = View.GONE
        headphoneTipView = contentView?.findViewById(R.id.tv_no_headphones_title)
        val audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The tip is shown only when no wired headset is plugged in.
        if (!audioManager.isWiredHeadsetOn) {
            headphoneTipView?.visibility = View.VISIBLE
        } else {
            headphoneTipView?.visibility = View.GONE
        }
        // A tap anywhere on the root view plays the exit animation, and dismisses the popup when
        // it ends.
        contentView?.setOnClickListener(View.OnClickListener {
            playExitAnimation()
        })
        setupPager()
    }


    private fun setupPager() {
        // pageCount is still 0 here, so the pager shows no pages until data arrives.
        treasureChestAdapter = TreasureChestPagerAdapter(
            pageCount,
            treasureList,
            this@LiveMoreVoicePhizPopup
        )
        viewPager?.adapter = treasureChestAdapter
        viewPager?.offscreenPageLimit = 2
        pageIndicator?.setViewPager(viewPager)
    }

    private fun appendTreasures(info: FindCanGetTreasureInfo) {
        // Any code other than 200 adds nothing, but the adapter is still notified below.
        if (info.getCode() == 200) {
            for (treasuresBean: FindCanGetTreasureInfo.TreasuresBean in info.data) {
                // Every incoming item has its itemType set to 0 before it is stored.
                treasuresBean.itemType = 0
            }
            loadingLayout?.setVisibility(View.GONE)
            treasureInfo = info
            treasureList.addAll(info.data)
            if (treasureList.size > 0) {
                // Pages are the item count divided by ten, rounded up: 20 items give 2 pages, 25
                // give 2 + 1 = 3.
                if (treasureList.size % 10 == 0) {
                    treasureChestAdapter.setTreasuresInt(treasureList.size / 10, treasureList)
                } else {
                    treasureChestAdapter.setTreasuresInt(treasureList.size / 10 + 1, treasureList)
                }
            }
        }
        // Makes the ViewPager read getCount again and pick up the new pages.
        treasureChestAdapter.notifyDataSetChanged()
    }

    //播放退出动画，结束后关闭弹窗
    private fun playExitAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.activity_games_bottom_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation) {}
            override fun onAnimationRepeat(arg0: Animation) {}
            override fun onAnimationEnd(arg0: Animation) {
                dismissPopup()
            }
        })
        contentView?.startAnimation(animation)
    }

    override fun dismiss() {
        super.dismiss()
        // Cancels any reply still pending under this class's key.
        VoiceLiveHelper.instance.cancel(LiveMoreVoicePhizPopup::class.java)
    }

    fun dismissPopup() {
        dismiss()
    }

    fun showCenter(view: View) {
        // The popup opens only when its view was inflated and the context is an Activity that is
        // not finishing; otherwise a toast is shown.
        if (contentView != null && context is Activity && !(context as Activity).isFinishing) {
            AppUtils.setPopupVisible(true, this)
            // The enter animation starts on the content view before the window is shown.
            playEnterAnimation()
            showAtLocation(view, Gravity.CENTER, 0, 0)
        } else {
            ToastUtil2.showToastMessage("\u72b6\u6001\u5f02\u5e38\uff0c\u8bf7\u9000\u51fa\u76f4\u64ad\u95f4\u91cd\u8bd5\uff01")
        }
    }


    fun playEnterAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.activity_games_bottom_in)
        animation.setAnimationListener(InAnimationListener())
        contentView?.startAnimation(animation)
    }

    class InAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(arg0: Animation) {}
        override fun onAnimationRepeat(arg0: Animation) {}
        override fun onAnimationEnd(arg0: Animation) {
        }
    }


    /**
     * Each page is a prebuilt view held in viewArray at the index of its position; pages are never
     * built on demand.
     */
    class TreasureChestPagerAdapter() : PagerAdapter() {
        /**
         * This value is returned as the page count by getCount.
         */
        private var treasuresInt = 1
        /**
         * Shared by every grid page, so the three-second limit covers taps across all pages.
         */
        private var lastClickTime: Long = 0
        private var viewArray: ArrayList<View?> = ArrayList()
        private lateinit var phizItems: ArrayList<FindCanGetTreasureInfo.TreasuresBean>
        private lateinit var liveMoreVoicePhizPopup: LiveMoreVoicePhizPopup
        /**
         * A user with id 0 and a fixed nickname. The send branch below compares against the same
         * literal.
         */
        private var publicChatObject = UserBase(0L, "\u6240\u6709\u4eba")

        constructor(
            treasuresInt: Int,
            items: ArrayList<FindCanGetTreasureInfo.TreasuresBean>,
            liveMoreVoicePhizPopup: LiveMoreVoicePhizPopup
        ) : this() {
            this.treasuresInt = treasuresInt
            this.phizItems = items
            this.liveMoreVoicePhizPopup = liveMoreVoicePhizPopup
        }

        /**
         * Returns at most ten items for page i, as a subList view of the shared list. With 25
         * items, page 0 gets 0..10, page 1 gets 10..20 (since 1 < 25 / 10), and page 2 gets
         * 20..25.
         */
        private fun refreshAdapter(
            data: ArrayList<FindCanGetTreasureInfo.TreasuresBean>,
            i: Int
        ): List<FindCanGetTreasureInfo.TreasuresBean> {
            //判断是不是最后一页和只有一页的情况
            var list: List<FindCanGetTreasureInfo.TreasuresBean>
            if (i == 0) {
                if (data.size >= 10) list = data.subList(i, 10) else list =
                    data.subList(i, data.size)
            } else {
                if (i < data.size / 10) {
                    list = data.subList(i * 10, (i + 1) * 10)
                } else {
                    list = data.subList(i * 10, data.size)
                }
            }
            return list;
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only detaches the view; it stays in viewArray and is added again when the page comes
            // back.
            container.removeView(viewArray[position])
        }

        override fun getCount(): Int {
            return treasuresInt;
        }

        /**
         * The position must be below viewArray.size, which holds only while setTreasuresInt has
         * added at least getCount views.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewArray[position])
            return viewArray[position]!!
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key object is its view, as returned by instantiateItem.
            return view == `object`
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
        }


        fun setTreasuresInt(
            treasuresInt: Int,
            phizItems: ArrayList<FindCanGetTreasureInfo.TreasuresBean>
        ) {
            this.treasuresInt = treasuresInt
            // Builds pages 1..treasuresInt and appends them to viewArray; page i shows the slice
            // for index i - 1.
            for (i in 1..treasuresInt) {
                val viewInt: View =
                    View.inflate(
                        AppGlobals.appContext,
                        R.layout.pw_live_lian_mai_phiz_view, null
                    )
                val gridView: GridView = viewInt.findViewById(R.id.live_voice_grid_view)

                val treasureAdapter = TreasureAdapter(
                    refreshAdapter(phizItems, i - 1),
                    liveMoreVoicePhizPopup.context
                )
                gridView.adapter = treasureAdapter
                viewArray.add(viewInt)
                gridView.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, i, j ->
                        if (System.currentTimeMillis() - lastClickTime < 3000) {
                            ToastUtil2.showDefaultToast("\u522b\u70b9\u90a3\u4e48\u5feb\u54e6")
                            return@OnItemClickListener
                        }

                        // Reads the tapped item from the grid's adapter by its position in that
                        // page.
                        val treasuresBean: FindCanGetTreasureInfo.TreasuresBean =
                            parent.getItemAtPosition(i) as FindCanGetTreasureInfo.TreasuresBean

                        val tempData = GiftSendParams()
                        tempData.id = treasuresBean.id
                        tempData.type = treasuresBean.type
                        // subType is random: 0..5 for type 1, 0..2 for type 2, and -1 for every
                        // other type.
                        when (treasuresBean.getType()) {
                            1 -> {
                                tempData.subType = Random().nextInt(6)
                            }

                            2 -> {
                                tempData.subType = Random().nextInt(3)
                            }

                            else -> {
                                tempData.subType = -1
                            }
                        }
                        try {
                            // Compares publicChatObject's nickname with the same literal it was
                            // created with.
                            if ("\u6240\u6709\u4eba" == publicChatObject.getNickname()) {
                                // Sends a type 3 message from the current user to
                                // publicChatObject, carrying the gift parameters.
                                ChatClient.getInstance().sendChatDetailed(
                                    3,
                                    AppGlobals.currentUser,
                                    publicChatObject,
                                    -1,
                                    "",
                                    null,
                                    null,
                                    null,
                                    tempData,
                                    0
                                )
                            } else {
                                ChatClient.getInstance().sendChat(
                                    3,
                                    AppGlobals.currentUser,
                                    publicChatObject,
                                    publicChatObject.getOs()?.toIntOrNull() ?: 0,
                                    ""
                                )
                            }
                            // The cooldown starts only when the send finishes without a
                            // JSONException, so a failed send can be retried at once.
                            lastClickTime = System.currentTimeMillis()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
            }
        }
    }
}
