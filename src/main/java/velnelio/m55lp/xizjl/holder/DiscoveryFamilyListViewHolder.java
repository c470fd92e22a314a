/*
 * Binds one family entry into a card with leader text, family name, badge count, notice and
 * background cover, putting fixed defaults in empty fields.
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

/**
 * 家族列表
 */

public class DiscoveryFamilyListViewHolder extends BaseRecyclerHolder {
    private Context mContext;
    private RatioImageView mIvCover;

    private TextView mTvFamilyLeader;//家族族长

    private TextView mTvTitle;//家族名

    private TextView mTvAnchor;//签约主播数量
    private TextView mTvAnchorName;//家族公告


    public DiscoveryFamilyListViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mIvCover = itemView.findViewById(R.id.iv_cover);


        mTvFamilyLeader = itemView.findViewById(R.id.tv_family_leader);//家族族长


        mTvTitle = itemView.findViewById(R.id.tv_title); //家族名

        mTvAnchor = itemView.findViewById(R.id.tv_anchor);//签约主播数量

        mTvAnchorName = itemView.findViewById(R.id.tv_anchor_name);//家族公告
    }

    /**
     * Reads the entry at position directly, so position must be inside the list.
     */
    public void setData(List<FamilyHallInfo> list, int position) {
        final FamilyHallInfo famliyInfo = list.get(position);


        // An empty leader name shows just 签约; otherwise the name comes first, so a leader named A
        // shows A签约.
        mTvFamilyLeader.setText(
                !TextUtils.isEmpty(famliyInfo.getNickname())
                        ? famliyInfo.getNickname() + "签约" : "签约");
        mTvTitle.setText(!TextUtils.isEmpty(famliyInfo.getFname())
                ? famliyInfo.getFname() : "");
        // An empty fbadge shows 0 and an empty notice falls back to 欢迎各位, so only the title can
        // end up blank.
        mTvAnchor.setText(
                !TextUtils.isEmpty(famliyInfo.getFbadge())
                        ? famliyInfo.getFbadge() : "0"
        );
        mTvAnchorName.setText(
                !TextUtils.isEmpty(famliyInfo.getFnotic())
                        ? famliyInfo.getFnotic() : "欢迎各位"
        );

        // The family background image fills the cover, with a default placeholder while it loads.
        ImageLoader.loadDefaultPlaceholder(mContext, famliyInfo.getFbackground(), mIvCover);


    }
}
