/*
 * Lists users taken from a search result. Each row shows an avatar, a level icon, a nickname and a
 * button that adds that user to a blacklist through a network request. Each user's isBlack flag
 * drives the button's text and colour, and a successful request sets that flag on the model. Rows
 * are rebuilt from the model on every bind, so the added state persists as rows scroll.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ImageUploadHelper;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.SearchResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

public class BlacklistAdapter extends BaseAdapter {

    private List<AnchorInfo> users;
    private Context context;

    /**
     * The result must carry non-null data and a non-null list; getCount calls size() on that list
     * directly.
     */
    public BlacklistAdapter(Context context, SearchResultInfo result) {
        this.context = context;
        users = result.getData().getList();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so no state from
        // another position can carry over.
        convertView = View.inflate(context, R.layout.add_balck_list_item, null);

        ImageView userImageView = (ImageView) convertView
                .findViewById(R.id.iv_user_image);
        TextView userNameTv = (TextView) convertView.findViewById(R.id.tv_user_name);
        ImageView userGradeIcon = (ImageView) convertView.findViewById(R.id.iv_anchor_grade);
        ImageView cancelItemIcon = (ImageView) convertView.findViewById(R.id.iv_cancel_item_ico);
        final TextView addBlackBtn = (TextView) convertView.findViewById(R.id.tv_add_black);

        ImageLoader.load(context, users.get(position).getPhonehallposter(), userImageView);
        // The credit level is converted to a string before it is passed to the level icon helper.
        RoomNavigator.setLevelIcon(users.get(position).getCreditLevel()+"", userGradeIcon);
        userNameTv.setText(users.get(position).getNickname());

        // 用不到
        cancelItemIcon.setVisibility(View.INVISIBLE);
        addBlackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The button's current label decides the action: in the added state a tap does
                // nothing. Tapping your own entry, matched by rid against the current user, shows
                // a toast and sends no request.
                if (addBlackBtn.getText().toString().equals("已加入")) {

                } else {
                    if (AppGlobals.currentUser.getRid().equals(
                            users.get(position).getRid())) {
                        ToastUtil2.show(context,
                                "不能将自己加入黑名单");
                        return;
                    }
                    addToBlacklist(position, addBlackBtn);
                }
            }

        });

        // isBlack equal to 1 shows the grey added state; any other value shows the pink add
        // button.
        if (users.get(position).getIsBlack() == 1) {
            addBlackBtn.setText("已加入");
            addBlackBtn.setBackgroundColor(Color.parseColor("#cccccc"));
        } else {

            addBlackBtn.setText("加入黑名单");
            addBlackBtn.setBackgroundColor(Color.parseColor("#ff638a"));
        }

        return convertView;
    }

    /**
     * The target is sent as dstuid using the uid, not the rid checked earlier. Both callbacks
     * dismiss the loading dialog that is shown after the request is issued. Success marks the user
     * as blacklisted and restyles the button. Failure leaves it unchanged so the user can tap again.
     */
    private void addToBlacklist(int position, final TextView addButton) {
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", users.get(position).getUid());

        HttpClient.getInstance().request("https://api.service.example/live/roompk/addPkBlack", params,
                new HttpCallback<BaseResultInfo>() {

                    @Override
                    public void onSuccess(int code, String message, String reply, BaseResultInfo chacheData) {
                        ImageUploadHelper.dismissLoading();
                        // Updating the model as well as the button means the next bind of this
                        // row, which reinflates it, still shows the added state.
                        users.get(position).setIsBlack(1);
                        addButton.setText("已加入");
                        addButton.setBackgroundColor(Color.parseColor("#cccccc"));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ImageUploadHelper.dismissLoading();
                        ToastUtil2.show(context,
                                "加入黑名单失败：网络出现波动！");
                    }
                });

        // Shows the loading dialog, which both callbacks dismiss, with the target's nickname in
        // its message.
        ImageUploadHelper.showLoading(context,
                "正在将" + users.get(position).getNickname() + "加入黑名单", false);
    }
}
