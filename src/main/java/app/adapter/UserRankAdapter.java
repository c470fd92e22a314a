/*
 * Lists ranked users with two row variants. Rows after the top three whose head frame holds a real
 * value wrap the avatar in a HeadBoxViewCircle that draws the frame, and all other rows use the
 * plain circular avatar. getItemViewType picks the variant, and getView builds or reuses a
 * UserRankViewHolder whose filled fields depend on it. Rank styling, wealth level, family badge,
 * avatar, nickname and total price are then set on every call, and anonymous users get fixed icons
 * instead of their avatar.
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
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.HeadBoxViewCircle;

public class UserRankAdapter extends BaseAdapter {

    /**
     * For type-0 rows only avatar is set, and for type-1 rows only headBox is set.
     */
    public class UserRankViewHolder {
        public TextView rankText;
        public HeadBoxViewCircle headBox;
        public CircleImageFrameView avatar;
        public TextView nickname;
        public ImageView level;
        public TextView badge;
        public LinearLayout badgeLayout;
        public TextView coin;
        public ImageView crown;

        public UserRankViewHolder() {
        }
    }

    private Context context;
    private List<UserBase> users;

    public UserRankAdapter(Context context, List<UserBase> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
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

    /**
     * With two view types the list passes getView only a convertView of the same type, so the
     * holder's avatar or headBox field matches mType.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 needs position 3 or later and a head frame that is not empty and not the strings
        // "false" or "null". For example, position 5 with "false" is type 0, and position 1 is
        // type 0 whatever its frame.
        if (position > 2 && !TextUtils.isEmpty(users.get(position).getHeadframe()) && !users.get(position).getHeadframe().equals("false") && !users.get(position).getHeadframe().equals("null")) {
            return 1;
        } else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int mType = getItemViewType(position);

        UserBase user = users.get(position);
        UserRankViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new UserRankViewHolder();
            view = View.inflate(context, R.layout.mb_fans_rank_item, null);

            holder.rankText = (TextView) view.findViewById(R.id.mb_rank_count);
            if (mType == 0) {
                holder.avatar = (CircleImageFrameView) view.findViewById(R.id.mb_rank_avatar);
            } else {
                CircleImageFrameView avatarView = (CircleImageFrameView) view.findViewById(R.id.mb_rank_avatar);
                // The head box is created in code and attaches the inflated avatar view; the
                // holder keeps it for reuse.
                holder.headBox = new HeadBoxViewCircle(context);
                holder.headBox.attachHeadView(avatarView);
            }

            holder.nickname = (TextView) view.findViewById(R.id.mb_rank_nickname);
            holder.level = (ImageView) view.findViewById(R.id.mb_rank_level);
            holder.badge = (TextView) view.findViewById(R.id.mb_rank_badge);
            holder.badgeLayout = (LinearLayout) view.findViewById(R.id.ll_audience_badge);
            holder.coin = (TextView) view.findViewById(R.id.mb_rank_coin);
            holder.crown = (ImageView) view.findViewById(R.id.iv_crown);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (UserRankViewHolder) convertView.getTag();
        }

        CircleImageFrameView avatar;
        if (mType == 0) {
            avatar = holder.avatar;
        } else {
            // In framed rows the avatar is read back from the head box. The frame is redrawn on
            // every call because a reused row may have shown another user's frame.
            avatar = holder.headBox.getIv_head();
            holder.headBox.showHeadFrame(user.getHeadframe());
        }

        // The top three get a crown, a rank-specific avatar border colour and no rank text.
        if (position == 0) {
            holder.crown.setVisibility(View.VISIBLE);
            holder.crown.setBackgroundResource(R.drawable.ic_live_auditorium_1);
            holder.rankText.setText("");
            avatar.setBorderColor(context.getResources().getColor(R.color.mb_audience_list_first));
        } else if (position == 1) {
            holder.crown.setVisibility(View.VISIBLE);
            holder.crown.setBackgroundResource(R.drawable.ic_live_auditorium_2);
            holder.rankText.setText("");
            avatar.setBorderColor(context.getResources().getColor(R.color.mb_audience_list_second));
        } else if (position == 2) {
            holder.crown.setVisibility(View.VISIBLE);
            holder.crown.setBackgroundResource(R.drawable.ic_live_auditorium_3);
            holder.rankText.setText("");
            avatar.setBorderColor(context.getResources().getColor(R.color.mb_audience_list_third));
        } else {
            // Later rows show the one-based rank, so position 3 shows "4", with a white border, a
            // transparent background and the default tab text colour.
            holder.crown.setVisibility(View.GONE);
            holder.rankText.setText(position + 1 + "");
            avatar.setBorderColor(context.getResources().getColor(velnelio.m55lp.xizjl.R.color.white));
            holder.rankText
                    .setBackgroundResource(velnelio.m55lp.xizjl.R.drawable.transparent);
            holder.rankText.setTextColor(context.getResources().getColor(
                    R.color.mb_live_float_tab_default));
        }

        RoomNavigator.showWealthLevel(user.getUid() + "", user.getWealth() + "", holder.level);
        RoomNavigator.showFamilyBadge(holder.badgeLayout, holder.badge,
                user.getFamilyBadge(), user.getMemberType());

        // This runs after showFamilyBadge, so hiding the badge here overrides it for users whose
        // nickname equals the fixed anonymous name. Their level and avatar use mystery icons, and
        // no avatar image is loaded.
        if (TextUtils.equals(user.getNickname(), "神秘人")) {
            holder.badge.setVisibility(View.GONE);
            holder.level.setImageResource(R.drawable.mystery_level_icon);
            avatar.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
        } else {
            ImageLoader.loadWithPlaceholderBitmap(context, user.getHeadimage120(), avatar);
        }

        // A null or empty nickname is shown as an empty string.
        String nameStr = "";
        if (!TextUtils.isEmpty(user.getNickname())) {
            nameStr = user.getNickname();
        }
        holder.nickname.setText(nameStr);

        holder.coin.setText(user.getTotalprice() + "");

        return view;
    }

}
