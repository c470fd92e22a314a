/*
 * Binds one game entry into a tile showing the game's name and picture, passing a default
 * background drawable to the image loader as the fallback.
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
import velnelio.m55lp.xizjl.game.Version;

public class DiscoveryGameListViewHolder extends BaseRecyclerHolder {
    private ImageView mIvGameIcon;
    private TextView mTvGameName;
    private TextView mTvGameDesc;
    private View mViewLeft, mViewRight;
    private Context mContext;

    public DiscoveryGameListViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mIvGameIcon = itemView.findViewById(R.id.iv_game_icon);
        mTvGameName = itemView.findViewById(R.id.tv_game_name);
        mTvGameDesc = itemView.findViewById(R.id.tv_game_desc);
        mViewLeft = itemView.findViewById(R.id.view_left);
        mViewRight = itemView.findViewById(R.id.view_right);
    }

    public void setData(List<Version> datas, int position) {
        Version version = datas.get(position);
        // Even and odd positions show opposite spacer views. Position 4 shows only the left spacer
        // and position 3 only the right one, so neighbouring items get their spacer on opposite
        // sides.
        mViewRight.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);
        mViewLeft.setVisibility(position % 2 == 1 ? View.GONE : View.VISIBLE);
        mTvGameName.setText(!TextUtils.isEmpty(version.getGame_name()) ? version.getGame_name() : "");
        ImageLoader.loadWithIntFallback(mContext, version.getBackpic_url(), mIvGameIcon, R.drawable.game_default_bg);
    }
}
