/*
 * A bottom PopupWindow for a live room's chat input, with an edit box, three send tabs (public
 * chat, fly-screen, broadcast), an emoji panel, a hot-word panel and a voice panel. Construction
 * inflates the layout, binds the views, and wires the listeners through setupInput and initEvents.
 * show() sizes the panel area to the saved keyboard height, registers observers on EmojiRepository
 * against the host activity, and raises the keyboard after a delay; the dismiss listener undoes
 * that state. chatType (0, 1, 2) drives tab styling, emoji loading, the hint and the length limit.
 * sendMessage routes public chat to the room fragment's TalkUtil and the other two tabs to HTTP
 * posts.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tencent.qcloud.tim.uikit.emoji.EmojiManager
import com.tencent.qcloud.tim.uikit.emoji.EmojiSearchDialog
import com.tencent.qcloud.tim.uikit.emoji.EmojiView
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity
import velnelio.m55lp.xizjl.adapter.HotWordAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.Emojis
import velnelio.m55lp.xizjl.bean.HotWord
import velnelio.m55lp.xizjl.bean.UserBase
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.util.MBInputEditText
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import app.util.TalkUtil
import velnelio.m55lp.xizjl.view.HotWordRoomView
import velnelio.m55lp.xizjl.view.InputVoiceWaveView
import velnelio.m55lp.xizjl.view.SpeechInputWaveView
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout
import org.json.JSONException
import org.json.JSONObject
import app.core.util.KeyboardUtil
import velnelio.m55lp.xizjl.application.GlobalState
import app.util.ViewUtil
import app.input.ChatGuidePopup
import app.input.LengthInputFilter
import app.event.EventBus
import app.core.AppCnfSpHelper
import l.z.a.m.emoji.EmojiRepository
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.RoomConst
import app.util.ToastUtil2
import app.util.LogUtil
import app.util.LiveEventListener
import app.util.LiveEmojiManager
import app.util.CelebrationParty
import app.util.ClickGuard
import app.util.AppUtils
import app.util.ApiUrls
import api.callback.PermissionRequester
import app.gift.callback.SimpleTextWatcher
import app.tracking.StatisticsUtil
import lib.live.base.speech.recognize.VoiceInputCallback
import lib.live.base.speech.recognize.VoiceInputHelper

/**
 * 直播间消息输入对话框
 */
class MBInputDialogHelper(
    val context: Activity,
    var fragment: LiveEventListener?,
    private val isLive: Boolean = false,
    var onDismissCallBack: ((Boolean) -> Unit)? = null,
    var onKeyboardShowing: ((Boolean) -> Unit)? = null,
    var inputDialogHeightChange: ((Boolean, Int) -> Unit)? = null
) : PopupWindow(context) {

    /**
     * 是否初始化了UI
     */
    private var viewsInitialized = false

    /**
     * 是否初始化成功
     */
    private var initialized = false

    /**
     * Built only by the emoji panel's search click in show(), and set back to null by the dismiss
     * listener.
     */
    var emojiSearchDialog: EmojiSearchDialog? = null
    /**
     * Created on the first show() after a dismiss, then observed on
     * EmojiRepository.emojiSelected() with the activity as lifecycle owner. The dismiss listener
     * removes and nulls it, so each show cycle registers a single fresh instance.
     */
    var emojiObserver: Observer<Emojis>? = null
    /**
     * Same life cycle as emojiObserver, but it observes EmojiRepository.keyboardRequest() and
     * decides whether the soft keyboard comes back.
     */
    var focusObserver: Observer<Int>? = null
    /**
     * The only input filter on the edit box. setupInput creates it and notifyLimit retargets it.
     * It stays null if its construction threw, and then sendTalkMessage sends nothing and voice
     * results see a remaining count of 0.
     */
    private var inputLimitFilter: LengthInputFilter? = null
    /**
     * Called only at the end of handleUploadedHotWord, after an uploaded word flagged
     * isUploadAfterDelete has been removed from the hot-word list.
     */
    var onHotWordSent: ((HotWord) -> Unit)? = null

    /**
     * 页面输入法状态 - false不显示
     */
    private var inputActive = false

    /**
     * 新手引导中 - false 不处理
     */
    private var showGuide = false

    /**
     * 新手互动标记，发送消息时传入
     */
    private var newUserInteraction = false

    /**
     * 底部新手引导弹窗
     */
    var emojiPopup: ChatGuidePopup? = null

    /**
     * Set true when a tap on the face icon at level 1 returns to the keyboard. Set false when the
     * emoji panel opens and on dismiss. Read by other classes through isVoiceInputActive.
     */
    private var voiceInputActive = false

    /**
     * 上次高度变化的值
     */
    private var lastHeight = 0

    /**
     * 上次高度对应的显示状态
     */
    private var lastInputActive = false

    /**
     * Seconds added to the 300-second window in getSensitiveContent.
     */
    var sensitiveWordOffset: Long = 0L
    /**
     * Start of the window in epoch seconds; 0 turns reversal off, and getSensitiveContent resets
     * it to 0 once the window has passed.
     */
    var sensitiveWordTime: Long = 0L

    /**
     * 飞屏道具数量
     */
    private var propsCount = 0

    /**
     * 当前输入类型 0 公聊 1 飞屏 2 广播
     */
    private var chatType = 0

    /**
     * Root of the inflated layout; bindAll resolves every view below from it.
     */
    private var inputContentView: View? = null
    private var publicChatLayout: RoundLinearLayout? = null
    private var flyScreenLayout: RoundLinearLayout? = null

    /**
     * 广播切换选项
     */
    private var broadcastLayout: RoundLinearLayout? = null
    private var chatInputTv: TextView? = null
    private var flyScreenInputTv: TextView? = null
    private var flyScreenPropsCount: TextView? = null
    private var broadcastInputTv: TextView? = null
    private var broadcastInputIv: ImageView? = null
    private var flyScreenInputIv: ImageView? = null
    private var chatInputIv: ImageView? = null
    private var voiceIcon: ImageView? = null
    /**
     * Public because the emoji panel and the search dialog insert into this same box, and
     * sendTalkMessage reads and clears its text.
     */
    var inputEdit: MBInputEditText? = null
    private var hotWordView: HotWordRoomView? = null
    /**
     * Image level 2 means there is text in public chat with voice mode 1 or 2; level 0 otherwise.
     */
    var voiceInputIcon: ImageView? = null
    /**
     * Level 0 means the keyboard is up and a tap opens the emoji panel. Level 1 means the panel is
     * up and a tap brings the keyboard back.
     */
    var faceInputIcon: ImageView? = null
    private var facePointIcon: ImageView? = null
    /**
     * show() sets its height to the last known soft keyboard height, so the panels below the edit
     * box fill the space the keyboard takes.
     */
    var rootInputLayout: RelativeLayout? = null
    /**
     * Its measured height is what notifyHeightChanged reports to inputDialogHeightChange.
     */
    var rootView: RelativeLayout? = null

    /**
     * 发送
     */
    private var sendButton: TextView? = null
    private var faceLayout: View? = null
    private var emojiView: EmojiView? = null
    private var hotWordLayout: View? = null
    private var voiceLayout: View? = null
    private var inputVoiceWave: InputVoiceWaveView? = null
    private var speechWaveView: SpeechInputWaveView? = null
    private var voiceLayoutContainer: LinearLayout? = null
    private var voiceInfoText: TextView? = null

    /**
     * 输入框默认文字提示
     */
    private var hintText: String = ""
    /**
     * Maps sent text to the tab label it was sent with. Insertion order is kept, and sending the
     * same text again overwrites the earlier label.
     */
    var sentMessageTypes: MutableMap<String, String> = LinkedHashMap()
    /**
     * Read from the fragment on first access and fixed from then on. A later setLiveFragment or
     * release does not change it, and if the fragment was null at first access it stays null.
     */
    private val roomId: String? by lazy {
        fragment?.roomId
    }
    /**
     * Checked before drawing resources, dismissing, showing dialogs or vibrating, so those steps
     * are skipped once the activity is gone.
     */
    private var mSoftContext: SoftReference<Activity>? = SoftReference(context)

    /**
     * Has to run after the layout is inflated and before setupInput. An id missing from the layout
     * leaves its field null, and later code reaches every view through safe calls.
     */
    private fun bindAll() {
        publicChatLayout = inputContentView?.findViewById<RoundLinearLayout>(R.id.publicChatLayout)
        flyScreenLayout = inputContentView?.findViewById<RoundLinearLayout>(R.id.flyScreenLayout)
        broadcastLayout = inputContentView?.findViewById<RoundLinearLayout>(R.id.broadcastLayout)
        chatInputTv = inputContentView?.findViewById<TextView>(R.id.chatInputTv)
        flyScreenInputTv = inputContentView?.findViewById<TextView>(R.id.flyScreenInputTv)
        flyScreenPropsCount = inputContentView?.findViewById<TextView>(R.id.flyScreenPropsCount)
        broadcastInputTv = inputContentView?.findViewById<TextView>(R.id.broadcastInputTv)
        broadcastInputIv = inputContentView?.findViewById<ImageView>(R.id.broadcastInputIv)
        flyScreenInputIv = inputContentView?.findViewById<ImageView>(R.id.flyScreenInputIv)
        chatInputIv = inputContentView?.findViewById<ImageView>(R.id.chatInputIv)
        voiceIcon = inputContentView?.findViewById<ImageView>(R.id.ivVoice)
        inputEdit = inputContentView?.findViewById<MBInputEditText>(R.id.etInput)
        hotWordView = inputContentView?.findViewById<HotWordRoomView>(R.id.recyInput)
        voiceInputIcon = inputContentView?.findViewById<ImageView>(R.id.ivVoiceInput)
        faceInputIcon = inputContentView?.findViewById<ImageView>(R.id.ivFaceInput)
        facePointIcon = inputContentView?.findViewById<ImageView>(R.id.ivFacePoint)
        rootInputLayout = inputContentView?.findViewById<RelativeLayout>(R.id.rlRootInput)
        rootView = inputContentView?.findViewById<RelativeLayout>(R.id.rootView)
        sendButton = inputContentView?.findViewById<TextView>(R.id.btSendInput)
        faceLayout = inputContentView?.findViewById<View>(R.id.live_face_layout)
        emojiView = inputContentView?.findViewById<EmojiView>(R.id.live_emoji_layout)
        hotWordLayout = inputContentView?.findViewById<View>(R.id.live_hot_word_layout)
        voiceLayout = inputContentView?.findViewById<View>(R.id.live_voice_layout)
        inputVoiceWave = inputContentView?.findViewById<InputVoiceWaveView>(R.id.inputVoiceWaveView)
        speechWaveView = inputContentView?.findViewById<SpeechInputWaveView>(R.id.waveInput)
        voiceLayoutContainer = inputContentView?.findViewById<LinearLayout>(R.id.llVoice)
        voiceInfoText = inputContentView?.findViewById<TextView>(R.id.tvVoiceInfo)
    }

    /**
     * The order matters: the content view must exist before bindAll, and bindAll must run before
     * setupInput, which reads the bound views.
     */
    init {
        // Pans the host window rather than resizing it when the keyboard opens. The popup places
        // its own panels at keyboard height.
        context.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AppUtils.configPopupWindow(true, this)
        inputContentView = View.inflate(
            context,
            R.layout.mb_layout_liveroom_input_copy_dialog, null
        )
        setContentView(inputContentView)
        // Sets alpha to 1 and adds FLAG_DIM_BEHIND on the host activity's window, then writes the
        // attributes back so they take effect.
        val attributes = context.window.attributes
        attributes.alpha = 1.0f
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = attributes
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setTouchable(true)
        // Focusable so the edit box inside the popup can take the soft keyboard. show() sets it
        // again before each display.
        setFocusable(true)
        // A transparent background drawable. PopupWindow needs a background for outside touches to
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        bindAll()
        setupInput()
    }

    /**
     * 弹出软键盘的延时，首次为150，之后为100
     */
    private var delayMillis: Long = 150L

    /**
     * 公聊1，飞屏2，广播3
     */
    var emojiLoadType = 1
    val permissions: Array<String> = arrayOf("android.permission.RECORD_AUDIO")
    /**
     * Indexed by chatType to name the tab in the empty-input and too-long toasts.
     */
    private val tabNames: Array<String> = arrayOf("公屏", "飞屏", "广播")
    /**
     * Reads liveEmojiListener at call time, so it always forwards to the listener's current value.
     */
    private val liveSearchClickEvent: (Emojis) -> Unit = { emojis ->
        liveEmojiListener?.invoke(emojis)
    }
    /**
     * Shared by the emoji panel, the search dialog and emojiObserver. A user who is not logged in
     * is sent to login with request code 12; otherwise the emoji goes out through the room's
     * TalkUtil with a fallback text for clients that cannot show it.
     */
    private var liveEmojiListener: ((Emojis?) -> Unit)? = { emojis ->
        if (GlobalState.currentUser == null) {
            AppUtils.gotoLogin(context, 12)
        } else {
            fragment?.talkUtil?.sendEmoji("当前版本过低表情无法查看", emojis)
        }
    }

    /**
     * Runs once from init, after bindAll. It fills the hint, starts the hot-word list, installs
     * the length filter, applies the wealth-based limit and wires the listeners.
     */
    fun setupInput() {
        if (!TextUtils.isEmpty(ZalvoTiaApplication.inputHint)) {
            inputEdit?.setHint(ZalvoTiaApplication.inputHint)
        }
        if (!TextUtils.isEmpty(roomId)) {
            // Hot words load only when the fragment supplied a room id on first access.
            hotWordView?.init(2, roomId)
        }
        // The voice input icon is hidden in the anchor's own room (isLive) and shown otherwise.
        // show() makes it visible again on every display.
        voiceInputIcon?.let { setVisibleOf(it, !isLive) }
        inputEdit?.let { editText ->
            runCatching {
                // 80 is only a starting value: initFacePoint then calls updateWealthLimit, which
                // sets the real limit for the current user.
                val filter = LengthInputFilter(editText, 80)
                inputLimitFilter = filter
                editText.setFilters(arrayOf(filter))
            }
        }
        initFacePoint()
        // Both flags are set before initEvents, so handleBack sees initialized as true once
        // construction has finished.
        initialized = true
        viewsInitialized = true
        initEvents()
    }

    private fun initFacePoint() {
        // The red dot beside the face icon shows only while the saved flag is 1.
        // setPanelVisibility saves 0 the first time the emoji panel opens.
        if (AppCnfSpHelper.getInstance().getFacePointShow() == 1) {
            setVisibleOf(facePointIcon, true)
        }
        updateWealthLimit()
    }

    private fun setVisibleOf(view: View?, visible: Boolean) {
        if (visible) {
            ViewUtil.show(view)
        } else {
            ViewUtil.gone(view)
        }
    }

    /**
     * Picks the public-chat length limit. In an MBLiveChatFragment with a logged-in user whose
     * vipId is none of the three listed, wealth level 0 gives 15, levels 1 to 10 give 50, and 11
     * or more give 80. A negative level leaves the limit unchanged. Listed vipIds give 80, and any
     * other fragment or no user gives 50.
     */
    private fun updateWealthLimit() {
        val user = GlobalState.currentUser
        if (fragment != null && fragment is MBLiveChatFragment && user != null) {
            if (user.vipId != 800004 && user.vipId != 800003 && user.vipId != 800002) {
                val wealthLevel = user.wealthlevel
                if (wealthLevel == 0) {
                    notifyLimit(15, 15, "新手")
                } else if (1 <= wealthLevel && 10 >= wealthLevel) {
                    notifyLimit(50, 50, "1-10富")
                } else if (wealthLevel >= 11) {
                    notifyLimit(80, 80, "")
                }
            } else {
                notifyLimit(80, 80, "")
            }
        } else {
            notifyLimit(50, 50, "1-10富")
        }
    }

    /**
     * Only inputLength and the label reach the filter, which uses them for its limit and its
     * over-limit message.
     */
    private fun notifyLimit(inputLength: Int, faceLength: Int = 0, wealthLevel: String) {
        inputLimitFilter?.setLimit(inputLength, wealthLevel)
    }

    fun initEvents() {
        inputEdit?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Without the activity there is no context for the drawables, so the styling
                // update is skipped.
                if (mSoftContext?.get() == null) {
                    return
                }
                // Non-empty text turns the send button to the bright gradient with white text. The
                // voice icon switches to level 2 only in public chat with voice mode 1 or 2.
                if (s != null && s.length > 0) {
                    sendButton?.background =
                        ContextCompat.getDrawable(mSoftContext?.get()!!, R.drawable.shape_gradient_recharge)
                    sendButton?.setTextColor(Color.parseColor("#FFFFFF"))
                    val mode = GlobalState.voiceInputMode
                    if ((mode == 1 || mode == 2) && chatType == 0) {
                        voiceInputIcon?.setImageLevel(2)
                    }
                } else {
                    sendButton?.background =
                        ContextCompat.getDrawable(mSoftContext?.get()!!, R.drawable.shape_gradient_recharge_dark)
                    sendButton?.setTextColor(Color.parseColor("#CCCCCC"))
                    voiceInputIcon?.setImageLevel(0)
                }
            }
        })
        // KEYCODE_DEL (67) down events go to LiveEmojiManager.onDeleteKey and are consumed, so the
        // default one-character delete does not also run. Up events and other keys fall through.
        inputEdit?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode != 67 || keyEvent == null || keyEvent.action != 0) {
                return@setOnKeyListener false
            }
            LiveEmojiManager.onDeleteKey(inputEdit)
            true
        }
        // Sends on IME_ACTION_SEND (4) or an Enter key (66) down event. A key-up is consumed
        // without sending. Anything else is left to the default handling.
        inputEdit?.setOnEditorActionListener { _, actionId, keyEvent ->
            if (actionId != 4 && (keyEvent == null || keyEvent.keyCode != 66)) {
                return@setOnEditorActionListener false
            }
            if (keyEvent != null && keyEvent.action != 0) {
                return@setOnEditorActionListener true
            }
            sendMessage()
            true
        }
        // Uses the icon's drawable level as the panel state. At level 0 it opens the emoji panel;
        // at level 1 it returns to the keyboard; any other level, or no drawable, does nothing.
        faceInputIcon?.setOnClickListener {
            val level = faceInputIcon?.drawable?.level
            if (level == null || level != 0) {
                if (level != null && level == 1) {
                    // Returning from the panel to the keyboard marks voiceInputActive. The flag is
                    // read elsewhere through isVoiceInputActive.
                    voiceInputActive = true
                    faceInputIcon?.setImageLevel(0)
                    toggleKeyboard(false)
                }
                return@setOnClickListener
            }
            voiceInputActive = false
            faceInputIcon?.setImageLevel(1)
            updateVoiceIconLevel()
            // Hides the keyboard now and, 100 ms later, reports the new height and shows the emoji
            // panel in its place.
            toggleKeyboard(true, true)
        }
        sendButton?.setOnClickListener {
            // ClickGuard drops a second tap that comes too soon after the first, so one press
            // cannot post the message twice.
            if (!ClickGuard.isFastDoubleClick()) {
                sendMessage()
            }
        }
        // Resets the face icon so a later tap there opens the emoji panel, then swaps the keyboard
        // for the voice panel.
        voiceInputIcon?.setOnClickListener {
            faceInputIcon?.setImageLevel(0)
            toggleKeyboard(true, showVoice = true)
        }
        voiceIcon?.setOnClickListener { startVoiceRecognition() }
        // When the edit box gets focus the keyboard is back, so the face icon returns to level 0
        // and the voice icon follows the text.
        inputEdit?.setGetFocus {
            faceInputIcon?.setImageLevel(0)
            updateVoiceIconLevel()
        }
        // Each tab click sets chatType and the matching emojiLoadType (one higher), then restyles
        // through refreshChatType. Only public chat shows the voice input icon.
        publicChatLayout?.setOnClickListener {
            chatType = 0
            emojiLoadType = 1
            refreshChatType()
            setVisibleOf(voiceInputIcon, true)
            updateVoiceIconLevel()
        }
        flyScreenLayout?.setOnClickListener {
            chatType = 1
            emojiLoadType = 2
            refreshChatType()
            setVisibleOf(voiceInputIcon, false)
        }
        broadcastLayout?.setOnClickListener {
            chatType = 2
            emojiLoadType = 3
            refreshChatType()
            setVisibleOf(voiceInputIcon, false)
        }
        // Resets the popup to public chat with the keyboard state. It reports false to
        // onDismissCallBack and height 0 to the height callback, and detaches both LiveData
        // observers, so the next show() registers fresh ones instead of adding duplicates.
        setOnDismissListener {
            inputActive = false
            voiceInputActive = false
            CelebrationParty.setInputShowing(false)
            chatType = 0
            refreshChatType()
            faceInputIcon?.setImageLevel(0)
            updateVoiceIconLevel()
            dismissEmojiPopup()
            // During a guide the text is prefilled by the caller, so it is cleared rather than
            // left for the next show.
            if (showGuide) {
                inputEdit?.setText("")
            }
            KeyboardUtil.hideSoftInput(inputEdit)
            onDismissCallBack?.invoke(false)
            // Reports 0 only when the last reported height was different; see notifyHeightChanged.
            notifyHeightChanged(0)
            emojiView?.release()
            emojiObserver?.let { observer ->
                EmojiRepository.emojiSelected().removeObserver(observer)
            }
            focusObserver?.let { observer ->
                EmojiRepository.keyboardRequest().removeObserver(observer)
            }
            emojiObserver = null
            focusObserver = null
            emojiSearchDialog = null
        }
        // Taps in the hot-word list send the word directly through sendChatMsgLive, without using
        // the edit box.
        hotWordView?.onClickSenHotWord = { hotWordAdapter, hotWord ->
            sendChatMsgLive(hotWordAdapter, hotWord)
        }
    }

    /**
     * Face takes precedence over hot words, and hot words over voice. With all three false nothing
     * changes. The face branch leaves faceLayout as it is, while the other two hide it.
     */
    private fun setPanelVisibility(showFace: Boolean, showHot: Boolean, showVoice: Boolean) {
        if (showFace) {
            val pointIcon = facePointIcon
            // Opening the emoji panel clears the red dot for good by saving 0, which initFacePoint
            // checks on the next construction.
            if (pointIcon != null && pointIcon.visibility == View.VISIBLE) {
                setVisibleOf(facePointIcon, false)
                AppCnfSpHelper.getInstance().setFacePointShow(0)
            }
            setVisibleOf(emojiView, true)
            setVisibleOf(hotWordLayout, false)
            setVisibleOf(voiceLayout, false)
        } else if (showHot) {
            setVisibleOf(faceLayout, false)
            setVisibleOf(emojiView, false)
            setVisibleOf(hotWordLayout, true)
            setVisibleOf(voiceLayout, false)
        } else if (showVoice) {
            setVisibleOf(faceLayout, false)
            setVisibleOf(emojiView, false)
            setVisibleOf(hotWordLayout, false)
            setVisibleOf(voiceLayout, true)
        }
    }

    /**
     * Applies chatType to the three tab backgrounds, labels and icons, then publishes 1 or 0 on
     * publicChatState so listeners know whether public chat is active.
     */
    private fun refreshChatType() {
        publicChatLayout?.delegate?.setBackgroundColor(
            Color.parseColor(if (chatType == 0) "#FFFF567B" else "#FFF5F8FA")
        )
        flyScreenLayout?.delegate?.setBackgroundColor(
            Color.parseColor(if (chatType == 1) "#FFFF567B" else "#FFF5F8FA")
        )
        broadcastLayout?.delegate?.setBackgroundColor(
            Color.parseColor(if (chatType == 2) "#FFFF567B" else "#FFF5F8FA")
        )
        chatInputTv?.setTextColor(Color.parseColor(if (chatType == 0) "#FFFFFFFF" else "#FFB1B1B1"))
        flyScreenInputTv?.setTextColor(Color.parseColor(if (chatType == 1) "#FFFFFFFF" else "#FFB1B1B1"))
        broadcastInputTv?.setTextColor(Color.parseColor(if (chatType == 2) "#FFFFFFFF" else "#FFB1B1B1"))
        chatInputIv?.setImageResource(
            if (chatType == 0) R.drawable.ic_input_public_chat_select
            else R.drawable.ic_input_public_chat_unselect
        )
        flyScreenInputIv?.setImageResource(
            if (chatType == 1) R.drawable.ic_input_fly_screen_select
            else R.drawable.ic_input_fly_screen_unselect
        )
        broadcastInputIv?.setImageResource(
            if (chatType == 2) R.drawable.ic_input_broadcast_select
            else R.drawable.ic_input_broadcast_unselect
        )
        if (chatType == 0) {
            EmojiRepository.publicChatState().value = 1
        } else {
            // The voice icon is reset because it is hidden outside public chat.
            voiceInputIcon?.setImageLevel(0)
            EmojiRepository.publicChatState().value = 0
        }
        // Reloads the emoji panel only when its type differs from the new tab. The tab index goes
        // back to 0 so the reload starts on the first emoji tab.
        if (emojiView == null || emojiView?.currentType != chatType) {
            emojiView?.currentType = chatType
            EmojiRepository.setSelectedTab(0)
            // The artist uid is a Long narrowed to Int, and it is 0 when the fragment or its room
            // info is missing.
            emojiView?.uid = (fragment?.roomInfo?.artistuid ?: 0L).toInt()
            emojiView?.loadData(context as FragmentActivity, liveEmojiListener, emojiLoadType, roomId)
        }
        onChatTypeChanged(chatType)
    }

    /**
     * Public chat restores the name hint and the wealth-based limit. Fly-screen and broadcast use
     * their own hint resources with a fixed limit of 50.
     */
    private fun onChatTypeChanged(type: Int) {
        when (type) {
            0 -> {
                updateHint()
                updateWealthLimit()
            }

            1 -> {
                // In the room whose id equals this literal, choosing fly-screen only shows a
                // toast, and the previous hint and limit stay in place.
                if (TextUtils.equals(roomId, "99003")) {
                    ToastUtil2.showInContext(context, "当前房间暂不开放飞屏功能，请谅解...")
                } else {
                    inputEdit?.setHint(R.string.mb_liveroom_iput_edt_danmucharge_hint)
                    notifyLimit(50, 50, "1-10富")
                }
            }

            2 -> {
                inputEdit?.setHint(R.string.broadcast_hint)
                notifyLimit(50, 50, "1-10富")
            }
        }
    }

    /**
     * The application-wide hint wins over hintText whenever it is non-empty.
     */
    private fun updateHint() {
        if (TextUtils.isEmpty(ZalvoTiaApplication.inputHint)) {
            inputEdit?.setHint(hintText)
        } else {
            inputEdit?.setHint(ZalvoTiaApplication.inputHint)
        }
    }

    /**
     * Voice mode 1 or 2 with text in the box gives level 2; empty text or any other mode gives 0.
     */
    private fun updateVoiceIconLevel() {
        val text = inputEdit?.text?.toString()
        if (text != null && text.length > 0) {
            val mode = GlobalState.voiceInputMode
            if (mode == 1 || mode == 2) {
                voiceInputIcon?.setImageLevel(2)
                return
            }
        }
        voiceInputIcon?.setImageLevel(0)
    }

    /**
     * Dismisses only while the activity is still alive, and any exception from dismiss is
     * swallowed.
     */
    private fun safeDismiss() {
        try {
            if (mSoftContext != null && mSoftContext?.get() != null && mSoftContext?.get() is Activity) {
                if (!(mSoftContext?.get() as Activity).isFinishing &&
                    !(mSoftContext?.get() as Activity).isDestroyed
                ) {
                    dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same guard as safeDismiss, applied to the guide popup, which is dismissed only if it is
     * showing.
     */
    private fun dismissEmojiPopup() {
        try {
            if (mSoftContext?.get() != null) {
                if (!mSoftContext?.get()!!.isFinishing && !mSoftContext?.get()!!.isDestroyed) {
                    if (emojiPopup?.isShowing == true) {
                        emojiPopup?.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Blocked entirely while RoomConst.maintainState is 1. Otherwise it closes the guide popup and
     * routes by chatType: 1 and 2 post over HTTP, and anything else sends public chat.
     */
    private fun sendMessage() {
        if (RoomConst.maintainState == 1) {
            ToastUtil2.show(GlobalState.appContext.getString(R.string.system_update_not_use))
            return
        }
        dismissEmojiPopup()
        var content: String = inputEdit?.text.toString().trim()
        when (chatType) {
            1 -> {
                if (TextUtils.isEmpty(content)) {
                    ToastUtil2.show("请输入" + tabNames[1] + "内容")
                    return
                }
                // The limit is the filter's current one, which is 50 for this tab; a null filter
                // skips the check.
                if (inputLimitFilter != null && !inputLimitFilter!!.isWithinLimit()) {
                    ToastUtil2.show(tabNames[1] + "内容过长，请保持在50个字以内")
                    return
                }
                // The fly-screen post carries the possibly reversed text from getSensitiveContent.
                val message = getSensitiveContent(content)
                sendChatMessage(
                    context = context,
                    rid = fragment?.roomId,
                    content = message
                )
                // The local count drops as soon as the request is sent, without waiting for the
                // reply. For example, 101 becomes 100 and shows "99+", while 1 becomes 0 and hides
                // the badge.
                propsCount -= 1
                if (propsCount > 0) {
                    flyScreenPropsCount?.visibility = View.VISIBLE
                    if (propsCount > 99) {
                        flyScreenPropsCount?.text = "99+"
                    } else {
                        flyScreenPropsCount?.text = propsCount.toString()
                    }
                } else {
                    flyScreenPropsCount?.visibility = View.GONE
                }
                StatisticsUtil.onEvent("90047")
            }

            2 -> {
                if (TextUtils.isEmpty(content)) {
                    ToastUtil2.show("请输入" + tabNames[2] + "内容")
                    return
                }
                if (inputLimitFilter != null && !inputLimitFilter!!.isWithinLimit()) {
                    ToastUtil2.show(tabNames[2] + "内容过长，请保持在50个字以内")
                    return
                }
                content = getSensitiveContent(content)
                sendBroadcast(content)
                StatisticsUtil.onEvent("90044")
            }

            else -> sendNormalMessage()
        }
    }

    /**
     * Reverses the text only when the config switch is on, a start time is set, and the current
     * time in seconds is before sensitiveWordTime + 300 + sensitiveWordOffset. With a time of 1000
     * and an offset of 20, texts are reversed until second 1320. After that the time is reset to 0
     * and later texts pass unchanged.
     */
    private fun getSensitiveContent(content: String): String {
        var content = content
        if (AppCnfSpHelper.getInstance().isReverseTextEnabled() && sensitiveWordTime > 0L && !TextUtils.isEmpty(content)) {
            if (System.currentTimeMillis() / 1000 < sensitiveWordTime + 300 + sensitiveWordOffset) {
                content = StringBuilder(content).reverse().toString()
                // Reversing the whole string also reverses the embedded marker segments, so any
                // text containing the reversed marker is handed to restoreReversedText.
                if (content.contains("ecafgmi#[")) {
                    content = restoreReversedText(content)
                }
            } else {
                sensitiveWordTime = 0L
            }
        }
        return content
    }

    /**
     * Walks from the left. Each span that starts at a "]" and ends with the reversed marker after
     * it is reversed back in place, and the search resumes just past that span. For example, with
     * "]" at 3 and the marker at 10, characters 3 to 18 are flipped and the scan continues from
     * 19. It stops when no "]" or marker remains, and null gives an empty string.
     */
    private fun restoreReversedText(reverseString: String?): String {
        if (reverseString != null) {
            var i = 0
            val stringBuilder = StringBuilder(reverseString)
            val builder = StringBuilder()
            while (!TextUtils.isEmpty(stringBuilder)) {
                // Stops when the resume index runs past the end, for a span that closed at the
                // last character.
                if (i > stringBuilder.length) {
                    return stringBuilder.toString()
                }
                val index = stringBuilder.indexOf("]", i)
                if (index == -1) {
                    return stringBuilder.toString()
                }
                val index2 = stringBuilder.indexOf("ecafgmi#[", index)
                if (index2 == -1) {
                    return stringBuilder.toString()
                }
                i = index2 + "ecafgmi#[".length
                // The span runs from the "]" through the full marker, the end index being
                // exclusive. Reversing it in place keeps the length, so later indices do not
                // shift.
                val part = stringBuilder.substring(index, i)
                builder.setLength(0)
                builder.append(part)
                stringBuilder.replace(index, i, builder.reverse().toString())
            }
            return stringBuilder.toString()
        }
        return ""
    }

    /**
     * Posts the room id, the message and the sender's wealth level. On code 200 the text also goes
     * out through TalkUtil as a fly message. sendTalkMessage reads the edit box itself, so
     * TalkUtil gets the box's text and not the content posted here.
     */
    private fun sendChatMessage(context: Context, rid: String?, content: String) {
        HttpClient.getInstance().post(
            ApiUrls.SEND_FLY_SCREEN,
            NSRequestParams().also {
                it.put("rid", rid)
                it.put("msg", content)
                it.put("srclevel", GlobalState.currentUser?.wealthlevel)
            },
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: BaseResultInfo?
                ) {
                    // A null body does nothing, and unparseable JSON is only printed.
                    if (responseString != null) {
                        try {
                            val json = JSONObject(responseString)
                            val ret = json.optInt("code")
                            val reason = json.optString("message")
                            if (ret == 200) {
                                // Sending has to come before clearing, because sendTalkMessage
                                // reads the text from the edit box.
                                sendTalkMessage(isFly = 1)
                                inputEdit?.setText("")
                            } else if (ret == 4202) {
                                ToastUtil2.show(context.getString(R.string.yue_not_enough))
                            } else if ("9002" == ret.toString() ||
                                "9003" == ret.toString()
                            ) {
                                // Codes 9002 and 9003 open the account identity dialog with the
                                // server's message. It is skipped if the activity has already been
                                // released.
                                mSoftContext?.get()?.let {
                                    AccountIdentityDialog.showDialog(
                                        it,
                                        ret.toString(),
                                        reason
                                    )
                                }
                            } else {
                                // Any other code shows the server's message, or the fixed failure
                                // text when that message is empty.
                                if (!TextUtils.isEmpty(reason))
                                    ToastUtil2.show(reason)
                                else
                                    ToastUtil2.show("发送飞屏失败")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                }
            }
        )
    }

    /**
     * Posts the room id and message. On 200 it clears the box; unlike fly-screen, it sends nothing
     * through TalkUtil.
     */
    private fun sendBroadcast(content: String) {
        val tid = roomId

        val params = NSRequestParams()
        params.put("rid", tid)
        params.put("msg", content)
        HttpClient.getInstance().post(
            ApiUrls.SEND_BROADCAST,
            params,
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: BaseResultInfo?
                ) {
                    if (responseString != null) {
                        try {
                            val json = JSONObject(responseString)
                            val ret = json.optInt("code")
                            val reason = json.optString("message")

                            if (ret == 200) {
                                inputEdit?.setText("")
                            } else if (ret == 4202) {
                                ToastUtil2.show(context.getString(R.string.yue_not_enough))
                            } else {
                                when (ret) {
                                    // 9002 and 9003 open the identity dialog using the
                                    // constructor's activity, not the soft reference.
                                    9002, 9003 -> {
                                        AccountIdentityDialog.showDialog(
                                            context,
                                            ret.toString(),
                                            reason
                                        )
                                    }

                                    // 9004 opens account verification.
                                    9004 -> {
                                        AppUtils.openAccountVerify(context)
                                    }

                                    else -> {
                                        ToastUtil2.show(if (TextUtils.isEmpty(reason)) "发送广播失败" else reason)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }
            }
        )
    }

    fun sendNormalMessage() {
        sendTalkMessage(isFly = 0)
    }

    /**
     * Sends only when the fragment, its TalkUtil and the edit box exist and a non-null filter
     * reports the text within its limit. Non-empty text is recorded in sentMessageTypes with its
     * tab label before TalkUtil.sendMessage takes the edit box.
     */
    fun sendTalkMessage(editText: EditText? = inputEdit, isFly: Int) {
        if (fragment != null && fragment?.talkUtil != null && editText != null) {
            if (inputLimitFilter != null && inputLimitFilter!!.isWithinLimit()) {
                StatisticsUtil.onEvent("999412")
                if (!TextUtils.isEmpty(editText.text.toString())) {
                    if (isFly == 1) {
                        sentMessageTypes[editText.text.toString()] = "飞屏"
                    } else {
                        sentMessageTypes[editText.text.toString()] = "公聊"
                    }
                }
                fragment!!.talkUtil!!.sendMessage(
                    false,
                    editText,
                    isFly,
                    true,
                    newUserInteraction
                )
            }
        }
    }

    /**
     * The same as sendTalkMessage without the filter check, logged under a different statistics
     * event.
     */
    fun sendTalkMessageUnchecked(editText: EditText? = inputEdit, isFly: Int) {
        if (fragment != null && fragment?.talkUtil != null && editText != null) {
            StatisticsUtil.onEvent("999413")
            val obj = editText.text.toString()

            if (!TextUtils.isEmpty(obj)) {
                if (isFly == 1) {
                    sentMessageTypes[obj] = "飞屏"
                } else {
                    sentMessageTypes[obj] = "公聊"
                }
            }
            fragment!!.talkUtil!!.sendMessage(
                false,
                editText,
                isFly,
                true,
                newUserInteraction
            )
        }
    }

    /**
     * Checks in order: a null word, then a missing login (which opens login), an empty chat word,
     * and a muted user. Words of type 2 are sent as an emoji behind emoji level filter 3; others
     * go as chat type 3 carrying the word's identifier and id.
     */
    fun sendChatMsgLive(hotWordAdapter: HotWordAdapter?, word: HotWord?) {
        if (word == null) {
            return
        }
        val chatWord = word.chatWord
        if (GlobalState.currentUser == null) {
            AppUtils.gotoLogin(context, 12)
            return
        }
        if (TextUtils.isEmpty(chatWord)) {
            return
        }
        if (fragment != null) {
            if (fragment!!.talkUtil != null && GlobalState.currentUser != null) {
                if (fragment?.talkUtil?.isShutUp == true) {
                    AppUtils.makeToast("您已被禁言")
                    return
                }
                StatisticsUtil.onEvent("999119")
                // Hot words always go to everyone: the target is reset to a user with id 0 before
                // sending.
                fragment?.talkUtil?.setTargetUser(UserBase(0L, "所有人"))
                StatisticsUtil.onEvent("999413")
                if (word.type == 2) {
                    EmojiManager.sendEmojiLevelFilter(3) {
                        val emoji = Emojis(0, word.imgsrc, word.imgsrc, 0, "", word.identifier, 5, "")
                        fragment?.talkUtil?.sendEmoji(
                            "当前版本过低表情无法查看",
                            emoji
                        )
                    }
                } else {
                    val emojiContent = HashMap<String, Any>()
                    // Missing identifier or id are sent as "" and 0.
                    emojiContent["identifier"] = word.identifier ?: ""
                    emojiContent["hot_word_id"] = word.id ?: 0
                    fragment?.talkUtil?.sendChat(
                        3,
                        GlobalState.currentUser,
                        chatWord,
                        emojiContent,
                        true
                    )
                }
            }
        }
        // Reached even when there is no fragment, so the upload and list clean-up can run without
        // a message being sent.
        handleUploadedHotWord(word)
    }

    /**
     * Only words flagged isUpload are reported to the server. Only those also flagged
     * isUploadAfterDelete are removed from the local list, by matching chat text, before
     * onHotWordSent fires.
     */
    fun handleUploadedHotWord(word: HotWord) {
        if (word.isUpload != 1) {
            return
        }
        HttpHelper.getInstance().uploadHotWord(
            BaseLiveCommonFragment::class.java,
            roomId,
            word.chatWord,
            word.identifier
        )
        if (word.isUploadAfterDelete != 1) {
            return
        }
        val hotWordAdapter = hotWordView?.hotWordAdapter
        if (hotWordAdapter != null) {
            // Removal goes through the list's iterator so that deleting while walking is allowed.
            // Any failure is ignored and the list is left as it was.
            runCatching {
                val hotwordList = hotWordAdapter.hotwordList
                if (hotwordList != null && !hotwordList.isEmpty()) {
                    val iterator = hotWordAdapter.hotwordList.iterator()
                    while (iterator.hasNext()) {
                        if (TextUtils.equals(word.chatWord, iterator.next().chatWord)) {
                            iterator.remove()
                        }
                    }
                    hotWordAdapter.notifyDataSetChanged()
                }
            }
        }
        onHotWordSent?.invoke(word)
    }

    /**
     * Needs a FragmentActivity for the permission request. A new VoiceInputHelper, bound to the
     * voice icon and wave view, is created each time permission is granted.
     */
    private fun startVoiceRecognition() {
        if (context !is FragmentActivity) {
            return
        }
        PermissionRequester.getInstance()
            .request(context as FragmentActivity,
                object : PermissionRequester.Callback {
                    override fun allGranted() {
                        VoiceInputHelper(context, voiceIcon, speechWaveView, object : VoiceInputCallback {
                            // When recognition ends, playback is resumed through the "is_play"
                            // event, and the info text replaces the volume wave.
                            override fun onEnd(msg: String?) {
                                val bundle = Bundle()
                                bundle.putBoolean("is_play", true)
                                EventBus.getInstance().post("act_mb_play_state", bundle)
                                voiceLayoutContainer?.let { setVisibleOf(it, true) }
                                voiceInfoText?.text = msg ?: ""
                                inputVoiceWave?.let { setVisibleOf(it, false) }
                            }

                            override fun onStateChanged(type: Int, volume: Int) {
                                when (type) {
                                    // State 0 vibrates for 100 ms, posts is_play false, and swaps
                                    // the info text for the volume wave. A missing activity or
                                    // vibrator is ignored.
                                    0 -> {
                                        try {
                                            (mSoftContext?.get()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                                                .vibrate(100L)
                                        } catch (e: Exception) {
                                        }
                                        val bundle = Bundle()
                                        bundle.putBoolean("is_play", false)
                                        EventBus.getInstance().post("act_mb_play_state", bundle)
                                        voiceLayoutContainer?.let { setVisibleOf(it, false) }
                                        inputVoiceWave?.let { setVisibleOf(it, true) }
                                    }

                                    1 -> {
                                        // Volume updates reach the wave view only on API 21 and
                                        // above.
                                        if (Build.VERSION.SDK_INT >= 21) {
                                            inputVoiceWave?.onVolumeChanged(volume)
                                        }
                                    }

                                    2 -> {
                                        // State 2 turns the room activity's volume off, posts
                                        // is_play true, shows the start prompt, and hides the
                                        // wave. Any exception before the visibility changes is
                                        // swallowed.
                                        try {
                                            if (mSoftContext?.get() is MBLiveRoomActivity) {
                                                (mSoftContext?.get() as MBLiveRoomActivity).setVolume(false)
                                            }
                                            val bundle = Bundle()
                                            bundle.putBoolean("is_play", true)
                                            EventBus.getInstance().post("act_mb_play_state", bundle)
                                            voiceInfoText?.text =
                                                mSoftContext?.get()?.getString(R.string.input_voice_info_start)
                                        } catch (e: Exception) {
                                        }
                                        voiceLayoutContainer?.let { setVisibleOf(it, true) }
                                        inputVoiceWave?.let { setVisibleOf(it, false) }
                                    }
                                }
                            }

                            override fun onResult(content: String, isLast: Boolean) {
                                // Partial results are ignored; only the final text is inserted, at
                                // the cursor.
                                if (!isLast) {
                                    return
                                }
                                val selectionStart = inputEdit?.selectionStart ?: 0
                                // 剩余可输入字数，-1 表示不限制
                                val remain = inputLimitFilter?.getRemainCount() ?: 0
                                // For example, with 5 remaining and an 11-character result, the
                                // first 5 characters are inserted and the over-limit toast is
                                // shown. A result that fits is inserted whole, and -1 inserts
                                // without limit.
                                if (remain == -1) {
                                    inputEdit?.text?.insert(selectionStart, content)
                                } else if (remain == 0) {
                                    ToastUtil2.showLong("聊天输入超出限制")
                                } else if (remain < 0) {
                                    LogUtil.d(LOG_TAG, "输入异常")
                                } else if (remain >= content.length) {
                                    inputEdit?.text?.insert(selectionStart, content)
                                } else {
                                    inputEdit?.text?.insert(selectionStart, content.substring(0, remain))
                                    ToastUtil2.showLong("聊天输入超出限制")
                                }
                            }
                        })
                    }
                })
    }

    /**
     * Posts a bare event with no payload on the app EventBus.
     */
    private fun postAction(filter: String) {
        EventBus.getInstance().post(filter, null)
    }

    /**
     * true hides the keyboard at once and, 100 ms later once layout has settled, reports the
     * height and shows the chosen panel. false only raises the keyboard. null does nothing.
     */
    private fun toggleKeyboard(
        hideKeyboard: Boolean? = false,
        showFace: Boolean = false,
        showHot: Boolean = false,
        showVoice: Boolean = false
    ) {
        if (hideKeyboard == true) {
            rootInputLayout?.postDelayed({
                rootView?.let { notifyHeightChanged(it.height) }
                setPanelVisibility(showFace, showHot, showVoice)
            }, 100L)
            KeyboardUtil.hideSoftInput(inputEdit)
        } else if (hideKeyboard == false) {
            KeyboardUtil.showSoftInput(inputEdit)
        }
    }

    /**
     * Duplicate heights are dropped. For example, reporting 600 twice calls
     * inputDialogHeightChange once, and a later 0 on dismiss calls it again with inputActive
     * false.
     */
    private fun notifyHeightChanged(height: Int) {
        if (height == lastHeight) {
            return
        }
        LogUtil.d(LOG_TAG, "inputStatus  : show : $inputActive  ,  height : $height")
        inputDialogHeightChange?.invoke(inputActive, height)
        lastHeight = height
        // Stored together with lastHeight, so both describe the last report that was actually
        // delivered.
        lastInputActive = inputActive
    }

    /**
     * Drops the callbacks and the fragment so the popup no longer calls back into the room.
     * Clearing flyScreenPropsCount makes later count updates do nothing. roomId keeps its first
     * value.
     */
    fun release() {
        if (onKeyboardShowing != null) {
            onKeyboardShowing = null
        }
        if (inputDialogHeightChange != null) {
            inputDialogHeightChange = null
        }
        if (fragment != null) {
            fragment = null
        }
        if (onDismissCallBack != null) {
            onDismissCallBack = null
        }
        if (flyScreenPropsCount != null) {
            flyScreenPropsCount = null
        }
        EmojiRepository.setSelectedTab(0)
    }

    fun setLiveFragment(fragment: LiveEventListener?) {
        this.fragment = fragment
    }

    fun setInputText(content: String) {
        inputEdit?.setText(content)
    }

    /**
     * In public chat it rebuilds hintText around the name and reapplies the hint and wealth limit.
     * On the other tabs it keeps their hint, does not touch hintText, and sets the limit to 50.
     * show() overwrites hintText with its own default.
     */
    fun setHintName(hintName: String) {
        val roomType: Int = chatType
        if (roomType != 1) {
            if (roomType != 2) {
                hintText = context.getString(R.string.mb_liveroom_iput_edt_hint, hintName)
                updateHint()
                updateWealthLimit()
                return
            }
            inputEdit?.setHint(R.string.broadcast_hint)
        } else {
            inputEdit?.setHint(R.string.mb_liveroom_iput_edt_danmucharge_hint)
        }
        notifyLimit(50, 50, "1-10富")
    }

    fun setHotWords(list: List<HotWord>) {
        hotWordView?.updateHotWords(list)
    }

    /**
     * Always reports the back press as handled. The chat and footer event is posted only while
     * initialized is false.
     */
    fun handleBack(): Boolean {
        safeDismiss()
        if (!initialized) {
            postAction("action_show_chat_and_footer_view")
        }
        return true
    }

    fun showWithDefaults(view: View?, isPlayRoom: Boolean, isMenu: Boolean) {
        showWithMessage(view, isPlayRoom, isMenu, "")
    }

    fun showWithMessage(view: View?, isPlayRoom: Boolean, isMenu: Boolean, msg: String) {
        showWithGuide(view, isPlayRoom, isMenu, false, msg)
    }

    /**
     * Calls show with the guide and new-user flags both false.
     */
    fun showWithGuide(view: View?, isPlayRoom: Boolean, isMenu: Boolean, isShowGuide: Boolean, msg: String) {
        show(view, isPlayRoom, isMenu, false, false, msg)
    }

    /**
     * Hiding the hot-word view here happens before show, and show does not make it visible again.
     */
    fun showHidingHotWords(view: View?, isPlayRoom: Boolean, isMenu: Boolean, hideHot: Boolean) {
        if (hideHot) {
            setVisibleOf(hotWordView, false)
        }
        showWithMessage(view, isPlayRoom, isMenu, "")
    }

    /**
     * The full open sequence: flags, focus, panel sizing, display at the bottom of the anchor,
     * state and hint, observers, optional prefill, delayed emoji load and keyboard, keyboard
     * listener, then the fly-screen count fetch.
     */
    fun show(
        view: View?,
        isPlayRoom: Boolean,
        isMenu: Boolean,
        isShowGuide: Boolean,
        isNewUserInteraction: Boolean,
        msg: String
    ) {
        newUserInteraction = isNewUserInteraction
        showGuide = isShowGuide
        // update() applies the focus change to a popup that may already be showing.
        setFocusable(true)
        update()
        val layoutParams = rootInputLayout?.layoutParams
        layoutParams?.height = SoftKeyBoardUtil.getSoftKeyBoardHeight()
        rootInputLayout?.layoutParams = layoutParams
        // The hot-word panel is the one visible beneath the keyboard when the popup opens.
        setPanelVisibility(false, true, false)
        if (view != null) {
            // Display failures are ignored, and the rest of the setup still runs without the popup
            // on screen.
            runCatching {
                showAtLocation(view, Gravity.BOTTOM, 0, 0)
            }
        }
        // The same callback gets true here and false from the dismiss listener, so it tracks
        // visibility.
        onDismissCallBack?.invoke(true)
        inputActive = true
        CelebrationParty.setInputShowing(true)
        // A play room addresses everyone; any other room addresses the anchor.
        hintText =
            if (isPlayRoom) context.getString(R.string.mb_liveroom_iput_edt_hint, "大家")
            else context.getString(R.string.mb_liveroom_iput_edt_hint, "主播")
        updateHint()
        LogUtil.d(LOG_TAG, "show  : show : $inputActive")
        if (emojiObserver == null) {
            emojiObserver = Observer { emojis ->
                if (emojis != null) {
                    liveEmojiListener?.invoke(emojis)
                }
            }
        }
        if (focusObserver == null) {
            // After 100 ms it makes sure the popup is still focusable, and raises the keyboard
            // only if the face icon shows no panel (level 0).
            focusObserver = Observer<Int> {
                faceInputIcon?.postDelayed({
                    if (!isFocusable) {
                        setFocusable(true)
                        update()
                    }
                    val drawable = faceInputIcon?.drawable
                    if (drawable != null && drawable.level == 0) {
                        toggleKeyboard(false)
                    }
                }, 100L)
            }
        }
        if (!TextUtils.isEmpty(msg)) {
            inputEdit?.setText(msg)
            try {
                // Puts the cursor after the prefilled text; a selection error is ignored.
                inputEdit?.let {
                    it.setSelection(it.text?.toString()?.length ?: 0)
                }
            } catch (e: Exception) {
            }
        }
        // The observers are bound to the activity's lifecycle and attached only for a
        // FragmentActivity. The dismiss listener removes them earlier.
        if (context is FragmentActivity) {
            EmojiRepository.emojiSelected().observe(context as LifecycleOwner, emojiObserver!!)
            EmojiRepository.keyboardRequest().observe(context as LifecycleOwner, focusObserver!!)
        }
        emojiView?.setChatInputEdit(inputEdit)
        emojiView?.showType = 1
        emojiView?.searchEmojiClickEvent = liveSearchClickEvent
        emojiView?.searchClick = {
            emojiSearchDialog = EmojiSearchDialog(context, inputEdit?.text.toString(), 1)
            (context as? FragmentActivity)?.let { emojiSearchDialog?.show(it.supportFragmentManager, "search") }
        }
        // Runs 200 ms after display and always loads with type 1, whatever tab was last chosen.
        emojiView?.postDelayed({
            emojiView?.currentType = chatType
            emojiView?.uid = (fragment?.roomInfo?.artistuid ?: 0L).toInt()
            emojiView?.loadData(context as FragmentActivity, liveEmojiListener, 1, roomId)
        }, 200L)
        // The first show waits 150 ms before raising the keyboard; later shows wait 100 ms.
        inputEdit?.postDelayed({
            ClickGuard.showSoftInput(inputEdit)
            notifyHeightChanged(rootView?.height ?: 0)
        }, delayMillis)
        if (delayMillis == 150L) {
            delayMillis = 100L
        }
        // A new KeyboardListener is registered on each show, carrying that show's guide flag.
        SoftKeyBoardUtil.softKeyboardStateHelper(context, KeyboardListener(this, isShowGuide))
        // The server count sets propsCount and the badge, capped at "99+" and hidden at 0 or
        // below.
        HttpHelper.getInstance().getFlyScreenCount(BaseLiveCommonFragment::class.java) { count: Int ->
            propsCount = count
            if (count > 0) {
                flyScreenPropsCount?.visibility = View.VISIBLE
                if (count > 99) {
                    flyScreenPropsCount?.text = "99+"
                } else {
                    flyScreenPropsCount?.text = count.toString()
                }
            } else {
                flyScreenPropsCount?.visibility = View.GONE
            }
        }
        // Each show starts as public chat with the voice icon visible, matching the dismiss
        // listener's reset to chatType 0.
        EmojiRepository.publicChatState().value = 1
        voiceInputIcon?.let { setVisibleOf(it, true) }
    }

    // ---- what the input's separate listeners (KeyboardListener.kt, EmojiLevelClickListener.kt,
    // ShowEmojiAction.kt, EmojiObserver.kt, LiveEmojiListener.kt, LiveSearchClickListener.kt) use

    val isVoiceInputActive: Boolean
        get() = voiceInputActive

    /**
     * Lets the listener classes set the flag read through isVoiceInputActive.
     */
    fun setVoiceInputActive(active: Boolean) {
        voiceInputActive = active
    }

    val activityRef: SoftReference<Activity>?
        get() = mSoftContext

    fun getHostActivity(): Activity? = mSoftContext?.get()

    val liveFragment: LiveEventListener?
        get() = fragment

    /** What a tap on an emoji found by the search dialog does: the same as a tap in the panel. */
    val searchEmojiListener: (Emojis?) -> Unit
        get() = { emojis -> liveEmojiListener?.invoke(emojis) }

    val keyboardShowingCallback: ((Boolean) -> Unit)?
        get() = onKeyboardShowing

    fun dismissSafely() = safeDismiss()

    fun dismissEmojiPopupSafely() = dismissEmojiPopup()

    fun onHeightChanged(height: Int) = notifyHeightChanged(height)

    fun onSendAction() = sendMessage()

    /** enable shows the panel below the input (the voice panel for isVoiceInput) in place of the keyboard; otherwise isSoftKeyboard brings the keyboard back. */
    fun setEmojiPanelState(enable: Boolean, isSoftKeyboard: Boolean = false, isVoiceInput: Boolean = false) {
        // Each path goes through toggleKeyboard, so the panel appears 100 ms after the keyboard
        // hides.
        if (enable) {
            toggleKeyboard(true, showVoice = isVoiceInput)
        } else if (isSoftKeyboard) {
            toggleKeyboard(false)
        }
    }

    /**
     * Forwards keyboard open and close to onKeyboardShowing. It is read from the helper at event
     * time, so after release the events go nowhere.
     */
    private class KeyboardListener(
        private val helper: MBInputDialogHelper,
        private val isShowGuide: Boolean
    ) : SoftKeyBoardUtil.SoftKeyboardListener {
        override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
            helper.onKeyboardShowing?.invoke(true)
        }

        override fun onSoftKeyboardClosed() {
            // While a guide is showing, the keyboard closing is not reported, so the host keeps
            // treating input as open.
            if (!isShowGuide) {
                helper.onKeyboardShowing?.invoke(false)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 110
        /**
         * The tag used in every LogUtil call in this class.
         */
        const val LOG_TAG = "MBInputDiaogHelper >> "
    }
}

/** The room fragment's chat sender: both room fragments (live and play) keep one. */
internal fun LiveEventListener.getTalkUtil(): TalkUtil? = when (this) {
    is BaseLiveCommonFragment -> getTalkUtil()
    is MBPlayLiveFragment -> getTalkUtil()
    else -> null
}

/**
 * Renamed on the JVM because the property getter would otherwise compile to the same static
 * signature as the getTalkUtil extension function above.
 */
@get:JvmName("talkUtilOf")
private val LiveEventListener.talkUtil: TalkUtil?
    get() = getTalkUtil()
