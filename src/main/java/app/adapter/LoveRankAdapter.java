/*
 * Lists users in a ranking, with rank medals and crowns for the first three positions and a
 * numeric rank for the rest. Each row shows the score, the avatar, an optional temporary badge
 * image and an optional love-level label. The nickname is replaced by a fixed anonymous name when
 * the user's stealth card is on. Rows reuse views through LoveRankViewHolder, so every branch
 * resets what another user's row may have set.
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

import app.util.ImageLoader;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;

public class LoveRankAdapter extends BaseAdapter {

    /**
     * Holds one row's views and is kept in the row view's tag.
     */
    public class LoveRankViewHolder {
        public TextView rankText;
        public ImageView avatar;
        public TextView nickname;
        public TextView loveLevel;
        public TextView badge;
        public TextView coin;
        public ImageView crown;
        public ImageView tempBadge;

        public LoveRankViewHolder() {
        }
    }

    private Context context;
    private List<UserBase> users;

    public LoveRankAdapter(Context context, List<UserBase> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        if (users != null) {
            return users.size();
        }

        return 0;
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
        UserBase user = users.get(position);
        LoveRankViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new LoveRankViewHolder();
            view = View.inflate(context, R.layout.love_fans_rank_item, null);

            holder.rankText = (TextView) view.findViewById(R.id.mb_rank_count);
            holder.avatar = (ImageView) view.findViewById(R.id.mb_rank_avatar);
            holder.nickname = (TextView) view.findViewById(R.id.mb_rank_nickname);
            holder.loveLevel = (TextView) view.findViewById(R.id.love_level_bt);
            holder.badge = (TextView) view.findViewById(R.id.mb_rank_badge);
            holder.coin = (TextView) view.findViewById(R.id.mb_rank_coin);
            holder.crown = (ImageView) view.findViewById(R.id.iv_crwon);
            holder.tempBadge = (ImageView) view.findViewById(R.id.temporary_activity_badge_img);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (LoveRankViewHolder) convertView.getTag();
        }

        // The top three get a medal background, a crown and empty rank text, so only the drawable
        // shows.
        if (position == 0) {
            holder.rankText.setBackgroundResource(R.drawable.mblive_love_fans_rank_1);
            holder.crown.setBackgroundResource(R.drawable.mblive_rank_1_crwon);
            holder.crown.setVisibility(View.VISIBLE);
            holder.rankText.setText("");
        } else if (position == 1) {
            holder.rankText.setBackgroundResource(R.drawable.mblive_love_fans_rank_2);
            holder.crown.setBackgroundResource(R.drawable.mblive_rank_2_crown);
            holder.crown.setVisibility(View.VISIBLE);
            holder.rankText.setText("");
        } else if (position == 2) {
            holder.rankText.setBackgroundResource(R.drawable.mblive_love_fans_rank_3);
            holder.crown.setBackgroundResource(R.drawable.mblive_rank_3_crown);
            holder.crown.setVisibility(View.VISIBLE);
            holder.rankText.setText("");
        } else {
            // Other positions show the one-based rank, so position 4 shows "5", with a transparent
            // background and the crown hidden.
            holder.rankText.setText(position + 1 + "");
            holder.rankText.setBackgroundResource(velnelio.m55lp.xizjl.R.drawable.transparent);
            holder.crown.setVisibility(View.GONE);
        }

        holder.coin.setText(user.getScore() + "");

        ImageLoader.loadWithPlaceholderBitmap(context, user.getHeadimage120(), holder.avatar);

        // 判断其它动态徽章
        if (user.getIs_show_temp_badge() == 1) {
            holder.tempBadge.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholderBitmap(context, user.getTemp_badge_url(), holder.tempBadge);
        } else {
            // The image is cleared as well as hidden, so a recycled row cannot show the previous
            // user's badge if it becomes visible again.
            holder.tempBadge.setImageDrawable(null);
            holder.tempBadge.setVisibility(View.GONE);
        }

        // The love level is shown only when a badge title exists; otherwise it is hidden.
        if (!TextUtils.isEmpty(user.getBadgeTitle())) {
            holder.loveLevel.setVisibility(View.VISIBLE);
            holder.loveLevel.setText(user.getBadgeTitle());
            // The badge title is set as text first, then showLoveLevel receives both the title and
            // the level to style the same label.
            RoomNavigator.showLoveLevel(user.getBadgeTitle(), user.getLoveLevel(),
                    holder.loveLevel);
        } else {
            holder.loveLevel.setText("");
            holder.loveLevel.setVisibility(View.GONE);
        }
        // 是否开启超级隐身
        if (user.getStealthCard() == 0) {
            holder.nickname.setText(user.getNickname());
        } else {
            holder.nickname.setText("神秘人");
        }

        return view;
    }

}
