/*
 * Shows one user's short videos in a two-column grid with pull-to-refresh and load-more, and
 * reloads when upload or delete broadcasts arrive. initView finds the views, and initData builds
 * the adapter and requests page 0. initEvents attaches listeners and dereferences mAdapter, so it
 * must run after initData. Every load goes through getDatas, which maps the callback's type code
 * to an error, empty or data state. The uid comes from the hosting activity's intent in onCreate,
 * and broadcast-driven reloads are delayed through mHandler.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.event.EventBus;
import app.core.AppConfig;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import app.util.ClickUtil;
import app.util.FaceVerifyLauncher;
import app.util.SmartRefreshUtils;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AnchorVideoInfoActivity;
import velnelio.m55lp.xizjl.activity.ShortVideoActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryShortVideoAdapter;
import velnelio.m55lp.xizjl.bean.MicroVideoAttentionBean;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.StateView;

/**
 * description: 个人主页视频
 */
public class MyVideoFragment extends BaseManagerFragment implements BaseRecyclerAdapter.OnItemClickListener,
        View.OnClickListener, RefreshListener, StateView.RefreshListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private DiscoveryShortVideoAdapter mAdapter;
    /**
     * Passed to FaceVerifyLauncher and matched in onActivityResult, together with
     * RESULT_CODE_DEMO1, to recognise the returning result.
     */
    private static final int REQUEST_CODE_DEMO1 = 0x0011;
    private static final int RESULT_CODE_DEMO1 = 0x0012;
    private RippleImageButton mLeftBtn;
    private TextView mTitle;
    private View mLineShadow;
    private StateView mSvStateView;
    /**
     * Stays null when the activity intent has no extras; it is passed unchanged to loadUserVideos.
     */
    private String mUid;
    /**
     * Page for the next load-more. Example: a refresh requests page 0 and sets this to 1, and a
     * non-empty load-more of page 1 moves it to 2.
     */
    private int mPage;
    /**
     * Runs the delayed reloads triggered by broadcasts; it is nulled in onDestroy so that later
     * broadcasts schedule nothing.
     */
    private Handler mHandler = new Handler();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my_video;
    }


    // 加载一页视频数据，isRefresh 为 true 时重新加载列表
    private void getDatas(int page, boolean isRefresh) {
        // Before initData creates the adapter there is nothing to fill, so the call is dropped.
        if (mAdapter == null) {
            return;
        }
        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDatas());
        ApiManager.getInstance().getUserVideoList(mUid, page, new ApiCallbacks.MicroVideoAttentionCallback() {
            @Override
            public void onResult(MicroVideoAttentionBean bean, int type) {
                // Type 2 shows the error state and type 3 the empty state; a type other than 1, 2
                // or 3 does nothing.
                if (type == 2) {
                    SmartRefreshUtils.finishLoad(mRefreshLayout, false);
                    SmartRefreshUtils.showError(mSvStateView, mAdapter.getDatas());
                } else if (type == 3) {
                    SmartRefreshUtils.finishLoad(mRefreshLayout, false);
                    SmartRefreshUtils.showEmpty(mSvStateView, mAdapter.getDatas(), false, R.drawable.no_mv, "还没有发布过作品");
                } else if (type == 1) {
                    // The refresh requested page 0, so the cursor becomes 1 and the adapter's
                    // items are replaced.
                    if (isRefresh) {
                        mPage = 1;
                        mAdapter.setData(bean.getData());
                        SmartRefreshUtils.finishLoad(mRefreshLayout, false);
                    } else {

                        // For an empty load-more page, finishLoad gets true instead of false and
                        // mPage stays put, so the next load-more asks for the same page.
                        if (bean.getData().size() > 0) {
                            mPage++;
                            mAdapter.addData(bean.getData());
                            SmartRefreshUtils.finishLoad(mRefreshLayout, false);
                        } else {
                            SmartRefreshUtils.finishLoad(mRefreshLayout, true);
                        }
                    }
                    // Runs after both data branches, passing whether this response held any items
                    // along with the current adapter items.
                    SmartRefreshUtils.showEmpty(mSvStateView, mAdapter.getDatas(), bean.getData().size() > 0 ? true : false, R.drawable.no_mv, "还没有发布过作品");

                }


            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitle.setText("我的小视频");
        mLineShadow.setVisibility(View.VISIBLE);
        mAdapter = new DiscoveryShortVideoAdapter();
        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setAdapter(mAdapter);
        // The first load is a refresh of page 0.
        getDatas(0, true);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mLeftBtn.setOnClickListener(this);
        // Needs the adapter created in initData.
        mAdapter.setOnItemClickListner(this);
        mSvStateView.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        // One listener for both gestures; pull-down calls onRefresh and load-more calls
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout);
        mLeftBtn = mRootView.findViewById(R.id.btn_left);
        mTitle = mRootView.findViewById(R.id.title);
        mLineShadow = mRootView.findViewById(R.id.line_shadow);
        mSvStateView = mRootView.findViewById(R.id.sv_state_view);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Runs for every activity result, before the request code is checked.
        AppConfig.getInstance().resetLegacyFlag(false);
        switch (requestCode) {
            case REQUEST_CODE_DEMO1:
                // Only a result carrying both this fragment's request and result codes is
                // forwarded. A share_type of -1 means the extra was absent, and such results are
                // not posted.
                if (resultCode == RESULT_CODE_DEMO1) {
                    int type = result.getIntExtra("share_type", -1);
                    if (type != -1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", type);
                        EventBus.getInstance().post("vd_up_ok", bundle);
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Repeated fast clicks, and clicks while detached from an activity, are ignored.
        if (ClickUtil.isFastClick() || getActivity() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_left:
                getActivity().finish();
                break;
            case R.id.bt_play_live:
                // The verification flow returns through onActivityResult with REQUEST_CODE_DEMO1.
                FaceVerifyLauncher.start(getActivity(), REQUEST_CODE_DEMO1);

                break;
        }
    }

    @Override
    public boolean registerReceiver() {
        // Returning true goes with setBroadcastFilter and onReceive below, which handle the upload
        // and delete actions.
        return true;
    }


    @Override

    public void onItemClickListner(View v, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Position indexes the adapter items. Type "1" opens the short-video player with the whole
        // list, type "0" opens the anchor video page with this one item, and any other type does
        // nothing.
        VideoRoomBean.VideoInfo videoInfo = mAdapter.getDatas().get(position);
        if (TextUtils.equals(videoInfo.getType(), "1")) {
            mAdapter.getDatas().indexOf(videoInfo);
            // The adapter's list is cast to ArrayList, so getDatas must return one or this throws
            // ClassCastException.
            ShortVideoActivity.Companion.start(getActivity(), 6, position, 0L, 1, false, (ArrayList) mAdapter.getDatas(), false);
        } else if (TextUtils.equals(videoInfo.getType(), "0")) {
            Intent intent = new Intent(getActivity(), AnchorVideoInfoActivity.class);
            intent.putExtra("CLASSFRAMENT", AnchorVideoInfoFragment.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoInfo",  videoInfo);
            intent.putExtra("bundle", bundle);
            getActivity().startActivity(intent);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity. With no extras mUid stays null; with extras but no "uid" key
        // it becomes an empty string.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            mUid = bundle.getString("uid", "");
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDatas(0, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page held in mPage, which only successful non-empty pages advance.
        getDatas(mPage, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending delayed reload so it cannot run against a destroyed fragment.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        intentFilter.addAction("vd_up_ok");
        intentFilter.addAction("vd_delete_ok");
    }

    @Override
    public void onReceive(String action, int resultCode, Bundle data) {
        super.onReceive(action, resultCode, data);

        // Either action reloads from page 0 after 1000 ms, but only while the handler still
        // exists.
        if (TextUtils.equals(action, "vd_up_ok") || TextUtils.equals(action, "vd_delete_ok")) {
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDatas(0, true);
                    }
                }, 1000);
            }
        }

    }

    @Override
    public void onRefreshView() {
        // The state view's retry reloads the list as a refresh of page 0.
        getDatas(0, true);
    }
}
