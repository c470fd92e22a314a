/*
 * The voice room's heartbeat (blind-date) mini-game, gameId 1. VoiceManager creates it once the
 * multi-seat layout and a mic list exist, then feeds it the mic list, the game info and the pushed
 * type 31 messages. The static gameStateFlag (non-zero while a round runs, so room taps come here)
 * and gameState (the round's stage) are read by VoiceManager and cleared by VoiceFragment. The
 * static helpers give the seat hats and contribution levels that HeartBeatObjectViewHolder shows:
 * "down" is the richest right-side seat (the MVP), "up" the left-side seat (the ugliest).
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MoreVioiceRecycleAdapter;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.GrapHatInfoBean;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.VoiceMicListBean;

public class HeartbeatGameController {

    /** Non-zero while a heartbeat round runs. */
    public static int gameStateFlag;
    /** Stage of the running round (the server's gameStatus), 0 when none. */
    public static int gameState;

    /** Lower bounds of seat money for each contribution level, lowest first. */
    private static final long[] LEVEL_MONEY = {1, 1000, 10000, 100000, 1000000};
    private static final String[] LEVEL_NAMES = {"青铜", "白银", "黄金", "钻石", "王者"};
    /** Tag colours, taken from the guard colours in values/colors.xml. */
    private static final int[] LEVEL_COLORS = {0xFF93CFFF, 0xFF7CA4EC, 0xFFFFD885, 0xFFFFAE52, 0xFFFF89E3};
    private static final int[] STAGE_RES = {R.drawable.ic_voice_game_step_oneing,
            R.drawable.ic_voice_game_step_twoing, R.drawable.ic_voice_game_step_threeing};

    private final Context context;
    private final MoreVioiceRecycleAdapter micAdapter;
    private final RelativeLayout rootLayout;
    private TeamPkGameController teamPkGame;
    private VoiceMicListBean.DataBean micList;
    private VoiceMicListBean.GameInfo gameInfo;
    private String heartResult;
    private long heartResultTime;
    private ImageView stageView;

    public HeartbeatGameController(Context context, MoreVioiceRecycleAdapter micAdapter, FrameLayout container,
                                   RelativeLayout rootLayout, View clickView, RoomInfo roomInfo) {
        this.context = context;
        this.micAdapter = micAdapter;
        this.rootLayout = rootLayout;
    }

    public void linkTeamPk(TeamPkGameController teamPkGame) {
        this.teamPkGame = teamPkGame;
    }

    /** Keeps the latest mic list and pushes each seated user's money into the seat grid. */
    public void bindData(VoiceMicListBean.DataBean data) {
        micList = data;
        if (data == null || micAdapter == null) {
            return;
        }
        MicBean[] seats = {data.getMic1(), data.getMic2(), data.getMic3(), data.getMic4(),
                data.getMic5(), data.getMic6(), data.getMic7(), data.getMic8()};
        for (MicBean seat : seats) {
            if (seat != null && !TextUtils.isEmpty(seat.getUid())) {
                try {
                    micAdapter.updateMicMoney(Integer.parseInt(seat.getUid()), money(seat));
                } catch (NumberFormatException ignored) {
                    // a seat without a numeric uid has no money to show
                }
            }
        }
    }

    public void updateGameInfo(VoiceMicListBean.GameInfo info, boolean animate) {
        gameInfo = info;
        if (info != null) {
            setGameStatus(info.getGameStatus());
        }
    }

    public void setGameStatus(int status) {
        gameState = status;
        gameStateFlag = status > 0 ? 1 : 0;
        if (status > 0) {
            showGameStage(status);
        } else {
            stopGame();
        }
    }

    /** Keeps the heart result unless an older one arrives after a newer one. */
    public void updateHeartResult(String result, long updateTime, boolean animate) {
        if (updateTime < heartResultTime) {
            return;
        }
        heartResult = result;
        heartResultTime = updateTime;
    }

    /** Type 31 messages start, advance or end the round. */
    public void handleMessage(ChatMessage chatMessage) {
        ConnectVoiceInfo info = chatMessage == null ? null : chatMessage.getVoiceLianMaiInfo();
        if (info != null && info.type == 31) {
            setGameStatus(info.gameStatus);
        }
    }

    /** A room tap during a round shows the current stage again. */
    public void handleTap() {
        if (gameStateFlag != 0) {
            showGameStage(gameState);
        }
    }

    /** Shows the stage marker (1 to 3) over the seats. */
    public void showGameStage(int stage) {
        if (rootLayout == null || stage <= 0) {
            return;
        }
        if (stageView == null) {
            stageView = new ImageView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rootLayout.addView(stageView, lp);
        }
        stageView.setImageResource(STAGE_RES[Math.min(stage, STAGE_RES.length) - 1]);
        setHeartbeatVisible(true);
    }

    public void setHeartbeatVisible(boolean show) {
        if (stageView != null) {
            stageView.setVisibility(show && gameStateFlag != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setVisibleState(boolean show) {
        setHeartbeatVisible(show);
    }

    public void stopGame() {
        gameStateFlag = 0;
        gameState = 0;
        setHeartbeatVisible(false);
    }

    /** Ends the round and forgets everything bound to it. */
    public void reset() {
        stopGame();
        if (stageView != null && rootLayout != null) {
            rootLayout.removeView(stageView);
        }
        stageView = null;
        micList = null;
        gameInfo = null;
        heartResult = null;
        heartResultTime = 0;
        teamPkGame = null;
    }

    public static int getDownHatRes(Context context, GrapHatInfoBean bean) {
        return bean != null && bean.getMvpInfo() != null ? R.drawable.icon_voice_one_mvp : -1;
    }

    public static int getUpHatRes(Context context, GrapHatInfoBean bean) {
        return bean != null && bean.getClownInfo() != null ? R.drawable.icon_voice_two_ugly : -1;
    }

    public static int getDownLevelColor(GrapHatInfoBean bean) {
        return levelColor(bean == null ? null : bean.getMvpInfo());
    }

    public static int getUpLevelColor(GrapHatInfoBean bean) {
        return levelColor(bean == null ? null : bean.getClownInfo());
    }

    public static String getDownLevelName(GrapHatInfoBean bean) {
        return levelName(bean == null ? null : bean.getMvpInfo());
    }

    public static String getUpLevelName(GrapHatInfoBean bean) {
        return levelName(bean == null ? null : bean.getClownInfo());
    }

    /** Level index of a seat's money, -1 for no seat or no money. */
    static int level(MicBean seat) {
        long money = money(seat);
        int level = -1;
        for (int i = 0; i < LEVEL_MONEY.length && money >= LEVEL_MONEY[i]; i++) {
            level = i;
        }
        return level;
    }

    static String levelName(MicBean seat) {
        int level = level(seat);
        return level < 0 ? "" : LEVEL_NAMES[level];
    }

    static int levelColor(MicBean seat) {
        int level = level(seat);
        return level < 0 ? -1 : LEVEL_COLORS[level];
    }

    static long money(MicBean seat) {
        if (seat == null || TextUtils.isEmpty(seat.getGetMoney())) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(seat.getGetMoney().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
