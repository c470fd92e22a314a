/*
 * Binds a list of followed anchors with four row types. The constructor maps each type to a
 * layout, and convert routes each row by its view type. Types 0 and 2 share one card layout and
 * both go through setData; they differ only in whether the R.id.view text is shown. Type 1 shows a
 * recommendation count and up to three poster heads through setLiveData, and type 3 is a header
 * with fixed text. ApplicationHolder looks up the card's child views once, so setData can set
 * tags, labels and the poster without repeated lookups.
 */
package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import app.AppGlobals;
import app.util.ImageLoader;
import app.util.HomeHotHelper;
import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.SubLabelsAnchor;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * 关注页列表
 */
public class MoreAttentionAdapter extends BaseMultiItemQuickAdapter<AnchorInfo, MoreAttentionAdapter.ApplicationHolder> {

    /**
     * Types 0 and 2 register the same layout, so holders for both rows expose the same views and
     * both can be bound by setData.
     */
    public MoreAttentionAdapter(List<AnchorInfo> data) {
        super(data);
        addItemType(0, R.layout.live_attention_list_child_item);
        addItemType(1, R.layout.adapter_livehall_no_attention_item);
        addItemType(3, R.layout.ns_livehall_attention_list_groupitem);
        addItemType(2, R.layout.live_attention_list_child_item);
    }


    /**
     * Half of the display width minus 15dp, in pixels, with integer division. Example: a 1080px
     * display at 3x density gives (1080 - 45) / 2 = 517. The cast requires mContext to be an
     * Activity, or it throws ClassCastException.
     */
    private int getImageHeight() {
        return (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - ClickGuard.dpToPx(mContext, 15.0F)) / 2;
    }

    @Override
    public void convert(ApplicationHolder holder, AnchorInfo falpha) {
        // A view type not registered in the constructor matches no case, and the row is left
        // unbound.
        switch (holder.getItemViewType()) {
            case 0:
                setData(holder, falpha, 0);
                break;
            case 1:
                // The count is put into the format string from resources, and context_layout is
                // registered for the adapter's child click callback.
                holder.setText(R.id.recommend_anthor_name, String.format(mContext.getResources().getString(R.string.recommend_anthor_name), falpha.count))
                        .addOnClickListener(R.id.context_layout);
                setLiveData(holder, falpha);
                break;
            case 3:
                holder.setText(R.id.group_title, "猜你喜欢");
                break;
            case 2:
                setData(holder, falpha, 2);
                break;
        }
    }


    @Override
    public void onBindViewHolder(ApplicationHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    /**
     * Binds one anchor card: the live or fan text, the watch count, the nickname, an icon for two
     * special room ids, the sub tag, the main tag and the square poster. The status-icon step must
     * run before the main-tag step, because the main tag reads the icon's visibility to decide
     * whether to show.
     */
    private void setData(ApplicationHolder holder, AnchorInfo falpha, final int type) {
        if (type == 2) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }

        TextView mTvLiving = (TextView) holder.getView(R.id.view);
        TextView mTvWatching = (TextView) holder.getView(R.id.adapter_livehall_no_attention_item_watch_tv);

        // formatFansCount returns an untyped Triple of an optional Typeface, the text for
        // R.id.view and a count string; the casts below throw if the helper returns other types.
        Triple triple = HomeHotHelper.INSTANCE.formatFansCount(holder.itemView.getContext(), falpha.getStatus(), falpha.getUsercount(), falpha.getFanscount());
        if (triple.getFirst() != null) {
            mTvLiving.setTypeface((Typeface) triple.getFirst());
        }
        mTvLiving.setText((CharSequence) triple.getSecond());

        String userCount = (String) triple.getThird();
        // A null or empty count leaves only the suffix text.
        if (TextUtils.isEmpty(userCount)) {
            mTvWatching.setText("人观看");
        } else {
            mTvWatching.setText(userCount + "人观看");
        }
        // The nickname is shortened by ellipsizeWithDots with a limit of 6, and the whole card
        // (R.id.parent) is registered for child clicks.
        holder.setText(R.id.nickname, ViewFitterUtilKt.ellipsizeWithDots(falpha.getNickname(), 6))
                .addOnClickListener(R.id.parent);


        // Hidden first, so that on a recycled row any rid other than the two listed values ends
        // with the icon gone.
        holder.mLiveStatusLeftIcon.setVisibility(View.GONE);
        // TextUtils.equals handles null, so a null rid matches neither branch. A match swaps in
        // the matching icon and hides both room tag views.
        if (TextUtils.equals("666", falpha.getRid())) {
            holder.mLiveStatusLeftIcon.setBackgroundResource(R.drawable.fragment_live_666_icon);
            holder.mRoomTagIcon.setVisibility(View.GONE);
            holder.mRoomTagTv.setVisibility(View.GONE);
            holder.mLiveStatusLeftIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("999", falpha.getRid())) {
            holder.mLiveStatusLeftIcon.setBackgroundResource(R.drawable.fragment_live_999_icon);
            holder.mRoomTagIcon.setVisibility(View.GONE);
            holder.mRoomTagTv.setVisibility(View.GONE);
            holder.mLiveStatusLeftIcon.setVisibility(View.VISIBLE);
        }


        // The image takes priority over the name. If the sub tag has neither, both views are
        // hidden.
        SubLabelsAnchor subLabelsAnchor = falpha.getSubTag();
        if (subLabelsAnchor != null) {
            String catetory = subLabelsAnchor.getName();
            String bg = subLabelsAnchor.getTagImg();

            if (!TextUtils.isEmpty(bg)) {
                holder.mIvSublable.setVisibility(View.VISIBLE);
                holder.mTvSchoolName.setVisibility(View.GONE);
                ImageLoader.loadSimpleCache(mContext, bg, holder.mIvSublable);

            } else if (!TextUtils.isEmpty(catetory)) {
                holder.mTvSchoolName.setText(catetory);
                holder.mIvSublable.setVisibility(View.GONE);
                holder.mTvSchoolName.setVisibility(View.VISIBLE);
            } else {
                holder.mTvSchoolName.setVisibility(View.GONE);
                holder.mIvSublable.setVisibility(View.GONE);
            }
        } else {
            holder.mTvSchoolName.setVisibility(View.GONE);
            holder.mIvSublable.setVisibility(View.GONE);
        }


        // The main tag is skipped when the status icon is showing or the tag is null. Otherwise it
        // follows the sub tag's rule: the image first, then the name, and both are hidden if the
        // tag has neither.
        SubLabelsAnchor subTagBean = falpha.getMainTag();
        if (holder.mLiveStatusLeftIcon.getVisibility() == View.VISIBLE ||
                subTagBean == null) {
            holder.mRoomTagIcon.setVisibility(View.GONE);
            holder.mRoomTagTv.setVisibility(View.GONE);
        } else {
            String catetory = subTagBean.getName();
            String bg = subTagBean.getTagImg();
            if (!TextUtils.isEmpty(bg)) {
                holder.mRoomTagIcon.setVisibility(View.VISIBLE);
                holder.mRoomTagTv.setVisibility(View.GONE);
                // With tagId 2, a frame animation from a drawable resource plays instead of the
                // URL image. The image drawable is cleared first because an ImageView draws its
                // source over its background. The cast requires that resource to be an
                // AnimationDrawable.
                if (falpha.getTagId() == 2) {
                    holder.mRoomTagIcon.setImageDrawable(null);
                    holder.mRoomTagIcon.setBackgroundResource(R.drawable.animation_week_star);
                    AnimationDrawable frameRecord = (AnimationDrawable) holder.mRoomTagIcon.getBackground();
                    frameRecord.start();
                } else {
                    // Removes any animation background left by a recycled row with tagId 2 before
                    // the URL image loads.
                    holder.mRoomTagIcon.setBackground(null);
                    ImageLoader.loadSimpleCache(mContext, bg, holder.mRoomTagIcon);
                }

            } else if (!TextUtils.isEmpty(catetory)) {
                holder.mRoomTagTv.setText(catetory);
                // getColor() returns a color string Color.parseColor accepts, such as
                // "#RRGGBB". Null or bad input leaves the background as it was.
                try {
                    holder.mRoomTagTv.getDelegate().setBackgroundColor(Color.parseColor(subTagBean.getColor()));
                } catch (Exception ignored) {
                }
                holder.mRoomTagIcon.setVisibility(View.GONE);
                holder.mRoomTagTv.setVisibility(View.VISIBLE);
            } else {
                holder.mRoomTagIcon.setVisibility(View.GONE);
                holder.mRoomTagTv.setVisibility(View.GONE);
            }
        }

        // The cast requires icon's parent to be a FrameLayout. getImageHeight is used for both
        // sides, so the poster is square. It loads with the anthor_moren_item placeholder.
        FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
        mLayoutParams.height = getImageHeight();
        mLayoutParams.width = getImageHeight();
        holder.icon.setLayoutParams(mLayoutParams);
        ImageLoader.loadRoundedWithPlaceholder(mContext, falpha.getPhonehallposter(), holder.icon,R.drawable.anthor_moren_item,8);

    }

    /**
     * Shows the poster strip only when AppGlobals.currentUser is set. Slot i shows the head of
     * entry i in subscribeAnchorInfoList when that entry exists and its head image is non-null;
     * otherwise the slot is gone. Example: with two entries, slots 1 and 2 show and slot 3 is
     * hidden.
     */
    private void setLiveData(ApplicationHolder holder, AnchorInfo anchorInfo) {
        if (AppGlobals.currentUser == null) {
            holder.setVisible(R.id.context_layout, false);
        } else {
            holder.setVisible(R.id.context_layout, true);

            List<CircleImageFrameView> mPosters = new ArrayList<>();
            mPosters.add(holder.recommendAnthorPoster1);
            mPosters.add(holder.recommendAnthorPoster2);
            mPosters.add(holder.recommendAnthorPoster3);

            for (int i = 0; i < mPosters.size(); i++) {
                if (anchorInfo.subscribeAnchorInfoList != null) {
                    if (anchorInfo.subscribeAnchorInfoList.size() > 0
                            && anchorInfo.subscribeAnchorInfoList.size() > i
                            && anchorInfo.subscribeAnchorInfoList.get(i).getHeadimage() != null) {
                        ImageLoader.loadWithPlaceholderBitmap(mContext, anchorInfo.subscribeAnchorInfoList.get(i).getHeadimage(), mPosters.get(i));
                        mPosters.get(i).setVisibility(View.VISIBLE);
                    } else {
                        mPosters.get(i).setVisibility(View.GONE);
                    }
                } else {
                    mPosters.get(i).setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Looks up each card view once, when the holder is created. A field whose id is not in the
     * inflated layout holds whatever findViewById returns for a missing id.
     */
    public class ApplicationHolder extends BaseViewHolder {
        public ImageView icon;
        public RoundTextView mRoomTagTv;
        public ImageView mRoomTagIcon;
        public TextView mTvSchoolName;
        private ImageView mIvSublable;
        public CircleImageFrameView recommendAnthorPoster3, recommendAnthorPoster2, recommendAnthorPoster1;
        public TextView mLiveStatusLeftIcon;

        public ApplicationHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.icon);
            this.mRoomTagTv = view.findViewById(R.id.tvTag);
            this.mRoomTagIcon = view.findViewById(R.id.ivTag);
            this.mTvSchoolName = view.findViewById(R.id.tvSchoolName);
            this.mIvSublable = view.findViewById(R.id.ivSublable);
            this.recommendAnthorPoster3 = (CircleImageFrameView) view.findViewById(R.id.recommend_anthor_poster_3);
            this.recommendAnthorPoster2 = (CircleImageFrameView) view.findViewById(R.id.recommend_anthor_poster_2);
            this.recommendAnthorPoster1 = (CircleImageFrameView) view.findViewById(R.id.recommend_anthor_poster_1);
            mLiveStatusLeftIcon = view.findViewById(R.id.mLiveStatusLeftIcon);
        }
    }


}
