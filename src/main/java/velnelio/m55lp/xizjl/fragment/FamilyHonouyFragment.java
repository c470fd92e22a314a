/*
 * Shows a family's honour totals by reading a family id from the fragment arguments, requesting
 * the honour data through the API client and writing three values into text views. The state view
 * switches between loading, error, empty and content according to the callback outcome. The
 * refresh layout holding the numbers stays hidden until a successful, non-null result arrives. A
 * retry from the state view repeats the same request, and the back button finishes the host
 * activity.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import velnelio.m55lp.xizjl.R;

import java.util.Objects;

import api.callback.ApiCallbacks;
import app.util.api.ApiClient;

import velnelio.m55lp.xizjl.bean.FamilyHonouyBean;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.StateView;

/**
 * 家族荣誉
 */
public class FamilyHonouyFragment extends BaseManagerFragment implements View.OnClickListener, StateView.RefreshListener {
    /**
     * Read from the "fid" argument and sent unchanged to getFamilyHonour; it stays null when the
     * fragment has no arguments.
     */
    private String mFid;
    private SmartRefreshLayout mRefreshLayout;
    private StateView mSvStateView;
    private TextView mTvRichNum, mTvAnchorNum, mTvConsumptionNum, mTitle;
    private RippleImageButton mLeftBtn;
    private View mLineShadow;


    @Override
    public int setLayoutId() {
        return velnelio.m55lp.xizjl.R.layout.fragment_family_honour;
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        // Every view used later by initData, initEvents and the callback is bound here; an id not
        // present in the layout leaves its field null.
        mLeftBtn = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.left_btn);
        mTitle = mRootView.findViewById(R.id.title);
        mLineShadow = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.line_shadow);
        mRefreshLayout = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.refresh_layout);
        mTvConsumptionNum = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_consumption_num);
        mTvRichNum = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_rich_num);
        mTvAnchorNum = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_anchor_num);
        mSvStateView = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.state_view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mFid = args.getString("fid");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitle.setText("家族荣誉");
        mLineShadow.setVisibility(View.VISIBLE);
        // Content stays hidden until a successful, non-null result arrives, and only the success
        // branch makes it visible again.
        mRefreshLayout.setVisibility(View.GONE);
        getDatas();
    }

    private void getDatas() {
        // Loading is shown on every request, including retries started from onRefreshView.
        mSvStateView.showLoading();
        ApiClient.instance().getFamilyHonour(mFid, new ApiCallbacks.FamilyHonourCallback() {
            @Override
            public void onResult(FamilyHonouyBean familyHonouyBean, boolean success) {
                // A failed call shows the error state whatever bean came back; only a successful
                // call with a null bean counts as empty.
                if (!success) {
                    mSvStateView.showError();
                    return;
                }
                if (familyHonouyBean == null) {
                    mSvStateView.showEmpty();
                    return;
                }
                mSvStateView.showContent();
                mRefreshLayout.setVisibility(View.VISIBLE);
                FamilyHonouyBean.FamilyHonouyData honouyData = familyHonouyBean.getData();
                // Null or empty strings fall back to "", so a stale value from an earlier load is
                // blanked rather than kept; for example, a null getConsume() sets the text to "".
                mTvConsumptionNum.setText(!TextUtils.isEmpty(honouyData.getConsume()) ? honouyData.getConsume() : "");
                mTvRichNum.setText(!TextUtils.isEmpty(honouyData.getRichNums()) ? honouyData.getRichNums() : "");
                mTvAnchorNum.setText(!TextUtils.isEmpty(honouyData.getAnchorNums()) ? honouyData.getAnchorNums() : "");
            }
        });
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mLeftBtn.setOnClickListener(this);
        mSvStateView.setOnRefreshListener(this);
        // Pull refresh and load more are both off, so the layout only gives over-scroll; reloading
        // happens only through the state view's refresh callback.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    @Override
    public void onRefreshView() {
        getDatas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case velnelio.m55lp.xizjl.R.id.left_btn:
                // The host activity is finished only while the fragment is attached; otherwise the
                // click does nothing.
                if (getActivity() != null) {
                    Objects.requireNonNull(getActivity()).finish();
                }
                break;
            default:
                break;
        }
    }
}
