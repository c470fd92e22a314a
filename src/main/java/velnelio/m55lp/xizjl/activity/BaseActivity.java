/*
 * Common base for the app's AppCompat screens: it runs a fixed setup sequence in onCreate and
 * forwards lifecycle events to statistics. onCreate may first register an EventBus broadcast
 * receiver, then calls the subclass hooks setContentView, initViews, initDatas and initEvents in
 * that order, then wires the back button and status bar. Any exception aborts the remaining steps
 * and is written to a crash log. onResume calls initVisible once and onReVisible on every later
 * resume. The class also pins the font scale to 1.0, offers a reusable loading dialog, and on
 * Android 8.0 uses reflection to clear orientation locks for translucent or floating windows.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.broadcast.BroadcastRegistry;
import app.event.EventBus;
import app.core.AppConfig;
import app.core.HiAnalyticsHelper;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.tracking.StatisticsUtil;
import app.statusbar.core.StatusBarUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.common.TouristsManager;
import velnelio.m55lp.xizjl.common.util.WindowManagerConfig;
import app.extension.XCrashUtilsKt;

public abstract class BaseActivity extends AppCompatActivity implements BroadcastRegistry.BroadcastListener {
    /**
     * False until the first onResume, which uses it to choose between initVisible and onReVisible.
     */
    private boolean initFlag;
    /**
     * Set only when registerReceiver() returns true in onCreate. onDestroy unregisters it under
     * the same check, so an override must return the same value both times.
     */
    private BroadcastReceiver receiver;
    private ActivityFinishListener activityFinishListener;
    /**
     * Shared by both show methods. lastMsg records the text the dialog was built with, so a repeat
     * call with the same text reuses it.
     */
    private Dialog loadingDialog;
    private String lastMsg;

    /**
     * Subclasses inflate their layout here. It runs after any receiver registration and before
     * initViews.
     */
    public abstract void setContentView();

    public void initViews() throws IllegalAccessException, InstantiationException {
    }

    public void initDatas() {
    }

    public void initEvents() {
    }

    public void initVisible() {
    }

    @Override
    public void onReceive(String action, int result, Bundle bundle) {
    }


    public void onReVisible() {
    }

    /**
     * Receives the empty filter, to which subclasses add their actions before registration.
     */
    public void setBroadcastFilter(IntentFilter intentFilter) {
    }

    /**
     * Returning true makes onCreate create and register a receiver that delivers to onReceive.
     */
    public boolean registerReceiver() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Android 8.0 rejects a fixed orientation on translucent or floating activities, so
            // the declared orientation is cleared before setup continues.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()){
                boolean result = fixOrientation();
                LogUtil.logDebug("onCreate fixOrientation when Oreo, result = " + result);
            }
            try {
                // This step has its own catch, so a failure here does not skip the rest of
                // onCreate.
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
            }

            ZalvoTiaApplication.getInstance().registerActivity(this);
            EventBus.init();
            // 注册本地Action
            if (registerReceiver()) {
                this.receiver = getDataBroadcase().createReceiver(this);
                IntentFilter filter = new IntentFilter();
                setBroadcastFilter(filter);
                getDataBroadcase().register(this.receiver, filter);
            }
            setContentView();
            initViews();
            initDatas();
            initEvents();
            // Returning false from setOnKeyDown skips wiring the back_btn click handler.
            if (setOnKeyDown()) {
                setBackListener();
            }
            setStatusBar();
            WindowManagerConfig.Companion.getInstance().register(this);
        } catch (Exception e) {
            XCrashUtilsKt.saveCrashLog(this,"BasePageOnCreateLog-",this.getClass().getSimpleName()+"执行OnCreate时出错",e);
        }

    }

    public boolean setOnKeyDown() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZalvoTiaApplication.getInstance().unregisterActivity(this);
        if (registerReceiver()) {
            getDataBroadcase().unregister(this.receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unboxing a null flag throws; the empty catch absorbs it, and statistics are skipped
            // for this resume.
            Boolean flag = AppConfig.getInstance().isPrivacyProtocolAgree();
            if (isStatActivity() && flag) {
                // With the default empty tag only the activity-level onResume statistic is sent;
                // page start and end need a non-empty getActStatisticsTag.
                if (!TextUtils.isEmpty(getActStatisticsTag())) {
                    StatisticsUtil.onPageStartByObject(this);
                }
                StatisticsUtil.onResume(this);
            }
        } catch (Exception e) {
        }
        // The first resume runs initVisible and returns early; every later resume goes to
        // onReVisible.
        if (!this.initFlag) {
            initVisible();
            this.initFlag = true;
            return;
        }
        onReVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            Boolean flag = AppConfig.getInstance().isPrivacyProtocolAgree();
            // Any tourist notification dialog is closed on every pause, whether or not consent was
            // given.
            TouristsManager.INSTANCE.dismissNotificationDialog();
            if (isStatActivity() && flag) {
                if (!TextUtils.isEmpty(getActStatisticsTag())) {
                    StatisticsUtil.onPageEndByObject(this);
                }
                StatisticsUtil.onPause(this);
            }
        } catch (Exception e) {
        }
    }

    public void setBackListener() {
        // Layouts without back_btn get no handler.
        if (findViewById(R.id.back_btn) == null) {
            return;
        }
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomNavigator.goBack(BaseActivity.this);
            }
        });
    }

    private BroadcastRegistry getDataBroadcase() {
        return EventBus.getInstance().getBroadcastRegistry();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HiAnalyticsHelper.Companion.getInstance().onNewIntent(intent);
    }

    public void showProgressDialog(String msg) {
        // Reuse depends on the message alone; a different text closes the shown dialog first, and
        // each show sets the cancelable flag this method promises.
        if (this.loadingDialog == null || !TextUtils.equals(msg, this.lastMsg)) {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            this.loadingDialog = RoomNavigator.createLoadingDialog(this, msg,true);
            this.lastMsg = msg;
        }
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.show();
    }

    public void showNotCancelProgressDialog(String msg) {
        if (this.loadingDialog == null || !TextUtils.equals(msg, this.lastMsg)) {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            this.loadingDialog = RoomNavigator.createLoadingDialog(this, msg,false);
            this.lastMsg = msg;
        }
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
    }

    public void dismissProgressDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The listener runs after super.finish, once for each call.
        if (this.activityFinishListener != null) {
            this.activityFinishListener.onActivityFinished();
        }
    }

    public void setActivityFinishListener(ActivityFinishListener activityFinishListener) {
        this.activityFinishListener = activityFinishListener;
    }

    public void setStatusBar() {
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    /**
     * Uses reflection to read the hidden internal Window styleable array and call ActivityInfo's
     * hidden static isTranslucentOrFloating. Any failure yields false, and the Oreo handling is
     * then skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean fixOrientation() {
        try {
            // Rewrites the screenOrientation of the Activity's private mActivityInfo to
            // unspecified; returns false if the field cannot be reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Uses the same condition as onCreate: matching requests are dropped instead of being
        // passed on.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()){
            LogUtil.logDebug("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();

        // Text ignores the system font-size setting. For example, fontScale 1.3 with density 3.0
        // becomes fontScale 1.0 and scaledDensity 3.0 instead of 3.9. The Configuration object
        // from super's Resources is modified in place before a new context is built from it.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res = createConfigurationContext(config).getResources();
            metrics.scaledDensity = config.fontScale * metrics.density;
        }
        return res;
    }

    /**
     * Subclasses return false to skip all statistics in onResume and onPause.
     */
    public boolean isStatActivity() {
        return true;
    }

    public String getActStatisticsTag() {
        return "";
    }


}
