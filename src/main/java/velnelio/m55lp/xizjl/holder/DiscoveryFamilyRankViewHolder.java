/*
 * Binds one family entry of a ranked list into a card. The constructor looks up the card's child
 * views once, and setData fills them from the Family at the given index, loads the cover image and
 * marks the first three indices with a crown.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.Family;
import velnelio.m55lp.xizjl.view.RatioImageView;

public class DiscoveryFamilyRankViewHolder extends BaseRecyclerHolder {
    private RatioImageView mIvCover;
    private TextView mTvName;
    private TextView mTvAnchor;
    private TextView mTvPatriarchName;
    private TextView mTvOnlineNum, mTvTotalNum;
    private Context mContext;
    private ImageView mIvCrown;

    public DiscoveryFamilyRankViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvAnchor = itemView.findViewById(R.id.tv_anchor);
        mTvPatriarchName = itemView.findViewById(R.id.tv_patriarch_name);
        mTvOnlineNum = itemView.findViewById(R.id.tv_online_num);
        mTvTotalNum = itemView.findViewById(R.id.tv_total_num);
        mIvCrown = itemView.findViewById(R.id.iv_crown);
    }

    /**
     * Missing names or badges become empty strings, and the whole patriarch line is left empty
     * rather than shown with a blank name. The counts read as online over total: anchornum 12 and
     * membernum 40 show as "12" and "/40".
     */
    public void setData(List<Family> datas, int position) {
        Family familyBean = datas.get(position);
        mTvName.setText(!TextUtils.isEmpty(familyBean.getFname()) ? familyBean.getFname() : "");
        mTvAnchor.setText(!TextUtils.isEmpty(familyBean.getFbadge()) ? familyBean.getFbadge() : "");
        mTvPatriarchName.setText(!TextUtils.isEmpty(familyBean.getNickname()) ? String.format("族长：%s", familyBean.getNickname()) : "");
        mTvOnlineNum.setText(String.valueOf(familyBean.getAnchornum()));
        mTvTotalNum.setText(String.format("/%s", familyBean.getMembernum()));
        ImageLoader.loadBannerImage(mContext, familyBean.getFbackground(), mIvCover);
        // Position is the zero-based list index, so indices 0, 1 and 2 get the first, second and
        // third crown drawable. Every later index hides the crown but keeps its space with
        // INVISIBLE, which also clears a crown left from an earlier binding of this holder.
        if (position == 0) {
            mIvCrown.setImageResource(R.drawable.icon_crown01);
            mIvCrown.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mIvCrown.setImageResource(R.drawable.icon_crown02);
            mIvCrown.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            mIvCrown.setImageResource(R.drawable.icon_crown03);
            mIvCrown.setVisibility(View.VISIBLE);
        } else {
            mIvCrown.setVisibility(View.INVISIBLE);
        }
    }
}
