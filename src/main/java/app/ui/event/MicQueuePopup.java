/*
 * Full-screen popup that lists the mic-link applicants and connected users of one room and lets
 * the host answer, hang up, mute or unmute each of them. Row taps go through thin private and
 * static wrappers to a MicPresenter. The presenter loads pages into the shared micUsers list and
 * reports back through the MicRequestView callbacks. Those callbacks then patch single rows, the
 * title and whether the window stays open. Every presenter call assumes setPresenter has already
 * run, yet only requestMoreList checks for null.
 */
package app.ui.event;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.adapter.mic.MicRequestContract.MicPresenter;
import app.adapter.mic.MicRequestContract.MicRequestView;
import app.adapter.mic.MicRequestBinder;
import app.util.ClickThrottle;
import app.util.LogUtil;
import app.util.ToastUtil2;
import app.util.UserChecks;
import app.util.VoiceManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MoreVoiceAnchorAdapter;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.view.dialog.CommonConfirmCancelNoTitleDialog;

/**
 * Implements MicRequestView so the presenter can push load results, answer and hang-up outcomes
 * and state codes back into this window.
 */
public class MicQueuePopup extends PopupWindow implements MicRequestView {

    private static final String TAG = MicQueuePopup.class.getSimpleName();

    private TextView titleView;
    private RecyclerView recyclerView;
    private MoreVoiceAnchorAdapter adapter;

    private View rootView;
    private Context context;
    private String roomId;

    /**
     * Static, so this one list is shared by every popup instance and outlives each of them. A new
     * popup starts with whatever entries an earlier one left, unless clearMicUsers has run.
     */
    private static final List<MoreVoiceUserInfo> micUsers = new ArrayList<>();
    private MicPresenter presenter;
    private View loadingView;
    private ActionListener listener;

    /**
     * initView runs first because requestMoreList hands the adapter and the loading view to the
     * presenter. If no presenter is set by the end of initView, the first load is skipped and only
     * later load-more calls fetch.
     */
    public MicQueuePopup(Context context, String roomId, ActionListener listener) {
        this.context = context;
        this.roomId = roomId;
        this.listener = listener;

        initView();
        requestMoreList();
    }

    /**
     * Dismisses only in onAnimationEnd, so the window stays until the slide-out finishes;
     * dismissing at once would cut the animation off.
     */
    private void animateOutAndDismiss() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_games_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissIfShowing();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.startAnimation(animation);
    }

    /**
     * Forwards the item, its adapter position and this popup's roomId to the presenter; a null
     * presenter would throw here.
     */
    private void answerRequest(MoreVoiceUserInfo info, int position) {
        presenter.answer(info, position, roomId);
    }

    private void closeMicRequest(MoreVoiceUserInfo info, int position) {
        presenter.closeMic(info, position, roomId);
    }

    /**
     * Builds the adapter over the shared micUsers list, with paging only downward (up-fetch
     * disabled).
     */
    private void initRecyclerView() {
        adapter = new MoreVoiceAnchorAdapter(micUsers);
        adapter.openLoadAnimation();
        adapter.setPreLoadNumber(1);
        adapter.setUpFetchEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Row changes never resize the RecyclerView itself, which lets single-item notifications
        // avoid a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        // A tap anywhere on the root that no child consumes closes the popup with the slide-out
        // animation.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateOutAndDismiss();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same child view id that ClickThrottle reports as fast are
                // dropped, so one tap sends one request.
                if (ClickThrottle.isFastClick(view.getId())) {
                    return;
                }
                // The position comes from the adapter. A null item ends handling without any
                // request.
                MoreVoiceUserInfo item = MicQueuePopup.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
                // The link icon toggles the connection: connectStatus 1 hangs the row up, and any
                // other value answers the request.
                if (id == R.id.iv_lian_mai_status_icon_bg) {
                    if (item.getConnectStatus() == 1) {
                        // 下麦判断
                        if (VoiceManager.gameType == 2) {
                            // In game type 2 a hang-up first needs confirmation, because the
                            // dialog warns that the heart value is cleared. The lambda returns
                            // null only to satisfy the dialog's callback type.
                            new CommonConfirmCancelNoTitleDialog(context, "下麦后,心动值将清空\n确定要下麦吗?", "取消", "确定", null, () -> {
                                hangUp(item, position);
                                return null;
                            }).show();
                        } else {
                            hangUp(item, position);
                        }
                        LogUtil.logDebugTagged(getTag(), "onItemClick: 挂断");
                    } else {
                        answer(MicQueuePopup.this, item, position);
                        LogUtil.logDebugTagged(getTag(), "onItemClick: 接听");
                    }
                } else if (id == R.id.iv_sound_status_icon_bg) {
                    // The sound icon toggles the microphone: isVoice 0 sends closeMic, and any
                    // other value sends openMic.
                    if (item.isVoice == 0) {
                        closeMic(MicQueuePopup.this, item, position);
                        LogUtil.logDebugTagged(getTag(), "onItemClick: 关闭麦克风----position---" + position + "----item---" + item.userId);
                    } else {
                        openMic(MicQueuePopup.this, item, position);
                        LogUtil.logDebugTagged(getTag(), "onItemClick: 打开麦克风----position---" + position + "----item---" + item.userId);
                    }
                }
            }
        });

        // Load-more asks the presenter for the next page, but only if a presenter is already set.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMoreList();
            }
        }, recyclerView);
    }

    private void initView() {
        // Registers this view with a MicRequestBinder before the view lookups; the binder instance
        // itself is not kept.
        rootView = View.inflate(context, R.layout.pw_live_lian_mai_user, null);
        new MicRequestBinder(rootView.getContext(), this, TAG);
        setContentView(rootView);
        // Because the window fills the screen, taps outside the list still land on rootView, and
        // its click listener closes the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
        titleView = (TextView) rootView.findViewById(R.id.tv_title_content);
        loadingView = rootView.findViewById(R.id.loading_layout);
        // initRecyclerView must come before bindListeners, which attaches its listeners to the
        // adapter that initRecyclerView creates.
        initRecyclerView();
        bindListeners();
    }

    /**
     * Despite its name, this is the path the static openMic takes: it calls presenter.openMic for
     * the row, with the room id last.
     */
    private void closeRequestDisplay(MoreVoiceUserInfo info, int position) {
        presenter.openMic(info, position, "", roomId);
    }

    private void hangUp(MoreVoiceUserInfo info, int position) {
        presenter.hangUp(info, position, roomId);
    }

    /**
     * Refreshes every row only when micUsers holds exactly size entries, which is the case when
     * the batch just added is the whole list. Example: a first page of 10 gives 10 == 10 and a
     * full refresh. A second page of 10 makes 20 != 10, so only the ranged insert applies.
     */
    private void notifyIfSizeMatches(int size) {
        int currentSize = micUsers == null ? 0 : micUsers.size();
        if (currentSize == size) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Until this runs, requestMoreList does nothing and the row actions have no presenter to call.
     */
    @Override
    public void setPresenter(MicPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Slide-in counterpart of animateOutAndDismiss. It only animates the content view, so the
     * caller must show the window itself.
     */
    public void animateIn() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_games_bottom_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.startAnimation(animation);
    }

    /**
     * These static bridges let outside code and the anonymous listeners reach private members
     * through an explicit popup instance.
     */
    public static void dismissWithAnimation(MicQueuePopup popup) {
        popup.animateOutAndDismiss();
    }

    public static MoreVoiceAnchorAdapter getAdapter(MicQueuePopup popup) {
        return popup.adapter;
    }

    /**
     * Compares the string form of userId with getUid(), then updates the connect status and mic
     * number of the first matching row only and redraws that row. With no match the list is left
     * unchanged. Example: userId 42 becomes "42", and the row whose uid is "42" is redrawn.
     */
    public void updateConnectStatus(long userId, int connectStatus, String micNum) {
        String uid = userId + "";
        for (int i = 0; i < MicQueuePopup.micUsers.size(); i++) {
            MoreVoiceUserInfo user = micUsers.get(i);
            if (user != null && TextUtils.equals(user.getUid(), uid)) {
                user.setConnectStatus(connectStatus);
                user.setMicNum(micNum);
                adapter.notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Uses the same search as updateConnectStatus but compares the userId field, and stores micNum
     * as text, so 3 becomes "3".
     */
    public void updateMicNum(long userId, int micNum) {
        String uid = userId + "";
        for (int i = 0; i < MicQueuePopup.micUsers.size(); i++) {
            MoreVoiceUserInfo user = MicQueuePopup.micUsers.get(i);
            if (user != null && TextUtils.equals(user.userId, uid)) {
                user.setMicNum(micNum + "");
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Static so the anonymous click listener can log with the class tag.
     */
    public static String getTag() {
        return TAG;
    }

    public static Context getContext(MicQueuePopup popup) {
        return popup.context;
    }

    public static void hangUp(MicQueuePopup popup, MoreVoiceUserInfo info, int position) {
        popup.hangUp(info, position);
    }

    public static void answer(MicQueuePopup popup, MoreVoiceUserInfo info, int position) {
        popup.answerRequest(info, position);
    }

    public static void closeMic(MicQueuePopup popup, MoreVoiceUserInfo info, int position) {
        popup.closeMicRequest(info, position);
    }

    public static void openMic(MicQueuePopup popup, MoreVoiceUserInfo info, int position) {
        popup.closeRequestDisplay(info, position);
    }

    /**
     * Writes the shared ConnectVoiceInfo.myMicVoiceStutus whatever userId is. It then walks the
     * adapter data with a separate counter so the row position is known. Passing the item as a
     * payload lets the adapter rebind just that row.
     */
    public void updateMicVoiceStatus(long userId, int voice) {
        ConnectVoiceInfo.myMicVoiceStutus = voice;
        List<MoreVoiceUserInfo> data = adapter.getData();
        Iterator<MoreVoiceUserInfo> listIterator = data.iterator();
        //用于改变局部刷新adapter里item的索引值
        int index = 0;
        while (listIterator.hasNext()) {
            MoreVoiceUserInfo item = listIterator.next();
            if (item != null && TextUtils.equals(item.userId, userId + "")) {
                item.isVoice = voice;//修改麦克风状态
                LogUtil.logVerboseTagged(TAG, "getConnectStatus = " + item.getConnectStatus());
                //局部刷新adapter里item的视图
                adapter.notifyItemChanged(index, item);
                break;
            }
            index++;
        }
    }

    /**
     * Announces the last list.size() entries of micUsers as inserted, so the batch must already be
     * appended to micUsers; list is used only for its size. Example: micUsers at 25 after a page
     * of 5 gives an insert at position 20 for 5 rows.
     */
    public void addMicUsers(@NonNull Collection<? extends MoreVoiceUserInfo> list) {
        adapter.notifyItemRangeInserted(MicQueuePopup.micUsers.size() - list.size(), list.size());
        notifyIfSizeMatches(list.size());
    }

    /**
     * Compares each row's uid with the string form of userId and removes the matching rows through
     * the adapter.
     */
    public void removeMicUser(long userId) {
        for (int index = 0; index < adapter.getData().size(); index++) {
            MoreVoiceUserInfo item = adapter.getData().get(index);
            if (adapter != null && TextUtils.equals(item.getUid(), userId + "")) {
                adapter.remove(index);
                index--;
            }
        }
    }

    /**
     * Empties the shared list and hands it back to the adapter so both start from zero rows. It
     * does nothing while the adapter is null.
     */
    public void clearMicUsers() {
        if (adapter != null) {
            MicQueuePopup.micUsers.clear();
            adapter.setDatas(MicQueuePopup.micUsers);
        }
    }

    /**
     * Passes the adapter, the loading view, the shared micUsers list and the room id to the
     * presenter. It is skipped when no presenter is set.
     */
    public void requestMoreList() {
        if (presenter != null) {
            presenter.loadRequestList(adapter, loadingView, micUsers, roomId);
        }
    }

    /**
     * The isShowing guard lets this run from animation ends and callbacks after the window is
     * already gone.
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Forwards the presenter's state codes unchanged to the ActionListener, if there is one.
     */
    @Override
    public void onStateChange(int state) {
        if (listener != null) {
            listener.onAction(state);
        }
    }

    @Override
    public void onRequestListLoaded(int pageIndex, boolean hasMore, List<MoreVoiceUserInfo> list) {
        LogUtil.logDebugTagged(TAG, "----reRequestList: 申请列表" + pageIndex + "----" + list.size());
        if (MicQueuePopup.micUsers.size() <= 0) {
            return;
        }
        addMicUsers(list);
        ConnectVoiceInfo.myRequsetLianMaiNumber = MicQueuePopup.micUsers.get(0).reqNum;
        if (MicQueuePopup.micUsers.size() > 0 && MicQueuePopup.micUsers.get(0).reqNum != 0) {
            titleView.setText(String.format(context.getResources().getString(R.string.mb_voice_tips_lianmia_tv_title_content), MicQueuePopup.micUsers.size() > 0 ? MicQueuePopup.micUsers.get(0).reqNum : 0));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnswered(MoreVoiceUserInfo info, int position) {
        LogUtil.logDebugTagged(TAG, "----reAnswer: 接听" + info.userId);
        updateConnectStatus(Long.valueOf(info.getUid()), 2, info.getMicNum());
    }

    @Override
    public void onHungUp(MoreVoiceUserInfo info, int position) {
        LogUtil.logDebugTagged(TAG, "----reHangUp: 挂断" + info.userId);
        if (!TextUtils.isEmpty(info.getUid()) && UserChecks.isCurrentUser(Long.valueOf(info.getUid()))) {
            dismissIfShowing();
            ToastUtil2.showToast(context, "已下麦，请主持人于3分钟内重新上麦");
        } else {
            ToastUtil2.showToast(context, "成功把用户抱下麦");
        }
    }

}
