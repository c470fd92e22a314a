/*
 * Lists anchor go-live notifications in a RecyclerView, one row per AnchorNotification, with an
 * optional checkbox mode for picking rows. The constructor reverses the given list in place and
 * starts an asynchronous SVGA decode. When the decode finishes, the entity is kept in svgEntry and
 * every row is rebound, so live anchors' head views can start the animation. Binding writes
 * checkbox state back into each notification and reports it through OnItemCheckListener. Tapping a
 * row builds an AnchorInfo and opens that room through RoomNavigator. setOnItemClickListener must
 * be called before any checkbox is clicked, since the click handler calls the listener without a
 * null check.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.tracking.StatisticsUtil;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorNotification;
import velnelio.m55lp.xizjl.view.AnchorHeadView;

public class OldVersionNotiAnchorAdapter extends RecyclerView.Adapter<OldVersionNotiAnchorAdapter.NotiAnchorViewHolder> {

    private Context mContext;
    private List<AnchorNotification> mNotificationList;
    /**
     * When true, rows show the checkbox in place of the date; it changes only through
     * isShowCheck(boolean).
     */
    private boolean isShowCheck = false;
    private OnItemCheckListener mOnItemClickListener;

    public OldVersionNotiAnchorAdapter(Context context, List<AnchorNotification> notificationList) {
        mContext = context;
        mNotificationList = notificationList;
        // This reverses the caller's own list, not a copy, because mNotificationList is the same
        // object; the caller sees the new order, and later add() calls append to the end of the
        // reversed list.
        Collections.reverse(notificationList);
        //工具
        svgParser = new SVGAParser(context);
        //资源加载
        svgParser.decodeFromAssets("anchor_focus_head.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                // Runs once the asset is decoded. Until then svgEntry is null, and rows bound
                // earlier were passed null, so the full refresh rebinds them with the loaded
                // entity.
                svgEntry = svgaVideoEntity;
                notifyDataSetChanged();
            }

            // On failure svgEntry stays null and nothing is refreshed.
            @Override
            public void onError() {

            }
        }, null);
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must trigger a refresh; does
     * nothing when the list is null.
     */
    public void add(AnchorNotification notification) {
        if (mNotificationList != null) {
            mNotificationList.add(notification);
        }
    }

    @Override
    public int getItemCount() {

        return mNotificationList.size();
    }

    /**
     * Switches every row between selection mode and date mode by rebinding the whole list.
     */
    public void isShowCheck(boolean isShowCheck) {
        this.isShowCheck = isShowCheck;
        notifyDataSetChanged();
    }

    /**
     * Turns a string of whole seconds since the Unix epoch into month and day text in the device's
     * default time zone; null or empty input gives an empty string, and non-numeric text throws
     * NumberFormatException from Long.parseLong.
     */
    public String secondToDate(String str) {
        if (!TextUtils.isEmpty(str)) {
            long l = Long.parseLong(str);
            // Date takes milliseconds, so seconds are scaled by 1000: "86400" becomes 86,400,000
            // ms, one day after the epoch.
            Date date = new Date(l * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日"); // 自定义格式
            String dateString = sdf.format(date);
            return dateString;
        } else {
            return "";
        }
    }

    public void setOnItemClickListener(OnItemCheckListener itemCheckListener) {
        mOnItemClickListener = itemCheckListener;
    }


    @Override
    public void onBindViewHolder(@NonNull NotiAnchorViewHolder holder, int position) {

        AnchorNotification notification = mNotificationList.get(position);
        // The checked state lives in the model, so a recycled holder shows this row's state rather
        // than the previous row's.
        holder.anchor_check.setChecked(notification.isCheck());
        holder.anchor_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.anchor_check.isChecked();
                // Reads the box after the click has toggled it, and stores that value on the
                // notification before reporting it with the position captured at bind time.
                notification.setCheck(holder.anchor_check.isChecked());
                mOnItemClickListener.onItemChecked(position, holder.anchor_check.isChecked());
            }
        });
        holder.imageView.setClear(false);
        holder.imageView.setAnchorInfo(notification.getHostimage());
        // Status "1" marks a live anchor. Both branches set the animation and the living badge
        // because holders are reused across rows.
        if (notification.getStatus().equals("1")) {
            holder.imageView.startAnchorAnimation(svgEntry);
            holder.tvLiving.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.stopAnchorAnimation();
            holder.tvLiving.setVisibility(View.GONE);
        }
        holder.name.setText(notification.getName());
        holder.time.setText(secondToDate(notification.getTime()));
        // Only a null body falls back to the built message with the anchor name; an empty body is
        // shown as it is.
        if (notification.getBody() == null) {
            holder.content_text.setText("您关注的主播" + notification.getName() + "开播了,快来围观吧!");
        } else {
            holder.content_text.setText(notification.getBody());
        }

        // The checkbox and the date share one slot, so exactly one of them is visible.
        if (isShowCheck) {
            holder.anchor_check.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.GONE);
        } else {
            holder.anchor_check.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
        }

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEventDefault("999056");
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRid(notification.getRoomid());
                anchorInfo.setPhonehallposter(notification.getHostimage());
                anchorInfo.setHeadimage120(notification.getHostimage());
                // Maps the string status to the int AnchorInfo takes: "1" becomes 1, anything else
                // becomes 0.
                anchorInfo.setStatus(notification.getStatus().equals("1") ? 1 : 0);
                // A null or empty room type becomes 0; otherwise Integer.parseInt is used, so "2"
                // gives 2 and non-numeric text throws.
                anchorInfo.setRoomType(TextUtils.isEmpty(notification.getRoom_type()) ? 0 : Integer.parseInt(notification.getRoom_type()));
                anchorInfo.setFromSoucre("开播提醒");
                anchorInfo.setEnterFrom("开播提醒");
                RoomNavigator.openAnchorRoom(mContext, anchorInfo);
                notification.getMessageId();


            }
        });


    }

    /**
     * Inflates against the parent for its layout params, with attachToRoot false, since
     * RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public NotiAnchorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotiAnchorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ns_anchormessage_item2, parent, false));
    }

    public static class NotiAnchorViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_item;
        public CheckBox anchor_check;
        public AnchorHeadView imageView;
        public TextView name;
        public TextView tvLiving;
        public TextView time;
        public TextView content_text;

        public NotiAnchorViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            anchor_check = itemView.findViewById(R.id.item_anchor_check);
            name = itemView.findViewById(R.id.anchor_title);
            time = itemView.findViewById(R.id.anchor_time);
            imageView = itemView.findViewById(R.id.anchor_image);
            content_text = itemView.findViewById(R.id.anchor_content);
            tvLiving = itemView.findViewById(R.id.item_anchor_living);
        }
    }

    /**
     * The decoded animation, null until the asset decode completes; every live row uses the same
     * entity.
     */
    private SVGAVideoEntity svgEntry;
    private SVGAParser svgParser;

    /**
     * Starts the animation again for a live row each time its view comes back on screen.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull NotiAnchorViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder == null || holder.imageView == null || mNotificationList == null || mNotificationList.isEmpty()) {
            return;
        }
        // getAdapterPosition can be NO_POSITION while updates are pending, so it is checked, along
        // with the list size, before the status is read.
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION && pos < mNotificationList.size() && mNotificationList.get(pos).getStatus().equals("1")) {
            holder.imageView.startAnchorAnimation(svgEntry);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }
}
