/*
 * Plays gift special effects as SVGA animations, one at a time, in a single view. enqueueMessage
 * appends a chat message to messageQueue, and the head of that queue is the message on screen.
 * playNextFromQueue resolves the head's effect file, either downloaded or remote, and decodes it.
 * parseCallback then draws the message text, starts the animation and starts a ShowCountDown. When
 * the countdown finishes, it removes the head and plays the next entry or stops the view. Timer
 * ticks write shownSeconds, which enqueueMessage reads to cut a long display short. One shared
 * instance is handed out by getInstance until release.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.ArrayList;

import com.opensource.svgaplayer.SVGADynamicEntity;
import app.AppGlobals;
import app.constants.EnterFromSource;

import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;

public class SvgaGiftPlayer {

    private static final String TAG = "af";

    public SvgaGiftPlayer(Context context, SVGAImageView svgaImageView, RoomInfo roomInfo) {
        this.context = context;
        this.svgaImageView = svgaImageView;
        this.roomInfo = roomInfo;
        // Creating the queue here means messageQueue is non-null from the moment the object is
        // built.
        initParser();
    }

    /**
     * 动画解析类
     */
    private SVGAParser svgaParser;
    /**
     * 消息队列
     */
    private ArrayList<ChatMessage> messageQueue;
    /**
     * 倒计时控制
     */
    private ShowCountDown countDownTimer;
    /**
     * 已经展示了多少秒
     */
    private int shownSeconds = 0;

    private static SvgaGiftPlayer instance;
    public static SvgaGiftPlayer getInstance(Context context, SVGAImageView svgaImageView, RoomInfo roomInfo) {
        if (instance == null) {
            // The arguments are used only when no instance exists. Later calls return the
            // first-built player until release resets it.
            instance = new SvgaGiftPlayer(context, svgaImageView, roomInfo);
        }
        return instance;
    }

    /**
     * 动画展示控件
     */
    private SVGAImageView svgaImageView;
    private Context context;
    private RoomInfo roomInfo;

    private ChatMessage currentMessage;

    /**
     * Opens the room named in the clicked message. It does nothing when the message or room data
     * is missing, or when the message belongs to the current room. If no user is logged in, it
     * shows toast code 12 instead.
     */
    private void handleKeyClick(ChatMessage message, String key) {
        if (message == null) {
            return;
        }
        if (roomInfo == null || context == null || TextUtils.isEmpty(String.valueOf(roomInfo.getRid())) || TextUtils.isEmpty(message.getRid())) {
            return;
        }
        //如果是当前房间不进行跳转操作
        if (TextUtils.equals(String.valueOf(roomInfo.getRid()), message.getRid())) {
            return;
        }

        //判断是否登陆
        if (AppGlobals.currentUser == null) {
            if (context instanceof Activity)
                RoomNavigator.showToast(((Activity) context), 12);
            return;
        }

        AnchorInfo anchor = new AnchorInfo();
        anchor.setRid(message.getRid());
        anchor.setRoomType(message.getRoomType());
        // The message carries only the room id and type, so the anchor is given status 1 and the
        // key-click entry source.
        anchor.setStatus(1);
        anchor.setEnterFrom(EnterFromSource.SVGA_KEY_CLICK);

        RoomNavigator.openRoom(context, anchor);
    }

    /**
     * 播放动画
     */
    public SVGAParser.ParseCompletion parseCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            if (currentMessage == null || svgaImageView == null) {
                return;
            }
            LogUtil.d(TAG, "startAnimator  onComplete");
            SVGADynamicEntity drawable;
            drawable = new SVGADynamicEntity();
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setTextSize(22);
            mTextPaint.setFakeBoldText(true);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(Color.parseColor("#672500"));
            // The same layer key carries both the drawn text and the tappable area. Gift id
            // 2000724 uses psd_235 instead of psd_41.
            String psdName = "psd_41";
            if (currentMessage.getGid() == 2000724) {
                psdName = "psd_235";
            }
            drawable.setDynamicText(currentMessage.getContent(), mTextPaint, psdName);
            drawable.setClickArea(psdName);
            svgaImageView.setVideoItem(videoItem, drawable);
            svgaImageView.startAnimation();

            //收到新消息了，等5秒后开始播新的
            if (countDownTimer != null) {
                // The old timer must stop, or its onFinish would remove the head that just
                // started.
                countDownTimer.cancel();
            }

            // Display time in seconds: 5 while more messages wait, 15 for gift 2000724 alone in
            // the queue, and 10 otherwise. For example, a queue of [A, B] gives A 5 seconds.
            int duration = 10;
            if (messageQueue != null && messageQueue.size() > 1) {
                duration = 5;
            } else if (currentMessage.getGid() == 2000724) {//该礼物动画播15秒
                duration = 15;
            }
            countDownTimer = new ShowCountDown(duration, SvgaGiftPlayer.this);
            countDownTimer.start();
        }

        @Override
        public void onError() {
            LogUtil.d(TAG, "startAnimator  onError");
            //移除出错的消息，继续播放
            if (messageQueue.size() > 0) {
                messageQueue.remove(0);
                playNextFromQueue();
            } else {
                stopIfEmpty();
            }
        }
    };

    /*播放队列中的下一个*/
    private void playNextFromQueue() {
        if (messageQueue == null || messageQueue.size() <= 0) {
            stopIfEmpty();
            return;
        }

        // The head stays in the queue while it plays. It is removed only on timer finish, on
        // error, or when skipped.
        currentMessage = messageQueue.get(0);
        if (currentMessage == null) {
            messageQueue.remove(0);
            playNextFromQueue();
            return;
        }
        // A special id that is empty, "null" or "0" means there is no effect to play, so the
        // message is dropped and the next one is tried.
        if (TextUtils.isEmpty(currentMessage.getSpecialId()) || TextUtils.equals(currentMessage.getSpecialId(), "null") || TextUtils.equals(currentMessage.getSpecialId(), "0")) {
            LogUtil.verbose("svg不存在");
            messageQueue.remove(0);
            playNextFromQueue();
            return;
        }
        LogUtil.d(TAG, "startAnimator  parseSVGA  = " + currentMessage.toString());
        //播放逻辑
        if (svgaImageView != null) {
            svgaImageView.setVisibility(View.VISIBLE);
            // The Clear fill mode leaves no final frame on screen after a run ends.
            svgaImageView.setFillMode(SVGAImageView.FillMode.Clear);
        }
        String name;
        try {
            name = currentMessage.getSpecialId() + ".svga";
            try {
                // A downloaded copy is preferred. Otherwise the effect is fetched from the remote
                // folder after the resource domain has been rewritten.
                File specialEffectFile = BigResourcesDownManage.Companion.getInstance().getActiveSvga(name);
                if (specialEffectFile == null) {
                    svgaParser.decodeFromURL(new URL(DomainConfigManager.companion.getInstance().replaceResourceDomain("https://img.media.example/resource/mobile/activeSvga/") + name), parseCallback, null);
                } else {
                    FileInputStream ins = new FileInputStream(specialEffectFile);
                    // The file name serves as the cache key and alias, and the true flag asks the
                    // parser to close the stream itself.
                    svgaParser.decodeFromInputStream(ins, name, parseCallback, true, null, name);
                }
            } catch (Exception e) {
                // Any failure here, such as a malformed URL or an unreadable file, goes through
                // the same skip-and-continue path as a decode error.
                parseCallback.onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 队列为空的时候，停止播放动画
     */
    private void stopIfEmpty() {
        if (messageQueue == null || svgaParser == null) {
            return;
        }
        // Stops only when the view is still animating and nothing is queued.
        if (svgaImageView == null || !svgaImageView.isAnimating() || messageQueue.size() != 0) {
            return;
        }
        svgaImageView.stopAnimation();
        svgaImageView.clear();
    }

    /*初始化解析器和消息队列*/
    public void initParser() {
        svgaParser = SVGAParser.Companion.shareParser();
        // Calling this again replaces the queue and discards any messages still waiting.
        messageQueue = new ArrayList<>();
    }

    /*销毁控件*/
    public void release() {
        if (svgaImageView != null) {
            svgaImageView.clearAnimation();
            svgaImageView.stopAnimation();
            svgaImageView.clear();
        }
        if (context != null) {
            context = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the singleton makes the next getInstance build a fresh player with new
        // arguments.
        instance = null;
    }

    /*往队列中添加消息*/
    public void enqueueMessage(ChatMessage msg) {
        LogUtil.d(TAG, "startAnimator");
        if (messageQueue == null || svgaParser == null || svgaImageView == null || roomInfo == null || msg == null) {
            return;
        }

        // The key listener is replaced on every enqueue; a key click uses the message playing at
        // the time of the click.
        svgaImageView.setOnAnimKeyClickListener(s -> handleKeyClick(currentMessage, s));

        LogUtil.d(TAG, "startAnimator  add");
        messageQueue.add(msg);
        // Size 1 means nothing was playing, so this message starts at once. Size 2 means it
        // arrived during playback, so the current one is cut short. At sizes above 2 the new
        // message simply waits its turn.
        if (messageQueue.size() == 1) {
            playNextFromQueue();
        } else if (messageQueue.size() == 2) {
            //展示5秒钟后，继续展示下一次
            if (shownSeconds >= 5) {
                LogUtil.d(TAG, "已经展示了" + shownSeconds);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                shownSeconds = 0;
                messageQueue.remove(0);
                playNextFromQueue();
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    // For example, after 3 seconds on screen the head gets a new 2-second timer
                    // and then yields.
                    countDownTimer = new ShowCountDown(5 - shownSeconds, this);
                    countDownTimer.start();
                }
            }
        }
    }

    /*倒计时，用于管理多条动画之间播放的间隔*/
    public class ShowCountDown extends CountDownTimer {

        /**
         * Kept so that onTick can turn the time remaining into the time already shown.
         */
        private int totalSeconds;
        private SoftReference<SvgaGiftPlayer> ownerRef;

        public ShowCountDown(int second, SvgaGiftPlayer b) {
            // Ticks once per second for second × 1000 ms.
            super(second * 1000L, 1000L);
            totalSeconds = second;
            this.ownerRef = new SoftReference<>(b);
        }

        @Override
        public void onTick(long l) {
            if (ownerRef == null) {
                return;
            }
            SvgaGiftPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            // For example, a 10-second timer with 7000 ms left gives 10 − 7 = 3 seconds shown.
            owner.shownSeconds = totalSeconds - (int) (l / 1000);
            LogUtil.d(TAG, "展示了" + owner.shownSeconds);
        }

        @Override
        public void onFinish() {
            if (ownerRef == null) {
                return;
            }
            SvgaGiftPlayer owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            LogUtil.d(TAG, "onFinished  size = " + owner.messageQueue.size());
            if (owner.messageQueue != null && owner.messageQueue.size() > 0) {
                // Removes the message that just finished; the next head, if any, plays at once.
                owner.messageQueue.remove(0);
                if (owner.messageQueue != null && owner.messageQueue.size() > 0) {
                    owner.playNextFromQueue();
                } else {
                    owner.stopIfEmpty();
                }
            } else {
                owner.stopIfEmpty();
            }
            // Resets the counter so the next message's cut-short check starts from zero.
            owner.shownSeconds = 0;
        }

    }
}
