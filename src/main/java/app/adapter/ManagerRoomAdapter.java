/*
 * Feeds a ListView with the rooms that the current user manages, one row per room. getItemViewType
 * splits rows by whether the room has a usable head frame, and getView builds a plain avatar or a
 * HeadBoxView-wrapped avatar to match. Each bind sets the status-dependent labels, reloads the
 * avatar only when its URL changed, and wires three click handlers around the row's room. Entering
 * a room and cancelling management both go through RoomNavigator and HttpHelper. A successful
 * cancel removes the room from the list passed to the constructor and refreshes the rows.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.constants.EnterFromSource;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import app.util.ViewUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.MyManagerRoomInfo;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.view.HeadBoxView;
import velnelio.m55lp.xizjl.view.dialog.BannedCommitDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ManagerRoomAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so a removal after a cancel also changes the caller's list; every room's
     * status must be non-null, since getView and the click handlers call equals on it.
     */
    private List<MyManagerRoomInfo.DataBean.RoomListBean> rooms;

    public ManagerRoomAdapter(Context context, List<MyManagerRoomInfo.DataBean.RoomListBean> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView recycle plain-avatar rows and head-frame rows separately, so a
        // recycled convertView always carries the holder fields its type needs.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 only when the head frame is non-empty and is neither the text "false" nor "null";
        // for example "" or "null" gives 0, and any other text gives 1.
        return (!TextUtils.isEmpty(rooms.get(position).getHeadframe()) && !rooms.get(position).getHeadframe().equals("false") && !rooms.get(position).getHeadframe().equals("null")) ? 1 : 0;

    }


    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position and getItemId returns 0, so the room for a row is read
        // from rooms by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Type 0 rows fill avatarView and leave headBox null; type 1 rows fill headBox and leave
     * avatarView null.
     */
    public static class ManagerRoomViewHolder {
        public TextView cancelAttentionView;
        public ConstraintLayout contextLayout;
        public ImageView levelView;
        public TextView nicknameView;
        public ImageView avatarView;
        public HeadBoxView headBox;
        public LinearLayout onlineLayout;
        public TextView startTimeView;
        public TextView accountNumView;
        public TextView subscribeButton;
        public TextView cancelManagerView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        ManagerRoomViewHolder holder = null;
        final MyManagerRoomInfo.DataBean.RoomListBean room = rooms.get(position);
        if (convertView == null) {
            holder = new ManagerRoomViewHolder();
            convertView = View.inflate(context, R.layout.ns_manager_room_item, null);
            holder.cancelAttentionView = (TextView) convertView.findViewById(R.id.cacel_attention);
            holder.contextLayout = (ConstraintLayout) convertView.findViewById(R.id.context_layout);
            holder.levelView = (ImageView) convertView.findViewById(R.id.anthor_level);
            holder.nicknameView = (TextView) convertView.findViewById(R.id.anthor_name_text);
            holder.onlineLayout = (LinearLayout) convertView.findViewById(R.id.ll_online);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.start_time);
            holder.accountNumView = (TextView) convertView.findViewById(R.id.account_num);
            holder.subscribeButton = (TextView) convertView.findViewById(R.id.ns_live_subscribe_btn);
            holder.cancelManagerView = (TextView) convertView.findViewById(R.id.tv_cancel_manager);
            // Applied once at inflation because the radius does not depend on the row's data.
            RoomNavigator.setBackgroundRadius(holder.cancelManagerView, 50);
            ImageView avatarView = (ImageView) convertView.findViewById(R.id.ns_managr_room_avatar);
            // The same layout avatar is either used directly or wrapped in a HeadBoxView, so the
            // later avatar lookup must branch on the same view type.
            if (itemViewType == 0) {
                holder.avatarView = avatarView;
            } else {
                holder.headBox = new HeadBoxView(context);
                holder.headBox.attachAvatar(avatarView);
            }
            convertView.setTag(holder);
        } else {
            holder = (ManagerRoomViewHolder) convertView.getTag();
        }
        // Status "1" shows the start time with its label and the subscribe button; status "2" and
        // every other value hide both.
        if (room.getStatus().equals("1")) {
            holder.onlineLayout.setVisibility(View.VISIBLE);
            holder.startTimeView.setVisibility(View.VISIBLE);
            holder.startTimeView.setText("开播时间：" + room.getTimestr());
            holder.accountNumView.setText("" + room.getFollownum());
            //开播
            ViewUtil.show(holder.subscribeButton);
        } else if (room.getStatus().equals("2")) {
            holder.onlineLayout.setVisibility(View.VISIBLE);
            holder.startTimeView.setVisibility(View.GONE);
            holder.accountNumView.setText("" + room.getFollownum());
            ViewUtil.hide(holder.subscribeButton);
        } else {
            //休息
            holder.onlineLayout.setVisibility(View.VISIBLE);
            holder.startTimeView.setVisibility(View.GONE);
            // Text is set even though the view is hidden here, so it holds this room's value
            // rather than a recycled row's.
            holder.startTimeView.setText("" + room.getTimestr());
            holder.accountNumView.setText("" + room.getFollownum());
            ViewUtil.hide(holder.subscribeButton);
        }

        ImageView avatarView;
        if (itemViewType == 0) {
            avatarView = holder.avatarView;
        } else {
            avatarView = holder.headBox.getIv_head();
        }
        // The tag holds the URL last loaded into this avatar, so a recycled view showing the same
        // room skips both the image reload and the head-frame update.
        if(avatarView.getTag() == null  ||!avatarView.getTag().equals(room.getHeadimage())){
            ImageLoader.loadWithPlaceholderBitmap(context, room.getHeadimage(), avatarView);
            if(itemViewType == 1){
                holder.headBox.setHeadFrame(room.getHeadframe());
            }
            avatarView.setTag(room.getHeadimage());
        }
        holder.nicknameView.setText(room.getNickname());
        RoomNavigator.loadLevelIcon("" + room.getLevel(), holder.levelView);
        // Listeners are replaced on each bind so they capture this position's room and not the one
        // the recycled view last showed.
        holder.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A status "2" room does nothing here; status "0" maps to 0 and any other status,
                // including "1", maps to 1.
                if (!room.getStatus().equals("2")) {
                    AnchorInfo anchorInfo = new AnchorInfo();
                    anchorInfo.setRid(room.getRid());
                    anchorInfo.setRoomType(room.getRoomtype());
                    anchorInfo.setStatus(room.getStatus().equals("0") ? 0 : 1);
                    anchorInfo.setNickname(room.getNickname());
                    anchorInfo.setEnterFrom(EnterFromSource.MANAGER);
                    RoomNavigator.enterRoom(context, anchorInfo);
                }
            }
        });
        holder.cancelManagerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog runs the first callback only on confirmation; the request
                // callback then runs on success.
                new BannedCommitDialog(context, "您确定取消" + room.getNickname() + "的房间管理吗", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //取消管理
                        HttpHelper.Companion.getInstance().setUserDeleteRoomManager(ManagerRoomAdapter.class, room.getRid(), room.getUid(), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ToastUtil3.showShort("取消管理成功！");
                                // Removes by object, so the room is dropped even if positions
                                // shifted since this row was bound.
                                rooms.remove(room);
                                notifyDataSetChanged();
                                return null;
                            }
                        });
                        return null;
                    }
                }).show();
            }
        });
        holder.contextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click mirrors the subscribe button, except that a status "2" room shows
                // a toast instead of doing nothing.
                if (room.getStatus().equals("2")) {
                    ToastUtil2.showMessage(context, "该房间已关闭!");
                } else {
                    AnchorInfo anchorInfo = new AnchorInfo();
                    anchorInfo.setRid(room.getRid());
                    anchorInfo.setRoomType(room.getRoomtype());
                    anchorInfo.setStatus(room.getStatus().equals("0") ? 0 : 1);
                    anchorInfo.setNickname(room.getNickname());
                    anchorInfo.setEnterFrom(EnterFromSource.MANAGER);
                    RoomNavigator.enterRoom(context, anchorInfo);
                }
            }
        });
        return convertView;
    }
}
