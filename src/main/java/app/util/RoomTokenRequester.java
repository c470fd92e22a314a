/*
 * Shows gift animations over a live room and wraps a few room, blacklist and report requests. Gift
 * messages enter through handleGift, which picks one of three paths by resource and source type.
 * High-count gifts go to a dot-matrix image animation, whose point layout is read from an asset
 * XML on a worker thread and then drawn on the UI thread. Source types 1 and 2 go to the SVG
 * managers. Other expensive gifts are queued as timed web page overlays through messageHandler.
 * The two layouts passed to the constructor are shared by every display path until release()
 * clears them, after which the layout-based paths return early.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.AppGlobals;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.EnterRoomResultInfo;
import velnelio.m55lp.xizjl.bean.NsLivePosition;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.svg.AssociatedLiveSvgManager;
import velnelio.m55lp.xizjl.common.util.svg.LiveSvgManager;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.view.NsGiftWebView;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Holds the two gift containers, the combo timing state used by handleGift, the lazily created SVG
 * manager, and the point count most recently parsed from a point XML file.
 */
public class RoomTokenRequester {
    private RelativeLayout topLayout;

    /**
     * Target for both the dot-matrix and the web gift overlays; it is null after release(), which
     * the display methods and the delayed removal in showActivityGift check for.
     */
    private FrameLayout giftLayout;
    // 连击次数
    private int comboCount = 0;
    // 上一次出动画的时间
    private long lastBatchTime = 0;
    // 上一次出礼物的时间
    private long lastGiftTime = 0;

    public static final int MSG_POINT_GIFT = 4003; // 礼物点阵动画
    public static final int MSG_WEB_GIFT = 4005; // 网页礼物动画

    /**
     * Runs on the thread whose looper it was created on, normally the main thread, so the delayed
     * gift messages posted by handleGift are shown on the UI thread; msg.obj must always be a
     * ChatMessage.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            synchronized (msg) {
                ChatMessage lgMsg = (ChatMessage) msg.obj;
                switch (msg.what) {
                    case MSG_POINT_GIFT:
                        try {
                            // The gift image file is built from the resource directory plus
                            // "/mgift" and the gift id, and each point of the animation displays
                            // it; any exception while building the path or starting the load is
                            // swallowed.
                            File file = new File(AppUtils.getResourceDir().getAbsolutePath() + "/mgift" + lgMsg.getGid());
                            // The value 12000 goes through groupCountFor, so this path always uses
                            // the largest point layout (3344) and the v_3344.xml asset.
                            loadPointsAsync(file, 12000, giftLayout);
                        } catch (Exception e) {
                        }
                        break;

                    case MSG_WEB_GIFT:
                        showMgiftWeb(getGiftLayout(RoomTokenRequester.this), lgMsg);
                        break;
                    default:
                        break;
                }
            }
        }

    };

    /**
     * Created on first use by bindLiveSvg or showSvgGift, whichever runs first, and released and
     * cleared by release().
     */
    private LiveSvgManager svgManager = null;

    public RoomTokenRequester(RelativeLayout topLayout, FrameLayout giftLayout) {
        this.topLayout = topLayout;
        this.giftLayout = giftLayout;
    }

    /**
     * Called on the loader thread from loadPointsAsync; it builds one 20dp ImageView per position
     * there, then hands them to the UI thread, which swaps them into the layout and fades them
     * out. mPointCount and groupCount are received but not read.
     */
    private void showGiftImages(final FrameLayout layout,
                                final List<NsLivePosition> positions,
                                final Uri uri,
                                final int mPointCount,
                                final int groupCount) {
        // A layout that is missing or already detached from its context ends the animation before
        // any views are built.
        if (layout == null || layout.getContext() == null) {
            return;
        }

        final List<ImageView> views = new ArrayList<>();
        // A single random offset from 0 to 79 is subtracted from every point, so the whole figure
        // shifts up and left together while its shape is kept.
        int padding = new Random().nextInt(80);
        for (int i = 0; i < positions.size(); i++) {
            ImageView imageView = new ImageView(layout.getContext());
            imageView.setImageURI(uri);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ClickUtil.dpToPx(layout.getContext(), 20), ClickUtil.dpToPx(layout.getContext(), 20));
            // Point coordinates are scaled from a 720 by 540 design space to the shortest screen
            // side. For example, a 1080px side gives scalWidth 1080/720 = 1.5 and scalHeight
            // (1080/4*3)/540 = 810/540 = 1.5, so a point at (100, 200) with padding 0 lands at
            // margins (150, 300).
            float scalWidth = (float) AppGlobals.screenShortSide / (float) 720;
            float scalHeight = (AppGlobals.screenShortSide / 4 * 3) / 540.0F;
            layoutParams.leftMargin = (int) ((positions.get(i).getX() - padding) * scalWidth);
            layoutParams.topMargin = (int) ((positions.get(i).getY() - padding) * scalHeight);
            imageView.setLayoutParams(layoutParams);
            views.add(imageView);
        }
        // View tree changes must happen on the UI thread, so they are posted to the layout instead
        // of being made on the loader thread.
        layout.post(new Runnable() {
            @Override
            public void run() {
                if (getGiftLayout(RoomTokenRequester.this) == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                // The container is forced to the same 4:3 box that the margin scaling assumes, so
                // the points line up with their design coordinates.
                layoutParams.width = AppGlobals.screenShortSide;
                layoutParams.height = layoutParams.width / 4 * 3;
                layout.setLayoutParams(layoutParams);

                // Any previous dot-matrix animation still showing is cleared first, so a new one
                // replaces it instead of overlapping it.
                layout.removeAllViews();
                for (int i = 0; i < positions.size(); i++) {
                    layout.addView(views.get(i));
                }
                Animation animation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.alpha);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Views are removed only when the fade ends, so the container is empty
                        // again until the next animation.
                        layout.removeAllViews();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                layout.startAnimation(animation);
            }
        });
    }

    /**
     * Loads room data for liveInfo's rid and reports it through callback, which must not be null.
     * Calls made less than one second after the previous call for the same RoomInfo return
     * silently without invoking the callback, as does a null liveInfo.
     */
    public static void fetchRoomInfo(final RoomInfo liveInfo, final RoomCallback callback) {
        if (liveInfo == null) {
            return;
        }

        if (System.currentTimeMillis() - liveInfo.getRoomTokenDelayTime() < 1000) {
            return;
        }
        // The timestamp is stored before the request is sent, so the one-second window counts from
        // the request start and not from its reply.
        liveInfo.setRoomTokenDelayTime(System.currentTimeMillis());
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", liveInfo.getRid());
        client.request("https://api.livestream.example/api/getroomc/get", params,
                new HttpCallback<EnterRoomResultInfo>() {

                    @Override
                    public void onSuccess(int code, String jsonString, String message, EnterRoomResultInfo obj) {
                        // A response that parses to no result object counts as a failure;
                        // otherwise obj.getData() is passed on, even if it is null.
                        if (obj != null) {
                            callback.onRoomLoaded(obj.getData());
                        } else {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        callback.onFailed();
                    }

                });
    }

    /**
     * Exactly one of the two methods is called per request that actually goes out; throttled or
     * null-input calls get neither.
     */
    public interface RoomCallback {
        void onRoomLoaded(RoomInfo roomInfo);

        void onFailed();
    }

    /**
     * Builds a transparent, JavaScript-enabled web view used by every web gift overlay. Navigation
     * that ExtKt.checkUrlHijacked flags is blocked, and a load error hides the view, which stays
     * in its parent until its timed removal.
     */
    @SuppressLint("NewApi")
    private NsGiftWebView createGiftWebView(Context context) {
        NsGiftWebView giftWebView = new NsGiftWebView(context);
        // 打开js支持
        giftWebView.getSettings().setJavaScriptEnabled(true);
        giftWebView.getSettings().setUseWideViewPort(true);
        // 支持自动加载图片
        giftWebView.getSettings().setLoadsImagesAutomatically(true);
        // 背景透明
        giftWebView.setBackgroundColor(Color.TRANSPARENT);
        // Software rendering is used on API 11 and above, alongside the transparent background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            giftWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        giftWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the flagged url; any other url
                // follows the default handling.
                if (ExtKt.checkUrlHijacked(url, false)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ExtKt.checkUrlHijacked(url, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The view is only hidden here; removing it from its parent is left to the delayed
                // removal scheduled by whoever added it.
                view.setVisibility(View.GONE);
            }
        });

        return giftWebView;
    }

    /**
     * Adds or removes uid from the current user's blacklist; type 1 shows the add message and any
     * other value shows the removal message. Without a logged-in user, a login prompt is shown and
     * no request is sent.
     */
    public static void updateBlacklist(final int type, long uid) {
        if (AppGlobals.currentUser == null) {
            ToastUtil2.showDefaultToast("请先登录！");
            return;
        }
        HttpClient client = HttpClient.getInstance();
        NSRequestParams nsRequestParams = new NSRequestParams();
        nsRequestParams.put("uid", uid);
        nsRequestParams.put("type", type);
        client.request("https://api.livestream.example/user/setBlack", nsRequestParams,
                new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo obj) {
                        // Success is judged by the "code" field in the JSON body, compared as the
                        // string "200", not by the HTTP status. A non-200 code shows the server
                        // message, or a generic failure message with the code when the message is
                        // empty.
                        if (responseString != null) {
                            try {
                                JSONObject object = new JSONObject(responseString);
                                String code = object.optString("code");
                                String msg = object.optString("message");
                                LogUtil.logDebugTagged("LiveUtil", "responseString="+ responseString);
                                if ("200".equals(code)) {
                                    if (type == 1) {
                                        ToastUtil2.showDefaultToast("拉黑成功！");
                                    } else {
                                        ToastUtil2.showDefaultToast("移出黑名单成功！");
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil2.showDefaultToast(msg);
                                    } else {
                                        ToastUtil2.showDefaultToast("操作失败！code=" + code);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil2.showDefaultToast("数据解析出错！");
                            }
                        } else {
                            ToastUtil2.showDefaultToast("服务端异常！");
                        }
                    }

                    // A transport failure shows nothing to the user.
                    @Override
                    public void onFailure(int statusCode, String error) {

                    }
                });
    }

    /**
     * Written by parsePoints from the "points" element and read back through getPointCount right
     * after parsing; it is shared instance state, so it holds whatever the most recent parse set.
     */
    private int mPointCount;

    /**
     * Pull-parses a point layout in which each <point> carries x then y as its first two
     * attributes and <points> carries the count as its first attribute. Any exception, including a
     * non-numeric attribute, is logged and turns the result into null.
     */
    private List<NsLivePosition> parsePoints(InputStream inStream) {
        XmlPullParser parser = android.util.Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
        List<NsLivePosition> positions = null;
        NsLivePosition position = null;
        try {
            parser.setInput(inStream, "UTF-8");  //设置输入流 并指明编码方式
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The list exists only once START_DOCUMENT is seen, and a <point> is added
                        // to it only at its end tag, so positions keep their document order.
                        positions = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("points")) {
                            // Reads the attribute by index rather than by name, so attribute order
                            // in the asset matters.
                            mPointCount = Integer.parseInt(parser.getAttributeValue(0));
                        } else if (parser.getName().equals("point")) {
                            position = new NsLivePosition();
                            position.setX(Integer.parseInt(parser.getAttributeValue(0)));
                            position.setY(Integer.parseInt(parser.getAttributeValue(1)));
                        } else if (parser.getName().equals("points")) {
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // A point end tag adds the position built at the matching start tag and
                        // then clears it, so each point is added once.
                        if (parser.getName().equals("point")) {
                            positions.add(position);
                            position = null;
                        }
                        break;
                }
                eventType = parser.next();
            }
            return positions;
        } catch (Exception e) {
            LogUtil.logDebug("Exception = " + e.toString());
            return null;
        }
    }

    /**
     * Files a report against subid with a fixed type 1 and os 1, attaching the current user's
     * token. Without a login, it shows a prompt and sends nothing; objid is not sent.
     */
    public static void reportContent(final int objid, final long subid) {
        if (AppGlobals.currentUser == null) {
            ToastUtil2.showToastSafe(AppGlobals.appContext, "请先登录！");
            return;
        }
        HttpClient client = HttpClient.getInstance();
        NSRequestParams nsRequestParams = new NSRequestParams();
        nsRequestParams.put("type", 1);
        nsRequestParams.put("subid", subid);
        UserBase user = AppGlobals.currentUser;
        if (user != null) {
            nsRequestParams.put("token", user.getToken());
        }
        nsRequestParams.put("os", 1);
        client.request("https://api.livestream.example/homepage/addReport", nsRequestParams,
                new HttpCallback<BaseResultInfo>() {

                    @Override
                    public void onSuccess(int statusCode, String responseString, String message,
                                          BaseResultInfo obj) {
                        // Unlike updateBlacklist, success here is judged by the HTTP status code
                        // alone; other statuses show the callback message only when it is
                        // non-empty.
                        if (statusCode == 200) {
                            ToastUtil2.showToastSafe(AppGlobals.appContext, "举报成功");
                        } else {
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtil2.showToastSafe(AppGlobals.appContext, message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {

                    }
                });
    }

    public static final int LG_100MG_PCSIZE = 50;
    public static final int LG_99_PCSIZE = 99;
    public static final int LG_188_PCSIZE = 188;
    public static final int LG_520_PCSIZE = 520;
    public static final int LG_1314_PCSIZE = 1314;
    public static final int LG_3344_PCSIZE = 3344;

    /**
     * Maps a point value to the largest bucket not above it, with anything below 99 mapped to 50.
     * For example, 150 gives 99, 600 gives 520, and 12000 gives 3344. Each returned value selects
     * an asset file in loadPointsAsync.
     */
    public int groupCountFor(int point) {
        if (point < LG_99_PCSIZE) {
            return LG_100MG_PCSIZE;
        }
        if (point < LG_188_PCSIZE) {
            return LG_99_PCSIZE;
        }

        if (point < LG_520_PCSIZE) {
            return LG_188_PCSIZE;
        }

        if (point < LG_1314_PCSIZE) {
            return LG_520_PCSIZE;
        }
        if (point < LG_3344_PCSIZE) {
            return LG_1314_PCSIZE;
        }
        return LG_3344_PCSIZE;
    }

    /**
     * Static accessors let the inner handler, thread and runnables reach the instance fields and
     * methods; getGiftLayout returns null after release().
     */
    public static FrameLayout getGiftLayout(RoomTokenRequester roomTokenRequester) {
        return roomTokenRequester.giftLayout;
    }

    public static List parsePointsFrom(RoomTokenRequester roomTokenRequester, InputStream inputStream) {
        return roomTokenRequester.parsePoints(inputStream);
    }

    public static int getPointCount(RoomTokenRequester roomTokenRequester) {
        return roomTokenRequester.mPointCount;
    }

    public static void renderPoints(RoomTokenRequester roomTokenRequester, FrameLayout target, List mPositions, Uri uri, int count, int groupCount) {
        roomTokenRequester.showGiftImages(target, mPositions, uri, count, groupCount);
    }

    /**
     * Clears both containers and drops the references, so later calls to showGiftMessage,
     * showActivityGift and the delayed web view removals do nothing. It also releases the shared
     * AssociatedLiveSvgManager instance, not just this object's own SVG manager.
     */
    public void release() {
        if (giftLayout != null) {
            giftLayout.removeCallbacks(null);
            giftLayout.removeAllViews();
            giftLayout = null;
        }
        if (topLayout != null) {
            topLayout.removeCallbacks(null);
            topLayout.removeAllViews();
            topLayout = null;
        }
        if (svgManager != null) {
            svgManager.release();
            svgManager = null;
        }
        AssociatedLiveSvgManager.Companion.getInstance().release();
    }

    /**
     * A null stub leaves the shared associated SVG manager as it is.
     */
    public void bindAssociatedSvg(ViewStub liveSvgStub) {
        if (liveSvgStub != null) {
            AssociatedLiveSvgManager.Companion.getInstance().initWithRoot(liveSvgStub);
        }
    }

    /**
     * The manager is created even when the stub is null, so a later showSvgGift reuses it.
     */
    public void bindLiveSvg(ViewStub liveSvgStub) {
        if (svgManager == null) {
            svgManager = LiveSvgManager.Companion.createInstance();
        }

        if (liveSvgStub != null) {
            svgManager.initWithRoot(liveSvgStub);
        }
    }

    /**
     * Shows the web gift right away on the gift layout, skipping the combo queue used by
     * handleGift.
     */
    public void showGiftMessage(ChatMessage lgMsg) {
        if (giftLayout != null) {
            showMgiftWeb(giftLayout, lgMsg);
        }
    }

    /**
     * Overlays an activity page named by the message resource for 20 seconds. The removal runnable
     * reads the layout again when it runs, so it does nothing if release() has already cleared it.
     */
    public void showActivityGift(ChatMessage lgMsg) {
        if (giftLayout == null) {
            return;
        }
        final NsGiftWebView giftWebView = createGiftWebView(giftLayout.getContext());
        String host = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.livestream.example/resource/mobile/activity/h5/");
        // The page url is the resource host returned by DomainConfigManager plus the message
        // resource and "/index.html".
        giftWebView.loadUrl(host + lgMsg.getResource() + "/index.html");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        giftLayout.addView(giftWebView, layoutParams);
        // 显示20秒后移除webView
        giftLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getGiftLayout(RoomTokenRequester.this);
                if (layout != null) {
                    layout.removeView(giftWebView);
                }
            }
        }, 20 * 1000);
    }

    /**
     * Enqueuing is left to the SVG manager; the manager is created on demand so this works without
     * a prior bindLiveSvg.
     */
    public void showSvgGift(ChatMessage lgMsg) {
        if (svgManager == null) {
            svgManager = LiveSvgManager.Companion.createInstance();
        }

        svgManager.enqueueGift(lgMsg);
    }

    /**
     * Goes to the shared singleton, so it does not depend on release() or on this object's own
     * manager.
     */
    public void showAssociatedGift(ChatMessage giftMessage) {
        AssociatedLiveSvgManager.Companion.getInstance().enqueueGift(giftMessage);
    }

    /**
     * Routes one gift message. Resource type 1 plays the dot-matrix animation only when the count
     * is at least 50. Resource type 2 with source type 1 or 2 goes to SVG. Any other resource type
     * 2 gift priced at 20000 or more is shown as web overlays, one per unit up to 20. Everything
     * else is ignored.
     */
    public void handleGift(final ChatMessage lgMesg) {
        // 单次满50个礼物
        if (lgMesg.getResType() == 1) {
            if (lgMesg.getGiftCount() >= 50) {
                Message msg = messageHandler.obtainMessage();
                msg.what = MSG_POINT_GIFT;
                msg.obj = lgMesg;
                messageHandler.sendMessage(msg);
            }
        } else if (lgMesg.getResType() == 2) {
            if (lgMesg.getSource_type() == 1 || lgMesg.getSource_type() == 2) {
                // 使用svg动画形式显示
                showSvgGift(lgMesg);
            } else {
                // webview形式显示礼物
                if (lgMesg.getGiftPrice() >= 20000) {
                    // lastBatchTime marks when the last batch started; a new gift within 10
                    // seconds of it is treated as a combo and delayed behind the earlier ones.
                    long now = System.currentTimeMillis();
                    lastGiftTime = now;
                    long comboInterval = now - lastBatchTime;
                    if (comboInterval < 10000) {
                        for (int i = 0; i < lgMesg.getGiftCount(); i++) {
                            // At most 20 overlays are scheduled per message, whatever the gift
                            // count.
                            if (i < 20) {
                                // comboCount grows by one per scheduled overlay and stops at 5,
                                // capping the combo multiplier used in the delay.
                                if (comboCount < 5) {
                                    comboCount++;
                                }
                                android.os.Message msg = messageHandler.obtainMessage();
                                msg.what = MSG_WEB_GIFT;
                                msg.obj = lgMesg;
                                // The base delay is the time since the last batch, raised to at
                                // least 5000ms. For example, a gift 3 seconds after the last batch
                                // with count 2 and comboCount 0 gives delays of 5000*1 = 5000ms
                                // and 5000*2 + 20000 = 30000ms.
                                long playtime = comboInterval;

                                if (comboInterval < 5000) {
                                    playtime = 5000;
                                }
                                // Only the first overlay of a batch resets lastBatchTime, so the
                                // combo window is measured from batch starts.
                                if (i == 0) {
                                    messageHandler.sendMessageDelayed(msg, playtime * comboCount);
                                    lastBatchTime = System.currentTimeMillis();
                                } else {
                                    // Each further copy is spaced 20 seconds apart, the same as
                                    // the default overlay lifetime in showMgiftWeb.
                                    messageHandler.sendMessageDelayed(msg, playtime * comboCount + 20000 * i);
                                }
                            }
                        }
                    } else {
                        // Outside the combo window, the multiplier resets, the first overlay shows
                        // immediately and the rest follow every 20 seconds.
                        comboCount = 0;
                        for (int i = 0; i < lgMesg.getGiftCount(); i++) {
                            if (i < 20) {
                                android.os.Message msg = messageHandler.obtainMessage();
                                msg.what = MSG_WEB_GIFT;
                                msg.obj = lgMesg;
                                if (i == 0) {
                                    messageHandler.sendMessage(msg);
                                    lastBatchTime = System.currentTimeMillis();
                                } else {
                                    messageHandler.sendMessageDelayed(msg, 20000 * i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the point layout chosen by sourceValue from the app assets on a new thread, then
     * passes the points and the file uri to showGiftImages. A null or detached target ends the
     * thread before any asset is opened.
     */
    public void loadPointsAsync(final File file, final int sourceValue, final FrameLayout target) {
        new Thread() {
            @Override
            public void run() {
                super.run();

                if (target == null || target.getContext() == null) {
                    return;
                }
                InputStream inputStream = null;
                // groupCountFor only returns the six bucket constants, so one of the cases below
                // always opens an asset.
                int groupCount = groupCountFor(sourceValue);
                LogUtil.logDebug("groupCount = " + groupCount);
                final Uri uri = Uri.fromFile(file);
                AssetManager mAssetManager = target.getContext().getAssets();
                try {
                    switch (groupCount) {
                        case LG_100MG_PCSIZE:
                            inputStream = mAssetManager.open("v_50.xml");
                            break;
                        case RoomTokenRequester.LG_99_PCSIZE:
                            inputStream = mAssetManager.open("v_99.xml");
                            break;
                        case LG_188_PCSIZE:
                            inputStream = mAssetManager.open("v_188.xml");
                            break;
                        case LG_520_PCSIZE:
                            inputStream = mAssetManager.open("v_520.xml");
                            break;
                        case LG_1314_PCSIZE:
                            inputStream = mAssetManager.open("v_1314.xml");
                            break;
                        case LG_3344_PCSIZE:
                            inputStream = mAssetManager.open("v_3344.xml");
                            break;
                    }
                    // parsePoints reads the whole stream before returning, so closing it here is
                    // done after parsing; an IOException from opening or closing is only printed.
                    if (inputStream != null) {
                        List mPositions = parsePointsFrom(RoomTokenRequester.this, inputStream);
                        inputStream.close();
                        // Reads mPointCount right after this thread's own parse; another
                        // concurrent load could overwrite it first.
                        renderPoints(RoomTokenRequester.this, target, mPositions, uri, getPointCount(RoomTokenRequester.this), groupCount);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Adds a gift page named by the message gid, centered horizontally, and removes it after
     * getPlayTime milliseconds, or after 20 seconds when the play time is -1. A null or detached
     * parent shows nothing.
     */
    public void showMgiftWeb(final ViewGroup parentView, final ChatMessage lgMsg) {
        if (parentView == null || parentView.getContext() == null) {
            return;
        }
        final NsGiftWebView giftWebView = createGiftWebView(parentView.getContext());
        String host = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.livestream.example/resource/mobile/html5/mgift");
        // The url is the resource host plus the gid and "/index.html", with no separator added
        // between the host and the gid.
        giftWebView.loadUrl(host + lgMsg.getGid() + "/index.html");
        ViewGroup.LayoutParams layoutParams;
        if (parentView instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        } else {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams = relativeParams;
        }
        parentView.addView(giftWebView, layoutParams);
        parentView.postDelayed(() -> parentView.removeView(giftWebView), lgMsg.getPlayTime() == -1 ? 20 * 1000 : lgMsg.getPlayTime());
    }

    /**
     * Shows a full-size ingot page aligned to the parent bottom, with leftOffset applied as the
     * bottom margin. Type 1 is removed after 5 seconds and type 10 after 4 seconds.
     */
    public void showIngotWeb(final Context context, final ViewGroup parentView, final int leftOffset, final int type) {
        final NsGiftWebView giftWebView = createGiftWebView(context);
        // For any type other than 1 or 10, no page is loaded and no removal is posted, so the
        // empty view stays in the parent.
        if (type == 1) {
            String host = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.livestream.example/resource/mobile/ios_html5/ingot/index.html");
            giftWebView.loadUrl(host);
        } else if (type == 10) {
            String host = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.livestream.example/resource/mobile/ios_html5/ingot_10/index.html");
            giftWebView.loadUrl(host);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, leftOffset);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        giftWebView.setLayoutParams(layoutParams);
        parentView.addView(giftWebView);
        if (type == 1) {
            parentView.postDelayed(() -> parentView.removeView(giftWebView), 5000);
        } else if (type == 10) {
            parentView.postDelayed(() -> parentView.removeView(giftWebView), 4000);
        }
    }

    /**
     * Only source types 1 and 2 have an associated SVG animation; other messages are dropped.
     */
    public void handleAssociated(ChatMessage giftMessage) {
        if (giftMessage.getSource_type() == 1 || giftMessage.getSource_type() == 2) {
            showAssociatedGift(giftMessage);
        }
    }
}
