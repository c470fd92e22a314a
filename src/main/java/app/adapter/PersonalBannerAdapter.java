/*
 * Builds one banner page per PersonalBannerBean through BaseListAdapter, inflating a new view on
 * each getView call with no reuse. Every page gets a live or not-live label from showStatus, and
 * the bean's type then picks the content: type 1 shows the anchor's head and name or level, type 2
 * a fan's head, name and description inside a stroke, and type 3 a tier name and icon. Any other
 * type keeps only the label.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.live.core.overlay.adapter.BaseListAdapter;
import app.util.ImageLoader;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PersonalBannerBean;
import velnelio.m55lp.xizjl.bean.SeeDanBean;

public class PersonalBannerAdapter extends BaseListAdapter<PersonalBannerBean> {

    private Context context;

    public PersonalBannerAdapter(Context context, List<PersonalBannerBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position) {
        View view = inflateView(R.layout.layout_for_personal_banner);
        FrameLayout fl_stroke = view.findViewById(R.id.fl_stroke);
        FrameLayout fl_head = view.findViewById(R.id.fl_head);
        ImageView iv_ranking = view.findViewById(R.id.iv_ranking);
        ImageView iv_rank = view.findViewById(R.id.iv_rank);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        TextView tv_live = view.findViewById(R.id.tv_live);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_info = view.findViewById(R.id.tv_info);
        // mDatas is the list handed to the BaseListAdapter constructor.
        PersonalBannerBean bean = mDatas.get(position);
        int liveStatus = bean.getShowStatus();
        // 1、2、3 均视为直播中，其余为未开播
        if (liveStatus == 0) {
            tv_live.setText("未开播");
            tv_live.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_gray));
        } else if (liveStatus == 1 || liveStatus == 2 || liveStatus == 3) {
            tv_live.setText("直播中");
            tv_live.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_red));
        } else {
            tv_live.setText("未开播");
            tv_live.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_gray));
        }
        // Type 1 hides the rank, stroke, info and tier views and keeps only the head area.
        if (bean.getType() == 1) {
            fl_head.setVisibility(View.VISIBLE);
            iv_rank.setVisibility(View.GONE);
            fl_stroke.setVisibility(View.GONE);
            tv_info.setVisibility(View.GONE);
            iv_ranking.setVisibility(View.GONE);
            // When anchor_level_show is 1, the anchor's head and live name are shown; otherwise
            // the level icon is drawn in the head slot and the name shows the level, with 0 shown
            // as 1, so levels 0 and 1 both read as level 1 and level 5 reads as level 5.
            if (bean.getAnchor_level_show()==1){
                ImageLoader.loadSimpleCache(context, bean.getHead(), iv_head);
                tv_name.setText(bean.getLiveName());

            } else {
                RoomNavigator.showAnchorLevelIcon(bean.getLevel(), iv_head);
                tv_name.setText(bean.getLevel() == 0 ? "主播等级1级" : String.format("主播等级%s级", bean.getLevel()));
            }
        } else if (bean.getType() == 2) {
            fl_head.setVisibility(View.VISIBLE);
            iv_rank.setVisibility(View.VISIBLE);
            fl_stroke.setVisibility(View.VISIBLE);
            tv_info.setVisibility(View.VISIBLE);
            iv_ranking.setVisibility(View.GONE);
            ImageLoader.loadWithPlaceholderBitmap(context, bean.getFansImg(), iv_head);
            // A missing fan name falls back to an empty string, and a missing description falls
            // back to a default month-ranking text.
            tv_name.setText(!TextUtils.isEmpty(bean.getFansNickname()) ? bean.getFansNickname() : "");
            tv_info.setText(!TextUtils.isEmpty(bean.getFansDesc()) ? bean.getFansDesc() : "月榜第一");
        } else if (bean.getType() == 3) {
            // Type 3 hides the head and info areas but, unlike types 1 and 2, leaves iv_rank and
            // fl_stroke as inflated.
            fl_head.setVisibility(View.GONE);
            tv_info.setVisibility(View.GONE);
            iv_ranking.setVisibility(View.VISIBLE);

            SeeDanBean seeDan = bean.getSeeDan();
            // Without a SeeDan entry, the name and tier icon stay as inflated; with season 3 and
            // name X the text reads S3段位:X.
            if (seeDan!=null){
                tv_name.setText(String.format("S%s段位:%s",seeDan.getSeason(),seeDan.getName()));
                ImageLoader.loadSimpleCache(context,seeDan.getUrl(),iv_ranking);
            }

        }
        return view;
    }
}
