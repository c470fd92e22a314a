/*
 * Presents a first-recharge gift pack for a room, opening with an intro SVGA animation before the
 * main layout appears. show() keeps dialogView invisible and, when
 * CelebrationParty.INSTANCE.isAndroidQOrLater() is true, decodes a cached or remote animation;
 * WeakSvgaCallback, a tap on the skip button, or the error path later reveals the main layout.
 * initDatas fetches the pack list for roomId and the user's pack type: the first gift's image
 * fills topIv and the remaining gifts fill the shared data list behind the horizontal
 * RecyclerView. The pack-type string also picks the artwork and the animation file. dismiss() only
 * opens a FirstRechargeSureDialog; the real close is superDismiss, reached when that dialog
 * reports false or when release() runs.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.util.ClickGuard;
import app.util.CelebrationParty;
import app.util.DomainConfigManager;
import app.util.ImageLoader;
import app.util.RoomNavigator;

import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;

import org.jetbrains.annotations.NotNull;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.FirstRechargeAdapter;
import velnelio.m55lp.xizjl.bean.FirstGiftList;
import velnelio.m55lp.xizjl.bean.FirstRechargeBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;

import kotlin.Unit;

/**
 * 首充礼包弹窗
 */
public class FirstRechargeDialog extends BaseDialog {
    /**
     * 房间Id
     */
    public final String roomId;
    /**
     * Set to null by release(). Every entry point checks it for null or finishing before it
     * touches views, so after release the dialog ignores show and dismiss.
     */
    public Activity activity;
    private RecyclerView firstRechargeList;
    private ImageView firstRechargePay;
    private ImageView firstRechargeInfo;
    private ImageView firstRechargeBg;
    private FirstRechargeAdapter adapter;
    /**
     * The adapter keeps this same list instance. getFirstRecharge edits it in place and then calls
     * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<FirstGiftList> data = new ArrayList<>();
    /**
     * Built lazily on the first info tap once ruleContent is non-empty, then reused, so rule text
     * that arrives later does not reach an existing popup.
     */
    public FirtstRechargeRulePopWindow rulePop;
    /**
     * 规则说明内容
     */
    private String ruleContent = "";
    private Boolean isShowMore = false;

    private ImageView close;
    private ImageView more;
    private ImageView topIv;
    /**
     * 弹窗主体布局
     */
    private ConstraintLayout dialogView;
    /**
     * 跳过按钮
     */
    private ImageView iv_svg_close;
    /**
     * 载入中view
     */
    private ProgressBar mPbLoading;
    /**
     * 用于播放SVGA动画
     */
    private SVGAImageView startSvga;
    private AnimatorSet payAnimatorSet;
    /**
     * SVGA解析回调
     */
    public SVGAParser.ParseCompletion parseCompletion = new WeakSvgaCallback(new SoftReference<>(this));

    public FirstRechargeDialog(@NonNull @NotNull Activity context, String roomId, Boolean isShowMore) {
        super(context);
        this.roomId = roomId;
        this.activity = context;
        this.isShowMore = isShowMore;
    }

    @Override
    public boolean setOnBackgroundDismiss() {
        // Returns false, which turns off BaseDialog's background-dismiss option for this dialog.
        return false;
    }

    @Override
    public boolean widthIsWrapContent() {
        return false;
    }

    /**
     * 显示规则
     */
    private void showRulePopup(View v) {
        // The popup needs a live activity as its context.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        //为空就初始化
        if (rulePop == null && !TextUtils.isEmpty(ruleContent)) {
            // Before the network result arrives ruleContent is "", so no popup is built and
            // tapping info does nothing.
            rulePop = new FirtstRechargeRulePopWindow(activity, ruleContent);
        }
        // Shifts the popup left of the info icon by 45% of the screen's short side. For example, a
        // short side of 1080 px gives an offset of -486 px.
        int xOffset = (int) -(AppGlobals.getScreenShortSide(activity) * 0.45);
        if (rulePop != null) {
            rulePop.showAsDropDown(firstRechargeInfo, xOffset, 0);
        }
    }

    /**
     * 点击支付
     */
    private void onPayClick(View view) {
        // The event is reported before the login check, so taps from logged-out users are counted
        // too.
        CelebrationParty.INSTANCE.reportPackBagEvent(3);
        // A logged-out user is sent to login (request 12) and no pay callback fires.
        if (AppGlobals.currentUser == null) {
            if (activity != null && !activity.isFinishing()) {
                RoomNavigator.openLogin(activity, 12);
                return;
            }
        }
        // Type 0 tells the owner to start payment.
        onClickCallback.onClickType(0);
    }

    /**
     * 点击关闭
     */
    private void onCloseClick(View view) {
        // Rapid repeat taps are dropped. dismiss() here opens the confirmation dialog, so
        // unthrottled taps could stack several of them.
        if (ClickGuard.isFastClick()) return;
        dismiss();
    }

    /**
     * 点击跳过按钮
     */
    private void onSvgaSkipClick(View view) {
        // Reaches the same end state as the animation-finished and error paths, but stops the
        // animation right away.
        mPbLoading.setVisibility(View.GONE);
        dialogView.setVisibility(View.VISIBLE);
        iv_svg_close.setVisibility(View.GONE);
        startSvga.stopAnimation(true);
        startSvga.setVisibility(View.GONE);
    }


    /**
     * 获取首充礼包数据
     */
    public void getFirstRecharge() {
        // Without a room id no request is made and the list stays empty.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        // The pack type decides which pack's list the server returns. When logged out,
        // pack_6_rechage is sent.
        if (AppGlobals.currentUser != null) {
            params.put("subtype", AppGlobals.currentUser.getPackBagType());
        } else {
            //不传就用六元的
            params.put("subtype", "pack_6_rechage");
        }
        client.request("https://api.live.example/room/getPackRechargeList", params, new HttpCallback<FirstRechargeBean>() {
            @Override
            public void onSuccess(int code, String msg, String extra, FirstRechargeBean bean) {
                // An incomplete response, or one arriving after the activity has gone, is dropped
                // and leaves the current list unchanged.
                if (bean == null || bean.getData() == null || bean.getData().getGiftList() == null || activity == null || activity.isFinishing()) {
                    return;
                }
                data.clear();
                data.addAll(bean.getData().getGiftList());
                // Example: 4 gifts come back. Gift 0's image goes to topIv and gifts 1 to 3 stay
                // in the list. Gift 0 is removed even when it is null or has no image.
                if (data.size() != 0) {
                    if (data.get(0) != null && !TextUtils.isEmpty(data.get(0).getImage())) {
                        if (topIv != null) {
                            ImageLoader.loadPlain(activity, data.get(0).getImage(), topIv);
                        }
                    }
                    data.remove(0);//第一个显示在上面的组件中，所以从列表中去掉
                }
                // Only a rule popup not yet created will pick up this text.
                ruleContent = bean.getData().getContent();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure the list stays empty and ruleContent stays "".
            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }

    @Override
    public void initDatas() {
        super.initDatas();
        // The fetch runs as soon as data init starts. topIv may still be null if initView returned
        // early, which is why the success path checks it.
        getFirstRecharge();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        firstRechargeInfo.setOnClickListener(v -> {
            showRulePopup(v);
        });
        firstRechargeBg.setOnClickListener(v -> {
            //吸收点击事件 防止点击下一层
        });
        firstRechargePay.setOnClickListener(v -> {
            onPayClick(v);
        });
        close.setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        firstRechargeList = (RecyclerView) findViewById(R.id.first_recharge_list);
        firstRechargePay = (ImageView) findViewById(R.id.first_recharge_pay);
        firstRechargeInfo = (ImageView) findViewById(R.id.first_recharge_info);
        firstRechargeBg = (ImageView) findViewById(R.id.first_recharge_bg);
        dialogView = findViewById(R.id.dialogView);
        iv_svg_close = findViewById(R.id.iv_svg_close);
        startSvga = findViewById(R.id.startSvga);
        // Kept hidden until show() or the SVGA flow decides to reveal it.
        dialogView.setVisibility(View.INVISIBLE);//开始不显示
        topIv = findViewById(R.id.topIv);
        mPbLoading = findViewById(R.id.pb_loading);
        close = findViewById(R.id.close);
        more = findViewById(R.id.more);
        // The more button is hidden every time.
        more.setVisibility(View.GONE);
        iv_svg_close.setOnClickListener(view -> {
            onSvgaSkipClick(view);
        });
        // The adapter gets the shared data list that getFirstRecharge later fills.
        adapter = new FirstRechargeAdapter(data, activity);
        firstRechargeList.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //水平方向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        firstRechargeList.setLayoutManager(manager);
        // Makes the pay button pulse: scale 1.1 to 0.9 and back over 2000 ms with linear timing.
        // Repeat counts are set on each child animator because the set itself does not repeat, so
        // the pulse never stops on its own.
        AnimatorSet animatorSet = payAnimatorSet = new AnimatorSet();
        /*沿X轴缩放*/
        ObjectAnimator animator = ObjectAnimator.ofFloat(firstRechargePay, "scaleX", 1.1f, 0.9f, 1.1f);
        /*沿Y轴缩放*/
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(firstRechargePay, "scaleY", 1.1f, 0.9f, 1.1f);
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.play(animator).with(animator1);
        animatorSet.start();
        // Runs after the views are bound because it loads drawables into them.
        setDialogType();
    }

    private void setDialogType() {
        UserBase user = AppGlobals.currentUser;
        if (user == null) {
            return;
        }
        // Pack types not listed keep the layout's default drawables. A logged-out user returns
        // earlier with the same result.
        switch (user.getPackBagType()) {
            case "pack_1_rechage":
                //1元使用6元的图片，只更换支付按钮
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_six_bg, firstRechargeBg);
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_six_info, firstRechargeInfo);
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_one_pay, firstRechargePay);
                break;
            case "pack_6_rechage":
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_six_bg, firstRechargeBg);
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_six_info, firstRechargeInfo);
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_six_pay, firstRechargePay);
                break;
            case "pack_30_rechage":
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_thirty_bg, firstRechargeBg);
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_thirty_info, firstRechargeInfo);
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_thirty_pay, firstRechargePay);
                break;
            case "pack_100_rechage":
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_hundred_bg, firstRechargeBg);
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_hundred_info, firstRechargeInfo);
                ImageLoader.loadResourceId(activity, R.drawable.first_recharge_hundred_pay, firstRechargePay);
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_first_recharge;
    }

    @Override
    public boolean isCenter() {
        return true;
    }

    /**
     * 关闭弹窗并释放引用
     */
    public void release() {
        // Closes directly, without the confirmation, then drops the adapter and activity. After
        // this, show() and dismiss() return early.
        superDismiss();
        if (adapter != null) {
            adapter = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Result handler for the confirmation dialog: false closes this dialog, true keeps it open. It
     * returns null because the callback type needs a return value.
     */
    private Unit onSureDismissed(Boolean yes) {
        if (!yes) {
            superDismiss();
        }
        return null;
    }

    @Override
    public void dismiss() {
        // Nothing happens if the activity is gone, so the confirmation is never shown on a dead
        // window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Every close request, including the close button, goes through this confirmation instead
        // of closing at once.
        FirstRechargeSureDialog dialog = new FirstRechargeSureDialog(activity);
        dialog.setDismissCallBack(yes -> onSureDismissed(yes));
        dialog.show();
    }

    @Override
    public void show() {
        // Showing on a finishing activity is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
        if (payAnimatorSet != null && !payAnimatorSet.isStarted()) {
            payAnimatorSet.start();
        }
        // Animation path: the spinner and skip button appear and the main layout stays hidden
        // until a parse callback or a skip tap.
        if (CelebrationParty.INSTANCE.isAndroidQOrLater()) {
            dialogView.setVisibility(View.INVISIBLE);
            mPbLoading.setVisibility(View.VISIBLE);
            iv_svg_close.setVisibility(View.VISIBLE);
            parseSVGA();
        } else {
            // Otherwise the main layout shows at once with no skip button.
            mPbLoading.setVisibility(View.GONE);
            dialogView.setVisibility(View.VISIBLE);
            iv_svg_close.setVisibility(View.GONE);
        }
    }

    /**
     * 解析SVGA动画
     */
    private void parseSVGA() {
        // This default covers logged-out users and unknown pack types. It matches the 1 and 6
        // packs.
        String svgaName = "one_pay_start.svga";
        String svgaNet;
        try {
            if (AppGlobals.currentUser != null) {
                UserBase user = AppGlobals.currentUser;
                switch (user.getPackBagType()) {
                    case "pack_1_rechage":
                    case "pack_6_rechage":
                        svgaName = "one_pay_start.svga";
                        break;
                    case "pack_30_rechage":
                        svgaName = "thirty_pay_start.svga";
                        break;
                    case "pack_100_rechage":
                        svgaName = "hundred_pay_start.svga";
                        break;
                }
            }
            // The base URL goes through DomainConfigManager's domain replacement. svgaNet plus
            // svgaName gives the remote file, and the same pair is the cache lookup key.
            svgaNet = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.img.live.example/resource/mobile/activity/dialog/");
            // Exceptions here are passed to parseCompletion's error path, which reveals the main
            // layout.
            try {
                // A non-null file is decoded from disk; null falls back to a network decode.
                File svga = BigResourcesDownManage.Companion.getInstance().getSvgaFile(svgaNet, svgaName);
                //先判断本地有没有svga动画
                if (svga == null) {
                    //用网络获取动画
                    SVGAParser.Companion.shareParser().decodeFromURL(new URL(svgaNet + svgaName), parseCompletion, null);
                } else {
                    //存在的话用本地动画
                    FileInputStream fileInputStream;
                    fileInputStream = new FileInputStream(svga);
                    SVGAParser.Companion.shareParser().decodeFromInputStream(fileInputStream, svgaName, parseCompletion, true, null, svgaName);
                }
            } catch (Exception e) {
                parseCompletion.onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the dialog only through a SoftReference, so a parser keeping this callback does not
     * hold the dialog strongly. Every method does nothing once the reference is cleared.
     */
    public static class WeakSvgaCallback implements SVGAParser.ParseCompletion {
        //软引用
        public SoftReference<FirstRechargeDialog> dialogRef;

        public WeakSvgaCallback(SoftReference<FirstRechargeDialog> dialogRef) {
            this.dialogRef = dialogRef;
        }

        /**
         * 结束动画
         */
        private void finishSvgaAnimation() {
            //组件不为空
            if (dialogRef != null && dialogRef.get() != null) {
                try {
                    // Gives a 50 ms vibration only while the activity is alive. Any exception is
                    // ignored so the reveal below still runs.
                    if (dialogRef.get().activity != null && !dialogRef.get().activity.isFinishing()) {
                        ((Vibrator) dialogRef.get().activity.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(50);
                    }
                } catch (Exception e) {

                }
                // Clears the animation view and hides the skip button before the main layout is
                // revealed.
                if (dialogRef.get().startSvga != null) {
                    dialogRef.get().startSvga.stopAnimation();
                    dialogRef.get().startSvga.clearAnimation();
                    dialogRef.get().startSvga.clear();
                    dialogRef.get().iv_svg_close.setVisibility(View.GONE);
                }
                // Reveals the main layout; this is the normal end of the intro.
                if (dialogRef.get().dialogView != null) {
                    dialogRef.get().dialogView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
            //显示播放SVGA动画
            if (dialogRef != null && dialogRef.get() != null) {
                if (dialogRef.get().startSvga != null) {
                    //清楚之前的
                    dialogRef.get().startSvga.stopAnimation();
                    dialogRef.get().startSvga.setVideoItem(videoItem);
                    //开始动画
                    dialogRef.get().startSvga.startAnimation();
                    if (dialogRef.get().mPbLoading != null) {
                        dialogRef.get().mPbLoading.setVisibility(View.GONE);
                    }
                    // After 1500 ms, finishSvgaAnimation reads the reference again, so it does
                    // nothing if the dialog has been collected by then.
                    dialogRef.get().startSvga.postDelayed(() -> {
                        finishSvgaAnimation();
                    }, 1500);
                }
            }
        }

        @Override
        public void onError() {
            //组件不为空
            if (dialogRef != null && dialogRef.get() != null) {
                // Deletes the cached file whose name parseSVGA would pick for this pack type, so
                // the next attempt downloads it again. For a logged-out user nothing is deleted.
                UserBase user = AppGlobals.currentUser;
                if (user != null) {
                    switch (user.getPackBagType()) {
                        case "pack_1_rechage":
                        case "pack_6_rechage":
                            //删除本地缓存的svga文件
                            BigResourcesDownManage.Companion.getInstance().deleteFile("one_pay_start.svga");
                            break;
                        case "pack_30_rechage":
                            //删除本地缓存的svga文件
                            BigResourcesDownManage.Companion.getInstance().deleteFile("thirty_pay_start.svga");
                            break;
                        case "pack_100_rechage":
                            //删除本地缓存的svga文件
                            BigResourcesDownManage.Companion.getInstance().deleteFile("hundred_pay_start.svga");
                            break;
                    }
                }
                // The vibration is best effort; any exception is ignored.
                try {
                    ((Vibrator) dialogRef.get().activity.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(50);
                } catch (Exception e) {

                }
                // Reveals the main layout without the animation, the same end state as a skip tap.
                dialogRef.get().mPbLoading.setVisibility(View.GONE);
                dialogRef.get().dialogView.setVisibility(View.VISIBLE);
                dialogRef.get().iv_svg_close.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 停止动画并关闭弹窗
     */
    public void superDismiss() {
        // Does nothing when the activity is null. After release() this always
        // applies.
        if (activity != null) {
            if (payAnimatorSet != null) {
                payAnimatorSet.cancel();
            }
            if (startSvga != null) {
                //停止并清除SVGA动画
                startSvga.stopAnimation();
                startSvga.clearAnimation();
                startSvga.clear();
                iv_svg_close.setVisibility(View.GONE);
            }
            // Calls BaseDialog's dismiss, so this path skips the confirmation that this class's
            // dismiss() adds.
            super.dismiss();
        }
    }
}
