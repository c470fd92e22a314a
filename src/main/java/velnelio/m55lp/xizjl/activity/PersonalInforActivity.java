/*
 * Profile screen that hosts one fragment and an optional video cover. The static start overloads
 * funnel into a few launchers. Each launcher requires a logged-in user, and shows a login dialog
 * otherwise. It then checks the uid, an interception rule and a config status before starting the
 * activity. initDatas reads the extras they set back to build the fragment. The video view is
 * created lazily, starts playing once prepared and becomes opaque on its first rendered frame
 * through two listeners; onDestroy releases it. Back presses and activity results go to the
 * fragment first.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.player.IPlayer;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.SoftReference;

import app.statusbar.core.StatusBarUtil;
import app.AppGlobals;
import app.core.AppConfig;
import app.util.ActivityStackManager;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.fragment.PersonalInforFragment;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;

/**
 * 个人主页页面
 */
public class PersonalInforActivity extends BaseActivity {
    private View rl_rootView;
    private PersonalInforFragment mPersonalInforFragment;
    private ZalvoTiaVideoView videoView;

    private VideoCoverPrepareListener videoCoverPrepareListener;
    private VideoCoverOnRenderingStartListener onRenderingStartListener;

    /**
     * This call goes through to the seven-argument launcher with these defaults: the caller is not
     * finished, not an anchor, tab 0, the hi option shown and no index optimisation.
     */
    public static void start(Context context, long uid) {
        start(context, false, false, uid);
    }

    public static void start(Context context, boolean isAnchor, long uid) {
        start(context, false, isAnchor, uid);
    }

    public static void start(Context context, boolean isAnchor, String uid) {
        // A String uid is converted with RoomNavigator.toLong. If the result is not positive, the
        // launcher it reaches does nothing.
        start(context, false, isAnchor, RoomNavigator.toLong(uid));
    }

    public static void start(Context context, boolean isAnchor, String uid, boolean isShowHi) {
        start(context, false, isAnchor, RoomNavigator.toLong(uid), 0, isShowHi, false);
    }

    /**
     * This overload differs from the rest. It checks interception as a non-anchor and adds
     * FLAG_ACTIVITY_NEW_TASK. It sets no isAnchor, isShowHi or isOptimizeIndex extras, so
     * initDatas falls back to false, true and false.
     */
    public static void start(Context context, long uid, int defaultIndex) {
        // Showing the login dialog casts the context to Activity, so callers without a logged-in
        // user must pass an Activity.
        if (AppGlobals.currentUser == null && context != null) {
            RoomNavigator.showLoginDialog((Activity) context, context.getResources().getString(R.string.live_login_audience));
            return;
        }
        // All three checks must pass: a positive uid, no interception, and a status other than 1.
        // If any fails, the call does nothing and gives no feedback.
        if (uid > 0 && !RoomNavigator.shouldIntercept(false) && AppConfig.getInstance().getLimit2021LevelOneStatus() != 1) {
            Intent intent = new Intent(context, PersonalInforActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("default_index", defaultIndex);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    public static void start(Context context, boolean finishSelf, boolean isAnchor, long userId) {
        start(context, finishSelf, isAnchor, userId, 0);
    }

    public static void start(Context context, boolean finishSelf, boolean isAnchor, long userId, int defaultIndex) {
        start(context, finishSelf, isAnchor, userId, defaultIndex, true, false);
    }

    public static void start(Context context, boolean finishSelf, boolean isAnchor, long userId, boolean isShowHi, boolean isOptimizeIndex) {
        start(context, finishSelf, isAnchor, userId, 0, isShowHi, isOptimizeIndex);
    }

    /**
     * Every overload except the one taking defaultIndex alone and startWithoutIntercept ends up in
     * this launcher.
     */
    public static void start(Context context, boolean finishSelf, boolean isAnchor, long userId, int defaultIndex, boolean isShowHi, boolean isOptimizeIndex) {
        if (AppGlobals.currentUser == null && context != null) {
            RoomNavigator.showLoginDialog((Activity) context, context.getResources().getString(R.string.live_login_audience));
            return;
        }
        if (userId > 0 && !RoomNavigator.shouldIntercept(isAnchor) && AppConfig.getInstance().getLimit2021LevelOneStatus() != 1) {
            Intent intent = new Intent(context, PersonalInforActivity.class);
            intent.putExtra("isAnchor", isAnchor);
            intent.putExtra("uid", userId);
            intent.putExtra("default_index", defaultIndex);
            intent.putExtra("isShowHi", isShowHi);
            intent.putExtra("isOptimizeIndex", isOptimizeIndex);
            context.startActivity(intent);

            // finishSelf closes the caller only after the new screen has been started, and it also
            // needs an Activity context.
            if (finishSelf) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * This launcher skips the uid and interception checks and keeps only the login and status
     * tests, so even a zero uid starts the screen.
     */
    public static void startWithoutIntercept(Context context, boolean isAnchor, long userId) {
        if (AppGlobals.currentUser == null && context != null) {
            RoomNavigator.showLoginDialog((Activity) context, context.getResources().getString(R.string.live_login_audience));
            return;
        }
        if (AppConfig.getInstance().getLimit2021LevelOneStatus() == 1) {
            return;
        }
        Intent intent = new Intent(context, PersonalInforActivity.class);
        intent.putExtra("isAnchor", isAnchor);
        intent.putExtra("uid", userId);
        intent.putExtra("default_index", 0);
        context.startActivity(intent);
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_personal_infor);
    }

    @Override
    public void initViews() throws IllegalAccessException, InstantiationException {
        super.initViews();
        rl_rootView = findViewById(R.id.rl_rootView);
    }

    @Override
    public void initDatas() {
        super.initDatas();

        StatusBarUtil.setTransparent(this, null);
        StatusBarUtil.setLightStatusBar(this);

        // Missing extras fall back to these values: not an anchor, the hi option shown, uid 0, tab
        // 0 and no index optimisation.
        mPersonalInforFragment = PersonalInforFragment.newInstance(getIntent().getBooleanExtra("isAnchor", false), getIntent().getBooleanExtra("isShowHi", true), getIntent().getLongExtra("uid", 0), getIntent().getIntExtra("default_index", 0), getIntent().getBooleanExtra("isOptimizeIndex", false));
        // The fragment goes into fl_container, the same id that onActivityResult uses to find it
        // again.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mPersonalInforFragment).commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to whichever fragment is in the container; super.onActivityResult is not
        // called here.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Share callbacks receive the result only when it carries data.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoCoverDestroy();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets Back first, and a true return keeps the activity open.
        if (mPersonalInforFragment != null && mPersonalInforFragment.onBackPressed())
            return;
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // After finishing, the fragment's class is released from ActivityStackManager. This is
        // skipped if initDatas never created the fragment.
        super.finish();
        if (mPersonalInforFragment != null) {
            ActivityStackManager.Companion.getInstance().release(mPersonalInforFragment.getClass());
        }
    }

    //用户中心 原来的view
    public View getRootView() {
        return rl_rootView;
    }

    /**
     * 视频封面播放器
     */
    public ZalvoTiaVideoView getVideoCoverView() {
        // This returns null while the activity is finishing, so callers must handle null.
        if (isFinishing()) {
            return null;
        }
        if (videoView == null) {
            videoView = new ZalvoTiaVideoView(this);
            // Listeners are attached only when the view is first created. videoCoverDestroy clears
            // both together with the view, so the next call builds new ones.
            videoView.setPlayerConfig(1, false);
            if (videoCoverPrepareListener == null) {
                videoCoverPrepareListener = new VideoCoverPrepareListener(PersonalInforActivity.this);
                videoView.setOnPreparedListener(videoCoverPrepareListener);
            }
            if (onRenderingStartListener == null) {
                onRenderingStartListener = new VideoCoverOnRenderingStartListener(PersonalInforActivity.this);
                videoView.setOnRenderingStartListener(onRenderingStartListener);
            }
        }
        return videoView;
    }

    private void videoCoverDestroy() {
        try {
            if (videoView != null) {
                // Listeners are detached before release so that no callback reaches the activity
                // while the player shuts down.
                videoView.setOnPreparedListener(null);
                videoView.setOnRenderingStartListener(null);
                videoView.release();
                videoView = null;
            }
            if (videoCoverPrepareListener != null) {
                videoCoverPrepareListener = null;
            }
            if (onRenderingStartListener != null) {
                onRenderingStartListener = null;
            }
        } catch (Exception e) {

        }
    }

    //VideoCoverPrepareListener
    public static class VideoCoverPrepareListener implements IPlayer.OnPreparedListener {
        /**
         * The listener holds the activity through a soft reference, not a strong one. If that
         * reference is cleared or videoView is null, the callback does nothing.
         */
        private SoftReference<PersonalInforActivity> mWeakReference;

        public VideoCoverPrepareListener(PersonalInforActivity activity) {
            mWeakReference = new SoftReference<>(activity);
        }

        @Override
        public void onPrepared() {
            if ((mWeakReference != null) && (mWeakReference.get() != null) && (mWeakReference.get().videoView != null)) {
                // Playback starts only after the player reports that it is prepared.
                mWeakReference.get().videoView.startPlay();
            }
        }
    }

    //VideoCoverOnRenderingStartListener
    public static class VideoCoverOnRenderingStartListener implements IPlayer.OnRenderingStartListener {
        private SoftReference<PersonalInforActivity> mWeakReference;

        public VideoCoverOnRenderingStartListener(PersonalInforActivity activity) {
            mWeakReference = new SoftReference<>(activity);
        }

        @Override
        public void onRenderingStart() {
            if ((mWeakReference != null) && (mWeakReference.get() != null) && (mWeakReference.get().videoView != null)) {
                // Alpha is raised to 1 only when the first frame renders, replacing any lower
                // alpha set on the view beforehand.
                mWeakReference.get().videoView.setAlpha(1f);
            }
        }
    }
}
