/*
 * Keeps a list of incoming friend requests current and lets the user act on each one. The binding
 * and the adapter are built in inflate, which must run before onResume, because loadRequests reads
 * both in its callbacks. The list is fetched on every resume and on every pull to refresh. An
 * accept on a row reloads the list once the server answers. A tap on a row starts SubPageActivity
 * with the request's uid.
 */
package velnelio.m55lp.xizjl.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.live.base.core.util.api.ApiManager;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.friends.NewFriendRequesAdapter;
import velnelio.m55lp.xizjl.bean.FriendRequestItem;
import velnelio.m55lp.xizjl.bean.FriendRequestListBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.databinding.FragmentNewFriendListBinding;
import velnelio.m55lp.xizjl.fragment.BaseFragment;

/**
 * 新朋友: the friend requests of the last three days (tcmsg/tim/getFriendRequestList), reached from the friends
 * page and reloaded each time it shows (pull to refresh too). A row opens the request's page, FriendAddWaitByFragment,
 * where it is accepted or refused; a row's agree button accepts it at once.
 */
public class NewFriendListFragment extends BaseFragment {

    /**
     * The request carries empty NSRequestParams. The answer groups the requests, and only its
     * within3days group is shown.
     */
    static final String REQUEST_LIST_URL = "https://api.livehub.example/tcmsg/tim/getFriendRequestList";

    /**
     * Set in inflate and read by the request callbacks to stop the refresh spinner.
     */
    private FragmentNewFriendListBinding binding;
    private NewFriendRequesAdapter adapter;

    @Override
    public View inflate(LayoutInflater inflater) {
        binding = FragmentNewFriendListBinding.inflate(inflater);
        binding.rvNewFriendList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewFriendRequesAdapter(getContext());
        // The item is looked up by position in the adapter's data at tap time, so it is whatever
        // row sits there after the latest reload.
        adapter.setOnItemClickListner((v, position) -> openRequest(adapter.getDatas().get(position)));
        // code and msg are ignored, so the list reloads whether or not the accept succeeded; a
        // failed accept simply shows the row again.
        adapter.setOnClickAccept(item -> ApiManager.getInstance().acceptFriendRequest(item.getUid(), (code, msg) -> loadRequests()));
        binding.rvNewFriendList.setAdapter(adapter);
        // One request returns the whole list with no paging parameters, so there is nothing more
        // to load.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> loadRequests());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the request page, after accepting or
        // refusing there, shows the updated list.
        loadRequests();
    }

    private void loadRequests() {
        HttpClient.getInstance().request(REQUEST_LIST_URL, new NSRequestParams(), new HttpCallback<FriendRequestListBean>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, FriendRequestListBean result) {
                // The spinner is stopped before the checks, so it also stops when the answer is
                // rejected below.
                binding.refreshLayout.finishRefresh();
                // A detached fragment, a missing body, a code other than 200 or missing data all
                // leave the rows already shown untouched.
                if (!isAdded() || result == null || result.getCode() != 200 || result.getData() == null) {
                    return;
                }
                adapter.setData(result.getData().getWithin3days());
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // A failure only stops the spinner; the previous rows stay.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    private void openRequest(FriendRequestItem item) {
        // Without an activity or a uid there is nothing to start, so the tap does nothing.
        if (getActivity() == null || item.getUid() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        // The fragment class goes under "CLASSFRAMENT" and its arguments under "bundle", with the
        // uid keyed "targetUid".
        intent.putExtra("CLASSFRAMENT", FriendAddWaitByFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("targetUid", item.getUid());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
