/*
 * Shows a live room's user and ranking lists as a tab strip over a ViewPager of
 * LiveRoomUserFragment pages. The tab set depends on the show type, room info and "point" read
 * from the fragment's arguments. initView builds the title array and getFragments builds the page
 * list from the same conditions: show type, room type 19 with VoiceManager.gameType 1, and the
 * anchor check. The two must therefore stay equal in length and order, since CommonPagerAdapter
 * pairs them by index. Each child page receives the parent's LiveEventListener when it is created,
 * and page changes toggle the rank header and hint text by the selected tab's title.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.AppGlobals
import app.core.AppConfig
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.LiveEventListener
import app.util.VoiceManager
import app.voice.MoreVoiceManager
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_liveroom_userparent.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.CommonPagerAdapter
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.BasePagerFragment
import velnelio.m55lp.xizjl.view.dialog.WebRuleDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class LiveRoomUserParentFragment : BasePagerFragment() {
    /**
     * Handed to every child page in getFragments and read only while pages are built, so
     * setLiveBaseInterface must run before onViewCreated; otherwise each page gets null.
     */
    private var fragment: LiveEventListener? = null

    companion object {
        const val CURRENT_PAGE = "current_page"
        const val SHOW_TYPE_ALL = 0
        const val SHOW_TYPE_USER = 1
        const val SHOW_TYPE_RANK = 2
        const val SHOW_TYPE_RANK_HOT = 3
        const val ROOM_INFO = "room_info"
        const val CURRENT_CONTRIBUTION_THIS_TIME = 1
        const val SHOW_TYPE = "show_type"

        /**
         * Sets no arguments, so unless the caller attaches a bundle, showType, roomInfo and point
         * are all null and initView takes the default layout with no chosen opening page.
         */
        fun newInstance(): LiveRoomUserParentFragment {
            return LiveRoomUserParentFragment()
        }
    }

    /**
     * Null when there are no arguments, which falls to the else branch of each when; a bundle
     * without SHOW_TYPE yields SHOW_TYPE_ALL, which also lands in else.
     */
    private val showType by lazy {
        arguments?.getInt(SHOW_TYPE, SHOW_TYPE_ALL)
    }

    private val roomInfo by lazy {
        // The safe cast turns a missing or differently typed ROOM_INFO into null, and every
        // room-type check then fails as if the room were not type 19.
        arguments?.getSerializable(ROOM_INFO) as? RoomInfo
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without "point" gives 0 and opens
     * page 1; only absent arguments give null.
     */
    private val point by lazy {
        arguments?.getInt("point")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_liveroom_userparent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Builds pages in the same order as the titles initView picks, and each int passed to
     * newInstance selects a list matched by position to a title, e.g. 2 sits under "本场贡献" and 4
     * under "周贡献". Adding or removing a page here without the matching title shifts every later
     * tab's label.
     */
    private fun getFragments(): ArrayList<Fragment> {
        val listFragment = ArrayList<Fragment>()
        when (showType) {
            SHOW_TYPE_USER -> {
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        1,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
            }

            SHOW_TYPE_RANK -> {
                // The mode-0 page goes first only for room type 19 with gameType 1, matching the
                // leading "心动嘉宾" title in initView.
                if (roomInfo?.getRoomType() == 19 && VoiceManager.gameType == 1) {
                    listFragment.add(
                        LiveRoomUserFragment.newInstance(
                            0,
                            roomInfo
                        ).also {
                            it.setLiveBaseInterface(fragment)
                        },
                    )
                }
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        2,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        4,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
                val currentUser = AppGlobals.currentUser
                // The mode-5 page is appended last only for an anchor who passes isVoiceHomeHost
                // with the anchor-centre flag at 1, the same three checks that add "收礼记录" to the
                // titles.
                if (currentUser?.getIs_anchor() == 1 && isVoiceHomeHost()) {
                    if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                        listFragment.add(
                            LiveRoomUserFragment.newInstance(
                                5,
                                roomInfo
                            ).also {
                                it.setLiveBaseInterface(fragment)
                            },
                        )
                    }
                }
            }

            SHOW_TYPE_RANK_HOT -> {
                // The mode-6 page sits at position 0 under "热度榜", ahead of the same pages
                // SHOW_TYPE_RANK builds.
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        6,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
                if (roomInfo?.getRoomType() == 19 && VoiceManager.gameType == 1) {
                    listFragment.add(
                        LiveRoomUserFragment.newInstance(
                            0,
                            roomInfo
                        ).also {
                            it.setLiveBaseInterface(fragment)
                        },
                    )
                }
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        2,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        4,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
                val currentUser = AppGlobals.currentUser
                if (currentUser?.getIs_anchor() == 1 && isVoiceHomeHost()) {
                    if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                        listFragment.add(
                            LiveRoomUserFragment.newInstance(
                                5,
                                roomInfo
                            ).also {
                                it.setLiveBaseInterface(fragment)
                            },
                        )
                    }
                }
            }

            else -> {
                if (roomInfo?.getRoomType() == 19 && VoiceManager.gameType == 1) {
                    listFragment.add(
                        LiveRoomUserFragment.newInstance(
                            0,
                            roomInfo
                        ).also {
                            it.setLiveBaseInterface(fragment)
                        },
                    )
                }
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        2,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        4,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
                // The online-user page (mode 1) ends the default list, under "在线用户".
                listFragment.add(
                    LiveRoomUserFragment.newInstance(
                        1,
                        roomInfo
                    ).also {
                        it.setLiveBaseInterface(fragment)
                    },
                )
            }
        }
        return listFragment
    }

    private fun initData() {
        initView()
    }

    private fun initView() {
        // Declared before the listeners so their closures read the array assigned by the when
        // below; every branch assigns it, so it is non-null by the time any click or page change
        // fires.
        var tabTitles: Array<String?>? = null
        tab_liveroom_user?.selectTab(0)
        tab_liveroom_user?.setTextColorResources(R.color.color_fd638a, R.color.color_666666)
        tab_liveroom_user?.setTextSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_17))
        tab_liveroom_user?.setTextSelectSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_17))
        // Keeps the tab strip's highlight in step with the swiped page; a listener set again after
        // the adapter is attached does this too, along with header updates.
        tab_liveroom_user?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                tab_liveroom_user?.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Opens a rule page in a WebRuleDialog: the hot-rank rules only when the show type is
        // SHOW_TYPE_RANK_HOT and the current tab is "热度榜", the general rank rules in every other
        // case. It returns early if the activity is gone or finishing, or on a rapid repeat click
        // per ClickGuard.
        ivCreditWeb.setOnClickListener {
            if (activity == null || activity!!.isFinishing) {
                return@setOnClickListener
            }
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            val activity: FragmentActivity = activity ?: return@setOnClickListener
            if (showType != null && showType!! == SHOW_TYPE_RANK_HOT) {
                val pos = vp_liveroom_user.currentItem
                // The bounds check keeps the title lookup inside the array should the pager's
                // index exceed it, falling through to the general rules.
                if (pos < tabTitles!!.size) {
                    val tab = tabTitles!![vp_liveroom_user.currentItem]
                    if (TextUtils.equals(tab, "热度榜")) {
                        WebRuleDialog(
                            activity,
                            DomainConfigManager.getInstance().replaceDomain("https://www.liveshow.example/room_module/hotrule"),
                            "规则说明",
                        ).show()
                        return@setOnClickListener
                    }
                }
            }
            // Both rule URLs pass through DomainConfigManager.replaceDomain before the dialog
            // loads them.
            WebRuleDialog(
                activity,
                DomainConfigManager.getInstance().replaceDomain("https://www.liveshow.example/mobileapp/rankrule.html?"),
                "榜单规则说明",
            ).show()
        }

        // Chooses titles and which header views show. The title count here must match getFragments
        // for the same inputs, e.g. SHOW_TYPE_RANK for a room that is not type 19 and a user who
        // is not an anchor gives two titles and two pages (modes 2 and 4).
        when (showType) {
            SHOW_TYPE_USER -> {
                // With a single online-user page, a plain label replaces the tab strip.
                setVisibleOrGone(rank_group, false)
                onLineUserTv!!.visibility = View.VISIBLE
                tab_liveroom_user!!.visibility = View.GONE
                tabTitles = arrayOf("在线用户")
            }

            SHOW_TYPE_RANK -> {
                // Hiding rank_group here is provisional; once the pager opens, the header is reset
                // from the opening tab's title.
                if (roomInfo?.getRoomType() == 19 && VoiceManager.gameType == 1) {
                    setVisibleOrGone(rank_group, false)
                    val currentUser = AppGlobals.currentUser
                    if (currentUser?.getIs_anchor() == 1 && isVoiceHomeHost()) {
                        if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                            tabTitles = arrayOf("心动嘉宾", "本场贡献", "周贡献", "收礼记录")
                        } else {
                            tabTitles = arrayOf("心动嘉宾", "本场贡献", "周贡献")
                        }
                    } else {
                        tabTitles = arrayOf("心动嘉宾", "本场贡献", "周贡献")
                    }
                } else {
                    val currentUser = AppGlobals.currentUser
                    if (currentUser?.getIs_anchor() == 1 && isVoiceHomeHost()) {
                        if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                            tabTitles = arrayOf("本场贡献", "周贡献", "收礼记录")
                        } else {
                            tabTitles = arrayOf("本场贡献", "周贡献")
                        }
                    } else {
                        tabTitles = arrayOf("本场贡献", "周贡献")
                    }
                }
                tab_liveroom_user!!.visibility = View.VISIBLE
                onLineUserTv!!.visibility = View.GONE
            }

            SHOW_TYPE_RANK_HOT -> {
                if (roomInfo?.getRoomType() == 19 && VoiceManager.gameType == 1) {
                    setVisibleOrGone(rank_group, false)
                    val currentUser = AppGlobals.currentUser
                    if (currentUser?.getIs_anchor() == 1 && isVoiceHomeHost()) {
                        if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                            tabTitles = arrayOf("热度榜", "心动嘉宾", "本场贡献", "周贡献", "收礼记录")
                        } else {
                            tabTitles = arrayOf("热度榜", "心动嘉宾", "本场贡献", "周贡献")
                        }
                    } else {
                        tabTitles = arrayOf("热度榜", "心动嘉宾", "本场贡献", "周贡献")
                    }
                } else {
                    val currentUser = AppGlobals.currentUser
                    if (currentUser?.getIs_anchor() == 1 && isVoiceHomeHost()) {
                        if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                            tabTitles = arrayOf("热度榜", "本场贡献", "周贡献", "收礼记录")
                        } else {
                            tabTitles = arrayOf("热度榜", "本场贡献", "周贡献")
                        }
                    } else {
                        tabTitles = arrayOf("热度榜", "本场贡献", "周贡献")
                    }
                }
                tab_liveroom_user!!.visibility = View.VISIBLE
                onLineUserTv!!.visibility = View.GONE
            }

            else -> {
                if (roomInfo?.getRoomType() == 19 && VoiceManager.gameType == 1) {
                    setVisibleOrGone(rank_group, false)
                    tabTitles = arrayOf("心动嘉宾", "本场贡献", "周贡献", "在线用户")
                } else {
                    tabTitles = arrayOf("本场贡献", "周贡献", "在线用户")
                }
                tab_liveroom_user!!.visibility = View.VISIBLE
                onLineUserTv!!.visibility = View.GONE
            }
        }

        // The hot-rank hint shows only when the opening page is the hot tab: with
        // SHOW_TYPE_RANK_HOT, point 1 selects item 0, which is "热度榜".
        if (showType != null && showType == SHOW_TYPE_RANK_HOT && point != null && point == 1) {
            textview_userparent?.text = "热度值TOP100主播将会在热门分类获得持续曝光"
        } else {
            textview_userparent?.text = "送礼、看直播、聊天互动均可上榜"
        }

        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not rebuild child fragments; for four tabs the limit is 4.
        vp_liveroom_user?.offscreenPageLimit = tabTitles!!.size
        val fragments = getFragments()
        // The adapter pairs titles and pages by index, so tabTitles and fragments must have the
        // same size.
        vp_liveroom_user?.adapter = CommonPagerAdapter(childFragmentManager, tabTitles, fragments)
        vp_liveroom_user?.let { viewPager ->
            tab_liveroom_user?.setViewPager(viewPager)
            // Point 0 opens the second page and 1 the first, and any other value keeps page 0. For
            // example, SHOW_TYPE_RANK in a room that is not type 19, with point 0, opens "周贡献".
            if (point != null && point == 0) {
                viewPager.currentItem = 1
            } else if (point != null && point == 1) {
                viewPager.currentItem = 0
            }
            // No page-selected callback runs for the opening page, so the rank header follows
            // its title here by the same rule as onPageSelected below.
            val openedTitle = tabTitles!!.getOrNull(viewPager.currentItem)
            // A null title (index past the array) matches none of the three names, so the header
            // is shown in that case.
            setVisibleOrGone(rank_group, !(TextUtils.equals(openedTitle, "心动嘉宾") || TextUtils.equals(openedTitle, "在线用户") || TextUtils.equals(openedTitle, "收礼记录")))
        }

        // Besides moving the tab highlight, this hides rank_group on "心动嘉宾", "在线用户" and "收礼记录"
        // pages, shows it elsewhere, and switches the hint text to the hot-rank line only on
        // "热度榜".
        tab_liveroom_user!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                tab_liveroom_user.selectTab(position)
                // Positions past the title array leave the header and hint as they were.
                if (position < tabTitles!!.size) {
                    if (TextUtils.equals(tabTitles!![position], "心动嘉宾") || TextUtils.equals(tabTitles!![position], "在线用户") || TextUtils.equals(tabTitles!![position], "收礼记录")) {
                        setVisibleOrGone(rank_group, false)
                    } else {
                        setVisibleOrGone(rank_group, true)
                    }

                    if (TextUtils.equals(tabTitles!![position], "热度榜")) {
                        textview_userparent?.text = "热度值TOP100主播将会在热门分类获得持续曝光"
                    } else {
                        textview_userparent?.text = "送礼、看直播、聊天互动均可上榜"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Outside room type 19 every user counts as host, while in type 19 only a MoreVoiceManager
     * role type of 0 does. Together with the anchor flag, this decides the "收礼记录" tab and its
     * page.
     */
    private fun isVoiceHomeHost(): Boolean {
        return if (roomInfo?.getRoomType() == 19) {
            val instance = MoreVoiceManager.getInstance()
            instance.getRoleType() == 0
        } else {
            true
        }
    }

    /**
     * Clears the tab listener so page changes after the view is gone do not touch its views, and
     * asks HttpHelper to cancel requests registered under this class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tab_liveroom_user?.setOnPageChangeListener(null)
        HttpHelper.getInstance().cancelRequests(LiveRoomUserParentFragment::class.java)
    }

    /**
     * Only affects pages built after this call; pages already created keep the listener they were
     * given.
     */
    fun setLiveBaseInterface(fragment: LiveEventListener) {
        this.fragment = fragment
    }
}
