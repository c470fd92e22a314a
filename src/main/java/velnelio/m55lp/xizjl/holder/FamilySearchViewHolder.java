/*
 * Binds one family search result: name, badge text, patriarch name, online and total member
 * counts, and a cover image. Text fields fall back to "" when their source is empty.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.FamilyHallInfo;
import velnelio.m55lp.xizjl.view.RatioImageView;

public class FamilySearchViewHolder extends BaseRecyclerHolder {
    private Context mContext;
    private RatioImageView mIvCover;
    private TextView mTvName;
    private TextView mTvAnchor;
    private TextView mTvPatriarchName;
    private TextView mTvOnlineNum;
    private TextView mTvTotalNum;

    public FamilySearchViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mIvCover = (RatioImageView) itemView.findViewById(R.id.iv_cover);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvAnchor = (TextView) itemView.findViewById(R.id.tv_anchor);
        mTvPatriarchName = (TextView) itemView.findViewById(R.id.tv_patriarch_name);
        mTvOnlineNum = (TextView) itemView.findViewById(R.id.tv_online_num);
        mTvTotalNum = (TextView) itemView.findViewById(R.id.tv_total_num);

    }


    /**
     * Reads list[position] directly, so position must be a valid index in the list.
     */
    public void setData(List<FamilyHallInfo> list, int position) {
        FamilyHallInfo familyHall = list.get(position);

        mTvName.setText(!TextUtils.isEmpty(familyHall.getFname()) ? familyHall.getFname() : "");
        mTvAnchor.setText(!TextUtils.isEmpty(familyHall.getFbadge()) ? familyHall.getFbadge() : "");
        // The patriarch prefix appears only with a non-empty nickname; otherwise the whole line is
        // blank, not a bare prefix.
        mTvPatriarchName.setText(!TextUtils.isEmpty(familyHall.getNickname()) ? String.format("族长：%s", familyHall.getNickname()) : "");
        // The two views read together as a ratio; for example, anchornum 5 and membernum 20 show
        // "5" and "/20".
        mTvOnlineNum.setText(String.valueOf(familyHall.getAnchornum()));
        mTvTotalNum.setText(String.format("/%s", familyHall.getMembernum()));

        ImageLoader.loadCover(mContext, familyHall.getFbackground(), mIvCover);

    }


}
