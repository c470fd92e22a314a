/*
 * Lists the anchors a user follows, with paging, unfollowing, and per-anchor and global live-start
 * reminder switches. onCreateView builds the view once, reads uid and an optional type from the
 * host activity's intent, and starts loading both the first list page and the global switch state.
 * getData fills anchorData, which is shared with AttUserAdapter, and advances pageNum after each
 * non-empty page. Refreshing, changing a reminder and changing the switch all reload the list from
 * page 0. The adapter reports taps through onAttenUser and onOpenLive, which open confirmation
 * dialogs or send reminder requests.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.event.EventBus;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.analytics.Analytics;
import app.util.ToastUtil2;
import api.callback.ApiCallbacks;
import app.core.util.net.UserApi;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.AttUserAdapter;
import velnelio.m55lp.xizjl.bean.AttentionAnchorBean;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.LiveRemindMainBean;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;

import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener;
import kotlin.Unit;

/**
 * 关注主播界面
 */
public class AttentionAnchorFragment extends BasePagerFragment implements AttUserAdapter.OnAttentionUserListener, AttUserAdapter.OnOpenLiveListener {

    private RecyclerView attention_list;
    private List<AttentionAnchorBean.AnchorInfo> anchorData = new ArrayList<>();
    private AttUserAdapter attentionAnchorAdapter;
    private StateView mSvStateView;
    private View rootView;
    private SmartRefreshLayout ptrpFrameLayout;
    //用于分页
    private int pageNum = 0;
    /**
     * Profile whose follow list is shown. It is read from the intent extras, defaulting to "0"
     * when the extras exist but lack the key, and is sent as the uid parameter of every list
     * request.
     */
    private String uid;
    /**
     * True when uid matches the logged-in user; passed to the adapter.
     */
    private boolean isSelf;
    private ImageView cbRemind;
    /**
     * Starts true and becomes false only when the intent type is MessageList; it selects the
     * adapter hint and the empty-state text.
     */
    private boolean isFromMessageList = true;
    private boolean isUserClick = true;
    /**
     * Global reminder switch as last fetched or set. 0 draws the selected icon and 1 draws the
     * normal one.
     */
    private int mainSwitchStatus = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so a later call returns it without running setup
        // or requests again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_attention_anchor, container, false);
            cbRemind = rootView.findViewById(R.id.cbRemind);
            Group gpRemind = rootView.findViewById(R.id.gpRemind);
            // Extras come from the host activity's intent rather than from fragment arguments, so
            // getActivity() must be non-null at this point.
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                uid = bundle.getString("uid", "0");
                if (AppGlobals.currentUser != null && TextUtils.equals(AppGlobals.currentUser.getUid() + "", uid)) {
                    isSelf = true;
                } else {
                    isSelf = false;
                }
                // With type MessageList, a title bar reading live-start reminder settings and a
                // back button are shown, and the empty-state text changes to the reminder hint.
                if (!TextUtils.isEmpty(bundle.getString("type")) && TextUtils.equals(bundle.getString("type"), "MessageList")) {
                    RelativeLayout ns_bottom_title_layout = rootView.findViewById(R.id.ns_bottom_title_layout);
                    ns_bottom_title_layout.setVisibility(View.VISIBLE);
                    TextView textView = rootView.findViewById(R.id.title);
                    textView.setText("开播提醒设置");
                    RippleImageButton ns_back_btn = rootView.findViewById(R.id.ns_back_btn);
                    ns_back_btn.setOnClickListener(this::onBackClick);
                    isFromMessageList = false;
                }
            }

            mSvStateView = (StateView) rootView.findViewById(R.id.ns_sv_stateview);
            attention_list = rootView.findViewById(R.id.attention_list);

            ptrpFrameLayout = rootView.findViewById(R.id.ptrpFrameLayout);
            ptrpFrameLayout.setEnableLoadMore(true);
            ptrpFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more requests the page held in pageNum without resetting it.
                    getData(false, pageNum);
                }
            });

            ptrpFrameLayout.setOnRefreshListener(this::onRefresh);


            attentionAnchorAdapter = new AttUserAdapter(getActivity(), anchorData);
            attentionAnchorAdapter.setSelf(isSelf);
            attentionAnchorAdapter.setHint(isFromMessageList);

            attentionAnchorAdapter.setmOnAttentionUserListener(this);
            attentionAnchorAdapter.setmOnOpenLiveListener(this);
            attention_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            attention_list.setAdapter(attentionAnchorAdapter);
            // The loading state stays until a response replaces it with content or with the empty
            // hint.
            if (null != mSvStateView) {
                mSvStateView.showLoading();
            }
            cbRemind.setOnClickListener(this::onRemindClick);

            // The list and the switch state are requested one after the other without waiting, and
            // each result is applied on its own.
            getData(true, 0);

            getSwitchData();
        }

        return rootView;
    }

    /**
     * 加载网络
     */
    private void getData(boolean isDownRefresh, int page) {
        // pageNum is reset here, but the page sent comes from the page argument; every caller that
        // passes true also passes 0.
        if (isDownRefresh) {
            pageNum = 0;
        }
        HttpClient client = HttpClient.getInstance();
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("page", page);
        requestParams.put("type", 1);
        requestParams.put("uid", uid);

        client.get("https://api.liveshow.example/dynamic/videoshort/followList", requestParams, new HttpCallback<AttentionAnchorBean>() {
            @Override
            public void onSuccess(int code, String msg, String resCode, AttentionAnchorBean data) {

                if (ptrpFrameLayout != null) {
                    // Both indicators are finished whichever one started the request.
                    ptrpFrameLayout.finishRefresh();
                    ptrpFrameLayout.finishLoadMore(true);
                }
                // A null body returns without touching the list or the state view.
                if (data == null) {
                    return;
                }
                // Only code 200 is treated as a list. Any other code shows the empty hint, but
                // only when nothing is listed yet.
                if (data.getCode() == 200) {
                    // An empty page does not advance pageNum. It shows the empty hint for a first
                    // page or when nothing is listed yet.
                    if (data.getData() == null || data.getData().isEmpty()) {
                        if (isDownRefresh || anchorData.isEmpty()) {
                            showNodata();
                        }
                        return;
                    }
                    // Example: a refresh sends page 0, and a non-empty reply sets pageNum to 1 and
                    // replaces the list. The next load-more then sends page 1, and a non-empty
                    // reply makes pageNum 2 and is appended.
                    if (isDownRefresh) {
                        pageNum++;
                        anchorData.clear();
                        anchorData.addAll(data.getData());
                        attentionAnchorAdapter.setData(anchorData);

                        if (anchorData == null || anchorData.isEmpty()) {
                            showNodata();
                        } else {
                            if (mSvStateView != null) {
                                mSvStateView.showContent();
                            }
                        }
                    } else {
                        if (null == attentionAnchorAdapter) {
                            return;
                        }
                        pageNum++;
                        anchorData.addAll(data.getData());
                        attentionAnchorAdapter.setData(anchorData);
                    }
                } else {
                    if (anchorData == null || anchorData.size() <= 0) {
                        showNodata();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.finishRefresh();
                    ptrpFrameLayout.finishLoadMore(true);
                }
                // A failed load shows a toast, and shows the empty hint only if the list is still
                // empty, so pages already loaded stay on screen.
                ToastUtil2.show(getActivity(), "获取关注列表失败,请重试!");
                if (anchorData == null || anchorData.size() <= 0) {
                    showNodata();
                }
            }
        });

    }

    @Override
    public void onAttenUser(int pos, int type) {
        //点击取消关注
        if (type == 0) {
            return;
        }
        if (anchorData.size() <= pos || pos < 0) {
            return;
        }
        AttentionAnchorBean.AnchorInfo mAttentionAnchorInfo = anchorData.get(pos);
        CurrencyBottomDialog.create(getActivity())
                .setText("取消关注", "")
                .setFirstTextColor(R.color.color_ff4883)
                .setSecondIsShowView(false)
                .setOnClickCallback(btnType -> showCancelAttentionDialog(mAttentionAnchorInfo, pos, btnType));
    }

    @Override
    public void onOpenLive(boolean isOpneLive, int pos) {
        if (pos < anchorData.size()) {
            doLiveRemind(isOpneLive, anchorData.get(pos), pos, true);
        }
    }

    /**
     * Second step of unfollowing. It continues only for button 1 of the bottom sheet and when the
     * anchor's isfollow is 1 or 2, then asks for confirmation, naming the anchor when a nickname
     * is present.
     */
    private void showCancelAttentionDialog(AttentionAnchorBean.AnchorInfo mAnchorInfo, int pos, int cancelAttBtn) {
        //确认后取消关注
        if (cancelAttBtn == 1 && (mAnchorInfo.getIsfollow() == 1 || mAnchorInfo.getIsfollow() == 2)) {
            String info;
            if (!TextUtils.isEmpty(mAnchorInfo.getNickname())) {
                info = "确定对" + mAnchorInfo.getNickname() + "进行取消关注吗?";
            } else {
                info = "确定取消关注吗";
            }
            CurrencyDialog.create(getActivity())

                    .setTitleText(info)
                    .setText("再想想", "确定")
                    .setOnClickCallback(btnType -> onCancelAttentionClick(mAnchorInfo, pos, btnType));
        }
    }

    /**
     * 取消关注
     */
    private void onCancelAttentionClick(AttentionAnchorBean.AnchorInfo mAnchorInfo, int pos, int cancelAttBtn) {
        // Button 2 matches the second label of the confirmation dialog; any other choice does
        // nothing.
        if (cancelAttBtn == 2) {
            doAttention(false, mAnchorInfo, pos);
        }
    }

    /**
     * 取消关注
     */
    private void doAttention(boolean bisAtten, AttentionAnchorBean.AnchorInfo mAnchorInfo, int pos) {
        // changeFollow is sent the anchor's uid with action 2.
        UserApi.getInstance().changeFollow(String.valueOf(mAnchorInfo.getUid()), 2, new ApiCallbacks.IntStringDataCallback() {


            @Override
            public void getData(int state, String msg) {
                if (state == 200) {


                    // On state 200 the row is removed from the adapter's own list only if pos is
                    // still in range, and the removal is then animated.
                    if (pos < attentionAnchorAdapter.getDatas().size()) {
                        attentionAnchorAdapter.getDatas().remove(pos);
                        attentionAnchorAdapter.notifyItemRemoved(pos);
                    }

                    if (attentionAnchorAdapter.getDatas() == null || attentionAnchorAdapter.getDatas().size() <= 0) {
                        showNodata();
                    }
                    //通知personal info 刷新数据
                    EventBus.getInstance().post("personal_info_refresh");
                }
                // The server message is shown whenever it is non-empty, on success and on failure
                // alike.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil2.showMessage(msg);
                }
            }
        });
    }


    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Pull-down refresh reloads page 0, which replaces the list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 0;
        //刷新主播列表

        getData(true, 0);
    }

    /**
     * Shows the empty state with text chosen by isFromMessageList. When the screen was opened from
     * the message list, the hint says reminders arrive only after following anchors.
     */
    private void showNodata() {
        if (mSvStateView == null) {
            return;
        }
        String hint;
        if (!isFromMessageList) {
            hint = "关注主播后才会收到开播提醒哦";
        } else {
            hint = "暂时没有关注的主播";
        }

        mSvStateView.showEmpty(hint);
    }

    private void doLiveRemind(boolean isOpen, AttentionAnchorBean.AnchorInfo anchor, int pos, boolean isAdapter) {
        // The progress dialog cannot be cancelled. Every path dismisses it; on success that
        // happens through getSwitchData's callbacks.
        showNotCancelProgressDialog("正在加载...");
        HttpClient client = HttpClient.getInstance();
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("uid", anchor.getUid());
        // is_open_live is sent as 0 when isOpen is true and as 1 when it is false.
        requestParams.put("is_open_live", isOpen ? 0 : 1);
        client.post("https://api.liveshow.example/api/hotRemindMessage/setLiveRemind", requestParams, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String msg, String resCode, BaseResultInfo data) {
                if (code == 200) {
                    // When reminders are turned off, this anchor's stored reminder entry is also
                    // cleared in Analytics.
                    if (isOpen) {
                        ToastUtil2.showTip("已开启开播提醒");
                    } else {
                        ToastUtil2.showTip("已关闭开播提醒");
                        Analytics.getInstance().clearRemind("" + anchor.getUid());
                    }
                    // After success the global switch is fetched again and the list reloads from
                    // page 0.
                    getSwitchData();

                    getData(true, 0);

                } else {
                    // A non-200 code still reloads the list and uses resCode as the toast text.
                    dismissProgressDialog();
                    getData(true, 0);

                    ToastUtil2.showToast(AppGlobals.appContext, resCode);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                ToastUtil2.show(getActivity(), "设置失败,请重试!");
            }
        });
    }


    /**
     * Fetches the global switch. Success applies it, and failure only dismisses the progress
     * dialog, which is not shown when this runs at startup.
     */
    private void getSwitchData() {
        HttpHelper.Companion.getInstance().getLiveRemindMainSwitch((LiveRemindMainBean bean) -> applyRemindSwitch(bean), this::dismissLoading);
    }

    /**
     * Returns Unit so it can be passed as the failure callback to HttpHelper; the value returned
     * is null.
     */
    private Unit dismissLoading() {
        dismissProgressDialog();
        return null;
    }

    /**
     * Stores the fetched switch value and sets the icon: 0 shows the selected icon, any other
     * value the normal one.
     */
    private Unit applyRemindSwitch(LiveRemindMainBean bean) {
        dismissProgressDialog();
        mainSwitchStatus = bean.getMainSwitchStatus();
        if (bean.getMainSwitchStatus() == 0) {
            //开启状态
            cbRemind.setImageResource(R.drawable.ic_reminder_selected);
        } else {
            //关闭状态
            cbRemind.setImageResource(R.drawable.ic_reminder_normal);
        }
        return null;
    }

    /**
     * The switch is flipped before the request so that the new value is the one sent;
     * onRemindSwitchFailed flips it back.
     */
    private void onRemindClick(View view) {
        if (mainSwitchStatus == 0) {
            mainSwitchStatus = 1;
        } else {
            mainSwitchStatus = 0;
        }
        showNotCancelProgressDialog("正在加载...");
        HttpHelper.Companion.getInstance().setLiveRemindMainSwitch(mainSwitchStatus, this::onRemindSwitched, this::onRemindSwitchFailed);
    }

    /**
     * Undoes the early flip made in onRemindClick. The icon needs no change, because it is updated
     * only on success.
     */
    private Unit onRemindSwitchFailed() {
        mainSwitchStatus = mainSwitchStatus == 0 ? 1 : 0;
        dismissProgressDialog();
        return null;
    }

    /**
     * The icon changes only after the server accepts the switch. Turning it off also clears
     * reminders in Analytics under the key "-1", and either way the list then reloads from page 0.
     */
    private Unit onRemindSwitched() {
        if (mainSwitchStatus == 0) {
            //开启状态
            cbRemind.setImageResource(R.drawable.ic_reminder_selected);
            ToastUtil2.showTip("已开启开播提醒");
        } else {
            //关闭状态
            cbRemind.setImageResource(R.drawable.ic_reminder_normal);
            ToastUtil2.showTip("已关闭开播提醒");
            Analytics.getInstance().clearRemind("-1");
        }

        getData(true, 0);
        dismissProgressDialog();
        return null;
    }

}
