/*
 * Plays a blind-box opening SVGA animation and then shows the prize in one of two dialogs. The
 * prize bean comes from a parcelable extra, read in setContentView and again in onNewIntent.
 * initViews binds the animation view and calls initBoxSvga, which decodes the animation on a
 * worker thread from a downloaded local file or otherwise from a URL. When the animation finishes
 * or decoding fails, showResult picks a dialog by the bean's is_show_vip flag; a delayed task
 * closes it after two seconds, and onDestroy dismisses dialogs and releases the animation view.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;

import app.util.DomainConfigManager;
import app.util.SafeThreadPool;
import app.statusbar.core.StatusBarUtil;
import svga.callback.AnimationListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.StarWishBannerBean;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.CongratulationsObtainDialog;
import velnelio.m55lp.xizjl.view.dialog.ThroughBindBoxDialog;

/**
 * 盲盒开启动画与结果展示
 */
public class BlindBoxActivity extends BaseActivity {

    private SVGAImageView box_svg;
    private ThroughBindBoxDialog throughBindBoxDialog;
    private CongratulationsObtainDialog congratulationsObtainDialog;
    /**
     * When this is null there is nothing to reveal: both initBoxSvga and showResult finish the
     * activity.
     */
    private StarWishBannerBean.DataBean star_wish_bean;
    /**
     * Default animation file name. It is swapped for a second file for one specific gid, and is
     * used both for the local file lookup and as the URL suffix.
     */
    private String giftSvgaName = "wish_bind_box.svga";
    private SVGAParser mSvgaParser;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_blind_box);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                star_wish_bean = mBundle.getParcelable("star_wish_bean");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                // Only the bean is replaced here; the animation is not restarted, so a new bean
                // affects only a later showResult.
                star_wish_bean = mBundle.getParcelable("star_wish_bean");
            }
        }
    }

    @Override
    public void initViews() throws IllegalAccessException, InstantiationException {
        super.initViews();
        StatusBarUtil.setStatusBar(this);
        box_svg = findViewById(R.id.blind_box_svg);
        initBoxSvga();
    }

    private void initBoxSvga() {
        // Parser setup and file access run through the thread pool rather than on the UI thread;
        // the shared parser is fetched only once.
        SafeThreadPool.executeWithMemoryCheck(new Runnable() {
            @Override
            public void run() {
                if (null == mSvgaParser) {
                    mSvgaParser = SVGAParser.Companion.shareParser();
                }
                if (star_wish_bean != null) {
                    // This single gid selects the alternate animation file; every other gid keeps
                    // the default.
                    if (2000838L == star_wish_bean.getGid()) {
                        giftSvgaName = "wish_bind_boss_box.svga";
                    }
                    SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            // The parse callback can arrive after the user has left, so views are
                            // not touched once the activity is finishing.
                            if (isFinishing()) {
                                return;
                            }
                            ViewFitterUtilKt.setVisibleOrGoneSafely(box_svg, true);
                            if (box_svg != null) {
                                box_svg.setVideoItem(svgaVideoEntity);
                                box_svg.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                            // On a decode error the animation is hidden and the result is shown at
                            // once, so the prize is still revealed.
                            ViewFitterUtilKt.setVisibleOrGoneSafely(box_svg, false);
                            if (isFinishing()) {
                                return;
                            } else {
                                showResult();
                            }
                        }
                    };
                    try {
                        // 优先使用本地已下载的资源，否则从网络加载
                        File file = BigResourcesDownManage.Companion.getInstance().getSvgaFile(DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.liveapp.example/resource/mobile/activity/xingyuan2022/"), giftSvgaName);
                        if (file != null) {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            mSvgaParser.decodeFromInputStream(fileInputStream, giftSvgaName, callback, true, null, "");
                        } else {
                            mSvgaParser.decodeFromURL(new URL(DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.liveapp.example/resource/mobile/activity/xingyuan2022/") + giftSvgaName), callback, null);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    { finish(); }
                }
            }
        });
        // The listener is set on the calling thread right after the task is queued. onFinished and
        // onError both lead to showResult, which tolerates repeated calls.
        if (box_svg != null) {
            box_svg.setCallback(new AnimationListener() {
                @Override
                public void onFinished() {
                    ViewFitterUtilKt.setVisibleOrGoneSafely(box_svg, false);
                    if (isFinishing()) {
                        return;
                    } else {
                        showResult();
                    }
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        }
    }

    /**
     * 显示结果框
     **/
    public void showResult() {
        if (star_wish_bean == null) {
            finish();
            return;
        }
        // A value of 1 selects the congratulations dialog; any other value selects the box dialog,
        // and each dialog's dismiss listener finishes the activity.
        if (star_wish_bean.getIs_show_vip() == 1) {
            // Each dialog is created once and reused, and the isShowing check keeps a second
            // showResult call from showing it twice.
            if (congratulationsObtainDialog == null) {
                congratulationsObtainDialog = CongratulationsObtainDialog.create(this, star_wish_bean, new CongratulationsObtainDialog.DismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }
            if (!congratulationsObtainDialog.isShowing()) {
                congratulationsObtainDialog.show();
            }
        } else {
            if (throughBindBoxDialog == null) {
                throughBindBoxDialog = ThroughBindBoxDialog.create(this, star_wish_bean, new ThroughBindBoxDialog.OnBoxDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }
            if (!throughBindBoxDialog.isShowing()) {
                throughBindBoxDialog.show();
            }
        }
        // dismissDialogs runs 2000 ms later and closes whichever dialog is still up, so the result
        // stays on screen about two seconds.
        SafeThreadPool.postDelayed(() -> {
            dismissDialogs();
        }, 2000L);
    }

    private void dismissDialogs() {
        // The delayed task can fire after the activity ended, when onDestroy has already dismissed
        // and cleared the dialogs.
        if (isFinishing()) {
            return;
        }
        if (throughBindBoxDialog != null && throughBindBoxDialog.isShowing()) {
            throughBindBoxDialog.dismiss();
        }
        if (congratulationsObtainDialog != null && congratulationsObtainDialog.isShowing()) {
            congratulationsObtainDialog.dismiss();
        }
    }


    @Override
    public void initEvents() {
        super.initEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed and nulled so they do not outlive the window.
        if (congratulationsObtainDialog != null) {
            if (congratulationsObtainDialog.isShowing()) { congratulationsObtainDialog.dismiss(); }
            congratulationsObtainDialog = null;
        }
        if (throughBindBoxDialog != null) {
            if (throughBindBoxDialog.isShowing()) { throughBindBoxDialog.dismiss(); }
            throughBindBoxDialog = null;
        }
        // The animation is stopped and cleared, and box_svg is set to null so the null checks in
        // later callbacks skip it.
        if (box_svg != null) {
            box_svg.clearAnimation();
            box_svg.stopAnimation();
            box_svg.clear();
            box_svg = null;
        }
    }

}
