/*
 * Launch gate that decides whether the user must first accept the privacy terms. After onCreate
 * drops a duplicate launcher entry, initDatas does one of two things. For returning users it
 * schedules startNextScreen after 100 ms. Otherwise it shows the privacy dialog. Agreeing fills in
 * the channel id, starts deferred SDK init and opens the splash screen. Refusing opens a second
 * confirmation dialog that reuses the same agree callback. startNextScreen chooses the main route
 * or the splash route. onDestroy releases the handler and both dialogs, so no delayed step or
 * window outlives the activity.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.AppGlobals;
import app.core.AppConfig;
import app.init.AppLaunchHelper;
import app.util.AccountManager;
import app.util.DomainConfigManager;
import app.util.LogUtil;
import lib.live.core.manager.common.ShuMeiManager;
import lib.live.core.manager.sdk.DeferredInitManager;

import annotations.nullness.api.RequiredNonNull;

import velnelio.m55lp.xizjl.common.util.AppInitHelper;
import velnelio.m55lp.xizjl.common.util.WealthLevelManager;
import velnelio.m55lp.xizjl.view.PureModeConfirmDialog;
import velnelio.m55lp.xizjl.view.dialog.PrivacyProtocolDialog;

public class PermissionPromptActivity extends AppCompatActivity {
    private PrivacyProtocolDialog privacyProtocolDialog;
    private PureModeConfirmDialog personalRightsDialog;
    private Handler mHandler=new Handler();

    //开始下一屏
    private void startNextScreen() {
        if (AppLaunchHelper.canEnterMain(this)) {
            startMainActivity();
        } else {
            startSplashActivity();
        }
        // This runs after either route has been started, so the navigation does not wait on SDK
        // init.
        ShuMeiManager.getInstance().initSdk();

    }

    //个人权限Dialog
    private void showPersonalRightsDialog(PrivacyProtocolDialog.OnAgreeListener onAgreeListener){
        personalRightsDialog=new PureModeConfirmDialog(this);
        personalRightsDialog.setOnAgreeListener(() -> {
            if(null!=onAgreeListener){
                onAgreeListener.onAgree();
            }
            // The dialog's callback must return a value; the result is not used here.
            return null;
        });
        personalRightsDialog.show();
    }

    private void startMainActivity() {
        AppLaunchHelper.initApp();
        AppInitHelper.Companion.getInstance().fetchAppConfig(null);
        WealthLevelManager.INSTANCE.requestWealthLevel();
        AppLaunchHelper.enterMainOrLogin(this);
    }

    private void startSplashActivity() {
        WealthLevelManager.INSTANCE.requestWealthLevel();
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        // Calling finish and then a zero transition replaces this screen with splash without
        // animation, so Back does not return here.
        finish();
        overridePendingTransition(0,0);
    }

    /**
     * 协议
     */
    public void initDatas() {
        //是否第一次打开应用
        boolean isFirst = !AppConfig.getInstance().isPrivacyProtocolAgree() && !AccountManager.getInstance().isAutoLogin();
        // isFirst is true only when the privacy terms were never accepted and auto-login is off;
        // either flag alone skips the dialog. The tourist mode status is set to 1 on both
        // branches.
        AppConfig.getInstance().setTouristModeStatus(1);
        if (!isFirst) {
            // The delayed step is posted to mHandler so onDestroy can cancel it if the activity
            // closes first.
            mHandler.postDelayed(this::startNextScreen, 100);
        } else {

            DomainConfigManager.Companion.getInstance().initConfig();

            // The dialog is kept in a field so onConfigurationChanged and onDestroy can resize or
            // dismiss it.
            privacyProtocolDialog = new PrivacyProtocolDialog(this);
            privacyProtocolDialog.show();

            PrivacyProtocolDialog.OnAgreeListener onAgreeListener=new PrivacyProtocolDialog.OnAgreeListener(){
                @Override
                public void onAgree() {
                    //隐私协议同意之后需要初始化ChannelId
                    try {
                        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                                PackageManager.GET_META_DATA);
                        // An existing channel id is kept. The manifest meta-data value is read
                        // only when the id is empty.
                        if(TextUtils.isEmpty(AppGlobals.channelId)) {
                            String channelID = appInfo.metaData.getString("UMENG_CHANNEL");
                            AppGlobals.channelId = channelID;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    //数美ID
                    DeferredInitManager.getInstance().init();
                    ShuMeiManager.getInstance().setCallBack(s -> LogUtil.logVerboseTagged("ShuMeiManager","数美SDK  setCallBack deviceId = "+s));
                    ShuMeiManager.getInstance().initSdk();
                    // Agreement always leads to the splash screen, never straight to main,
                    // whichever dialog caused it.
                    startSplashActivity();
                }
            };
            privacyProtocolDialog.setOnAgreeListenter(onAgreeListener);

            // Refusing does not close the app. It opens the confirmation dialog, whose agree
            // action runs the same onAgreeListener.
            privacyProtocolDialog.setOnRefuseListenter(()-> showPersonalRightsDialog(onAgreeListener));
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull @RequiredNonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only one dialog is resized. The privacy dialog is checked first, so it wins if both are
        // showing.
        if(privacyProtocolDialog!=null && privacyProtocolDialog.isShowing()){
            privacyProtocolDialog.setWindowWidth();
        }else if(personalRightsDialog!=null && personalRightsDialog.isShowing()){
            personalRightsDialog.setWindowWidth();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果这个Activity不是task中最顶层的Activity，且是从启动器再次打开的，应该将其finish掉
        Intent intent = getIntent();
        // When the activity is not the task root and was reached again through the launcher's main
        // action, it finishes at once. This leaves the existing task in front instead of
        // restarting the flow.
        if (!isTaskRoot()) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        initDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks cancels a pending startNextScreen, which could otherwise open
        // another screen after this one is gone.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if(privacyProtocolDialog!=null && privacyProtocolDialog.isShowing()){
            privacyProtocolDialog.dismiss();
        }
        if(personalRightsDialog!=null && personalRightsDialog.isShowing()){
            personalRightsDialog.dismiss();
        }

        privacyProtocolDialog=null;
        personalRightsDialog=null;
    }
}
