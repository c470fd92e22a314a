package velnelio.m55lp.xizjl.fragment;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.util.List;
import java.util.Random;
import app.AppGlobals;
import app.core.AppConfig;
import app.core.CountDownHelper;
import app.core.SettingsStore;
import app.util.LiveRoomHeadManager;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.PkCompetitionManager;
import app.util.LivePkManager;
import app.util.DomainConfigManager;
import app.util.TalkUtil;
import app.util.ChatClient;
import app.util.LiveEventListener;
import app.util.FileUtil;
import app.util.LiveMessageListener;
import app.util.LiveRoomStore;
import app.core.util.events.EventActivitiesManager;
import velnelio.m55lp.xizjl.fragment.EffectSettingManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.DownloadSource;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.SvgUpdateModel;
import velnelio.m55lp.xizjl.bean.UserBase;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.party.SvgUtil;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.activities.SpringFestivalManager;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.manager.ActResPreDownloadManager;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Live-room playback fragment. It builds the chat list, input, gift, PK and activity overlays, and
 * receives live events and messages as a listener.
 */
public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, LiveMessageListener {


    private static final String TAG = MBPlayLiveFragment.class.getSimpleName();
    public Handler mHandler;

    private MRecyclerView mChatListLv;
    public LiveRoomHeadManager headManager;
    private CountDownHelper mCountDownHelper;
    private ViewStub mCountDownStub;
    private MBInputDialogHelper mMBInputHelper;
    private ChatClient mClientManager;
    private MBChatRecyclerAdapter mChatAdapter;
    private XCDanmuView mDanmuView;
    private UserBase mUser;
    private PopupWindow.OnDismissListener mbLiveGiftPopOnDismissListener;
    private TalkUtil talkUtil = null;
    private MbLiveGiftManager mbLiveGiftManager;
    private LivePkManager mbLivePkManage;
    private View vs_pk_rank;
    private Random random;
    private int showTipsCount;
    private EffectSettingManager effectSettingManager;
    private boolean isPlaying;
    private LiveActivityManager liveActivityManager;
    private EventActivitiesManager eventActivitiesManager;
    private RoomInfo roomInfo;
    private  RelativeLayout ns_live_video,rl_activity_container;
    private SpringFestivalManager springFestivalManager;
    private SVGAImageView svgaImageView;
    private AnimView mAnimView;
    private ConstraintLayout liveRoomGamesLayout;
    private String roomId = "";

    /**
     * Builds one overlay container per call with one animation view per non-null source. Type 1
     * plays as SVGA and type 2 as an AnimView video; any other type adds nothing.
     */
    private void initActivityView(List<DownloadSource> downSourceList){
        Activity activity = getActivity();
        if (activity == null) return;
        // Set before any animation has started, including when the source list is empty.
        isPlaying = true;
        // This local container shadows the field of the same name. It is attached to the field's
        // container only at the end, after every source view has been added.
        ConstraintLayout liveRoomGamesLayout = new ConstraintLayout(activity);
        for (DownloadSource downloadSource1 : downSourceList) {
            if(downloadSource1!=null){
                String toClick = downloadSource1.getTo_click();
                // Always sized short side by long side, so the overlay is portrait full screen
                // whatever the orientation, for example 1080 by 2340.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(AppGlobals.getScreenShortSide(activity),AppGlobals.getScreenLongSide(activity));
                String filePath;
                if(downloadSource1.getType()==1){
                    svgaImageView = new SVGAImageView(activity);
                    svgaImageView.setLoops(1);
                    svgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // URL and name are joined with no separator, so the URL must already end with
                    // one.
                    filePath = downloadSource1.getUrl()+downloadSource1.getName();
                    LogUtil.log(TAG, "svgPath=" + filePath);
                    SvgUtil.Companion.startSvg(filePath, downloadSource1.getImg_placeholder(), downloadSource1.getText_placeholder(), (svgVideoItem, bitmapSoftReference) ->
                            playSvgaAnim(toClick, liveRoomGamesLayout,downloadSource1,activity,svgVideoItem, bitmapSoftReference), () -> hideSvga(liveRoomGamesLayout));
                    liveRoomGamesLayout.addView(svgaImageView,layoutParams);
                }else if (downloadSource1.getType()==2){
                    String videoPath = ActResPreDownloadManager.Companion.getVideoPath();
                    // The download below writes to this same directory under the same name, so a
                    // later call finds the file and plays it without downloading.
                    filePath = videoPath+downloadSource1.getName();
                    LogUtil.log(TAG, "filePath=" + filePath);
                    boolean isFileExist = FileUtil.isFileExists(filePath);


                    // The field is reassigned for every type 2 source. The listener callbacks read
                    // the field, not this local instance.
                    mAnimView = new AnimView(activity);
                    mAnimView.setScaleType(ScaleType.FIT_XY);
                    mAnimView.supportMask(true, true);
                    mAnimView.enableAutoTxtColorFill(true);
                    mAnimView.setVideoMode(1);
                    mAnimView.enableVersion1(true);
                    mAnimView.setAnimListener(new IAnimListener() {
                        @Override
                        public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
                            LogUtil.log(TAG, "onVideoConfigReady animConfig=" + animConfig);
                            // Returning true accepts the config so playback goes on.
                            return true;
                        }

                        @Override
                        public void onVideoRender(int i, @Nullable AnimConfig animConfig) {
                            LogUtil.log(TAG, "onVideoRender i=" + i + "  animConfig=" + animConfig);
                        }

                        @Override
                        public void onVideoStart() {
                            LogUtil.log(TAG, "onVideoStart");
                            if (downloadSource1.getMask()==1){
                                // Alpha 0x66 is 102 of 255, about 40 percent black behind the
                                // animation.
                                mAnimView.setBackgroundColor(Color.parseColor("#66000000"));
                            }

                        }

                        @Override
                        public void onVideoComplete() {
                            LogUtil.log(TAG, "onVideoComplete");
                            if (mAnimView ==null){
                                return;
                            }
                            // Completion clears the overlay from the container.
                            doCompletedAction(liveRoomGamesLayout, mAnimView);
                        }

                        @Override
                        public void onVideoDestroy() {
                            LogUtil.log(TAG, "onVideoDestroy");
                        }

                        @Override
                        public void onFailed(int i, @Nullable String s) {
                            LogUtil.log(TAG, "onFailed i=" + i + "  s=" + s);
                            if (mAnimView ==null){
                                return;
                            }
                            // A failure gets the same cleanup as completion, so a broken file does
                            // not leave the overlay on screen.
                            doCompletedAction(liveRoomGamesLayout, mAnimView);
                        }
                    });
                    List<SvgUpdateModel> img_placeholder = downloadSource1.getImg_placeholder();
                    // Placeholders are matched by key against the tag of each resource the
                    // animation asks for. Images and text are both looked up in this one list.
                    if (img_placeholder!=null&&mAnimView !=null&&img_placeholder.size()>0){
                        mAnimView.setFetchResource(new IFetchResource() {
                            @Override
                            public void fetchImage(@NonNull Resource resource, @NonNull Function1<? super Bitmap, Unit> function1) {
                                boolean has =false;
                                if (img_placeholder.size()>0) {
                                    for (SvgUpdateModel svgUpdateModel : img_placeholder) {
                                        String tag = resource.getTag();
                                        // Every matching key invokes the callback, so a duplicate
                                        // key delivers more than once.
                                        if (TextUtils.equals(svgUpdateModel.getKey(),tag)){
                                            Bitmap resultBitmap = ImageLoader.fetchBitmap(activity, svgUpdateModel.getValue());
                                            function1.invoke(resultBitmap);
                                            has=true;
                                        }
                                    }

                                }
                                // With no match the animation still gets an answer, a null bitmap.
                                if (!has){
                                    function1.invoke(null);
                                }
                            }
                            @Override
                            public void fetchText(@NonNull Resource resource, @NonNull Function1<? super String, Unit> function1) {
                                boolean has=false;
                                if (img_placeholder.size()>0) {
                                    for (SvgUpdateModel svgUpdateModel : img_placeholder) {
                                        String tag = resource.getTag();
                                        if (TextUtils.equals(svgUpdateModel.getKey(),tag)){
                                            String value = svgUpdateModel.getValue();
                                            function1.invoke(value);
                                            has=true;
                                        }
                                    }

                                }
                                // With no match the text resolves to null.
                                if (!has){
                                    function1.invoke(null);
                                }

                            }

                            @Override
                            public void releaseResource(@NonNull List<Resource> list) {

                            }
                        });
                    }else {
                        // Without placeholders any earlier fetcher is cleared, so no stale lookup
                        // is used.
                        mAnimView.setFetchResource(null);
                    }
                    LogUtil.log(TAG, "fileExists=" + isFileExist);
                    if (isFileExist) {
                        mAnimView.startPlay(new File(filePath));
                    }else {

                        // Only the remote URL goes through domain replacement. The local file
                        // check above uses the name alone.
                        String resourceUrl = DomainConfigManager.Companion.getInstance().replaceResourceDomain(downloadSource1.getUrl());
                        LogUtil.log(TAG, "resourceUrl=" + resourceUrl);
                        BigResourcesDownManage.Companion.getInstance().downloadVideoFile(resourceUrl+downloadSource1.getName(), ActResPreDownloadManager.Companion.getVideoPath(),downloadSource1.getName(), file -> {
                            return onAnimFileReady(activity, liveRoomGamesLayout, file);
                        });
                    }
                    // The view is added right away, even while its file is still downloading.
                    // Playback then starts from the download callback.
                    liveRoomGamesLayout.addView(mAnimView,layoutParams);
                }

            }
        }
        // The field container must already exist here.
        this.liveRoomGamesLayout.addView(liveRoomGamesLayout);
    }

    private View rootview;
    private void initAnnualQualifiers(){
        //排除特殊房间号和部分房间类型
        if ( roomInfo!=null&&roomInfo.getPreliminaryPkStatus()==1&&roomInfo!=null&&!TextUtils.isEmpty(roomId)&&
                !roomId.equals("666")&&!roomId.equals("999")&&roomInfo.getRoomType()!=2&&roomInfo.getRoomType()!=19&&roomInfo.getRoomType()!=18) {
            // Created only for rooms with preliminary PK status 1 and a non-empty room id. Rooms
            // 666 and 999 and room types 2, 18 and 19 are left out.
            eventActivitiesManager = new EventActivitiesManager(getActivity(),rootview, roomId,roomInfo.getRoomType());
        }

    }

    private void initChatAdapter() {

        LogUtil.debug("MBLiveChatFragment", "publicChatAdapter 被销毁");
        // Each call makes a new adapter and drops the reference to the old one.
        mChatAdapter = new MBChatRecyclerAdapter(getActivity(), this);
    }
    /**
     * Almost all setup needs room info. Card time, rank data, qualifiers and the viewer-count
     * observer still run when it is null.
     */
    private void initData() {
        if (roomInfo != null) {
            getPkData();
            /** 初始化弹幕*/
            mDanmuView.initDanmu();
            mUser = AppGlobals.currentUser;
            if (getActivity() != null) {
                mMBInputHelper = new MBInputDialogHelper(getActivity(), this, true, this::postRefreshMessage, this::setKeyBoardShowing, this::sendHeadVisibilityMessage);
                // The sensitive word time is applied only when the config flag is on.
                if (AppConfig.getInstance().isShowFool() && roomInfo != null && mMBInputHelper != null)
                    mMBInputHelper.setSensitiveWordTime(roomInfo.getAccept_cake_time());
            }
            // The layout manager is set before the adapter, and the adapter gets room settings
            // before it is attached.
            mChatListLv.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
            initChatAdapter();
            robotSystem();

            if (roomInfo != null && mChatAdapter != null) {
                mChatAdapter.setRoomInfo(roomInfo);
                mChatAdapter.setAnchorLevelShow(roomInfo.getAnchor_level_show());
                mChatAdapter.setTenYearStatus(roomInfo.getTenYearStatus());
            }

            mChatListLv.setAdapter(mChatAdapter);
            mCountDownHelper = new CountDownHelper(getActivity(), mCountDownStub);

            if (roomInfo != null) {
                mClientManager = ChatClient.getInstance();
                // The client is initialised with user, handler and room before it connects.
                mClientManager.init(mUser, mHandler,roomInfo);
                mClientManager.connect();
            }
            // The talk helper takes the client created above, so it must come after it.
            talkUtil = new TalkUtil(getActivity(), mClientManager, this, true);
            talkUtil.banSpeakStatus = roomInfo.getIsbanspeek();
            UserBase userBase = new UserBase(roomInfo.getArtistuid(), roomInfo.getNickname());
            talkUtil.setAnchor(userBase);

            //初始化礼物管理模块
            mbLiveGiftManager = new MbLiveGiftManager(getActivity(), view, roomInfo, this);
            mbLiveGiftManager.setUser(userBase);
            mbLiveGiftPopOnDismissListener = () -> {
                restoreChatAndGift();
            };
            //直播过程中pk模块
            mbLivePkManage = new LivePkManager(getActivity(), vs_pk_rank, pkChatModeRootView, this, roomInfo,rootview);
            LogUtil.print("进入语音直播页面");
            random = new Random();
            effectSettingManager = new EffectSettingManager();
            showTipsCount = SettingsStore.getInstance().getShowMagicNew();
            // Activities load only when the room shows its web view and the update version is 1.
            // They are created once per fragment.
            if (roomInfo.getWebview_show() == 1 && AppConfig.getInstance().getUpdateVersion() == 1) {
                //加载活动
                if (liveActivityManager == null) {
                    liveActivityManager = new LiveActivityManager(getActivity(), rl_activity_container, ns_live_video, ns_live_video, roomInfo.getRoomType()==19||roomInfo.getRoomType()==18, roomInfo);
                    liveActivityManager.loadActivityLocations();

                }
            }

            // Refreshes the rank PK flag when the competition manager was created before the room
            // data.
            if(pkCompetitionManager!=null&&roomInfo!=null)pkCompetitionManager.setRankPkStatus(roomInfo.getRank_pk_status() == 1);
        }
        getCardTime(roomId);
        initRankData();
        initAnnualQualifiers();
        if (roomInfo!=null)
            HttpHelper.Companion.getInstance().fetchEnterConfig(BaseLiveCommonFragment.class, String.valueOf(roomInfo.getRid()), messageLevelBean -> setMessageLevel(messageLevelBean));
        // The observer is tied to the activity lifecycle and skipped while it is finishing. Each
        // call adds another observer.
        if(getActivity()!=null&&!getActivity().isFinishing())LiveRoomStore.INSTANCE.getViewerCountLiveData().observe(getActivity(),viewCount -> clickPkIcon(viewCount));

    }



    private void initHeadManager() {
        // Created once; later calls keep the first instance even if the room info changed.
        if (headManager == null) {
            headManager = new LiveRoomHeadManager(this, getActivity(), view, roomInfo != null && roomInfo.getRoomType() != 19, false);
        }
    }
    private RelativeLayout pkChatModeRootView;

    private PkCompetitionManager pkCompetitionManager;
    private ViewStub pkCompetitionStub;
    private ZalvoTiaVideoView mPKVideoView;
    private FrameLayout fl_pk_videoview;
    private ImageView iv_pkvoice_close;
    private ImageView iv_pkvideo_close;
    private View pk_start_layout;
    private void initPKVideoView() {
        if (mPKVideoView == null) {
            createPkVideoView();
        }

        fl_pk_videoview = (FrameLayout) view.findViewById(R.id.fl_pk_videoview);

        // A view can have only one parent, and adding it while still attached throws, so it is
        // detached first.
        if (mPKVideoView.getParent() != null) {
            ((ViewGroup) mPKVideoView.getParent()).removeView(mPKVideoView);
        }
        fl_pk_videoview.removeView(mPKVideoView);
        // Index 0 puts the video at the bottom, behind the other children of the frame.
        fl_pk_videoview.addView(mPKVideoView, 0);
        iv_pkvoice_close = (ImageView) view.findViewById(R.id.iv_pk_close_voide);
        iv_pkvideo_close = (ImageView) view.findViewById(R.id.iv_pkvideo_close);
        iv_pkvoice_close.setOnClickListener(this);
        iv_pkvideo_close.setOnClickListener(this);

    }
    private void initPkCompetitionManager() {
        // Created once; the rank PK flag is set here only if room info is already present.
        if (pkCompetitionManager==null) {
            pkCompetitionManager = new PkCompetitionManager(getContext(), pkCompetitionStub,pk_start_layout);
            if(roomInfo!=null)pkCompetitionManager.setRankPkStatus(roomInfo.getRank_pk_status() == 1);
        }
    }

    /**
     * Same exclusions as the qualifier setup, gated on spring PK status 1 instead.
     */
    private void initSpringFestival(){
        //排除特殊房间号和部分房间类型
        if ( roomInfo!=null&&roomInfo.getSpring_pk_status()==1&&roomInfo!=null&&!TextUtils.isEmpty(roomId)&&
                !roomId.equals("666")&&!roomId.equals("999")&&roomInfo.getRoomType()!=2&&roomInfo.getRoomType()!=19&&roomInfo.getRoomType()!=18) {
            springFestivalManager = new SpringFestivalManager(getActivity(),rootview, roomId,roomInfo.getRoomType());
        }
    }

}
