/*
 * Builds the anchor's PK dialogs and turns each choice into a call on the PkCompetitionManager
 * passed in, often handing it the dialog as well. Most dialogs are inflated from a layout through
 * open and wired by view id, skipping any id the layout lacks; the rest are plain AlertDialogs
 * built in code. The only state kept here is the shared random-match timer, which startMatchTimer
 * replaces and the cancel button passes to the manager.
 */
package velnelio.m55lp.xizjl.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.ImageLoader;
import app.util.PkCompeClickListener;
import app.util.PkCompetitionManager;
import app.util.TimeFormatter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.FriendPKListAdapter;
import velnelio.m55lp.xizjl.adapter.MBlivePKCompeRecordAdapter;
import velnelio.m55lp.xizjl.bean.ChatPkSocketMsgData;
import velnelio.m55lp.xizjl.bean.PKRecord;
import velnelio.m55lp.xizjl.bean.PkRecordBean;
import velnelio.m55lp.xizjl.bean.TeamInfo;

/**
 * The anchor's PK dialogs. Each one is built here and hands the anchor's choice to
 * PkCompetitionManager, which sends the requests: friend / random / rank / animal (91) / MVP (31)
 * / gift (6) PK, the subject choice after a checked anchor, the random-match wait with its timer,
 * the PK history with its two tabs, invites received, PK settings with the blacklist, the team
 * dialog and plain tips.
 */
public final class MBlivePKCompeDialog {
    /**
     * A single timer is shared by all callers; a new wait disposes the previous one, so at most
     * one count runs at a time.
     */
    private static Disposable matchTimer;

    private MBlivePKCompeDialog() {
    }

    private static AlertDialog open(Context context, int layoutRes) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        // The view is inflated with no parent because the dialog window becomes its parent, and
        // the dialog is shown before callers look up its views by id.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        return dialog;
    }

    private static void onClick(AlertDialog dialog, int id, View.OnClickListener listener) {
        // A layout without this id is skipped silently, so the same helper works for layouts that
        // lack some buttons.
        View v = dialog.findViewById(id);
        if (v != null) {
            v.setOnClickListener(listener);
        }
    }

    private static void closeOn(AlertDialog dialog, int id) {
        onClick(dialog, id, v -> dialog.dismiss());
    }

    private static void dismissPopup(PopupWindow popupWindow) {
        // A popup that is null or already closed is left alone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * onYes runs only from the positive button; cancel or back just closes the box.
     */
    private static void confirm(Context context, String message, Runnable onYes) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("开始", (d, w) -> onYes.run())
                .setNegativeButton("取消", null)
                .show();
    }

    /** Friend PK (pick a friend) or a random match. */
    public static void showStartPkDialog(PopupWindow popupWindow, Context context, View parentView, PkCompetitionManager manager) {
        dismissPopup(popupWindow);
        AlertDialog dialog = open(context, R.layout.mb_play_pk_game_new);
        // Shows the manager's friend count as text, and is skipped if the layout lacks this view.
        TextView online = dialog.findViewById(R.id.tv_online_friend);
        if (online != null) {
            online.setText(String.valueOf(manager.getFriendCount()));
        }
        onClick(dialog, R.id.friendLayout, v -> {
            // The chooser closes before the friend list opens, and the list is opened with type 2
            // and no invited uids.
            dialog.dismiss();
            showFriendListDialog(context, manager, 2, "");
        });
        onClick(dialog, R.id.randomLayout, v -> {
            dialog.dismiss();
            manager.startRandomMatch();
        });
        closeOn(dialog, R.id.iv_dismiss);
    }

    /** The anchor's PK friends; a tap on a friend invites him (type as for checkAppointAnchor). */
    public static AlertDialog showFriendListDialog(Context context, PkCompetitionManager manager, int type, String invitedUids) {
        AlertDialog dialog = open(context, R.layout.mb_play_pk_select);
        RecyclerView list = dialog.findViewById(R.id.lv_frident);
        FriendPKListAdapter adapter = new FriendPKListAdapter();
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
        }
        closeOn(dialog, R.id.iv_dismiss);
        // The adapter starts empty, and filling it is left to the manager, which is given the
        // dialog, the type and the invited uids with it.
        manager.loadFriendList(dialog, adapter, type, invitedUids, true);
        return dialog;
    }

    public static void showRankDialog(PopupWindow popupWindow, Context context, View parentView, PkCompetitionManager manager) {
        dismissPopup(popupWindow);
        confirm(context, "开始排位赛匹配？", manager::startRankMatch);
    }

    public static void showAnimalDialog(PopupWindow popupWindow, Context context, View parentView, PkCompetitionManager manager) {
        dismissPopup(popupWindow);
        // The 0 goes where showPkLevelDialog puts a checked anchor's rid, and the subject and
        // description are left empty.
        confirm(context, "发起喵汪大作战PK？", () -> manager.sendGamePkInvite(0, 91, "", ""));
    }

    public static void showMvpDialog(PopupWindow popupWindow, Context context, View parentView, PkCompetitionManager manager) {
        dismissPopup(popupWindow);
        // As with the other confirm-based invites, nothing is sent if the anchor cancels.
        confirm(context, "发起MVP激战PK？", () -> manager.sendMvpPkInvite(0, 31, ""));
    }

    public static void showSpecialPkDialog(PopupWindow popupWindow, Context context, View parentView, PkCompetitionManager manager) {
        dismissPopup(popupWindow);
        confirm(context, "发起礼物比拼PK？", () -> manager.sendGamePkInvite(0, 6, "", ""));
    }

    /** Team PK: form a team with friends or join a random team match. */
    public static AlertDialog showCompeteDialog(PopupWindow popupWindow, Context context, View parentView, PkCompetitionManager manager) {
        dismissPopup(popupWindow);
        AlertDialog dialog = open(context, R.layout.fragment_pk_team);
        // Both entries call loadTeamInitInfo and differ only in the third argument: true for the
        // random-match entry and false for the rules tip.
        onClick(dialog, R.id.addRandomMatchTv, v -> manager.loadTeamInitInfo(context, dialog, true, true));
        onClick(dialog, R.id.tipsRuleTv, v -> manager.loadTeamInitInfo(context, dialog, false, true));
        return dialog;
    }

    /** The checked anchor (rid) may be challenged: the anchor picks the PK subject. */
    public static void showPkLevelDialog(AlertDialog dialog, int type, PkCompetitionManager manager, int rid) {
        if (dialog != null) {
            // The checking dialog is closed first, but its context is still read from it
            // afterwards to build the subject list.
            dialog.dismiss();
        }
        Context context = dialog != null ? dialog.getContext() : null;
        List<String> subjects = manager.getPkSubjectList();
        List<String> descs = manager.getPkDescList();
        // Without a context or any subject, the invite is sent at once with an empty subject and
        // description.
        if (context == null || subjects == null || subjects.isEmpty()) {
            manager.sendGamePkInvite(rid, type, "", "");
            return;
        }
        // Descriptions are matched to subjects by index and may run short; with three subjects and
        // two descriptions, choosing the third sends an empty description.
        new AlertDialog.Builder(context)
                .setTitle("选择PK主题")
                .setItems(subjects.toArray(new String[0]), (d, which) ->
                        manager.sendGamePkInvite(rid, type, subjects.get(which), which < descs.size() ? descs.get(which) : ""))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Waiting for a random opponent; the timer counts up until the match or the cancel. */
    public static AlertDialog showRandomMatchDialog(PopupWindow popupWindow, Context context, PkCompetitionManager manager) {
        dismissPopup(popupWindow);
        AlertDialog dialog = open(context, R.layout.mb_play_chat_pk_random_match_dialog);
        // Back presses and outside taps do not close this dialog.
        dialog.setCancelable(false);
        // matchTimer is read when the button is tapped, so the manager gets whichever timer is
        // current at that moment.
        onClick(dialog, R.id.cancelMatchTv, v -> manager.cancelRandomMatch(dialog, matchTimer, true));
        startMatchTimer(dialog.findViewById(R.id.matchTimeTv));
        return dialog;
    }

    /** Counts the waited seconds (mm:ss) into timeView, restarting from 0. */
    public static void startMatchTimer(TextView timeView) {
        // Any running count is stopped first, even when no view is given, so a null view leaves no
        // timer running.
        if (matchTimer != null && !matchTimer.isDisposed()) {
            matchTimer.dispose();
        }
        if (timeView == null) {
            return;
        }
        // The view shows zero at once instead of waiting a second for the first tick.
        timeView.setText(TimeFormatter.formatMinuteSecond(0));
        // interval emits its first tick, 0, after one second, hence tick + 1; after 65 seconds,
        // tick 64 gives 65000 ms. interval runs on RxJava's computation scheduler, so observeOn
        // moves the text update to the main thread.
        matchTimer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> timeView.setText(TimeFormatter.formatMinuteSecond((tick + 1) * 1000L)), Throwable::printStackTrace);
    }

    /** The anchor's PK history: totals, and the records of the two tabs (all / chat PK). */
    public static AlertDialog showPkHistoryDialog(PopupWindow popupWindow, Context context, View parentView,
                                                  List<PKRecord.PkRecordInfo> pkList, String type, String succPkNum,
                                                  String succPkPro, String totalPkNum,
                                                  PkCompetitionManager.PkListLoadListener listener) {
        dismissPopup(popupWindow);
        AlertDialog dialog = open(context, R.layout.mb_play_pk_record);
        MBlivePKCompeRecordAdapter adapter = new MBlivePKCompeRecordAdapter();
        RecyclerView leftList = dialog.findViewById(R.id.lv_record);
        RecyclerView rightList = dialog.findViewById(R.id.chatPKRecord);
        if (leftList != null) {
            leftList.setLayoutManager(new LinearLayoutManager(context));
            leftList.setAdapter(adapter);
            if (listener != null) {
                // Load-more on the first list asks for the type that was passed in.
                adapter.setOnLoadMoreListener(() -> listener.onLoadMore(adapter, type), leftList);
            }
        }
        // A null list is shown as an empty one.
        adapter.setNewData(pkList == null ? new ArrayList<>() : pkList);
        TextView countView = dialog.findViewById(R.id.indicatorView);
        if (countView != null) {
            // For example, succPkNum "3", totalPkNum "5" and succPkPro "60%" give 胜3场/共5场 胜率60%.
            countView.setText("胜" + succPkNum + "场/共" + totalPkNum + "场 胜率" + succPkPro);
        }
        TextView titleView = dialog.findViewById(R.id.leftTv);
        TextView subtitleView = dialog.findViewById(R.id.rightTv);
        // One listener serves both tabs and tells them apart by the tapped view, with the first
        // tab selected at the start.
        PkCompeClickListener tabs = new PkCompeClickListener(titleView, subtitleView, context, countView,
                leftList, rightList, listener, adapter);
        if (titleView != null) titleView.setOnClickListener(tabs);
        if (subtitleView != null) subtitleView.setOnClickListener(tabs);
        if (titleView != null) titleView.setSelected(true);
        closeOn(dialog, R.id.iv_dismiss);
        return dialog;
    }

    /** A tab of the history dialog was tapped: it shows that tab's list and reloads it. */
    public static void handleRecordClick(TextView titleView, TextView subtitleView, Context context, TextView countView,
                                         RecyclerView leftList, RecyclerView rightList,
                                         PkCompetitionManager.PkListLoadListener callback,
                                         MBlivePKCompeRecordAdapter recordAdapter, View v) {
        // A tap on any view other than titleView counts as the second tab.
        boolean left = v == titleView;
        if (titleView != null) titleView.setSelected(left);
        if (subtitleView != null) subtitleView.setSelected(!left);
        RecyclerView shown = left ? leftList : rightList;
        RecyclerView hidden = left ? rightList : leftList;
        if (hidden != null) hidden.setVisibility(View.GONE);
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
            // A list gets a layout manager only the first time it is shown; the first list already
            // has one from showPkHistoryDialog.
            if (shown.getAdapter() == null) {
                shown.setLayoutManager(new LinearLayoutManager(context));
            }
            // Both tabs share the one record adapter, which is moved to whichever list is shown.
            shown.setAdapter(recordAdapter);
            if (callback != null) {
                // The tab types are "" for the first tab and "1" for the second, used both for
                // load-more here and for the refresh below.
                recordAdapter.setOnLoadMoreListener(() -> callback.onLoadMore(recordAdapter, left ? "" : "1"), shown);
            }
        }
        if (callback != null) {
            // Every tab tap reloads, even a tap on the tab that is already selected.
            callback.onRefresh(recordAdapter, left ? "" : "1");
        }
    }

    /** Another anchor invites this one; the answer goes back through replyPkInvite. */
    public static PkRecordBean showPkInviteDialog(Context context, PkCompetitionManager manager, String nickname,
                                                  String avatar, String content, String pkId, int pkDuration) {
        AlertDialog dialog = open(context, R.layout.mb_play_chat_pk_invite_friend_dialog);
        // Back presses and outside taps are ignored, and accept and refuse both close the dialog
        // before answering.
        dialog.setCancelable(false);
        ImageView icon = dialog.findViewById(R.id.anchorIcon);
        if (icon != null && !TextUtils.isEmpty(avatar)) {
            ImageLoader.loadSimple(context, avatar, icon);
        }
        TextView name = dialog.findViewById(R.id.anchorName);
        if (name != null) {
            // The text goes through Html.fromHtml, so content may carry markup, and a null
            // nickname becomes empty; for example, nickname A, content 邀请你PK and 5 minutes give
            // A邀请你PK（5分钟）.
            name.setText(Html.fromHtml((nickname == null ? "" : nickname) + content + "（" + pkDuration + "分钟）"));
        }
        onClick(dialog, R.id.acceptInviteTv, v -> {
            dialog.dismiss();
            manager.replyPkInvite(pkId, Boolean.TRUE);
        });
        onClick(dialog, R.id.refuseInviteTv, v -> {
            dialog.dismiss();
            manager.replyPkInvite(pkId, Boolean.FALSE);
        });
        // The manager is given the dialog and pkId for this invite's time limit.
        manager.setPkInviteTimeout(dialog, pkId);
        return new PkRecordBean(pkId, dialog);
    }

    /** A friend anchor's invite (room message): accept or refuse it. */
    public static AlertDialog showInviteDialog(Activity activity, ChatPkSocketMsgData data, PkCompetitionManager manager) {
        // Returns null when there is nothing to show or the activity is finishing, so callers must
        // check for it.
        if (activity == null || activity.isFinishing() || data == null || manager == null) {
            return null;
        }
        AlertDialog dialog = open(activity, R.layout.mb_play_chat_pk_invite_friend_dialog);
        dialog.setCancelable(false);
        ImageView icon = dialog.findViewById(R.id.anchorIcon);
        if (icon != null && !TextUtils.isEmpty(data.getSrcHeadimage())) {
            ImageLoader.loadSimple(activity, data.getSrcHeadimage(), icon);
        }
        TextView name = dialog.findViewById(R.id.anchorName);
        if (name != null) {
            // A missing nickname or message becomes empty text, and the two are joined by one
            // space.
            name.setText((data.getSrcNickname() == null ? "" : data.getSrcNickname()) + " "
                    + (data.getMessage() == null ? "" : data.getMessage()));
        }
        // Unlike in showPkInviteDialog, the buttons do not dismiss the dialog here; it goes to the
        // manager together with the sender's uid.
        onClick(dialog, R.id.acceptInviteTv, v -> manager.acceptFriendInvite(dialog, null, data.getSrcUid()));
        onClick(dialog, R.id.refuseInviteTv, v -> manager.refuseFriendInvite(dialog, data.getSrcUid()));
        return dialog;
    }

    /** A message with one confirm button. */
    public static AlertDialog showTipDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = open(activity, R.layout.mb_play_chat_pk_tips_dialog);
        TextView tips = dialog.findViewById(R.id.tipsTv);
        if (tips != null) {
            tips.setText(message);
        }
        // Both the confirm button and the close icon only dismiss the dialog.
        closeOn(dialog, R.id.confirmTv);
        closeOn(dialog, R.id.closeDialog);
        return dialog;
    }

    /** PK settings: accept friends' invites, and the PK blacklist. */
    public static void showPkSettingDialog(Context context, View parentView, PopupWindow popupWindow, PkCompetitionManager manager) {
        dismissPopup(popupWindow);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        CheckBox receive = new CheckBox(context);
        receive.setText("接受好友PK邀请");
        // The box is checked only when receiveFriendPk is exactly 1.
        receive.setChecked(manager.receiveFriendPk == 1);
        // The box flips only when the server accepted the change (toggleFriendInvite).
        receive.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so this line restores the
            // old state and leaves the change to toggleFriendInvite.
            receive.setChecked(!receive.isChecked());
            manager.toggleFriendInvite(receive);
        });
        content.addView(receive);
        // The positive button opens the blacklist, and the settings box closes, as it does for any
        // AlertDialog button press.
        new AlertDialog.Builder(context)
                .setTitle("PK设置")
                .setView(content)
                .setPositiveButton("PK黑名单", (d, w) -> showBlackListDialog(context, manager))
                .setNegativeButton("关闭", null)
                .show();
    }

    /** The anchors this one refuses PK with; new ones are found by search. */
    public static AlertDialog showBlackListDialog(Context context, PkCompetitionManager manager) {
        AlertDialog dialog = open(context, R.layout.mb_play_black_list);
        ListView list = dialog.findViewById(R.id.lv_frident);
        closeOn(dialog, R.id.iv_dismiss);
        closeOn(dialog, R.id.pk_close);
        // The search text is trimmed and passed to the manager with the list view, which is null
        // if the layout lacks it.
        onClick(dialog, R.id.tv_add_black, v -> {
            EditText input = new EditText(context);
            input.setHint("主播昵称或房间号");
            new AlertDialog.Builder(context)
                    .setView(input)
                    .setPositiveButton("搜索", (d, w) -> manager.searchBlackList(list, input.getText().toString().trim()))
                    .setNegativeButton("取消", null)
                    .show();
        });
        // The list is loaded only when the layout contains it.
        if (list != null) {
            manager.loadBlackList(list);
        }
        return dialog;
    }

    /** The team being formed: start it, or leave. */
    public static AlertDialog showTeamDialog(AlertDialog parentDialog, Context context, TeamInfo info, PkCompetitionManager manager) {
        AlertDialog dialog = open(context, R.layout.dialog_team_pk);
        // pkDuration is read when start is tapped, not when the dialog opens.
        onClick(dialog, R.id.tv_start, v -> manager.startTeamPk(dialog, manager.pkDuration));
        onClick(dialog, R.id.iv_close, v -> manager.dismissTeamDialog());
        // The start button's state is set once from info here, so later changes need another call
        // to updateTeamDialog.
        updateTeamDialog(parentDialog, dialog, context, info, manager);
        return dialog;
    }

    /** Only a team still forming (status 0, or no team yet) can be started. */
    public static void updateTeamDialog(AlertDialog parentDialog, AlertDialog teamDialog, Context context, TeamInfo info,
                                        PkCompetitionManager manager) {
        if (teamDialog == null) {
            return;
        }
        View start = teamDialog.findViewById(R.id.tv_start);
        if (start != null) {
            // For example, status 1 disables start, while a null info enables it.
            start.setEnabled(info == null || info.getStatus() == 0);
        }
    }
}
