/*
 * Binds the rows of a voice-room member list with one row type. Each row shows a head and level
 * icon, a role or mic label, the name, and mic and sound controls whose visibility follows the
 * connect status. The head and level images are cached against a key stored as a tag on the row,
 * so binding the same user again skips reloading them. setDatas swaps the whole backing list and
 * redraws every row.
 */
package velnelio.m55lp.xizjl.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.util.ImageLoader;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public class MoreVoiceAnchorAdapter extends BaseMultiItemQuickAdapter<MoreVoiceUserInfo, MoreVoiceAnchorAdapter.ApplicationHolder> {

    public MoreVoiceAnchorAdapter(List<MoreVoiceUserInfo> data) {
        super(data);
        addItemType(0, R.layout.popup_more_voice_anchor_item);
    }

    /**
     * Stores the passed list itself, not a copy, and refreshes all rows; later changes to that
     * list show on the next refresh.
     */
    public void setDatas(List<MoreVoiceUserInfo> voiceUserInfos){
        mData = voiceUserInfos;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ApplicationHolder holder, MoreVoiceUserInfo moreVoiceUserInfo) {
        switch (holder.getItemViewType()) {
            case 0:
                String headImageHigh = moreVoiceUserInfo.headImage;
                // Example: head "a.png", stealth 0, level 12 and uid 7 give the key
                // "a.png|0|12|7".
                String headKey = headImageHigh + "|" + moreVoiceUserInfo.getIsStealth() + "|" + moreVoiceUserInfo.uLevel + "|" + moreVoiceUserInfo.getUid();
                // The head URL, stealth, level and uid are stored as a tag on the row, so the head
                // and level icons reload only when one of them changes.
                if (!TextUtils.equals(headKey, (CharSequence) holder.parent.getTag(R.id.glide_tag))) {
                    // Stealth users get fixed mystery images in place of their own head and level
                    // icon.
                    if (moreVoiceUserInfo.getIsStealth() == 0) {
                        ImageLoader.loadWithIntPlaceholderAndSize(mContext, headImageHigh, holder.civ_iamge_head, R.drawable.icon_head_default);
                        RoomNavigator.showLevelIcon(moreVoiceUserInfo.uLevel + "", holder.iv_level_icon, moreVoiceUserInfo.getUid(),mContext);
                    } else {
                        holder.iv_level_icon.setImageResource(R.drawable.mystery_level_icon);
                        holder.civ_iamge_head.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
                    }
                    holder.parent.setTag(R.id.glide_tag, headKey);
                }
                // The label is chosen in this order: host (isIdentity 0), then connect status 0,
                // then connect status 2, then a mic number other than "0". If nothing matches, the
                // label is empty and the text color stays as an earlier bind left it.
                String lable = "";
                if (moreVoiceUserInfo.isIdentity == 0){
                    lable = "主持人";
                    holder.tvLable.setTextColor(Color.parseColor("#ff3d55"));
                }else if (moreVoiceUserInfo.getConnectStatus() == 0){
                    lable = "申请中";
                    holder.tvLable.setTextColor(Color.parseColor("#11c371"));

                }else if (moreVoiceUserInfo.getConnectStatus() == 2){
                    lable = "接通中";
                    holder.tvLable.setTextColor(Color.parseColor("#11c371"));

                }else if(moreVoiceUserInfo.getMicNum() != null){
                    // Example: a mic number of "3" becomes "3号麦". A null mic number was excluded
                    // by the check above.
                    if (!moreVoiceUserInfo.getMicNum().equals("0")){
                        lable = moreVoiceUserInfo.getMicNum()+"号麦";
                        holder.tvLable.setTextColor(Color.parseColor("#ff3d55"));

                    }
                }
                holder.tvLable.setText(lable);
                // The mic icon is made visible here, but the status branches below can hide it
                // again. Both icons are registered for the adapter's child click callback.
                holder.setText(R.id.tv_name, moreVoiceUserInfo.userName)
                        .setVisible(R.id.iv_lian_mai_status_icon_bg, true)
                        .addOnClickListener(R.id.iv_lian_mai_status_icon_bg)
                        .addOnClickListener(R.id.iv_sound_status_icon_bg);

                // Status 1 shows the close icon and a sound icon chosen by isVoice, where 0 shows
                // the open icon. Status 2 shows only the status text. Any other status shows the
                // answer icon alone.
                if (moreVoiceUserInfo.getConnectStatus() == 1){
                    holder.ivLianMaiStatus.setImageResource(R.drawable.popu_voice_close_bg);
                    holder.tvStatus.setVisibility(View.GONE);
                    holder.ivLianMaiStatus.setVisibility(View.VISIBLE);
                    holder.ivSoundStatus.setVisibility(View.VISIBLE);
                    if (moreVoiceUserInfo.isVoice == 0){
                        holder.ivSoundStatus.setImageResource(R.drawable.popu_voice_open_bg);

                    }else {
                        holder.ivSoundStatus.setImageResource(R.drawable.popu_voice_not_bg);
                    }
                }else if (moreVoiceUserInfo.getConnectStatus() == 2){ //连接中
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.ivLianMaiStatus.setVisibility(View.GONE);
                    holder.ivSoundStatus.setVisibility(View.GONE);
                }else {
                    holder.ivLianMaiStatus.setVisibility(View.VISIBLE);
                    holder.ivSoundStatus.setVisibility(View.GONE);
                    holder.tvStatus.setVisibility(View.GONE);

                    holder.ivLianMaiStatus.setImageResource(R.drawable.popu_voice_answer);
                }

                break;

        }

    }


    /**
     * Looks up the row views once. The name view is not cached and is set through setText by id.
     */
    public class ApplicationHolder extends BaseViewHolder {
        public ConstraintLayout parent;
        public CircleImageFrameView civ_iamge_head;
        public ImageView iv_level_icon;
        public TextView tvLable;
        public TextView tvStatus;
        public ImageView ivLianMaiStatus;//连麦
        public ImageView ivSoundStatus;//播放声音

        public ApplicationHolder(View view) {
            super(view);
            this.parent = view.findViewById(R.id.parent);
            this.civ_iamge_head = view.findViewById(R.id.civ_iamge_head);
            this.tvLable = view.findViewById(R.id.tv_lable);
            this.tvStatus = view.findViewById(R.id.tv_lian_mai_status);
            this.ivLianMaiStatus = view.findViewById(R.id.iv_lian_mai_status_icon_bg);
            this.ivSoundStatus = view.findViewById(R.id.iv_sound_status_icon_bg);
            this.iv_level_icon = view.findViewById(R.id.iv_level_icon);
        }
    }

}
