/*
 * Backs a list of blacklisted users, binding each BlackItem to a recycled row and setting up the
 * row's clicks. A tap on a row's button goes through BlackItemClickListener and
 * RemoveConfirmListener. Those read this adapter's list and handler through the static getters and
 * then call removeFromBlacklist. That method sends the row's uid in a removal request. On a 200
 * reply it removes the entry from the same list object and sends message 0 to the handler. The
 * list passed in is stored by reference, so a removal also changes the caller's list.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.AppUtils;
import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.BlackItem;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.SwipeView;

public class BlackListAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then reports 0 and getItem returns null, but getView indexes the list
     * directly.
     */
    private ArrayList<BlackItem> blackItems;
    /**
     * Receives the refresh message after a successful removal; nothing in this adapter calls
     * notifyDataSetChanged itself.
     */
    private Handler handler;

    public BlackListAdapter(Context context, ArrayList<BlackItem> blackItems, Handler handler) {
        this.context = context;
        this.blackItems = blackItems;
        this.handler = handler;
    }

    /**
     * Replaces only the reference, so the caller must still refresh the view. Removals confirmed
     * later act on this new list, because the getter is read at confirm time.
     */
    public void setBlackItems(ArrayList<BlackItem> blackItems) {
        this.blackItems = blackItems;
    }

    @Override
    public int getCount() {
        if (blackItems == null)
            return 0;

        return blackItems.size();
    }

    @Override
    public Object getItem(int position) {
        if (blackItems == null)
            return null;

        return blackItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BlackItem item = blackItems.get(position);
        BlackItemViewHolder holder = null;
        // Views are looked up and cached in a holder only when no recycled view is given; a
        // recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            holder = new BlackItemViewHolder();
            convertView = View.inflate(context, R.layout.blacklist_item, null);
            holder.swipeView = (SwipeView) convertView.findViewById(R.id.swipeView);
            holder.cancelBlackButton = (TextView) convertView.findViewById(R.id.cacel_black);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.context_layout);
            holder.levelView = (ImageView) convertView.findViewById(R.id.anthor_level);
            holder.nickNameView = (TextView) convertView.findViewById(R.id.arena_cus_name);
            holder.onlineLayout = (LinearLayout) convertView.findViewById(R.id.ll_online);
            holder.subscribeLayout = (LinearLayout) convertView.findViewById(R.id.ll_subscribe_btn);
            holder.subscribeButton = (TextView) convertView.findViewById(R.id.ns_live_subscribe_btn);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.anchor_start_time);
            holder.accountNumView = (TextView) convertView.findViewById(R.id.anchor_account_num);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ns_live_subscribe_avatar);
            convertView.setTag(holder);
        } else {
            holder = (BlackItemViewHolder) convertView.getTag();
        }

        // A value of 0 takes the wealth-level branch. The live block is hidden and the content
        // click is cleared, which matters because a recycled row may still carry the listener set
        // in the other branch.
        if(item.getIsanchor() == 0){
            holder.onlineLayout.setVisibility(View.GONE);
            holder.contentLayout.setOnClickListener(null);
            AppUtils.showWealthLevel(""+item.getWealthlevel(),holder.levelView,""+item.getUid(),context);
        }else{
            // Status 1 shows the live block, with the duration parsed from the time length string.
            // A value that is not numeric makes Long.parseLong throw NumberFormatException while
            // the row binds.
            if (item.getStatus() == 1) {
                holder.onlineLayout.setVisibility(View.VISIBLE);
                holder.startTimeView.setText("开播" + TimeFormatter.formatDuration(Long.parseLong(item.getTimeLength())));
                holder.accountNumView.setText(item.getUsercount());
            } else {
                holder.onlineLayout.setVisibility(View.GONE);
            }
            AppUtils.showCreditLevel(""+item.getCreditlevel(),holder.levelView);
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status is read again at click time from the captured item. Status 1 opens
                    // the live room using an AnchorInfo copied from the item; any other status
                    // opens the profile page.
                    if (item.getStatus() == 1) {
                        AnchorInfo mAnchorInfo = new AnchorInfo();
                        mAnchorInfo.setRoomType(item.getRoom_type());
                        mAnchorInfo.setStatus(item.getStatus());
                        mAnchorInfo.setRid(item.getRid());
                        mAnchorInfo.setPhonehallposter(item.getPhonehallposter());
                        mAnchorInfo.setHeadimage(item.getHeadimage());
                        // The one head image value fills both head image fields.
                        mAnchorInfo.setHeadimage120(item.getHeadimage());
                        mAnchorInfo.setFromSoucre("其他");
                        mAnchorInfo.setEnterFrom("其他");
                        AppUtils.enterLiveRoom(context, mAnchorInfo);
                    } else {
                        PersonalInforActivity.start(context,true,item.getUid());
                    }
                }
            });
        }

        ImageLoader.loadWithPlaceholderBitmap(context,item.getHeadimage(), holder.avatarView);
        holder.nickNameView.setText(item.getNickName());
        // Swiping is turned off, so removal is reached only through the subscribe layout's click.
        holder.swipeView.setCanSwipe(false);
        holder.subscribeLayout.setVisibility(View.VISIBLE);
        // A new listener is created on each bind with the current position, so a recycled row
        // never keeps the index of the row it showed before.
        holder.subscribeLayout.setOnClickListener(new BlackItemClickListener(BlackListAdapter.this, position));

        return convertView;
    }

    /**
     * Caches a row's views so findViewById runs once per inflated row.
     */
    public class BlackItemViewHolder {
        public SwipeView swipeView;//item的父布局
        public TextView cancelBlackButton;
        public LinearLayout contentLayout;//item的内容布局

        public ImageView avatarView;
        public TextView nickNameView;

        public LinearLayout onlineLayout;//正在直播标识的布局
        public ImageView levelView;//主播等级
        public TextView startTimeView;//开播时间
        public TextView accountNumView;//观众数

        public LinearLayout subscribeLayout;//关注布局
        public TextView subscribeButton;//关注状态
    }

    /**
     * 移除黑名单
     *
     * @param position   所在的位置
     * @param blackItems 黑名单列表
     */
    public static void removeFromBlacklist(final int position, final ArrayList<BlackItem> blackItems, final Handler handler) {
        // Without a logged-in user, no request is sent and the list is left unchanged.
        if (AppGlobals.currentUser == null) {
            ToastUtil2.show(AppGlobals.appContext, "请先登录！");
            return;
        }
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        // The entry is read before the request is sent; a position out of range throws here,
        // before any network call.
        final BlackItem target = blackItems.get(position);
        params.put("dstuid", target.getUid());
        client.sendRequest("https://api.liveshow.example/tcmsg/tim/delBlackStaus", params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int code, String stateDescription, String message, BaseResultInfo responseInfo) {
                // Only code 200 changes the list. Codes 4403 and 400 show fixed messages, any
                // other code shows the server's message, and a transport failure shows the generic
                // failure toast.
                if (code == 200) {
                    AppUtils.showToast("移出成功！");
                    // The list may have shifted before the response arrives, so the entry read
                    // before sending is removed rather than whatever now sits at the position.
                    blackItems.remove(target);

                    // Message 0 tells the owner of the handler to refresh. It is sent even when
                    // the entry was no longer in the list.
                    handler.sendEmptyMessage(0);
                } else if (code == 4403) {
                    AppUtils.showToast("用户不存在！");
                } else if (code == 400) {
                    AppUtils.showToast("操作失败！");
                } else {
                    AppUtils.showToast(message);
                }
            }

            @Override
            public void onFailure(int errorNo, String errorMessage) {
                AppUtils.showToast("操作失败！");
            }
        });
    }

    /**
     * These static accessors let the listener classes in this package reach the adapter's private
     * fields.
     */
    public static Context getContext(BlackListAdapter adapter) {
        return adapter.context;
    }

    public static ArrayList getBlackItems(BlackListAdapter adapter) {
        return adapter.blackItems;
    }

    public static Handler getHandler(BlackListAdapter adapter) {
        return adapter.handler;
    }

}
