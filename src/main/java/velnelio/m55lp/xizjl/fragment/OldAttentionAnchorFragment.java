/*
 * Lists the anchors a user follows in a pull-to-refresh, load-more list, and lets the user
 * unfollow an anchor or toggle its live-start reminder. onCreateView builds everything once: it
 * reads uid and the entry type from the activity intent, wires the refresh layout and
 * AttUserAdapter2, and loads page 0. anchorData is shared with the adapter and is the list every
 * callback edits, while pageNum advances only after a successful page. Unfollowing goes through a
 * bottom sheet, then a confirm dialog, then setFollowState. The reminder toggle posts straight to
 * the server and updates its row on success.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.event.AppEventBus;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import app.live.base.core.util.api.ApiManager;
import api.callback.ApiCallbacks;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import l.z.a.m.emoji.HttpCallback;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.AttUserAdapter2;
import velnelio.m55lp.xizjl.bean.AttentionAnchorBean;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;

public class OldAttentionAnchorFragment extends BasePagerFragment implements AttUserAdapter2.OnAttentionUserListener, AttUserAdapter2.OnOpenLiveListener {

    /**
     * Kept so the view is inflated and loaded only once; later calls to onCreateView return the
     * same view with its state.
     */
    private View rootView;
    private SmartRefreshLayout ptrpFrameLayout;
    private StateView mSvStateView;//加载
    private RecyclerView attention_list;
    private AttUserAdapter2 attentionAnchorAdapter;
    private String uid;

    private boolean isSelf;//是否是自己的页面
    private List<AttentionAnchorBean.AnchorInfo> anchorData = new ArrayList<>();
    /**
     * The next page to request. It is reset to 0 on refresh and incremented after each successful
     * response with data, so a failed load-more retries the same page.
     */
    private int pageNum = 0;
    /**
     * Passed to the adapter as its hint flag. It is true by default and set to false only when the
     * intent type is MessageList.
     */
    private boolean isFromMessageList = true;

    private void onAttentionResult(AttentionAnchorBean.AnchorInfo info, int position, int tag) {
        // Only tag 2 from the confirm dialog leads to the unfollow request; other tags do nothing.
        if (tag == 2) {
            doAttention(false, info, position);
        }
    }

    private void doAttention(boolean isCheckTeWant, AttentionAnchorBean.AnchorInfo data, int position) {
        // The action code is fixed at 2 whatever the arguments.
        int action = 2;
        ApiManager.getInstance().followUser(String.valueOf(data.getUid()), action, new ApiCallbacks.IntStringDataCallback() {

            @Override
            public void getData(int code, String msg) {
                if (code == 200) {
                    // Removes the row from the adapter's own list and notifies only that row. The
                    // size check stops an out-of-range removal, and a list emptied this way
                    // switches to the empty state.
                    if (position < attentionAnchorAdapter.getDatas().size()) {
                        attentionAnchorAdapter.getDatas().remove(position);
                        attentionAnchorAdapter.notifyItemRemoved(position);
                    }
                    if (attentionAnchorAdapter.getDatas() == null || attentionAnchorAdapter.getDatas().size() <= 0) {
                        showNodata();
                    }
                    // Broadcasts a refresh event by name after every successful change, so
                    // listeners elsewhere can reload.
                    AppEventBus.getInstance().sendEvent("personal_info_refresh");
                }
                // The server message is shown for success and failure alike.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil2.showDefaultToast(msg);
                }
            }
        });
    }

    private void doLiveRemind(boolean status, AttentionAnchorBean.AnchorInfo anchor, int pos) {

        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("uid", anchor.getUid());
        // is_open_live is the inverse of status. Example: status is false for pos 3, so 1 is sent,
        // and on HTTP 200 anchorData[3] gets isLiveRemind 1 and only row 3 is rebound.
        params.put("is_open_live", status ? 0 : 1);
        client.post("https://api.liveapp.example/api/hotRemindMessage/setLiveRemind", params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int statusCode, String resultCode, String msg, BaseResultInfo originalData) {
                // Success here depends on the HTTP status only, not on a code in the body.
                if (statusCode == 200) {
                    // The size check skips the update if the list has become shorter since the
                    // tap.
                    if (anchorData.size() > pos && attentionAnchorAdapter != null) {
                        anchorData.get(pos).setIsLiveRemind(status ? 0 : 1);
                        attentionAnchorAdapter.notifyItemChanged(pos);
                    }
                } else {
                    ToastUtil2.showToast(AppGlobals.appContext, msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                ToastUtil2.showToastSafe(getActivity(), "设置失败,请重试!");
            }

        });
    }

    private void showUnfollowDialog(AttentionAnchorBean.AnchorInfo anchor, int position, int tag) {
        // Only tag 1 from the bottom sheet continues, and only for anchors whose isfollow is 1 or
        // 2.
        if (tag != 1) {
            return;
        }
        if (anchor.getIsfollow() == 1 || anchor.getIsfollow() == 2) {
            String title;
            // Falls back to a title without the name when the nickname is empty.
            if (!TextUtils.isEmpty(anchor.getNickname())) {
                title = "确定对" + anchor.getNickname() + "进行取消关注吗?";
            } else {
                title = "确定取消关注吗";
            }
             CurrencyDialog.create(getActivity())
                    .setTitleText(title)
                    .setText("再想想", "确定")
                     .setOnClickCallback(tag1 -> {
                         // The dialog's tag is passed through, and onAttentionResult acts only on
                         // 2.
                         onAttentionResult(anchor, position, tag1);
                     });
        }
    }


    /**
     * 获取数据
     */
    private void getData(boolean isRefresh, int pageNum) {
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        // type is fixed at 1. uid is the value read from the intent, which is "0" when the extra
        // was absent.
        params.put("page", pageNum);
        params.put("type", 1);
        params.put("uid", uid);
        client.get("https://api.liveapp.example/dynamic/videoshort/followList", params, new HttpCallback<AttentionAnchorBean>() {

            @Override
            public void onSuccess(int statusCode, String resultCode, String msg, AttentionAnchorBean originalData) {
                // Both indicators stop first on every response, so the spinner never stays up
                // whatever the result.
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.finishRefresh();
                    ptrpFrameLayout.finishLoadMore(true);
                }
                if (originalData != null) {
                    if (originalData.getCode() == 200) {
                        // A null data list returns without touching the list or the state view.
                        if (originalData.getData() == null) {
                            return;
                        }
                        if (isRefresh) {
                            // A refresh always asks for page 0, so this leaves pageNum at 1 for
                            // the next load-more.
                            OldAttentionAnchorFragment.this.pageNum++;
                            anchorData.clear();
                            anchorData.addAll(originalData.getData());
                            attentionAnchorAdapter.setData(anchorData);
                            // An empty first page shows the empty message instead of the content.
                            if (anchorData == null || anchorData.size() <= 0) {
                                showNodata();
                            } else {
                                if (mSvStateView != null) {
                                    mSvStateView.showContent();
                                }
                            }

                        } else {
                            if (attentionAnchorAdapter == null) {
                                return;
                            }
                            // Appends to the existing list and hands the same list back to the
                            // adapter.
                            OldAttentionAnchorFragment.this.pageNum++;
                            anchorData.addAll(originalData.getData());
                            attentionAnchorAdapter.setData(anchorData);
                        }
                    } else {
                        // A non-200 code shows the empty state only when nothing is loaded yet, so
                        // loaded rows stay after a failed load-more.
                        if (anchorData == null || anchorData.size() <= 0) {
                            showNodata();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.finishRefresh();
                    ptrpFrameLayout.finishLoadMore(true);
                }
                ToastUtil2.showToastSafe(getActivity(), "获取关注列表失败,请重试!");
                // As in the non-200 branch, the empty state shows only when nothing is loaded yet.
                if (anchorData == null || anchorData.size() <= 0) {
                    showNodata();
                }
            }

        });
    }

    private void onBackClicked(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void showNodata() {

        // mSvStateView stays null until onCreateView looks it up.
        if (mSvStateView == null) {
            return;
        }
        mSvStateView.showEmpty("暂时没有关注的主播");
    }

    @Override
    public void onAttenUser(int position, int isFollow) {
        // isFollow 0 opens no sheet. The position is range-checked on both ends before the row is
        // read.
        if (isFollow != 0) {
            if (anchorData.size() > position && position >= 0) {
                AttentionAnchorBean.AnchorInfo info = anchorData.get(position);
                CurrencyBottomDialog.create(getActivity())
                        .setText("取消关注", "")
                        .setFirstTextColor(R.color.color_ff4883)
                        .setSecondIsShowView(false)
                        .setOnClickCallback(tag -> {
                            // The sheet's tag goes to showUnfollowDialog, which continues only for
                            // 1.
                            showUnfollowDialog(info, position, tag);
                        });
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_attention_anchor2, container, false);
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                // Defaults to "0" when the extra is missing.
                uid = bundle.getString("uid", "0");
                // The current user's numeric uid is turned into a string to compare with the
                // intent value, so a logged-out user is never treated as self.
                if (AppGlobals.currentUser != null && TextUtils.equals("" + AppGlobals.currentUser.getUid(), uid)) {
                    //这个是自己
                    isSelf = true;
                } else {
                    isSelf = false;
                }
                // Entering from the message list shows this fragment's own header, with a title
                // and back button, and turns the adapter hint off.
                if (!TextUtils.isEmpty(bundle.getString("type")) && TextUtils.equals(bundle.getString("type"), "MessageList")) {
                    RelativeLayout headerLayout = rootView.findViewById(R.id.headerLayout);
                    headerLayout.setVisibility(View.VISIBLE);
                    ((TextView)rootView.findViewById(velnelio.m55lp.xizjl.R.id.title)).setText("开播提醒设置");
                    ((RippleImageButton)rootView.findViewById(R.id.back_btn)).setOnClickListener(this::onBackClicked);
                    isFromMessageList = false;
                }
            }
            mSvStateView = rootView.findViewById(R.id.state_view);
            attention_list = rootView.findViewById(R.id.attention_list);
            ptrpFrameLayout = rootView.findViewById(R.id.ptrpFrameLayout);

            ptrpFrameLayout.setEnableLoadMore(true);
            ptrpFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more requests the current pageNum, which the last success has already
                    // advanced.
                    getData(false, pageNum);
                }
            });
            ptrpFrameLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Reset here as well as passing 0, so a refresh that fails leaves pageNum at
                    // 0.
                    pageNum = 0;
                    getData(true, 0);
                }
            });

            // The adapter gets the same list object that the callbacks edit, so in-place changes
            // show after a notify.
            attentionAnchorAdapter = new AttUserAdapter2(getActivity(), anchorData);
            attentionAnchorAdapter.setSelf(isSelf);
            attentionAnchorAdapter.setHint(isFromMessageList);
            attentionAnchorAdapter.setmOnAttentionUserListener(this);
            attentionAnchorAdapter.setmOnOpenLiveListener(this);
            attention_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            attention_list.setAdapter(attentionAnchorAdapter);

            if (mSvStateView != null) {
                // Loading shows until the first response replaces it with content or the empty
                // message.
                mSvStateView.showLoading();
            }
            getData(true, 0);
        }
        return rootView;
    }


    @Override
    public void onOpenLive(boolean status, int pos) {
        // Ignores positions past the end of the list, for example after a refresh has shortened
        // it.
        if (pos < anchorData.size()) {
            doLiveRemind(status, anchorData.get(pos), pos);
        }
    }
}
