package live.room.client.game.shark

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.ImageLoader
import app.util.LiveRoomState
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView

/**
 * The "shake together" game in the floating window (SharkGameManager.startSharkGame opens it with
 * the room in the "roomInfo" argument): the game page, the anchor and the player. Closing it
 * makes the room video visible again.
 */
class SharkGameFragment : Fragment() {
    private var webView: BannerWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_shark_game_battle, container, false)
        val roomInfo = arguments?.getSerializable("roomInfo") as? RoomInfo
        root.findViewById<ImageView>(R.id.back_iv)?.setOnClickListener { activity?.finish() }
        val game = roomInfo?.shakeGm ?: return root

        root.findViewById<TextView>(R.id.anchor_name_tv)?.text = roomInfo.nickname.ellipsizeWithDots(4)
        game.user_info?.let {
            root.findViewById<TextView>(R.id.user_name_tv)?.text = it.name.ellipsizeWithDots(4)
            ImageLoader.loadWithPlaceholderBitmap(context, it.head, root.findViewById(R.id.user_head_iv))
        }
        root.findViewById<ImageView>(R.id.mic_status_iv)?.setImageResource(
            if (game.user_mic == 2) R.drawable.ic_little_game_voice_mute else R.drawable.ic_little_game_voice_normal
        )

        // Same page as the in-room game view: shake_url, or the game page built from gmId and rid.
        val url = game.game_info?.shake_url
        webView = BannerWebView(inflater.context).also {
            root.findViewById<FrameLayout>(R.id.game_container)?.addView(
                it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            it.loadUrl(
                if (TextUtils.isEmpty(url)) "https://www.liveroom.example/mobilegame/game/shark?gmId=" + game.gmId + "&rid=" + game.rid
                else url!!
            )
        }
        return root
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveRoomState.instance.setVideoAlpha(1f)
    }
}
