/*
 * Lists the current user's guards in a ListView and opens an anchor's live room when a row is
 * tapped. initView wires the refresh frame, issues the first getGuard request, and then builds the
 * adapter over the guards list. Every response clears and refills that list in place, and then
 * calls notifyDataSetChanged. Later reloads come from onResume while the fragment is visible and
 * from the two broadcast actions it subscribes to; a payment-success broadcast also refreshes the
 * floating content panel. An empty or failed response reveals the no-data layout.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.adapter.GuardListAdapter2;
import app.constants.EnterFromSource;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ClickUtil;
import app.util.ContentFloatManager;
import app.util.ToastUtil2;
import app.analytics.Analytics;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.GuardItem;
import velnelio.m55lp.xizjl.bean.GuardItemInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;

/**
 * 我的守护
 */
public class MyGuardFragment extends BaseFragment {

    private ListView guardView;
    private Dialog mDialog;
    private LinearLayout noDataLayout;
    /**
     * getGuard clears and refills this same instance rather than assigning a new list. The item
     * click handler indexes into it by row position.
     */
    private List<GuardItem> guards = new ArrayList<GuardItem>();
    private GuardListAdapter2 adapter;
    private TextView no_data_text;
    private ImageView iv_empty_icon;
    private PtrClassicFrameLayout ptrpFrameLayout;
    private int pageNum = 1;
    private ViewStub vs_content_float;
    /**
     * Stays null until initView runs, which is why onReceive null-checks it before calling
     * refresh.
     */
    public ContentFloatManager mContentFltManager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not applied against any container,
        // and the view is not attached here.
        return inflater.inflate(R.layout.fragment_guard_me_layout, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is only non-null after onCreateView has returned a view, so view lookup and
        // click wiring happen here rather than earlier.
        View view = getView();
        Analytics.getInstance().track("mine_guard_overdue");
        initView(view);
        setOnClick(view);
    }

    private void initView(View view) {
        guardView = (ListView) view.findViewById(R.id.guard_me_list);
        noDataLayout = (LinearLayout) view.findViewById(R.id.no_data_layout);
        no_data_text = (TextView) view.findViewById(R.id.no_data_text_noble);
        iv_empty_icon = (ImageView) view.findViewById(R.id.iv_empty_icon);
        iv_empty_icon.setImageResource(R.drawable.ic_content_empty);
        vs_content_float = view.findViewById(R.id.vs_content_float);
        no_data_text.setText("给喜欢的主播开通守护吧~");
        ptrpFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptrpFrameLayout);
        // Both gestures are turned off on the frame, yet handlers are still registered below. A
        // load-more calls getGuard with the stored page, and a refresh calls it with page 1.
        ptrpFrameLayout.setLoadMoreEnable(false);
        ptrpFrameLayout.setPullToRefresh(false);//取消下拉刷新
        ptrpFrameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.my_guard_backgroud));
        ptrpFrameLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void loadMore() {
                getGuard(false, pageNum);
            }
        });
        ptrpFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getGuard(true, 1);
            }
        });
        // Initial load; its response clears and refills guards, which the adapter created next
        // reads from.
        getGuard(true, 1);

        // The same manager instance is handed to the adapter and is refreshed from onReceive after
        // a payment-success broadcast.
        mContentFltManager = new ContentFloatManager(getContext(), vs_content_float, null, getChildFragmentManager());
        adapter = new GuardListAdapter2(guards, getActivity(), null, mContentFltManager);
        guardView.setAdapter(adapter);
    }

    private void setOnClick(View view) {
        guardView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores the tap when ClickUtil reports a fast repeat click, so one burst of taps
                // opens the room only once.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // position indexes guards directly, so the adapter's rows must match this list
                // one-to-one.
                if (guards != null && guards.size() > 0) {
                    GuardItem item = guards.get(position);
                    AnchorInfo anchorInfo = new AnchorInfo();
                    anchorInfo.setRid(item.getRid());
                    // room_type and anchor_isplay arrive as strings and must hold decimal
                    // integers. Integer.parseInt throws NumberFormatException on anything else,
                    // including null.
                    anchorInfo.setRoomType(Integer.parseInt(item.getRoom_type()));
                    anchorInfo.setStatus(Integer.parseInt(item.getAnchor_isplay()));
                    anchorInfo.setNickname(item.getAnchor_nickname());
                    anchorInfo.setEnterFrom(EnterFromSource.MY_GUARD);
                    AppUtils.enterLiveRoom(view.getContext(), anchorInfo);
                }
            }
        });

    }

    @Override
    public void onReceive(String action, int result, Bundle bundle) {
        // Both action strings must match those added in setBroadcastFilter; changing one side
        // alone stops the reload.
        if (action.equals("action_refersh")) {
            getGuard(false, pageNum);
        } else if (action.equals("act_guard_pay_success")) {
            getGuard(false, pageNum);
            if (mContentFltManager != null) {
                mContentFltManager.refresh();
            }
        }
    }

    @Override
    public void setBroadcastFilter(IntentFilter filter) {
        filter.addAction("action_refersh");
        filter.addAction("act_guard_pay_success");
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return "我的守护";
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, but only while getUserVisibleHint reports the fragment
        // visible, so a hidden page does not reload.
        if (getUserVisibleHint()) {
            getGuard(false, pageNum);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Sends one GET to myGuardV2Url carrying the user's token and replaces guards with the
     * returned rows. Both callbacks end the refresh animation and close mDialog if it is showing.
     * If the payload has rows, the list is shown. If it has zero rows, the list is hidden and the
     * empty layout appears. A null payload or null data shows a retry toast and the empty layout,
     * and leaves guards unchanged.
     */
    public void getGuard(boolean show, int pageNum) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        UserBase currentUser = AppGlobals.currentUser;
        // Without a signed-in user the request goes out with no token parameter.
        if (null != currentUser) {
            params.put("token", currentUser.getToken());
        }
        httpClient.get(ApiUrls.myGuardV2Url, params, new HttpCallback<GuardItemInfo>() {
            @Override
            public void onSuccess(int code, String response, String message, GuardItemInfo data) {
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (data != null && data.getData() != null) {
                    guards.clear();
                    guards.addAll(data.getData());
                    if (0 == guards.size()) {
                        guardView.setVisibility(View.GONE);
                        showNodata();
                    } else {
                        // Views are only touched while the fragment is attached. A response
                        // arriving after detach still refills guards but leaves the list and empty
                        // layout alone.
                        if (getActivity() != null) {
                            guardView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil2.showToast(AppGlobals.appContext, "获取失败请重试!");
                    showNodata();
                }
            }


            @Override
            public void onFailure(int code, String errorMessage) {
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Failure keeps guards and the list view as they were and only shows the empty
                // layout on top.
                showNodata();
            }

        });
    }

    /**
     * Only ever shows the layout; hiding it again happens in getGuard when rows arrive.
     */
    private void showNodata() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

}
