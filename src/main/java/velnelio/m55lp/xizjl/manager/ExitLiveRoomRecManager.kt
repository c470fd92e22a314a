/*
 * Shows a recommendation page once when the user leaves a live room. showCloseRecRoom fetches
 * recommended rooms tagged with this class. Only a 200 response with a non-empty list opens
 * ExitRecRoomFragment in a translucent page, with the whole response passed as a serializable
 * extra. cancelCloseRecRoom cancels the pending request by the same class tag.
 */
package velnelio.m55lp.xizjl.manager

import android.content.Context
import android.os.Bundle
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.ExitRecRoomFragment

//用于管理退出房间时推荐逻辑
class ExitLiveRoomRecManager {
    companion object {
        const val TAG = "ExitLiveRoomRecManager"

        val instance: ExitLiveRoomRecManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
            ExitLiveRoomRecManager()
        }
    }
    /**
     * Set to true only after the page has been opened. After that, showCloseRecRoom sends no more
     * requests; nothing in this class sets it back to false.
     */
    var recRoomShown: Boolean = false

    fun showCloseRecRoom(mContext: Context) {
        if (recRoomShown) return
        HttpHelper.getInstance().fetchCloseRecRoom(ExitLiveRoomRecManager::class.java, 1) { i, exitRecRoomBean ->
            if (i == 200) {
                if (exitRecRoomBean != null && !exitRecRoomBean.data.data.isEmpty()) {
                    recRoomShown = true
                    val bundle = Bundle()
                    bundle.putSerializable("exitRecRoom", exitRecRoomBean)
                    // The mContext passed in is held by the callback until the response arrives,
                    // and the page is started from it.
                    TranslucentSubPageActivity.start(mContext, bundle, ExitRecRoomFragment::class.java)
                }
            }
        }
    }

    fun cancelCloseRecRoom() {
        HttpHelper.getInstance().cancel(ExitLiveRoomRecManager::class.java)
    }

    /** The same two calls under the names the main tab uses. */
    fun openRecommendPage(mContext: Context) = showCloseRecRoom(mContext)

    fun release() = cancelCloseRecRoom()

}
