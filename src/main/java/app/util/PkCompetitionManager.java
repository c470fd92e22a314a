/*
 * Runs an anchor's PK flow inside a live room. It opens the start-PK popup, fills it from several
 * server lists, sends tile clicks to the matching MBlivePKCompeDialog dialog, and turns the
 * dialogs' callbacks into invite, accept, cancel, match and team requests through ApiClient. The
 * dialogs receive this instance and call its public methods, so the class both owns the dialogs
 * and acts as their request layer. Shared fields (pkData, pkState, matching, pkType,
 * elapsedSeconds) decide whether a new PK may start and which cancel endpoint is hit. One of three
 * in-room status bars is visible at a time, each driven by a one-second Handler tick; resetPkViews
 * hides them all, and release must run at teardown.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.AppGlobals;
import app.adapter.BlacklistAdapter;
import app.adapter.PkListAdapter;
import app.adapter.blacklist.BlackListItemAdapter;
import app.event.AppEventBus;
import app.util.api.ApiClient;
import l.z.a.m.emoji.HttpCallback;
import app.store.NotifySettingsManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.adapter.AnchorStartPkAdapter;
import velnelio.m55lp.xizjl.adapter.FriendPKListAdapter;
import velnelio.m55lp.xizjl.bean.AnchorPKlevel;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ChatPKResponse;
import velnelio.m55lp.xizjl.bean.ChatPkData;
import velnelio.m55lp.xizjl.bean.ConfigList;
import velnelio.m55lp.xizjl.bean.FrienfListBean;
import velnelio.m55lp.xizjl.bean.FrienfListTembean;
import velnelio.m55lp.xizjl.bean.PKAddBlackListItemBean;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PKRecord;
import velnelio.m55lp.xizjl.bean.PkConfigData;
import velnelio.m55lp.xizjl.bean.PkConfigModel;
import velnelio.m55lp.xizjl.bean.PkRecordBean;
import velnelio.m55lp.xizjl.bean.SearchResultInfo;
import velnelio.m55lp.xizjl.bean.TeamInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.httphelp.RankHttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.MBlivePKCompeDialog;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.PkBanDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event registration comes from BaseReceiverFragment, and addActions, onReceive and unregister are
 * overridden to take part in it. View.OnClickListener serves the three icons in the start-PK
 * popup, whose listeners are wired in initStartPkView.
 */
public class PkCompetitionManager extends BaseReceiverFragment implements View.OnClickListener, PkListAdapter.OnPkActionListener {

    /**
     * Only used as the log tag when loadTeamInitInfo fails.
     */
    private static final String TAG = PkCompetitionManager.class.getSimpleName();
    /**
     * Used for every dialog, toast and Intent here. onPkItemClick checks it is a live Activity
     * before it opens anything.
     */
    private Context context;
    /**
     * Anchor for the bottom popup and for the dialogs that MBlivePKCompeDialog opens.
     */
    private View parentView;
    /**
     * Container that holds the begin, rank and animal status bars. Each show* method makes it
     * visible along with its bar, and resetPkViews hides it again.
     */
    private View pkLayout;
    /**
     * Built lazily once by showStartPkPopup and then reused. It is handed to the dialog helpers so
     * they can work over the popup.
     */
    private PopupWindow popupWindow;
    /**
     * PK history dialog. While it is showing, loadPkHistory puts later pages into its adapter
     * instead of opening a second dialog.
     */
    private AlertDialog pkListDialog;
    public AlertDialog competeDialog;
    public AlertDialog teamDialog;
    /**
     * Created lazily on the first history response and reused, so every history dialog shares the
     * same load-more and refresh handler.
     */
    private PkListLoadListener pkListListener;
    /**
     * Set from outside through setPkData. While it is null, the sticker and black-house checks in
     * startPkByType do not apply, and onReceive changes nothing.
     */
    private PKData pkData;
    /**
     * startPkByType refuses to start while this is 101. onReceive sets it to 102 when the
     * "end_the_pk" event arrives.
     */
    private int pkState = 0;
    /**
     * Replaced by each successful friend-list load. onFriendItemChildClick reads it by adapter
     * position, so the adapter has to show this same list.
     */
    private ArrayList<FrienfListTembean> friendList;
    private int friendCount = 0;
    private View rankBeginLayout;
    private View animalBeginLayout;
    private TextView rankBeginTv;
    private ImageView rankCloseIv;
    private TextView matchTimerTv;
    private ImageView pkBeginToken;
    private TextView pkBeginTimer;
    private View pkBeginLayout;
    private TextView pkBeginClose;
    private ImageView animalCancelIv;
    /**
     * One seconds counter shared by all three status-bar timers. Every show* method and
     * resetPkViews set it back to 0, so only one bar can count at a time.
     */
    private int elapsedSeconds = 0;
    /**
     * True while any status bar is counting. tickTimer only schedules the next tick while it is
     * true, and startPkByType rejects a new PK while it is true.
     */
    private boolean matching = false;
    /**
     * Holds the prompt flags: whether the blacklist prompt should show, and markPromptShown once
     * the settings icon is tapped.
     */
    private NotifySettingsManager pkHelper;
    /**
     * Hint view in the popup. It is hidden after 4 seconds through message 2, or at once when the
     * prompt flag is off or the settings icon is tapped.
     */
    private View promptView;
    /**
     * Created anew each time initStartPkView runs. loadPkConfigList fills it only when it is
     * non-null, so a config response that arrives before the popup is built is dropped.
     */
    private AnchorStartPkAdapter startPkAdapter;
    /**
     * Cleared and refilled in place by loadPkDescList, so a list already returned by getPkDescList
     * sees the new contents.
     */
    private ArrayList<String> pkDescList = new ArrayList<>();
    /**
     * Cleared and refilled in place by loadPkSubjects, which keeps references from
     * getPkSubjectList current.
     */
    private ArrayList<String> pkSubjectList = new ArrayList<>();
    /**
     * Written by both loadPkConfigList and loadAnchorPkConfig. Whichever response arrives last
     * sets the value.
     */
    public int receiveFriendPk = 1;
    /**
     * Invite dialogs shown by showPkInvite. onPkTimeout matches them by pkid to close the one
     * whose invite timed out.
     */
    private ArrayList<PkRecordBean> pkRecords = new ArrayList<>();
    /**
     * One loading dialog shared by every request. The first response to arrive dismisses it and
     * clears this field, and the next showLoadingDialog builds a new one.
     */
    private Dialog loadingDialog;
    /**
     * When true, loadPkConfigList puts a synthetic type-0 tile at the head of the start-PK grid.
     */
    private boolean showRandomPkItem = true;
    private PKAddBlackListItemBean blackListBean;
    /**
     * Built on the first successful random match and then shown again on later ones. release
     * clears it.
     */
    private AlertDialog randomMatchDialog;
    private final int TYPE_INVITE = 1;
    private final int TYPE_RANK = 2;
    private final int TYPE_RANDOM = 3;
    private final int TYPE_ANIMAL = 4;
    /**
     * Type of the last PK this side started successfully. cancelPk sends it and uses it to pick
     * its endpoint: 6 goes to cancelmatch, any other value to cancelPk.
     */
    private int pkType;
    /**
     * Passed to every invite dialog built in showPkInvite. setPkDuration can replace the default
     * of 12.
     */
    public int pkDuration = 12;

    // 1: PK begin timer, 2: hide the prompt, 3: rank match timer, 4: animal match timer
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        // A Handler built with no Looper argument binds to the Looper of the thread that creates
        // the manager. That thread must be the main thread, because every case touches views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    tickTimer(0);
                    break;
                }
                case 2: {
                    ViewFitterUtilKt.setVisibleOrGoneSafely(promptView, false);
                    break;
                }
                case 3: {
                    tickTimer(1);
                    break;
                }
                case 4: {
                    tickTimer(2);
                    break;
                }
            }
        }
    };

    /**
     * Result callback for startRankMatch, which has already shown the rank bar. On 200 it sets
     * pkType to 6, so a later cancelPk goes to the cancel-match endpoint. Every other code hides
     * the bars and stops the tick.
     */
    private kotlin.Unit onPkStartResult(Integer code) {
        if (code == 200) {
            pkType = 6;
            ToastUtil2.showToastSafe(context, "发起PK成功");
        } else if (code == 4009) {
            resetPkViews();
        } else {
            resetPkViews();
        }
        return null;
    }

    /**
     * Runs the checks in a fixed order: a running PK (pkState 101), a pending start (matching), an
     * active sticker, then the black house. It stops at the first failure and shows a toast. Only
     * when all four pass does it open the dialog for the given tile type.
     */
    private void startPkByType(int type) {
        if ( pkState == 101) {
            ToastUtil2.showToast(context, "您正在进行PK");
            return;
        }

        if (matching) {
            ToastUtil2.showToast(context, "您正在发起PK");
            return;
        }

        if (pkData != null && pkData.is_sticker() == 1) {
            ToastUtil2.showToast(context, "贴纸特效中");
            return;
        }

        // The black-house flag is compared as the string "1". It blocks every type except 6, so
        // the special-PK dialog can still open from there.
        if (pkData != null && TextUtils.equals(pkData.is_bhouse(), "1") && type != 6) {
            ToastUtil2.showToast(context, "小黑屋中不可PK");
            return;
        }
        // Types 4 and 7 share the compete dialog, which is kept in competeDialog. Any type not
        // listed here does nothing after the checks pass.
        switch (type) {
            case 0:
                MBlivePKCompeDialog.showStartPkDialog(popupWindow, context, parentView, this);
                break;
            case 1:
                MBlivePKCompeDialog.showRankDialog(popupWindow, context, parentView, this);
                break;
            case 2:
                MBlivePKCompeDialog.showAnimalDialog(popupWindow, context, parentView, this);
                break;
            case 3:
                MBlivePKCompeDialog.showMvpDialog(popupWindow, context, parentView, this);
                break;
            case 4:
            case 7:
                competeDialog = MBlivePKCompeDialog.showCompeteDialog(popupWindow, context, parentView, this);
                break;
            case 6:
                MBlivePKCompeDialog.showSpecialPkDialog(popupWindow, context, parentView, this);
                break;
        }
    }

    /**
     * Fetches the friend list and marks friends who are already invited. A friend becomes
     * canInvite 2 when the comma-joined invitedUids string contains that friend's uid and
     * canInvite was 0. The adapter is updated only when one is passed; with a null adapter, as in
     * showStartPkPopup, only friendList and friendCount change.
     */
    public void loadFriendList(AlertDialog dialog, FriendPKListAdapter friendAdapter, int type, String invitedUids, boolean showLoading) {
        if (friendAdapter != null) {
            // The listener is installed before the request goes out, and it captures this call's
            // invitedUids, dialog and type. A later call replaces it.
            friendAdapter.setOnItemChildClickListener((adapter, view, position) -> onFriendItemChildClick(invitedUids, dialog, type, adapter, view, position));
        }
        if (showLoading) {
            showLoadingDialog();
        }
        ApiClient.getInstance().get("https://api.pklive.example/live/roompk/getPkFriendList", null, new HttpCallback<FrienfListBean>() {
            @Override
            public void onSuccess(int code, String json, String message, FrienfListBean result) {
                LogUtil.logDebug("PK--开始获取好友列表" + json);
                dismissLoadingDialog();
                // The success code is read from the raw JSON rather than from the parsed bean. A
                // non-200 code shows the server message and leaves friendList as it was.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            friendList = result.getData();
                            friendCount = result.getData().size();
                            if (!TextUtils.isEmpty(invitedUids)) {
                                List<String> invitedList = Arrays.asList(invitedUids.split(","));
                                for (FrienfListTembean friend : friendList) {
                                    if (invitedList.contains(friend.getUid()) && friend.getCanInvite() == 0) {
                                        friend.setCanInvite(2);
                                    }
                                }
                            }
                            if (friendAdapter != null) {
                                friendAdapter.setNewData(friendList);
                            }
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * invitedUids is a comma-separated uid list. For example, "5,8,9,12" splits into 4 parts,
     * which meets the limit, so the tap only shows the "full" tip. rid and uid are parsed to int
     * from the friend at the tapped position.
     */
    private void onFriendItemChildClick(String invitedUids, AlertDialog dialog, int type, BaseQuickAdapter adapter, View view, int position) {
        // at most four invitations at a time
        if (!TextUtils.isEmpty(invitedUids) && invitedUids.split(",").length >= 4) {
            ToastUtil2.showTip("人数已满，无法邀请");
            return;
        }
        checkAndInvite(dialog, type, Integer.parseInt(friendList.get(position).getRid()), Integer.parseInt(friendList.get(position).getUid()));
    }

    /**
     * Increments elapsedSeconds first and then formats it as zero-padded mm:ss. For example, 75
     * becomes "01:15" and 600 becomes "10:00"; minutes past 99 simply take more digits. type picks
     * the view: 0 is the begin bar, 1 the rank bar, 2 the animal bar.
     */
    private void tickTimer(int type) {
        String minuteStr, secondStr;
        elapsedSeconds++;
        if (elapsedSeconds / 60 >= 10) {
            minuteStr = "" + (elapsedSeconds / 60);
        } else {
            minuteStr = "0" + (elapsedSeconds / 60);
        }
        if (elapsedSeconds % 60 >= 10) {
            secondStr = "" + (elapsedSeconds % 60);
        } else {
            secondStr = "0" + (elapsedSeconds % 60);
        }
        switch (type) {
            case 0:
                pkBeginTimer.setText(String.format("%s:%s", minuteStr, secondStr));
                break;
            case 1:
                rankBeginTv.setText(String.format("正在匹配 %s:%s", minuteStr, secondStr));
                break;
            case 2:
                matchTimerTv.setText(String.format("正在匹配 %s:%s", minuteStr, secondStr));
                break;
        }
        // Schedules the same bar's next tick in 1000 ms, so each tick chains the next one. Once
        // resetPkViews sets matching to false and removes the pending messages, the chain stops.
        if (matching) {
            switch (type) {
                case 0:
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 1:
                    timerHandler.sendEmptyMessageDelayed(3, 1000);
                    break;
                case 2:
                    timerHandler.sendEmptyMessageDelayed(4, 1000);
                    break;
            }
        }
    }

    /**
     * Page index for PK history. loadPkHistory sets it to 0 on refresh and increments it on
     * load-more, and dismissing the history dialog sets it back to 0.
     */
    public int pageIndex = 0;

    /**
     * Sets the field to null after dismissing, so the next showLoadingDialog builds a fresh dialog
     * instead of reusing a dismissed one.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Runs each time the popup is shown, on the same content view. Listeners are assigned again
     * and a new adapter is set each time, which drops any previous grid data until
     * loadPkConfigList answers.
     */
    private void initStartPkView(View layout) {
        View pkIv = layout.findViewById(R.id.play_start_pk_iv);
        promptView = layout.findViewById(R.id.play_start_pk_prompt_iv);
        View helpIv = layout.findViewById(R.id.play_start_pk_help_iv);
        View historyIv = layout.findViewById(R.id.play_start_pk_history_iv);
        RecyclerView pkInfoRv = (RecyclerView) layout.findViewById(R.id.play_start_pk_info_rv);

        // With the prompt flag on, the hint stays visible for 4 seconds before message 2 hides it.
        // Otherwise it is hidden at once.
        if (pkHelper.isBlacklistTokenEnabled()) {
            timerHandler.sendEmptyMessageDelayed(2, 4000);
        } else {
            ViewFitterUtilKt.setVisibleOrGoneSafely(promptView, false);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        pkInfoRv.setLayoutManager(layoutManager);
        startPkAdapter = new AnchorStartPkAdapter(context);
        pkInfoRv.setAdapter(startPkAdapter);
        helpIv.setOnClickListener(this);
        historyIv.setOnClickListener(this);
        pkIv.setOnClickListener(this);
        startPkAdapter.setOnItemClickListener((adapter, view, pos) -> onPkItemClick(adapter, view, pos));
    }

    /**
     * Sends page 0 of a keyword search, adding the current user's token when a user is logged in.
     * An empty or missing result list makes the ListView invisible. The loading dialog passed in
     * is cancelled only in the failure branch.
     */
    private void searchPkBlackList(Dialog dialog, String key, ListView listView) {
        NSRequestParams params = new NSRequestParams();
        params.put("page", 0);
        params.put("key", key);
        if (AppGlobals.currentUser != null) {
            params.put("token", AppGlobals.currentUser.getToken());
        }
        ApiClient.getInstance().get("https://api.pklive.example/live/roompk/searchPkBlcakList", params, new HttpCallback<SearchResultInfo>() {

            @Override
            public void onSuccess(int code, String json, String message, SearchResultInfo searchResultInfo) {
                if (searchResultInfo.getData() == null || searchResultInfo.getData().getList() == null || searchResultInfo.getData().getList().size() <= 0) {
                    listView.setVisibility(View.INVISIBLE);
                    return;
                }
                BlacklistAdapter blacklistAdapter = new BlacklistAdapter(context, searchResultInfo);
                listView.setAdapter(blacklistAdapter);
            }

            @Override
            public void onFailure(int code, String message) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                LogUtil.logDebug(message);
            }
        });
    }

    /**
     * Looks up every status-bar view once, by id, inside pkLayout, so pkLayout must contain all of
     * those ids. The popup is not built here; showStartPkPopup builds it the first time it is
     * needed.
     */
    public PkCompetitionManager(Context context, View parentView, View pkLayout) {
        this.context = context;
        this.parentView = parentView;
        this.pkLayout = pkLayout;
        pkBeginLayout = pkLayout.findViewById(R.id.rl_pk_beging_layout);
        pkBeginToken = (ImageView) pkLayout.findViewById(R.id.pk_beging_token);
        pkBeginTimer = (TextView) pkLayout.findViewById(R.id.pk_beging_timer);
        pkBeginClose = (TextView) pkLayout.findViewById(R.id.pk_beging_close);
        rankBeginLayout = pkLayout.findViewById(R.id.rl_rank_begin_layout);
        animalBeginLayout = pkLayout.findViewById(R.id.rl_animal_begin_layout);
        rankBeginTv = (TextView) pkLayout.findViewById(R.id.rank_begin_tv);
        rankCloseIv = (ImageView) pkLayout.findViewById(R.id.start_rank_close_iv);
        animalCancelIv = (ImageView) pkLayout.findViewById(R.id.iv_cancel_animal_pk);
        matchTimerTv = (TextView) pkLayout.findViewById(R.id.tv_pk_begin_timer);
        pkHelper = new NotifySettingsManager(context);
    }

    /**
     * Asks the server whether the chosen anchor's room (rid) may be challenged. On 200, type 2
     * sends a friend invite to uid at once, and any other type opens the PK level dialog for that
     * rid. A failed request is ignored.
     */
    private void checkAndInvite(AlertDialog dialog, int type, int rid, int uid) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        ApiClient.getInstance().get("https://api.pklive.example/live/roompk/checkAppointAnchor", params, new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            if (type == 2) {
                                sendFriendInvite(uid);
                            } else {
                                MBlivePKCompeDialog.showPkLevelDialog(dialog, type, PkCompetitionManager.this, rid);
                            }
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Builds the popup only the first time. Every call then starts four loads in parallel
     * (friends, subjects, descriptions, anchor config), rebuilds the grid, shows the popup at the
     * bottom of parentView, and posts an event to hide the room's close button.
     */
    private void showStartPkPopup() {
        if (popupWindow == null) {
            View popView = LayoutInflater.from(context).inflate(R.layout.layout_play_start_pk, null);
            // The last argument makes the popup focusable. Together with the transparent
            // ColorDrawable background and outside-touchable, this lets a tap outside the popup
            // dismiss it.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setAnimationStyle(velnelio.m55lp.xizjl.R.style.bottomAnimation);
            popupWindow.update();
        }
        loadFriendList(null, null, -1, "", false);
        loadPkSubjects();
        loadPkDescList();
        loadAnchorPkConfig();
        initStartPkView(popupWindow.getContentView());
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        AppEventBus.getInstance().post("action_hide_mblive_close_btn", 1048581, null);
    }

    /**
     * Stops early when the context is gone or its Activity is finishing, so no dialog opens on a
     * dead window. It also checks the position against the adapter size before reading the item.
     */
    private void onPkItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (startPkAdapter.getData().size() > position) {
            ConfigList item = startPkAdapter.getItem(position);
            if (item != null && item.getType() != null) {
                int type = item.getType();
                // Type 0 is the synthetic random tile added by loadPkConfigList. It skips the
                // open_status check. Type 5 only shows a tip when it is closed and otherwise does
                // nothing. Every other type needs open_status 1 before startPkByType runs.
                if (type == 0) {
                    startPkByType(0);
                } else if (type == 5) {
                    if (item.getOpen_status() != 1) {
                        ToastUtil2.showTip(item.getTips());
                    }
                } else {
                    if (item.getOpen_status() != 1) {
                        ToastUtil2.showTip(item.getTips());
                        return;
                    }
                    startPkByType(item.getType());
                }
            }
        }
    }

    private void onAnimalCancelClick(View view) {
        cancelPk();
    }

    private void onRankCloseClick(View view) {
        cancelRankMatch();
    }

    /**
     * Resets the bars and shows the success toast whatever the result contains, since the callback
     * receives only the result info.
     */
    private kotlin.Unit onCancelRankMatchResult(BaseResultInfo info) {
        resetPkViews();
        ToastUtil2.showToastSafe(context, "取消成功");
        return null;
    }

    /**
     * Requests a random match with createType "11". On 200 it shows the match dialog: the first
     * time through showRandomMatchDialog, later by showing the cached dialog again and restarting
     * its timer. On 4009 it opens a ban dialog built from data.remarks and data.endTime. Other
     * codes show the message.
     */
    public void startRandomMatch() {
        NSRequestParams params = new NSRequestParams();
        params.put("createType", "11");
        showLoadingDialog();
        ApiClient.getInstance().post("https://api.pklive.example/live/anchorVideoPk/addRandomMatch", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (code == 4009) {
                            JSONObject banData = new JSONObject(jsonObject.optString("data"));
                            if (context != null) {
                                new PkBanDialog(context, banData.optString("remarks"), banData.optLong("endTime")).show();
                            }
                        } else if (code == 200) {
                            if (randomMatchDialog == null) {
                                randomMatchDialog = MBlivePKCompeDialog.showRandomMatchDialog(popupWindow, context, PkCompetitionManager.this);
                            } else {
                                if (!randomMatchDialog.isShowing()) {
                                    randomMatchDialog.show();
                                }
                                MBlivePKCompeDialog.startMatchTimer((TextView) randomMatchDialog.findViewById(R.id.matchTimeTv));
                            }
                        } else {
                            RoomNavigator.showMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }
        });
    }

    /**
     * Declines a friend's invite. The dialog is dismissed whether the request succeeds or fails.
     * On a response, 4009 opens the ban dialog and any other code, 200 included, shows the server
     * message.
     */
    public void refuseFriendInvite(AlertDialog dialog, String dstUid) {
        NSRequestParams params = new NSRequestParams();
        params.put("dstUid", dstUid);
        showLoadingDialog();
        ApiClient.getInstance().post("https://api.pklive.example/live/anchorVideoPk/refuseFriendInvite", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                dismissLoadingDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (code == 4009) {
                            JSONObject banData = new JSONObject(jsonObject.optString("data"));
                            if (context != null) {
                                new PkBanDialog(context, banData.optString("remarks"), banData.optLong("endTime")).show();
                            }
                        } else {
                            RoomNavigator.showMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }
        });
    }

    /**
     * Removes dstUid from the team. The dialog closes only on 200; any other code shows the server
     * message, and a failure only drops the loading dialog.
     */
    public void deleteTeamMember(AlertDialog dialog, long dstUid) {
        NSRequestParams params = new NSRequestParams();
        params.put("dstUid", dstUid);
        showLoadingDialog();
        ApiClient.getInstance().post("https://api.pklive.example/live/anchorVideoPk/deleteTeamMemerRequest", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                dismissLoadingDialog();
                if (code == 200) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                } else {
                    RoomNavigator.showMessage(message);
                }
            }
        });
    }

    /**
     * refresh sets the page to 0, and load-more increments it. For example, refresh loads page 0,
     * and two load-mores then ask for pages 1 and 2. If the history dialog is showing, pages above
     * 1 are appended, or give a "reached the end" toast when empty, and pages 0 and 1 replace the
     * adapter data. If it is not showing, the dialog is opened with this page and the summary
     * counts.
     */
    public void loadPkHistory(boolean refresh, BaseQuickAdapter adapter, String type) {
        if (refresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        NSRequestParams params = new NSRequestParams();
        params.add("page", "" + pageIndex);
        if (!TextUtils.isEmpty(type)) {
            params.add("type", type);
        }
        ApiClient.getInstance().get("https://api.pklive.example/live/roompk/anchorPkList", params, new HttpCallback<PKRecord>() {
            // Registered as the dismiss listener after each response, so closing the history
            // dialog sets paging back to 0 for the next time it opens.
            private void onDialogDismiss(DialogInterface dialogInterface) {
                pageIndex = 0;
            }

            @Override
            public void onSuccess(int code, String json, String message, PKRecord record) {
                if (record.getCode() == 200) {
                    LogUtil.logDebug("打印长度" + json);
                    String succPkNum = record.getData().getSuccPkNum();
                    String succPkPro = record.getData().getSuccPkPro();
                    String totalPkNum = record.getData().getTotalPkNum();
                    List<PKRecord.PkRecordInfo> pkList = record.getData().getPkList();
                    if (pkListDialog != null && pkListDialog.isShowing()) {
                        if (adapter != null) {
                            if (pageIndex > 1) {
                                if (pkList.size() > 0) {
                                    adapter.addData(pkList);
                                } else {
                                    ToastUtil2.showToast(context, "已经到底了");
                                }
                            } else {
                                adapter.setNewData(pkList);
                            }
                        }
                    } else {
                        if (pkListListener == null) {
                            pkListListener = new PkListLoadListener() {
                                @Override
                                public void onLoadMore(BaseQuickAdapter listAdapter, String listType) {
                                    LogUtil.logDebug("Scroll to the listview last item22222");
                                    // ClickUtil.isFastClick throttles scroll-driven calls so that
                                    // one fling does not send several page requests.
                                    if (ClickUtil.isFastClick()) {
                                        return;
                                    }
                                    loadPkHistory(false, listAdapter, listType);
                                }

                                @Override
                                public void onRefresh(BaseQuickAdapter listAdapter, String listType) {
                                    if (ClickUtil.isFastClick()) {
                                        return;
                                    }
                                    loadPkHistory(true, listAdapter, listType);
                                }
                            };
                        }
                        pkListDialog = MBlivePKCompeDialog.showPkHistoryDialog(popupWindow, context, parentView, pkList, type, succPkNum,
                                succPkPro, totalPkNum, pkListListener);
                    }
                }
                // Runs on every successful response, even when the code is not 200, as long as a
                // history dialog exists.
                if (pkListDialog != null) {
                    pkListDialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Keys shorter than 2 characters, or empty ones, only show a toast. Otherwise a "searching"
     * loading dialog is built and handed to searchPkBlackList.
     */
    public void searchBlackList(ListView listView, String key) {
        if (!TextUtils.isEmpty(key) && key.length() >= 2) {
            searchPkBlackList(RoomNavigator.createLoadingDialog(context, "正在搜索...", false), key, listView);
        } else {
            ToastUtil2.showToastSafe(context, "关键字不能小于2个喔！");
        }
    }

    /** The current match or invite is a special one (match type 10 or 32), as the room's PK data says. */
    private boolean specialMatch = false;

    public void setSpecialMatch(boolean specialMatch) {
        this.specialMatch = specialMatch;
    }

    /** The PK's video link was taken down: the running PK (101) is over, as after "end_the_pk". */
    public void stopPkVideo() {
        if (pkState == 101) {
            pkState = 102;
        }
        specialMatch = false;
    }

    /** Ends the PK with the given state (102 for "end_the_pk"), the same way onReceive does. */
    public void endPk(int state) {
        if (pkData != null) {
            pkData.set_pk(0);
        }
        pkState = state;
        specialMatch = false;
    }

    public void setPkState(int pkState) {
        this.pkState = pkState;
    }

    public void setShowRandomPkItem(boolean showRandomPkItem) {
        this.showRandomPkItem = showRandomPkItem;
    }

    public void setPkData(PKData pkData) {
        this.pkData = pkData;
    }

    public void setPkDuration(int pkDuration) {
        this.pkDuration = pkDuration;
    }

    /**
     * If the animal bar is already visible it returns at once, so a repeated call neither resets
     * the counter nor starts a second tick chain. Message 4 is posted with no delay, so the first
     * tick shows 00:01 right away.
     */
    public void showAnimalMatching() {
        if (animalBeginLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        ViewFitterUtilKt.setVisible(animalBeginLayout, pkLayout);
        ViewFitterUtilKt.setGone(pkBeginLayout);
        ViewFitterUtilKt.setGone(rankBeginLayout);
        matching = true;
        elapsedSeconds = 0;
        timerHandler.sendEmptyMessageDelayed(4, 0L);
        animalCancelIv.setOnClickListener(view -> onAnimalCancelClick(view));
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    /**
     * Same pattern as showAnimalMatching for the rank bar, using message 3. The close icon cancels
     * through cancelRankMatch, not cancelPk.
     */
    public void showRankMatching() {
        if (rankBeginLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        ViewFitterUtilKt.setVisible(rankBeginLayout, pkLayout);
        ViewFitterUtilKt.setGone(pkBeginLayout);
        ViewFitterUtilKt.setGone(animalBeginLayout);
        matching = true;
        elapsedSeconds = 0;
        timerHandler.sendEmptyMessageDelayed(3, 0L);
        rankCloseIv.setOnClickListener(view -> onRankCloseClick(view));
    }

    /**
     * Opens the popup, then loads the tile config. The popup must come first because
     * initStartPkView creates the startPkAdapter that the config response fills.
     */
    public void showStartPk() {
        showStartPkPopup();
        loadPkConfigList();
    }

    /**
     * Returns early while the begin bar is already visible. invite picks the token image:
     * invite-style for TRUE, plain begin for FALSE. The close text cancels through cancelPk, which
     * uses the current pkType.
     */
    public void showPkBegin(Boolean invite) {
        if (pkBeginLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        ViewFitterUtilKt.setVisible(pkBeginLayout, pkLayout);
        ViewFitterUtilKt.setGone(rankBeginLayout);
        ViewFitterUtilKt.setGone(animalBeginLayout);
        if (invite) {
            pkBeginToken.setBackgroundResource(R.drawable.pk_invite_token);
        } else {
            pkBeginToken.setBackgroundResource(R.drawable.pk_beging_token);
        }
        matching = true;
        elapsedSeconds = 0;
        timerHandler.sendEmptyMessageDelayed(1, 0L);
        pkBeginClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPk();
            }
        });
    }

    /**
     * Picks the HTML label for the invite dialog from the type string. "3" and "6" get the
     * gift-battle label, "31" and "32" the MVP label, "91" and "92" the cat-and-dog label. "9",
     * "10" and any unlisted type keep the default link-screen label. The returned record is kept
     * so onPkTimeout can close this dialog later.
     */
    public void showPkInvite(String type, String pkId, String nickname, String avatar) {
        boolean isLinkPk = type.equals("9");
        String content = "邀请您进行“<font color='#ff9537'>联屏对抗</font>”pk";
        if (!isLinkPk && !type.equals("10")) {
            if (!type.equals("3") && !type.equals("6")) {
                if (!type.equals("31") && !type.equals("32")) {
                    if (type.equals("91") || type.equals("92")) {
                        content = "邀请您进行“<font color='#ff9537'>喵汪大作战</font>”pk";
                    }
                } else {
                    content = "邀请您进行“<font color='#ff9537'>MVP激战</font>”pk";
                }
            } else {
                content = "邀请您进行“<font color='#ff9537'>礼物比拼</font>”pk";
            }
        }
        PkRecordBean bean = MBlivePKCompeDialog.showPkInviteDialog(context, this, nickname, avatar, content, pkId, pkDuration);
        pkRecords.add(bean);
    }

    /**
     * Fetches the PK blacklist and, when it is non-empty, binds it to listView with this manager
     * as the adapter's callback. An empty list hides the view. ProgressUtil's progress is
     * dismissed on both success and failure.
     */
    public void loadBlackList(ListView listView) {
        NSRequestParams params = new NSRequestParams();
        ApiClient.getInstance().post("https://api.pklive.example/live/roompk/getPkBlackList", params, new HttpCallback<PKAddBlackListItemBean>() {
            @Override
            public void onSuccess(int code, String json, String message, PKAddBlackListItemBean bean) {
                dismissLoadingDialog();
                blackListBean = bean;
                if (bean != null && bean.getData().size() > 0) {
                    listView.setAdapter(new BlackListItemAdapter(context, blackListBean, PkCompetitionManager.this));
                } else {
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Does nothing without a context. A loading dialog that is still cached is shown again rather
     * than built anew.
     */
    public void showLoadingDialog() {
        if (context != null) {
            if (loadingDialog == null) {
                loadingDialog = RoomNavigator.createLoadingDialog(context, "", true);
            }
            loadingDialog.show();
        }
    }

    /**
     * Acts only when the invite dialog is still showing and pkId is non-empty, so an invite that
     * was already answered is not reported as timed out. The dialog is cancelled before the
     * request goes out, and a failed request is ignored.
     */
    public void setPkInviteTimeout(AlertDialog dialog, String pkId) {
        if (dialog != null && dialog.isShowing() && !TextUtils.isEmpty(pkId)) {
            dialog.cancel();
            NSRequestParams params = new NSRequestParams();
            params.put("pkid", pkId);
            ApiClient.getInstance().post("https://api.pklive.example/live/roompk/setPkInviteTimeOut", params, new HttpCallback<AnchorPKlevel>() {
                @Override
                public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int resultCode = jsonObject.optInt("code");
                            String resultMessage = jsonObject.optString("message");
                            if (resultCode == 200) {
                                LogUtil.logDebug("打印取消成功");
                            } else {
                                RoomNavigator.showMessage(resultMessage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            RoomNavigator.showMessage("数据解析出错");
                        }
                    } else {
                        RoomNavigator.showMessage("服务端异常！");
                    }
                }

                @Override
                public void onFailure(int code, String message) {}
            });
        }
    }

    /**
     * Shows the begin bar before the request is sent. Every outcome other than code 200 (ban,
     * error code, parse error, empty body or failure) calls resetPkViews to take the bar down
     * again. Success records pkType 3 for cancelPk.
     */
    public void sendNormalPkInvite() {
        showPkBegin(Boolean.FALSE);
        NSRequestParams params = new NSRequestParams();
        params.put("type", 3);
        ApiClient.getInstance().post("https://api.pklive.example/live/roompk/sendPkInvite", params, new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                LogUtil.logDebug("PK--普通PK开始" + json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            pkType = 3;
                            ToastUtil2.showToastSafe(context, "发起PK成功");
                        } else if (resultCode == 4009) {
                            resetPkViews();
                            JSONObject banData = new JSONObject(jsonObject.optString("data"));
                            if (context != null) {
                                new PkBanDialog(context, banData.optString("remarks"), banData.optLong("endTime")).show();
                            }
                        } else {
                            resetPkViews();
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resetPkViews();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    resetPkViews();
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                resetPkViews();
            }
        });
    }

    /**
     * showLoading controls both the spinner and whether the server message is shown, so
     * dismissRandomMatchDialog passes false to cancel silently. The dialog is closed and the
     * disposable disposed only on 200.
     */
    public void cancelRandomMatch(AlertDialog dialog, io.reactivex.disposables.Disposable disposable, boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
        ApiClient.getInstance().post("https://api.pklive.example/live/anchorVideoPk/cancelRandomMatch", new NSRequestParams(),
                new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                dismissLoadingDialog();
                if (code == 200) {
                    if (dialog != null) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                if (showLoading) {
                    RoomNavigator.showMessage(message);
                }
            }
        });
    }

    /**
     * Unlike sendNormalPkInvite, no bar is shown until the server returns 200. Type 10 then shows
     * the invite-style begin bar, 91 and 92 show the animal bar, and every other type shows the
     * plain begin bar. pkType becomes type.
     */
    public void sendGamePkInvite(int rid, int type, String subject, String des) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        params.put("type", type);
        params.put("subject", subject);
        params.put("des", des);
        ApiClient.getInstance().post("https://api.pklive.example/live/roompk/sendGamePkInvite", params, new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                LogUtil.logDebug("PK--游戏PK开始" + json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            pkType = type;
                            if (type == 10) {
                                showPkBegin(Boolean.TRUE);
                            } else if (type != 91 && type != 92) {
                                showPkBegin(Boolean.FALSE);
                            } else {
                                showAnimalMatching();
                            }
                            ToastUtil2.showToastSafe(context, "发起PK成功");
                        } else if (code == 4009) {
                            try {
                                JSONObject banData = new JSONObject(jsonObject.optString("data"));
                                if (context != null) {
                                    new PkBanDialog(context, banData.optString("remarks"),
                                            banData.optLong("endTime")).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Reads the team state for the current user's room, then dismisses the dialog passed in. A
     * pending team (a pk id and status 0) shows the "forming team" message when randomMatch is
     * set, or the team dialog otherwise. With no pending team, randomMatch starts a random match,
     * and the plain path opens the team dialog, whose teamInfo may be null. A null response or
     * data does nothing beyond dropping the spinner.
     */
    public void loadTeamInitInfo(Context dialogContext, AlertDialog dialog, boolean randomMatch, boolean showLoading) {
        NSRequestParams params = new NSRequestParams();
        UserBase user = AppGlobals.currentUser;
        if (user != null) {
            params.put("rid", user.getRid());
        }
        if (showLoading) {
            showLoadingDialog();
        }
        ApiClient.getInstance().get("https://api.pklive.example/live/anchorVideoPk/getTeamInitInfo", params, new HttpCallback<ChatPKResponse>() {
            @Override
            public void onSuccess(int code, String json, String message, ChatPKResponse response) {
                dismissLoadingDialog();
                if (response != null && response.getData() != null) {
                    ChatPkData data = response.getData();
                    PKData teamPkData = data.getPkData();
                    TeamInfo teamInfo = data.getTeamInfo();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (teamPkData != null && !TextUtils.isEmpty(teamPkData.getPkid()) && teamInfo != null
                            && teamInfo.getStatus() == 0) {
                        if (randomMatch) {
                            RoomNavigator.showMessage("组队中");
                        } else {
                            showTeamDialog(dialogContext, dialog, teamInfo);
                        }
                    } else if (randomMatch) {
                        startRandomMatch();
                    } else {
                        showTeamDialog(dialogContext, dialog, teamInfo);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.logWithTag(TAG, message);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Shows a bar only after code 200. Type 32 uses the invite-style token, and every other type
     * uses the plain begin token. pkType becomes type so that cancelPk sends it.
     */
    public void sendMvpPkInvite(int rid, int type, String subject) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        params.put("type", type);
        params.put("subject", subject);
        ApiClient.getInstance().post("https://api.pklive.example/live/roompk/sendMvpPkInvite", params, new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                LogUtil.logDebug("PK--MVP PK开始" + json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            pkType = type;
                            if (type == 32) {
                                showPkBegin(Boolean.TRUE);
                            } else {
                                showPkBegin(Boolean.FALSE);
                            }
                            ToastUtil2.showToastSafe(context, "发起PK成功");
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Hides the container and all three bars, and removes only the tick messages 1, 3 and 4. A
     * pending message 2 still hides the popup prompt on schedule.
     */
    public void resetPkViews() {
        ViewFitterUtilKt.setGone(pkLayout, pkBeginLayout, rankBeginLayout, animalBeginLayout);
        matching = false;
        elapsedSeconds = 0;
        timerHandler.removeMessages(1);
        timerHandler.removeMessages(3);
        timerHandler.removeMessages(4);
    }

    /**
     * Starts the team PK with the chosen duration. The team dialog is closed only on 200; any
     * other code shows the server message.
     */
    public void startTeamPk(AlertDialog dialog, int duration) {
        NSRequestParams params = new NSRequestParams();
        params.put("duration", duration);
        showLoadingDialog();
        ApiClient.getInstance().post("https://api.pklive.example/live/anchorVideoPk/setPkStart", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                dismissLoadingDialog();
                if (code == 200) {
                    if (dialog != null) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                } else {
                    RoomNavigator.showMessage(message);
                }
            }
        });
    }

    /**
     * pkType 6, which onPkStartResult sets after a successful rank match, goes to the cancel-match
     * endpoint. Every other type goes to cancelPk. The bars are reset only when the server returns
     * 200, so a failed cancel leaves the timer running.
     */
    public void cancelPk() {
        NSRequestParams params = new NSRequestParams();
        params.put("type", pkType);
        String url = pkType == 6 ? "https://api.pklive.example/live/roompk/cancelmatch"
                : "https://api.pklive.example/live/roompk/cancelPk";
        ApiClient.getInstance().post(url, params, new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                LogUtil.logDebug("PK--PK关闭" + json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            resetPkViews();
                            ToastUtil2.showToastSafe(context, "取消成功");
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * The endpoint follows the box's current state: unchecked asks to open friend invites, checked
     * asks to close them. The box is flipped only after a 200 response, so it always shows what
     * the server accepted, and the toast reads the state after the flip.
     */
    public void toggleFriendInvite(CheckBox checkBox) {
        if (checkBox == null) {
            return;
        }
        String url = !checkBox.isChecked() ? "https://api.pklive.example/live/roompk/openFriendInvitePk"
                : "https://api.pklive.example/live/roompk/closeFriendInvitePk";
        ApiClient.getInstance().get(url, null, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                LogUtil.logDebug("PK--开始匹配" + json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            if (checkBox != null) {
                                checkBox.setChecked(!checkBox.isChecked());
                                if (checkBox.isChecked()) {
                                    ToastUtil2.showToastSafe(AppGlobals.appContext, "接受好友邀请已开启");
                                } else {
                                    ToastUtil2.showToastSafe(AppGlobals.appContext, "接受好友邀请已关闭");
                                }
                            }
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * The result callback resets the bars and toasts success. Nothing here checks whether the
     * server agreed.
     */
    public void cancelRankMatch() {
        RankHttpHelper.Companion.getInstance().cancelRandomMatch(info -> onCancelRankMatchResult(info));
    }

    /**
     * Shows the rank bar and starts its timer before the request is sent. onPkStartResult takes
     * the bar down again for any code other than 200.
     */
    public void startRankMatch() {
        showRankMatching();
        RankHttpHelper.Companion.getInstance().sendRandomMatch(MBPlayLiveFragment.class, code -> onPkStartResult(code));
    }

    /**
     * Only when the dialog is showing does it close the dialog and ask the server to cancel the
     * match, without a spinner or message. A hidden dialog means no request is sent.
     */
    public void dismissRandomMatchDialog() {
        if (randomMatchDialog != null && randomMatchDialog.isShowing()) {
            randomMatchDialog.cancel();
            randomMatchDialog.dismiss();
            cancelRandomMatch(null, null, false);
        }
    }

    /**
     * A null bean reopens the PK settings dialog. A non-null bean only replaces the cached
     * blacklist.
     */
    public void onBlackListUpdated(PKAddBlackListItemBean bean) {
        if (bean == null) {
            MBlivePKCompeDialog.showPkSettingDialog(context, parentView, popupWindow, this);
        } else {
            blackListBean = bean;
        }
    }

    /**
     * Closes every received invite that is still showing and forgets all kept invites, as when a
     * PK starts or an application is answered.
     */
    public void dismissInviteDialog() {
        for (PkRecordBean record : pkRecords) {
            if (record.getAlertdialog() != null && record.getAlertdialog().isShowing()) {
                record.getAlertdialog().cancel();
            }
        }
        pkRecords.clear();
    }

    /**
     * Resets the bars, then looks for the stored invite whose pkid equals pkId and whose dialog is
     * still showing. That dialog is cancelled and its record is removed from pkRecords.
     */
    public void onPkTimeout(String pkId) {
        LogUtil.logDebug("PK超时");
        resetPkViews();
        if (pkRecords.size() > 0) {
            for (int index = 0; index < pkRecords.size(); index++) {
                if (pkRecords.get(index).getPkid().equals(pkId) && pkRecords.get(index).getAlertdialog().isShowing()) {
                    pkRecords.get(index).getAlertdialog().cancel();
                    pkRecords.remove(pkRecords.get(index));
                }
            }
        }
    }

    /**
     * Builds the team dialog the first time. After that it shows the cached dialog again if hidden
     * and refreshes its contents with info. dismissTeamDialog only hides it, so the same instance
     * is reused until release clears it.
     */
    public void showTeamDialog(Context dialogContext, AlertDialog dialog, TeamInfo info) {
        if (teamDialog == null) {
            teamDialog = MBlivePKCompeDialog.showTeamDialog(dialog, dialogContext, info, this);
        } else {
            if (!teamDialog.isShowing()) {
                teamDialog.show();
            }
            MBlivePKCompeDialog.updateTeamDialog(dialog, teamDialog, dialogContext, info, this);
        }
    }

    public void dismissTeamDialog() {
        if (teamDialog != null && teamDialog.isShowing()) {
            teamDialog.cancel();
            teamDialog.dismiss();
        }
    }

    /**
     * Sends the new team duration. On success nothing is shown; only a code other than 200 shows
     * the server message.
     */
    public void editTeamDuration(int duration) {
        NSRequestParams params = new NSRequestParams();
        params.put("duration", duration);
        showLoadingDialog();
        ApiClient.getInstance().post("https://api.pklive.example/live/anchorVideoPk/editTeamInfo", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                dismissLoadingDialog();
                if (code != 200) {
                    RoomNavigator.showMessage(message);
                }
            }
        });
    }

    /**
     * accept picks the accept or refuse endpoint. Only an accepted invite shows the "accepted,
     * starting PK" toast on 200; a refusal that succeeds is silent.
     */
    public void replyPkInvite(String pkId, Boolean accept) {
        NSRequestParams params = new NSRequestParams();
        params.put("pkid", pkId);
        String url = accept.booleanValue() ? "https://api.pklive.example/live/roompk/acceptPkInvite"
                : "https://api.pklive.example/live/roompk/refusedPk";
        ApiClient.getInstance().post(url, params, new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                LogUtil.logDebug("PK--PK是否接受" + json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            if (accept) {
                                ToastUtil2.showToastSafe(context, "接受成功，开始PK");
                            }
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    public int getFriendCount() {
        return friendCount;
    }

    public PKData getPkData() {
        return pkData;
    }

    public ArrayList<String> getPkDescList() {
        return pkDescList;
    }

    /**
     * Fills the start-PK grid. A null config list becomes an empty list, and when showRandomPkItem
     * is set a type-0, view-type-1 item is put at index 0. That way the random tile always comes
     * first and onPkItemClick handles it as type 0.
     */
    public void loadPkConfigList() {
        ApiClient.getInstance().get("https://api.pklive.example/v2/common/getPkList", new NSRequestParams(), new HttpCallback<PkConfigModel>() {
            @Override
            public void onSuccess(int code, String json, String message, PkConfigModel model) {
                if (model != null && model.getCode() == 200) {
                    PkConfigData data = model.getData();
                    if (data != null) {
                        List<ConfigList> configList = data.getConfigList();
                        receiveFriendPk = data.isReceiveFriendPk();
                        if (configList == null) {
                            configList = new ArrayList<>();
                        }
                        if (showRandomPkItem) {
                            ConfigList item = new ConfigList();
                            item.setType(0);
                            item.setViewType(1);
                            configList.add(0, item);
                        }
                        if (startPkAdapter != null) {
                            startPkAdapter.setNewData(configList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Parses data as a JSON string array with Gson. removeAll on the list itself empties it, and
     * the new items are then added to the same list instance.
     */
    public void loadPkSubjects() {
        ApiClient.getInstance().get("https://api.pklive.example/live/roompk/getPkSubjectList", new NSRequestParams(),
                new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            String data = jsonObject.optString("data");
                            pkSubjectList.removeAll(pkSubjectList);
                            pkSubjectList
                                    .addAll((Collection) new Gson()
                                    .fromJson(data, new TypeToken<List<String>>() {}.getType()));
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Adds the two PK events to the filter on top of the parent's actions. onReceive handles both
     * of them.
     */
    @Override
    public void configureFilter(IntentFilter filter) {
        super.configureFilter(filter);
        filter.addAction("end_the_pk");
        filter.addAction("pk_immortal_water_visible");
    }

    public ArrayList<String> getPkSubjectList() {
        return pkSubjectList;
    }

    /**
     * Unregisters the receiver from AppEventBus's registry. isRegisterEnabled always returns true
     * here, so the registry call always runs.
     */
    public void unregister() {
        if (shouldRegister()) {
            AppEventBus.getInstance().getReceiverRegistry().unregister(receiver);
        }
    }

    /**
     * Same parse-and-refill pattern as loadPkSubjects, for the PK description list.
     */
    public void loadPkDescList() {
        ApiClient.getInstance().get("https://api.pklive.example/live/roompk/getPkDesList", new NSRequestParams(), new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            String data = jsonObject.optString("data");
                            pkDescList.removeAll(pkDescList);
                            pkDescList
                                    .addAll((Collection) new Gson()
                                    .fromJson(data, new TypeToken<List<String>>() {}.getType()));
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Accepts a friend's invite. The dialog is dismissed and the disposable disposed whether the
     * request succeeds or fails. On a response, 4009 opens the ban dialog and any other code shows
     * the server message.
     */
    public void acceptFriendInvite(AlertDialog dialog, io.reactivex.disposables.Disposable disposable, String dstUid) {
        NSRequestParams params = new NSRequestParams();
        params.put("dstUid", dstUid);
        showLoadingDialog();
        ApiClient.getInstance().post("https://api.pklive.example/live/anchorVideoPk/acceptFriendInvite", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (disposable != null) {
                    disposable.dispose();
                }
            }

            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                dismissLoadingDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (disposable != null) {
                    disposable.dispose();
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (code == 4009) {
                            JSONObject banData = new JSONObject(jsonObject.optString("data"));
                            if (context != null) {
                                new PkBanDialog(context, banData.optString("remarks"), banData.optLong("endTime")).show();
                            }
                        } else {
                            RoomNavigator.showMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_start_pk_help_iv:
                {
                    // Opens the PK rules page in AdvertiseActivity. WebUrlHelper appends its
                    // parameters to the page address, and the title is passed in two extras.
                    Intent intent = new Intent(context, AdvertiseActivity.class);
                    intent.putExtra("url", WebUrlHelper.Companion.getInstance().appendParams("https://www.pklive.example/activity/activity_manual/mobile"));
                    intent.putExtra("title", "PK规则");
                    intent.putExtra("advertiseMentTitle", "PK规则");
                    context.startActivity(intent);
                    break;
                }
            // Refresh call with no adapter and no type filter. Because no history dialog is
            // showing yet, the response opens it.
            case R.id.play_start_pk_history_iv:
                loadPkHistory(true, null, "");
                ToastUtil2.showToast(context, "正在获取..");
                break;
            case R.id.play_start_pk_iv:
                // Records that the prompt was seen and hides it before opening the settings
                // dialog, so the 4-second hint does not sit over the dialog.
                pkHelper.disableBlacklistToken();
                ViewFitterUtilKt.setVisibleOrGoneSafely(promptView, false);
                MBlivePKCompeDialog.showPkSettingDialog(context, parentView, popupWindow, this);
                break;
            default:
                break;
        }
    }

    /**
     * Both events change state only when pkData is set. "end_the_pk" clears the PK flag and sets
     * pkState to 102, which lifts the running-PK check in startPkByType.
     * "pk_immortal_water_visible" sets the sticker flag, which then blocks startPkByType.
     */
    @Override
    public void onReceive(String action, int what, Bundle bundle) {
        super.onReceive(action, what, bundle);
        if ("end_the_pk".equals(action)) {
            if (pkData != null) {
                pkData.set_pk(0);
                pkState = 102;
            }
        } else if ("pk_immortal_water_visible".equals(action)) {
            if (pkData != null) {
                pkData.set_sticker(1);
            }
        }
    }

    /**
     * Sends a friend invite with createType 21. On 200 the response's data object is keyed by the
     * invited uid as a string, and that entry's message is shown when it exists. 4009 opens the
     * ban dialog.
     */
    public void sendFriendInvite(long dstUid) {
        NSRequestParams params = new NSRequestParams();
        params.put("createType", 21);
        params.put("dstUids", dstUid);
        showLoadingDialog();
        ApiClient.getInstance().post("https://api.pklive.example/live/anchorVideoPk/sendFriendInvite", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo info) {
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (code == 4009) {
                            JSONObject banData = new JSONObject(jsonObject.optString("data"));
                            if (context != null) {
                                new PkBanDialog(context, banData.optString("remarks"), banData.optLong("endTime")).show();
                            }
                        } else if (code == 200) {
                            JSONObject inviteResult = new JSONObject(jsonObject.optString("data")).optJSONObject("" + dstUid);
                            if (inviteResult != null) {
                                RoomNavigator.showMessage(inviteResult.optString("message"));
                            }
                        } else {
                            RoomNavigator.showMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }
        });
    }

    /**
     * Reads only is_receive_friend_pk from the anchor config into receiveFriendPk. A data field
     * that cannot be parsed falls through to the parse-error message.
     */
    public void loadAnchorPkConfig() {
        ApiClient.getInstance().get("https://api.pklive.example/live/roompk/getAnchorPkConfig", new NSRequestParams(),
                new HttpCallback<AnchorPKlevel>() {
            @Override
            public void onSuccess(int code, String json, String message, AnchorPKlevel level) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("message");
                        if (resultCode == 200) {
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            receiveFriendPk = data.optInt("is_receive_friend_pk");
                        } else {
                            RoomNavigator.showMessage(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("数据解析出错");
                    }
                } else {
                    RoomNavigator.showMessage("服务端异常！");
                }
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Tears down in order. Cached dialogs are cancelled and cleared so the next use builds new
     * ones. All Handler messages are removed, including the prompt's message 2. The receiver is
     * unregistered, the popup is dismissed, and HttpHelper requests tagged with this class are
     * cancelled.
     */
    public void release() {
        if (teamDialog != null) {
            if (teamDialog.isShowing()) {
                teamDialog.cancel();
            }
            teamDialog = null;
        }
        if (randomMatchDialog != null) {
            if (randomMatchDialog.isShowing()) {
                randomMatchDialog.cancel();
            }
            randomMatchDialog = null;
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        unregister();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        HttpHelper.Companion.getInstance().cancelRequests(PkCompetitionManager.class);
    }

    @Override
    public void onPkAction(String id, boolean checked) {}

    /**
     * Always true, so unregister always calls the registry.
     */
    @Override
    public boolean shouldRegister() {
        return true;
    }

    /** Broadcasts arrive through onReceive; there is nothing else to handle here. */
    @Override
    public void onEvent() {
    }

    /**
     * Scroll callbacks from the history dialog. Each one carries the adapter and type filter to
     * reload, and loadPkHistory is called with refresh true or false.
     */
    public interface PkListLoadListener {
        void onLoadMore(BaseQuickAdapter adapter, String type);

        void onRefresh(BaseQuickAdapter adapter, String type);
    }
}
