/*
 * Builds the bottom sheet of extra actions shown in a live room: a row or grid of tool entries,
 * plus a grid of games grouped into headed sections. initView creates the views and the game
 * adapter. initDatas then reads the room type, audio flag and line from the fragment, builds the
 * tool list and asks GameCenterHelper to load games, which fills the grid in a callback. Taps on
 * either list become integer type codes passed to onClickCallback, and some also open a dialog
 * kept in secondaryDialog so release or onConfigurationChanged can close it. onDismiss drops the
 * listeners, the fragment reference and the callback.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.core.AppConfig;
import app.tracking.StatisticsUtil;
import app.util.RoomNavigator;
import app.util.ToastUtil3;
import app.util.ViewUtil;
import app.event.EventBus;
import app.voice.MoreVoiceManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.MBLiveShowMoreAdapter;
import velnelio.m55lp.xizjl.adapter.MbLiveGameAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.LiveMoreBean;
import velnelio.m55lp.xizjl.bean.LiveTaskBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.SwitchAccountsManager;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.Version;
import velnelio.m55lp.xizjl.game.VersionSection;

/**
 * Implements two item-click interfaces because the tool list uses BaseRecyclerAdapter's listener
 * while the game grid uses BaseQuickAdapter's.
 */
public class MBLiveMoreDialog extends BaseDialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemClickListener {
    private Context mContext;

    private MBLiveFragment mMBLiveFragment;
    private boolean mIsAudio;
    private RecyclerView mRecyclerView;
    private RecyclerView mGameRecyclerView;
    private View lineView;
    /**
     * Zero-based line index copied from the fragment; it is shown one-based, so 0 gives the label
     * 路线1.
     */
    private int mCurrentLine;
    private TextView tvDialogMoreSetting;
    /**
     * Last dialog opened from this sheet, kept so it can still be closed after this sheet has been
     * dismissed.
     */
    private android.app.Dialog secondaryDialog;
    private MBLiveShowMoreAdapter mAdapter;
    private MbLiveGameAdapter mGameAdapter;
    /**
     * Reused across toggles so only its name and icon change while the same object stays in the
     * adapter's list.
     */
    private LiveMoreBean upRunwayBean;
    public List<Version> gameSource = null;
    /**
     * Set on any game tap and never reset; it stops onDismiss from sending the restart event.
     */
    private boolean isClickGame;
    private boolean havePassProveNotice;

    private int showAmountListStatus;   //是否有显示账号列表， 0无 ，1有
    private RoomInfo mRoomInfo;
    private int mRoomType;


    /**
     * Type code for the announcement entry, kept apart from the small codes so callers can compare
     * against it.
     */
    public static final int TYPE_MORE_ANNOUNCEMENT = 1001;

    private MBLiveMoreDialog(@NonNull Context context, RoomInfo roomInfo, MBLiveFragment mbLiveFragment, int showAmountListStatus, boolean havePassProveNotice) {
        super(context);
        this.mContext = context;
        mRoomInfo = roomInfo;
        mMBLiveFragment = mbLiveFragment;
        isClickGame = false;
        this.showAmountListStatus = showAmountListStatus;
        this.havePassProveNotice = havePassProveNotice;
    }

    /**
     * The constructor is private, so this is the only way to get an instance, and the instance is
     * always already showing when returned.
     */
    public static MBLiveMoreDialog create(Context mContext, RoomInfo roomInfo, MBLiveFragment mbLiveFragment, int showAmountListStatus, boolean havePassProveNotice) {
        MBLiveMoreDialog mDialog = new MBLiveMoreDialog(mContext, roomInfo, mbLiveFragment, showAmountListStatus, havePassProveNotice);
        mDialog.show();
        return mDialog;
    }

    /**
     * Groups games into at most two headed sections: play_type 1 games first (only when fun-play
     * is on), then play_type 2 games, with any other play type dropped. Each header takes its
     * title from the first game after it. Example with types [2,1,2] and fun-play on: H1, G1, H2,
     * G2a, G2b. With fun-play off: H2, G2a, G2b.
     */
    private List<VersionSection> getNewVersionResultInfo(List<Version> versions) {
        List<VersionSection> resultInfo = new ArrayList<VersionSection>();

        if (AppConfig.getInstance().isFunPlayGame()) {
            for (Version versio : versions) {
                if (versio.getPlay_type() == 1) {
                    resultInfo.add(new VersionSection(versio));
                }
            }
        }

        // size marks where the play_type 2 section starts; it is bumped after the first header is
        // inserted so that the second header lands after it.
        int size = resultInfo.size();
        if (size > 0) {
            resultInfo.add(0, new VersionSection(true, resultInfo.get(0).t.getPlay_type_format()));
            size++;
        }

        for (Version versio : versions) {
            if (versio.getPlay_type() == 2) {
                resultInfo.add(new VersionSection(versio));
            }
        }

        // The second header is added only if at least one play_type 2 game was appended after
        // position size.
        if (resultInfo.size() > size) {
            resultInfo.add(size, new VersionSection(true, resultInfo.get(size).t.getPlay_type_format()));
        }

        return resultInfo;
    }

    /**
     * Removes only the first entry whose game id matches; it does nothing when gameSource is null
     * or when no id matches.
     */
    private void removeId(String gameId) {
        if (gameSource != null) {
            int pos = -1;
            for (int i = 0; i < gameSource.size(); i++) {
                if (TextUtils.equals(gameSource.get(i).getGameId(), gameId)) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                gameSource.remove(pos);
            }
        }
    }

    /**
     * Runs from the loader callback set up in initDatas, so mGameRecyclerView and mGameAdapter
     * from initView must already exist.
     */
    private void setGameDatas() {
        //获取游戏数据
        gameSource = GameCenterHelper.getRoomVersionListData();
        GameCenterHelper.updateGameRedPointDate("9999", havePassProveNotice);
        if (gameSource != null && gameSource.size() > 0) {
            ViewUtil.show(mGameRecyclerView);
            // Room type 19 drops id 9996, rids 666, 999 and 5 drop four ids, and a null mRoomInfo
            // drops none.
            if (mRoomInfo != null) {
                if (mRoomInfo.getRoomType() == 19) {
                    removeId("9996");
                }
                if (mRoomInfo.getRid() == 666||mRoomInfo.getRid() == 999||mRoomInfo.getRid() == 5){
                    removeId("9996");
                    removeId("9997");
                    removeId("9998");
                    removeId("30023");
                }
            }
            List<VersionSection> newList = getNewVersionResultInfo(gameSource);
            mGameAdapter.setNewData(newList);
        } else {
            // With no games, both the grid and the separator line above it are hidden.
            ViewUtil.hide(mGameRecyclerView);
            ViewUtil.hide(lineView);
        }
    }

    /**
     * Builds the tool list in display order; each LiveMoreBean carries a label, an icon and an int
     * type that onItemClickListner switches on. A new adapter is made on each call, and initEvents
     * relies on mAdapter created here to attach its listener.
     */
    private void setTopDatas() {
        UserBase mUserBase = AppGlobals.currentUser;
        // On the first build mAdapter is still null, so this only prepares upRunwayBean and does
        // not refresh anything.
        upDataUpRunwayStatus();

        List<LiveMoreBean> list = new ArrayList<>();
        // The switch-account entry (type 34) needs both status 1 and a logged-in user.
        if (showAmountListStatus == 1 && mUserBase != null) {
            list.add(new LiveMoreBean("切换账号", R.drawable.icon_opt_check_account, 34));
        }

        // Share normally comes early; only an anchor viewing a type 19 room gets it near the end
        // instead.
        if (mUserBase == null ||
                mRoomInfo == null ||
                mRoomInfo.getRoomType() != 19 ||
                mUserBase.getIs_anchor() != 1) {
            list.add(new LiveMoreBean("分享", R.drawable.icon_opt_share, 16));
        }

        list.add(new LiveMoreBean("消费提醒", R.drawable.icon_opt_remaind, 25));
        list.add(new LiveMoreBean("举报", R.drawable.icon_opt_report, 32));
        list.add(new LiveMoreBean("直播设置", R.drawable.icon_opt_setting, 33));

        // Room types 18 and 19 get no route entry; type 1 opens LineChangeDialog.
        if (mRoomType != 18 && mRoomType != 19) {
            list.add(new LiveMoreBean(String.format("路线%s", mCurrentLine + 1), R.drawable.icon_opt_route, 1));
        }

        // Mode 0 of MoreVoiceManager gets the full tool set; any other mode keeps only the effects
        // switch.
        if (MoreVoiceManager.getInstance().getMode() == 0) {
            list.add(new LiveMoreBean("公告", R.drawable.icon_opt_announcement, TYPE_MORE_ANNOUNCEMENT));
            list.add(new LiveMoreBean("音乐", R.drawable.icon_opt_music, 4));
            list.add(new LiveMoreBean("心动", R.drawable.icon_opt_heart, 5));
            list.add(new LiveMoreBean("团战", R.drawable.icon_opt_team, 6));
            list.add(new LiveMoreBean("清分", R.drawable.icon_opt_clear, 7));
            list.add(new LiveMoreBean("特效开关", R.drawable.icon_opt_special_effects, 9));
            list.add(new LiveMoreBean("背景设置", R.drawable.icon_opt_background_setting, 18));
            list.add(new LiveMoreBean("榜单设置", R.drawable.icon_opt_rank_setting, 24));
        } else {
            list.add(new LiveMoreBean("特效开关", R.drawable.icon_opt_special_effects, 9));
        }

        list.add(upRunwayBean);

        // An anchor in a type 19 room gets the header 直播工具, share appended last and a 5-column
        // grid. Everyone else gets the minimise entry (type 22) and a horizontal row.
        if (mRoomInfo != null &&
                mRoomInfo.getRoomType() == 19  &&
                mUserBase != null &&
                mUserBase.getIs_anchor() == 1) {
            tvDialogMoreSetting.setText("直播工具");
            list.add(new LiveMoreBean("分享", R.drawable.icon_opt_share, 16));
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        } else {
            list.add(new LiveMoreBean("最小化", R.drawable.icon_open_floating, 22));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        mAdapter = new MBLiveShowMoreAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(list);
    }

    // 上跑道
    private void upDataUpRunwayStatus() {
        if (ZalvoTiaApplication.upRunwayEnabled) {
            if (upRunwayBean == null) {
                upRunwayBean = new LiveMoreBean("上跑道", R.drawable.icon_opt_up_runway, 20);
            } else {
                upRunwayBean.setName("上跑道");
                upRunwayBean.setDrawable(R.drawable.icon_opt_up_runway);
            }
        } else {
            if (upRunwayBean == null) {
                upRunwayBean = new LiveMoreBean("不上跑道", R.drawable.icon_opt_no_up_runway, 20);
            } else {
                upRunwayBean.setName("不上跑道");
                upRunwayBean.setDrawable(R.drawable.icon_opt_no_up_runway);
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_mblive_more;
    }

    @Override
    public boolean isBottomPop() {
        return true;
    }

    @Override
    public float setBackgroundDimAlpha() {
        return 0;
    }

    @Override
    public void initDatas() {
        super.initDatas();
        if (mRoomInfo != null) {
            mRoomType = mRoomInfo.getRoomType();
        }

        if (mMBLiveFragment != null) {
            mIsAudio = mMBLiveFragment.isAudioMode;
            mCurrentLine = mMBLiveFragment.currentLine;
        }

        setTopDatas();
        GameCenterHelper.loadVersionListRoom(() -> setGameDatas());
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Only the tool list is wired here; the game adapter's listener is set in initView.
        mAdapter.setOnItemClickListner(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mRecyclerView = findViewById(R.id.recycler_view);
        lineView = findViewById(R.id.view_show_more_line);
        tvDialogMoreSetting = findViewById(R.id.tv_dialog_more_setting);
        mGameRecyclerView = findViewById(R.id.recycler_more_game);
        // Starts empty; setGameDatas later replaces its data with the sectioned list.
        mGameAdapter = new MbLiveGameAdapter(new ArrayList<>());
        mGameRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mGameRecyclerView.setAdapter(mGameAdapter);
        mGameAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (mMBLiveFragment == null) {
            return;
        }
        switch (view.getId()) {
        }
    }

    /**
     * Closes only the secondary dialog; this sheet itself is left as it is.
     */
    public void onConfigurationChanged() {
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!isClickGame) {
            EventBus.getInstance().sendAction("action_bestop_dialog_restart");
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListner(null);
        }
        if (mGameAdapter != null) {
            mGameAdapter.setOnItemClickListener(null);
        }
        if (mMBLiveFragment!=null){
            mMBLiveFragment = null;
        }
        if (onClickCallback != null) {
            onClickCallback = null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onClick(mGameAdapter, position);
    }

    @Override
    public void onItemClickListner(View view, int position) {
        if (mAdapter != null && onClickCallback != null) {
            LiveMoreBean bean = mAdapter.getDatas().get(position);
            if (bean.getType() == 1) {
                dismiss();
                if (mMBLiveFragment != null) {
                    secondaryDialog = LineChangeDialog.create(mContext, mMBLiveFragment);
                }
            } else {
                if (bean.getType() == 9) {
                    // Falls back to the application context so SpecialEffectsDialog always
                    // receives a context.
                    if (mContext == null) {
                        mContext = AppGlobals.appContext;
                    }
                    StatisticsUtil.onEventWithContext(AppGlobals.appContext, "999058");
                    dismiss();
                    secondaryDialog = SpecialEffectsDialog.create(mContext);
                } else {
                    if (bean.getType() == 20) {
                        // Flips the global flag, shows a toast for the new state, then refreshes
                        // the same bean in place so the open sheet shows the new label.
                        ZalvoTiaApplication.upRunwayEnabled  = !ZalvoTiaApplication.upRunwayEnabled;
                        if (ZalvoTiaApplication.upRunwayEnabled) {
                            ToastUtil3.showShort("送礼上跑道已开启");
                            StatisticsUtil.onEventDefault("999345");
                        } else {
                            ToastUtil3.showShort("送礼上跑道已关闭");
                            StatisticsUtil.onEventDefault("999346");
                        }
                        upDataUpRunwayStatus();

                    } else {
                        dismiss();
                    }
                }
            }

            // Flips the local audio flag, updates the tapped row's icon and label through its own
            // views, then tells the fragment. Entering audio mode also hides a visible PK video
            // view.
            if (bean.getType() == 2) {
                if (mMBLiveFragment == null) {
                    return;
                }

                mIsAudio = !mIsAudio;
                ImageView img = view.findViewById(R.id.iv_state);
                TextView tv = view.findViewById(R.id.tv_name);
                if (mIsAudio) {
                    StatisticsUtil.onEventDefault("999047");
                    img.setImageResource(R.drawable.icon_opt_mode_video);
                    tv.setText("视频模式");
                    ToastUtil3.showShort("直播间音频模式已关闭");
                } else {
                    img.setImageResource(R.drawable.icon_opt_mode_voice);
                    tv.setText("音频模式");
                    ToastUtil3.showShort("直播间音频模式已开启");
                }
                mMBLiveFragment.switchAudioOrVideo(mIsAudio);
                if (mIsAudio) {
                    if (mMBLiveFragment.isPkViewShowing) {
                        mMBLiveFragment.setHidePkVideoView();
                    }
                }
            } else if (bean.getType() == 3) {
                // 不做处理
            } else if (bean.getType() == 24) {
                if (mRoomInfo != null && mContext != null) {
                    // The rid is passed as a string and room type 19 as a boolean flag.
                    secondaryDialog = new MBLiveRankSettingDialog(mContext, String.valueOf(mRoomInfo.getRid()), mRoomType == 19);
                    secondaryDialog.show();
                }
            } else if (bean.getType() == 25) {
                // A logged-in user triggers a float-fragment request with floatType 17; a guest in
                // an Activity context gets RoomNavigator.showToast code 12 instead.
                if (AppGlobals.currentUser != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("floatType", 17);
                    EventBus.getInstance().sendAction("action_live_folat_fragment", bundle);
                } else {
                    if (mContext != null) {
                        if (mContext instanceof Activity) {
                            RoomNavigator.showToast((Activity) mContext, 12);
                        }
                    }
                }
            } else if (bean.getType() == 32) { // 举报
                dismiss();
                if (AppGlobals.currentUser == null) {
                    if (mContext != null) {
                        if (mContext instanceof Activity) {
                            RoomNavigator.showToast((Activity) mContext, 12);
                        }
                    }
                    // This return skips the final onClickCallback call, so a guest's report tap is
                    // not passed to the host.
                    return;
                } else {
                    if (mContext != null && mRoomInfo != null) {
                        // The report request carries the room's uid and rid as strings plus tag
                        // "1" through the action_screen_shot event.
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", String.valueOf(mRoomInfo.getUid()));
                        bundle.putString("tag", "1");
                        bundle.putString("rid",mRoomInfo.getRid()+"");
                        EventBus.getInstance().sendAction("action_screen_shot", bundle);
                    }

                }

            } else if (bean.getType() == 33) { // 直播设置
                dismiss();
                if (mMBLiveFragment != null) {
                    secondaryDialog = new LivingSettingDialog(mContext, mMBLiveFragment);
                    secondaryDialog.show();
                }

            }else if (bean.getType()==34){//切换账号
                // Opens the account switcher from the stored context before dismissing this sheet.
                SwitchAccountsManager.INSTANCE.showSwitchAccountDialog(mContext);
                StatisticsUtil.onEventDefault("999355");
                dismiss();
            }

            onClickCallback.onClickType(bean.getType());
        }
    }

    public void refreshTaskState(LiveTaskBean taskJson) {

    }

    /**
     * Passes the id and notice flag straight to GameCenterHelper.
     */
    public void updateGameRedPointDateAndView(String gameId, boolean havePassProveNotice) {

        GameCenterHelper.updateGameRedPointDate(gameId, havePassProveNotice);
    }

    /**
     * Closes the secondary dialog if it is still showing; this sheet is not touched.
     */
    public void release() {
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
        }
    }

    /**
     * The parameter named mAdapter shadows the field and is the game adapter. isClickGame is set
     * before any check, so even an ignored tap suppresses the restart event. Ids 6240, 263 and
     * -10000 report codes 6240, 263 and 19 and close without launching. Other games report 8, plus
     * 23 first for id 30030, and are launched through GameCenterHelper.onClick.
     */
    private void onClick(MbLiveGameAdapter mAdapter, int position) {
        isClickGame = true;
        if (mContext == null || mAdapter == null) return;
        if (mAdapter.getData().size() <= 0) return;
        VersionSection section = mAdapter.getData().get(position);
        Version version = section.t;
        // A row without a Version attached is ignored.
        if (version == null) return;
        if (TextUtils.equals(version.getGameId(), "6240")) {
            if (onClickCallback != null) {
                onClickCallback.onClickType(6240);
            }
            dismiss();
            return;
        } else if (TextUtils.equals(version.getGameId(), "263")) {
            if (onClickCallback != null) {
                onClickCallback.onClickType(263);
            }
            dismiss();
            return;
        }

        // Games with gm_isnew 1 are appended to AppConfig's opened-game record, including the
        // -10000 entry handled next.
        if (version.getGm_isnew() == 1) {
            AppConfig.getInstance().appendOpenGame(version.getGameId());
        }

        if (TextUtils.equals(version.getGameId(), "-10000")) {
            if (onClickCallback != null) {
                onClickCallback.onClickType(19);
            }
            dismiss();
            return;
        }
        // Clears the red-point flag on the Version object; notifyItemChanged below redraws that
        // row.
        if ("10001".equals(version.getGameId()) && getContext() != null) {
            version.setRedPointNotice(false);
        }
        if (TextUtils.equals("30030", version.getGameId())) {
            if (onClickCallback != null) {
                onClickCallback.onClickType(23);
            }
        }
        mAdapter.notifyItemChanged(position);

        if (onClickCallback != null) {
            onClickCallback.onClickType(8);
        }
        GameCenterHelper.onClick((Activity) mContext, version, mRoomInfo, GameCenterHelper.GAME_TYPE_LIVE, true);
        dismiss();
    }
}
