/*
 * Shows the anchors on the PK blacklist in a list and lets the user take one off it. Rows are read
 * straight from the bean's data list, so a removal made here changes the same list the manager
 * later receives. Each row's cancel button sends the anchor's uid to the delete-black endpoint.
 * Only a reply with code 200 removes the row, refreshes the list and passes the bean to the
 * manager.
 */
package app.adapter.blacklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.ApiUrls;
import app.util.ImageLoader;
import app.util.PkCompetitionManager;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.PKAddBlackListItemBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The anchors on the PK blacklist (blacklist_item): avatar, name, room number and level, and
 * "取消拉黑", which asks the server to take the anchor off the list and then drops the row and
 * hands the updated list to the manager.
 */
public class BlackListItemAdapter extends BaseAdapter {
    private final Context context;
    private final PKAddBlackListItemBean bean;
    private final PkCompetitionManager manager;

    public BlackListItemAdapter(Context context, PKAddBlackListItemBean bean, PkCompetitionManager manager) {
        this.context = context;
        this.bean = bean;
        this.manager = manager;
    }

    /**
     * Every read goes through the bean, so the adapter always shows the bean's current data.
     */
    private List<AnchorInfo> items() {
        return bean.getData();
    }

    @Override
    public int getCount() {
        // A missing bean or a null data list shows as an empty list.
        return bean == null || items() == null ? 0 : items().size();
    }

    @Override
    public Object getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ListView reuses rows; each bind sets every field and a new click listener, so a
        // recycled row never keeps the previous anchor's data or action.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.blacklist_item, null);
        }
        AnchorInfo anchor = items().get(position);
        TextView name = convertView.findViewById(R.id.anchor_name);
        TextView account = convertView.findViewById(R.id.anchor_account_num);
        ImageView avatar = convertView.findViewById(R.id.ns_live_subscribe_avatar);
        ImageView level = convertView.findViewById(R.id.anthor_level);
        TextView cancel = convertView.findViewById(R.id.cacel_black);
        if (name != null) name.setText(anchor.getNickname());
        if (account != null) account.setText(anchor.getRid());
        if (avatar != null) ImageLoader.loadSimple(context, anchor.getHeadimage(), avatar);
        if (level != null) level.setImageResource(RoomNavigator.getCreditLevelRes(anchor.getCreditLevel()));
        if (cancel != null) cancel.setOnClickListener(v -> removeFromBlackList(anchor));
        return convertView;
    }

    private void removeFromBlackList(AnchorInfo anchor) {
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", anchor.getUid());
        HttpClient.getInstance().request(ApiUrls.roomPkDelBlackUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String json, String message, BaseResultInfo result) {
                if (result != null && result.getCode() == 200) {
                    // The row is removed by equality with the bound AnchorInfo.
                    // notifyDataSetChanged must follow so the list redraws without it, and the
                    // manager then gets a bean whose list already lacks that anchor.
                    items().remove(anchor);
                    notifyDataSetChanged();
                    manager.onBlackListUpdated(bean);
                } else {
                    // Any other code shows the server's message, or a fixed failure text when no
                    // result object came back.
                    ToastUtil2.showToast(context, result == null ? "取消拉黑失败" : result.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil2.showToast(context, "取消拉黑失败：网络出现波动！");
            }
        });
    }
}
