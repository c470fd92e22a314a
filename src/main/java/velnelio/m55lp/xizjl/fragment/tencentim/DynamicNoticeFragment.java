/*
 * Shows the current user's interaction notices, read from one fixed IM C2C conversation, and lets
 * the user filter and open them. On creation the fragment resets that conversation's unread count,
 * dispatches an unread-clear action and marks the stored notice event as read. It then builds the
 * view, which registers for notice events and loads the unfiltered list. getDynamicMessageList
 * refills the dynamicMsgList field from the newest 20 history messages, keeping only
 * custom-element messages whose parsed acttype fits the chosen filter, and the popup radio group
 * reruns it with another filter. Tapping an item enters a live room, opens a short video directly,
 * or calls getAnchorDynamicDetailDatas to fetch the post and then opens a video or the detail
 * page.
 */
package velnelio.m55lp.xizjl.fragment.tencentim;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.NoticeEvent;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.json.JsonUtilKt;
import app.constants.EnterFromSource;
import app.live.overlay.RealLoveGuideHelper;
import app.live.core.event.ActionDispatcher;
import app.core.SettingsStore;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.core.listener.OnItemClickListener;
import app.util.AccountManager;
import app.util.AppUtils;
import app.util.ClickUtil;
import app.util.GsonUtil;
import app.util.LogUtil;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.ShortVideoActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.DynamicNoticeAdapter;
import velnelio.m55lp.xizjl.bean.AnchorDynamicDetailResult;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.DynamicNoticeInfo;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.BaseFragment;
import velnelio.m55lp.xizjl.fragment.DynamicDetailNewFragment;
import velnelio.m55lp.xizjl.view.StateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态消息
 */
public class DynamicNoticeFragment extends BaseFragment {

    private RecyclerView rvDynamic; //动态消息列表
    private DynamicNoticeAdapter dynamicNoticeAdapter;
    private StateView stateView;
    private ImageView ivRight;
    private TextView title;
    /**
     * Loading dialog for the detail request; each request replaces it, and both callbacks dismiss
     * it only while the host activity is still alive.
     */
    private Dialog mDialog;
    /**
     * Notices kept by the current filter; every list load clears and refills it, it is handed to
     * the adapter, and onEvent checks it to decide whether a reload is needed.
     */
    private ArrayList<DynamicNoticeInfo> dynamicMsgList = new ArrayList<>();
    /**
     * Increases with every list load, so only the callback of the latest load touches the list.
     */
    private int loadSeq;

    /**
     * 获取动态详情
     */
    private void getAnchorDynamicDetailDatas(long id, int isAnchor, int position) {
        // Returns early without a host activity, since the loading dialog and the later navigation
        // both need one.
        if (getActivity() == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("id", id);
        // The token is sent only when a user is logged in; otherwise the request carries just the
        // post id.
        if (AppGlobals.currentUser != null) {
            params.put("token", AppGlobals.currentUser.getToken());
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            mDialog = AppUtils.createLoadingDialog(getActivity(), "加载中...", false);
            mDialog.show();
        }
        HttpClient.getInstance().request("https://api.liveapp.example/dynamic/dynamic/getDynamicDetail", params, new HttpCallback<AnchorDynamicDetailResult>() {
            @Override
            public void onSuccess(int errno, String msg, String info, AnchorDynamicDetailResult anchorDynamicdetailResult) {
                // The dialog is dismissed before any result handling, so it closes on every
                // success path, including non-200 codes.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                // A null result or a fragment without a context falls through to a toast of the
                // server's info text instead of navigating.
                if (anchorDynamicdetailResult != null && getContext() != null) {
                    switch (anchorDynamicdetailResult.getCode()) {
                        // Only code 200 navigates; with 200 but no data nothing happens at all,
                        // and any other code toasts info.
                        case 200:
                            if (anchorDynamicdetailResult.getData() != null) {

                                // A post that carries a short video opens the player with a
                                // one-item list built from its id and URL; a post without one
                                // opens the generic detail page.
                                if (anchorDynamicdetailResult.getData() != null && anchorDynamicdetailResult.getData().getShortvideo() != null) {

                                    VideoRoomBean.VideoInfo videoInfo = new VideoRoomBean.VideoInfo();
                                    // The video id arrives as a string here and is parsed to int
                                    // for the player's VideoInfo.
                                    videoInfo.setVideoid(Integer.parseInt(anchorDynamicdetailResult.getData().getShortvideo().getVideoid()));
                                    videoInfo.setVideourl(anchorDynamicdetailResult.getData().getShortvideo().getVideoUrl());
                                    ArrayList<VideoRoomBean.VideoInfo> videoInfoArrayList = new ArrayList<>();
                                    videoInfoArrayList.add(videoInfo);
                                    // The position is checked again against the adapter's current
                                    // list, because a filter change may have refilled it while the
                                    // request was running; if out of range, e.g. position 5 after
                                    // a filter left 3 items, the detail page opens instead.
                                    if (dynamicNoticeAdapter != null && dynamicNoticeAdapter.getDynamicList().size() > position && position >= 0) {
                                        DynamicNoticeInfo dynamicNoticeInfo = dynamicNoticeAdapter.getDynamicList().get(position);
                                        // The boolean is true only for acttype 1 or 4, the same
                                        // rule the item click handler uses when it opens a video
                                        // without a request.
                                        ShortVideoActivity.Companion.start(getContext(), 5, 0, 0, 1, dynamicNoticeInfo != null && (dynamicNoticeInfo.getActtype() == 1 || dynamicNoticeInfo.getActtype() == 4), videoInfoArrayList, false);
                                    } else {
                                        Intent intent = new Intent(getContext(), SubPageActivity.class);
                                        intent.putExtra("CLASSFRAMENT", DynamicDetailNewFragment.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putLong("id", id);
                                        // isAnchor is an int widened to long here, so the detail
                                        // page has to read is_anchor as a long.
                                        bundle.putLong("is_anchor", isAnchor);
                                        bundle.putInt("type", 0);
                                        intent.putExtras(bundle);
                                        getContext().startActivity(intent);
                                    }

                                } else {
                                    Intent intent = new Intent(getContext(), SubPageActivity.class);
                                    intent.putExtra("CLASSFRAMENT", DynamicDetailNewFragment.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("id", id);
                                    bundle.putLong("is_anchor", isAnchor);
                                    bundle.putInt("type", 0);
                                    intent.putExtras(bundle);
                                    getContext().startActivity(intent);
                                }
                            }
                            break;
                        default:
                            ToastUtil2.showToastMessage(info);
                            break;
                    }
                } else {
                    ToastUtil2.showToastMessage(info);
                }
            }

            @Override
            public void onFailure(int errno, String msg) {
                // On failure only the dialog is closed; no toast is shown and no page is opened.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 获取动态消息
     */
    private void getDynamicMessageList(int type) {
        // The list is cleared and the loading state shown before the async fetch, so each filter
        // change rebuilds the list from scratch rather than appending to it.
        dynamicMsgList.clear();
        stateView.showLoading();
        final int seq = ++loadSeq;
        // Fetches the 20 newest messages of the C2C conversation with peer 500000; a null last
        // message makes the SDK start from the latest one, so every filter change fetches again.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("500000", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (seq != loadSeq) {
                    return;
                }
                try {
                    LogUtil.logDebugTagged("TPush", "TIMMessage:");
                    String tip = "没有动态消息呀";
                    for (V2TIMMessage v2TIMMessage : v2TIMMessages) {
                        LogUtil.logVerbose("DynamicNotice : " + v2TIMMessage);
                        // The unread count of the same conversation is reset while the loaded
                        // messages are walked, so viewing the list also marks it read.
                        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_500000", 0, 0, null);
                        // Other element types are skipped; only custom elements carry the JSON
                        // notice payload.
                        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) { //通知类型
                            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                            // The payload bytes are decoded with the platform default charset and
                            // parsed into a DynamicNoticeInfo.
                            String str = new String(customElem.getData());
                            DynamicNoticeInfo dynamicInfo = JsonUtilKt.parseJson(str, DynamicNoticeInfo.class);
                            // Filter 0 keeps acttypes 1 through 5; a notice with acttype 6, for
                            // example, is left out of the full list.
                            if (type == 0) {
                                if (dynamicInfo != null && (dynamicInfo.getActtype() == 1 || dynamicInfo.getActtype() == 2
                                        || dynamicInfo.getActtype() == 3 || dynamicInfo.getActtype() == 4 || dynamicInfo.getActtype() == 5)) {
                                    dynamicMsgList.add(dynamicInfo);
                                    tip = "没有动态消息呀";
                                }
                            } else if (dynamicInfo != null) {
                                if (type == DynamicNoticeAdapter.Companion.getAttentionType()) {
                                    if (dynamicInfo.getActtype() == DynamicNoticeAdapter.Companion.getAttentionType()) {
                                        dynamicMsgList.add(dynamicInfo);
                                    }
                                    tip = "没有关注消息呀";
                                } else if (type == DynamicNoticeAdapter.Companion.getLikeType()) {
                                    // Like notices whose extra subid is 0 are skipped before the
                                    // acttype test, so they never show under the like filter even
                                    // when the acttype matches.
                                    if (dynamicInfo.getExtra().getSubid() == 0) {
                                        continue;
                                    }
                                    if (dynamicInfo.getActtype() == DynamicNoticeAdapter.Companion.getLikeType()) {
                                        dynamicMsgList.add(dynamicInfo);
                                    }
                                    tip = "没有喜欢消息呀";
                                } else if (type == DynamicNoticeAdapter.Companion.getCommentType()) {
                                    if (dynamicInfo.getExtra().getSubid() == 0) {
                                        continue;
                                    }
                                    // The comment filter also keeps reply notices, so comments and
                                    // replies are listed together.
                                    if (dynamicInfo.getActtype() == DynamicNoticeAdapter.Companion.getCommentType() ||
                                            dynamicInfo.getActtype() == DynamicNoticeAdapter.Companion.getReplyType()) {
                                        dynamicMsgList.add(dynamicInfo);
                                    }
                                    tip = "没有评论消息呀";
                                } else if (type == DynamicNoticeAdapter.Companion.getShareType()) {
                                    if (dynamicInfo.getActtype() == DynamicNoticeAdapter.Companion.getShareType()) {
                                        dynamicMsgList.add(dynamicInfo);
                                    }
                                    tip = "没有分享消息呀";
                                }
                            }
                        }
                    }
                    // An empty result shows the tip of the active filter; otherwise the content
                    // view is shown and the adapter redrawn from the refilled list.
                    if (dynamicMsgList.isEmpty()) {
                        stateView.showEmpty(tip, R.drawable.ic_content_empty);
                        LogUtil.logDebugTagged("TPush", "ic_content_empty:");
                    } else {
                        LogUtil.logDebugTagged("TPush", "notifyDataSetChanged:");
                        stateView.showContent();
                        dynamicNoticeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    stateView.showEmpty("没有动态消息呀", R.drawable.ic_content_empty);
                    LogUtil.logDebugTagged("TPush", "没有动态消息呀" + "ERROR:" + e);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (seq != loadSeq) {
                    return;
                }
                // Any SDK error shows the generic empty tip, whichever filter was requested.
                stateView.showEmpty("没有动态消息呀", R.drawable.ic_content_empty);
                LogUtil.logDebugTagged("TPush", "没有动态消息呀" + "ERROR:" + s + "  code:" + i);
            }
        });
    }

    private void initView(View view) {
        title = view.findViewById(velnelio.m55lp.xizjl.R.id.title);
        ivRight = view.findViewById(R.id.iv_back_right);
        rvDynamic = view.findViewById(R.id.rl_all_notice);
        stateView = view.findViewById(R.id.state_view);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_dynamic_notice_type);
        title.setText("动态消息");

        // The popup is set up only after ivRight is found, since it attaches its click listener to
        // that icon.
        setupPopupwindow();

        rvDynamic.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dynamicNoticeAdapter = new DynamicNoticeAdapter(getContext(), dynamicMsgList);
        rvDynamic.setAdapter(dynamicNoticeAdapter);
        dynamicNoticeAdapter.setOnItemClickListener(new OnItemClickListener<DynamicNoticeInfo>() {
            @Override
            public void onItemClick(int itemPosition, DynamicNoticeInfo itemData) {
                // Fast repeated taps are ignored so that one tap cannot start two navigations or
                // two detail requests.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Notices with from_type 1 and a room id enter that live room and skip all other
                // handling.
                if (itemData.getExtra().getFrom_type() == 1 && !TextUtils.isEmpty(itemData.getExtra().getRid())){
                    AnchorInfo anchorInfo = new AnchorInfo();
                    anchorInfo.setRid(itemData.getExtra().getRid());
                    anchorInfo.setRoomType(0);
                    anchorInfo.setStatus(0);
                    anchorInfo.setEnterFrom(EnterFromSource.DYNAMIC_NOTICE);
                    AppUtils.enterLiveRoom(getContext(), anchorInfo);
                    return;
                }
                // A subid of -1 or 0 has no target, so the tap does nothing.
                if (itemData.getExtra().getSubid() == -1 || itemData.getExtra().getSubid() == 0) {
                    return;
                }
                // Extra type 3 already carries the video id and URL, so the player opens without a
                // network call; acttype 1 or 4 passes true, every other acttype false.
                if (itemData.getExtra().getType() == 3) {
                    VideoRoomBean.VideoInfo videoInfo = new VideoRoomBean.VideoInfo();
                    videoInfo.setVideoid(itemData.getExtra().getSubid());
                    videoInfo.setVideourl(itemData.getExtra().getVideourl());
                    ArrayList<VideoRoomBean.VideoInfo> videoInfoArrayList = new ArrayList<>();
                    videoInfoArrayList.add(videoInfo);
                    if (itemData.getActtype() == 1 || itemData.getActtype() == 4) {
                        ShortVideoActivity.Companion.start(getContext(), 5, 0, 0, 1, true, videoInfoArrayList, false);
                    } else {
                        ShortVideoActivity.Companion.start(getContext(), 5, 0, 0, 1, false, videoInfoArrayList, false);
                    }
                } else {
                    // Other types need the post fetched first; itemPosition goes along so the
                    // callback can look the item up again.
                    getAnchorDynamicDetailDatas(itemData.getExtra().getSubid(), itemData.getExtra().getIsAnchor(),itemPosition);
                }
            }
        });
        // When the app user is logged in but the IM SDK reports no logged-in user, the IM login is
        // started before history is requested.
        if (AppGlobals.currentUser != null && TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            AccountManager.openChat(AppGlobals.appContext, String.valueOf(AppGlobals.currentUser.getUid()));
        }
        // Registration is guarded because EventBus rejects a second registration of the same
        // subscriber, and initView runs each time the activity-created callback does.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first load uses filter 0, matching the radio button that setupPopupwindow checks in
        // advance.
        getDynamicMessageList(0);
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.ns_dynamic_notice_layout, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        List<V2TIMMessage> messages = new ArrayList<>();
        // The fixed conversation's unread count is reset as soon as the page opens; both callback
        // results are ignored.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_500000", 0, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        //清理未读动态消息
        ActionDispatcher.getInstance().dispatch("action_upload_interactiveread", 1048581, null);
        //修改消息状态
        String info = SettingsStore.getInstance().getTencentInteractive();
        if (!TextUtils.isEmpty(info)) {
            // The stored NoticeEvent JSON is rewritten with read set to true; nothing is done when
            // nothing is stored.
            NoticeEvent noticeEvent = GsonUtil.fromJson2(info, NoticeEvent.class);
            noticeEvent.setRead(true);
            SettingsStore.getInstance().setTencentInteractive(GsonUtil.toJson2(noticeEvent));
        }
        // initView runs last, using the view from getView, which exists by now because
        // onCreateView has already returned.
        initView(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering along with the view stops the sticky handler from reloading into views
        // that have been released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setupPopupwindow() {
        // The popup content is inflated once per setup and held by the helper, which anchors it to
        // ivRight on every click.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_dynamic_notice_type, null, false);
        RealLoveGuideHelper helper = new RealLoveGuideHelper(view);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View popview) {
                helper.show(ivRight);
            }
        });
        RadioGroup rgDynamic = view.findViewById(R.id.rg_dynamic);
        // The all button is checked before the listener is attached, so this initial check does
        // not start a second load.
        rgDynamic.check(R.id.rb_dynamic_all);
        rgDynamic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to a filter value from the adapter and reloads the list;
                // RadioGroup reports only real changes, so tapping the already checked button
                // neither reloads nor reaches the dismiss call.
                switch (checkedId) {
                    case R.id.rb_dynamic_all:
                        getDynamicMessageList(0);
                        break;
                    case R.id.rb_dynamic_attention:
                        getDynamicMessageList(DynamicNoticeAdapter.Companion.getAttentionType());
                        break;
                    case R.id.rb_dynamic_like:
                        getDynamicMessageList(DynamicNoticeAdapter.Companion.getLikeType());
                        break;
                    case R.id.rb_dynamic_comment:
                        getDynamicMessageList(DynamicNoticeAdapter.Companion.getCommentType());
                        break;
                    case R.id.rb_dynamic_share:
                        getDynamicMessageList(DynamicNoticeAdapter.Companion.getShareType());
                        break;
                }
                // The popup is closed after every reported change, once the reload has been
                // started.
                helper.dismiss();
            }
        });
    }

    /**
     * Sticky delivery on the main thread means a NoticeEvent posted earlier arrives right at
     * registration, as well as any posted later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeEvent noticeEvent) {
        LogUtil.logDebugTagged("TPush", "ThreadMode");
        // A reload happens only when nothing is listed, so a new notice does not replace a
        // filtered list the user is viewing; the reload always uses filter 0.
        if (dynamicMsgList == null || dynamicMsgList.isEmpty()) {
            getDynamicMessageList(0);
        }
    }
}
