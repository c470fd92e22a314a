/*
 * Lists guard entries, one row per MyGuardInfo.DataBean, showing nickname, avatar, wealth level, a
 * guard level icon and an optional badge text. Row views are looked up once and cached in the
 * view's tag for recycling.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.AppUtils;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.MyGuardInfo;

public class GuardListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list reference is kept as given, so changes to it need notifyDataSetChanged before rows
     * reflect them.
     */
    private List<MyGuardInfo.DataBean> guards;

    public GuardListAdapter(Context context, List<MyGuardInfo.DataBean> guards) {
        this.context = context;
        this.guards = guards;
    }

    public static class GuardViewHolder {
        public ImageView avatar;
        public ImageView wealthLevelImage;
        public ImageView guardLevelImage;
        public TextView nameView;
        public TextView badgeView;
    }

    @Override
    public int getCount() {
        return guards.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        GuardViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GuardViewHolder();
            convertView = View.inflate(context, R.layout.ns_guard_me_item, null);
            viewHolder.guardLevelImage = (ImageView) convertView.findViewById(R.id.iv_guard_level);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.ns_guard_me_avatar);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.wealthLevelImage = (ImageView) convertView.findViewById(R.id.iv_level);
            viewHolder.badgeView = (TextView) convertView.findViewById(R.id.tv_badge);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GuardViewHolder) convertView.getTag();
        }

        MyGuardInfo.DataBean guard = guards.get(i);
        viewHolder.nameView.setText(guard.getNickname());
        ImageLoader.loadWithPlaceholderBitmap(context, guard.getHeadimage(), viewHolder.avatar);
        // The wealth level is passed to the helper as a string.
        AppUtils.showWealthLevel("" + guard.getWealthlevel(), viewHolder.wealthLevelImage);
        // Integer.parseInt throws NumberFormatException when gid is null or not numeric. A
        // returned icon id of 0 means there is no icon, and the view is hidden.
        int guardLevelIcon = AppUtils.getGuardLevelIcon(Integer.parseInt(guard.getGid()), guard.getLevel());
        if (guardLevelIcon != 0) {
            viewHolder.guardLevelImage.setImageResource(guardLevelIcon);
            viewHolder.guardLevelImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.guardLevelImage.setVisibility(View.GONE);
        }
        // The badge is shown only when its text is non-empty and is hidden otherwise, so a
        // recycled row drops an earlier badge.
        if (!TextUtils.isEmpty(guard.getFbadge())) {
            viewHolder.badgeView.setVisibility(View.VISIBLE);
            viewHolder.badgeView.setText(guard.getFbadge());
        } else {
            viewHolder.badgeView.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }
}
