/*
 * Copies fields from org.json arrays and objects into bean objects, making one new bean per array
 * element and adding them in array order. Missing keys read with optString give an empty string,
 * and missing keys read with optInt or optLong give zero. A parse stops part-way only through
 * getJSONObject or parseInt; when that happens, the list keeps the elements added before the
 * failure. Passed a null list, the returning parsers give back a fresh empty list without reading
 * the array. All of them except parseOwnerAnchorList clear a non-null list before refilling it,
 * and they return that same list object.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.CARDInfo;
import velnelio.m55lp.xizjl.bean.DeluxeRoomAnchorInfo;
import velnelio.m55lp.xizjl.bean.FamilyHallInfo;
import velnelio.m55lp.xizjl.bean.StarRichInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    // 解析主播列表
    public static void parseAnchorList(List<AnchorInfo> anchorInfos, JSONArray roomArray) throws JSONException {
        // A null list makes the call do nothing. Otherwise each element is appended after whatever
        // the list already holds, so parsing the same array twice gives twice the entries.
        if (anchorInfos != null) {
            int i = 0;
            while (i < roomArray.length()) {
                // getJSONObject(i) throws JSONException when the element is not an object, ending
                // the loop with the earlier anchors already in the list.
                JSONObject roomObject = roomArray.getJSONObject(i);
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRid(roomObject.optString("rid"));
                anchorInfo.setUid(roomObject.optString("uid"));
                anchorInfo.setNickname(roomObject.optString("nickname"));
                anchorInfo.setUsercount(roomObject.optString("usercount"));
                anchorInfo.setHeadimage(roomObject.optString("headimage"));
                anchorInfo.setImage(roomObject.optString("image"));
                anchorInfo.setPhonehallposter(roomObject.optString("phonehallposter"));
                // optInt coerces a numeric string such as "1" to 1, and gives 0 when status is
                // missing or non-numeric.
                anchorInfo.setIsplay(roomObject.optInt("status"));

                anchorInfos.add(anchorInfo);
                i++;
            }
        }
    }

    //解析家族房间列表
    public static void parseFamilyHallList(List<FamilyHallInfo> familyList, JSONArray roomArray) throws JSONException {
        // Same null-skipping, append-only behaviour as parseAnchorList. Unlike the nickname
        // variant further down, this one also copies value.
        if (familyList != null) {
            for (int i = 0; i < roomArray.length(); i++) {
                JSONObject roomObject = roomArray.getJSONObject(i);
                FamilyHallInfo familyHallInfo = new FamilyHallInfo();
                familyHallInfo.setFid(roomObject.optString("fid"));
                familyHallInfo.setUid(roomObject.optString("uid"));
                familyHallInfo.setFname(roomObject.optString("fname"));
                familyHallInfo.setFbackground(roomObject.optString("fbackground"));
                familyHallInfo.setFbadge(roomObject.optString("fbadge"));
                familyHallInfo.setFnotic(roomObject.optString("fnotic"));
                // membernum and anchornum are ints, so a value such as "12" becomes 12 and an
                // absent one becomes 0.
                familyHallInfo.setMembernum(roomObject.optInt("membernum"));
                familyHallInfo.setAnchornum(roomObject.optInt("anchornum"));
                familyHallInfo.setValue(roomObject.optString("value"));
                familyHallInfo.setNickname(roomObject.optString("nickname"));
                familyHallInfo.setAddtime(roomObject.optString("addtime"));
                familyList.add(familyHallInfo);
            }
        }
    }

    // 解析为广告的列表
    public static List<AdvertiseInfo> parseAdvertiseList(List<AdvertiseInfo> adrList, JSONArray roomArray) throws JSONException {
        // With a null list, a new empty list is returned and roomArray is never read, so a caller
        // must pass an existing list to receive parsed ads. Example: a list holding 5 old ads and
        // a 2-element array returns the same list object holding just the 2 new ads.
        if (adrList == null) {
            adrList = new ArrayList<AdvertiseInfo>();
        } else {
            adrList.clear();
            int i = 0;
            while (i < roomArray.length()) {
                JSONObject bj = roomArray.getJSONObject(i);
                AdvertiseInfo info = new AdvertiseInfo();
                info.setId(bj.optString("id"));
                info.setFocus_title(bj
                        .optString("focus_title"));
                info.setFocus_link_url(bj.optString("focus_link_url"));
                info.setFocus_pic_url(bj
                        .optString("focus_pic_url"));
                adrList.add(info);
                i++;
            }
        }
        return adrList;
    }

    // 解析主播列表（含房主昵称）
    public static List<AnchorInfo> parseOwnerAnchorList(List<AnchorInfo> anchorInfos, JSONArray roomArray) throws JSONException {
        // This parser does not clear the list, so new anchors go after the existing contents. A
        // null list again returns a new empty list without parsing.
        if (anchorInfos == null) {
            anchorInfos = new ArrayList<AnchorInfo>();
        } else {
            int i = 0;
            while (i < roomArray.length()) {
                JSONObject roomObject = roomArray.getJSONObject(i);
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRid(roomObject.optString("rid"));
                anchorInfo.setUid(roomObject.optString("uid"));
                anchorInfo.setNickname(roomObject.optString("nickname"));
                anchorInfo
                        .setOwnernickname(roomObject.optString("ownernickname"));
                anchorInfo.setUsercount(roomObject.optString("usercount"));
                anchorInfo.setHeadimage(roomObject.optString("headimage"));
                anchorInfo.setImage(roomObject.optString("image"));
                anchorInfo.setPhonehallposter(roomObject
                        .optString("phonehallposter"));
                anchorInfo.setIsplay(roomObject.optInt("status"));
                // 缺少 level 时抛出 JSONException
                roomObject.getJSONObject("level");

                // Reached only when the level object is present, because the lookup above throws
                // before the add; nothing from level is stored on the anchor.
                anchorInfos.add(anchorInfo);
                i++;
            }
        }
        return anchorInfos;
    }

    // 按 uid 更新关注状态与 is_love
    public static List<DeluxeRoomAnchorInfo> updateFollowStatus(List<DeluxeRoomAnchorInfo> deluxeRoomAnchorInfoList, JSONArray roomArray) throws JSONException {
        // For each array element, every list entry whose uid equals the element's uid is updated
        // in place: isfollow gets the status string and is_love gets the int (0 when absent).
        // Example: an element {uid:"7", status:"1", is_love:1} updates every entry with uid "7"
        // and leaves the rest untouched. If two elements share a uid, the later one wins. The list
        // and each entry's uid must be non-null.
        int k = 0;
        while (k < roomArray.length()) {
            JSONObject obj1 = roomArray.getJSONObject(k);
            String uid = obj1.optString("uid");
            String state = obj1.optString("status");
            int is_love = obj1.optInt("is_love");
            int j = 0;
            while (j < deluxeRoomAnchorInfoList.size()) {
                DeluxeRoomAnchorInfo info = deluxeRoomAnchorInfoList.get(j);
                // The entry's uid is compared as a string, so "07" does not match "7".
                if (info.getUid().equals(uid)) {
                    info.setIsfollow(state);
                    info.setIs_love(is_love);
                }
                ++j;
            }
            k++;
        }
        return deluxeRoomAnchorInfoList;
    }

    public static List<CARDInfo> parseCardList(List<CARDInfo> mnGodList, JSONArray optJSONArray)
            throws JSONException {
        // Same clear-and-refill behaviour as the other returning parsers. id, rid and addtime are
        // read as longs, giving 0 when absent.
        if (mnGodList == null) {
            mnGodList = new ArrayList<CARDInfo>();
        } else {
            mnGodList.clear();
            int i = 0;
            while (i < optJSONArray.length()) {
                JSONObject jo = optJSONArray.getJSONObject(i);
                CARDInfo godIp = new CARDInfo();
                if (jo != null) {
                    godIp.setId(jo.optLong("id"));
                    godIp.setRid(jo.optLong("rid"));
                    godIp.setName(jo.optString("name"));
                    godIp.setAddtime(jo.optLong("addtime"));
                    godIp.setContent(jo.optString("content"));
                    godIp.setTime(jo.optString("time"));
                }
                mnGodList.add(godIp);
                i++;
            }
        }
        return mnGodList;
    }

    public static List<DeluxeRoomAnchorInfo> parseDeluxeRoomAnchorList(List<DeluxeRoomAnchorInfo> drListNew, JSONArray newAnchorArray)
            throws JSONException {
        // Clears and refills the list. weight and time come from the element itself; every other
        // field comes from its nested user object.
        if (drListNew == null) {
            drListNew = new ArrayList<DeluxeRoomAnchorInfo>();
        } else {
            drListNew.clear();
            int i = 0;
            while (i < newAnchorArray.length()) {
                JSONObject anchorObj = newAnchorArray.getJSONObject(i);
                DeluxeRoomAnchorInfo roomAnchorInfo = new DeluxeRoomAnchorInfo();
                roomAnchorInfo.setWeight(anchorObj.optString("weight"));
                roomAnchorInfo.setTime(anchorObj.optString("time"));
                // Each element must contain a user object. Otherwise getJSONObject throws
                // JSONException and the parse ends, keeping the anchors added so far.
                JSONObject userObj = anchorObj.getJSONObject("user");
                if (userObj != null) {
                    roomAnchorInfo.setUid(userObj.optString("uid"));
                    roomAnchorInfo.setNickname(userObj.optString("nickname"));
                    roomAnchorInfo.setAccountid(userObj.optString("accountid"));
                    roomAnchorInfo.setIdentity(userObj.optString("identity"));
                    roomAnchorInfo.setHeadimage(userObj.optString("headimage"));
                    roomAnchorInfo.setMoney(userObj.optString("money"));
                    roomAnchorInfo.setTokencoin(userObj.optString("tokencoin"));
                    roomAnchorInfo.setWealth(userObj.optString("wealth"));
                    roomAnchorInfo.setCredit(userObj.optString("credit"));
                    roomAnchorInfo.setVipId(userObj.optString("vipId"));
                    roomAnchorInfo.setViplevel(userObj
                            .optString("viplevel"));
                    roomAnchorInfo.setVipName(userObj.optString("vipName"));
                    roomAnchorInfo.setCarId(userObj.optString("carId"));
                    roomAnchorInfo.setCarName(userObj.optString("carName"));
                    roomAnchorInfo.setGuardId(userObj.optString("guardId"));
                    roomAnchorInfo
                            .setGuardName(userObj.optString("guardName"));
                    roomAnchorInfo.setLoverCard(userObj
                            .optString("loverCard"));
                    roomAnchorInfo.setStealthCard(userObj
                            .optString("stealthCard"));
                    roomAnchorInfo.setManagerlevel(userObj
                            .optString("managerlevel"));
                    roomAnchorInfo.setStar(userObj.optString("star"));
                    roomAnchorInfo.setBadge(userObj.optString("badge"));
                    roomAnchorInfo.setOs(userObj.optString("os"));
                    roomAnchorInfo.setVideo_lineup(userObj.optString("video_lineup"));
                    roomAnchorInfo.setVideo_linedown(userObj
                            .optString("video_linedown"));
                    roomAnchorInfo.setMic(userObj.optString("mic"));
                    roomAnchorInfo.setRid(userObj.optString("rid"));
                    roomAnchorInfo.setVideo_flow(userObj.optString("video_flow"));
                }
                drListNew.add(roomAnchorInfo);
                i++;
            }
        }
        return drListNew;
    }

    // 解析主播列表（含状态与房间类型）
    public static List<AnchorInfo> parseAnchorListWithStatus(List<AnchorInfo> anchorInfoList, JSONArray newObject) throws JSONException {
        // Clears and refills the list. Besides the basic anchor fields, it stores status and
        // roomType.
        if (anchorInfoList == null) {
            anchorInfoList = new ArrayList<AnchorInfo>();
        } else {
            anchorInfoList.clear();
            int i = 0;
            while (i < newObject.length()) {
                JSONObject anchorObject = newObject.getJSONObject(i);
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRid(anchorObject.optString("rid"));
                anchorInfo.setUid(anchorObject.optString("uid"));
                anchorInfo.setNickname(anchorObject.optString("nickname"));
                anchorInfo.setUsercount(anchorObject.optString("usercount"));
                anchorInfo.setHeadimage(anchorObject.optString("headimage"));
                anchorInfo.setImage(anchorObject.optString("image"));
                anchorInfo.setPhonehallposter(anchorObject
                        .optString("phonehallposter"));
                // optString gives "" for a missing status, and Integer.parseInt then throws
                // NumberFormatException. That exception is unchecked and not a JSONException, so
                // callers catching only JSONException will not see it. Example: "2" stores 2.
                anchorInfo.setStatus(Integer.parseInt(anchorObject.optString("status")));
                anchorInfo.setRoomType(anchorObject.optInt("roomType"));
                anchorInfoList.add(anchorInfo);
                i++;
            }
        }
        return anchorInfoList;
    }

    //解析用户主播家族列表
    public static List<FamilyHallInfo> parseFamilyHallListWithNickname(List<FamilyHallInfo> familyList, JSONArray roomArray) throws JSONException {
        // Uses the same field mapping as parseFamilyHallList without value, but clears the list
        // first. A null list returns a new empty list without parsing.
        if (familyList == null) {
            familyList = new ArrayList<FamilyHallInfo>();
        } else {
            familyList.clear();
            int i = 0;
            while (i < roomArray.length()) {
                JSONObject roomObject = roomArray.getJSONObject(i);
                FamilyHallInfo familyHallInfo = new FamilyHallInfo();
                familyHallInfo.setFid(roomObject.optString("fid"));
                familyHallInfo.setUid(roomObject.optString("uid"));
                familyHallInfo.setFname(roomObject.optString("fname"));
                familyHallInfo.setFbackground(roomObject.optString("fbackground"));
                familyHallInfo.setFbadge(roomObject.optString("fbadge"));
                familyHallInfo.setFnotic(roomObject.optString("fnotic"));
                familyHallInfo.setMembernum(roomObject.optInt("membernum"));
                familyHallInfo.setAnchornum(roomObject.optInt("anchornum"));
                familyHallInfo.setNickname(roomObject.optString("nickname"));
                familyHallInfo.setAddtime(roomObject.optString("addtime"));
                familyList.add(familyHallInfo);
                i++;
            }
        }
        return familyList;
    }

    //解析用户主播家族
    public static FamilyHallInfo parseFamilyHall(FamilyHallInfo familyHallInfo, JSONObject roomObject) {
        // Fills an existing bean in place and returns it. A null bean yields a new, unfilled one,
        // and roomObject is not read. The uid comes from the fuid key, not from uid as in the list
        // parsers.
        if (familyHallInfo == null) {
            familyHallInfo = new FamilyHallInfo();
        } else {
            familyHallInfo.setFid(roomObject.optString("fid"));
            familyHallInfo.setUid(roomObject.optString("fuid"));
            familyHallInfo.setFname(roomObject.optString("fname"));
            familyHallInfo.setFbackground(roomObject.optString("fbackground"));
            familyHallInfo.setFbadge(roomObject.optString("fbadge"));
            familyHallInfo.setFnotic(roomObject.optString("fnotic"));
            familyHallInfo.setMembernum(roomObject.optInt("membernum"));
            familyHallInfo.setAnchornum(roomObject.optInt("anchornum"));
            familyHallInfo.setNickname(roomObject.optString("nickname"));
            familyHallInfo.setAddtime(roomObject.optString("addtime"));
        }
        return familyHallInfo;
    }

    public static List<StarRichInfo> parseStarRichList(List<StarRichInfo> familyList, JSONArray roomArray) throws JSONException {
        // Clears and refills the list. uid, totalprice, star and both level fields are read as
        // longs, while wealth is kept as a string.
        if (familyList == null) {
            familyList = new ArrayList<StarRichInfo>();
        } else {
            familyList.clear();
            int i = 0;
            while (i < roomArray.length()) {
                JSONObject roomObject = roomArray.getJSONObject(i);
                StarRichInfo starRichInfo = new StarRichInfo();
                if (roomObject != null) {
                    starRichInfo.setUid(roomObject.optLong("uid"));
                    starRichInfo.setTotalprice(roomObject.optLong("totalprice"));
                    starRichInfo.setNickname(roomObject.optString("nickname"));
                    starRichInfo.setHeadimage(roomObject.optString("headimage"));
                    starRichInfo.setWealth(roomObject.optString("wealth"));
                    starRichInfo.setCredit_level(roomObject.optLong("credit_level"));
                    starRichInfo.setWealth_level(roomObject.optLong("wealth_level"));
                    starRichInfo.setStar(roomObject.optLong("star"));
                }
                familyList.add(starRichInfo);
                i++;
            }
        }
        return familyList;
    }

}
