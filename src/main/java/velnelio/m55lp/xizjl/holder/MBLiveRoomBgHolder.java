/*
 * Binds one background option: a check mark when the item is checked, a validity label from
 * getExpDay(), and a thumbnail loaded with rounded corners and a placeholder drawable.
 */
package velnelio.m55lp.xizjl.holder;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import app.util.ImageLoader;
import ripple.DensityUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LiveRoomBgImageBean;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public class MBLiveRoomBgHolder extends BaseRecyclerHolder {
  private ImageView iv_room_bg, iv_room_bg_checked;   // 直播间用户使用的背景和是否选中
  private RoundTextView tv_deadline;


  public MBLiveRoomBgHolder(View view) {
    super(view);
    iv_room_bg = view.findViewById(R.id.iv_room_bg);
    iv_room_bg_checked = view.findViewById(R.id.iv_room_bg_checked);
    tv_deadline = view.findViewById(R.id.tv_deadline);
  }


  public void setData(List<LiveRoomBgImageBean.DataBean.ListBean> data, int pos) {
    if (data.get(pos).isChecked()) {
      iv_room_bg_checked.setVisibility(View.VISIBLE);
    } else {
      iv_room_bg_checked.setVisibility(View.GONE);
    } int expDay = data.get(pos).getExpDay();
    if (expDay > 0) {
      // 有效期：永久/'days'
      String dd = expDay >= 9999 ? "有效期：永久" : "有效期：" + expDay + "天";
      tv_deadline.setText(dd);
      tv_deadline.setVisibility(View.VISIBLE);
    } else {
      tv_deadline.setVisibility(View.GONE);
    }
    // The corner radius is 6 dp converted to pixels. anthor_moren_item is passed as the
    // placeholder image.
    ImageLoader.loadRoundedWithPlaceholder(itemView.getContext(), data.get(pos).getThumbnailUrl(), iv_room_bg, R.drawable.anthor_moren_item, DensityUtil2.dp2px(6.0F));
  }

}
