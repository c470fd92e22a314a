package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.ShareAdvertise;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * Shares through Umeng share (ShareAction): a live room as a web link, a picture, a page the web
 * side describes as JSON, and the app page after a video upload. Failures are shown as a toast
 * unless the caller gives its own listener.
 */
public class ShareHelper {

    /** The app's H5 live page; a room link adds its rid. */
    static final String H5_LIVE_URL = "https://h5.livehub.example/h5live/v4/index.html#/index?isHead=false";
    static final String SHARE_ROOM_AFTER_URL = "https://www.livehub.example/user/userShareRoomAfter";

    /** Result of a room share. */
    public interface ShareCallBack {
        void onResult(SHARE_MEDIA platform, boolean success);
    }

    /**
     * The upload-finished share: share_type 1 QQ, 2 WeChat friend, 3 WeChat moments, 4 QQ zone,
     * 5 Weibo (the numbering of the video share sheet); any other type shares nothing.
     */
    public void share(int shareType, Activity activity) {
        SHARE_MEDIA platform = platformOf(shareType);
        if (platform == null || activity == null || activity.isFinishing()) {
            return;
        }
        UMWeb web = new UMWeb(H5_LIVE_URL);
        web.setTitle("我发布了新视频");
        web.setDescription("快来看看我的新视频吧");
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(toastListener(activity)).share();
    }

    static SHARE_MEDIA platformOf(int shareType) {
        switch (shareType) {
            case 1: return SHARE_MEDIA.QQ;
            case 2: return SHARE_MEDIA.WEIXIN;
            case 3: return SHARE_MEDIA.WEIXIN_CIRCLE;
            case 4: return SHARE_MEDIA.QZONE;
            case 5: return SHARE_MEDIA.SINA;
            default: return null;
        }
    }

    /**
     * A share the web page asks for: JSON with shareTitle, shareUrl and shareContent, shared as a web
     * link to WeChat friends. JSON that does not parse or has no shareUrl shares nothing.
     */
    public static void share(Activity activity, String json) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(json)) {
            return;
        }
        ShareAdvertise advertise;
        try {
            advertise = new Gson().fromJson(json, ShareAdvertise.class);
        } catch (RuntimeException e) {
            return;
        }
        if (advertise == null || TextUtils.isEmpty(advertise.getShareUrl())) {
            return;
        }
        UMWeb web = new UMWeb(advertise.getShareUrl());
        web.setTitle(advertise.getShareTitle());
        web.setDescription(advertise.getShareContent());
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(toastListener(activity)).share();
    }

    /**
     * Shares the room's H5 page, titled with the anchor's name and the anchor's head image as thumb.
     * A completed share is reported to the server; callBack (may be null) gets the outcome.
     */
    public static void shareRoom(final Activity activity, SHARE_MEDIA platform, final RoomInfo roomInfo, final ShareCallBack callBack) {
        if (activity == null || activity.isFinishing() || roomInfo == null) {
            return;
        }
        UMWeb web = new UMWeb(H5_LIVE_URL + "&rid=" + roomInfo.getRid());
        web.setTitle(roomInfo.getNickname() + "正在直播");
        web.setDescription("快来看" + roomInfo.getNickname() + "的直播吧");
        if (!TextUtils.isEmpty(roomInfo.getHeadimage())) {
            web.setThumb(new UMImage(activity, roomInfo.getHeadimage()));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                NSRequestParams params = new NSRequestParams();
                params.put("rid", roomInfo.getRid());
                HttpClient.getInstance().get(SHARE_ROOM_AFTER_URL, params, new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                    }
                });
                if (callBack != null) {
                    callBack.onResult(media, true);
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                showError(activity, t);
                if (callBack != null) {
                    callBack.onResult(media, false);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                if (callBack != null) {
                    callBack.onResult(media, false);
                }
            }
        }).share();
    }

    /** Shares a picture; a null bitmap shares nothing. */
    public static void shareImage(Activity activity, SHARE_MEDIA platform, Bitmap bitmap, UMShareListener listener) {
        if (activity == null || activity.isFinishing() || bitmap == null) {
            return;
        }
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity).setPlatform(platform).withMedia(image)
                .setCallback(listener != null ? listener : toastListener(activity)).share();
    }

    private static UMShareListener toastListener(final Activity activity) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showError(activity, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
    }

    private static void showError(Activity activity, Throwable t) {
        if (activity.isFinishing()) {
            return;
        }
        String message = t != null && !TextUtils.isEmpty(t.getMessage()) ? t.getMessage() : "分享失败";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
