/*
 * Hosts a live room: a fragment chosen by the launching intent fills R.id.main, and a right-edge
 * drawer lists activity banners built from the intent's RoomInfo. The launcher must put a Fragment
 * class under CLASSFRAMENT and a "bundle" extra holding "roominfo"; changeFragment and initDrawer
 * both read that bundle into roomInfo. The back key, finish and onActivityResult are handed to the
 * fragment, which is cast to MBPlayLiveFragment. Saving state writes an "error" flag, so a
 * recreated instance opens MainTabActivity instead of rebuilding the room.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.UMShareAPI;

import java.util.LinkedList;

import app.AppGlobals;
import app.constants.EnterFromSource;
import app.util.ClickGuard;
import app.util.LogUtil;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.liveroom.DrawerBannerAdapter;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.RoomIconInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog;

public class MBPlayLiveRoomActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key whose Serializable value is the Fragment class that onCreate instantiates.
     */
    public static final String CLASSFRAMENT = "CLASSFRAMENT";
    private static final String TAG = MBPlayLiveRoomActivity.class.getSimpleName();
    public boolean isStopPlay = true;    //马上进入房间 是否需要停止播放
    private RecyclerView bannerRecycler;
    public DrawerLayout mDrawerLayout;
    private DrawerBannerAdapter bannerAdapter;
    private RoomInfo roomInfo;
    private FrameLayout fl_menu_view;
    /**
     * Stays null when the activity is recreated from saved state, so share results are then not
     * forwarded.
     */
    private UMShareAPI mShareAPI = null;

    @Override
    public void setContentView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 不会锁屏
        setContentView(R.layout.ns_play_live_room_activity);
        // With fitsSystemWindows off, the root does not pad itself for system bars, so the room
        // can draw edge to edge.
        findViewById(R.id.main).setFitsSystemWindows(false);
        //用户进入房间 就拉取直播游戏
        GameCenterHelper.loadVersionListRoom(null);
    }

    private void onCloseClick(View v) {
        closeDrawer();
    }

    /**
     * Creates the fragment reflectively, which needs a public no-argument constructor, and gives
     * it the intent's whole "bundle" extra as arguments, so that extra must be present.
     * commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after state
     * is saved. Only the two reflection exceptions are caught here.
     */
    private void changeFragment(Class<? extends Fragment> targetFragment) {
        Fragment liveFragment;
        try {
            liveFragment = targetFragment.newInstance();
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");
            roomInfo = (RoomInfo) bundle.getSerializable("roominfo");
            liveFragment.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main, liveFragment);
            ft.commitAllowingStateLoss();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a drawer banner by newOpenType: 0 opens the web dialog, 1 opens AdvertiseActivity
     * with the poster URL, 3 enters the room with that rid, and any other value does nothing. A
     * click inside ClickGuard's fast-click window returns before closeDrawer, so the drawer stays
     * open; every other path closes it.
     */
    private void onBannerClick(View view, int position, IBanner info) {
        if (ClickGuard.isFastClick())
            return;
        if (info != null && info instanceof ActivityInformation) {
            LogUtil.logDebugTagged(TAG, "getBannerData: " + info.getType());
            ActivityInformation bannerInfo = (ActivityInformation) info;
            if (bannerInfo != null) {
                int newOpenType = bannerInfo.getNewOpenType();
                LogUtil.logDebugTagged(TAG, "newOpenType: " + newOpenType);
                switch (newOpenType) {
                    case 0: {
                        showWebActivityDialog(bannerInfo);
                    }
                    break;

                    case 1: {
                        Intent intent = new Intent(MBPlayLiveRoomActivity.this, AdvertiseActivity.class);
                        intent.putExtra("url", bannerInfo.getPosterurl());
                        startActivity(intent);
                    }
                    break;

                    case 3: {
                        // An empty rid skips navigation; otherwise the enter request uses status
                        // 0, room type 0 and the ROOM_BANNER source.
                        if (!TextUtils.isEmpty(bannerInfo.getRid())) {
                            AnchorInfo anchorInfo = new AnchorInfo();
                            anchorInfo.setRid(bannerInfo.getRid());
                            anchorInfo.setStatus(0);
                            anchorInfo.setRoomType(0);
                            anchorInfo.setEnterFrom(EnterFromSource.ROOM_BANNER);

                            RoomNavigator.enterRoom(this, anchorInfo);
                        }
                    }
                    break;
                }
            }
        }
        closeDrawer();
    }

    private void initDrawer() {

        // Any failure reading the bundle is swallowed, leaving roomInfo as it was (null on a first
        // call), which later skips the adapter setup.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");
            roomInfo = (RoomInfo) bundle.getSerializable("roominfo");
        } catch (Exception e) {

        }
        mDrawerLayout = findViewById(R.id.drawerLayoutScrollImpl);
        // Locked closed so edge swipes cannot open it, while openDrawer from openOrCloseDrawer
        // still can; the transparent scrim keeps the room behind undimmed.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        // Clearing first keeps a repeated call from stacking a second drawer layout; addView below
        // needs fl_menu_view to be set, which initViews does before calling here.
        if (fl_menu_view != null) {
            fl_menu_view.removeAllViews();
        }
        View drawerView = LayoutInflater.from(this)
                .inflate(R.layout.include_liveroom_more_layout, null);
        fl_menu_view.addView(drawerView);
        // 拦截点击，避免穿透到下层
        drawerView.setOnClickListener(v -> {});
        View view = drawerView.findViewById(R.id.closeLayout);
        view.setOnClickListener(v -> onCloseClick(v));
        bannerRecycler = drawerView.findViewById(R.id.bannerRecycler);

        // Only the width follows the server size, converted from dp by ClickGuard.dpToPx; the
        // height must be non-zero to pass the check but is not applied.
        if (roomInfo != null && roomInfo.getActivityMaxWidth() != 0 && roomInfo.getActivityMaxHeight() != 0) {
            ViewGroup.LayoutParams params = bannerRecycler.getLayoutParams();
            if (null != params) {
                //此处目前是按照宽度来计算
                int activityMaxWidth = roomInfo.getActivityMaxWidth();
                params.width = ClickGuard.dpToPx(this, activityMaxWidth);
                bannerRecycler.setLayoutParams(params);
            }
        }

        // Without room info the drawer is inflated with an empty list and bannerAdapter stays
        // null, so openOrCloseDrawer only opens it.
        if (roomInfo == null) return;
        bannerRecycler.setLayoutManager(new LinearLayoutManager(this));
        bannerAdapter = new DrawerBannerAdapter(this, roomInfo);
        bannerRecycler.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener((view1, position, info) -> onBannerClick(view1, position, info));
    }


    @Override
    public void initViews() throws IllegalAccessException, InstantiationException {
        super.initViews();
        fl_menu_view = findViewById(R.id.fl_menu_view);

        // Must come after fl_menu_view is found, because initDrawer adds the drawer layout into
        // it.
        initDrawer();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_back) {
            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance carries the "error" flag written by onSaveInstanceState, so it
        // starts MainTabActivity and skips both the fragment and the share setup.
        if (savedInstanceState != null && savedInstanceState.getBoolean("error"))
            startActivity(new Intent(MBPlayLiveRoomActivity.this,
                    MainTabActivity.class));
        else {
            Intent intent = getIntent();
            if (intent.getSerializableExtra(CLASSFRAMENT) != null)
                changeFragment((Class<? extends Fragment>) intent
                        .getSerializableExtra(CLASSFRAMENT));
            mShareAPI = UMShareAPI.get(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded to both the fragment in R.id.main and UMShareAPI.
        Fragment liveFragment = getSupportFragmentManager().findFragmentById(R.id.main);
        if (liveFragment != null) {
            liveFragment.onActivityResult(requestCode, resultCode, intent);
        }
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putBoolean("error", true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAdapter != null) {
            // Released and nulled so later calls such as openOrCloseDrawer skip it.
            bannerAdapter.onRelease();
            bannerAdapter = null;
        }
    }

    @Override
    public void finish() {
        // After super.finish the fragment's push manager is released right away; the fragment in
        // R.id.main must be an MBPlayLiveFragment for this cast.
        super.finish();
        Fragment liveFragment = getSupportFragmentManager().findFragmentById(R.id.main);
        if (liveFragment != null) {
            MBPlayLiveFragment ns = (MBPlayLiveFragment) liveFragment;
            ns.releasePushManager();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, the fragment's result is returned as-is and the activity's default handling is
        // skipped; other keys, or no fragment, fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment liveFragment = getSupportFragmentManager().findFragmentById(R.id.main);
            if (liveFragment != null) {
                MBPlayLiveFragment ns = (MBPlayLiveFragment) liveFragment;
                return ns.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always opens the END drawer, replacing the banner list first when an adapter exists; it
     * never closes the drawer.
     */
    public void openOrCloseDrawer(LinkedList<IBanner> info) {
        if (mDrawerLayout != null) {
            if (bannerAdapter != null) {
                bannerAdapter.setNewData(info);
            }
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    public void closeDrawer() {
        // Closes only when open, so calling it while closed does nothing.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Does nothing without info, without roomInfo, or while finishing; a user with no currentUser
     * gets the login tip instead. Otherwise the status bar is hidden before the dialog is created,
     * with the room's rid passed as a string.
     */
    public void showWebActivityDialog(ActivityInformation info) {
        if (info == null || roomInfo == null || isFinishing()) {
            return;
        }

        if (AppGlobals.currentUser == null) {
            Resources resources = AppGlobals.appContext.getResources();
            String tishi = resources.getString(R.string.live_login_more);
            RoomNavigator.showLoginTip(this, tishi);
            return;
        }
        ClickGuard.hideStatusBar(this);
        WebActivityDialog.create(this, info, roomInfo,
                String.valueOf(roomInfo.getRid()), false);
    }

    @Override
    public String getActStatisticsTag() {
        return this.getClass().getSimpleName();
    }
}
