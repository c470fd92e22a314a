/*
 * Binds one badge image from a list. Glide loads the URL when one is present; otherwise a
 * transparent drawable is shown.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import com.bumptech.glide.Glide;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;

public class PersonalBadgeCardViewHolder extends BaseRecyclerHolder {

    private Context mContext;

    /*封面*/
    private ImageView mIvCover;

    public PersonalBadgeCardViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();

        mIvCover = itemView.findViewById(R.id.iv_cover);
    }

    public void setData(List<PersonalInfoBean.BadgeListBean> list, int position) {
        PersonalInfoBean.BadgeListBean badgeListBean = list.get(position);

        if (!TextUtils.isEmpty(badgeListBean.getUrl())) {
            // Any exception thrown while starting the Glide request is printed and swallowed, so
            // the cover keeps whatever it showed before.
            try {
                Glide.with(mContext).load(badgeListBean.getUrl()).into(mIvCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Setting the transparent drawable clears an image left from an earlier bind of this
            // reused holder.
            mIvCover.setImageResource(R.drawable.shape_bg_transparent);
        }
    }

}
