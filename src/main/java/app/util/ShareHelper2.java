package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import velnelio.m55lp.xizjl.bean.NativeVideo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.ShareAdvertise;

/**
 * The share entry points of the web pages, the room sheet and the short-video sheet, on top of
 * ShareHelper's Umeng shares: a page the web side describes (as JSON or as a ShareAdvertise), a
 * room, and a short video on a numbered channel (1 QQ, 2 WeChat friend, 3 WeChat moments, 4 QQ
 * zone, 5 Weibo).
 */
public class ShareHelper2 {

    /** A share described by the web page as JSON (shareTitle, shareUrl, shareContent). */
    public static void share(Activity activity, String json) {
        ShareHelper.share(activity, json);
    }

    public static void shareByJson(Activity activity, String json) {
        ShareHelper.share(activity, json);
    }

    /** Shares the advertised page as a web link to WeChat friends; no url shares nothing. */
    public static void share(Activity activity, ShareAdvertise advertise) {
        if (activity == null || activity.isFinishing() || advertise == null
                || TextUtils.isEmpty(advertise.getShareUrl())) {
            return;
        }
        UMWeb web = new UMWeb(advertise.getShareUrl());
        web.setTitle(advertise.getShareTitle());
        web.setDescription(advertise.getShareContent());
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
    }

    public static void shareRoom(Activity activity, SHARE_MEDIA platform, RoomInfo roomInfo) {
        ShareHelper.shareRoom(activity, platform, roomInfo, null);
    }

    /**
     * Shares a short video's page (its url, title, content and cover image) on the numbered
     * channel; an unknown channel or a video without url shares nothing.
     */
    public static void share(Activity activity, int shareType, NativeVideo video, UMShareListener listener) {
        SHARE_MEDIA platform = ShareHelper.platformOf(shareType);
        if (platform == null || activity == null || activity.isFinishing() || video == null
                || TextUtils.isEmpty(video.getUrl())) {
            return;
        }
        UMWeb web = new UMWeb(video.getUrl());
        web.setTitle(video.getTitle());
        web.setDescription(video.getContent());
        if (!TextUtils.isEmpty(video.getImage())) {
            web.setThumb(new UMImage(activity, video.getImage()));
        }
        ShareAction action = new ShareAction(activity).setPlatform(platform).withMedia(web);
        if (listener != null) {
            action.setCallback(listener);
        }
        action.share();
    }
}
