/*
 * Shows a family rich-rank list with one row per Family entry, giving its rank, nickname, level
 * badge and avatar. The first three positions show a medal image and hide the number. Later
 * positions show the position plus one on a gray circle. Row views are recycled through a holder
 * kept in the view's tag.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.Family;

public class FamilyRankAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Family> families;
    private Bitmap placeholderBitmap;

    /**
     * The constructor requires an Activity but stores it only as a Context for inflating and image
     * loading.
     */
    public FamilyRankAdapter(Activity context, ArrayList<Family> families) {
        this.context = context;
        this.families = families;
    }

    @Override
    public int getCount() {
        return families.size();
    }

    @Override
    public Family getItem(int position) {
        return families.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the row's child views in the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    public static class RankViewHolder {
        public TextView rankNumView;
        public ImageView rankImage;
        public TextView nameView;
        public ImageView identityImage;
        public ImageView posterImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankViewHolder rankViewHolder;

        // The entry is fetched before any view work, so an out-of-range position throws before a
        // row is inflated.
        Family srf = families.get(position);
        if (convertView == null) {
            rankViewHolder = new RankViewHolder();
            convertView = View.inflate(context, R.layout.family_richrank_list_item, null);
            rankViewHolder.rankImage = (ImageView) convertView.findViewById(R.id.iv_ranking);
            rankViewHolder.identityImage = (ImageView) convertView.findViewById(R.id.iv_identity);
            rankViewHolder.posterImage = (ImageView) convertView.findViewById(R.id.iv_poster2);
            rankViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            rankViewHolder.rankNumView = (TextView) convertView.findViewById(R.id.tv_rank_num2);
            convertView.setTag(rankViewHolder);
        } else {
            rankViewHolder = (RankViewHolder) convertView.getTag();
        }

        // The rank text is set for every row, although only positions 3 and up make it visible.
        rankViewHolder.rankNumView.setText(String.valueOf(position + 1));
        rankViewHolder.nameView.setText(srf.getNickname());

        // The level and uid are both passed to the badge helper as strings.
        AppUtils.showLevelBadge("" + srf.getLevel(), rankViewHolder.identityImage, "" + srf.getUid(), context);

        ImageLoader.loadWithPlaceholderBitmap(context,srf.getAvatar(),rankViewHolder.posterImage);

        // Both rank views get an explicit visibility in each branch because a recycled row may
        // have shown the other style. Example: position 0 shows the "one" medal, while position 5
        // shows "6" on the gray circle.
        if (position < 3) {
            rankViewHolder.rankNumView.setVisibility(View.GONE);
            rankViewHolder.rankImage.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    rankViewHolder.rankImage.setImageResource(R.drawable.one);
                    break;
                case 1:
                    rankViewHolder.rankImage.setImageResource(R.drawable.two);
                    break;
                case 2:
                    rankViewHolder.rankImage.setImageResource(R.drawable.three);
                    break;
            }
        } else {
            rankViewHolder.rankNumView.setBackgroundResource(R.drawable.gray_circle);
            rankViewHolder.rankNumView.setText(String.valueOf(position + 1));
            rankViewHolder.rankNumView.setVisibility(View.VISIBLE);
            rankViewHolder.rankImage.setVisibility(View.GONE);
        }
        return convertView;
    }

}
