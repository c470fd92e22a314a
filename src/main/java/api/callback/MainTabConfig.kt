/*
 * Builds the five bottom-navigation tabs of the main screen. tabItems pairs each title with a
 * default icon, a selected icon and an SVGA file name, matched by index, and tabFragments returns
 * the pages in the same order. Both getters build new lists on every read, so each access yields
 * fresh TabItem and Fragment instances. The two lists are linked only by position, so index i in
 * tabItems must describe the page at index i in tabFragments.
 */
package api.callback

import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.AppGlobals
import app.ui.tab.TabItem
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.fragment.AttentionCardFragment
import velnelio.m55lp.xizjl.fragment.DiscoveryParentFragment
import velnelio.m55lp.xizjl.fragment.LiveHallFragment
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment
import velnelio.m55lp.xizjl.fragment.tencentim.MessageCenterFragment

object MainTabConfig {

    /**
     * 获取底部导航栏的标签数据
     */
    val tabItems: List<TabItem>
        get() {
            val mTabTitle: Array<String>
            // The channel check picks one of two title sets. Any other channel, including a null
            // channelId, falls to the else branch.
            val isHuaWei: Boolean =
                TextUtils.equals(AppGlobals.channelId, "mmfq_sc_huawei") // 华为渠道使用另一组标签标题

            if (isHuaWei) {
                mTabTitle =
                    arrayOf<String>("直播", "热点", "通知", "订阅", "我")
            } else {
                mTabTitle =
                    arrayOf<String>("直播", "交友", "消息", "关注", "我的")
            }

            val mMainRadioButtonIcon = intArrayOf(
                R.drawable.main_tab_live_unpressed,
                R.drawable.main_tab_discover_unpressed,
                R.drawable.main_tab_game_unpressed,
                R.drawable.main_tab_mv_unpressed,
                R.drawable.main_tab_me_unpressed
            )

            // 各标签的 SVGA 动画文件名
            val swgaNames = listOf(
                "tabbar0.svga",
                "tabbar1.svga",
                "tabbar2.svga",
                "tabbar3.svga",
                "tabbar4.svga"
            )

            val mSelectedMainRadioButtonIcon = intArrayOf(
                R.drawable.main_tab_live_unpressed_video,
                R.drawable.main_tab_discover_unpressed_video,
                R.drawable.main_tab_game_unpressed_video,
                R.drawable.main_tab_mv_unpressed_video,
                R.drawable.main_tab_me_unpressed_video
            )

            val data: MutableList<TabItem> = ArrayList<TabItem>()
            // The loop is driven by the title count, so the icon, SVGA and selected-icon arrays
            // must each hold at least that many entries (five here); a shorter one throws
            // IndexOutOfBoundsException. Example: i = 2 gives the third title with
            // main_tab_game_unpressed, tabbar2.svga and main_tab_game_unpressed_video.
            for (i in mTabTitle.indices) {
                data.add(
                    TabItem(
                        defaultIcon = mMainRadioButtonIcon[i],
                        title = mTabTitle[i],
                        svgaName = swgaNames[i],
                        selectedIcon = mSelectedMainRadioButtonIcon[i]
                    )
                )
            }
            return data
        }

    /**
     * 创建对应的 Fragment 列表
     */
    val tabFragments: List<Fragment>
        get() {

            // Insertion order must follow the title order in tabItems, because tabs and pages are
            // matched only by index.
            val fragments: MutableList<Fragment> = ArrayList<Fragment>()

            // 1. 直播/首页 (LiveHallFragment)
            fragments.add(LiveHallFragment())
            // 2. 交友/发现 (DiscoveryParentFragment)

            fragments.add(DiscoveryParentFragment())
            // 3. 消息 (MessageCenterFragment)
            fragments.add(MessageCenterFragment())

            // 4. 关注/动态 (AttentionCardFragment)
            val mAttentionCardFragment = AttentionCardFragment.newInstance()
            fragments.add(mAttentionCardFragment)
            // 5. 我/个人中心 (PersonalCenterFragment)
            fragments.add(PersonalCenterFragment())

            return fragments
        }
}
