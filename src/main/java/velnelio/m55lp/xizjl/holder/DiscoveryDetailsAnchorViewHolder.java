/*
 * Binds one image URL from a list into a cover whose width is recomputed from the screen width on
 * every bind, with a leading spacer only on the first item.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import app.util.ImageLoader;
import app.util.ScreenUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;

/**
 * 家族详情-签约主播
 */

public class DiscoveryDetailsAnchorViewHolder extends BaseRecyclerHolder {
    private Context mContext;
    private RatioImageView mIvCover;
    private View mViewLeft;

    public DiscoveryDetailsAnchorViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mViewLeft = itemView.findViewById(R.id.view_left);
    }

    public void setData(List<String> list, int position) {
        // Only position 0 shows the left spacer, giving the row a start gap; GONE drops it from
        // layout for every later item.
        mViewLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) mIvCover.getLayoutParams();
        // The cast needs a LinearLayout parent; width is 82/360 of the screen, multiplied first so
        // integer division keeps precision: 1080 * 82 / 360 = 246.
        lps.width = ScreenUtil2.getScreenWidth(mContext) * 82 / 360;
        mIvCover.setLayoutParams(lps);

        String str = list.get(position);
        ImageLoader.loadDefaultPlaceholder(mContext, str, mIvCover);

    }
}
