/*
 * The voice room's team PK mini-game, gameId 2: seats 1 to 4 are the red team, seats 5 to 8 the
 * blue team, and the team whose seats hold more money leads. VoiceManager creates it once the
 * multi-seat layout and a mic list exist and feeds it the mic list, the game info and the pushed
 * type 41 messages. The static activeFlag (non-zero while a PK runs, so room taps come here) and
 * gameState (the PK's stage) are read by VoiceManager and cleared by VoiceFragment. A room tap
 * during a PK shows the leading team in TeamPkObjectDialog. The static helpers give the MVP level
 * tag and the clown hat that TeamPkObjectViewHolder shows.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import velnelio.m55lp.xizjl.adapter.MoreVioiceRecycleAdapter;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.VoiceMicListBean;
import velnelio.m55lp.xizjl.view.dialog.TeamPkObjectDialog;

public class TeamPkGameController {

    /** Non-zero while a PK runs. */
    public static int activeFlag;
    /** Stage of the running PK (the server's gameStatus), 0 when none. */
    public static int gameState;

    private final Context context;
    private final VoiceManager voiceManager;
    private HeartbeatGameController heartbeatGame;
    private VoiceMicListBean.DataBean micList;
    /** Whether the PK views may show; false while the room countdown or another game covers them. */
    private boolean visible = true;

    public TeamPkGameController(Context context, VoiceManager voiceManager, MoreVioiceRecycleAdapter micAdapter,
                                FrameLayout container, RelativeLayout rootLayout, View clickView, RoomInfo roomInfo) {
        this.context = context;
        this.voiceManager = voiceManager;
    }

    /** While a PK runs the heartbeat round is over, so the linked heartbeat game is stopped. */
    public void linkHeartbeat(HeartbeatGameController heartbeatGame) {
        this.heartbeatGame = heartbeatGame;
        if (heartbeatGame != null && activeFlag != 0) {
            heartbeatGame.stopGame();
        }
    }

    public void bindData(VoiceMicListBean.DataBean data) {
        micList = data;
    }

    public void updateGameInfo(VoiceMicListBean.GameInfo info, boolean animate) {
        if (info != null) {
            setGameStatus(info.getGameStatus());
        }
    }

    public void setGameStatus(int status) {
        boolean starting = activeFlag == 0 && status > 0;
        gameState = status;
        activeFlag = status > 0 ? 1 : 0;
        if (starting && voiceManager != null) {
            voiceManager.refreshWheatHeight();
        }
    }

    /** Type 41 messages start, advance or end the PK. */
    public void handleMessage(ChatMessage chatMessage) {
        ConnectVoiceInfo info = chatMessage == null ? null : chatMessage.getVoiceLianMaiInfo();
        if (info != null && info.type == 41) {
            setGameStatus(info.gameStatus);
        }
    }

    /** Shows the leading team's seats; a draw shows the red team with no result. */
    public void handleTap() {
        if (activeFlag == 0 || !visible || micList == null || context == null) {
            return;
        }
        int result = getPkResult();
        TeamPkObjectDialog.create(context, micList, result == 2 ? 1 : 0, result).show();
    }

    /** 1 when the red team (seats 1-4) holds more money, 2 when the blue team (5-8) does, 0 on a draw. */
    int getPkResult() {
        if (micList == null) {
            return 0;
        }
        long red = money(micList.getMic1()) + money(micList.getMic2()) + money(micList.getMic3()) + money(micList.getMic4());
        long blue = money(micList.getMic5()) + money(micList.getMic6()) + money(micList.getMic7()) + money(micList.getMic8());
        return red > blue ? 1 : blue > red ? 2 : 0;
    }

    public void setVisibleState(boolean show) {
        visible = show;
    }

    public void setCountdownShown(boolean shown) {
        setVisibleState(shown);
    }

    /** mode 0 is the seat view (the PK views show), active the new activeFlag. */
    public void setMode(int mode, int active) {
        activeFlag = active;
        setVisibleState(mode == 0);
        linkHeartbeat(heartbeatGame);
    }

    public void stopGame() {
        activeFlag = 0;
        gameState = 0;
    }

    public void reset() {
        stopGame();
        micList = null;
        heartbeatGame = null;
        visible = true;
    }

    public static String getLevelName(MicBean mvp) {
        return HeartbeatGameController.levelName(mvp);
    }

    public static int getLevelColor(MicBean mvp) {
        return HeartbeatGameController.levelColor(mvp);
    }

    /** The clown hat is worn only by a seated user. */
    public static String getHatName(MicBean clown) {
        return clown != null && !TextUtils.isEmpty(clown.getUid()) ? "小丑" : "";
    }

    private static long money(MicBean seat) {
        return HeartbeatGameController.money(seat);
    }
}
