/*
 * Binds a list of AnchorInfo through BaseMultiItemQuickAdapter, which picks the layout for each
 * row from the item type each AnchorInfo reports. Type 0 shows only a head image, while type 1
 * shows a poster, user count, nickname and a room tag. For type 1 the poster is sized as a square
 * half the screen width less 15dp, and the poster is loaded again only when its URL differs from
 * the one stored as the ImageView's tag. Clicks on the parent view are registered with the
 * library's child-click mechanism rather than handled here.
 */
package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public class VoiceLiveStartAdapter extends BaseMultiItemQuickAdapter<AnchorInfo, VoiceLiveStartAdapter.ApplicationHolder> {

    public VoiceLiveStartAdapter(List<AnchorInfo> data) {
        super(data);
        // Maps item type 0 and item type 1 to their layouts; an item reporting any other type has
        // no layout registered here.
        addItemType(0, R.layout.fragement_voice_live_start_layout);
        addItemType(1, R.layout.fragement_discovery_child_family_adapter_item);
    }


    @Override
    public void convert(ApplicationHolder helper, AnchorInfo item) {
        switch (helper.getItemViewType()) {
            case 0:
                // When the head image is null nothing is loaded, so a recycled view keeps its
                // previous image.
                if (item.getHeadimage() != null) {
                    ZalvoTiaApplication.loadImage(mContext, helper.civ_video_head, item.getHeadimage());
                }
                break;
            case 1:
                setData(helper, item);
                break;

        }
    }

    @Override
    public void onBindViewHolder(ApplicationHolder holder, int positions) {
        // Only defers to the library, which creates the holder and calls convert.
        super.onBindViewHolder(holder, positions);

    }

    public class ApplicationHolder extends BaseViewHolder {
        public ImageView icon, mRoomTagIcon;
        public TextView mLiveStatusLeftIcon;
        public CircleImageFrameView civ_video_head;


        public ApplicationHolder(View view) {
            super(view);
            icon = view.findViewById(velnelio.m55lp.xizjl.R.id.icon);
            mRoomTagIcon = view.findViewById(R.id.danxingxin_icon);
            mLiveStatusLeftIcon = view.findViewById(R.id.live_status_left_icon);
            civ_video_head = view.findViewById(R.id.civ_video_head);
        }
    }

    /**
     * Returns half of the screen width minus 15dp, so mContext must be an Activity or the cast
     * throws. Example: a 1080px screen at density 3 gives (1080 − 45) / 2 = 517.
     */
    private int getImageHeight() {
        int imageWidth = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - ClickGuard.dpToPx(mContext, 15.0F)) / 2;
        return imageWidth;
    }

    private void setData(ApplicationHolder helper, AnchorInfo info) {
        helper.setText(R.id.num, RoomNavigator.formatUserCount(info.getUsercount()))
                .setText(R.id.name, !TextUtils.isEmpty(info.getNickname()) ? info.getNickname() : "")
                .addOnClickListener(R.id.parent);

        // Resets the badges on every bind so a recycled row does not keep one: the left icon is
        // hidden and the tag icon shown. Only a rid equal to "666" or "999" swaps in its own
        // drawable and hides the tag icon.
        helper.mLiveStatusLeftIcon.setVisibility(View.GONE);
        helper.mRoomTagIcon.setVisibility(View.VISIBLE);
        if (TextUtils.equals("666", info.getRid())) {
            helper.mLiveStatusLeftIcon.setBackgroundResource(R.drawable.fragment_live_666_icon);
            helper.mRoomTagIcon.setVisibility(View.GONE);
            helper.mLiveStatusLeftIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("999", info.getRid())) {
            helper.mLiveStatusLeftIcon.setBackgroundResource(R.drawable.fragment_live_999_icon);
            helper.mRoomTagIcon.setVisibility(View.GONE);
            helper.mLiveStatusLeftIcon.setVisibility(View.VISIBLE);
        }

        FrameLayout.LayoutParams llayoutParams = (FrameLayout.LayoutParams) helper.icon.getLayoutParams();
        // Width and height get the same value, so the poster is square.
        llayoutParams.height = getImageHeight();
        llayoutParams.width = getImageHeight();
        helper.icon.setLayoutParams(llayoutParams);
        // The tag caches the poster URL, so a rebind with the same URL skips reloading and avoids
        // flicker.
        if (helper.icon.getTag() == null || !helper.icon.getTag().equals(info.getPhonehallposter())) {
            ImageLoader.loadRoundedWithPlaceholder(mContext, info.getPhonehallposter(), helper.icon, R.drawable.anthor_moren_item, 8);

            helper.icon.setTag(info.getPhonehallposter());
        }

    }

}
