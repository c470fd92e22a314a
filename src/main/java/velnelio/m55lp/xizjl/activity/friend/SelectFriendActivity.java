/*
 * Lets the user pick a friend and share a live room, short video or dynamic with them over IM.
 * setContentView builds the screen in code, initDatas fills the friends list from the friend-list
 * API and redraws the adapter, and a tap on a row passes that friend to share. share builds one
 * message from the intent extras and sends it to the friend's uid. The activity finishes only when
 * the send succeeds; a failed send shows a toast and leaves the list open for another try.
 */
package velnelio.m55lp.xizjl.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.live.base.core.util.api.ApiManager;
import app.util.ImageLoader;
import app.util.ToastUtil2;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.BaseActivity;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserListBean;

/**
 * "Share to a friend": lists the user's friends and sends what is shared to the one tapped as an IM
 * message, then closes. Extras: "from" ("mblive" a live room, "micro_video" a short video,
 * "from_dynamic" a dynamic) and "data_bean" (the room, video or dynamic). A room goes as the chat's
 * room card (msgType livingRoomShare); a video or dynamic as a text line.
 */
public class SelectFriendActivity extends BaseActivity {
    /**
     * Backing list for both the adapter and the item-click handler; only initDatas changes it, so
     * a ListView position indexes straight into it.
     */
    private final List<UserListBean> friends = new ArrayList<>();
    private FriendAdapter adapter;
    private TextView emptyView;

    /**
     * The extras bundle is merged after "from", so a "from" key inside extras replaces the
     * argument; a non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void startActivity(Context context, String from, Bundle extras) {
        if (context == null) return;
        Intent intent = new Intent(context, SelectFriendActivity.class);
        intent.putExtra("from", from);
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择好友");
        title.setGravity(Gravity.CENTER);
        // 12 dp turned into pixels by screen density, e.g. 36 px at density 3.0.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        ListView list = new ListView(this);
        adapter = new FriendAdapter();
        list.setAdapter(adapter);
        // The ListView has no header views, so the tapped position lines up with the same index in
        // friends.
        list.setOnItemClickListener((parent, view, position, id) -> share(friends.get(position)));
        // Zero height with weight 1 lets the list take all the space left under the title and the
        // empty text.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    @Override
    public void initDatas() {
        ApiManager.getInstance().getFriendList(bean -> {
            // The reply can arrive after the user has left; a finishing activity skips the view
            // updates.
            if (isFinishing()) return;
            // Clearing first means a repeated load replaces the rows instead of adding duplicates.
            friends.clear();
            if (bean != null && bean.getData() != null && bean.getData().getAnthorList() != null) {
                friends.addAll(bean.getData().getAnthorList());
            }
            adapter.notifyDataSetChanged();
            // A null bean counts as a failed load, while a bean without a list means no friends;
            // the text is always set but shown only when the list is empty.
            emptyView.setText(bean == null ? "好友列表加载失败" : "还没有好友");
            emptyView.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void share(UserListBean friend) {
        // A friend without a uid has no receiver, so the tap is ignored without feedback.
        if (friend == null || TextUtils.isEmpty(friend.getUid())) return;
        V2TIMMessage message = buildMessage();
        if (message == null) {
            ToastUtil2.showToast(this, "分享失败");
            return;
        }
        // The receiver is the friend's uid, with no group id, priority 0, not limited to online
        // users and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(message, friend.getUid(), null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        ToastUtil2.showToast(SelectFriendActivity.this, "分享成功");
                        // Finishing only here keeps the picker open when a send fails, so the user
                        // can pick again.
                        finish();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The SDK's error description is shown when it has one, otherwise a
                        // generic failure text.
                        ToastUtil2.showToast(SelectFriendActivity.this, TextUtils.isEmpty(desc) ? "分享失败" : desc);
                    }
                });
    }

    /**
     * Returns null only when the room card's JSON cannot be built; every other path yields a text
     * message.
     */
    private V2TIMMessage buildMessage() {
        String from = getIntent().getStringExtra("from");
        Serializable data = getIntent().getSerializableExtra("data_bean");
        // Only a "mblive" share whose bean is a RoomInfo becomes a custom card; a "mblive" share
        // without one falls through to the dynamic text.
        if ("mblive".equals(from) && data instanceof RoomInfo) {
            RoomInfo room = (RoomInfo) data;
            try {
                JSONObject json = new JSONObject();
                json.put("msgType", "livingRoomShare");
                // An explicit "room_id" extra wins over the bean; e.g. with no extra and rid 1024
                // the card carries roomId "1024".
                String roomId = getIntent().getStringExtra("room_id");
                json.put("roomId", TextUtils.isEmpty(roomId) ? String.valueOf(room.getRid()) : roomId);
                json.put("roomType", String.valueOf(room.getRoomType()));
                json.put("nickName", room.getNickname());
                json.put("headImageUrl", room.getHeadimage());
                // Both picture fields of the card take the host's head image.
                json.put("imageUrl", room.getHeadimage());
                // The card is the JSON text sent as UTF-8 bytes in a custom message.
                return V2TIMManager.getMessageManager().createCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                return null;
            }
        }
        // Every source other than "micro_video", including "from_dynamic" and a missing "from",
        // gets the dynamic text.
        String text = "micro_video".equals(from) ? "给你分享了一个短视频" : "给你分享了一条动态";
        return V2TIMManager.getMessageManager().createTextMessage(text);
    }

    private class FriendAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the ListView offers one and inflates item_select_friend only
            // for new rows.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_friend, parent, false);
            UserListBean friend = friends.get(position);
            TextView name = view.findViewById(R.id.tv_name);
            // A non-empty remark name wins over the nickname.
            name.setText(!TextUtils.isEmpty(friend.getRemark_name()) ? friend.getRemark_name() : friend.getNickname());
            ImageLoader.loadCircleAvatar(parent.getContext(), friend.getPortrait(), (ImageView) view.findViewById(R.id.iv_head));
            return view;
        }
    }
}
