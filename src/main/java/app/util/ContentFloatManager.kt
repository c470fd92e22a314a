package app.util

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import velnelio.m55lp.xizjl.fragment.RealLoveFansFragment
import velnelio.m55lp.xizjl.fragment.liveroom.LiveGuardBuyFragment
import velnelio.m55lp.xizjl.fragment.liveroom.LiveGuardListFragment
import velnelio.m55lp.xizjl.fragment.liveroom.LiveRoomUserParentFragment
import velnelio.m55lp.xizjl.fragment.tencentim.TimFollowHelloContentSettingFragment

/**
 * The live room's floating content panel. The panel is the view of a ViewStub
 * (mb_live_content_float_layout), inflated on first use; each content type puts its fragment into it:
 * 2 the guard list, 3 the online users / hot rank list (room_info, point, show_type), 5 the
 * true-love fans page, 10 the guard purchase, 12 the say-hello setting. The other type the room
 * asks for (4 fans) has no page in this app and leaves the panel closed.
 */
class ContentFloatManager(
    private var context: Context?,
    private var stub: ViewStub?,
    private var listener: LiveEventListener?,
    private var fragmentManager: FragmentManager?
) {
    private var container: View? = null
    private var current: Fragment? = null
    private var currentType = 0
    private var currentBundle: Bundle? = null

    private var visible = true
    private var enabled = true
    private var floatMode = false
    private var playMode = false
    private var isAnchor = false

    fun setIsAnchor(isAnchor: Boolean) {
        this.isAnchor = isAnchor
    }

    fun setPlayMode(playMode: Boolean) {
        this.playMode = playMode
    }

    fun setFloatMode(floatMode: Boolean) {
        this.floatMode = floatMode
    }

    fun setEnable(enable: Boolean) {
        this.enabled = enable
    }

    /** Whether the next content may show the panel; false also hides a panel already open. */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (!visible) container?.visibility = View.GONE
    }

    fun setShowing(showing: Boolean) = setVisible(showing)

    fun setFloatShowing(showing: Boolean) = setVisible(showing)

    fun setContentVisible(visible: Boolean) = setVisible(visible)

    fun isShowing(): Boolean = current != null && container?.visibility == View.VISIBLE

    fun show(type: Int, bundle: Bundle?) = showContent(type, bundle)

    fun showFloat(type: Int, bundle: Bundle?) = showContent(type, bundle)

    fun showContentType(type: Int, bundle: Bundle?) = showContent(type, bundle)

    /** A page shown in the panel asks for another content (e.g. the guard list's "buy" row). */
    fun handleAction(type: Int, bundle: Bundle?) = showContent(type, bundle)

    @JvmOverloads
    fun showContent(type: Int, bundle: Bundle?, animate: Boolean = true) {
        val fm = fragmentManager ?: return
        if (!enabled || fm.isStateSaved) return
        val fragment = createFragment(type, bundle) ?: run {
            LogUtil.logDebug("ContentFloatManager: no page for content type $type")
            return
        }
        val panel = inflatePanel() ?: return
        currentType = type
        currentBundle = bundle
        current = fragment
        val transaction = fm.beginTransaction()
        if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        transaction.replace(panel.id, fragment).commitAllowingStateLoss()
        panel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the current content again with its last arguments (e.g. after a guard purchase). */
    fun refresh() {
        if (current != null) showContent(currentType, currentBundle, false)
    }

    fun dismiss() {
        val fragment = current
        current = null
        container?.visibility = View.GONE
        val fm = fragmentManager ?: return
        if (fragment != null && fragment.isAdded && !fm.isStateSaved) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    fun hide() = dismiss()

    fun release() {
        dismiss()
        context = null
        stub = null
        listener = null
        fragmentManager = null
        container = null
    }

    private fun inflatePanel(): View? {
        container?.let { return it }
        val viewStub = stub ?: return null
        if (viewStub.parent == null) return null
        val view = viewStub.inflate()
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        view.setOnClickListener { dismiss() }
        container = view
        return view
    }

    private fun createFragment(type: Int, bundle: Bundle?): Fragment? = when (type) {
        2 -> LiveGuardListFragment().also { it.arguments = bundle }
        3 -> LiveRoomUserParentFragment.newInstance().also { it.arguments = bundle ?: Bundle() }
        5 -> {
            val rid = bundle?.getString("rid") ?: listener?.getRoomId() ?: ""
            RealLoveFansFragment.newInstance(rid, isAnchor).also { page ->
                listener?.let { page.setLiveBaseInterface(it, this) }
            }
        }
        10 -> LiveGuardBuyFragment().also { it.arguments = bundle; it.manager = this }
        12 -> TimFollowHelloContentSettingFragment().also { it.arguments = bundle }
        else -> null
    }
}
