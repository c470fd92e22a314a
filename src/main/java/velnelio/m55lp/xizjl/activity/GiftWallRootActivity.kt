/*
 * Hosts the gift wall pages as a stack of fragments inside R.id.gift_wall_container and switches
 * between them with changeFragment, keyed by an integer page code. start packs the anchor, room
 * type, rid, first page code and close flag into the Intent; initViews reads them back into fields
 * and then opens the first page. Each page has its own cached field, and currentFragment holds the
 * one on screen. Opening a page for the first time hides the current one and adds the new one on
 * top. Going back to a page that already exists removes the current one and clears the cached
 * references above it.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.event.AppEventBus
import lib.statusbar.util.StatusBarHelper
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.fragment.AdvertiseFragment
import velnelio.m55lp.xizjl.fragment.BaseGiftWallFragment
import velnelio.m55lp.xizjl.fragment.GiftWallFloatFragment
import velnelio.m55lp.xizjl.fragment.GiftWallInfoFragment
import velnelio.m55lp.xizjl.fragment.GiftWallLightFloatFragment
import velnelio.m55lp.xizjl.fragment.GiftWallRankFloatFragment

class GiftWallRootActivity : BaseActivity() {


    /**
     * The page on screen; it is compared by reference with the cached fields to decide which
     * branch runs, and it is the fragment that each transaction hides or removes.
     */
    private var currentFragment: BaseGiftWallFragment? = null
    private var giftWallFloatFragment: GiftWallFloatFragment? = null //礼物墙首页

    private var giftWallRankFloatFragment: GiftWallRankFloatFragment? = null //礼物排名

    private var giftWallLightFloatFragment: GiftWallLightFloatFragment? = null //挂灯

    private var advertiseFragment: AdvertiseFragment? = null // 规则页面

    /**
     * Two separate instances of the same class, so the light box and the mic box can sit in the
     * stack at the same time, each under its own tag.
     */
    private var giftWallInfoFragment1: GiftWallInfoFragment? = null // 挂灯包厢

    private var giftWallInfoFragment2: GiftWallInfoFragment? = null // 挂麦包厢


    /**
     * Filled from the Intent in initViews before the first changeFragment call, because the create
     * calls read these fields.
     */
    private var anchorId: Long = 0
    private var lightType: Int = 0
    private var roomType = 0
    private var rid: Int = 0

    /**
     * The page codes are not declared in numeric order; HOME (1) is the default both in start and
     * in initViews.
     */
    companion object {
        const val FRAGMENT_TYPE_HOME = 1//首页
        const val FRAGMENT_TYPE_LIGHT = 3//挂灯
        const val FRAGMENT_TYPE_RANK = 2 //排行
        const val FRAGMENT_TYPE_RULE = 6//规则
        const val FRAGMENT_TYPE_LIGHT_INFO = 4//挂灯包厢
        const val FRAGMENT_TYPE_LIGHT_INFO1 = 5//挂麦包厢
        /**
         * A null context means no activity is started. fragmentType picks the first page, for
         * example 2 opens the rank page directly.
         */
        fun start(context: Context?, anchorId: Long?, roomType: Int?, rid: Int?, fragmentType: Int = 1, sendCloseEvent: Boolean? = false) {
            val starter = Intent(context, GiftWallRootActivity::class.java).apply {
                putExtra("anchorId", anchorId)
                putExtra("room_type", roomType)
                putExtra("rid", rid)
                putExtra("fragment_type", fragmentType)
                putExtra("sendCloseEvent", sendCloseEvent)
            }
            context?.startActivity(starter)
        }

    }

    /**
     * lightType, gid and pageLevel are used only by the light and info pages; nulls fall back to
     * 0, 0 and 1. If a create call returns null, the method returns and leaves currentFragment and
     * the transactions untouched.
     */
    fun changeFragment(type: Int, lightType: Int? = 0, gid: Int? = 0, pageLevel: Int? = 1) {
        when (type) {
            FRAGMENT_TYPE_HOME -> {
                // Home is already on screen, so nothing is done.
                if (currentFragment != null && currentFragment == giftWallFloatFragment) {

                } else if (giftWallFloatFragment == null) {
                    giftWallFloatFragment = GiftWallFloatFragment.create(anchorId, roomType, rid)
                    if (giftWallFloatFragment == null) return
                    supportFragmentManager.beginTransaction().add(R.id.gift_wall_container, giftWallFloatFragment!!, "GiftWallFloatFragment")
                        .commitAllowingStateLoss()
                    currentFragment = giftWallFloatFragment
                } else if (currentFragment != null && giftWallFloatFragment != null) {
                    supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_bottom, 0).remove(currentFragment!!)
                        .show(giftWallFloatFragment!!).commitAllowingStateLoss()
                    currentFragment = giftWallFloatFragment
                    giftWallRankFloatFragment = null
                    giftWallLightFloatFragment = null
                    advertiseFragment = null
                    giftWallInfoFragment1 = null
                    giftWallInfoFragment2 = null

                }
            }
            FRAGMENT_TYPE_RANK -> {
                // The rank page is added only when no instance is cached; if one exists, the call
                // does nothing. For example, home → rank → home clears the reference, so opening
                // rank again creates a new instance.
                if ((currentFragment == null || currentFragment != giftWallRankFloatFragment) && giftWallRankFloatFragment == null) {
                    giftWallRankFloatFragment = GiftWallRankFloatFragment.create(anchorId)
                    if (giftWallRankFloatFragment == null) return
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(R.anim.slide_in_bottom, 0)
                        add(R.id.gift_wall_container, giftWallRankFloatFragment!!, "GiftWallRankFloatFragment")
                        if (currentFragment != null) {
                            hide(currentFragment!!)//隐藏之前的显示的fragment
                        }
                        show(giftWallRankFloatFragment!!)
                        commitAllowingStateLoss()
                    }
                    currentFragment = giftWallRankFloatFragment
                }
            }
            FRAGMENT_TYPE_LIGHT -> {
                // Follows the same three-way pattern as home: already current, first visit, or
                // return to an existing instance.
                if (currentFragment != null && currentFragment == giftWallLightFloatFragment) {

                } else if (giftWallLightFloatFragment == null) {
                    giftWallLightFloatFragment = GiftWallLightFloatFragment.create(anchorId, lightType ?: 0)
                    if (giftWallLightFloatFragment == null) return
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(R.anim.slide_in_bottom, 0)
                        add(R.id.gift_wall_container, giftWallLightFloatFragment!!, "GiftWallLightFloatFragment")
                        if (currentFragment != null) {
                            hide(currentFragment!!)//隐藏之前的显示的fragment
                        }
                        show(giftWallLightFloatFragment!!)
                        commitAllowingStateLoss()//操作完后commit一下生效
                    }
                    currentFragment = giftWallLightFloatFragment
                } else if (currentFragment != null && giftWallLightFloatFragment != null) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom, 0)
                        .remove(currentFragment!!)
                        .show(giftWallLightFloatFragment!!).commitAllowingStateLoss()
                    currentFragment = giftWallLightFloatFragment
                    giftWallInfoFragment1 = null
                }
            }
            FRAGMENT_TYPE_RULE -> {
                // The rule page opens only when no instance is cached, so calls made while one
                // exists, even a hidden one, are ignored.
                if ((currentFragment != null && currentFragment == advertiseFragment) || advertiseFragment != null) {

                } else {
                    advertiseFragment = AdvertiseFragment.create(
                        "https://www.giftrules.example/application/views/template/mobileapp/giftRules/rules1.html?",
                        "规则说明",
                        false
                    )

                    if (advertiseFragment == null) return
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(R.anim.slide_in_bottom, 0)
                        add(R.id.gift_wall_container, advertiseFragment!!, "AdvertiseFragment")

                        if (currentFragment != null) {
                            hide(currentFragment!!)//隐藏之前的显示的fragment
                        }
                        show(advertiseFragment!!)
                        commitAllowingStateLoss()
                    }
                    currentFragment = advertiseFragment
                }


            }
            // The light box page gets lightType, gid, roomType and pageLevel. Here the current
            // page is hidden before the add, which is the reverse of the other branches; both
            // operations are in one transaction.
            FRAGMENT_TYPE_LIGHT_INFO -> {
                if (currentFragment != null && currentFragment == giftWallInfoFragment1) {

                } else if (giftWallInfoFragment1 == null) {
                    giftWallInfoFragment1 = GiftWallInfoFragment.newInstance(anchorId, lightType ?: 0, gid  ?: 0,  roomType, pageLevel ?: 1)

                    if (giftWallInfoFragment1 == null) return
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(R.anim.slide_in_bottom, 0)
                        if (currentFragment != null) {
                            hide(currentFragment!!)//隐藏之前的显示的fragment
                        }
                        add(R.id.gift_wall_container, giftWallInfoFragment1!!, "GiftWallInfoFragment")
                        show(giftWallInfoFragment1!!)
                        commitAllowingStateLoss()

                    }
                    currentFragment = giftWallInfoFragment1
                } else if (currentFragment != null && giftWallInfoFragment1 != null) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom, 0)
                        .remove(currentFragment!!)
                        .show(giftWallInfoFragment1!!).commitAllowingStateLoss()
                    currentFragment = giftWallInfoFragment1
                    giftWallInfoFragment2 = null
                }
            }

            FRAGMENT_TYPE_LIGHT_INFO1 -> {
                if (currentFragment != null && currentFragment == giftWallInfoFragment2) {

                } else if (giftWallInfoFragment2 == null) {
                    giftWallInfoFragment2 = GiftWallInfoFragment.newInstance(anchorId, lightType ?: 0, gid  ?: 0,  roomType, pageLevel ?: 1)
                    if (giftWallInfoFragment2 == null) return
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(R.anim.slide_in_bottom, 0)
                        if (currentFragment != null) {
                            hide(currentFragment!!)//隐藏之前的显示的fragment
                        }
                        add(R.id.gift_wall_container, giftWallInfoFragment2!!, "GiftWallInfo2Fragment")
                        show(giftWallInfoFragment2!!)
                        commitAllowingStateLoss()

                    }
                    currentFragment = giftWallInfoFragment2
                } else if (currentFragment != null && giftWallInfoFragment2 != null) {
                    supportFragmentManager.beginTransaction()

                        .remove(currentFragment!!)
                        .show(giftWallInfoFragment2!!).commitAllowingStateLoss()
                    currentFragment = giftWallInfoFragment2

                }
            }

        }
    }

    /**
     * The current fragment returns true when it has handled back itself. When nothing is on screen
     * or the result is false, the default handling runs.
     */
    override fun onBackPressed() {
        if (currentFragment?.onGiftWallOnBackPress() != true) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        intent?.let {
            if (it.getBooleanExtra("sendCloseEvent", false)) {
                // When the caller asked for it, posts the close action on AppEventBus while the
                // activity is being destroyed, so listeners outside this screen can react.
                AppEventBus.getInstance().post("action_close_page_and_restart_dialog")
            }
        }
    }

    /**
     * The status bar is applied first. The extras are read before changeFragment so that the page
     * factories receive them; a missing fragment_type falls back to HOME.
     */
    override fun initViews() {
        StatusBarHelper.applyStatusBar(this)

        anchorId = intent.getLongExtra("anchorId", 0)
        roomType = intent.getIntExtra("room_type", 0)
        rid = intent.getIntExtra("rid", 0)
        changeFragment(intent.getIntExtra("fragment_type", FRAGMENT_TYPE_HOME))
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun onRestart() {
        super.onRestart()
        // Passes onRestart on to the rule page only while it is on screen, not when it is hidden
        // behind another page.
        if (advertiseFragment != null && advertiseFragment == currentFragment) {
            advertiseFragment?.onRestart()
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_gift_wall_root)
        // Stretches the window to fill the screen in both directions after the layout is set.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
