/*
 * Lays out anchors two per list row and opens an anchor's room when either half of a row is
 * tapped. A row position maps to list indexes through getAnchorAt. getCount rounds half the list
 * size up, so an odd last anchor still gets a row whose right half is made invisible. getView
 * creates both halves' holders once per row view, then on every call re-attaches click listeners
 * and runs bindAnchor for each half. bindAnchor chooses between the special room badge, tag image
 * or text, level image or text, viewer counts and the poster. The poster height comes from the
 * context and can be recomputed through refreshPosterHeight, which rebinds the rows.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Triple;

import app.constants.EnterFromSource;
import app.tracking.StatisticsUtil;
import app.util.AppUtils;
import app.util.RoomNavigator;
import app.util.ClickGuard;
import app.util.HomeHotHelper;
import app.util.ImageLoader;
import app.util.RoomConst;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.SubLabelsAnchor;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public class AnchorPairAdapter extends BaseAdapter {
    private static final String TAG ="TypePageAdapter";

    /**
     * Selectors for the two halves of a row. getAnchorAt only compares against these values and
     * does not use them as index offsets.
     */
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 2;

    private Context context;
    private ArrayList<AnchorInfo> anchors;

    private String source;
    /**
     * Pixel height forced onto each poster icon's layout params in bindAnchor.
     */
    private int posterHeight;


    public AnchorPairAdapter(Context context, ArrayList<AnchorInfo> anchors,String source) {
        this.context = context;
        this.anchors = anchors;
        this.source = source;
        posterHeight = AppUtils.getPosterHeight(context);

    }

    /**
     * Holds both halves' view holders and is stored as the tag of the row view.
     */
    public static final class AnchorPairHolder {
        public AnchorViewHolder left = new AnchorViewHolder();
        public AnchorViewHolder right = new AnchorViewHolder();
    }

    /**
     * View references for one half of a row; ivTag is read and written only through the static
     * accessors below.
     */
    public static class AnchorViewHolder {
        public View itemView;
        public ImageView icon;
        public TextView status;
        public TextView nickName;
        public RoundTextView tvLevel;
        public ImageView ivLevel;
        public TextView tvTag;
        private ImageView ivTag;
        public TextView tv_pk_record;
        public TextView gvstate;
        public TextView count;

        public static ImageView getIvTag(AnchorViewHolder viewHolder) {
            return viewHolder.ivTag;
        }

        public static ImageView setIvTag(AnchorViewHolder viewHolder,ImageView imageView) {
            viewHolder.ivTag = imageView;
            return imageView;
        }
    }


    @Override
    public int getCount() {
        // Rounds up: 4 anchors give 2 rows, and 5 anchors give 3 rows whose last right half has no
        // anchor.
        if (anchors.size() % 2 == 0) {
            return anchors.size()/2;
        } else {
            return anchors.size()/2 + 1;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        AnchorPairHolder viewHolder = null;
        final View view;
        if (convertView == null) {
            viewHolder = new AnchorPairHolder();
            convertView = View.inflate(context, R.layout.fragement_discovery_child_family_adapter_2_item, null);

            // The child views of both halves are looked up only when the row view is first
            // inflated; recycled rows reuse the holder from the tag.
            View itemLeft = convertView.findViewById(R.id.item_left);
            bindViews(viewHolder.left, itemLeft, getAnchorAt(position, TYPE_LEFT));

            View itemRight = convertView.findViewById(R.id.item_right);
            bindViews(viewHolder.right, itemRight, getAnchorAt(position, TYPE_RIGHT));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AnchorPairHolder) convertView.getTag();
        }
        view = convertView;

        // Listeners are set on every call, not only at inflation, so the captured position follows
        // whatever row the recycled view now shows. A tap is dropped if it comes too fast after
        // another, if the activity state check fails, or if that half has no anchor. The anchor is
        // looked up at tap time, so it reflects the list as it is then.
        view.findViewById(R.id.item_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The context is cast to Activity here, so a non-Activity context makes the tap
                // throw ClassCastException.
                if (!RoomConst.prepareActivityState((Activity)context)) {
                    return;
                }
                if (getAnchor(position, TYPE_LEFT) == null) {
                    return;
                }
                AnchorInfo anchor =  getAnchor(position, TYPE_LEFT);
                // Before the room opens, the anchor is tagged with ANCHOR_LIST as its entry point
                // and with this adapter's source string.
                anchor.setEnterFrom(EnterFromSource.ANCHOR_LIST);
                anchor.setFromSoucre(getSource());
                RoomNavigator.openAnchorRoom(getContext(),anchor);
                StatisticsUtil.onEventDefault("91137");

            }
        });
        view.findViewById(R.id.item_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!RoomConst.prepareActivityState((Activity)context)) {
                    return;
                }
                if (getAnchor(position, TYPE_RIGHT) == null) {
                    return;
                }
                AnchorInfo anchor =  getAnchor(position, TYPE_RIGHT);
                anchor.setEnterFrom(EnterFromSource.ANCHOR_LIST);
                anchor.setFromSoucre(getSource());
                RoomNavigator.openAnchorRoom(getContext(),anchor);
                StatisticsUtil.onEventDefault("91137");

            }
        });
        // Both halves are bound on every call; a missing anchor turns its half invisible.
        bindAnchor(getAnchorAt(position, TYPE_LEFT), viewHolder.left);
        bindAnchor(getAnchorAt(position, TYPE_RIGHT), viewHolder.right);
        return convertView;
    }

    private void bindViews(AnchorViewHolder viewHolder, View itemView, AnchorInfo anchor) {
        viewHolder.itemView = itemView;
        viewHolder.icon = (ImageView) itemView.findViewById(velnelio.m55lp.xizjl.R.id.icon);
        viewHolder.status = (TextView) itemView.findViewById(R.id.status);
        viewHolder.nickName = (TextView) itemView.findViewById(R.id.nickname);
        viewHolder.tvLevel = (RoundTextView) itemView.findViewById(R.id.tv_level);
        viewHolder.ivLevel = (ImageView) itemView.findViewById(R.id.level);
        viewHolder.tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        AnchorViewHolder.setIvTag(viewHolder,(ImageView) itemView.findViewById(R.id.iv_tag));
        viewHolder.tv_pk_record = (TextView) itemView.findViewById(R.id.tv_pk_record);
        viewHolder.gvstate = (TextView) itemView.findViewById(R.id.guanzhu_state);
        viewHolder.count = (TextView) itemView.findViewById(R.id.tv_count);

    }

    private AnchorInfo getAnchor(int i, int j) {
        return getAnchorAt(i, j);
    }

    private String getSource() {
        return source;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Each branch below sets visibility explicitly because the holder may come from a recycled row
     * that showed another anchor.
     */
    private void bindAnchor(AnchorInfo anchor, AnchorViewHolder viewHolder) {
        if (anchor == null) {
            // INVISIBLE rather than GONE keeps the empty half's space in the row layout.
            viewHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.nickName.setText(ViewFitterUtilKt.ellipsizeWithDots(anchor.getNickname(), 6));

        // The state view is hidden first. Only rid "666" or "999" shows it, each with its own
        // drawable, and both also hide the level views. The main-tag step further down reads this
        // visibility.
        viewHolder.gvstate.setVisibility(View.GONE);
        if(TextUtils.equals(anchor.getRid(),"666") ){
            viewHolder.gvstate.setBackgroundResource(R.drawable.fragment_live_666_icon);
            viewHolder.ivLevel.setVisibility(View.GONE);
            viewHolder.tvLevel.setVisibility(View.GONE);
            viewHolder.gvstate.setVisibility(View.VISIBLE);


        }else  if(TextUtils.equals(anchor.getRid(),"999") ){
            viewHolder.gvstate.setBackgroundResource(R.drawable.fragment_live_999_icon);
            viewHolder.ivLevel.setVisibility(View.GONE);
            viewHolder.tvLevel.setVisibility(View.GONE);
            viewHolder.gvstate.setVisibility(View.VISIBLE);

        }


        // For the sub tag, an image URL wins over a name. With neither, or with no sub tag at all,
        // both tag views are hidden.
        SubLabelsAnchor subTag = anchor.getSubTag();
        if(null != subTag){
            String anchorLevelName = subTag.getName();
            String level_img = subTag.getTagImg();

            if (!TextUtils.isEmpty(level_img)) {
                AnchorViewHolder.getIvTag(viewHolder).setVisibility(View.VISIBLE);
                viewHolder.tvTag.setVisibility(View.GONE);
                ImageLoader.loadSimpleCache(context,level_img,AnchorViewHolder.getIvTag(viewHolder));
            } else {
                if (!TextUtils.isEmpty(anchorLevelName)) {
                    viewHolder.tvTag.setText(anchorLevelName);
                    AnchorViewHolder.getIvTag(viewHolder).setVisibility(View.GONE);
                    viewHolder.tvTag.setVisibility(View.VISIBLE);
                } else {
                    AnchorViewHolder.getIvTag(viewHolder).setVisibility(View.GONE);
                    viewHolder.tvTag.setVisibility(View.GONE);
                }
            }


        }else{
            viewHolder.tvTag.setVisibility(View.GONE);
            AnchorViewHolder.getIvTag(viewHolder).setVisibility(View.GONE);
        }

        // Level views stay hidden when the state view is showing or there is no main tag.
        // Otherwise an image URL wins over a name, and a tag with neither hides both.
        SubLabelsAnchor mainTag = anchor.getMainTag();
        if(viewHolder.gvstate.getVisibility() == View.VISIBLE || null == mainTag){
            viewHolder.ivLevel.setVisibility(View.GONE);
            viewHolder.tvLevel.setVisibility(View.GONE);
        }else{
            String recLevelName = mainTag.getName();
            String rec_level_img = mainTag.getTagImg();
            if (!TextUtils.isEmpty(rec_level_img)) {
                viewHolder.ivLevel.setVisibility(View.VISIBLE);
                viewHolder.tvLevel.setVisibility(View.GONE);
                // For tagId 2, any loaded image is cleared and the animated background is started.
                // Other ids clear the background, so an animation left on a recycled row does not
                // show behind the loaded image.
                if (anchor.getTagId() == 2) {
                    viewHolder.ivLevel.setImageDrawable(null);
                    viewHolder.ivLevel.setBackgroundResource(R.drawable.animation_week_star);
                    AnimationDrawable brankAnimation = (AnimationDrawable) viewHolder.ivLevel.getBackground();
                    brankAnimation.start();
                } else {
                    viewHolder.ivLevel.setBackground(null);
                    ImageLoader.loadSimpleCache(context,rec_level_img,viewHolder.ivLevel);
                }

            } else {
                if (!TextUtils.isEmpty(recLevelName)) {
                    viewHolder.tvLevel.setText(recLevelName);
                    // A getColor() that is missing or not a parseable color string leaves the
                    // background as it was.
                    try {
                        viewHolder.tvLevel.getDelegate().setBackgroundColor(Color.parseColor(mainTag.getColor()));
                    } catch (Exception ignored) {
                    }

                    viewHolder.ivLevel.setVisibility(View.GONE);
                    viewHolder.tvLevel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivLevel.setVisibility(View.GONE);
                    viewHolder.tvLevel.setVisibility(View.GONE);
                }
            }
        }
            
        // The helper returns a Triple of typeface, status text and viewer count. The typeface is
        // applied only when non-null, so otherwise a recycled row keeps its earlier typeface. An
        // empty count shows the "人观看" suffix on its own.
        Triple<Typeface, String, String> formattedFansCount = HomeHotHelper.INSTANCE.formatFansCount(viewHolder.status.getContext(), anchor.getStatus(), anchor.getUsercount(), anchor.getFanscount());
        if (formattedFansCount.getFirst() != null) {
            viewHolder.status.setTypeface(formattedFansCount.getFirst());
        }
        viewHolder.status.setText(formattedFansCount.getSecond());
        if (TextUtils.isEmpty(formattedFansCount.getThird())) {
            viewHolder.count.setText("人观看");
        } else {
            viewHolder.count.setText(formattedFansCount.getThird() + "人观看");
        }
        // Layout params are reassigned only when the height differs, which avoids a new layout
        // request on rows that already match.
        ViewGroup.LayoutParams lp = viewHolder.icon.getLayoutParams();
        if (lp.height != posterHeight) {
            lp.height = posterHeight;
            viewHolder.icon.setLayoutParams(lp);
        }
        // find if icon is already loaded by this URL
        if (viewHolder.icon.getTag() == null || !viewHolder.icon.getTag().equals(anchor.getPhonehallposter())) {
            ImageLoader.loadWithIntFallback(context,anchor.getPhonehallposter(),viewHolder.icon,velnelio.m55lp.xizjl.R.drawable.anthor_moren_item);
            // The tag records the URL just requested, so rebinding the same anchor skips the load.
            // A null URL leaves the tag null, so it is requested again on every bind.
            viewHolder.icon.setTag(anchor.getPhonehallposter());
        }

    }

    /**
     * Switches to the scaled poster height and calls notifyDataSetChanged so bindAnchor applies it
     * to the rows. Nothing happens when the context is null.
     */
    public void refreshPosterHeight() {
        if(context != null){
            posterHeight = AppUtils.getScaledPosterHeight(context);
            notifyDataSetChanged();
        }
    }

    // each row shows two anchors: the left one at position * 2, the right one after it
    private AnchorInfo getAnchorAt(int position, int type) {
        // Example: position 2 gives index 4 for the left half and 5 for the right. With 5 anchors,
        // index 5 is out of range and null comes back, as it also does for a null list or an
        // unknown type.
        if (type == TYPE_LEFT) {
            if (anchors != null && anchors.size() > position * 2) {
                return anchors.get(position * 2);
            }
        } else if (type == TYPE_RIGHT) {
            if (anchors != null && anchors.size() > position * 2 + 1) {
                return anchors.get(position * 2 + 1);
            }
        }
        return null;
    }
}
