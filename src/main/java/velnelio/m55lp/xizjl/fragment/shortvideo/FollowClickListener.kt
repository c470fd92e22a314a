/*
 * Handles the follow button for one short video. With no current user it shows a login prompt;
 * otherwise it asks the fragment to follow the video's uid through doAttention.
 */
package velnelio.m55lp.xizjl.fragment.shortvideo

import android.content.Context
import android.view.View
import app.AppGlobals
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.VideoRoomBean

class FollowClickListener(
    private val context: Context,
    private val fragment: ShortVideoLivingFragment,
    private val info: VideoRoomBean.VideoInfo
): View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppGlobals.currentUser == null){
            RoomNavigator.showLoginTip(
                fragment.activity,
                fragment.resources.getString(R.string.live_login_more)
            )
        }else{
            fragment.doAttention(info)
        }
    }
}
