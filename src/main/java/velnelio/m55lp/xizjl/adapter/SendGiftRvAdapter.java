/*
 * Binds mic-seat users as gift targets in a BaseQuickAdapter list. Each row shows the user's head
 * image, highlighted when the user is checked, and a badge with the seat label.
 */
package velnelio.m55lp.xizjl.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public class SendGiftRvAdapter extends BaseQuickAdapter<MoreVoiceUserInfo, BaseViewHolder> {


    /**
     * The same list object that is passed to the superclass.
     */
    private List<MoreVoiceUserInfo> userBaseList;

    public SendGiftRvAdapter(int layoutResId, @Nullable ArrayList<MoreVoiceUserInfo> data) {
        super(layoutResId, data);
        this.userBaseList = data;
    }


    @Override
    public void convert(BaseViewHolder holper, MoreVoiceUserInfo bean) {
        CircleImageFrameView headImg = holper.getView(R.id.gift_head_img);
        RoundTextView dstSerial = holper.getView(R.id.dst_serial);

        // Both branches set the border and badge colors because rows are recycled.
        if (bean.isChecked()) {
            headImg.setBorderColor(ContextCompat.getColor(mContext, R.color.color_gift_ff4656));
            dstSerial.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e6ff567b));
        } else {
            headImg.setBorderColor(ContextCompat.getColor(mContext, R.color.transparent));
            dstSerial.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_black_cc000000));
        }


        // The tag remembers which head image URL the view last loaded, so rebinding the same user
        // skips a reload; an empty tag or a new URL triggers one.
        if (headImg.getTag() == null || !headImg.getTag().equals(bean.getHeadimage())) {
            // Users whose getIsStealth() is 1 get a fixed mystery icon instead of their picture,
            // but the tag still records their URL.
            if (bean.getIsStealth() == 1) {
                headImg.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
            } else {
                ImageLoader.loadWithPlaceholderBitmap(mContext, bean.getHeadimage(), headImg);
            }

            headImg.setTag(bean.getHeadimage());
        }

        // Seat label: a null or empty mic number shows 空, "0" shows 主持, and any other value, such
        // as "3", is shown as it is.
        if (TextUtils.isEmpty(bean.getMicNum())) {
            holper.setText(R.id.dst_serial, "空");
        } else if (bean.getMicNum().equals("0")) {
            holper.setText(R.id.dst_serial, "主持");
        } else {
            holper.setText(R.id.dst_serial, "" + bean.getMicNum());
        }

    }




}
