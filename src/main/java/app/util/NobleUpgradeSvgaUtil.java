/*
 * Plays a noble-upgrade SVGA animation for each queued chat message in one shared SVGAImageView,
 * and shows a second ImageView after the logged-in user's own upgrade. play appends messages to
 * messageQueue, and playCurrent always works on the head of that queue: it finds the badge file
 * locally or builds its URL, then hands parseCallback to the SVGAParser. parseCallback.onComplete
 * fills the text and head-image layers and starts playback. The finish callback set in init then
 * either drops the head and plays the next entry or, for the user's own message, waits for a tap
 * on levelImageView. currentMessage, the queue and both views are shared by all of these
 * callbacks.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;

import app.AppGlobals;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.bumptech.glide.request.target.CustomTarget;

import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;

/**
 * 贵族升级
 */

public class NobleUpgradeSvgaUtil {

    private static final String TAG = "nd";

    private static NobleUpgradeSvgaUtil instance;
    private ImageView levelImageView;
    private ChatMessage currentMessage;
    private SVGAImageView svgaView;
    private SVGAParser svgaParser;
    private ArrayList<ChatMessage> messageQueue;

    /**
     * getInstance builds the instance only once, so later calls return that first instance and
     * ignore the views they pass, until release clears it.
     */
    public static NobleUpgradeSvgaUtil create(SVGAImageView svgaView, ImageView closeView) {
        return getInstance(svgaView, closeView);
    }

    public static NobleUpgradeSvgaUtil getInstance(SVGAImageView svgaView, ImageView levelImageView) {
        if (instance == null) {
            instance = new NobleUpgradeSvgaUtil(svgaView, levelImageView);
        }
        return instance;
    }

    /**
     * Clears the static instance so the next getInstance builds a new one with new views, then
     * calls stopAnimation and clear on the SVGA view and drops it; after this, play and stop return early because
     * svgaView is null.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
        if (svgaView != null) {
            svgaView.stopAnimation();
            svgaView.clear();
            svgaView = null;
        }
    }

    /**
     * The constructor is public, so callers can also bypass the singleton. init runs at once, so
     * both views must be non-null and levelImageView must sit in a RelativeLayout, or the cast in
     * init fails.
     */
    public NobleUpgradeSvgaUtil(SVGAImageView svgaView, ImageView levelImageView) {
        this.svgaView = svgaView;
        this.levelImageView = levelImageView;
        init();
    }

    /**
     * True only when a user is logged in and the message being played is that user's own; the head
     * of the queue then stays in place until levelImageView is tapped.
     */
    private boolean isCurrentUser() {
        return AppGlobals.currentUser != null && currentMessage != null && currentMessage.getUid() == AppGlobals.currentUser.getUid();
    }

    /**
     * The callback registered here is the only place where a finished animation advances the
     * queue.
     */
    public void init() {
        svgaParser = SVGAParser.Companion.shareParser();
        messageQueue = new ArrayList<>();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) levelImageView.getLayoutParams();
        // Places levelImageView half the screen's long side, plus the pixel value dpToPx returns
        // for 150, below the top of its parent.
        layoutParams.topMargin = AppGlobals.getScreenLongSide(levelImageView.getContext()) / 2 + ScreenUtil3.dpToPx(levelImageView.getContext(), 150.0F);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                LogUtil.logVerboseTagged(TAG, "onFinished " + " size = " + messageQueue.size());
                // For the user's own upgrade the queue pauses: levelImageView is shown, and only
                // its tap removes the head, clears currentMessage, calls stopAnimation and clear and hides the
                // image.
                if (isCurrentUser()) {
                    if (levelImageView != null) {
                        levelImageView.setVisibility(View.VISIBLE);
                        // A new listener replaces the old one on each finish; the tap removes the
                        // head and plays the next queued entry, if any.
                        levelImageView.setOnClickListener(view -> {
                            currentMessage = null;
                            if (messageQueue != null && messageQueue.size() > 0) {
                                messageQueue.remove(0);
                            }
                            svgaView.stopAnimation();
                            svgaView.clear();
                            levelImageView.setVisibility(View.GONE);
                            if (messageQueue != null && messageQueue.size() > 0) {
                                playCurrent();
                            }
                        });
                    }
                } else if (messageQueue != null && messageQueue.size() > 0) {
                    messageQueue.remove(0);
                    if (messageQueue != null && messageQueue.size() > 0) {
                        playCurrent();
                    } else {
                        stop();
                    }
                } else {
                    stop();
                }
            }

            @Override
            public void onPause() {

            }

            // onRepeat only calls stop; the queue does not advance here, since only onFinished
            // moves it on.
            @Override
            public void onRepeat() {
                stop();
            }

            @Override
            public void onStep(int i, double v) {

            }

        });
    }

    public void play(ChatMessage message) {
        LogUtil.logVerboseTagged(TAG, "startAnimator");
        if (messageQueue == null || svgaParser == null || svgaView == null) return;
        // While the user's own upgrade is showing, messages from other users are ignored, and a
        // new own message replaces the head: with queue [own1], adding own2 and removing index 0
        // leaves [own2], which plays at once.
        if (isCurrentUser()) {
            if (AppGlobals.currentUser != null && message != null && message.getUid() == AppGlobals.currentUser.getUid()) {
                messageQueue.add(message);
                messageQueue.remove(0);
                playCurrent();
            }
        } else {
            LogUtil.logVerboseTagged(TAG, "startAnimator  add");
            // Otherwise the message joins the queue and plays at once only when it is the sole
            // entry; with more entries, the onFinished chain reaches it later. A null message is
            // queued too, and playCurrent skips it.
            messageQueue.add(message);
            if (messageQueue.size() == 1) {
                playCurrent();
            }
        }
    }

    /**
     * A head that plays without error is never removed here; removal happens in onFinished,
     * onError, the tap handler or the skip and load-failure paths below.
     */
    private void playCurrent() {
        if (messageQueue == null || messageQueue.size() <= 0) {
            stop();
            return;
        }
        currentMessage = messageQueue.get(0);
        // A head with no usable badge (a null message, an empty badge, or the text "null" or "0")
        // is removed, and the next head is tried recursively until one is usable or the queue is
        // empty.
        if (currentMessage == null || TextUtils.isEmpty(currentMessage.getLevelBadge()) || TextUtils.equals(currentMessage.getLevelBadge(), "null") || TextUtils.equals(currentMessage.getLevelBadge(), "0")) {
            LogUtil.logVerbose("svg不存在");
            if (messageQueue.size() > 0) {
                messageQueue.remove(0);
                playCurrent();
            } else {
                stop();
            }
            return;
        } else {
            LogUtil.logVerboseTagged(TAG, "startAnimator  parseSVGA  = " + currentMessage.toString());
            if (svgaView != null) {
                svgaView.setVisibility(View.VISIBLE);
                svgaView.clear();
            }
            if (levelImageView != null) {
                levelImageView.setVisibility(View.GONE);
            }
        }

        String fileName;
        try {
            // The badge value names the asset, so badge "5" gives "5.svga".
            fileName = currentMessage.getLevelBadge() + ".svga";
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            BigResourcesDownManage instance = BigResourcesDownManage.Companion.getInstance();
            // A local copy held by BigResourcesDownManage for the upgrade resource base, after
            // DomainConfigManager swaps its domain, is preferred. Without one, the same base plus
            // the file name is decoded from the network. Both paths report to parseCallback.
            File downloadFile = instance.getDownloadFile(DomainConfigManager.companion.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/upgrade/"), fileName);
            if (downloadFile == null) {
                svgaParser.decodeFromURL(new URL(DomainConfigManager.companion.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/upgrade/") + fileName), parseCallback, null);
            } else {
                FileInputStream fileInputSteam = new FileInputStream(downloadFile);
                svgaParser.decodeFromInputStream(fileInputSteam, fileName, parseCallback, true, null, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (messageQueue.size() > 0) {
                messageQueue.remove(0);
                playCurrent();
            } else {
                stop();
            }
        }

    }

    /**
     * Leaves messageQueue and currentMessage untouched and only calls stopAnimation and clear on the view.
     */
    public void stop() {
        if (messageQueue == null || svgaParser == null || svgaView == null) {
            return;
        }
        svgaView.stopAnimation();
        svgaView.clear();
    }

    /**
     * onComplete reads currentMessage when it fires, so it decorates whichever message is then the
     * head.
     */
    public SVGAParser.ParseCompletion parseCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            if (currentMessage != null && svgaView != null) {
                LogUtil.logVerboseTagged(TAG, "startAnimator  onComplete");
                SVGADynamicEntity svgaSoundLayers = new SVGADynamicEntity();
                TextPaint textPaint = new TextPaint();
                // The size is in pixels. Color.parseColor throws on a string it cannot parse, so
                // the badge hex helpers must return a valid colour string.
                textPaint.setTextSize(22);
                textPaint.setFakeBoldText(true);
                textPaint.setColor(Color.parseColor(NobleBadgeHelper.INSTANCE.getBadgeBgHex(currentMessage.getLevelBadge())));

                String mName = currentMessage.getNickname();
                String mNobleName = currentMessage.getNoblelevelName();
                String chatContent = mName + " " + "升级" + " " + mNobleName;
                SpannableString sChatContent = new SpannableString(chatContent);
                // indexOf finds the first "升级" and the span covers its two characters: "Tom 升级
                // Duke" recolours indexes 4 and 5 with the badge text colour.
                sChatContent.setSpan(new ForegroundColorSpan(Color.parseColor(NobleBadgeHelper.INSTANCE.getBadgeTextHex(currentMessage.getLevelBadge()))), chatContent.indexOf("升级"), chatContent.indexOf("升级") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The text wraps at 200 px, centred, with no extra line spacing.
                StaticLayout titleStaticLayout = new StaticLayout(sChatContent, textPaint, 200, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
                svgaSoundLayers.setDynamicText(titleStaticLayout, "img_2923");

                // The image loads asynchronously while setVideoItem and startAnimation run straight
                // after, so the bitmap reaches setDynamicImage under img_2924 only when the loader
                // calls onResourceReady, which may be after playback has begun; onLoadCleared does
                // nothing.
                ImageLoader.loadWithTarget(svgaView.getContext(), currentMessage.getNobleHeadImage(), new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        svgaSoundLayers.setDynamicImage(resource, "img_2924");
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                svgaView.setVideoItem(videoItem, svgaSoundLayers);
                svgaView.startAnimation();
            }
        }

        @Override
        public void onError() {
            // The download manager is asked to delete the file named after the badge; then the
            // head is dropped and the next message is tried, so one failing asset does not hold up
            // the queue.
            if (currentMessage != null && !TextUtils.isEmpty(currentMessage.getLevelBadge())) {
                String fileName = currentMessage.getLevelBadge() + ".svga";
                BigResourcesDownManage instance = BigResourcesDownManage.Companion.getInstance();
                instance.deleteFile(fileName);
            }
            LogUtil.logVerboseTagged(TAG, "startAnimator  onError");
            if (messageQueue.size() > 0) {
                messageQueue.remove(0);
                playCurrent();
            } else {
                stop();
            }
        }
    };
}
