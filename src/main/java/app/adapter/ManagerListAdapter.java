/*
 * Shows the room managers list, one row per entry with avatar, nickname, wealth level icon and a
 * cancel button. As in the guard list, there are two row types, chosen by whether the entry has a
 * usable head frame, and type 1 rows draw the avatar through a HeadBoxView. Tapping cancel reports
 * the entry's uid and nickname to OnManagerClickListener, which leaves the action itself to the
 * caller.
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

import java.util.List;

import app.util.ImageLoader;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.MyManagerInfo;
import velnelio.m55lp.xizjl.view.HeadBoxView;

/**
 * 房管列表适配器
 */
public class ManagerListAdapter extends BaseAdapter {

    /**
     * Must be non-null whenever the list is drawn, since getCount calls size on it directly.
     */
    private List<MyManagerInfo.DataBean.ListBean> managers;
    private Context context;

    private OnManagerClickListener listener;

    /**
     * Called with the uid and nickname of the row whose cancel button was tapped.
     */
    public interface OnManagerClickListener {
        void onManagerClick(String uid, String username);
    }

    public ManagerListAdapter(Context context, List<MyManagerInfo.DataBean.ListBean> managers, OnManagerClickListener listener) {
        this.context = context;
        this.managers = managers;
        this.listener = listener;
    }

    /**
     * Only swaps the reference; the caller has to call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setManagers(List<MyManagerInfo.DataBean.ListBean> managers) {
        this.managers = managers;
    }

    @Override
    public int getCount() {
        return managers.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Same rule as the guard list: an empty head frame or the literal text false or null gives
        // type 0, and anything else gives type 1.
        if (!TextUtils.isEmpty(managers.get(position).getHeadframe())
                && !managers.get(position).getHeadframe().equals("false")
                && !managers.get(position).getHeadframe().equals("null")) {
            return 1;
        } else {
            return 0;
        }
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ManagerViewHolder managerViewHolder = null;
        int type = getItemViewType(i);
        MyManagerInfo.DataBean.ListBean listBean = managers.get(i);
        if (view == null) {
            managerViewHolder = new ManagerViewHolder();

            view = View.inflate(context, R.layout.ns_my_manager_item, null);
            ImageView avatar = view.findViewById(R.id.ns_manager_avatar);
            if (type == 0) {
                managerViewHolder.avatar = avatar;
            } else {
                // Framed rows wrap the layout's avatar in a HeadBoxView and leave holder.avatar
                // null.
                HeadBoxView headBox = new HeadBoxView(context);
                headBox.bindAvatar(avatar);
                managerViewHolder.headBox = headBox;
            }
            managerViewHolder.nameText = view.findViewById(R.id.manager_name);
            managerViewHolder.levelIcon = view.findViewById(R.id.manager_level);
            managerViewHolder.cancelButton = view.findViewById(R.id.ll_cancel_btn);

            view.setTag(managerViewHolder);
        } else {
            managerViewHolder = (ManagerViewHolder) view.getTag();
        }
        managerViewHolder.cancelButton.setVisibility(View.VISIBLE);
        // Set again on every bind so the click reports the entry now at this position; the
        // listener given to the constructor must not be null.
        managerViewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onManagerClick(listBean.getUid(), listBean.getNickname());
            }
        });
        ImageView avatar;
        if (type == 0) {
            avatar = managerViewHolder.avatar;
        } else {
            avatar = managerViewHolder.headBox.getIv_head();
            managerViewHolder.headBox.setHeadFrame(listBean.getHeadframe());
        }
        managerViewHolder.nameText.setText(listBean.getNickname());

        // The avatar's tag remembers the last URL loaded into it, so rebinding a row with the same
        // headimage120 skips the reload; a different URL, or no tag yet, loads the image and
        // records the new URL.
        if (avatar.getTag() == null
                || !avatar.getTag().equals(listBean.getHeadimage120())) {
            ImageLoader.loadWithPlaceholderBitmap(context, listBean.getHeadimage120(), avatar);
            avatar.setTag(listBean.getHeadimage120());
        }

        // The wealth level number is turned into a string before the level icon is looked up.
        RoomNavigator.showLevelIcon(listBean.getWealthlevel()+"", managerViewHolder.levelIcon);

        return view;
    }

    public class ManagerViewHolder {
        public ImageView avatar;
        public HeadBoxView headBox;
        public TextView nameText;
        public ImageView levelIcon;
        public LinearLayout cancelButton;
    }
}
