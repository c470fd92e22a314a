/*
 * One shared RTC session for the voice room. setRoomInfo joins as audience. A seat granted by
 * startHostMic or by a type 1 mic-queue message switches the engine to broadcaster, and a type 21
 * message or leaveRoom switches it back. release destroys the engine. The engine is made lazily on
 * first use, and every audio step is skipped while it is null, but seat indexes, flags and the
 * static ConnectVoiceInfo fields are still updated. SDK callbacks are re-posted to the main thread
 * before any listener is touched.
 */
package app.voice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.TreeSet;

import app.AppGlobals;
import app.event.EventBus;
import app.input.AnnouncementPopup;
import app.util.ApiUrls;
import app.util.LogUtil;
import app.util.ToastUtil2;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The multi-seat voice room's audio session (one per process): joins the room's RTC channel
 * (channel name = rid, token from ConnectVoiceInfo.agoia_token, app id from the manifest
 * meta-data "AGORA_APP_ID"), publishes the user's voice while on a seat, and passes the speakers'
 * volume levels to the room screen (ZegoViewCallBack) and the float window (VoiceVolumeListener).
 * Seat indexes are list positions; -1 means "not on a seat".
 */
public class MoreVoiceManager {
    private static final String TAG = "MoreVoiceManager";

    public interface ZegoViewCallBack {
        void onStatusChanged(int status);

        void onSoundLevelUpdate(String streamID, float soundLevel, int network);
    }

    public interface VoiceVolumeListener {
        void onVoiceVolume(String requestCode, float maxVolume, int type);

        void onMicChanged(int micCount);
    }

    private static MoreVoiceManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sorted, duplicate-free seat indexes. Its size is the count sent to onMicChanged.
     * reportMicResult adds to it, type 21 messages remove from it and leaveRoom clears it.
     */
    private final TreeSet<Integer> userSeats = new TreeSet<>();
    private RtcEngine engine;
    private RoomInfo roomInfo;
    private ZegoViewCallBack viewCallBack;
    private VoiceVolumeListener voiceVolumeListener;
    /**
     * True only after joinChannel returned 0. It blocks a second join until leaveRoom resets it.
     */
    private boolean joined;
    /**
     * The role used by the next join. It is set even when no engine exists, so a later join still
     * publishes.
     */
    private boolean publishing;
    private boolean compereActive;
    private boolean cameraControl;
    private int currentMicIndex = -1;
    private int selectedIndex = -1;
    /** 0 while the host sits on the compere seat, 1 otherwise. */
    private int hostMicStatus = 1;
    private int state;
    /**
     * Kept so an engine created later starts at the last volume set.
     */
    private int volume = 100;

    public static synchronized MoreVoiceManager getInstance() {
        if (instance == null) {
            instance = new MoreVoiceManager();
        }
        return instance;
    }

    /**
     * The SDK calls these methods on its own thread, so each one posts to mainHandler before
     * calling the listeners.
     */
    private final IRtcEngineEventHandler rtcHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            mainHandler.post(() -> {
                if (viewCallBack != null) viewCallBack.onStatusChanged(0);
            });
        }

        @Override
        public void onConnectionStateChanged(int connState, int reason) {
            mainHandler.post(() -> {
                // CONNECTION_STATE_CONNECTED is reported as 0, the same as a successful join. Any
                // other state is passed on as its raw SDK number.
                if (viewCallBack != null) viewCallBack.onStatusChanged(connState == Constants.CONNECTION_STATE_CONNECTED ? 0 : connState);
            });
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            if (speakers == null) return;
            for (AudioVolumeInfo info : speakers) {
                // uid 0 is the local user
                String uid = info.uid == 0 ? currentUid() : String.valueOf(info.uid & 0xffffffffL);
                // Scales the SDK's 0..255 level to 0..100: 255 gives 100 and 51 gives 20.
                float level = info.volume / 255f * 100f;
                // One post per speaker in each report.
                mainHandler.post(() -> {
                    if (viewCallBack != null) viewCallBack.onSoundLevelUpdate(uid, level, 0);
                    if (voiceVolumeListener != null) voiceVolumeListener.onVoiceVolume(uid, level, 0);
                });
            }
        }
    };

    private static String currentUid() {
        UserBase user = AppGlobals.currentUser;
        return user == null ? "" : String.valueOf(user.getUid());
    }

    /**
     * Returns null when the app id is missing or creation throws. Because the field stays null,
     * every later call tries again.
     */
    private RtcEngine engine() {
        if (engine == null) {
            try {
                Context context = AppGlobals.appContext;
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String appId = ai.metaData == null ? null : ai.metaData.getString("AGORA_APP_ID");
                if (appId == null || appId.isEmpty()) {
                    LogUtil.logDebugTagged(TAG, "no AGORA_APP_ID: voice room without audio");
                    return null;
                }
                engine = RtcEngine.create(context, appId, rtcHandler);
                engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                // Volume reports arrive every 300 ms.
                engine.enableAudioVolumeIndication(300, 3, true);
                // Applies any volume set before the engine existed.
                engine.adjustPlaybackSignalVolume(volume);
            } catch (Throwable e) {
                LogUtil.logDebugTagged(TAG, "rtc engine: " + e);
                engine = null;
            }
        }
        return engine;
    }

    /** Enters the room's channel as a listener (voice rooms, type 19). */
    public void setRoomInfo(RoomInfo roomInfo) {
        // A null room is only stored; the channel is not left.
        this.roomInfo = roomInfo;
        if (roomInfo != null) joinChannel();
    }

    private void joinChannel() {
        RtcEngine rtc = engine();
        // Skips when there is no engine, when already joined or when there is no room.
        if (rtc == null || joined || roomInfo == null) return;
        ChannelMediaOptions options = new ChannelMediaOptions();
        // A user already publishing joins straight as broadcaster with the microphone track on.
        options.clientRoleType = publishing ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE;
        options.autoSubscribeAudio = true;
        options.publishMicrophoneTrack = publishing;
        int uid = 0;
        UserBase user = AppGlobals.currentUser;
        // The long uid is cast to int, keeping its low 32 bits. A logged-out user joins with 0,
        // which lets the SDK assign a uid.
        if (user != null) uid = (int) user.getUid();
        // joinChannel returns 0 on success; any other value leaves joined false, so a later call
        // can try again.
        joined = rtc.joinChannel(ConnectVoiceInfo.agoia_token, String.valueOf(roomInfo.getRid()), uid, options) == 0;
    }

    public void setViewCallBack(ZegoViewCallBack callBack) {
        this.viewCallBack = callBack;
    }

    public void setVoiceVolumeListener(VoiceVolumeListener listener) {
        this.voiceVolumeListener = listener;
    }

    /** The host takes the compere seat of room roomId and starts speaking. */
    public void startHostMic(String roomId) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        // Only a 200 answer gives the seat. Any other answer, or a failure, shows the server's
        // message as a toast and changes nothing.
        HttpClient.getInstance().post(ApiUrls.hostLiveActionUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String content, String message, BaseResultInfo result) {
                if (statusCode != 200) {
                    ToastUtil2.showDefaultToast(message);
                    return;
                }
                hostMicStatus = 0;
                ConnectVoiceInfo.isHostMicUser = true;
                // The compere seat is index 0.
                currentMicIndex = 0;
                startPublishStream();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                ToastUtil2.showDefaultToast(error);
            }
        });
    }

    public void startPublishStream() {
        // Set before the engine check, so a join that happens later still comes in as broadcaster.
        publishing = true;
        RtcEngine rtc = engine();
        if (rtc == null) return;
        if (!joined) {
            // With publishing already true, this join uses the broadcaster role and publishes the
            // microphone.
            joinChannel();
        }
        rtc.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        // Local audio stays muted unless myMicVoiceStutus is 0; switchMicVoice sets it to 1 when
        // it mutes.
        rtc.muteLocalAudioStream(ConnectVoiceInfo.myMicVoiceStutus != 0);
    }

    public void stopPublishStream() {
        publishing = false;
        // The host state is cleared only when the user held seat 0.
        if (currentMicIndex == 0) hostMicStatus = 1;
        // The field is read directly, so stopping never creates an engine.
        if (engine != null) {
            engine.muteLocalAudioStream(true);
            engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    /** The user asks for seat position: VoiceFragment turns the request into a connect-mic call. */
    public void selectSeat(int position) {
        selectedIndex = position;
        Bundle b = new Bundle();
        b.putInt("isHost", 0);
        b.putInt("micNum", position);
        // Only selectedIndex changes here; the request itself travels as this bundle to the
        // event's subscriber.
        EventBus.getInstance().post("action_more_voice_mic_operation_per", b);
    }

    /** Turns the own microphone off when it is on (voiceOn) and on when it is off. */
    public void switchMicVoice(int micNum, boolean voiceOn, int type) {
        ConnectVoiceInfo.myMicVoiceStutus = voiceOn ? 1 : 0;
        if (engine != null) engine.muteLocalAudioStream(voiceOn);
        // Reports the seat count, not a mute state.
        if (voiceVolumeListener != null) voiceVolumeListener.onMicChanged(userSeats.size());
    }

    public void reportMicResult(int index, int result, String message) {
        LogUtil.logDebugTagged(TAG, "mic " + index + " result " + result + " " + message);
        // Only result 1 records the seat; any other result is only logged.
        if (result == 1) {
            addUserSeat(index);
            currentMicIndex = index;
            // Taking seat 0 also marks the host as on the compere seat.
            if (index == 0) hostMicStatus = 0;
        }
    }

    public void showResult(int index, int result, String message) {
        reportMicResult(index, result, message);
    }

    public void addUserSeat(int index) {
        userSeats.add(index);
    }

    public void refreshUsers() {
        if (voiceVolumeListener != null) voiceVolumeListener.onMicChanged(userSeats.size());
    }

    /**
     * A mic-queue notice about the current user: connected (type 1, actRes 6) takes the seat and starts publishing,
     * a seat left (type 21) ends it. Seat indexes follow the room's list (mic 0, then 1, 2, 5, 6, 3, 4, 7, 8).
     */
    public void handleMessage(ChatMessage chatMessage) {
        if (chatMessage == null || chatMessage.getVoiceLianMaiInfo() == null) return;
        ConnectVoiceInfo info = chatMessage.getVoiceLianMaiInfo();
        // Messages about other users are ignored; uids are compared as strings.
        if (!currentUid().equals(String.valueOf(info.getSrcuid()))) return;
        // The message's mic number is mapped to a list index with nextCycleValue before any seat
        // lookup.
        int index = AnnouncementPopup.Companion.nextCycleValue(info.getSrcMicNum());
        if (info.getType() == 1 && info.getActRes() == 6) {
            selectedIndex = index;
            reportMicResult(index, 1, "connected");
            startPublishStream();
        } else if (info.getType() == 21) {
            // The seat is always dropped, but publishing stops only when it was the user's current
            // seat.
            userSeats.remove(index);
            if (index == currentMicIndex) {
                currentMicIndex = -1;
                selectedIndex = -1;
                stopPublishStream();
            }
        }
    }

    /**
     * roomInfo is kept, so a later startPublishStream joins the same room again.
     */
    public void leaveRoom() {
        stopPublishStream();
        if (engine != null) engine.leaveChannel();
        joined = false;
        currentMicIndex = -1;
        selectedIndex = -1;
        hostMicStatus = 1;
        ConnectVoiceInfo.isHostMicUser = false;
        userSeats.clear();
    }

    public void stopVoice() {
        leaveRoom();
    }

    /** Leaves the channel and frees the RTC engine. */
    public void release() {
        // leaveRoom runs while the engine still exists. The field is cleared before destroy, so
        // engine() builds a new one next time.
        leaveRoom();
        viewCallBack = null;
        voiceVolumeListener = null;
        roomInfo = null;
        if (engine != null) {
            engine = null;
            RtcEngine.destroy();
        }
    }

    /** Playback volume 0..100 for all remote voices. */
    public void setVolume(int volume) {
        // Stored even without an engine; the value is not clamped.
        this.volume = volume;
        if (engine != null) engine.adjustPlaybackSignalVolume(volume);
    }

    public void setPlayState(int status) {
        // The status number is used as the volume as is.
        setVolume(status);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void uploadLog() {
        LogUtil.logInfoTagged(TAG, "room=" + (roomInfo == null ? 0 : roomInfo.getRid()) + " joined=" + joined
                + " publishing=" + publishing + " mic=" + currentMicIndex + " hostMic=" + hostMicStatus
                + " seats=" + userSeats + " state=" + state + " volume=" + volume);
    }

    public void setCompereActive(boolean active) {
        this.compereActive = active;
    }

    public void setCameraControl(boolean cameraControl) {
        this.cameraControl = cameraControl;
    }

    public int getCurrentMicIndex() {
        return currentMicIndex;
    }

    public void setCurrentMicIndex(int index) {
        this.currentMicIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getHostMicStatus() {
        return hostMicStatus;
    }

    /** 0 when the current user owns the room, 1 for listeners. */
    public int getMode() {
        UserBase user = AppGlobals.currentUser;
        // A missing room or logged-out user gives 1.
        return roomInfo != null && user != null && roomInfo.getUid() == user.getUid() ? 0 : 1;
    }

    /** 0 for the host on the compere seat, 1 otherwise. */
    public int getRoleType() {
        // Both the instance flag and the static ConnectVoiceInfo flag must agree for role 0.
        return hostMicStatus == 0 && ConnectVoiceInfo.isHostMicUser ? 0 : 1;
    }
}
