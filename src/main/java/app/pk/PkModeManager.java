package app.pk;

import android.content.IntentFilter;
import android.os.Message;

import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PKResult;
import velnelio.m55lp.xizjl.bean.PkUpDateData;

/**
 * One PK mode of the live room (video PK, chat PK, game PK, ...), driven by the room's PK
 * manager: PK messages, score updates, the countdown, the opponents' info, the result and the
 * end. The PK modes name these steps differently; each step is a chain of its names in which a
 * mode overrides the name it uses, and a call under any earlier name reaches it.
 */
public interface PkModeManager {

    void release();

    // ---- a PK message (what / obj as sent by the room) ----
    default void handleMessage(Message msg) { setPKData(msg); }
    default void setPKData(Message msg) { sendPkMessage(msg); }
    default void sendPkMessage(Message msg) { onPkMessage(msg); }
    default void onPkMessage(Message msg) { postMessage(msg); }
    default void postMessage(Message msg) { }

    // ---- score update ----
    default void onPkUpdate(PkUpDateData data) { updatePKData(data); }
    default void updatePKData(PkUpDateData data) { updatePkAnchorValue(data); }
    default void updatePkAnchorValue(PkUpDateData data) { updateSeasonLabelForMic(data); }
    default void updateSeasonLabelForMic(PkUpDateData data) { }

    // ---- result ----
    default void onPkResult(PKResult result) { setPKResult(result); }
    default void setPKResult(PKResult result) { showPkRankResult(result); }
    default void showPkRankResult(PKResult result) { showPkResult(result); }
    default void showPkResult(PKResult result) { handlePKRankResult(result); }
    default void handlePKRankResult(PKResult result) { }

    // ---- the anchor followed the opponent (or not) ----
    default void setAttention(boolean isAttention) { setAttentionState(isAttention); }
    default void setAttentionState(boolean isAttention) { updatePkIsAttention(isAttention); }
    default void updatePkIsAttention(boolean isAttention) { onAttentionChanged(isAttention); }
    default void onAttentionChanged(boolean isAttention) { }

    // ---- countdown: time left, extra time, added time ----
    default void setCountDown(int time, int xTime, int incrTime) { updatePkRemainTime(time, xTime, incrTime); }
    default void updatePkRemainTime(int time, int xTime, int incrTime) { updateRemainTime(time, xTime, incrTime); }
    default void updateRemainTime(int time, int xTime, int incrTime) { }

    // ---- opponents' info ----
    default void initPKData(PKData data) { showPkAnchorInfo(data); }
    default void showPkAnchorInfo(PKData data) { showPkInfo(data); }
    default void showPkInfo(PKData data) { showPKAnchorInfo(data); }
    default void showPKAnchorInfo(PKData data) { }

    default void clearPk() { hidePkAnchorInfo(); }
    default void hidePkAnchorInfo() { hideAnchorInfo(); }
    default void hideAnchorInfo() { hidePKAnchorInfo(); }
    default void hidePKAnchorInfo() { clearAnchorInfo(); }
    default void clearAnchorInfo() { }

    // ---- start and end ----
    default void startPk() { hidePkInfoRoot(); }
    default void hidePkInfoRoot() { resetPkView(); }
    default void resetPkView() { refreshPkView(); }
    default void refreshPkView() { onPkReset(); }
    default void onPkReset() { }

    default void stopPk() { handlePkViewOnEnd(); }
    default void handlePkViewOnEnd() { handlePkEnd(); }
    default void handlePkEnd() { onPkEnd(); }
    default void onPkEnd() { }

    // ---- the room's state ----
    default void onResume() { }
    default void onPause() { }
    default void setAudioEnabled(boolean enabled) { onPkModeChanged(enabled); }
    default void onPkModeChanged(boolean enabled) { }
    default void onFullscreenChanged(boolean fullscreen) { }
    /** Win streaks of the anchor: PK wins in a row, same-opponent wins, solo wins. */
    default void updateScore(int continuePk, int continueSame, int continueSingle) { }

    // ---- the mode's own broadcast receiver ----
    default boolean needsReceiver() { return false; }
    default boolean useAppBroadcast() { return false; }
    default boolean isReceiverEnabled() { return false; }
    default void addReceiverActions(IntentFilter filter) { }
    default void addActions(IntentFilter filter) { }
    default void registerFilter(IntentFilter filter) { }
    default void releaseReceiver() { }
    default void unregisterBroadcast() { }
    default void unregisterReceiver() { }
}
