package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ripple.DensityUtil2;
import app.event.EventBus;
import app.live.PkLiveController;
import app.core.SettingsStore;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ImageLoader;
import app.util.PkCompetitionManager;
import app.util.DomainConfigManager;
import app.util.ShareHelper;
import app.util.ToastUtil3;
import app.util.LiveEventListener;
import app.util.ContentFloatManager;
import app.util.AppUtils;
import lib.live.core.util.helper.PkHost;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.adapter.LiveEndDataAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorPKlevel;
import velnelio.m55lp.xizjl.bean.BeanUtils;
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo;
import velnelio.m55lp.xizjl.bean.EndLiveData;
import velnelio.m55lp.xizjl.bean.EndLiveResult;
import velnelio.m55lp.xizjl.bean.LuckyBagLotteryInfo;
import velnelio.m55lp.xizjl.bean.LuckyBagPrizeInfo;
import velnelio.m55lp.xizjl.bean.NewHeadLineBean;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PkAnchorModel;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.SummerPkData;
import velnelio.m55lp.xizjl.bean.UserListData;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.DualScreenPKManager;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeListDialog;
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog;
import velnelio.m55lp.xizjl.view.liveroom.AnchorFlowCardView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;
import org.json.JSONObject;

import base.Unit;

/**
 * Host screen for the anchor's own live room. It takes clicks, live-room events and PK callbacks,
 * and owns the push controller, the PK manager, the end-of-live summary and the lucky-bag dialogs.
 */
public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener,
        PkHost {

    private LinkedList<IBanner> mBannerData;
    public NewHeadLineView headlineContentLayout;//头条
    private AnchorFlowCardView mAnchorFlowCardView;
    private RoomInfo roomInfo;
    private View mFooterView, listClick;
    private String roomId = "";
    /**
     * 直播间 pk 类的管理对象
     */
    private PkCompetitionManager pkCompetitionManager;
    private PkLiveController aliLivePuspManager;
    public ContentFloatManager mbContentFloatManager;
    /**
     * Default push prefix. It is replaced whenever resetPushUrl gets a complete room reply.
     */
    private String mPushStremUrl = "rtmp://videouptx.streamhost.example/live/";
    private TextView close_tv_look_number, close_tv_fans_number, beyondTv2, close_tv_timer;
    private ImageView lowLevelIv;
    private RoundTextView endDataCenter;
    private LiveEndDataAdapter liveEndDataAdapter;
    private List<EndLiveData> endLiveDataList;
    public Dialog loadProgressDialog;

    private String outPlayUserNum, outPlayFansNum, outPlayTime, outPlayphonehallposter;

    private Bitmap shareBitmap;

    private ImageView close_iv_title;

    private int playType;

    private AnchorInfo anchorInfo;

    /**
     * Only a code-200 reply with data replaces anchorInfo; anything else keeps the previous value.
     * The guard list opens only when asked and data arrived.
     */
    private Unit applyAnchorInfo(boolean isShowGuardList, DynamicAnchorInfo dynamicAnchorInfo) {
        if (dynamicAnchorInfo != null && dynamicAnchorInfo.getCode() == 200 && dynamicAnchorInfo.getData() != null) {
            anchorInfo = dynamicAnchorInfo.getData();
            if (isShowGuardList && anchorInfo != null) {
                showGuardList();
            }
        }
        return null;
    }

    /**
     * This is fire and forget: no parameters, no callback, and the result is ignored.
     */
    private void qulifyTaskNotifToServer() {
        HttpClient.getInstance().request("https://api.liveshow.example/activity/activity_pk_s4/share", null, null);
    }

    /**
     * The data is kept only when it carries a user list; otherwise the previous mSummerPkData
     * stays. It returns null to satisfy the Unit callback type.
     */
    private Unit applySummerPkData(SummerPkData summerPkData) {
        if (summerPkData != null && summerPkData.getUser() != null) {
            this.mSummerPkData = summerPkData;
            getPkAnchorModels(summerPkData.getUser());

        }
        return null;
    }

    /**
     * shareBitmap must be prepared before this is called.
     */
    private void shareToSina(UMShareListener umShareListener, View v) {
        ShareHelper.shareImage(getActivity(), SHARE_MEDIA.SINA, shareBitmap, umShareListener);
    }

    /**
     * roomInfo must be set before calling, because its rid is read without a null check.
     */
    private void requstQuit() {
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("rid", roomInfo.getRid());
        HttpClient.getInstance().request("https://www.liveshow.example/room/roomdatacentercon/getCurrentYield", requestParams,
                new HttpCallback<EndLiveResult>() {

                    private void openDataCenter(EndLiveResult resultEntity, View view) {
                        AdvertiseActivity.start(getActivity(), false, false,
                                resultEntity.getData().getData_url(), "数据中心");
                    }

                    @Override
                    public void onSuccess(int statusCode, String responseStr, String errMsg, EndLiveResult resultEntity) {
                        // A reply arriving after the activity finished is dropped, and the
                        // progress dialog is left as it is.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (loadProgressDialog != null) {
                            loadProgressDialog.dismiss();
                        }
                        // The percent text and the data-center link are set only on status 200
                        // with data. Any other reply only shows errMsg.
                        if (statusCode == 200 && resultEntity.getData() != null) {
                            beyondTv2.setText(resultEntity.getData().getPercent());
                            endDataCenter.setOnClickListener(view -> openDataCenter(resultEntity, view));

                            // The list is cleared first. It is refilled only when both list0 and
                            // list1 are non-empty, so a reply with one empty half shows no rows at
                            // all.
                            endLiveDataList.clear();
                            if (resultEntity.getData().getList0() != null && resultEntity.getData().getList0().size() > 0
                                    && resultEntity.getData().getList1() != null && resultEntity.getData().getList1().size() > 0) {
                                endLiveDataList.addAll(resultEntity.getData().getList0());
                                endLiveDataList.addAll(resultEntity.getData().getList1());
                            }
                            if (liveEndDataAdapter != null) {
                                liveEndDataAdapter.setShow(resultEntity.getData().getShow());
                                liveEndDataAdapter.notifyDataSetChanged();
                            }
                            // show == 1 hides the low-level image. Null or any other value shows
                            // it, and the image is loaded only when data_img is non-empty.
                            if (resultEntity.getData().getShow() != null && resultEntity.getData().getShow() == 1) {
                                lowLevelIv.setVisibility(View.GONE);
                            } else {
                                lowLevelIv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(resultEntity.getData().getData_img())) {
                                    ImageLoader.loadSimpleCache(getActivity(), resultEntity.getData().getData_img(), lowLevelIv);
                                }
                            }

                        } else {
                            ToastUtil3.showShort(errMsg);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String errMsg) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (loadProgressDialog != null) {
                            loadProgressDialog.dismiss();
                        }
                        ToastUtil3.showShort(errMsg);
                    }

                });
    }

    private void requstQuitOld() {
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("rid", roomInfo.getRid());
        HttpClient.getInstance().request("https://api.liveshow.example/v2/room_live/getEndLiveData", requestParams,
                new HttpCallback<AnchorPKlevel>() {

                    @Override
                    public void onSuccess(int statusCode, String responseStr, String errMsg, AnchorPKlevel resultEntity) {
                        // This callback reads the raw response body, not resultEntity. An empty
                        // body only shows a toast.
                        if (!TextUtils.isEmpty(responseStr)) {
                            try {
                                JSONObject json = new JSONObject(responseStr);
                                int code = json.optInt("code");
                                String message = json.optString("message");

                                if (code == 200) {
                                    // optString turns a nested object back into text, so it is
                                    // parsed again here. A missing "data" key gives an empty
                                    // string, the parse throws, and the catch below shows the
                                    // parse toast.
                                    JSONObject jsonData = new JSONObject(json.optString("data"));
                                    String phonePoster = jsonData.optString("mobileliveimg");
                                    String developTopicCurrent = jsonData.optString("view_count");//view_count
                                    String developTopicYesterday = jsonData.optString("add_follow");//add_follow
                                    int time = jsonData.optInt("live_mic");//live_mic
                                    // optInt yields 0 when "live_mic" is absent, so the timer
                                    // shows a zero duration rather than failing.
                                    outPlayTime = AppUtils.formatDuration(time);
                                    // The values are stored in fields before the view checks, so
                                    // they are kept even when the close views are not built yet or
                                    // the activity is gone.
                                    outPlayUserNum = developTopicCurrent;
                                    outPlayFansNum = developTopicYesterday;
                                    outPlayphonehallposter = phonePoster;
                                    if (close_tv_look_number == null || close_tv_fans_number == null || close_tv_timer == null || close_iv_title == null) {
                                        return;
                                    }
                                    if (getActivity() == null || getActivity().isFinishing()) {
                                        return;
                                    }

                                    close_tv_timer.setText(outPlayTime);
                                    close_tv_look_number.setText(outPlayUserNum);
                                    close_tv_fans_number.setText(outPlayFansNum);
                                    ZalvoTiaApplication.loadImage(getActivity(), close_iv_title, outPlayphonehallposter);

                                } else {
                                    AppUtils.showToast(message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showToast("解析出错 ===" + responseStr);
                            }
                        } else {
                            AppUtils.showToast("服务端异常！");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errMsg) {

                    }

                });
    }

    private void resetPushUrl(RoomInfo returnRoomInfo, boolean isEndLiveSelf) {
        if (returnRoomInfo == null || TextUtils.isEmpty(returnRoomInfo.getLiveup_domain()) || TextUtils.isEmpty(returnRoomInfo.getM_s())) {
            return;
        }

        String s = "";
        s = returnRoomInfo.getLiveup_domain() + returnRoomInfo.getM_s();
        mPushStremUrl = s;
        if (aliLivePuspManager != null) {
            aliLivePuspManager.setRoomId(mPushStremUrl);
        }
    }

    /**
     * Nothing is refreshed when the list is empty or the banner view is absent. Removal relies on
     * the banner list holding that same item.
     */
    private Unit removeBanner(ActivityInformation activityInformation) {
        if (mBannerData != null && mBannerData.size() > 0 && mBvBanner != null) {
            mBannerData.remove(activityInformation);
            mBvBanner.refreshData(mBannerData);
        }
        return null;
    }

    private MVPager2 mBvBanner;

    /**
     * This does nothing when the flow card view is absent.
     */
    private void setAnchorFlowCard(String anchorIcon, Long ConditionsDuration) {
        if (mAnchorFlowCardView != null) {
            mAnchorFlowCardView.startCountDown(anchorIcon, ConditionsDuration);
        }
    }

    private View fl_pk_bt, mPlayMoreIv;
    private View anchorGuideView;
    public int currentGuide;

    private void setGuidePicture() {
        if (getActivity() == null) {
            return;
        }
        // The flag is cleared before the overlay is built, so the guide is offered at most once,
        // even if adding the window fails later.
        if (SettingsStore.getInstance().isMbPlayGuideShow()) {
            SettingsStore.getInstance().setMbPlayGuideShow(false);
            anchorGuideView = LayoutInflater.from(getActivity()).inflate(R.layout.mbplay_room_guide_pic, null);
            View findViewById = anchorGuideView.findViewById(R.id.iv_mb_liveroom_pk);
            View findViewById1 = anchorGuideView.findViewById(R.id.iv_guide_1);
            View findViewById2 = anchorGuideView.findViewById(R.id.iv_mb_playroom_more);
            View findViewById3 = anchorGuideView.findViewById(R.id.iv_guide_2);

            ViewGroup.MarginLayoutParams layoutParamsLeft = (ViewGroup.MarginLayoutParams) findViewById.getLayoutParams();
            // The hint arrows line up with the real buttons through getLeft(). So fl_pk_bt and
            // mPlayMoreIv must be non-null and already laid out. Before layout getLeft() is 0 and
            // the hint sits at the left edge.
            layoutParamsLeft.setMargins(fl_pk_bt.getLeft(), 0, 0, DensityUtil2.dp2px(12f));
            ViewGroup.MarginLayoutParams layoutParamsRight = (ViewGroup.MarginLayoutParams) findViewById2.getLayoutParams();
            layoutParamsRight.setMargins(mPlayMoreIv.getLeft(), 0, 0, DensityUtil2.dp2px(12f));

            List<View> guides = new ArrayList<>();
            // Types 18 and 19 get a single step (the more button). Every other type gets two
            // steps: the PK button, then the more button.
            if (playType == 18 || playType == 19) {
                guides.add(findViewById2);
                findViewById2.setVisibility(View.VISIBLE);
                findViewById3.setVisibility(View.VISIBLE);
            } else {
                guides.add(findViewById);
                findViewById.setVisibility(View.VISIBLE);
                findViewById1.setVisibility(View.VISIBLE);
                guides.add(findViewById2);
            }
            currentGuide = 0;

            WindowManager windowManager = getActivity().getWindowManager();
            anchorGuideView.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.CENTER;
            // FLAG_NOT_FOCUSABLE keeps key input, including back, going to the activity window
            // under the overlay. FLAG_FULLSCREEN lets the overlay cover the status bar area.
            layoutParams.flags |=
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowManager.addView(anchorGuideView, layoutParams);

            anchorGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap advances one step. With two steps, the first tap swaps the PK hint
                    // for the more hint and the second tap removes the overlay. With one step, the
                    // first tap removes it.
                    currentGuide++;
                    if (currentGuide < guides.size()) {
                        findViewById.setVisibility(View.GONE);
                        findViewById1.setVisibility(View.GONE);

                        findViewById3.setVisibility(View.VISIBLE);
                        findViewById2.setVisibility(View.VISIBLE);
                    } else {
                        anchorGuideView.setVisibility(View.GONE);
                        windowManager.removeView(anchorGuideView);
                    }
                }
            });

        }
    }

    private void setHeadLineData(NewHeadLineBean newHeadLineBean, int position, NewHeadLineView myBanner) {
        Activity activity = getActivity();
        // roomId starts as "" rather than null, so this guard only trips if it is set to null
        // later.
        if (headlineContentLayout == null || newHeadLineBean == null || activity == null || activity.isFinishing() || roomId == null) {
            return;
        }
        if (roomInfo == null) {
            return;
        }
        // Headlines with showRoomType 2 are shown only in rooms of type 19.
        if (newHeadLineBean.getShowRoomType() == 2 && roomInfo.getRoomType() != 19) {
            return;
        }

        // The position is written onto the bean before setData so the view can tell banners apart.
        newHeadLineBean.setMyBannerId(position);
        myBanner.setData(newHeadLineBean, roomId, activity, roomInfo);
    }

    /**
     * The PK manager is created lazily here. Everything below tolerates it still being null.
     */
    private void setPkData(PKData pkData, boolean next) {
        if (pkCompetitionManager == null) {
            initStartPlayManager();
        }
        // Member lists go to the push controller only while it is publishing, next is true, and
        // there are at least two users.
        if (aliLivePuspManager != null && aliLivePuspManager.isPublishing()) {
            if (next) {
                List<PKAnchorInfo> users = pkData.getUser();
                if (users != null && users.size() > 1) {
                    List<PkAnchorModel> pkAnchorModels = new ArrayList<>();
                    for (PKAnchorInfo pkAnchorInfo : users) {
                        PkAnchorModel pkAnchorModel = new PkAnchorModel();
                        BeanUtils.beanCopy(pkAnchorInfo, pkAnchorModel);
                        // rid and uid are narrowed to int after the bean copy and override the
                        // copied values. Ids must fit in int, or they wrap.
                        pkAnchorModel.setRid((int) pkAnchorInfo.getRid());
                        pkAnchorModel.setUid((int) pkAnchorInfo.getUid());
                        pkAnchorModels.add(pkAnchorModel);
                    }

                    // The first set of types updates members in mode 0 with no extra flag. The
                    // second set uses mode 1. Any other type pushes no members.
                    if (pkData.getType() == 111 || pkData.getType() == 113 || pkData.getType() == 10 || pkData.getType() == 9
                            || pkData.getType() == 91 || pkData.getType() == 92) {
                        aliLivePuspManager.updateMembers(0, pkAnchorModels, false);
                    } else if (pkData.getType() == 81 || pkData.getType() == 82 || pkData.getType() == 101 || pkData.getType() == 102
                            || pkData.getType() == 112 || pkData.getType() == 121 || pkData.getType() == 122 || pkData.getType() == 123
                            || pkData.getType() == 124) {
                        boolean isAddPKCAN = false;
                        // The extra flag is true only when is_pk is non-zero and centerUid is
                        // neither empty nor "0".
                        if (pkData.is_pk() != 0 && !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0")) {
                            isAddPKCAN = true;
                        } else {
                            isAddPKCAN = false;
                        }
                        aliLivePuspManager.updateMembers(1, pkAnchorModels, isAddPKCAN);
                    }
                }
            }
        }

        // An active PK (is_pk == 1) forces state 101 and takes the type straight from pkData.
        if (pkData.is_pk() == 1 && pkCompetitionManager != null) {
            pkCompetitionManager.setPkState(101);
            pkCompetitionManager.setPkType(pkData.getType());
            if (pkCompetitionManager != null) {
                pkCompetitionManager.updatePkData(pkData);
            }
        } else {
            if (pkCompetitionManager != null && pkData.getMatch_data() != null) {
                int matchType = pkData.getMatch_data().getType();
                int inviteType = pkData.getInvite_data().getType();
                String isMatch = pkData.is_match();
                String isInvite = pkData.is_invite();
                if (isMatch.equals("1") || isInvite.equals("1")) {
                    if (matchType == 10 || matchType == 32 || inviteType == 10 || inviteType == 32) {
                        pkCompetitionManager.setSpecialMatch(true);
                    } else {
                        pkCompetitionManager.setSpecialMatch(false);
                    }
                    // A match type of 0 means no match, so the invite type is used instead.
                    if (matchType == 0) {
                        pkCompetitionManager.setPkType(inviteType);
                    } else {
                        pkCompetitionManager.setPkType(matchType);
                    }
                }
                if (pkCompetitionManager != null) {
                    pkCompetitionManager.updatePkData(pkData);
                }
            }
        }

        // The sticker event is posted even when no PK manager exists. is_sticker is sent as text.
        if (pkData.getSticker_data() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("status", pkData.is_sticker() + "");
            bundle.putString("endtime", pkData.getSticker_data().getEndTime());
            bundle.putString("stickerid", pkData.getSticker_data().getStickerId());
            EventBus.getInstance().post("ar_special_effects", bundle);
        }
        // The friend invite wait time is applied only once a manager exists.
        if (pkCompetitionManager == null) {
            return;
        }
        pkCompetitionManager.setFriendInviteWaitTime(pkData.getFriend_invite_wait_time());
    }

    //夏日pk条更新数据
    private SummerPkData mSummerPkData;

    private Summer2025PKProgressBar summerProgress;
    private DualScreenPKManager dualScreenPKManager;

    /**
     * The progress bar gets the data even with a single user. The dual-screen binding needs the
     * second user, so it waits for two.
     */
    private void setSummerPkData(SummerPkData summerPkData) {
        if (summerPkData == null || summerPkData.getUser() == null) {
            return;
        }
        if (summerProgress != null) {
            summerProgress.setData(summerPkData);
            List<UserListData> summerUserList = summerPkData.getUser();
            // the second entry is read below, so at least two users are needed
            if (summerUserList == null || summerUserList.size() < 2) {
                return;
            }
            if (dualScreenPKManager != null) {
                dualScreenPKManager.bindAnchor(summerUserList.get(1));
                getPkAnchorModels(summerPkData.getUser());
            }
        }
    }

    /**
     * The page URL goes through the domain config before opening, so the host can be swapped at
     * runtime.
     */
    private void showAnchorFlowCardDialog() {
        Activity activity = getActivity();
        if (activity == null || roomInfo == null) {
            return;
        }
        String url = "https://www.liveshow.example/activity/ac2022/recommend/index.html?from_wecom=1";
        WebActivityDialog.create(activity, DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl(url));
    }

    /**
     * Panel 4 gets roomInfo for the basic view and anchorInfo for the richer one. anchorInfo may
     * still be null if no anchor reply has arrived.
     */
    private void showFans() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        createContentFloatManager();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomInfo", roomInfo);//最基础的数据
        bundle.putParcelable("anchorInfo", anchorInfo);//高级需要的数据

        mbContentFloatManager.setPlayMode(true);
        mbContentFloatManager.show(4, bundle);
    }

    private void showFooterView() {
        if (mFooterView != null) {
            mFooterView.setVisibility(View.VISIBLE);
        }
        if (listClick != null) {
            listClick.setVisibility(View.GONE);
        }
    }

    /**
     * roomInfo must be non-null here, because its rid is read directly.
     */
    private void showLuckyBag() {
        HttpHelper.Companion.getInstance().fetchRoomLuckyBagInfo(BaseLiveCommonFragment.class, roomInfo.getRid(),
                luckyBagInfo -> MBPlayLiveFragment.this.showLuckyBagHead(luckyBagInfo));
    }

    private LuckyBagPrizeDialog luckyBagResultDialog;
    private LuckyBagPrizeListDialog luckyBagPrizeListDialog;

    /**
     * Only one lucky-bag dialog is on screen at a time. Both are dismissed before a new list
     * dialog is built, and its callback opens the result view.
     */
    private void showLuckyBagPrizeList(List<LuckyBagLotteryInfo> list, boolean isForbiddenCertification) {
        if (getContext() == null || getContext().isDestroyed() || getContext().isFinishing()) {
            return;
        }
        if (luckyBagPrizeListDialog != null && luckyBagPrizeListDialog.isShowing()) {
            luckyBagPrizeListDialog.dismiss();
        }
        if (luckyBagResultDialog != null && luckyBagResultDialog.isShowing()) {
            luckyBagResultDialog.dismiss();
        }
        luckyBagPrizeListDialog = new LuckyBagPrizeListDialog(
                getContext(),
                isForbiddenCertification,
                list,
                () -> showLuckyBagResult()
        );
        luckyBagPrizeListDialog.show();
    }

    /**
     * A null prize returns early. Otherwise both dialogs are closed and the prize dialog replaces
     * whichever was showing.
     */
    private void showLuckyBagPrizeDialog(String lotteryId, LuckyBagPrizeInfo luckyBagPrizeInfo) {
        if (luckyBagPrizeInfo == null || getContext() == null || getContext().isFinishing() || getContext().isDestroyed()) {
            return;
        }
        if (luckyBagPrizeListDialog != null && luckyBagPrizeListDialog.isShowing()) {
            luckyBagPrizeListDialog.dismiss();
        }
        if (luckyBagResultDialog != null && luckyBagResultDialog.isShowing()) {
            luckyBagResultDialog.dismiss();
        }
        luckyBagResultDialog = new LuckyBagPrizeDialog(getContext(), this,
                lotteryId, luckyBagPrizeInfo);
        luckyBagResultDialog.show();
    }

}
