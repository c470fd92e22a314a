/*
 * Gathers the callback interfaces through which result beans, lists and plain values are handed
 * back to the code that asked for them. The outer class has no fields or logic and serves only as
 * a namespace. Nested interfaces are implicitly static, so callers refer to them as
 * ApiCallbacks.Name and implement them directly. Any interface with a single abstract method can
 * also be written as a lambda. Threading, call order and error reporting are up to the code that
 * invokes these methods.
 */
package api.callback;

import java.util.List;

import velnelio.m55lp.xizjl.bean.ActiveGuildGameResult;
import velnelio.m55lp.xizjl.bean.ActivitiesResult;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.AnchorDetailResult;
import velnelio.m55lp.xizjl.bean.AnchorFanListBean;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorPhotoDatas;
import velnelio.m55lp.xizjl.bean.BadgesResult;
import velnelio.m55lp.xizjl.bean.BarrageBean;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.CommentData;
import velnelio.m55lp.xizjl.bean.CommentResult;
import velnelio.m55lp.xizjl.bean.CustomGreetBean;
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo;
import velnelio.m55lp.xizjl.bean.DynamicResultInfo;
import velnelio.m55lp.xizjl.bean.FamilyDetailResulyInfo;
import velnelio.m55lp.xizjl.bean.FamilyHallResultInfo;
import velnelio.m55lp.xizjl.bean.FamilyHonouyBean;
import velnelio.m55lp.xizjl.bean.FamilyRank;
import velnelio.m55lp.xizjl.bean.FriendLimitBean;
import velnelio.m55lp.xizjl.bean.FriendListDataBean;
import velnelio.m55lp.xizjl.bean.InitRemindInfo;
import velnelio.m55lp.xizjl.bean.MBLive3V3DataInfo;
import velnelio.m55lp.xizjl.bean.MBUserInfo;
import velnelio.m55lp.xizjl.bean.MessageNoticeSetBean;
import velnelio.m55lp.xizjl.bean.MicroVideoAttentionBean;
import velnelio.m55lp.xizjl.bean.MicroVideoRecommendBean;
import velnelio.m55lp.xizjl.bean.PassCheckBuyBean;
import velnelio.m55lp.xizjl.bean.PersonalGiftWallBean;
import velnelio.m55lp.xizjl.bean.PersonalGiftWallDialogBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoResult;
import velnelio.m55lp.xizjl.bean.RandomRoomBean;
import velnelio.m55lp.xizjl.bean.RankingAnchorBean;
import velnelio.m55lp.xizjl.bean.RoomBgBean;
import velnelio.m55lp.xizjl.bean.S9PKCardBean;
import velnelio.m55lp.xizjl.bean.S9PKCareerBean;
import velnelio.m55lp.xizjl.bean.S9PKDataInfo;
import velnelio.m55lp.xizjl.bean.SearchFriendDataBean;
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo;
import velnelio.m55lp.xizjl.bean.SocketValentinesDay;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;
import velnelio.m55lp.xizjl.bean.WorShipBean;
import velnelio.m55lp.xizjl.bean.WorShipInfoBean;

import org.json.JSONArray;

public class ApiCallbacks {
    public interface ActiveGuildGameCallback{
        void onResult(ActiveGuildGameResult bean);
    }
    /**
     * The result comes with an int isCache rather than a boolean, so implementations must compare
     * it against the exact values the invoking code passes.
     */
    public interface AnchorDetailCallback {
        void onResult(AnchorDetailResult result,int isCache);
    }
    public interface InitRemindCallback {
        void onResult(InitRemindInfo initRemindInfo);
    }

    /**
     * FamilyHonourCallback, FamilyDetailCallback and FamilyRankCallback all pair their result with
     * an isMaster flag, so the receiver gets both in one call.
     */
    public interface FamilyHonourCallback {
        void onResult(FamilyHonouyBean bean,boolean isMaster);

    }

    public interface FamilyDetailCallback {
        void onResult(FamilyDetailResulyInfo familyBean,boolean isMaster);

    }

    public interface FamilyRankCallback {
        void onResult(FamilyRank mFamilyRank,boolean isMaster);

    }

    /**
     * The isHour flag arrives with the bean, so one implementation can serve both kinds of ranking
     * the caller requests.
     */
    public interface RankingAnchorCallback {
        void onResult(RankingAnchorBean rankingAnchorBean,boolean isHour);

    }


    /**
     * AnchorListCallback and AdvertiseListCallback name their method getData, not onResult, so
     * implementors must match the name used by each interface.
     */
    public interface AnchorListCallback {
        void getData(List<AnchorInfo> mList);

    }

    public interface AdvertiseListCallback {
        void getData(List<AdvertiseInfo> infos);
    }

    public interface FamilyHallCallback {
        void onResult(FamilyHallResultInfo resultInfo, int index);
    }

    /**
     * This interface has two abstract methods, so it cannot be a lambda target, and every
     * implementation must supply both onResult and onReply.
     */
    public interface CommentCallback {
        void onResult(CommentResult result);
        void onReply(CommentData data);
    }

    public interface ActivitiesCallback{
        void onResult(ActivitiesResult result, int index);
    }

    public interface UploadTokenCallback{
        void onResult(UploadTokenResult result);
    }


    public interface SingleTypeResultCallback {
        void onResult(SingleTypeResultInfo datainfo, int index);
    }


    public interface DynamicResultCallback {
        void onResult(DynamicResultInfo resultInfo, int index);

    }

    /**
     * The second argument is named linkText but typed int, so implementors receive a number here
     * and no text.
     */
    public interface MicroVideoAttentionCallback {
        void onResult(MicroVideoAttentionBean bean, int linkText);
    }

    /**
     * This has the same shape as DynamicResultCallback and differs only in the int's parameter
     * name. They are still distinct types, so an instance of one cannot be passed where the other
     * is required, although a lambda can target either.
     */
    public interface DynamicResultPageCallback {
        void onResult(DynamicResultInfo resultInfo, int type);

    }

    /**
     * The method is getData rather than onResult, and the int type travels with the bean.
     */
    public interface MicroVideoRecommendCallback {
        void getData(MicroVideoRecommendBean resultInfo, int type);

    }

    public interface DynamicAnchorCallback {
        void onResult(DynamicAnchorInfo info);

    }


    public interface RandomRoomCallback {
        public void onResult(RandomRoomBean bean);
    }


    public interface UserInfoCallback {
        public void onResult(MBUserInfo userInfo);
    }

    public interface PersonalInfoCallback {
        public void getData(PersonalInfoResult personalInfoResult);
    }

    public interface BadgesCallback {
        public void onResult(BadgesResult mList);
    }


    /**
     * The inner AnchorFanListBean.DataBean is delivered rather than its outer wrapper, together
     * with an int isRefresh.
     */
    public interface AnchorFanCallback {
        public void onResult(AnchorFanListBean.DataBean mList, int isRefresh);
    }

    public interface GiftWallCallback {
        public void onResult(PersonalGiftWallBean mGiftWallBean);
    }

    public interface GiftWallDialogCallback {
        public void onResult(PersonalGiftWallDialogBean mGiftWallBeans);
    }

    /**
     * The int resetLoadNum is passed alongside the photo data.
     */
    public interface AnchorPhotoCallback {
        public void onResult(AnchorPhotoDatas mDatas, int resetLoadNum);
    }

    public interface BaseResultCallback {
        public void onResult(BaseResultInfo baseResultInfo);
    }

    public interface BarrageListCallback {
        public void onResult(List<BarrageBean> list);
    }

    public interface PassCheckBuyCallback {
        public void onResult(PassCheckBuyBean passCheckBuyBean);
    }


    /**
     * The String gift is passed separately from the bean, so the receiver does not have to read it
     * from the bean.
     */
    public interface CustomGreetCallback {
        void onResult(CustomGreetBean bean, String gift);
    }

    public interface ValentinesDayCallback {
        public void onResult(SocketValentinesDay beans);
    }

    /**
     * StringDataCallback and StringValueCallback have identical signatures but are separate types
     * and are not interchangeable once implemented.
     */
    public interface StringDataCallback {
        public void getData(String mData);
    }

    public interface IndexDataCallback {
        public void getData(int mData);
    }

    /**
     * IntStringDataCallback, IntStringValueCallback and IntStringResultCallback share the (int,
     * String) shape. Only their parameter names differ, so the meaning of each argument depends on
     * the caller.
     */
    public interface IntStringDataCallback {
        public void getData(int index, String mData);
    }

    public interface IntStringValueCallback {
        public void getData(int status, String value);
    }

    public interface IntStringResultCallback {
        public void getData(int addSub, String Value);
    }

    public interface IntDataCallback {
        public void getData(int status);
    }

    public interface StringValueCallback {
        public void getData(String value);
    }

    /**
     * Success and failure each have their own method, so a lambda cannot be used, and the error
     * arrives as a message string rather than an exception.
     */
    public interface WorShipCallback {
        public void onResult(WorShipBean bean);

        public void onError(String errMsg);

    }

    public interface BooleanCallback {
        public void onResult(boolean bool);
    }

    /**
     * This delivers a raw org.json JSONArray that has not been mapped to a bean, so implementors
     * parse its elements themselves.
     */
    public interface JsonArrayCallback {
        public void onResult(JSONArray jsonArray);
    }

    /**
     * IntPairCallback and IntPairResultCallback declare the same onResult(int, int), yet an
     * implementation of one is not an instance of the other.
     */
    public interface IntPairCallback {
        public void onResult(int num, int status);
    }

    public interface IntPairResultCallback {
        public void onResult(int num, int status);
    }

    /**
     * Like AnchorFanCallback, this hands over the inner DataBean rather than the outer bean.
     */
    public interface MessageNoticeSetCallback {
        public void onResult(MessageNoticeSetBean.DataBean bean);
    }

    public interface FriendListCallback {
        public void onResult(FriendListDataBean bean);
    }

    public interface S9PKDataCallback {
        public void onResult(S9PKDataInfo bean);
    }

    public interface S9PKCardCallback {
        public void onResult(S9PKCardBean bean);
    }

    public interface S9PKCareerCallback {
        public void onResult(S9PKCareerBean bean);
    }

    public interface Live3V3Callback {
        public void onResult(MBLive3V3DataInfo bean);
    }

    public interface WorShipInfoCallback {
        public void onResult(WorShipInfoBean bean);
    }

    public interface SearchFriendCallback {
        public void onResult(SearchFriendDataBean bean);
    }

    public interface FriendLimitCallback {
        public void onResult(FriendLimitBean bean);
    }

    /**
     * onDone is a separate completion signal next to onResult, and the two abstract methods rule
     * out a lambda.
     */
    public interface RoomBgCallback {
        public void onResult(RoomBgBean bean);

        public void onDone();
    }

    /**
     * Two ints, status and isNew, are delivered together in one call.
     */
    public interface PassCheckReceiveCallback {
        void onResult(int status, int isNew);
    }
}
