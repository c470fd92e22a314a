/*
 * Shows the user's friends as a grouped list with sticky headers. The list loads from ApiClient's
 * friend-list request on first visibility, on pull-to-refresh, and when an
 * "action_friend_list_refersh" broadcast arrives. initData uses mRecyclerView, which initView
 * assigns, and initEvents uses mAdapter, which initData creates, so the three must run in that
 * order. getDatas flattens the response into the shared mDatas list: anchors first, then each
 * letter group in server order, with the "#" group moved to the end. Every item carries its own
 * group name, and the sticky decoration reads it to draw headers. Tapping an item opens a
 * one-to-one chat.
 */
package velnelio.m55lp.xizjl.fragment.tencentim;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatExtraKeys;
import app.util.ClickUtil;
import ripple.DensityUtil2;
import app.util.SmartRefreshUtils;
import api.callback.ApiCallbacks;
import app.util.api.ApiClient;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.FriendsListAdapter;
import velnelio.m55lp.xizjl.bean.FriendListDataBean;
import velnelio.m55lp.xizjl.bean.FriendListDataBean.DataBean.ListBean;
import velnelio.m55lp.xizjl.bean.UserListBean;
import velnelio.m55lp.xizjl.fragment.BaseManagerFragment;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.decoration.BaseDecoration;
import velnelio.m55lp.xizjl.view.decoration.DecorationRecyclerView;
import velnelio.m55lp.xizjl.view.decoration.PowerfulStickyDecoration;

public class NsOnLineFriendsFragment extends BaseManagerFragment implements OnRefreshListener, View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    private StateView mSvStateView;
    private LinearLayout mLlEmpty;
    private SmartRefreshLayout mRefreshLayout;
    private DecorationRecyclerView mRecyclerView;
    private FriendsListAdapter mAdapter;
    /**
     * One list instance is shared by the adapter and the decoration's group provider. It is
     * cleared and refilled in place, so both keep reading the same object.
     */
    private List<UserListBean> mDatas;
    /**
     * Header views are cached, so getDatas must clear this cache whenever group names may change.
     */
    private PowerfulStickyDecoration mDecoration;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_online_friends;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mDecoration = PowerfulStickyDecoration.Builder
                .with(new BaseDecoration.GroupInfoProvider() {
                    @Override
                    public String getGroupName(int position) {
                        // A position at or beyond the current list size returns null instead of
                        // throwing.
                        if (mDatas.size() > position) {
                            return mDatas.get(position).getGroupName();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (mDatas.size() > position) {
                            // Inflates a fresh header with no parent on each call; setCacheEnabled
                            // below lets the decoration reuse it.
                            View view = getLayoutInflater().inflate(R.layout.layout_for_list_group, null, false);
                            ((TextView) view.findViewById(R.id.tv_title)).setText(mDatas.get(position).getGroupName());
                            return view;
                        }
                        return null;
                    }
                })
                .setCacheEnabled(true)
                .setGroupHeight(DensityUtil2.toPx(getActivity(), 30.0F))
                .build();
        mRecyclerView.addItemDecoration(mDecoration);
        mAdapter = new FriendsListAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mAdapter.setOnItemClickListner(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = (DecorationRecyclerView) mRootView.findViewById(R.id.recycler_view);
        mLlEmpty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
        mSvStateView = mRootView.findViewById(R.id.state_view);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        intentFilter.addAction("action_friend_list_refersh");
    }

    @Override
    public void onReceive(String action, int code, Bundle bundle) {
        super.onReceive(action, code, bundle);
        if ("action_friend_list_refersh".equals(action)) {
            // Passes true so no loading state covers content that is already on screen; the
            // broadcast reloads quietly.
            getFriendList(true);
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        getFriendList(false);
    }

    private void getFriendList(boolean isRefersh) {
        // mAdapter is null until initData has run, so a visibility callback or broadcast that
        // arrives earlier is ignored.
        if (mAdapter == null) return;
        if (!isRefersh) {
            // The full loading state appears only for the first, non-refresh load; a
            // pull-to-refresh shows only the pull indicator.
            SmartRefreshUtils.showLoading(mSvStateView, mDatas);
        }
        ApiClient.instance().requestFriendList(new ApiCallbacks.FriendListCallback() {
            @Override
            public void onResult(FriendListDataBean bean) {
                getDatas(bean);
            }
        });
    }

    private void getDatas(FriendListDataBean bean) {
        // Both the loading state and the refresh indicator are ended before any checks, so neither
        // stays stuck on an empty or null response.
        mSvStateView.showContent();
        mRefreshLayout.finishRefresh();
        // A null response shows the empty view but returns before clearing, so the previously
        // shown items stay in mDatas.
        if (bean == null || bean.getData() == null) {
            mLlEmpty.setVisibility(View.VISIBLE);
            return;
        }
        List<UserListBean> anthorList = bean.getData().getAnthorList();
        List<ListBean> userList = bean.getData().getUserList();
        mDatas.clear();
        // Cached headers are dropped together with the old data, because the counts inside group
        // names are recomputed below.
        mDecoration.clearCache();
        // The empty view shows only when both the anchor list and the letter groups are null or
        // empty.
        if ((anthorList == null || anthorList.size() == 0) && (userList == null || userList.size() == 0)) {
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
        }
        if (anthorList != null && anthorList.size() > 0) {
            mDatas.addAll(getAnthorList(anthorList));
        }
        // Holds the "#" group aside so it is appended after all other groups. For example, server
        // order A, #, B becomes A, B, #. If several "#" groups came, only the last one is kept.
        ListBean other = null;
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                ListBean listBean = userList.get(i);
                // Null groups and groups with no users are skipped entirely, so no header is drawn
                // with nothing under it.
                if (listBean != null && listBean.getUseres() != null
                        && listBean.getUseres().size() > 0) {
                    if (TextUtils.equals(listBean.getFirst_case(), "#")){
                        other = userList.get(i);
                    } else {
                        mDatas.addAll(getUserList(listBean.getUseres(), listBean.getFirst_case()));
                    }
                }
            }
        }
        if (other != null) {
            mDatas.addAll(getUserList(other.getUseres(), other.getFirst_case()));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the same anchor label, with the total anchor count, into every item's group name and
     * returns the same list instance. With 3 anchors, each item's label holds 3.
     */
    private List<UserListBean> getAnthorList(List<UserListBean> userList) {
        for (int i = 0; i < userList.size(); i++) {
            userList.get(i).setGroupName(String.format("我的主播（%s人）", userList.size()));
        }
        return userList;
    }

    /**
     * Labels each user with the group letter followed by the member count in full-width
     * parentheses. Group "B" with 2 users gives B（2人） on both items. Mutates and returns the given
     * list.
     */
    private List<UserListBean> getUserList(List<UserListBean> userList, String group) {
        for (int i = 0; i < userList.size(); i++) {
            userList.get(i).setGroupName(String.format("%s（%s人）", group, userList.size()));
        }
        return userList;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getFriendList(true);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {

        }
    }

    @Override
    public void onItemClickListner(View view, int position) {
        // Taps that ClickUtil reports as too fast are dropped.
        if (ClickUtil.isFastClick()) return;
        startFriendDetails(position);
    }

    private void startFriendDetails(int position) {
        // position indexes mDatas directly, so it must match the adapter's current data.
        if (getActivity() == null || mDatas == null) return;

        ChatInfo chatInfo = new ChatInfo();
        // Friends always open as a one-to-one conversation keyed by the user's uid.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(mDatas.get(position).getUid());
        // The remark name is preferred. The nickname is used only when the remark name is null,
        // not when it is empty.
        chatInfo.setChatName(mDatas.get(position).getRemark_name() == null ? mDatas.get(position).getNickname() : mDatas.get(position).getRemark_name());
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra(ChatExtraKeys.INSTANCE.chatInfoKey(), chatInfo);
        intent.putExtra(ChatExtraKeys.INSTANCE.sourceKey(), 0);
        getActivity().startActivity(intent);
    }

}
