/*
 * Shows notification rows about followed anchors. Each row has a head view, a name, a date, body
 * text, read and friend markers, and a checkbox that replaces the date in edit mode. The
 * constructor starts decoding an SVGA asset into svgEntry; onBindViewHolder and
 * onViewAttachedToWindow use it to animate the head of anchors whose status is "1", and
 * startSvgAnim decodes again if it is still null. Tapping a row opens a chat; tapping the head
 * enters the live room when live and opens a chat otherwise. A long press reports the position to
 * the listener.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.tracking.StatisticsUtil;
import app.util.LiveRoomActions;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorNotification;
import velnelio.m55lp.xizjl.view.AnchorHeadView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

/**
 * 关注取消关注 消息中心列表
 */
public class NotiAnchorAdapter extends RecyclerView.Adapter<NotiAnchorAdapter.NotiAnchorViewHolder>{

    private Context mContext;
    private List<AnchorNotification> mNotificationList;
    /**
     * When true, rows show the checkbox in place of the date. It is changed through
     * isShowCheck(boolean), which also redraws the rows.
     */
    private boolean isShowCheck = false;
    private SVGAParser svgParser;
    /**
     * Null until an asynchronous decode finishes; a decode error leaves it null.
     */
    private SVGAVideoEntity svgEntry;


    public NotiAnchorAdapter(Context context, List<AnchorNotification> notifications) {
        mContext = context;
        mNotificationList = notifications;
        svgParser = new SVGAParser(mContext);
        // The result arrives later through the callback. Rows bound before it completes go through
        // startSvgAnim's own decode instead.
        svgParser.decodeFromAssets("anchor_focus_head.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                svgEntry = videoItem;
            }

            @Override
            public void onError() {
            }
        },null);
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull NotiAnchorViewHolder holder, int i) {
        final AnchorNotification notification = mNotificationList.get(i);

        holder.imageView.setClear(false);
        holder.imageView.setAnchorInfo(notification.getHeadImage());
        // equals is called on getStatus(), so it must not be null. "1" animates the head and shows
        // the live text; any other value stops the animation a recycled head may still be running.
        if (notification.getStatus().equals("1")){
            startSvgAnim(holder.imageView);
            holder.tvLiving.setVisibility(View.VISIBLE);
        }else {
            holder.imageView.stopAnchorAnimation();
            holder.tvLiving.setVisibility(View.GONE);
        }




        holder.name.setText(notification.getName());
        // Sets a month-day date first. The block below replaces it whenever the time is non-empty.
        holder.time.setText(secondToDate(notification.getTime()));
        // The time is epoch seconds, scaled to milliseconds for Date. Example: "1700000000"
        // becomes 1700000000000. An empty value keeps the text from secondToDate; a non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(notification.getTime())) {
            holder.time.setText(DateTimeUtil.getTimeFormatText(new Date(Long.parseLong(notification.getTime()) * 1000)));
        }


        // A null body falls back to a message built from the anchor's name.
        if (notification.getBody() == null){
            holder.content_text.setText("您关注的主播"+notification.getName()+"开播了,快来围观吧!");
        }else {
            holder.content_text.setText(notification.getBody());
        }
        //是否显示通知未读数
        ViewFitterUtilKt.setVisibleOrGoneSafely(holder.tvUnReadNum,notification.getIsReadReminder() == 0);    //是否已读 1已读 0未读
        if (isShowCheck){
            holder.anchor_check.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.GONE);
        }else {
            holder.anchor_check.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
        }

        // The row tap goes through onNotificationClick, which logs the event and opens a chat.
        holder.rl_item.setOnClickListener(view -> {

            onNotificationClick(notification,view);
        });

        // The friend icon is hidden for friends and shown for other values.
        if (notification.getIs_friend() == 1){
            holder.conversation_isFiend.setVisibility(View.GONE);
        } else {
            holder.conversation_isFiend.setVisibility(View.VISIBLE);
        }
        // In the live branch, getAnchorInfo parses room_type with Integer.parseInt, so a
        // non-numeric room type throws here.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (TextUtils.equals(notification.getStatus(), "1")) {
                    StatisticsUtil.onEventDefault("999056");
                    AnchorInfo mAnchor = getAnchorInfo(notification);
                    RoomNavigator.enterLiveRoom(mContext, mAnchor);
                } else {
                    StatisticsUtil.onEventDefault("999420");
                    //起聊的聊天窗口 需要userId
                    LiveRoomActions.openNotificationChat(notification.getUid(), mContext, "",notification.getName());
                }
            }
        });


        // Reports the position captured at bind time, and mOnItemClickListener must already be
        // set. Returning true consumes the long click, so the item's click does not fire on release.
        holder.rl_item.setOnLongClickListener((view) -> {
            mOnItemClickListener.onItemClick(i);
            return true;
        });

    }
    /**
     * Logs the same event as the head's non-live branch and opens a chat by uid, passing an empty
     * string as the third argument.
     */
    private void onNotificationClick(AnchorNotification notification, View v) {
        StatisticsUtil.onEventDefault("999420");
        //起聊的聊天窗口 需要userId
        LiveRoomActions.openNotificationChat(notification.getUid(), mContext,"",notification.getName());
    }

    @NonNull
    @Override
    public NotiAnchorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed without attaching, so the layout_ attributes on the root view are kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ns_anchormessage_item, viewGroup, false);
        NotiAnchorViewHolder notiAnchorViewHolder = new NotiAnchorViewHolder(view);
        return notiAnchorViewHolder;
    }
    @NonNull
    private static AnchorInfo getAnchorInfo(AnchorNotification notification) {
        AnchorInfo mAnchor = new AnchorInfo();
        mAnchor.setRid(notification.getRoomid());
        mAnchor.setPhonehallposter(notification.getHostimage());
        mAnchor.setHeadimage120(notification.getHostimage());
        mAnchor.setStatus(notification.getStatus().equals("1") ? 1 : 0);
        mAnchor.setRoomType(Integer.parseInt(notification.getRoom_type()));
        mAnchor.setFromSoucre("开播提醒");
        mAnchor.setEnterFrom("开播提醒");
        return mAnchor;
    }

    public static class NotiAnchorViewHolder extends RecyclerView.ViewHolder{

        public AnchorHeadView imageView;
        public TextView time;
        public TextView name;
        public TextView content_text;
        public CheckBox anchor_check;
        public ConstraintLayout rl_item;
        public ImageView conversation_isFiend;
        public TextView tvUnReadNum;
        public TextView tvLiving;

        public NotiAnchorViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            anchor_check = itemView.findViewById(R.id.item_anchor_check);
            name = itemView.findViewById(R.id.anchor_title);
            time = itemView.findViewById(R.id.anchor_time);
            imageView = itemView.findViewById(R.id.anchor_image);
            content_text = itemView.findViewById(R.id.anchor_content);
            tvLiving = itemView.findViewById(R.id.tvLiving);
            tvUnReadNum = itemView.findViewById(R.id.tvUnReadNum);
            conversation_isFiend = itemView.findViewById(R.id.conversation_isFiend);
        }
    }

    /**
     * long类型时间格式化
     */
    public String secondToDate(String second) {
        if (!TextUtils.isEmpty(second)){
            long time = Long.parseLong(second);
            time *= 1000;
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            String dataDesc = sdf.format(date);
            return dataDesc;
        }else {
            return "";
        }
    }


    /**
     * Appends without notifying the adapter, so the caller must refresh before the new row
     * appears. A null list drops the item silently.
     */
    public void add(AnchorNotification anchorNotification) {
        if (mNotificationList != null){
            mNotificationList.add(anchorNotification);
        }
    }

    /**
     * Restarts the live animation when a row comes back into view. The item is read by its current
     * adapter position, and NO_POSITION or an out-of-range index is skipped.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull NotiAnchorViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder == null || holder.imageView == null || mNotificationList == null || mNotificationList.isEmpty()) {
            return;
        }
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION && pos < mNotificationList.size()) {
            if (mNotificationList.get(pos).getStatus().equals("1")){//正在直播
                holder.imageView.startAnchorAnimation(svgEntry);
            }
        }
    }

    /**
     * 显示编辑框
     */
    public void isShowCheck(boolean isShow) {
        this.isShowCheck = isShow;
        notifyDataSetChanged();
    }

    /**
     * Uses the cached entity when it is present. Otherwise it decodes the asset again, stores the
     * result for later rows and starts the animation on this view once the decode is done. Several
     * binds made before the first decode completes each start their own decode.
     */
    private void startSvgAnim(AnchorHeadView anchorView) {
        if (svgEntry == null) {
            svgParser.decodeFromAssets("anchor_focus_head.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    svgEntry = videoItem;
                    anchorView.startAnchorAnimation(svgEntry);
                }

                @Override
                public void onError() {
                }
            },null);
        } else {
            anchorView.startAnchorAnimation(svgEntry);
        }
    }
}
