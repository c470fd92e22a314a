/*
 * Wraps the shared TRTCCloud engine for a voice chat room. enterRoom reads the app id from the
 * decrypted config, joins the room, turns on volume evaluation with voice detection and then puts
 * the user on or off the mic through switchLiveRole. Engine callbacks come back to this class,
 * which logs them, shows toasts and forwards role results, errors and volume levels to the
 * VoiceCallback listener. currentRole and lastSwitchTime link the role callback with the volume
 * callback, where an over-long speaker is moved back to audience. destroy releases the engine, and
 * a later enterRoom builds it again.
 */
package velnelio.m55lp.xizjl.thirdfunc.tencent

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.AppGlobals
import app.core.AppConfig
import app.util.LogUtil
import app.util.ToastUtil2
import app.crypto.ConfigCodec
import app.event.AppEventBus
import app.json.parseJson
import app.voice.VoiceCallback
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.ThirdAppConfig
import app.extension.saveCrashLog
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.util.ArrayList

/**
 * TencentRtcManager must be destroyed after use!!!
 */
class TencentRtcManager : TRTCCloudListener() {

    /**
     * Receives role results, errors and volume levels; it is cleared by destroy, and callbacks
     * after that reach no one.
     */
    var listener: VoiceCallback? = null

    //语聊房是否自动下麦
    var autoMuteEnabled = false

    //最新上麦时间
    private var lastSwitchTime: Long = 0

    //最后一次网络质量较差提示时间
    private var lastNetworkWarnTime: Long = 0

    /**
     * This is null after destroy. Each call below goes through ?., so it does nothing until
     * initCloud runs again.
     */
    var trtcCloud: TRTCCloud? = null

    private var context: Context? = AppGlobals.appContext

    //当前角色
    var currentRole = -1

    //用户偏好角色
    var preferredRole = 1

    /**
     * Runs once, when instance is first read, so the first read registers this object as the
     * engine's listener.
     */
    init {
        initCloud()
    }

    /**
     * Fetches the context again because destroy sets it to null. enterRoom calls this when destroy
     * has dropped the engine.
     */
    private fun initCloud() {

        if (context == null) {
            context = AppGlobals.appContext
        }
        //sharedInstance与destroySharedInstance成对调用
        trtcCloud = TRTCCloud.sharedInstance(context)
        trtcCloud?.addListener(this)
    }

    /**
     * 退出房间并释放引擎
     */
    fun destroy() {
        // Resetting currentRole to -1 stops onSwitchRole from reporting results and turns off
        // auto-mute until currentRole is set again.
        currentRole = -1
        lastSwitchTime = 0

        if (listener != null) listener = null
        if (context != null) context = null

        // Stops audio and leaves the room before the listener is detached and the shared engine is
        // destroyed.
        trtcCloud?.let {
            it.stopLocalAudio()
            it.exitRoom()
            it.setListener(null)
        }
        trtcCloud = null
        TRTCCloud.destroySharedInstance()
    }

    /**
     * 初始化语音房配置
     *
     * 该方法为程序进入房间调用
     */
    fun enterRoom(roomInfo: RoomInfo?, anchor: Boolean) {
        // room id
        val roomId = roomInfo?.rid.toString()
        // userId
        val userId: Number? = AppGlobals.currentUser?.uid ?: roomInfo?.uid
        // userSig
        val userSign = if ((roomInfo?.t_user_sign) != null && !TextUtils.isEmpty(roomInfo.t_user_sign)) {
            // A missing or empty signature is sent as an empty string, and the log below records
            // only whether it was empty.
            roomInfo.t_user_sign
        } else ""
        LogUtil.log(TAG, "userSign empty-->${TextUtils.isEmpty(userSign)}")
        // appid
        if (trtcCloud == null) initCloud()
        // -1 marks "no app id found in the config". It stays -1 when the stored config, its
        // decryption or tencent_voice_appid is empty.
        var appid = -1
        val decryptAppConfig = AppConfig.getInstance().thirdAppConfig
        if (!TextUtils.isEmpty(decryptAppConfig)) {
            val decrypt = ConfigCodec.decrypt(decryptAppConfig)
            LogUtil.log(TAG, "decryptAppConfig empty-->${TextUtils.isEmpty(decrypt)}")
            val thirdAppConfig = if (!TextUtils.isEmpty(decrypt)) decrypt.parseJson(ThirdAppConfig::class.java) else null
            if (thirdAppConfig?.live_info?.tencent_voice_appid != null && !TextUtils.isEmpty(thirdAppConfig.live_info.tencent_voice_appid)) {
                appid = thirdAppConfig.live_info.tencent_voice_appid!!.toInt()
            }
        }

        LogUtil.log(TAG, "appid:$appid")
        // Without a configured id, the fixed built-in app id is used.
        if (appid == -1) appid = 1600029336

        val param: TRTCCloudDef.TRTCParams = TRTCCloudDef.TRTCParams().apply {
            this.sdkAppId = appid
            this.userId = userId.toString()
            this.strRoomId = roomId
            this.userSig = userSign
        }
        // Uses the voice chat room scene. The outcome of joining arrives later in onEnterRoom.
        trtcCloud?.enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)

        // 开启音量回调及人声检测
        val evaluateParams = TRTCCloudDef.TRTCAudioVolumeEvaluateParams()
        // Voice detection fills info.vad, which onUserVoiceVolume needs before it can move an idle
        // speaker off the mic.
        evaluateParams.enableVadDetection = true
        trtcCloud?.enableAudioVolumeEvaluation(true, evaluateParams)

        // Runs after enterRoom, so an anchor starts on the mic and anyone else starts as audience.
        switchLiveRole(anchor)
    }

    /**
     * 退出房间
     */
    fun exitRoom() {
        // The engine and its listener stay registered, so a later enterRoom reuses them; only
        // destroy releases them.
        trtcCloud?.exitRoom()

        listener?.release()
    }

    /**
     * 下麦并退出房间
     */
    fun stopSession() {
        // Stops local audio before leaving, so the user leaves the room as audience.
        switchLiveRole(speak = false)
        exitRoom()
    }


    /**
     * 开麦，闭麦
     */
    fun setLocalMute(mute: Boolean) {
        // Only role 0 mutes by capture volume (0 or 100). Every other role uses muteLocalAudio,
        // which switchLiveRole(true) clears again.
        if (currentRole == 0) {
            //通过调整采集音量实现闭麦开麦
            if (mute) trtcCloud?.setAudioCaptureVolume(0) else
                trtcCloud?.setAudioCaptureVolume(100)
        } else
        //仅靠静音和取消静音处理闭麦开麦
            trtcCloud?.muteLocalAudio(mute)
    }

    /**
     * @param uid 用户id
     * @param isMute 静音是true 取消静音是false
     */
    fun setRemoteMute(uid: String, isMute: Boolean) {
        trtcCloud?.muteRemoteAudio(uid, isMute)
    }

    override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
        super.onAudioRouteChanged(newRoute, oldRoute)
        //newRoute = 0 为扬声器，newRoute = 1 为听筒
        LogUtil.log(TAG,"onAudioRouteChanged newRoute-->$newRoute  oldRoute-->$oldRoute")
    }
    override fun onConnectionLost() {
        super.onConnectionLost()
        LogUtil.log(TAG,"onConnectionLost")
        ToastUtil2.show("当前网络不佳")
    }
    /**
     * A positive result is logged as success; zero or negative is logged as failure.
     */
    override fun onEnterRoom(result: Long) {
        if (result > 0) {
            LogUtil.log(TAG,"onEnterRoom Enter room succeed")
        } else {
            LogUtil.log(TAG,"onEnterRoom Enter room failed")
        }
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        super.onError(errCode, errMsg, extraInfo)
        LogUtil.log(TAG,"onError errCode-->$errCode  errMsg-->$errMsg  extraInfo-->$extraInfo")
        // Every error is saved to a crash log with its code, message and extras before it is
        // handled.
        saveCrashLog(context, "TencentRtcVoiceLog-","",Exception("errCode->$errCode \n errMsg->$errMsg \n extraInfo-->$extraInfo"))
        // 3301 is passed on as 2. 1302 and 1317 only show a toast and never reach the listener.
        // Every other code is passed on unchanged.
        when(errCode){
            3301->listener?.onError(2)
            1302->ToastUtil2.show("打开麦克风失败")
            1317->ToastUtil2.show("麦克风设备未授权")
            else->listener?.onError(errCode)
        }
    }
    override fun onExitRoom(reason: Int) {
        // Reasons other than 0, 1 and 2 are ignored.
        when (reason) {
            //主动退房
            0 ->{
                LogUtil.log(TAG,"onExitRoom Exit current room by calling the 'exitRoom' api of sdk ...")
            }
            //被踢出房间
            1 ->{
                LogUtil.log(TAG,"onExitRoom Kicked out of the current room by server through the restful api...")
            }
            //房间被解散
            2 ->{
                LogUtil.log(TAG,"onExitRoom Current room is dissolved by server through the restful api...")
            }
        }
    }

    // 本地网络质量为5或6时提示，30秒内最多提示一次
    override fun onNetworkQuality(local: TRTCCloudDef.TRTCQuality?, remoteArray: ArrayList<TRTCCloudDef.TRTCQuality>?) {
        super.onNetworkQuality(local, remoteArray)
        LogUtil.log(TAG,"onNetworkQuality localQuality-->${local?.userId}  remoteQuality-->${remoteArray.toString()}")
        // lastNetworkWarnTime changes only when a toast is shown. It starts at 0, so the first bad
        // report always warns; a report at 29 s after a warning is skipped, one at 31 s warns.
        if (System.currentTimeMillis() - lastNetworkWarnTime > 30000) {
            if (local != null && (local.quality == 5 || local.quality == 6)) {
                ToastUtil2.show("用户同时检查网络和清后台应用")
                lastNetworkWarnTime = System.currentTimeMillis()
            }
        }
    }

    override fun onRemoteAudioStatusUpdated(userId: String?, status: Int, reason: Int, extraInfo: Bundle?) {
        super.onRemoteAudioStatusUpdated(userId, status, reason, extraInfo)
        LogUtil.log(TAG,"onRemoteAudioStatusUpdated userId-->$userId  status-->$status  reason-->$reason  extraInfo-->$extraInfo")
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId)
        LogUtil.log(TAG,"onRemoteUserEnterRoom userId-->$userId")
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        super.onRemoteUserLeaveRoom(userId, reason)
        LogUtil.log(TAG,"onRemoteUserLeaveRoom userId-->$userId  reason-->$reason")

    }

    override fun onSwitchRole(errCode: Int, errMsg: String?) {
        super.onSwitchRole(errCode, errMsg)
        LogUtil.log(TAG,"onSwitchRole errCode-->$errCode  errMsg-->$errMsg")

        listener?.let {
            // currentRole is changed in this class only by destroy, which sets it to -1. While it
            // is -1, no result reaches the listener.
            if (currentRole != -1) {
                // A message that names the audience role is reported through onSwitchResult with 1
                // on success or 2 on failure. Any other message sends 6 or 7 to onStatusChanged.
                if (errMsg != null && errMsg.contains("Current Role:Audience")) {
                    it.onSwitchResult(currentRole,preferredRole,if (errCode == 0) 1 else 2)
                } else {
                    if (errCode == 0) {
                        // 上麦成功
                        lastSwitchTime = System.currentTimeMillis()
                        it.onSwitchSuccess()
                    }
                    it.onStatusChanged(currentRole, if (errCode == 0) 6 else 7, if (errCode == 0) "上麦成功了" else "上麦失败了")
                }
            }
        }

        // Checked apart from the listener and role checks above, so any failed switch also sends
        // onError(3).
        if (errCode != 0) {
            // 切换角色失败
            listener?.onError(3)
        }
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        super.onUserAudioAvailable(userId, available)
        LogUtil.log(TAG,"onUserAudioAvailable userId-->$userId  available-->$available")
    }

    override fun onUserVoiceVolume(infoArray: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        super.onUserVoiceVolume(infoArray, totalVolume)
        infoArray?.forEach { info ->
            LogUtil.log(TAG,"onUserVoiceVolume info-->${info.userId}  vulume-->${info.volume}")
            var userId = info.userId
            // userId为"0"表示本地用户
            if (TextUtils.equals(userId, "0")) {
                // Starts the speaking clock at the first local volume report when no switch has
                // set it.
                if (lastSwitchTime == 0L) {
                    lastSwitchTime = System.currentTimeMillis()
                }
                //自动下麦判断
                if (autoMuteEnabled && currentRole != -1) {
                    // 60000 * 5 is 300000 ms. With lastSwitchTime at 0 ms, a local report at
                    // 300001 ms with vad 1 moves the user to audience and restarts the clock.
                    if (System.currentTimeMillis() - lastSwitchTime > 60000 * 5 && info.vad == 1) {
                        lastSwitchTime = System.currentTimeMillis()
                        // 超过5分钟，转为观众
                        switchLiveRole(false)
                    }
                }
                // Local volume is reported under the current user's uid. Without a current user it
                // stays "0".
                if (AppGlobals.currentUser != null && TextUtils.equals(userId, "0")) {
                    val thisUserId = AppGlobals.currentUser?.uid
                    userId = thisUserId.toString()
                }
            }
            // Volumes become two fixed levels: 16 gives 120f and 15 gives 6f.
            if (info.volume > 15){
                listener?.onVolume(userId,120f,currentRole)
            }else{
                listener?.onVolume(userId,6f,currentRole)

            }
        }
    }

    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
        super.onWarning(warningCode, warningMsg, extraInfo)
        LogUtil.log(TAG,
            "onWarning warningCode-->$warningCode  warningMsg-->$warningMsg  extraInfo-->$extraInfo")
        if (warningCode == 1205) {
            ToastUtil2.show("检查设备是否授权，音频设备是否松动")
        }
    }

    /**
     * 上麦或下麦
     * @param speak true上麦说话 false下麦
     */
    fun switchLiveRole(speak: Boolean) {
        // The event is posted before any engine call, so subscribers get status 1 or 0 even when
        // trtcCloud is null.
        Bundle().apply {
            putInt("status", if (speak) 1 else 0 )
            putBoolean("checkRoomType", true)
            AppEventBus.getInstance().post("more_live_chat_disable_scroll", this)
        }
        // Going on the mic unmutes first, so a mute from setLocalMute does not carry over. The
        // role change is confirmed later in onSwitchRole.
        if (speak) {
            //上麦说话
            trtcCloud?.muteLocalAudio(false)
            trtcCloud?.switchRole(TRTCCloudDef.TRTCRoleAnchor)
            trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC)
        } else {
            //下麦
            trtcCloud?.switchRole(TRTCCloudDef.TRTCRoleAudience)
            trtcCloud?.stopLocalAudio()
        }
    }

    /**
     * 设置播放音量
     * @param volume 音量 [0,100]
     */
    fun setPlayoutVolume(volume: Int) {
        // Passed to the engine as given, with no clamping here.
        trtcCloud?.setAudioPlayoutVolume(volume)
    }

    companion object {
        val TAG = TencentRtcManager::class.java.simpleName

        /**
         * Builds the manager at most once, even when several threads read instance together.
         */
        private val instanceLazy  = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TencentRtcManager() }

        val instance: TencentRtcManager by instanceLazy
    }
}
