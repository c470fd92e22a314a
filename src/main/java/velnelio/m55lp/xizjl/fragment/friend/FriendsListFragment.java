/*
 * Loads the user's friend list over HTTP on each onResume and shows it in a RecyclerView whose
 * adapter reads the shared friends list. loadFriends rebuilds that list, anchors first and then
 * each group's users in order, and notifies the adapter. A row tap goes through openDetails to
 * FriendDetailsFragment, and the title bar's right text opens NewFriendListFragment, both inside
 * SubPageActivity.
 */
package velnelio.m55lp.xizjl.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.FriendListDataBean;
import velnelio.m55lp.xizjl.bean.UserListBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.BaseFragment;

/**
 * 我的好友: the user's friend list (the IM friend list of tcmsg/tim/getfriendlist: the anchors of data.anthorList,
 * then the friends of data.userList's letter groups), reloaded each time the page shows. The title bar's 新朋友 opens
 * the friend requests (NewFriendListFragment), with the red point the message tab hands in ("isShowRedPoint") while
 * one waits. A row shows the head, the remark name when the user set one
 * (else the nickname), online state and a live mark; tapping it opens the friend's details.
 */
public class FriendsListFragment extends BaseFragment {

    /**
     * Requested with empty parameters by loadFriends.
     */
    static final String FRIEND_LIST_URL = "https://api.livehub.example/tcmsg/tim/getfriendlist";

    /**
     * The rows the adapter draws; cleared and refilled only on a successful answer.
     */
    private final List<UserListBean> friends = new ArrayList<>();
    private FriendAdapter adapter;

    @Override
    public View inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the layout's root gets no parent layout params here.
        View root = inflater.inflate(R.layout.fragment_friends_list, null);
        ((TextView) root.findViewById(R.id.title)).setText("我的好友");
        TextView newFriends = root.findViewById(R.id.right_tv);
        newFriends.setText("新朋友");
        newFriends.setVisibility(View.VISIBLE);
        View redPoint = root.findViewById(R.id.right_v_point);
        // The red point shows only when the isShowRedPoint argument is true; missing arguments
        // hide it.
        redPoint.setVisibility(getArguments() != null && getArguments().getBoolean("isShowRedPoint") ? View.VISIBLE : View.GONE);
        newFriends.setOnClickListener(v -> {
            // Opening the request page hides the point at once, and nothing else in this class
            // turns it back on.
            redPoint.setVisibility(View.GONE);
            Intent intent = new Intent(getActivity(), SubPageActivity.class);
            intent.putExtra("CLASSFRAMENT", NewFriendListFragment.class);
            startActivity(intent);
        });
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FriendAdapter();
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refreshes the list each time the page comes back, for example after
        // returning from the details or requests page.
        loadFriends();
    }

    private void loadFriends() {
        HttpClient.getInstance().get(FRIEND_LIST_URL, new NSRequestParams(), new HttpCallback<FriendListDataBean>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, FriendListDataBean result) {
                // A detached fragment, a missing answer, a code other than 200 or missing data
                // leaves the current rows as they are.
                if (!isAdded() || result == null || result.getCode() != 200 || result.getData() == null) {
                    return;
                }
                friends.clear();
                // Anchors are added before users, so they lead the list.
                if (result.getData().getAnthorList() != null) {
                    friends.addAll(result.getData().getAnthorList());
                }
                if (result.getData().getUserList() != null) {
                    for (FriendListDataBean.DataBean.ListBean group : result.getData().getUserList()) {
                        // Null groups and groups without users are skipped, and the groups' order
                        // is kept.
                        if (group != null && group.getUseres() != null) {
                            friends.addAll(group.getUseres());
                        }
                    }
                }
                // The whole list is redrawn because rows can change anywhere.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
            }
        });
    }

    private void openDetails(UserListBean friend) {
        // With no activity to start from, or a friend without a uid, nothing opens.
        if (getActivity() == null || TextUtils.isEmpty(friend.getUid())) {
            return;
        }
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", FriendDetailsFragment.class);
        Bundle bundle = new Bundle();
        // The details page gets the friend's uid under targetUid.
        bundle.putString("targetUid", friend.getUid());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private class FriendAdapter extends RecyclerView.Adapter<FriendHolder> {

        @NonNull
        @Override
        public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FriendHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_for_friends_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
            final UserListBean friend = friends.get(position);
            String remark = friend.getRemark_name();
            // A set remark becomes the main name, with the nickname on the second line. Remark "A"
            // and nickname "B" show "A" over "B", while an empty remark shows "B" with a blank
            // second line.
            holder.name.setText(!TextUtils.isEmpty(remark) ? remark : friend.getNickname());
            holder.nickname.setText(!TextUtils.isEmpty(remark) ? friend.getNickname() : "");
            // Only 1 counts as online and any other value shows the offline text; likewise only
            // is_live 1 shows the live mark.
            holder.online.setText(friend.getOnline() == 1 ? "在线" : "离线");
            holder.live.setVisibility(friend.getIs_live() == 1 ? View.VISIBLE : View.GONE);
            holder.selector.setVisibility(View.GONE);
            // The count text is set on every row, but only a count above 0 makes it visible.
            holder.count.setVisibility(friend.getPendingCount() > 0 ? View.VISIBLE : View.GONE);
            holder.count.setText(String.valueOf(friend.getPendingCount()));
            // Glide.with(view) ties the image load to the lifecycle of that view's host.
            Glide.with(holder.head).load(friend.getPortrait()).into(holder.head);
            holder.itemView.setOnClickListener(v -> openDetails(friend));
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }
    }

    private static class FriendHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final ImageView live;
        final ImageView selector;
        final TextView count;
        final TextView name;
        final TextView nickname;
        final TextView online;

        FriendHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_head);
            live = itemView.findViewById(R.id.iv_live);
            selector = itemView.findViewById(R.id.iv_selector);
            count = itemView.findViewById(R.id.tv_count);
            name = itemView.findViewById(R.id.tv_name);
            nickname = itemView.findViewById(R.id.tv_nickname);
            online = itemView.findViewById(R.id.tv_online);
        }
    }
}
