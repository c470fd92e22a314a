/*
 * Fills a list with one row per GuardItem, showing the anchor's nickname, guard expiry, daily
 * growth progress and trend, level icons and avatar, with rows recycled through a ViewHolder
 * stored as the view's tag. There are two row types, chosen by whether the item has a usable head
 * frame, and type 1 rows draw the avatar through a HeadBoxView. Tapping the subscribe button hands
 * an action bundle to the ContentFloatManager, and tapping the content area builds an AnchorInfo
 * and enters the anchor's room through RoomNavigator. Each toggle state change posts the item's
 * rid and the new status in updateGuardStatus, whose callback sets the toggle again from the
 * server's reply.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.constants.EnterFromSource;
import app.util.ContentFloatManager;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;

import com.tencent.qcloud.tim.uikit.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.GuardItem;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.HeadBoxView;
import velnelio.m55lp.xizjl.view.MyToggleButton;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class GuardListAdapter2 extends BaseAdapter implements View.OnClickListener {
    /**
     * Holds the caller's list by reference once the constructor runs; it may be null, in which
     * case getCount reports zero rows.
     */
    private List<GuardItem> items = new ArrayList<>();
    private Context context;
    /**
     * Receives the anchor-page action from openAnchorPage; when it is null, taps on the subscribe
     * button do nothing.
     */
    private ContentFloatManager listener;
    /**
     * Endpoint that updateGuardStatus posts the rid and status to.
     */
    private final String GUARD_PURCHASE_PATH = "https://api.live.example/user/guardCar";

    /**
     * Stores the list, context and listener as given; the list is not copied, so edits to the
     * caller's list show up once the adapter is notified.
     */
    public GuardListAdapter2(List<GuardItem> items, Context context, View parentView, ContentFloatManager listener ) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType returns, so the ListView only hands back a
        // convertView built for the same type; this matters because type 0 holders carry avatar
        // while type 1 holders carry headBox.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 needs a head frame that is non-empty and not the literal text false or null; for
        // example an empty string, "false" or "null" gives 0, and any other value gives 1.
        if (!TextUtils.isEmpty(items.get(position).getHeadframe())
                && !items.get(position).getHeadframe().equals("false")
                && !items.get(position).getHeadframe().equals("null")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int type = getItemViewType(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Each new row inflates the same layout; the type only decides how the avatar
            // ImageView is wrapped below.
            convertView = LayoutInflater.from(context).inflate(R.layout.ns_new_mygurad_item, null);
            ImageView avatar = convertView.findViewById(R.id.ns_live_subscribe_avatar);
            if (type == 0) {
                holder.avatar = avatar;
            } else {
                // For framed rows the layout's ImageView is bound into a HeadBoxView, and later
                // binds reach it through getIv_head, so holder.avatar stays null for this type.
                holder.headBox = new HeadBoxView(context);
                holder.headBox.bindAvatar(avatar);
            }
            holder.nickname = convertView.findViewById(R.id.nickname);
            holder.endTimeText = convertView.findViewById(R.id.endtime);
            holder.levelIcon = convertView.findViewById(R.id.level);
            holder.subscribeButton = convertView.findViewById(R.id.ll_ns_live_subscribe_btn);
            holder.contextLayout = convertView.findViewById(R.id.context_layout);

            holder.guardToggle = convertView.findViewById(R.id.gurad_btn);

            holder.todayCanGetText = convertView.findViewById(R.id.toDayCanGet);
            holder.growUpText = convertView.findViewById(R.id.growUpData);

            holder.upDownIcon = convertView.findViewById(R.id.upDownIv);
            holder.upDownText = convertView.findViewById(R.id.upDownTv);
            holder.anchorLevelIcon = convertView.findViewById(R.id.anchor_level);
            // Storing the holder as the tag lets the else branch skip every findViewById call when
            // the ListView recycles this row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GuardItem item = items.get(position);

        // An is_expire of 1 shows the expired label; otherwise endtime must be a whole number of
        // seconds as a decimal string, and it is multiplied by 1000 to get milliseconds before
        // being formatted as year, month and day.
        if (item.getIs_expire() == 1) {
            holder.endTimeText.setText("已过期");
        } else {
            holder.endTimeText.setText("到期时间：" + com.tencent.qcloud.tim.uikit.utils.TimeUtils.longToString(Long.parseLong(item.getEndtime()) * 1000L, "yyyy年MM月dd日"));
        }
        holder.nickname.setText(item.getAnchor_nickname());
        // The anchor's credit level icon is shown only when anchor_level_show is not 1; the number
        // becomes a string by appending an empty string.
        if (item.getAnchor_level_show() != 1) {
            RoomNavigator.showLevelIcon(item.getCreditlevel() + "", holder.anchorLevelIcon);
        } else {
            ViewFitterUtilKt.setVisibleOrGone(holder.anchorLevelIcon, false);
        }
        // Both trend views are made visible first because a recycled row may still have them
        // hidden from an earlier item whose change was zero.
        holder.upDownIcon.setVisibility(View.VISIBLE);
        holder.upDownText.setVisibility(View.VISIBLE);
        // A positive daily change shows the number with an up arrow, and a negative one shows its
        // absolute value with a down arrow, so -5 is shown as 5; zero hides both views.
        if (item.getDay_incrby_exp() > 0) {
            holder.upDownText.setText(String.valueOf(item.getDay_incrby_exp()));
            holder.upDownText.setTextColor(ContextCompat.getColor(context, R.color.color_fd638a));
            holder.upDownIcon.setImageResource(R.drawable.guard_up);
        } else if (item.getDay_incrby_exp() < 0) {
            holder.upDownText.setText(String.valueOf(-item.getDay_incrby_exp()));
            holder.upDownText.setTextColor(ContextCompat.getColor(context, R.color.color_46c638));
            holder.upDownIcon.setImageResource(R.drawable.guard_down);
        } else {
            ViewUtil.hide(holder.upDownIcon);
            ViewUtil.hide(holder.upDownText);
        }

        // When is_over_exp is 1, the limit-reached message takes the place of the progress text.
        if (item.getIs_over_exp() == 1) {
            holder.todayCanGetText.setText("今日成长值已达上限");
            holder.todayCanGetText.setTextColor(ContextCompat.getColor(context, R.color.color_fd638a));
        } else {
            // A negative day_exp is clamped on the item itself, so the stored model keeps 0; with
            // day_exp -3 and limit_exp 100 the row reads 0/100.
            if (item.getDay_exp() < 0) {
                item.setDay_exp(0);
            }
            holder.todayCanGetText.setText("今日可得成长值：" + item.getDay_exp() + "/" + item.getLimit_exp());
            holder.todayCanGetText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        }
        holder.growUpText.setText(item.getUserExp());
        try {
            // gid must parse as a long, and together with the user's experience level it picks a
            // level drawable; a result of 0 hides the icon, and any exception from parsing or
            // lookup is caught so the rest of the row still binds.
            long gid = Long.parseLong(item.getGid());
            int resId = RoomNavigator.getLevelDrawable(gid,item.getUserExpLevel());
            if (resId != 0) {
                holder.levelIcon.setImageResource(resId);
                holder.levelIcon.setVisibility(View.VISIBLE);
            } else {
                holder.levelIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        ImageView imageView;
        // Picks the ImageView that receives the avatar for this row type; framed rows also get
        // their frame set on every bind, so a recycled row shows the current item's frame.
        if (type == 0) {
            imageView = holder.avatar;
        } else {
            imageView = holder.headBox.getIv_head();
            holder.headBox.setHeadFrame(item.getHeadframe());
        }
          //加载头像
        ImageLoader.loadWithPlaceholderBitmap(context, item.getHeadimage(), imageView);
        // Listeners are set again on every bind so the anonymous classes capture the item at this
        // position, not the one the recycled row showed before.
        holder.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnchorPage(item.getUid(), item.getHeadimage());
            }
        });

        //进入主播房间
        holder.contextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room entry uses room type 0 and MY_GUARD as its source; anchor_isplay must
                // be an integer string because it is parsed into the status.
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRid(item.getRid());
                anchorInfo.setRoomType(0);
                anchorInfo.setStatus(Integer.parseInt(item.getAnchor_isplay()));
                anchorInfo.setNickname(item.getAnchor_nickname());
                anchorInfo.setEnterFrom(EnterFromSource.MY_GUARD);
                RoomNavigator.enterRoom(context, anchorInfo);
            }
        });

            //根据守护状态设置开关
        if ("1".equals(item.getGuard_status())) {
            // Only a guard_status of exactly "1" turns the toggle on; because the comparison
            // starts from the literal, a null status falls to off.
            holder.guardToggle.setGiftStatus(true);
        } else {
            holder.guardToggle.setGiftStatus(false);
        }

        holder.guardToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //设置开启状态返回的监听
        final ViewHolder finalHolder = holder;
        // Whichever value isFinish has, the toggle's current status is sent to updateGuardStatus
        // together with this row's item and toggle.
        holder.guardToggle.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange( boolean isFinish ) {
                if (!isFinish) {
                    updateGuardStatus( finalHolder.guardToggle.getStatus(), item, finalHolder.guardToggle );
                } else {
                    updateGuardStatus( finalHolder.guardToggle.getStatus(), item, finalHolder.guardToggle );
                }
            }
        });
        return convertView;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Does nothing without a listener; otherwise it puts the anchor's uid, the head image URL and
     * a fromPage of 1 in a Bundle and passes it under action code 10 to
     * ContentFloatManager.handleAction.
     */
    private void openAnchorPage(String anchorUid, String anchorHeadUrl ) {
        if (this.listener == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("anchorHeadUrl", anchorHeadUrl);
        bundle.putString("anchorUid", anchorUid);
        bundle.putInt("fromPage", 1);
        listener.handleAction( 10, bundle );
    }




    /**
     * Caches one row's views; type 0 rows have avatar set and headBox null, and type 1 rows the
     * reverse.
     */
    public class ViewHolder {
        public ImageView upDownIcon;
        public TextView upDownText;
        public ImageView avatar;
        public TextView nickname;
        public TextView endTimeText;
        public ImageView levelIcon;

        public TextView todayCanGetText;
        public TextView growUpText;
        public RoundTextView subscribeButton;
        public View contextLayout;
        public MyToggleButton guardToggle;
        public HeadBoxView headBox;
        public ImageView anchorLevelIcon;
    }

    //上报开关状态
    private void updateGuardStatus(boolean varIsOpen, GuardItem item, MyToggleButton toggle) {
        // Sends the row's rid with status 1 when the toggle is open and 2 when it is closed, then
        // corrects that same toggle from the reply.
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", item.getRid());
        if (varIsOpen) {
            params.put("status", 1);
        } else {
            params.put("status", 2);
        }
        httpClient.request(GUARD_PURCHASE_PATH, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int i, String s) {
                // A network failure turns the toggle off, whatever the user chose.
                toggle.setGiftStatus(false);
            }
            @Override
            public void onSuccess(int status, String response, String extra, BaseResultInfo baseResultInfo) {
                // An empty response body leaves the toggle as the user set it; otherwise the body
                // is parsed as JSON and its code decides the outcome.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("message");
                        // On code 200 the server's message is shown and the toggle is set again to
                        // its own current status; any other code shows the code and message and
                        // turns the toggle off.
                        if (code == 200) {
                            ToastUtil2.show(context, message);
                            if (toggle.getStatus()) {
                                toggle.setGiftStatus(true);
                            }else {
                                toggle.setGiftStatus(false);
                            }
                        } else {
                            ToastUtil2.show(context, "专属进场特效启用失败!" + "错误码:" + code + " 错误原因: " + message);
                            toggle.setGiftStatus(false);
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        // A body that is not valid JSON is handled like a rejected request: a
                        // generic failure message is shown and the toggle is turned off.
                        ToastUtil2.show(context, "专属进场特效启用失败!");
                        toggle.setGiftStatus(false);
                    }
                }
            }
        });
    }


}
