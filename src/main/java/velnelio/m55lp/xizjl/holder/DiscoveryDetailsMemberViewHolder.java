/*
 * Binds one head image URL from a list into a square image sized from the screen width, with a
 * leading spacer only on the first item.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import app.util.ImageLoader;
import app.util.ScreenUtil2;

import velnelio.m55lp.xizjl.R;

/**
 * 家族详情-家族成员
 */

public class DiscoveryDetailsMemberViewHolder extends BaseRecyclerHolder {

    private Context mContext;
    private View mViewLeft;
    private ImageView mIvHead;

    public DiscoveryDetailsMemberViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mIvHead = itemView.findViewById(R.id.iv_head);
        mViewLeft = itemView.findViewById(R.id.view_left);
    }

    public void setData(List<String> list, int position) {
        mViewLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // The cast needs the head image to sit in a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) mIvHead.getLayoutParams();
        // Width and height both take 68/360 of the screen width, so the image stays square; a
        // 1080-pixel screen gives 1080 * 68 / 360 = 204.
        lps.width = ScreenUtil2.getScreenWidth(mContext) * 68 / 360;
        lps.height = ScreenUtil2.getScreenWidth(mContext) * 68 / 360;
        mIvHead.setLayoutParams(lps);

        String str = list.get(position);
        ImageLoader.loadWithPlaceholderBitmap(mContext, str, mIvHead);


    }
}
