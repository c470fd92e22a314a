/*
 * Lists the users followed by the uid from the host activity's intent, paging through a
 * follow-list request with pull-to-refresh and load-more. anchorData is the row list the adapter
 * displays. getData replaces it on refresh and appends to it on load-more, and pageNum counts
 * successful responses. An unfollow runs from the adapter callback onAttenUser to a bottom dialog,
 * then onUnfollowChosen, then doAttention, which removes the row when the server answers 200. The
 * StateView switches between loading, content and an empty message.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.event.EventBus;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import api.callback.ApiCallbacks;
import app.core.util.net.UserApi;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.AttUserAdapter;
import velnelio.m55lp.xizjl.bean.AttentionAnchorBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;

public class AttentionUserFragment extends BasePagerFragment implements AttUserAdapter.OnAttentionUserListener {

    private AttUserAdapter mAdapter;
    private StateView mSvStateView;
    private View rootView;
    private RecyclerView attention_list;
    private SmartRefreshLayout ptrpFrameLayout;
    /**
     * Holds AttentionAnchorBean.AnchorInfo rows; the same instance is given to the adapter at
     * creation and again through setData.
     */
    private List anchorData = new ArrayList();
    /**
     * The next page to request: 0 after refresh, then incremented on each 200 response with data;
     * for example the first load asks page 0 and leaves 1, so the next load-more asks page 1.
     */
    private int pageNum = 0;
    private String uid;
    /**
     * Set only when extras exist; otherwise it keeps the default false, which the adapter receives
     * through setSelf.
     */
    private boolean isSelf;


    //取消关注
    @Override
    public void onAttenUser(int position, int status) {
        // Status 0 does nothing; any other status opens the confirm dialog, but only for a
        // position inside anchorData.
        if (status == 0) {

        } else {
            if (anchorData.size() > 0 && position >= 0 && position < anchorData.size()) {
                AttentionAnchorBean.AnchorInfo anchorSrcData = (AttentionAnchorBean.AnchorInfo) anchorData.get(position);
                // The dialog callback captures the row and its position from when the dialog
                // opened.
                CurrencyBottomDialog.create(getActivity())
                        .setText("取消关注", "")
                        .setFirstTextColor(R.color.color_ff4883)
                        .setSecondIsShowView(false)
                        .setOnClickCallback(choice -> onUnfollowChosen(anchorSrcData, position, choice));
            }
        }
    }
    private void onUnfollowChosen(AttentionAnchorBean.AnchorInfo anchorSrcData, int position, int choice) {
        // Only choice 1 unfollows; other choices close with no request.
        if (choice == 1) {
            doAttention(false, anchorSrcData, position);
        }
    }


    /**
     * isFollow maps to 1 for follow and 2 for unfollow; this class only passes false.
     */
    private void doAttention(boolean isFollow, AttentionAnchorBean.AnchorInfo anchorSrcData, int position){
        UserApi.getInstance().updateAttention(String.valueOf(anchorSrcData.getUid()),
                isFollow ? 1 : 2,
                new ApiCallbacks.IntStringDataCallback() {
                    @Override
                    public void getData(int a, String msg) {
                        if (a == 200) {
                            // Paging is kept, so the next load-more continues from the current page.

                            if (mAdapter != null) {
                                // The bound check protects against a list that has shrunk since
                                // the position was captured.
                                if (position < mAdapter.getDatas().size()) {
                                    mAdapter.getDatas().remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                }

                                // Removing the last row switches to the empty message.
                                if (mAdapter.getDatas() == null || mAdapter.getDatas().size() <= 0) {
                                    showNodata();
                                }
                            }
                            // Tells other listeners to reload personal info after a successful
                            // change.
                            EventBus.getInstance().postAction("personal_info_refresh");
                        }
                        // Any non-empty server message is toasted, whether or not the code was
                        // 200.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.show(msg);
                        }
                    }
                });
    }



    /**
     * adddata true replaces the list (initial load and refresh) and false appends (load-more); the
     * request sends page, type 2 and uid.
     */
    private void getData(final boolean adddata, int page) {

        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("page", page);
        params.put("type", 2);
        params.put("uid", uid);
        httpClient.post("https://api.liveapp.example/dynamic/videoshort/followList", params, new HttpCallback<AttentionAnchorBean>() {
            @Override
            public void onSuccess(int code, String message, String response, AttentionAnchorBean data) {
                // Both refresh and load-more indicators are stopped whichever one started the
                // request.
                if (AttentionUserFragment.this.ptrpFrameLayout != null) {
                    AttentionUserFragment.this.ptrpFrameLayout.finishRefresh();
                    AttentionUserFragment.this.ptrpFrameLayout.finishLoadMore(true);
                }
                if (data != null && data.getCode() == 200) {
                    // These returns happen after the indicators are stopped, so a null payload or
                    // missing adapter leaves no spinner running.
                    if (null == data.getData()) return;

                    if (null == mAdapter) return;

                    if (adddata) {
                        // Replace path: for example 10 rows on screen and 3 returned leaves 3
                        // rows, and an empty payload switches to the empty message.
                        pageNum++;
                        anchorData.clear();
                        if (data.getData() != null) {
                            anchorData.addAll(data.getData());
                            mAdapter.setData(anchorData);
                        }
                        if (anchorData != null &&
                                anchorData.size() > 0) {
                            if (mSvStateView != null) {
                                mSvStateView.showContent();
                            }
                        } else {
                            showNodata();
                        }
                    } else {
                        // Append path: pageNum still advances and the empty state is not
                        // re-checked.
                        pageNum++;
                        if (data.getData() != null) {
                            anchorData.addAll(data.getData());
                            mAdapter.setData(anchorData);
                        }
                    }
                } else {
                    // A non-200 code keeps rows already shown and shows the empty message only
                    // when nothing is loaded.
                    if (anchorData != null &&
                            anchorData.size() > 0) {

                    } else {
                        showNodata();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (AttentionUserFragment.this.ptrpFrameLayout != null) {
                    AttentionUserFragment.this.ptrpFrameLayout.finishRefresh();
                    AttentionUserFragment.this.ptrpFrameLayout.finishLoadMore(true);
                }
                // A network failure keeps items already on screen; the empty view appears only
                // when nothing is loaded.
                if (anchorData == null || anchorData.size() <= 0) {
                    showNodata();
                }
            }
        });
    }

    /**
     * Does nothing until the state view has been looked up in onCreateView.
     */
    private void showNodata() {
        if (mSvStateView == null) {
            return;
        }
        mSvStateView.showEmpty("暂时没有关注的用户");
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        // Built once and cached; extras come from the host activity, so the fragment must be
        // attached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_attention_anchor, container, false);
            Bundle bundle = getActivity().getIntent().getExtras();
            if (null != bundle) {
                uid = bundle.getString("uid", "0");
                // Compares the logged-in uid as a string with the uid from extras to decide
                // whether rows get the owner's controls.
                if(AppGlobals.currentUser != null && TextUtils.equals(""+AppGlobals.currentUser.getUid(),uid)){//自己
                    isSelf = true;
                }else{
                    isSelf = false;
                }
            }
            mSvStateView = rootView.findViewById(R.id.sv_state_view);
            attention_list = (RecyclerView) rootView.findViewById(R.id.attention_list);

            ptrpFrameLayout = (SmartRefreshLayout) rootView.findViewById(R.id.ptrpFrameLayout);
            ptrpFrameLayout.setEnableLoadMore(true);

            ptrpFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // Load-more requests the page number left by the last successful response.
                    getData(false, pageNum);
                }
            });
            ptrpFrameLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Refresh resets paging before requesting, so page 0 is fetched and replaces
                    // the list.
                    pageNum = 0;
                    getData(true, pageNum);
                }
            });
            mAdapter = new AttUserAdapter(getActivity(), anchorData);
            mAdapter.setSelf(isSelf);
            mAdapter.setmOnAttentionUserListener(this);
            attention_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            attention_list.setAdapter(mAdapter);

            if (null != mSvStateView) {
                // The first request uses the replace path, so its result switches the loading view
                // to content or to the empty message.
                mSvStateView.showLoading();
            }
            getData(true, 0);
        }
        return rootView;
    }
}
