/*
 * Shows a single guest slot in a multi-voice room. The guest data lives in a static list shared by
 * every instance. Each construction resets it to one placeholder guest, and setGuest, setCanGrab
 * and updateSvgaPath change it in place and then refresh the view. getView always reports one row,
 * picks the guest for the position and binds it through the holder field it has just set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class MoreVoiceGuestAdapter extends BaseAdapter {
    /**
     * getCount returns this value whatever the list holds, so the adapter always shows exactly one
     * row.
     */
    private static final int GUEST_COUNT = 1;
    private Context context;
    private MoreVoiceUserInfo currentGuest;
    /**
     * The holder of the row being bound; bindGuest reads it, so getView must assign it before
     * calling bindGuest.
     */
    private GuestViewHolder holder;
    /**
     * Static, so all instances read and write the same guests, and constructing a new adapter
     * clears data an older one showed.
     */
    private static final List<MoreVoiceUserInfo> guests = new ArrayList<>(GUEST_COUNT);

    public MoreVoiceGuestAdapter(Context context) {
        this.context = context;
        initGuests();
    }

    public class GuestViewHolder {
        public ImageView emptyIcon;
        public TextView nameView;
        public CircleImageFrameView iconView;
        public View rootView;
        public ImageView keqiangIcon;
        public ImageView notVoiceIcon;

        public GuestViewHolder(View convertView) {
            rootView = convertView.findViewById(R.id.rl_root);
            nameView = (TextView) convertView.findViewById(R.id.tv_bom_name);
            iconView = (CircleImageFrameView) convertView.findViewById(R.id.user_icon);
            emptyIcon = (ImageView) convertView.findViewById(R.id.user_empty_icon);
            notVoiceIcon = (ImageView) convertView.findViewById(R.id.user_not_voice_icon);
            keqiangIcon = (ImageView) convertView.findViewById(R.id.iv_user_keqiang);
        }
    }

    private void initGuests() {
        // Clearing first keeps the list at exactly GUEST_COUNT entries after repeated
        // construction.
        guests.clear();
        for (int i = 0; i < GUEST_COUNT; i++) {
            MoreVoiceUserInfo guest = new MoreVoiceUserInfo();
            guest.userId = null;
            guests.add(guest);
        }
    }

    private void bindGuest(MoreVoiceUserInfo guest) {
        if (null == guest) return;
        if (null != holder.keqiangIcon) {
            // Not grabbable uses INVISIBLE rather than GONE, so the icon keeps its space in the
            // layout.
            if (guest.isCanQiang()) {
                ViewFitterUtilKt.setVisibleOrGone(holder.keqiangIcon, true);
            } else {
                holder.keqiangIcon.setVisibility(View.INVISIBLE);
            }
        }
        if (!TextUtils.isEmpty(guest.userName)) {
            holder.nameView.setVisibility(View.VISIBLE);
            // A stealth value of 1 replaces the name with a fixed label; otherwise the name goes
            // through ellipsizeWithDots with a limit of 4.
            if(guest.getIsStealth() == 1){
                holder.nameView.setText("神秘人");
            }else{
                holder.nameView.setText(ViewFitterUtilKt.ellipsizeWithDots(guest.userName, 4));
            }

        } else {
            holder.nameView.setVisibility(View.INVISIBLE);
        }
        holder.nameView.setSelected(true);
        if (!TextUtils.isEmpty(guest.headImage)) {
            holder.iconView.setVisibility(View.VISIBLE);
            // Only a stealth value of 0 loads the real image; any other value shows the mystery
            // head drawable.
            if(guest.getIsStealth() == 0){//不是隐身状态
                ImageLoader.loadWithPlaceholderBitmap(context, guest.headImage, holder.iconView);
            }else{
                holder.iconView.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
            }
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
    }

    public void updateSvgaPath(String svgaPath){
        if(!TextUtils.isEmpty(svgaPath)){
            // Writes the path into the first guest in place, so it stays on that object until
            // setGuest replaces it.
            if(guests != null && guests.size() > 0){
                MoreVoiceUserInfo moreVoiceUserInfo = guests.get(0);
                moreVoiceUserInfo.setWinSvgaPath(svgaPath);
                guests.set(0,moreVoiceUserInfo);
                notifyDataSetChanged();
            }
        }
    }

    public void setGuest(MoreVoiceUserInfo guest, int index) {
        // The index must be below the list size, which is 1 after construction, or List.set
        // throws.
        guests.set(index, guest);
        notifyDataSetChanged();
    }

    public void setCanGrab(int abandonStatus) {
        if (!guests.isEmpty()) {
            // Only 1 means grabbable; every other status clears the flag. An empty list skips the
            // update but still refreshes.
            guests.get(0).setCanQiang(abandonStatus == 1 ? true : false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return GUEST_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return position < guests.size() ? guests.get(position) : new MoreVoiceUserInfo(0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The fallback guest covers a position beyond the list, which getCount never produces
        // after construction.
        currentGuest = i < guests.size() ? guests.get(i) : new MoreVoiceUserInfo(0);
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.live_more_voice_guest_item, null);
            holder = new GuestViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GuestViewHolder) convertView.getTag();
        }
        bindGuest(currentGuest);
        return convertView;
    }
}
