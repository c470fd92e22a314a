package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.RoomNavigator
import com.bumptech.glide.Glide
import velnelio.m55lp.xizjl.bean.GameData
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.bean.RoomBottomGiftInfoBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.databinding.ViewMbLiveroomFooterBinding

/**
 * The live room's bottom bar: public chat, private chat (with unread count), gift, more, and the
 * voice-room buttons (mic, phiz, heart stage). It also holds the room's bottom gift for one-tap and
 * combo sending; the combo count stops at 999.
 */
class MBLiveRoomFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMbLiveroomFooterBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    var roomInfo: RoomInfo? = null

    var roomBottomGiftInfoBean: RoomBottomGiftInfoBean? = null
        set(value) {
            field = value
            num = 0
            binding.ivSendGiftLayout.visibility = if (value?.giftInfo != null) View.VISIBLE else View.GONE
        }

    /** Gifts sent in the current combo; the callers stop sending at 999. */
    var num = 0
        private set

    fun bindRoomInfo(roomInfo: RoomInfo?, landscape: Boolean) {
        this.roomInfo = roomInfo
        val voiceRoom = roomInfo != null && RoomNavigator.isVoiceRoomType(roomInfo.roomType)
        val voiceVisibility = if (voiceRoom && !landscape) View.VISIBLE else View.GONE
        binding.ivVoiceroomMic.visibility = voiceVisibility
        binding.ivVoiceroomPhiz.visibility = voiceVisibility
        binding.ivVoiceroomHeartStage.visibility = voiceVisibility
        binding.ivVoiceroomPublicChat.visibility = voiceVisibility
        binding.llLiveroomPublicChat.visibility = if (voiceRoom) View.GONE else View.VISIBLE
        binding.liveroomVoiceIv.visibility = if (landscape) View.GONE else View.VISIBLE
    }

    /** Every button of the bar reports its taps to [listener]. */
    fun setOnFooterClick(listener: View.OnClickListener?) {
        listOf<View>(
            binding.llLiveroomPublicChat, binding.tvLiveroomPublicChat, binding.ivVoiceroomPublicChat,
            binding.ivLiveroomPrivateChat, binding.ivLiveroomGift, binding.ivLiveroomMore,
            binding.ivVoiceroomMic, binding.ivVoiceroomPhiz, binding.ivVoiceroomHeartStage,
            binding.ivQuickGame, binding.ivSendGiftLayout, binding.comboIv, binding.continueIv,
            binding.fastInputIv, binding.fastInputTv
        ).forEach { it.setOnClickListener(listener) }
    }

    fun getPublicChatIv(): View = binding.llLiveroomPublicChat

    fun getPrivateChatUnread(): TextView = binding.tvLiveroomPrivateChatUnread

    fun getGiftViewLayout(): View = binding.ivLiveroomGift

    fun getGiftUnread(): View = binding.tvLiveroomGiftUnread

    fun getMoreView(): View = binding.ivLiveroomMore

    fun getMoreRedPoint(): View = binding.tvLiveroomMoreRed

    fun getPhizView(): ImageView = binding.ivVoiceroomPhiz

    fun getMicContainer(): View = binding.ivVoiceroomMic

    fun getMicTag(): View = binding.ivVoiceroomMicTag

    fun getVoiceHeartIcon(): ImageView = binding.ivVoiceroomHeartStage

    fun getVoiceIv(): View = binding.liveroomVoiceIv

    fun getGameQuickStart(): ImageView = binding.ivQuickGame

    fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /** Shows the phiz button again once the user may use it (after a mic change). */
    fun setPhizIcon(view: ImageView?) {
        view ?: return
        view.isEnabled = true
        view.visibility = View.VISIBLE
    }

    fun setVoicePromptVisible(visible: Boolean) {
        binding.liveroomVoicePromptLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** While the user holds the voice button the input background is shown as recording. */
    fun setVoiceAnimationView(recording: Boolean) {
        binding.voiceInputBgLayout.visibility = if (recording) View.VISIBLE else View.GONE
        binding.voiceInputIv.isSelected = recording
    }

    fun setBottomShadowVisible(visible: Boolean) {
        binding.bottomShadow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Brings the fast-input prompt back at the bottom bar (the room calls this every 65 s). */
    fun repeatToBottom() {
        binding.fastInputTv.visibility = View.VISIBLE
        binding.fastInputIv.visibility = View.VISIBLE
    }

    fun setComboGiftIv(url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(context).load(url).into(binding.ivSendGiftIv)
        Glide.with(context).load(url).into(binding.comboIv)
    }

    /** Counts one more combo gift and shows the count; [roomBottomGiftInfoBean] starts a new combo. */
    fun playComboAnimation() {
        if (num < 999) num++
        binding.sendNumTv.text = "x$num"
        binding.sendNumTv.visibility = View.VISIBLE
        binding.sendNumTv.scaleX = 1.4f
        binding.sendNumTv.scaleY = 1.4f
        binding.sendNumTv.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
    }

    /** Sends the room's bottom gift in one tap; nothing happens while no bottom gift is known. */
    fun quickSendGift(roomId: String?, send: (GiftInfo) -> Unit) {
        if (roomId.isNullOrEmpty()) return
        val gift = roomBottomGiftInfoBean?.giftInfo ?: return
        send(gift)
    }

    fun setGameQuickStart(data: GameData?) {
        data ?: return
        binding.ivQuickGame.visibility = View.VISIBLE
        if (data.bottomImg.isNotEmpty()) {
            Glide.with(context).load(data.bottomImg).into(binding.ivQuickGame)
        }
        binding.ivQuickGame.tag = data
    }

    fun hideGameQuickStart(view: View?) {
        view ?: return
        view.visibility = View.GONE
        view.tag = null
    }
}
