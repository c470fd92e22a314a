package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.AppGlobals;
import app.constants.EnterFromSource;
import lib.live.core.event.RoomActionDispatcher;
import app.util.ClickGuard;
import app.util.LiveRoomActions;
import lib.live.core.util.helper.LiveRoomPage;
import app.util.LogUtil;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.RegisterActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.MessageOpenWebBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.Version;
import velnelio.m55lp.xizjl.login.LoginActivity;
import velnelio.m55lp.xizjl.pay.ZhiFuActivity;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.OldUserInteractionChatView;

/**
 * Adapter for the live-room chat list. The link spans below read the adapter's mContext, roomInfo
 * and fragment when clicked or drawn, so those must be set before messages are shown.
 */
public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //用来判断是否是当前直播间
    private RoomInfo roomInfo;
    private Activity mContext;
    //用来显示直播间弹窗
    private LiveRoomPage fragment;

    /**
     * Returns the nickname unchanged.
     */
    private String dealName(String nickName) {
        return nickName;
    }

    //判断是否是游戏赢的消息
    private boolean isGameTheWinningNews(int systemNoticeType) {
        // True only for the four system notice types listed.
        return systemNoticeType == 1017 ||
                78 == systemNoticeType ||
                systemNoticeType == 90 ||
                systemNoticeType == 1013;
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it shifts whenever items are inserted or removed and
        // does not identify a message.
        return position;
    }

    /**
     * True only for noble numbers 90003 and 90004.
     */
    public boolean isMasonryGuard(int noble_no) {
        return noble_no == 90003 || noble_no == 90004;
    }

    /**
     * True only for noble numbers 90001 and 90002.
     */
    public boolean isNorGuard(int noble_no) {
        return noble_no == 90001 || noble_no == 90002;
    }

    //礼物公告
    public class MbChatGiftNoticeHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout chatContainer;
        public ImageView ivGiftNoticeBg;
        public TextView tvContent;
        public ImageView ivGift;

        public MbChatGiftNoticeHolder(@NonNull View itemView) {
            super(itemView);
            chatContainer = itemView.findViewById(R.id.chatContainer);
            ivGiftNoticeBg = itemView.findViewById(R.id.ivGiftNoticeBg);
            tvContent = itemView.findViewById(2131301140);
            ivGift = itemView.findViewById(R.id.iv_gift);
        }
    }

    //情人节公告
    public class MbCommonValentineolder extends RecyclerView.ViewHolder {
        public ConstraintLayout consValentine;
        public ImageView ivValentineBg;
        public ImageView ivValentineTopBg;
        public CircleImageFrameView ivRightHead;
        public CircleImageFrameView ivLeftHead;
        public TextView tvTitle;
        public TextView tvMessage;

        public MbCommonValentineolder(@NonNull View itemView) {
            super(itemView);
            consValentine = itemView.findViewById(R.id.consValentine);
            ivValentineBg = itemView.findViewById(R.id.iv_public_chat_valentine);
            ivValentineTopBg = itemView.findViewById(R.id.iv_valentine_top_bg);
            ivRightHead = itemView.findViewById(R.id.circle_img_right_head);
            ivLeftHead = itemView.findViewById(R.id.circle_img_left_head);
            tvTitle = itemView.findViewById(R.id.tv_valentine_title);
            tvMessage = itemView.findViewById(R.id.tv_valentine_message);
        }
    }

    //通用公告Holder
    public class MbCommonNoticeHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout ll_chat_container;
        public ImageView iconIv;
        public TextView titleTv;
        public TextView descTv;
        public ImageView buttonIv;

        public MbCommonNoticeHolder(@NonNull View itemView) {
            super(itemView);
            ll_chat_container = itemView.findViewById(R.id.ll_chat_container);
            iconIv = itemView.findViewById(R.id.iconIv);
            titleTv = itemView.findViewById(R.id.titleTv);
            descTv = itemView.findViewById(R.id.descTv);
            buttonIv = itemView.findViewById(R.id.buttonIv);
        }
    }

    //签到
    public class MbCheckInHolder extends RecyclerView.ViewHolder {
        public ImageView getBt;

        public MbCheckInHolder(@NonNull View itemView) {
            super(itemView);
            getBt = itemView.findViewById(R.id.getBt);
        }
    }

    //排名消息
    public class MbRankHolder extends RecyclerView.ViewHolder {
        public TextView tvRankChat;
        public ImageView ivRankChat;

        public MbRankHolder(@NonNull View itemView) {
            super(itemView);
            tvRankChat = itemView.findViewById(R.id.tv_rank_chat);
            ivRankChat = itemView.findViewById(R.id.iv_rank);
        }
    }

    public interface ViewClickListener {
        void onViewClick(View v);
    }

    /**
     * Clickable span for system messages that carry a MessageOpenWebBean. Its type string selects
     * a web page, game, gift tab, float or audience list, or activity center.
     */
    public class MessageWebLinkSpan extends ClickableSpan {

        private final MessageOpenWebBean bean;

        public MessageWebLinkSpan(MessageOpenWebBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The global click block is checked first, so a blocked click never shows the login
            // tip.
            if (RoomNavigator.isClickBlocked()) {
                return;
            }
            // The login check must stay ahead of the userType and anchor-URL logic, which read
            // AppGlobals.currentUser without a null check.
            if (AppGlobals.currentUser == null) {
                RoomNavigator.showLoginTip(mContext, AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
                return;
            }
            // Lucky-bag links take precedence over every other link type and return before the
            // userType check below, so they open for any logged-in user. They need activity type
            // "10" and a non-empty lucky bag id. Only the two fragment types listed handle it;
            // with any other host the click is consumed and nothing happens.
            if (bean != null && TextUtils.equals(bean.getActivityType(), "10") && !TextUtils.isEmpty(bean.getLuckyBagId())) {
                if (fragment instanceof BaseLiveCommonFragment) {
                    ((BaseLiveCommonFragment) fragment).getLuckyBagPrizeList(bean.getLuckyBagId(), true);
                } else if (fragment instanceof MBPlayLiveFragment) {
                    ((MBPlayLiveFragment) fragment).getLuckyBagPrizeList(bean.getLuckyBagId(), true);
                }
                return;
            }
            if (bean != null) {
                //只有userType与当前用户身份匹配时才可点击，userType为空则不处理
                if (bean.getUserType() == null) {
                    return;
                }
                // userType 0 opens for everyone, 1 only for anchors (is_anchor == 1), and 2 only
                // for non-anchors. A null userType, or any other value, leaves the link inert.
                boolean canClick = bean.getUserType() == 0;
                if (!canClick && bean.getUserType() == 1) {
                    canClick = AppGlobals.currentUser.getIs_anchor() == 1;
                }
                if (!canClick && bean.getUserType() == 2) {
                    canClick = AppGlobals.currentUser.getIs_anchor() != 1;
                }
                if (!canClick) {
                    return;
                }
                switch (bean.getType()) {
                    case "1":
                        String url = bean.getLinkUrl();
                        //主播端有单独链接时使用主播端的链接
                        if (AppGlobals.currentUser.getIs_anchor() == 1 && !TextUtils.isEmpty(bean.getAnchorUrl())) {
                            url = bean.getAnchorUrl();
                        }

                        if (!TextUtils.isEmpty(url)) {
                            LiveRoomActions.openLiveRoomWeb(url, "", 1);
                        }
                        break;
                    case "2":
                        if (bean.getGameId() != null) {
                            // Every version whose id matches is opened, not only the first. The
                            // match uses getGameId().getAnd(), and a null gameId skips the lookup.
                            for (Version version : GameCenterHelper.getRoomVersionListData()) {
                                if (TextUtils.equals(version.getGameId(), bean.getGameId().getAnd())) {
                                    GameCenterHelper.onClick(mContext, version, roomInfo, GameCenterHelper.GAME_TYPE_LIVE, true);
                                }
                            }
                        }
                        break;
                    case "3":
                        if (!TextUtils.isEmpty(bean.getGift_extra())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gift_tab_selected", bean.getGift_extra());
                            RoomActionDispatcher.getInstance().dispatch("action_show_gift_and_selected_tab", bundle);
                        }
                        break;
                    case "4":
                        // A tab id of 0 or more opens float 16 with roomInfo and tab_id, but only
                        // on BaseLiveCommonFragment. A negative tab id opens the audience list
                        // instead, on either fragment type.
                        if (bean.getTab_id() >= 0) {
                            if (fragment != null && fragment instanceof BaseLiveCommonFragment) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("roomInfo", roomInfo);
                                bundle.putInt("tab_id", bean.getTab_id());
                                ((BaseLiveCommonFragment) fragment).onShowFloat(16, bundle);
                            }
                        } else if (fragment instanceof BaseLiveCommonFragment) {
                            ((BaseLiveCommonFragment) fragment).showAudienceList(1, 1);
                        } else if (fragment instanceof MBPlayLiveFragment) {
                            ((MBPlayLiveFragment) fragment).showAudienceList(1, 1);
                        }
                        break;
                    case "5":
                        // This dispatches even when activityId is null; the receiver gets a bundle
                        // with a null "activityId".
                        Bundle bundle = new Bundle();
                        bundle.putString("activityId", bean.getActivityId());
                        RoomActionDispatcher.getInstance().dispatch("action_open_activity_center_and_select_tab", bundle);
                        break;
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // With no context, the paint keeps whatever the superclass set, including its
            // underline.
            if (mContext != null) {
                // Only this one activity type gets color_ac5f32; every other type uses the default
                // system chat color.
                if (TextUtils.equals(bean.getActivityType(),"20230901")) {
                    ds.setColor(mContext.getResources().getColor(R.color.color_ac5f32));
                } else {
                    ds.setColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                }
                ds.setUnderlineText(false);
            }
        }
    }

    /**
     * Opens every game from the room version list whose id equals gameId. It has no login check.
     */
    public class GameLinkSpan extends ClickableSpan {
        private String gameId;

        public GameLinkSpan(String gameId) {
            this.gameId = gameId;
        }

        @Override
        public void onClick(View widget) {
            if (RoomNavigator.isClickBlocked()) {
                return;
            }
            for (Version version : GameCenterHelper.getRoomVersionListData()) {
                if (TextUtils.equals(version.getGameId(), gameId)) {
                    GameCenterHelper.onClick(mContext, version, roomInfo, GameCenterHelper.GAME_TYPE_LIVE, true);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
            ds.setUnderlineText(false);
        }
    }

    //活动点击事件
    public class ActivityLinkSpan extends ClickableSpan {
        private String url;

        public ActivityLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            LogUtil.e("ActivityLink onClick " + url);
            Intent intent = new Intent(mContext, AdvertiseActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
            ds.setUnderlineText(false);
        }
    }

    //房间点击事件
    public class RoomLinkSpan extends ClickableSpan {
        private String rid;
        private String enterFrom;
        private int roomType;
        private RoomInfo roomInfo;

        public RoomLinkSpan(RoomInfo roomInfo, String rid, String enterFrom, int roomType) {
            this.rid = rid;
            this.enterFrom = enterFrom;
            this.roomType = roomType;
            this.roomInfo = roomInfo;
        }

        @Override
        public void onClick(View widget) {
            // Without a logged-in user, tapping a room link silently does nothing.
            if (AppGlobals.currentUser == null) {
                return;
            }
            //已在该直播间则不跳转
            if (MBChatRecyclerAdapter.this.roomInfo != null
                    && TextUtils.equals(rid, String.valueOf(MBChatRecyclerAdapter.this.roomInfo.getRid()))) {
                return;
            }
            // The "" + rid form makes a null rid compare as "null" instead of throwing. This rid
            // always forces roomType 2, and the assignment overwrites the field, so later clicks
            // on the same span keep 2.
            if ("99001".equals("" + rid)) {
                roomType = 2;
            }
            // Entries from chat links are always built with status 1 and fromType 0, and both
            // source fields are set to CHAT_LINK.
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.setRid(rid);
            anchorInfo.setRoomType(roomType);
            anchorInfo.setStatus(1);
            anchorInfo.setFromType(0);
            anchorInfo.setEnterFrom(EnterFromSource.CHAT_LINK);
            anchorInfo.setFromSoucre(EnterFromSource.CHAT_LINK);
            // The span's own roomInfo is passed here, as given to the constructor.
            RoomNavigator.enterLiveRoom(mContext, roomInfo, anchorInfo, true);
        }

        /**
         * Room links keep the default link color; only the underline is removed.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    //自定义动作点击（登录、注册、充值）
    public class ActionLinkSpan extends ClickableSpan {
        private int action;

        public ActionLinkSpan(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View widget) {
            // This span uses ClickGuard's fast-click check rather than
            // RoomNavigator.isClickBlocked.
            if (ClickGuard.isFastClick()) {
                return;
            }

            // Action 0 starts registration with request code 0. Action 1 shows toast code 12 when
            // the fragment has a context. Action 2 goes to the payment screen for logged-in users
            // and otherwise behaves like action 1. Other action values do nothing.
            switch (action) {
                case 0:
                    Intent intent = new Intent(mContext, RegisterActivity.class);
                    intent.putExtra("isfromliveroom", true);
                    fragment.getContext().startActivityForResult(intent, 0);
                    break;
                case 1:
                    if (fragment.getContext() != null) {
                        if (fragment.getContext() != null) {
                            RoomNavigator.showToast(fragment.getContext(), 12);
                        } else {
                            Intent loginfo = new Intent(mContext, LoginActivity.class);
                            loginfo.putExtra("isfromliveroom", true);
                            fragment.getContext().startActivityForResult(loginfo, 1);
                        }
                    }
                    break;
                case 2:
                    if (AppGlobals.currentUser == null) {
                        if (fragment.getContext() != null) {
                            if (fragment.getContext() != null) {
                                RoomNavigator.showToast(fragment.getContext(), 12);
                            } else {
                                Intent loginfo = new Intent(mContext, LoginActivity.class);
                                loginfo.putExtra("isfromliveroom", true);
                                fragment.getContext().startActivityForResult(loginfo, 1);
                            }
                        }
                    } else {
                        Intent intent2 = new Intent(mContext, ZhiFuActivity.class);
                        // The room id must be a decimal integer string, otherwise Integer.parseInt
                        // throws NumberFormatException.
                        intent2.putExtra("rid", Integer.parseInt(fragment.getRoomId()));
                        fragment.getContext().startActivity(intent2);
                    }
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.public_selece_textcolor));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Forwards the keyword and extra to onClickItem2 and draws the text in the color given,
     * without an underline.
     */
    public class Item2LinkSpan extends ClickableSpan {
        private String extra;
        private String keyword;
        private int color;

        public Item2LinkSpan(String keyword, String extra, int color) {
            this.extra = extra;
            this.keyword = keyword;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            onClickItem2(keyword, extra);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    //用户点击事件
    public class ChatMessageLinkSpan extends ClickableSpan {

        private String nickname;
        private ChatMessage message;
        //颜色
        private int color;

        public ChatMessageLinkSpan(String nickname, ChatMessage message, int color) {

            this.nickname = nickname;
            this.message = message;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            onClickItem(message, nickname);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    //贵族生日公告
    public class MBChatNobleBirthdayHolder extends RecyclerView.ViewHolder {
        public TextView nameContent;

        public MBChatNobleBirthdayHolder(@NonNull View itemView) {
            super(itemView);
            nameContent = itemView.findViewById(R.id.nameContent);
        }
    }

    public class MBChatWeekStartViewHolder extends RecyclerView.ViewHolder {

        public TextView weekStartTv;

        public MBChatWeekStartViewHolder(View itemView) {
            super(itemView);
            weekStartTv = itemView.findViewById(R.id.weekStartTv);
        }

    }

    //老用户回归消息
    public class MBChatOldUserReturnV4Holder extends RecyclerView.ViewHolder {
        public ConstraintLayout ll_chat_container;
        public OldUserInteractionChatView oldUserInteractionChatView;

        public MBChatOldUserReturnV4Holder(@NonNull View itemView) {
            super(itemView);
            ll_chat_container = (ConstraintLayout) itemView.findViewById(R.id.ll_chat_container);
            oldUserInteractionChatView = itemView.findViewById(R.id.oldUserInteractionChatView);
        }
    }

    //新人互动消息
    public class MBChatNewUserInteractionHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout ll_chat_container;
        public NewUserInteractionChatView newUserInteractionView;

        public MBChatNewUserInteractionHolder(@NonNull View itemView) {
            super(itemView);
            ll_chat_container = (ConstraintLayout) itemView.findViewById(R.id.ll_chat_container);
            newUserInteractionView = itemView.findViewById(R.id.newUserInteractionView);
        }
    }

    public class MBChatCustomNomalHolder extends RecyclerView.ViewHolder {
        public TextView nomalContent;
        public ImageView ivHead;
        public LinearLayout containerView;

        public MBChatCustomNomalHolder(@NonNull View itemView) {
            super(itemView);
            containerView = (LinearLayout) itemView.findViewById(R.id.ll_chat_container);
            nomalContent = (TextView) itemView.findViewById(R.id.content);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }

    public class MBChatDragonBoatHolder extends RecyclerView.ViewHolder {
        public TextView content;

        public MBChatDragonBoatHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
        }
    }

    public class MBChatGodLevelHolder extends RecyclerView.ViewHolder {

        public TextView tvContent;

        public MBChatGodLevelHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public class MBChatAffectionHolder extends RecyclerView.ViewHolder {

        public ImageView leftUserHead;
        public ImageView rightUserHead;
        public TextView tvContent;

        public MBChatAffectionHolder(View itemView) {
            super(itemView);
            leftUserHead = (ImageView) itemView.findViewById(2131302288);
            rightUserHead = (ImageView) itemView.findViewById(2131302294);
            tvContent = (TextView) itemView.findViewById(2131302278);
        }
    }

    //进入房间消息提示
    public class MBChatEnterRoomHolder extends RecyclerView.ViewHolder {

        public LinearLayout llChatContainer;
        public TextView tvContent;
        public ImageView ivHead;

        public MBChatEnterRoomHolder(View itemView) {
            super(itemView);
            llChatContainer = (LinearLayout) itemView.findViewById(R.id.ll_chat_container);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }

    public class MBChatTaskGuideHolder extends RecyclerView.ViewHolder {

        public ImageView taskIcon;
        public TextView taskContent;
        public TextView goButton;

        public MBChatTaskGuideHolder(View itemView) {
            super(itemView);
            taskIcon = itemView.findViewById(R.id.taskIcon);
            taskContent = itemView.findViewById(R.id.taskContent);
            goButton = itemView.findViewById(R.id.goButton);
        }
    }

    public class MBChatLoveRevelationHolder extends RecyclerView.ViewHolder {

        public ImageView bgIv;

        public MBChatLoveRevelationHolder(View itemView) {
            super(itemView);
            bgIv = itemView.findViewById(R.id.bgIv);
        }
    }
}
