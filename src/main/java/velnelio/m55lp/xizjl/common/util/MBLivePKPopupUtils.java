package velnelio.m55lp.xizjl.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.AppGlobals;
import app.live.overlay.RealLoveGuideHelper;
import app.core.AppConfig;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.DebugLog;
import app.util.ScreenUtil3;
import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ListBean;
import velnelio.m55lp.xizjl.bean.PKAnchorResult;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

/**
 * The result dialog, its countdown label and the countdown value are instance state, so one
 * instance handles one result card at a time. A new call to showPkResult replaces the previous
 * dialog.
 */
public class MBLivePKPopupUtils {

    /**
     * Entrants in display order: index 0 fills the left side of the card and index 1 fills the
     * right side. Cleared on each new result and again when the dialog is dismissed.
     */
    private List<PKAnchorResult> pkResults = new ArrayList<>();
    /**
     * The result dialog currently shown, if any. The timer task, the click handlers and
     * dismissResultDialog all read it, so reassigning it redirects all of them.
     */
    private AlertDialog dialog;
    /**
     * The label that shows the remaining seconds and also closes the dialog when tapped. The timer
     * task writes to it on the UI thread.
     */
    private TextView countdownView;

    private Activity activity;
    private RoomInfo roomInfo;

    public MBLivePKPopupUtils(Activity activity, RoomInfo roomInfo) {
        this.activity = activity;
        this.roomInfo = roomInfo;
    }

    /**
     * Maps each decimal digit of num to its matching digit image, in reading order. For example,
     * 105 splits into [1, 0, 5] and yields three drawables. A value outside 0–9 adds nothing, so
     * the list can be shorter than the digit count.
     */
    private List<Drawable> getWinStreakDrawables(int num) {
        List<Drawable> list = new ArrayList<>();
        int[] threeDigits = splitDigits(num);
        if (threeDigits.length > 0) {
            for (int i = 0; i < threeDigits.length; i++) {
                int threeDigit = threeDigits[i];
                // The chain picks one of ten drawables by digit value. The order of the list
                // follows splitDigits, most significant digit first.
                if (threeDigit == 0) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_0);
                    list.add(drawable);
                } else if (threeDigit == 1) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_1);
                    list.add(drawable);
                } else if (threeDigit == 2) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_2);
                    list.add(drawable);
                } else if (threeDigit == 3) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_3);
                    list.add(drawable);
                } else if (threeDigit == 4) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_4);
                    list.add(drawable);
                } else if (threeDigit == 5) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_5);
                    list.add(drawable);
                } else if (threeDigit == 6) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_6);
                    list.add(drawable);
                } else if (threeDigit == 7) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_7);
                    list.add(drawable);
                } else if (threeDigit == 8) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_8);
                    list.add(drawable);
                } else if (threeDigit == 9) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pk_result_dialog_win_streak_9);
                    list.add(drawable);
                }
            }
        }
        return list;
    }
    /**
     * Splits num into its decimal characters, one int per character, most significant first. For
     * example, 2024 becomes [2, 0, 2, 4], and 0 becomes [0].
     */
    public static int[] splitDigits(int num) {
        // 先将整数转换为字符串
        String numStr = String.valueOf(num);
        // 创建一个与字符串长度相同的数组用于存储拆分的数字
        int[] digits = new int[numStr.length()];
        // 逐个提取字符并转换为对应数字
        for (int i = 0; i < numStr.length(); i++) {
            // 将 char 类型的字符转换为 int 类型的数字
            char digitChar = numStr.charAt(i);
            digits[i] = digitChar - '0'; // 数字字符与 '0' 的ASCII码差值即为对应数字
        }
        return digits;
    }

    /**
     * 对话框消失
     */
    private void onDialogDismissed(Timer timer, DialogInterface dialog) {
        // Resets the countdown so the next result dialog starts again from ten seconds. Without
        // this, a later dialog would start at zero and close on its first tick.
        countdown = 10;
        // Clearing the list here means the entrants of an old result never leak into the next
        // card.
        pkResults.clear();
        // Stops the ticks that drive this dialog's label. The timer passed in belongs to the
        // dialog being dismissed, not to any newer one.
        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * 我知道了被点击
     */
    private void onKnowClick(View v) {
        // Dismissing only while the activity is alive avoids touching a window whose host is
        // finishing. Dismissal then runs onDialogDismissed through the listener.
        if (null != activity
                && !activity.isFinishing()
                && null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * 显示倒计时被点击
     */
    private void onCountdownClick(View v) {
        if (null != activity
                && !activity.isFinishing()
                && null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * 倒计时
     */
    private int countdown = 10;

    /**
     * @param context              上下文
     * @param totalPKListMyselfAnd 默认选中的用户 uid
     * @param population           PK双方信息
     * @param userData             PK双方贡献榜
     * @return
     */
    public static AlertDialog showContributionDialog(Context context, long totalPKListMyselfAnd, List<ListBean> population, List<List<ListBean>> userData) {

        // Returns null without building anything when any input is null. The caller must handle a
        // null dialog.
        if (null == context || null == population || null == userData) {
            return null;
        }

        // show() runs before the content is replaced. This lets the AlertDialog finish its own
        // layout first, so setContentView on the window is not overwritten afterwards.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.mb_pk_chat_mode_contribution_list, null);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The sheet is as wide as the screen's short side, so it keeps the same width in both
        // orientations.
        layoutParams.width = AppGlobals.getScreenShortSide(context);
        dialog.getWindow().setAttributes(layoutParams);
        window.setContentView(contentView);
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setWindowAnimations(R.style.bottomAnimation);

        // These two views are looked up by raw ids rather than R constants. The first one opens
        // the rule popup and the second one closes the dialog.
        View ruleView = contentView.findViewById(2131300485);
        View closeView = contentView.findViewById(2131296902);
        RecyclerView pkUserList = contentView.findViewById(R.id.pkUserList);
        RecyclerView contributionList = contentView.findViewById(R.id.contributionList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pkUserList.setLayoutManager(layoutManager);
        // 一屏显示4个
        int itemWidth = (ScreenUtil3.getScreenWidth(context) - ScreenUtil3.dp2px(context, 20.0F)) / 4;
        // Each strip item gets a fixed width of a quarter of the screen width less 20dp. For
        // example, a 1080px-wide screen at density 3 gives (1080 − 60) / 4 = 255px, so four items
        // fit across.
        BaseQuickAdapter<ListBean, BaseViewHolder> userAdapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.mb_play_chat_pk_rank_list_item) {
            @Override
            public void convert(BaseViewHolder holder, ListBean item) {
                // The width is set on every bind because items are recycled and the layout's own
                // width would otherwise apply.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((RoundConstraintLayout) holder.getView(R.id.rootView)).getDelegate()
                        .setBackgroundColor(item.getSelected() ? Color.parseColor("#ff567b") : Color.parseColor("#FFFFFF"));
                RoundLinearLayout scoreLayout = holder.getView(2131300092);
                scoreLayout.getDelegate().setBackgroundColor(Color.parseColor(item.getSelected() ? "#759d5a00" : "#4d000000"));
                scoreLayout.getDelegate().setStrokeColor(Color.parseColor(item.getSelected() ? "#FFE2B4" : "#FFFFFF"));
                // Rank "1" shows no number but the first-place badge. Every other rank shows its
                // number on the plain badge background. The selected item swaps to a pink
                // background and white name.
                holder.setText(R.id.pkUserTv, item.getNickname())
                        .setText(2131300096, item.getTotalprice())
                        .setText(2131300129, TextUtils.equals(item.getRankNum(), "1") ? "" : item.getRankNum())
                        .setTextColor(R.id.pkUserTv,
                                ContextCompat.getColor(mContext, item.getSelected() ? R.color.white : R.color.color_333333))
                        .setBackgroundRes(2131300129,
                                TextUtils.equals(item.getRankNum(), "1") ? R.drawable.ic_chat_pk_mode_ranking_first
                                        : R.drawable.ic_chat_pk_mode_ranking_bg);
                ImageLoader.loadImage(mContext, item.getHeadimage(), holder.getView(R.id.pkUserIv));
            }
        };
        pkUserList.setAdapter(userAdapter);

        // 选中 uid 对应的用户
        int selectedIndex = 0;
        // Marks the entrant whose uid equals the given id as text, and clears every other flag. If
        // no uid matches, nothing is highlighted, but selectedIndex stays 0 and the first
        // entrant's contributions are shown.
        for (int i = 0; i < population.size(); i++) {
            ListBean bean = population.get(i);
            if (bean.getUid().equals(String.valueOf(totalPKListMyselfAnd))) {
                bean.setSelected(true);
                selectedIndex = i;
            } else {
                bean.setSelected(false);
            }
        }
        // The contributions at the same index in userData belong to the entrant at that position
        // in population. This index pairing is the rule the whole dialog relies on.
        userAdapter.setNewData(population);

        contributionList.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<ListBean, BaseViewHolder> contributionAdapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.pk_chat_mode_rank_list_item) {
            @Override
            public void convert(BaseViewHolder holder, ListBean item) {
                // The rank number comes from the adapter position, so the list must already be
                // sorted by contribution. Positions 0, 1 and 2 get three distinct colours, and all
                // others get dark grey.
                int layoutPosition = holder.getLayoutPosition();
                if (layoutPosition == 0) {
                    holder.setTextColor(R.id.numTv, Color.parseColor("#FF3681"));
                } else if (layoutPosition == 1) {
                    holder.setTextColor(R.id.numTv, Color.parseColor("#FFC218"));
                } else if (layoutPosition == 2) {
                    holder.setTextColor(R.id.numTv, Color.parseColor("#D284FF"));
                } else {
                    holder.setTextColor(R.id.numTv, Color.parseColor("#333333"));
                }
                holder.setText(R.id.userName, item.getNickname())
                        .setText(R.id.numTv, String.valueOf(holder.getLayoutPosition() + 1))
                        .setText(R.id.contributionValue, item.getScore());
                ImageView userIv = holder.getView(R.id.userIv);
                ImageLoader.loadImage(mContext, item.getHeadimage(), userIv);
            }
        };
        // The empty view appears when the selected entrant has no contributions, including when
        // setNewData receives an empty list.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.mb_play_pk_friend_list_empty_layout, null);
        ((TextView) emptyView.findViewById(R.id.emptyTv)).setText("暂无数据");
        contributionAdapter.setEmptyView(emptyView);
        contributionList.setAdapter(contributionAdapter);
        // Loads the initial list only when userData has an entry for the selected index. Otherwise
        // the empty view stays.
        if (userData.size() > selectedIndex) {
            List<ListBean> contributions = userData.get(selectedIndex);
            if (null != contributions) {
                contributionAdapter.setNewData(contributions);
            }
        }

        // A tap moves the highlight to the tapped user and swaps in that user's contributions;
        // a missing or null userData entry leaves the list as it was.
        userAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            List<ListBean> data = userAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(i == position);
            }
            baseQuickAdapter.notifyDataSetChanged();
            List<ListBean> contributions = userData.size() > position ? userData.get(position) : null;
            if (null != contributions) {
                contributionAdapter.setNewData(contributions);
            }
        });
        ruleView.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The rule popup is created on the first tap and kept in a static field, then reused
            // on later taps until this dialog is dismissed.
            RealLoveGuideHelper popup = contributionPopup;
            if (null == popup) {
                contributionPopup = showContributionRule(context, ruleView);
            } else {
                popup.showAsDropDown(ruleView, 0, 0);
            }
        });
        closeView.setOnClickListener(v -> {
            // cancel() also dismisses the dialog, so the dismiss listener below closes the rule
            // popup too.
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        });
        // Closes the rule popup together with the dialog so it does not stay on screen alone,
        // and drops it so the next dialog builds its own.
        dialog.setOnDismissListener(dialogInterface -> {
            RealLoveGuideHelper popup = contributionPopup;
            if (null != popup) {
                popup.dismiss();
            }
            contributionPopup = null;
        });

        return dialog;
    }

    /**
     * 贡献规则弹窗
     */
    private static RealLoveGuideHelper contributionPopup;

    /**
     * Inflates the rule layout into a popup and drops it directly below the anchor with no offset.
     * The popup is returned so the caller can show it again or dismiss it.
     */
    public static RealLoveGuideHelper showContributionRule(Context context, View anchor) {
        View ruleView = LayoutInflater.from(context).inflate(R.layout.popupwindow_contribution_rule, null);
        RealLoveGuideHelper popup = new RealLoveGuideHelper(ruleView);
        popup.showAsDropDown(anchor, 0, 0);
        // Outside touches are enabled after showing. This lets a tap elsewhere close the popup on
        // later shows of the same instance.
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * Dismisses and forgets the result dialog. The dismiss triggers onDialogDismissed, which stops
     * the timer. Any exception from a window that is already gone is swallowed, so this call can
     * be made at any time.
     */
    public void dismissResultDialog() {
        try {
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        } catch (Exception e) {

        }

    }

    public void showPkResult(ChatMessage chatMessage) {

        // No result card is shown at all while children mode is on.
        if (AppConfig.getInstance().isChildrenMode()) {
            return;
        }

        // With no host activity, a dialog that is still open is closed and nothing new is built.
        if (activity == null) {
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            return;
        }

        if (activity.isFinishing()) {
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            return;
        }

        // Starts the ordering from an empty list, so entrants from an earlier message are not
        // mixed in.
        pkResults.clear();

        DebugLog.logError("pk结束的结果----" + chatMessage.getPkresult().toString());
        // Scans the message's entrants. An entry whose rid matches the room's rid is moved into
        // pkResults when it is met. The first entry matching the signed-in user's rid is moved in
        // and ends the scan. Matched entries are removed from the message's own list, so the later
        // addAll appends only the rest.
        for (int i = 0; i < chatMessage.getPkresult().getPkresult().size(); i++) {
            if (AppGlobals.currentUser != null
                    && !TextUtils.isEmpty(AppGlobals.currentUser.getRid())
                    && TextUtils.equals("" + chatMessage.getPkresult().getPkresult().get(i).getRid(),
                    AppGlobals.currentUser.getRid())) {
                pkResults.add(chatMessage.getPkresult().getPkresult().get(i));
                chatMessage.getPkresult().getPkresult().remove(i);
                //add myself first
                break;
            } else {
                LogUtil.log("showPkEndResule3     roomInfo.getRid()=   " + roomInfo.getRid() + "          " + chatMessage.getPkresult().getPkresult().get(i).getRid());
                if (TextUtils.equals("" + chatMessage.getPkresult().getPkresult().get(i).getRid(), ""+(roomInfo.getRid()))) {
                    pkResults.add(chatMessage.getPkresult().getPkresult().get(i));
                    chatMessage.getPkresult().getPkresult().remove(i);
                    //add pkowner second
                    continue;
                }
            }
        }

        // Whatever remains, in message order, follows the matched entrants. With two entrants,
        // this puts the second one on the right side.
        pkResults.addAll(chatMessage.getPkresult().getPkresult());


        // An older result dialog is closed before the new one is built. Its dismiss listener
        // cancels that dialog's own timer.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }


        // The task runs on the timer's background thread. It only posts the label update to the UI
        // thread and cancels the dialog once the count reaches zero.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {

            private void task() {
                // Shows the current value, then lowers it. Starting from 10, the label reads 10s
                // down to 1s over the first ten ticks, and the tick after that cancels the dialog.
                countdownView.setText(String.format("我知道了(%ss)", countdown));
                countdown--;
            }

            @Override
            public void run() {
                if (null != activity && !activity.isFinishing()) {
                    try {
                        if (null != dialog) {
                            if (dialog.isShowing()) {
                                if (null != activity) {
                                    // Cancelling also dismisses the dialog, so onDialogDismissed
                                    // stops this timer and resets countdown to 10.
                                    if (countdown <= 0) {
                                        dialog.cancel();
                                    } else {
                                        activity.runOnUiThread(() -> task());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        };
        // As in the contribution dialog, show() comes before setContentView so the custom layout
        // replaces the AlertDialog's default content.
        dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.show();


        Window localWindow = dialog.getWindow();
        // Neither the back key nor an outside tap closes the card. It ends only by a button tap or
        // when the countdown runs out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View localView = LayoutInflater.from(activity).inflate(R.layout.dialog_pk_result, null);
        if (localWindow != null) {
            localWindow.setContentView(localView);
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            localWindow.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            // The card spans the full width and sits near the top. verticalMargin 0.23f pushes it
            // down by 23% of the screen height.
            localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            localLayoutParams.verticalMargin = 0.23f;
            localWindow.setAttributes(localLayoutParams);
            localWindow.setGravity(Gravity.TOP);
            localWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }


        TextView pkLeftUserName = localView.findViewById(R.id.pkLeftUserName);
        TextView pkRightUserName = localView.findViewById(R.id.pkRightUserName);
        ImageView pk_result_rank_left_head = localView.findViewById(R.id.pk_result_rank_left_head);
        ImageView pk_result_rank_right_head = localView.findViewById(R.id.pk_result_rank_right_head);
        ImageView pk_result_left_head_iv = localView.findViewById(R.id.pk_result_left_head_iv);
        ImageView pk_result_right_head_iv = localView.findViewById(R.id.pk_result_right_head_iv);

        ImageView pk_left_result_iv = localView.findViewById(R.id.pk_left_result_iv);
        TextView winStreakLeftCount = localView.findViewById(R.id.winStreakLeftCount);
        ImageView pk_right_result_iv = localView.findViewById(R.id.pk_right_result_iv);
        TextView winStreakRightCount = localView.findViewById(R.id.winStreakRightCount);

        TextView pkLeftScoreTv = localView.findViewById(R.id.pkLeftScoreTv);
        TextView pkRightScoreTv = localView.findViewById(R.id.pkRightScoreTv);
        ImageView pk_result_i_know_iv = localView.findViewById(R.id.pk_result_i_know_iv);
        countdownView = localView.findViewById(R.id.pk_result_close);

        // Each new dialog captures its own timer in this listener, so dismissing it stops exactly
        // that timer.
        dialog.setOnDismissListener(dialog1 -> onDialogDismissed(timer, dialog1));
        pk_result_i_know_iv.setOnClickListener(v -> onKnowClick(v));
        countdownView.setOnClickListener(v -> onCountdownClick(v));
        // The card is filled only when there are at least two entrants. With fewer, it shows the
        // bare layout while the countdown still runs.
        if (null != pkResults && pkResults.size() > 1) {
            PKAnchorResult left = pkResults.get(0);
            PKAnchorResult right = pkResults.get(1);

            if (null != left) {
                pkLeftUserName.setText(ViewFitterUtilKt.limitText(left.getNickname(), 4));
                ImageLoader.loadImage(activity, left.getHeadimage(), pk_result_left_head_iv);
                pkLeftScoreTv.setText(String.valueOf(left.getTotalprice()));
                // The crown above a head is shown only for result 1, a win.
                ViewFitterUtilKt.visibleOrGone(pk_result_rank_left_head, left.getResult() == 1);
            }
            if (null != right) {
                pkRightUserName.setText(ViewFitterUtilKt.limitText(right.getNickname(), 4));
                ImageLoader.loadImage(activity, right.getHeadimage(), pk_result_right_head_iv);
                pkRightScoreTv.setText(String.valueOf(right.getTotalprice()));
                ViewFitterUtilKt.visibleOrGone(pk_result_rank_right_head, right.getResult() == 1);
            }

            if (null != left && null != right) {
                ViewFitterUtilKt.visibleOrGone(pk_left_result_iv, true);
                ViewFitterUtilKt.visibleOrGone(pk_right_result_iv, true);
                // When both sides have result 2, the pair of "not achieved" images replaces the
                // usual win, lose and draw images.
                if (left.getResult() == 2 && right.getResult() == 2) {
                    pk_left_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_not_achieved_left);
                    pk_right_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_not_achieved_right);
                } else {
                    //获取左边 pk结果 0平 1胜 2败
                    if (left.getResult() == 0) {
                        pk_left_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_draw_left);
                    } else if (left.getResult() == 1) {
                        // A winner with a positive succnum gets the wider 120×77dp streak image.
                        // The count is written as digit images followed by the streak icon.
                        if (left.getSuccnum() > 0) {
                            //连胜
                            pk_left_result_iv.getLayoutParams().width = ViewFitterUtilKt.dp2px(activity, 120);
                            pk_left_result_iv.getLayoutParams().height = ViewFitterUtilKt.dp2px(activity, 77);
                            pk_left_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_win_streak_left);
                            ViewFitterUtilKt.visibleOrInvisible(winStreakLeftCount, true);
                            SpanUtils spanUtils = SpanUtils.with(winStreakLeftCount);
                            // For example, a succnum of 12 appends the images for 1 and 2, then
                            // the icon, to the left count label.
                            List<Drawable> list = getWinStreakDrawables(left.getSuccnum());
                            if (null != list && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    spanUtils.appendImage(list.get(i), 0);
                                }
                            }
                            // create() applies the collected spans to the label passed to
                            // SpanUtils.with.
                            spanUtils.appendImage(R.drawable.ic_pk_result_dialog_win_streak_icon, 0).create();
                        } else {
                            // A plain win uses a square 76×76dp image. Any result other than 0 or
                            // 1 falls through to the lose image below.
                            pk_left_result_iv.getLayoutParams().width = ViewFitterUtilKt.dp2px(activity, 76);
                            pk_left_result_iv.getLayoutParams().height = ViewFitterUtilKt.dp2px(activity, 76);
                            pk_left_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_win_left);
                        }
                    } else {
                        pk_left_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_lose_left);
                    }

                    if (right.getResult() == 0) {
                        pk_right_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_draw_right);
                    } else if (right.getResult() == 1) {
                        if (right.getSuccnum() > 0) {
                            //连胜
                            pk_right_result_iv.getLayoutParams().width = ViewFitterUtilKt.dp2px(activity, 120);
                            pk_right_result_iv.getLayoutParams().height = ViewFitterUtilKt.dp2px(activity, 77);
                            pk_right_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_win_streak_right);
                            ViewFitterUtilKt.visibleOrInvisible(winStreakRightCount, true);
                            SpanUtils spanUtils = SpanUtils.with(winStreakRightCount);
                            List<Drawable> list = getWinStreakDrawables(right.getSuccnum());
                            if (null != list && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    spanUtils.appendImage(list.get(i), 0);
                                }
                            }
                            spanUtils.appendImage(R.drawable.ic_pk_result_dialog_win_streak_icon, 0).create();
                        } else {
                            pk_right_result_iv.getLayoutParams().width = ViewFitterUtilKt.dp2px(activity, 76);
                            pk_right_result_iv.getLayoutParams().height = ViewFitterUtilKt.dp2px(activity, 76);
                            pk_right_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_win_right);
                        }
                    } else {
                        pk_right_result_iv.setImageResource(R.drawable.ic_pk_result_dialog_lose_right);
                    }
                }

            }
        }

        // The first tick runs at once and then repeats every 1000ms. The label shows 10s
        // immediately after the dialog appears.
        timer.schedule(task, 0, 1000);


    }

}
