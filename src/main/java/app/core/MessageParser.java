/*
 * Converts raw IM custom-message payloads and server JSON strings into the app's bean objects. The
 * message methods come in pairs: an is...Message check that tests the decoded payload text for
 * marker substrings, and a parse... or get... method that repeats the same test and then reads
 * fields with org.json. Both halves first pass through isCustomMessage, which admits only messages
 * of type 128 whose SDK message reports element type 2. The public methods catch JSON errors,
 * print the stack trace and return an empty, default or partly filled result rather than null, so
 * callers get a value even for malformed input.
 */
package app.core;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.bean.TalkBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.RankInfo;
import velnelio.m55lp.xizjl.bean.SubLabelsAnchor;
import velnelio.m55lp.xizjl.bean.UploadToken;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers for IM custom messages and server JSON responses.
 */
public class MessageParser {

    /**
     * Gate shared by every message method: true only for a non-null message of type 128 whose
     * underlying SDK message exists and has element type 2. Any other case, including a null msg,
     * gives false, which is what lets the callers go on to call
     * msg.getTimMessage().getCustomElem() without their own null checks.
     */
    private static boolean isCustomMessage(MessageInfo msg) {
        if (msg != null && msg.getMsgType() == 128) {
            if (msg.getTimMessage() != null) {
                return msg.getTimMessage().getElemType() == 2;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The match is a plain substring test on the decoded payload, so it is true whenever both
     * "msgType" and "jximCustomFace" occur anywhere in the text, even if the JSON would not parse;
     * no field values are compared.
     */
    public static boolean isCustomFaceMessage(MessageInfo msg) {
        if (!isCustomMessage(msg)) {
            return false;
        }
        boolean result = false;
        try {
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            if (customElem != null) {
                // Decodes the raw bytes with the platform default charset; every payload reader
                // here decodes the same way.
                String data = new String(customElem.getData());
                if (!TextUtils.isEmpty(data) && data.contains("msgType") && data.contains("jximCustomFace")) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Yields "" when the gate fails, the element is missing, the markers are absent, faceUrl is
     * missing or empty, or the payload is not valid JSON (the JSONException is caught below);
     * otherwise the stored faceUrl string.
     */
    public static String getFaceUrlFromMessage(MessageInfo msg) {
        if (!isCustomMessage(msg)) {
            return "";
        }
        String result = "";
        try {
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            if (customElem != null) {
                String data = new String(customElem.getData());
                // Repeats the substring test from isCustomFaceMessage so this method is safe to
                // call on any message without checking it first.
                if (!TextUtils.isEmpty(data) && data.contains("msgType") && data.contains("jximCustomFace")) {
                    JSONObject customJson = new JSONObject(data);
                    if (TextUtils.isEmpty(customJson.optString("faceUrl"))) {
                        result = "";
                    } else {
                        result = customJson.optString("faceUrl");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same substring rule as isCustomFaceMessage, with "livingRoomShare" as the marker.
     */
    public static boolean isLivingRoomShareMessage(MessageInfo msg) {
        if (!isCustomMessage(msg)) {
            return false;
        }
        boolean result = false;
        try {
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            if (customElem != null) {
                String data = new String(customElem.getData());
                if (!TextUtils.isEmpty(data) && data.contains("msgType") && data.contains("livingRoomShare")) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Always returns a new AnchorInfo and never null; for a message that is not a room share it
     * comes back with nothing set, so pair it with isLivingRoomShareMessage to tell the two cases
     * apart.
     */
    public static AnchorInfo parseLivingRoomShare(MessageInfo msg) {
        AnchorInfo anchorInfo = new AnchorInfo();
        if (!isCustomMessage(msg)) {
            return anchorInfo;
        }
        try {
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            if (customElem != null) {
                String data = new String(customElem.getData());
                if (!TextUtils.isEmpty(data) && data.contains("msgType") && data.contains("livingRoomShare")) {
                    JSONObject customJson = new JSONObject(data);
                    String roomId = customJson.optString("roomId");
                    String roomType = customJson.optString("roomType");
                    if (!TextUtils.isEmpty(roomId)) {
                        anchorInfo.setRid(roomId);
                    }
                    // roomType arrives as a string and is parsed to int: "3" becomes 3, while a
                    // non-numeric value such as "x" throws NumberFormatException, which the catch
                    // below absorbs after rid has already been set.
                    if (!TextUtils.isEmpty(roomType)) {
                        anchorInfo.setRoomType(Integer.parseInt(roomType));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return anchorInfo;
    }

    public static boolean isShortVideoShareMessage(MessageInfo msg) {
        if (!isCustomMessage(msg)) {
            return false;
        }
        boolean result = false;
        try {
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            if (customElem != null) {
                String data = new String(customElem.getData());
                if (!TextUtils.isEmpty(data) && data.contains("msgType") && data.contains("shortVideoShare")) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Like parseLivingRoomShare, returns a fresh VideoInfo that stays unfilled when the gate or
     * the marker test fails.
     */
    public static VideoRoomBean.VideoInfo parseShortVideoShare(MessageInfo msg) {
        VideoRoomBean.VideoInfo videoInfo = new VideoRoomBean.VideoInfo();
        if (!isCustomMessage(msg)) {
            return videoInfo;
        }
        try {
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            if (customElem != null) {
                String data = new String(customElem.getData());
                if (!TextUtils.isEmpty(data) && data.contains("msgType") && data.contains("shortVideoShare")) {
                    JSONObject customJson = new JSONObject(data);
                    String videoId = customJson.optString("videoId");
                    String imageUrl = customJson.optString("imageUrl");
                    String videoUrl = customJson.optString("videoUrl");
                    // The two URLs are copied unconditionally, so a missing key stores the empty
                    // string optString returns, while videoid is set only when present and
                    // numeric.
                    videoInfo.setVideourl(videoUrl);
                    videoInfo.setImageurl(imageUrl);
                    if (!TextUtils.isEmpty(videoId)) {
                        videoInfo.setVideoid(Integer.parseInt(videoId));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoInfo;
    }

    /**
     * Unlike the other checks this one looks only for the "msgVoiceTpye" substring and does not
     * require "msgType".
     */
    public static boolean isVoiceMessage(MessageInfo msg) {
        if (!isCustomMessage(msg)) {
            return false;
        }
        boolean result = false;
        try {
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            if (customElem != null) {
                String data = new String(customElem.getData());
                if (!TextUtils.isEmpty(data) && data.contains("msgVoiceTpye")) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads token and key from the response's "data" object; if data is absent or the text is not
     * valid JSON, the returned UploadToken has neither field set, and when data exists a missing
     * key becomes an empty string.
     */
    public static UploadToken parseUploadToken(String response) {
        UploadToken bean = new UploadToken();
        try {
            JSONObject mJson = new JSONObject(response);
            JSONObject mData = mJson.optJSONObject("data");
            if (mData != null) {
                String token = mData.optString("token");
                String key = mData.optString("key");
                bean.setKey(key);
                bean.setToken(token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * Builds one AnchorInfo per array element, in order. Elements are read with getJSONObject and
     * headimage120 with getString, so an element that is not an object or lacks headimage120
     * throws JSONException, which ends the loop and returns only the anchors parsed before it.
     */
    public static ArrayList<AnchorInfo> parseAnchorList(JSONArray data) {
        ArrayList<AnchorInfo> list = new ArrayList<>();
        try {
            for (int i = 0; i < data.length(); i++) {
                AnchorInfo bean = new AnchorInfo();
                JSONObject object = data.getJSONObject(i);
                String usercount = object.optString("usercount");
                String nickname = object.optString("nickname");
                String rid = object.optString("rid");
                String uid = object.optString("uid");
                String image120 = object.getString("headimage120");
                SubLabelsAnchor mSubTagBean = null;
                // The tag bean is built only when subTag is present, non-empty and a JSON object;
                // a plain string value passes the isEmpty test but optJSONObject gives null,
                // leaving subTag unset.
                if (!TextUtils.isEmpty(object.optString("subTag"))) {
                    JSONObject subTag = object.optJSONObject("subTag");
                    if (subTag != null) {
                        String sub_name = subTag.optString("name");
                        String sub_tagImg = subTag.optString("tagImg");
                        String sub_color = subTag.optString("color");
                        String sub_coverImg = subTag.optString("coverImg");
                        String sub_bkImg = subTag.optString("bkImg");
                        mSubTagBean = new SubLabelsAnchor();
                        mSubTagBean.setName(sub_name);
                        mSubTagBean.setTagImg(sub_tagImg);
                        mSubTagBean.setColor(sub_color);
                        mSubTagBean.setCoverImg(sub_coverImg);
                        mSubTagBean.setBkImg(sub_bkImg);
                        bean.setSubTag(mSubTagBean);
                    }
                }
                if (!TextUtils.isEmpty(object.optString("mainTag"))) {
                    JSONObject mainTag = object.optJSONObject("mainTag");
                    if (mainTag != null) {
                        String main_name = mainTag.optString("name");
                        String main_tagImg = mainTag.optString("tagImg");
                        String main_color = mainTag.optString("color");
                        String main_coverImg = mainTag.optString("coverImg");
                        String main_bkImg = mainTag.optString("bkImg");
                        // A new SubLabelsAnchor is created here, so the main tag never shares an
                        // object with the sub tag even though one variable holds both.
                        mSubTagBean = new SubLabelsAnchor();
                        mSubTagBean.setName(main_name);
                        mSubTagBean.setTagImg(main_tagImg);
                        mSubTagBean.setColor(main_color);
                        mSubTagBean.setCoverImg(main_coverImg);
                        mSubTagBean.setBkImg(main_bkImg);
                        bean.setMainTag(mSubTagBean);
                    }
                }
                // optInt yields 0 when a numeric field is missing or cannot be read as a number.
                int tagImgId = object.optInt("tagImgId");
                int tag = object.optInt("tag");
                String phonehallposter = object.optString("phonehallposter");
                int roomType = object.optInt("roomType");
                String identityLabelName = object.optString("identity_label_name");
                int existRedpacks = object.optInt("exist_redpacks");

                bean.setUid(uid);
                bean.setUsercount(usercount);
                bean.setNickname(nickname);
                bean.setRid(rid);
                bean.setTagId(tagImgId);
                bean.setTag(tag);
                bean.setPhonehallposter(phonehallposter);
                bean.setHeadimage120(image120);
                bean.setRoomType(roomType);
                bean.setIdentityLabelName(identityLabelName);
                // exist_redpacks becomes a flag: any non-zero value such as 1 gives true, while 0
                // or a missing key gives false.
                bean.setExistRedpacks(existRedpacks != 0);
                list.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Copies talk, id and identifier from the "data" object only when each is non-empty, so absent
     * fields keep TalkBean's own defaults; invalid JSON returns the bean untouched.
     */
    public static TalkBean parseTalkBean(String response) {
        TalkBean bean = new TalkBean();
        try {
            JSONObject mJson = new JSONObject(response);
            JSONObject mData = mJson.optJSONObject("data");
            if (mData != null) {
                if (!TextUtils.isEmpty(mData.optString("talk"))) {
                    bean.setTalk(mData.optString("talk"));
                }
                if (mData != null) {
                    if (!TextUtils.isEmpty(mData.optString("id"))) {
                        bean.setId(mData.optString("id"));
                    }
                }
                if (mData != null) {
                    if (!TextUtils.isEmpty(mData.optString("identifier"))) {
                        bean.setIdentifier(mData.optString("identifier"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * Expects "data" to be an array of banner objects; empty or non-array data yields an empty
     * list, and each element becomes one AdvertiseInfo in array order.
     */
    public static List<AdvertiseInfo> parseAdvertiseList(String response) {
        List<AdvertiseInfo> mAdvertiseList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
                JSONArray mJSONArray = jsonObject.optJSONArray("data");
                if (mJSONArray != null) {
                    for (int i = 0; i < mJSONArray.length(); i++) {
                        JSONObject mData = mJSONArray.optJSONObject(i);
                        AdvertiseInfo info = new AdvertiseInfo();
                        String id = mData.optString("id");
                        String focus_pic_url = mData.optString("focus_pic_url");
                        String focus_link_url = mData.optString("focus_link_url");
                        String focus_link_url_f = mData.optString("focus_link_url_f");
                        String focus_title = mData.optString("focus_title");
                        String focus_type = mData.optString("focus_type");
                        String filter = mData.optString("filter");
                        String focus_pic_url_big = mData.optString("focus_pic_url_big");
                        String focus_kind = mData.optString("focus_kind");
                        String focus_rid = mData.optString("focus_rid");
                        String mobile_find_url = mData.optString("mobile_find_url");
                        String download_url = mData.optString("download_url");
                        String package_name = mData.optString("package_name");
                        String open_name = mData.optString("open_name");
                        String loop_time = mData.optString("loop_time");
                        info.setId(id);
                        info.setFocus_pic_url(focus_pic_url);
                        info.setFocus_link_url(focus_link_url);
                        info.setFocus_link_url_f(focus_link_url_f);
                        info.setFocus_title(focus_title);
                        // focus_type, focus_kind and focus_rid fall back to -1 when empty:
                        // focus_type "2" is stored as 2 and "" as -1; focus_rid is parsed as a
                        // long, so ids beyond int range still fit.
                        info.setFocus_type(!TextUtils.isEmpty(focus_type) ? Integer.parseInt(focus_type) : -1);
                        info.setFilter(filter);
                        info.setFocus_pic_url_big(focus_pic_url_big);
                        info.setFocus_kind(!TextUtils.isEmpty(focus_kind) ? Integer.parseInt(focus_kind) : -1);
                        info.setFocus_rid(!TextUtils.isEmpty(focus_rid) ? Long.parseLong(focus_rid) : -1L);
                        info.setMobile_find_url(mobile_find_url);
                        info.setDownload_url(download_url);
                        info.setPackage_name(package_name);
                        info.setOpen_name(open_name);
                        info.setLoop_time(loop_time);
                        mAdvertiseList.add(info);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mAdvertiseList;
    }

    /**
     * Expects data as an object holding a "list" array, one level deeper than parseAdvertiseList;
     * each entry becomes one RankInfo, with status and roomType defaulting to 0 through optInt.
     */
    public static List<RankInfo> parseRankList(String response) {
        List<RankInfo> mRankList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The isEmpty tests on optString skip missing keys before the typed opt calls, and the
            // null checks after them cover values of the wrong type.
            if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
                JSONObject mObject = jsonObject.optJSONObject("data");
                if (mObject != null && !TextUtils.isEmpty(mObject.optString("list"))) {
                    JSONArray mJSONArray = mObject.optJSONArray("list");
                    if (mJSONArray != null) {
                        for (int i = 0; i < mJSONArray.length(); i++) {
                            JSONObject mData = mJSONArray.optJSONObject(i);
                            RankInfo info = new RankInfo();
                            String headimage120 = mData.optString("headimage120");
                            String nickname = mData.optString("nickname");
                            String uid = mData.optString("uid");
                            String rid = mData.optString("rid");
                            int status = mData.optInt("status");
                            String score = mData.optString("score");
                            String follow = mData.optString("follow");
                            String headframe = mData.optString("headframe");
                            String identity = mData.optString("identity");
                            int roomType = mData.optInt("roomType");
                            info.setHeadimage120(headimage120);
                            info.setNickname(nickname);
                            info.setUid(uid);
                            info.setRid(rid);
                            info.setStatus(status);
                            info.setScore(score);
                            info.setFollow(follow);
                            info.setHeadframe(headframe);
                            info.setIdentity(identity);
                            info.setRoomType(roomType);
                            mRankList.add(info);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mRankList;
    }
}
