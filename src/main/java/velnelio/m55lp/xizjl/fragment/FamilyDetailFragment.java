/*
 * Shows the detail page of one family. It reads a family summary and a "myFamily" flag from the
 * arguments, then fetches the full detail from the server on every resume and fills in the cover,
 * notice, leader, anchor row and member row. The bottom button is driven by three flags (member,
 * manager, applying). These are set from each response and updated after every join or exit
 * request, so a single click can open management, exit the family, cancel an application or apply.
 * Other rows open sub-pages in SubPageActivity, with the target fragment class under
 * "CLASSFRAMENT" and its arguments in a "bundle" extra. initData and initEvents use the views
 * found in initView, so initView must run first.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppGlobals;
import lib.core.app.config.DialogConfig;
import app.util.ToastUtil2;
import app.util.ImageLoader;
import app.live.base.core.util.api.ApiManager;
import api.callback.ApiCallbacks;
import app.util.ClickGuard;
import app.util.NumberUtils;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.DiscoveryDetailsAnchorAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryDetailsMemberAdapter;
import velnelio.m55lp.xizjl.bean.FamilyDetailData;
import velnelio.m55lp.xizjl.bean.FamilyDetailResulyInfo;
import velnelio.m55lp.xizjl.bean.FamilyHallInfo;
import velnelio.m55lp.xizjl.bean.FamilyInfoData;
import velnelio.m55lp.xizjl.bean.UserFamilyDataInfoData;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.StateView;

/**
 * 家族大厅详情
 */
public class FamilyDetailFragment extends BaseManagerFragment implements View.OnClickListener, StateView.OnRefreshListener {

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Stays false until the first successful fetch. While it is false, each fetch shows the
     * loading state; after that, refreshes update the page without it.
     */
    private boolean mIsLoadFinish;//首次加载是否加载成功

    private RippleImageButton mLeftBtn;
    private TextView mTitle;
    private View mLineShadow;
    private RatioImageView mIvCover;
    private TextView mTvName;
    private TextView mTvDescribe;
    private ImageView mIvHead;
    private FrameLayout mFlFamily;
    private FrameLayout mFlRich;
    private FrameLayout mFlJoin;
    private LinearLayout mLlAnchor;
    private RecyclerView mRvAnchor;
    private ImageView mIvPatriarchHead;
    private TextView mTvPatriarchDescribe;
    private LinearLayout mLlMember;
    private RecyclerView mRvMember;
    private TextView mTvIntroduction;
    private TextView mTvIsFamily;
    private StateView mSvStateView;

    private DiscoveryDetailsAnchorAdapter mAnchorAdapter;
    private DiscoveryDetailsMemberAdapter mMemberAdapter;
    private Dialog mDilaog;

    /**
     * Family id taken from the passed FamilyHallInfo and sent with the detail and join/exit
     * requests. It stays null when no summary was passed.
     */
    private String mFid;
    /**
     * True when the caller says the user already has a family. It forces the button to start as
     * "join" and blocks new applications.
     */
    private boolean mMyFamily;
    private FamilyHallInfo mFamilyHallInfo;
    /**
     * Record id from the response's family info. It is only forwarded to the management page and
     * stays null until a response with family info arrives.
     */
    private String mId;
    /**
     * True while an application to this family is pending. It is set from isApply and changed by
     * apply, cancel and rejected results.
     */
    private boolean mIsApplingJoinFamily = false;
    /**
     * Set from the user's family info in the response. When true, it takes priority over the
     * applying flag in setFamilyDatas.
     */
    private boolean mIsFamilyMember = false;
    private boolean mIsFamilyManager = false;
    /**
     * Member type whose level decides manager versus plain member. It is also forwarded to the
     * management page.
     */
    private String mMtype;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_family_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitle.setText("家族详情");
        mLineShadow.setVisibility(View.VISIBLE);
        // The whole content area stays hidden until setDatas makes it visible after the first
        // successful response.
        mRefreshLayout.setVisibility(View.GONE);
        if (getArguments() != null) {
            // The summary is optional. Without it mFid stays null, and the sub-page launchers that
            // need mFamilyHallInfo do nothing.
            if (getArguments().getSerializable("familyHallInfo") != null) {
                mFamilyHallInfo = (FamilyHallInfo) getArguments().getSerializable("familyHallInfo");
            }
            mMyFamily = getArguments().getBoolean("myFamily");
        }
        if (mFamilyHallInfo != null) {
            mFid = mFamilyHallInfo.getFid();
        }
        //主播列表适配器
        mAnchorAdapter = new DiscoveryDetailsAnchorAdapter();
        // Both lists scroll horizontally. The adapters get their data only in setDatas.
        mRvAnchor.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mRvAnchor.setAdapter(mAnchorAdapter);

        mMemberAdapter = new DiscoveryDetailsMemberAdapter();
        mRvMember.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mRvMember.setAdapter(mMemberAdapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mLeftBtn.setOnClickListener(this);
        mTvDescribe.setOnClickListener(this);
        mFlFamily.setOnClickListener(this);
        mFlRich.setOnClickListener(this);
        mFlJoin.setOnClickListener(this);
        mLlAnchor.setOnClickListener(this);
        mLlMember.setOnClickListener(this);
        // Pull-to-refresh and load-more are both off. Reloads come only from onResume and the
        // state view's retry.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mSvStateView.setOnRefreshListener(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mLeftBtn = mRootView.findViewById(R.id.ib_title_back);
        mTitle = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.title);
        mLineShadow = mRootView.findViewById(R.id.line_shadow);
        mIvCover = mRootView.findViewById(R.id.iv_cover);
        mTvName = mRootView.findViewById(R.id.tv_name);
        mTvDescribe = mRootView.findViewById(R.id.tv_describe);
        mIvHead = mRootView.findViewById(R.id.iv_head);
        mFlFamily = mRootView.findViewById(R.id.fl_family);
        mFlRich = mRootView.findViewById(R.id.fl_rich);
        mFlJoin = mRootView.findViewById(R.id.fl_join);
        mLlAnchor = mRootView.findViewById(R.id.ll_anchor);
        mRvAnchor = mRootView.findViewById(R.id.rv_anchor);
        mIvPatriarchHead = mRootView.findViewById(R.id.iv_patriarch_head);
        mTvPatriarchDescribe = mRootView.findViewById(R.id.tv_patriarch_describe);
        mLlMember = mRootView.findViewById(R.id.ll_member);
        mRvMember = mRootView.findViewById(R.id.rv_member);
        mTvIntroduction = mRootView.findViewById(R.id.tv_introduction);
        mTvIsFamily = mRootView.findViewById(R.id.tv_is_family);
        mSvStateView = mRootView.findViewById(R.id.state_view);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated clicks are dropped before dispatch, so a double tap cannot send two join
        // or exit requests.
        if (ClickGuard.INSTANCE.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ib_title_back:
                if (getActivity() != null) getActivity().finish();
                break;
            case R.id.tv_describe:
                //点击最多简介跳转到家族介绍
                startFamilyIntroduce();
                break;
            case R.id.fl_family:
                //家族排行榜
                startFamilyRichRank();
                break;
            case R.id.fl_rich:
                //点击家族荣誉
                startFamilyHonouy();
                break;
            case R.id.fl_join:
                //申请加入家族
                setFamilyDatas();
                break;
            case R.id.ll_anchor:
                //首页更多跳转
                startFamilyAnchor();
                break;
            case R.id.ll_member:
                //首页更多跳转成员管理
                startFamilyMember();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This static flag is set by FamilyManagerMemberFragment and consumed once here. mMtype
        // becomes "5" and the flag is cleared so later resumes do not repeat it. The fetch below
        // overwrites mMtype again if the response has user family info with a non-empty fid.
        if (FamilyManagerMemberFragment.IS_UPDATA_MTYPE) {
            mMtype = String.valueOf(5);
            FamilyManagerMemberFragment.IS_UPDATA_MTYPE = false;
        }
        // Because the fetch runs on every resume, the page redraws with fresh data after returning
        // from any sub-page.
        getDatas();
    }

    @Override
    public void onRefreshView() {
        // Called by the state view's retry after an error.
        getDatas();
    }

    private void getDatas() {
        // Only loads made before the first success show the loading state.
        if (!mIsLoadFinish){
            mSvStateView.showLoading();
        }
        ApiManager.getInstance().getFamilyDetail(mFid, new ApiCallbacks.FamilyDetailCallback() {

            @Override
            public void onResult(FamilyDetailResulyInfo entity, boolean isNetSuccess) {
                // Both a network failure and a null body show the error state, whose retry comes
                // back through onRefreshView.
                if (isNetSuccess && entity != null) {
                    mIsLoadFinish = true;
                    setDatas(entity);
                } else {
                    mSvStateView.showError();
                }
            }
        });
    }

    private void setDatas(FamilyDetailResulyInfo fwdi) {
        // Expects getData() to be non-null. Each section below is filled only when its part is
        // present, so a missing part leaves the views as they were.
        FamilyDetailData data = fwdi.getData();
        if (data.getFamilyInfo() != null) {
            FamilyInfoData familyInfo = fwdi.getData().getFamilyInfo();
            mId = familyInfo.getId();
            mTvName.setText(!TextUtils.isEmpty(familyInfo.getFname()) ? familyInfo.getFname() : "");
            // An empty notice shows placeholder text. startFamilyIntroduce later passes that same
            // text to the notice page.
            mTvDescribe.setText(!TextUtils.isEmpty(familyInfo.getFnotic()) ? familyInfo.getFnotic() : "还没有家族公告哦~");
            // The same background image is loaded twice: blurred for the cover and plain for the
            // head image.
            ImageLoader.loadBlurred(getActivity(), familyInfo.getFbackground(), mIvCover);
            ImageLoader.loadWithPlaceholderBitmap(getActivity(), familyInfo.getFbackground(), mIvHead);

        }
        if (data.getLeaderInfo() != null) {
            mTvPatriarchDescribe.setText(!TextUtils.isEmpty(data.getLeaderInfo().getNickname()) ? data.getLeaderInfo().getNickname() : "");
            ImageLoader.loadWithPlaceholderBitmap(getActivity(), data.getLeaderInfo().getHeadimage(), mIvPatriarchHead);
        }
        if (data.getFamilyInfo() != null) {
            mTvIntroduction.setText(!TextUtils.isEmpty(data.getFamilyInfo().getFdesc()) ? data.getFamilyInfo().getFdesc() : "暂无简介哦~");
        }
        //是否申请加入书否加入
        if (!TextUtils.equals(String.valueOf(fwdi.getData().getIsApply()), "0") && !mMyFamily) {
            mIsApplingJoinFamily = true;
            mTvIsFamily.setText(R.string.family_exit_apply);
        } else {
            mIsApplingJoinFamily = false;
            mTvIsFamily.setText(R.string.family_join);
        }
        // This runs after the apply branch, so for a member or manager its label replaces the
        // join/apply label.
        if (fwdi.getData().getUserFamilyinfo() != null) {
            setUserData(fwdi.getData().getUserFamilyinfo());
        }
        // A null or empty list leaves the adapter's previous data in place.
        if (data.getAnchorList() != null && data.getAnchorList().size() > 0) {
            mAnchorAdapter.setData(data.getAnchorList());
        }
        if (data.getMemberList() != null && data.getMemberList().size() > 0) {
            mMemberAdapter.setData(data.getMemberList());
        }
        mSvStateView.showContent();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * State is checked in priority order. A member with a manager-range level opens management,
     * and any other member gets the exit confirmation (type 1). With a pending application the
     * user gets the cancel confirmation (type 3). Otherwise the app applies at once (type 2) with
     * no dialog, or shows the login dialog when no user is signed in.
     */
    private void setFamilyDatas() {
        if (mIsFamilyMember) {
            if (mIsFamilyManager) {
                //家族管理
                startFamilyManager();
            } else {
                //退出家族
                showExitDialog(getActivity(), 1);
            }
        } else if (mIsApplingJoinFamily) {
            //退出申请
            showExitDialog(getActivity(), 3);
        } else {
            //判断用户是否加入家族
            if (mMyFamily) {
                // Returns before the login check, so even a signed-out user with this flag only
                // sees the toast.
                ToastUtil2.show("你已有家族啦，不能申请其他家族");
                return;
            }
            if (AppGlobals.currentUser != null) {
                //申请加入家族
                familyJoinAndExitTask(2);
            } else {
                // The login dialog needs a live activity. A detached or finishing fragment just
                // ignores the click.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                RoomNavigator.showLoginDialog(getActivity(), 0);
            }
        }
    }

    private void setUserData(UserFamilyDataInfoData uid) {
        // An empty fid means the user is not in a family. Only the member flag is cleared; the
        // manager flag and mMtype keep their earlier values.
        if (!TextUtils.isEmpty(uid.getFid())) {
            mMtype = uid.getMtype();
            // The level must fall in the range (3, 6]. For example, levels 4 to 6 get the manage
            // label, while level 3, or any level above 6, is treated as a plain member.
            if (NumberUtils.getMemberTypeLevel(mMtype) > 3 && NumberUtils.getMemberTypeLevel(mMtype) <= 6) {
                //有管理权限
                mTvIsFamily.setText(R.string.family_detail_manage);
                mIsFamilyMember = true;
                mIsFamilyManager = true;
            } else {
                //是族员
                mIsFamilyMember = true;
                mIsFamilyManager = false;
                mTvIsFamily.setText(R.string.family_exit);
            }
        } else {
            mIsFamilyMember = false;
        }
    }

    private void showExitDialog(Context context, int type) {
        // Type 1 means exit the family, 2 means an application was submitted and 3 means cancel
        // the application. Any other type leaves the text null.
        String content = null;
        if (type == 2) {
            content = "您的申请已提交，申请结果会以\r\n系统消息的方式告知您";
        } else if (type == 1) {
            content = "您真的要退出家族吗？";
        } else if (type == 3) {
            content = "您真的要退出申请吗？";
        }

        // On confirm, the same type is passed on as okFrom, so the dialog and request codes must
        // stay aligned.
        RoomNavigator.showConfirmDialog(context, content, DialogConfig.dialogTitle,
                new RoomNavigator.ConfirmListener() {
                    @Override
                    public void confirm(String reason) {
                        // Login is checked again when the user confirms, since the session may
                        // have ended while the dialog was open.
                        if (AppGlobals.currentUser != null) {
                            if (type == 2) {
                                familyJoinAndExitTask(2);
                            } else if (type == 1) {
                                familyJoinAndExitTask(1);
                            } else if (type == 3) {
                                familyJoinAndExitTask(3);
                            }
                        } else {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            RoomNavigator.showLoginDialog(getActivity(), 0);
                        }
                    }

                    @Override
                    public void cancle() {
                    }
                });
    }

    /**
     * 申请加入家族、退出家族或取消申请
     */
    private void familyJoinAndExitTask(int okFrom) {
        // okFrom uses the same codes as showExitDialog. The progress dialog opens before the
        // request and is dismissed first in the callback, whatever the result.
        showProgressDialog();
        ApiManager.getInstance().familyAction(mFid, okFrom, new ApiCallbacks.IndexDataCallback() {

            @Override
            public void getData(int result) {
                dismissProgressDialog();
                // A 200 result updates the label and the flag for the action that was sent. For
                // example, okFrom 3 with 200 sets the label back to "join" and clears
                // mIsApplingJoinFamily.
                if (result == 200) {

                    if (okFrom == 2) {
                        ToastUtil2.show("申请成功，审核中...");
                        mTvIsFamily.setText(R.string.family_exit_apply);
                        mIsApplingJoinFamily = true;
                    } else if (okFrom == 1) {
                        mTvIsFamily.setText(R.string.family_join);
                        mIsFamilyMember = false;
                        ToastUtil2.show("退出家族成功");
                    } else if (okFrom == 3) {
                        mTvIsFamily.setText(R.string.family_join);
                        mIsApplingJoinFamily = false;
                        ToastUtil2.show("取消申请成功");
                    }
                }
                // 5503 is checked on its own, and the remaining codes form one chain. Most codes
                // only show a toast and leave the flags untouched.
                if (result == 5503) {
                    ToastUtil2.show("你已经是家族成员,不能申请家族");
                }
                if (result == 5502) {
                    ToastUtil2.show("获取家族信息失败");
                } else if (result == 5504) {
                    ToastUtil2.show("正在申请的家族超过五个");
                } else if (result == 5505) {
                    ToastUtil2.show("已经申请过该家族");
                } else if (result == 5506) {
                    ToastUtil2.show("申请家族失败");
                } else if (result == 5999) {
                    ToastUtil2.show("家族已关闭");
                } else if (result == 5507) {
                    // A rejection resets both the applying and member flags and shows the "join"
                    // label again.
                    mIsApplingJoinFamily = false;
                    ToastUtil2.show("已经被拒绝!");
                    mTvIsFamily.setText(R.string.family_join);
                    mIsFamilyMember = false;
                } else if (result == 5508) {
                    // 5508 shows a message only for apply or exit; a cancel request (okFrom 3)
                    // shows nothing.
                    if (okFrom == 2) {
                        ToastUtil2.show("主播加入家族，请去web操作");
                    } else if (okFrom == 1) {
                        ToastUtil2.show("主播退出家族，请去web操作");
                    }
                }

            }
        });
    }

    /**
     * 成员管理
     */
    private void startFamilyMember() {
        // All sub-pages that pass the family id need the summary from the arguments, not mFid.
        if (getActivity() == null || mFamilyHallInfo == null) {
            return;
        }
        // SubPageActivity builds the fragment named by "CLASSFRAMENT" and hands it the "bundle"
        // extra as its arguments.
        Intent intentFamilyCreateRoom = new Intent(getActivity(), SubPageActivity.class);
        intentFamilyCreateRoom.putExtra("CLASSFRAMENT", FamilyMemberFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("fid", mFamilyHallInfo.getFid());
        intentFamilyCreateRoom.putExtra("bundle", bundle);
        getActivity().startActivity(intentFamilyCreateRoom);
    }

    /**
     * 主播管理
     */
    private void startFamilyAnchor() {
        if (getActivity() == null || mFamilyHallInfo == null) {
            return;
        }
        Intent intentFamilyCreateRoom = new Intent(getActivity(), SubPageActivity.class);
        intentFamilyCreateRoom.putExtra("CLASSFRAMENT", FamilyAnchorFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("fid", mFamilyHallInfo.getFid());
        intentFamilyCreateRoom.putExtra("bundle", bundle);
        getActivity().startActivity(intentFamilyCreateRoom);
    }

    /**
     * 家族荣誉
     */
    private void startFamilyHonouy() {
        if (getActivity() == null || mFamilyHallInfo == null) {
            return;
        }
        Intent intentFamilyCreateRoom = new Intent(getActivity(), SubPageActivity.class);
        intentFamilyCreateRoom.putExtra("CLASSFRAMENT", FamilyHonouyFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("fid", mFamilyHallInfo.getFid());
        intentFamilyCreateRoom.putExtra("bundle", bundle);
        getActivity().startActivity(intentFamilyCreateRoom);
    }

    private void startFamilyIntroduce() {
        if (getActivity() == null || mTvDescribe == null) {
            return;
        }
        // Passes the displayed text, so a family with no notice sends the placeholder string.
        String content = mTvDescribe.getText().toString();
        Intent intentIntroduce = new Intent(getActivity(), SubPageActivity.class);
        intentIntroduce.putExtra("CLASSFRAMENT", FamilyDetailIntroduceFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        intentIntroduce.putExtra("bundle", bundle);
        getActivity().startActivity(intentIntroduce);
    }

    /**
     * 家族财富排行
     */
    private void startFamilyRichRank() {
        if (getActivity() == null || mFamilyHallInfo == null) {
            return;
        }
        Intent intentRichRank = new Intent(getActivity(), SubPageActivity.class);
        intentRichRank.putExtra("CLASSFRAMENT", FamilyRichRankFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("fid", mFamilyHallInfo.getFid());
        // The badge comes from the summary passed in, not from the detail response.
        bundle.putString("fbadge", mFamilyHallInfo.getFbadge());
        intentRichRank.putExtra("bundle", bundle);
        getActivity().startActivity(intentRichRank);
    }

    //家族管理
    private void startFamilyManager() {
        // This page gets mFid, mId and mMtype. mId is null until a response with family info has
        // arrived.
        if (getActivity() == null) {
            return;
        }
        Intent intentFamilyManager = new Intent(getActivity(), SubPageActivity.class);
        intentFamilyManager.putExtra("CLASSFRAMENT", FamilyManagerFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("mtype", mMtype);
        bundle.putString("fid", mFid);
        bundle.putString("id", mId);
        intentFamilyManager.putExtra("bundle", bundle);
        getActivity().startActivity(intentFamilyManager);
    }

    public void showProgressDialog() {
        // A dialog is created and shown only when none is showing and the fragment is attached.
        if ((mDilaog == null || !mDilaog.isShowing()) && getActivity() != null) {
            mDilaog = RoomNavigator.createLoadingDialog(getActivity(), "加载中...", true);
            mDilaog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Dismisses only a dialog that is currently showing, so a second call does nothing.
        if (mDilaog != null && mDilaog.isShowing()) {
            mDilaog.dismiss();
        }
    }
}
