/*
 * Contract for a PK live controller covering playback, publishing, camera, anchor members, loading
 * UI and lifecycle calls. Two members have bodies: stopPublish forwards to resetRoom and refresh
 * does nothing, so an implementer overrides them only when it needs different behavior.
 * startPublish and setEngineConfig carry defaulted parameters, so call sites can leave those
 * arguments out.
 */
package app.live

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.bean.PkAnchorModel

interface PkLiveController {
    fun init(context: Context?)
    fun reset()
    fun atv(
        fragment: Fragment?,
        view: View,
        roomId: Int, streamUrl: String?
    )
    fun bindActivity(
        activity: Activity,
    )
    fun updatePkAnchors(members: List<PkAnchorModel>, isRoomOwner: Boolean, isVertical: Boolean, roomId: Int)
    fun isLiving(): Boolean
    fun isPublishing(): Boolean
    fun release()
    fun onPause()
    fun onResume()
    fun pausePush()
    fun resumePush()
    fun onStart()
    fun onDestroy()
    fun switchCamera()
    /** Shows the beauty-effect board (fragment tagged tag) in boardView's container resId. */
    fun attachView(fragment: androidx.fragment.app.Fragment?, boardView: View, resId: Int, tag: String?)
    fun inflateView(activity: Activity, container: View, stub: ViewStub)
    fun setLocalPreview(isSelfPreview: Boolean)
    fun updateMembers(type: Int, membersList: List<PkAnchorModel>, isMultiLine: Boolean)
    fun setMuted(uid: Int, enable: Boolean)
    fun resetRoom()
    fun setRoomId(roomId: String)
    /**
     * record defaults to false, but type comes after it without a default, so a caller that skips
     * record must pass type by name, as in startPublish(id, ctx, type = 1).
     */
    fun startPublish(userId: String, context: Context?, record: Boolean = false, type: Int)
    /** Stops publishing into the PK relay: the room's relay is reset. */
    fun stopPublish() = resetRoom()
    /** Re-applies the push after a change; a pusher with nothing to re-apply does nothing. */
    fun refresh() {}
    fun bindLayout(layout: FrameLayout, context: Context)

    fun stopPlayback()
    fun showLoading()
    fun hideLoading()
    /**
     * All three callbacks default to null, so a caller may supply any subset, for example only
     * onError.
     */
    fun setEngineConfig(
        userID: String, enablePublish: Boolean, userSig: Int,
        onComplete: ((Boolean) -> Unit)? = null,
        onFirstVideoFrame: ((Int) -> Unit)? = null,
        onError: ((Int, Int) -> Unit)? = null
    )
}
