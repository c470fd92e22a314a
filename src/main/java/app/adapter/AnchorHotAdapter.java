/*
 * Shows a ranked list of scorers for an anchor video, one row per entry, with the row's position
 * serving as its rank. Positions 0 to 2 get medal backgrounds and no number. Later positions show
 * the rank as text on a shared background. Row views are recycled through a holder kept in the
 * view's tag, and each non-null entry fills in its avatar, nickname, score and wealth-level badge.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.AppUtils;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorVideoHot;

public class AnchorHotAdapter extends BaseAdapter {
    private Context context;
    private List<AnchorVideoHot> hots;

    public AnchorHotAdapter(Context context, List<AnchorVideoHot> hots) {
        this.context = context;
        this.hots = hots;
    }

    /**
     * Caches the row's child views in the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    public static class HotViewHolder {
        public TextView indexView;
        public ImageView avatar;
        public TextView nameView;
        public ImageView levelImage;
        public TextView scoreView;
    }

    @Override
    public int getCount() {
        return hots.size();
    }

    @Override
    public Object getItem(int i) {
        return hots.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        HotViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new HotViewHolder();
            convertView = View.inflate(context, R.layout.ns_anchorvideohot_item, null);
            viewHolder.indexView = (TextView) convertView.findViewById(R.id.tv_index);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.hot_userIcon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.hot_userName);
            viewHolder.levelImage = (ImageView) convertView.findViewById(R.id.hot_userLevel);
            viewHolder.scoreView = (TextView) convertView.findViewById(R.id.hot_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotViewHolder) convertView.getTag();
        }

        // The text is cleared first because a recycled row that showed a number must not keep it
        // when reused at a medal position.
        viewHolder.indexView.setText("");
        switch (i) {
            case 0:
                viewHolder.indexView.setBackgroundResource(R.drawable.rank_one);
                break;
            case 1:
                viewHolder.indexView.setBackgroundResource(R.drawable.rank_two);
                break;
            case 2:
                viewHolder.indexView.setBackgroundResource(R.drawable.rank_three);
                break;
            default:
                // The number shown is the position plus one, so row 3 shows "4".
                viewHolder.indexView.setText("" + (i + 1));
                viewHolder.indexView.setBackgroundResource(R.drawable.rank_four_to_six_background);
        }

        AnchorVideoHot hot = hots.get(i);
        // A null entry still gets its rank marker but leaves avatar, name, score and badge as the
        // recycled row had them.
        if (hot != null) {
            ImageLoader.loadWithPlaceholderBitmap(context, hot.getHeadimage(), viewHolder.avatar);
            viewHolder.nameView.setText(hot.getNickname());
            // Concatenation with an empty string turns the score into text before display.
            viewHolder.scoreView.setText(hot.getScore() + "");
            // The wealth level and uid are both passed to the badge helper as strings.
            AppUtils.showLevelBadge("" + hot.getWealthlevel(), viewHolder.levelImage, "" + hot.getUid(), context);
        }

        return convertView;
    }
}
