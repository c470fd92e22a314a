/*
 * Feeds a RecyclerView with one list of AnchorInfo rows, where each row's own type picks one of
 * four holders: a header with a rank entry and two featured anchor cards, a plain title row, a
 * grid anchor card, or an ad banner. setData and setAdsLists replace the content and refresh every
 * row, and the ad list also changes grid margins, banner pages and the header's bottom placeholder
 * height. Header and grid cards are filled by the same rules from counts, tags, labels and poster,
 * and all of them share one cached cover height. Clicking an anchor stores the whole anchor list
 * and the clicked index in RoomConst, then enters the room and notifies the optional item
 * listener.
 */
package velnelio.m55lp.xizjl.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import ripple.DensityUtil2;
import app.AppGlobals;
import lib.app.core.ui.listener.AnchorItemClickListener;
import lib.app.base.adapter.banner.BannerDelegate;
import app.core.AppConfig;
import lib.app.base.core.CollectionUtil;
import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.HomeHotHelper;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.RoomConst;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonRankActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.SubLabelsAnchor;
import velnelio.m55lp.xizjl.bean.TodayHost;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.banner.BGABanner;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Rows are bound by position in mList, but the binding branch is chosen by instanceof on the
 * holder made in onCreateViewHolder, so the type-to-holder mapping there must match the holder
 * checks in onBindViewHolder.
 */
public class MakeFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values compared with AnchorInfo.getType(); onCreateViewHolder sends any value other than 0,
     * 1 or 2 to the banner holder, not only TYPE_BANNER.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_BANNER = 3;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Adapter-owned rows; setData clears and refills this list instead of keeping the caller's
     * list.
     */
    private ArrayList<AnchorInfo> mList = new ArrayList<>();
    /**
     * Sent on every anchor click as the sub-enter source through String.valueOf, e.g. 12 becomes
     * "12".
     */
    private int hallTagID = -1;
    /**
     * Recorded as the enter-from value on each clicked anchor.
     */
    private String tabName;
    /**
     * Ads shown by the banner row; whether this list is empty also decides grid margins and the
     * header placeholder height. setAdsLists replaces it by reference.
     */
    private List<AdvertiseInfo> adsLists = new ArrayList<>();
    /**
     * Last banner page index seen by the page listener, shared by every banner bind; it starts at
     * 0, so a first selection of page 0 sends no event.
     */
    private int currentItem = 0;
    /**
     * Cover height in pixels shared by header and grid cards. The start value -10 matches no
     * layout height, so the first card bound always fetches a real height.
     */
    private int mImageViewHeight = -10;
    /**
     * Set to true by onConfigurationChanged and back to false by updateBottomPlaceholderHeight.
     */
    private boolean isConfigurationChanged = false;//屏幕旋转

    /**
     * The inflater is taken from the given context once and reused for every holder; the same
     * context starts activities and loads images.
     */
    public MakeFriendsAdapter(Context context, int hallTagID, String tabName) {
        mContext = context;
        this.hallTagID = hallTagID;
        this.tabName = tabName;
        mLayoutInflater = LayoutInflater.from(mContext);
        initImageLoader();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row carries its own view type, so a row whose type is not 0, 1 or 2 is built as a
        // banner.
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Layouts are inflated with attachToRoot false because RecyclerView attaches the item view
        // itself.
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(mLayoutInflater.inflate(R.layout.layout_make_friends_header, viewGroup, false));
        } else if (viewType == TYPE_LIST) {
            return new ListHolder(mLayoutInflater.inflate(R.layout.layout_make_friends_list, viewGroup, false));
        } else if (viewType == TYPE_GRID) {
            return new GridHolder(mLayoutInflater.inflate(R.layout.layout_make_friends_gird, viewGroup, false));
        } else {
            return new BannerHolder(mLayoutInflater.inflate(R.layout.item_banner_layout_1, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The row is read before the null checks below, so the position must be valid for mList.
        AnchorInfo hotAnchorInfo = mList.get(position);
        // In transparent mode every row type loses its background, before any type-specific
        // binding runs.
        if (ZalvoTiaApplication.transparentMode)
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);

        if (viewHolder == null || hotAnchorInfo == null)
            return;
        if (viewHolder instanceof HeaderHolder) {
            // Featured cards are bound only when the header row carries TodayHost data; the rank
            // click listener below is set either way.
            if (hotAnchorInfo.getTodayHost() != null) {
                setHeaderValues(hotAnchorInfo.getTodayHost(), (HeaderHolder) viewHolder);
            }
            ((HeaderHolder) viewHolder).ll_phb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no current user and a non-null context, a toast asks the user to log in
                    // and the rank screen is not opened. The cast requires mContext to be an
                    // Activity.
                    if (AppGlobals.currentUser == null) {
                        if (mContext != null) {
                            RoomNavigator.showToast((Activity) mContext, "请先登录");
                            return;
                        }
                    }
                    //排行入口
                    StatisticsUtil.onEventDefault("999002");
                    // The rank screen is opened only after the analytics event has been sent.
                    Intent intent = new Intent(mContext, PersonRankActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // For one exact channel id, compared ignoring case, the header title text is replaced;
            // every other channel keeps the title from the layout.
            if (ExtKt.equalsIgnoreCase(AppGlobals.channelId, "A_sc_huawei")) {
                ((HeaderHolder) viewHolder).tv_titlename.setText("精选交友");
            }
        } else if (viewHolder instanceof ListHolder) {
            ((ListHolder) viewHolder).tv_title.setText(!TextUtils.isEmpty(hotAnchorInfo.getNickname()) ? hotAnchorInfo.getNickname() : "");
            // Only a nickname that starts with the fixed prefix sets the hot icon; no branch here
            // sets any other icon.
            if (!TextUtils.isEmpty(hotAnchorInfo.getNickname()) && hotAnchorInfo.getNickname().startsWith("热门")) {
                ((ListHolder) viewHolder).iv_icon.setImageResource(R.drawable.hot_hall_hot_icon);
            }
        } else if (viewHolder instanceof GridHolder) {
            // Logs every grid bind position under a fixed tag.
            LogUtil.log("MakeFriendsFragment", "position=" + position);
            // The card's existing params object is edited in place, so setMargins changes the
            // object the view already holds.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((GridHolder) viewHolder).rl_item.getLayoutParams();
            // The margin scheme depends first on whether hasTypeBefore reports a row of type 1
            // (the TYPE_LIST value) before this row, then on whether ads exist, then on position
            // parity.
            if (CollectionUtil.hasTypeBefore(mList, 1, hotAnchorInfo)) {
                if (CollectionUtil.isEmpty(adsLists)) {
                    // With no ads, odd position 3 gets left 6dp and right 2.5dp, while even
                    // position 4 gets left 2.5dp and right 6dp; top and bottom stay 2.5dp.
                    if (position % 2 != 0) {
                        layoutParams.setMargins(ViewFitterUtilKt.dpToPx(mContext, 6.0F), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f));
                    } else {
                        layoutParams.setMargins(ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 6.0F), ViewFitterUtilKt.dpToPx(mContext, 2.5f));
                    }
                } else {
                    // With ads present the parity is flipped: odd positions take 6dp on the right
                    // and a 3dp bottom margin, even positions take 6dp on the left.
                    if (position % 2 != 0) {
                        layoutParams.setMargins(ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 6.0F), ViewFitterUtilKt.dpToPx(mContext, 3.0F));
                    } else {
                        layoutParams.setMargins(ViewFitterUtilKt.dpToPx(mContext, 6.0F), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f));
                    }
                }
            } else {
                // Without a type-1 row before it, odd positions take 6dp on the right and even
                // positions 6dp on the left, all with a 2.5dp bottom margin.
                if (position % 2 != 0) {
                    layoutParams.setMargins(ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 6.0F), ViewFitterUtilKt.dpToPx(mContext, 2.5f));
                } else {
                    layoutParams.setMargins(ViewFitterUtilKt.dpToPx(mContext, 6.0F), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f), ViewFitterUtilKt.dpToPx(mContext, 2.5f));
                }
            }
            // Content is bound only after the margins have been set.
            setGridValues(hotAnchorInfo, (GridHolder) viewHolder);
        } else if (viewHolder instanceof BannerHolder) {
            BannerHolder holder = (BannerHolder) viewHolder;
            // The banner height is recomputed from screen width on every bind, and then the whole
            // ad list is handed to the banner.
            ViewGroup.LayoutParams layoutParams = holder.mBanner.getLayoutParams();
            layoutParams.height = getAdHeight();
            holder.mBanner.setLayoutParams(layoutParams);
            holder.mBanner.setData(adsLists, null);
            // Called for each page with its ad; a page with no view or no ad is left unfilled.
            // Both paths load focus_pic_url with 8dp rounded corners, and full-width mode also
            // stretches the image with FIT_XY.
            holder.mBanner.setAdapter((BGABanner.Adapter<ImageView, AdvertiseInfo>) (banner, itemView, model, position1) -> {
                if (itemView==null || model==null){
                    return;
                }
                if (!ClickGuard.isFullWidthBanner()){
                    ImageLoader.loadRoundCorner(mContext,model.getFocus_pic_url(),ViewFitterUtilKt.dpToPxInt(mContext,8),itemView);
                }else {
                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.loadRoundCornerFitXY(mContext,model.getFocus_pic_url(),ViewFitterUtilKt.dpToPxInt(mContext,8),itemView);
                }
            });
            // A new BannerDelegate and a new page listener are set on every bind, replacing those
            // from this holder's previous bind.
            holder.mBanner.setDelegate(new BannerDelegate(mContext));
            holder.mBanner.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }
                @Override
                public void onPageSelected(int i) {
                    // The event fires only when the page index changes, e.g. going from 0 to 1
                    // sends one event and selecting 1 again sends none.
                    if (currentItem != i){
                        currentItem = i;
                        StatisticsUtil.onEventDefault("91121");
                    }
                }
                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    private void initImageLoader() {
    }

    public List<AdvertiseInfo> getAdsLists() {
        // Returns the adapter's own list, not a copy.
        return adsLists;
    }

    public void setAdsLists(List<AdvertiseInfo> adsLists) {
        // The list is stored by reference and every row is refreshed, since ad presence changes
        // grid margins, banner content and the header placeholder height.
        this.adsLists = adsLists;
        notifyDataSetChanged();
    }

    /**
     * Holds the views for the rank entry, its avatar strip and the two featured anchor cards that
     * setHeaderValues binds.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_phb;
        private TextView tv_titlename;
        private RecyclerView rv_header;
        private RelativeLayout rl_left, rl_right;
        private ImageView icon_left, icon_right;
        private TextView name_left, name_right;
        private TextView count_left, count_right;
        private RoundTextView mRoomTagLeft_left, mRoomTagRight_left;
        private ImageView mRoomTagIconLeft_left, mRoomTagIconRight_left;

        private TextView mTvSchoolNameLeft_right, mTvSchoolNameRight_right;//学校标签
        private ImageView mIvSublableLeft_right, mIvSublableRight_right; //图片标签

        private TextView mLiveStatusLeftIcon_left, mLiveStatusLeftIcon_right;//左上角

        private RelativeLayout rl_makefriend_container;
        private ImageView iv_placeholder_bottom;
        private View top_line;
        //观看人数后缀
        public TextView tvAnchorSuffixLeft, tvAnchorSuffixRight;
        //图片标签
        public ImageView leftImagePage, rightImagePage;
        //身份信息标签
        public TextView leftCoverLabelTv;
        //红包图标、幸运大礼包图标
        public ImageView leftRedPackIv, leftLuckyBagIv;
        //红包图标、幸运大礼包图标
        public ImageView rightRedPackIv, rightLuckyBagIv;
        //身份信息标签
        public TextView rightCoverLabelTv;

        public HeaderHolder(View itemView) {
            super(itemView);

            // Each view is looked up once here; a field stays null if its id is absent from the
            // inflated layout.
            ll_phb = itemView.findViewById(R.id.ll_phb);

            tv_titlename = itemView.findViewById(R.id.ll_tv_titlename);

            rv_header = itemView.findViewById(R.id.rv_header);

            rl_left = itemView.findViewById(R.id.rl_left);
            icon_left = itemView.findViewById(R.id.icon_left);
            name_left = itemView.findViewById(R.id.anchor_name_left);
            count_left = itemView.findViewById(R.id.anchor_count_left);
            mRoomTagLeft_left = itemView.findViewById(R.id.tv_lable_name_left_left);
            mRoomTagIconLeft_left = itemView.findViewById(R.id.iv_room_Tag_left_left);


            mTvSchoolNameLeft_right = itemView.findViewById(R.id.tv_school_name_left_right);
            mIvSublableLeft_right = itemView.findViewById(R.id.iv_left_sublabels_right);

            mLiveStatusLeftIcon_left = itemView.findViewById(R.id.recommend_anthor_leftTag_left);

            rl_right = itemView.findViewById(R.id.rl_right);
            icon_right = itemView.findViewById(R.id.icon_right);
            name_right = itemView.findViewById(R.id.anchor_name_right);
            count_right = itemView.findViewById(R.id.anchor_count_right);
            mRoomTagRight_left = itemView.findViewById(R.id.tv_lable_name_right);
            mRoomTagIconRight_left = itemView.findViewById(R.id.iv_room_Tag_right);


            mTvSchoolNameRight_right = itemView.findViewById(R.id.tv_school_name_right);
            mIvSublableRight_right = itemView.findViewById(R.id.iv_right_sublabels_right);

            mLiveStatusLeftIcon_right = itemView.findViewById(R.id.recommend_anthor_leftTag_right);


            mLiveStatusLeftIcon_right = itemView.findViewById(R.id.recommend_anthor_leftTag_right);
            rl_makefriend_container = itemView.findViewById(R.id.rl_makefriend_container);
            iv_placeholder_bottom = itemView.findViewById(R.id.iv_placeholder_bottom);
            top_line = itemView.findViewById(R.id.top_line);
            tvAnchorSuffixLeft = itemView.findViewById(R.id.tvAnchorSuffixLeft);
            tvAnchorSuffixRight = itemView.findViewById(R.id.tvAnchorSuffixRight);
            leftImagePage = itemView.findViewById(R.id.leftImagePage);
            rightImagePage = itemView.findViewById(R.id.rightImagePage);
            leftCoverLabelTv = itemView.findViewById(R.id.leftCoverLabelTv);
            leftRedPackIv = itemView.findViewById(R.id.leftRedPackIv);
            leftLuckyBagIv = itemView.findViewById(R.id.leftLuckyBagIv);
            rightCoverLabelTv = itemView.findViewById(R.id.rightCoverLabelTv);
            rightRedPackIv = itemView.findViewById(R.id.rightRedPackIv);
            rightLuckyBagIv = itemView.findViewById(R.id.rightLuckyBagIv);
        }
    }

    /**
     * Title row made of an icon and a text.
     */
    public class ListHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_title;

        public ListHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * One anchor card; rl_item is the clickable root whose margins depend on position and ads.
     */
    public class GridHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_item;
        private ImageView icon;
        private TextView name;
        private TextView count;
        public RoundTextView mRoomTagTv;
        private ImageView mRoomTagIcon;
        private TextView mTvSchoolName;
        private ImageView mIvSublable; //图片标签
        private TextView mLiveStatusLeftIcon;//左上角状态展示
        public TextView tvAnchorSuffix;
        //图片标签
        public ImageView imagePage;
        //红包图标、幸运大礼包图标
        public ImageView redPackIv, luckyBagIv;
        //身份信息标签
        public TextView coverLabelTv;

        public GridHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind, so binding code must
            // reset any view state it changes.
            rl_item = itemView.findViewById(R.id.rl_item);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.anchor_name);
            count = itemView.findViewById(R.id.anchor_count);
            mRoomTagTv = itemView.findViewById(R.id.tv_lable_name);
            mRoomTagIcon = itemView.findViewById(R.id.iv_room_Tag);


            mTvSchoolName = itemView.findViewById(R.id.tv_school_name);
            mIvSublable = itemView.findViewById(R.id.iv_sublable);

            mLiveStatusLeftIcon = itemView.findViewById(R.id.recommend_anthor_leftTag);
            tvAnchorSuffix = itemView.findViewById(R.id.tvAnchorSuffix);
            imagePage = itemView.findViewById(R.id.imagePage);
            redPackIv = itemView.findViewById(R.id.redPackIv);
            luckyBagIv = itemView.findViewById(R.id.luckyBagIv);
            coverLabelTv = itemView.findViewById(R.id.coverLabelTv);

        }
    }


    /**
     * Stores a freshly calculated cover height as the cache without refreshing the list. At the
     * next bind of each card, a card whose height differs from this value fetches getCoverHeight
     * and applies it. A null context skips both the height and the flag.
     */
    public void onConfigurationChanged() {
        if (mContext == null) {
            return;
        }
        mImageViewHeight = RoomNavigator.calculateCoverHeight(mContext);//重新获取主播封面的高度
        isConfigurationChanged = true;
    }

    /**
     * Reads the container's measured height, so it runs after layout (posted from
     * setHeaderValues). The placeholder becomes the container height minus 19dp when ads exist, or
     * minus 130dp otherwise; e.g. a 600px container at density 3 gives 600 - 57 = 543px with ads
     * and 600 - 390 = 210px without.
     */
    private void updateBottomPlaceholderHeight(HeaderHolder holder) {
        int rlMakeFriendContainerHeight = holder.rl_makefriend_container.getHeight();
        // A null ad list takes the no-ads branch.
        if (adsLists != null && adsLists.size() > 0) {
            int dp19 = DensityUtil2.dp2px(19.0F);
            int placeholderHeight = rlMakeFriendContainerHeight - dp19;
            // Only the params object changes here; the requestLayout below applies the new height.
            holder.iv_placeholder_bottom.getLayoutParams().height = placeholderHeight;
        } else {
            int defaultBannerContainerHeight = 130;//dp
            int placeholderHeight = rlMakeFriendContainerHeight - DensityUtil2.dp2px(defaultBannerContainerHeight);
            holder.iv_placeholder_bottom.getLayoutParams().height = placeholderHeight;
        }
        // A layout is requested so the new height applies now, and the configuration flag is cleared.
        holder.iv_placeholder_bottom.requestLayout();
        isConfigurationChanged = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setHeaderValues(TodayHost todayHost, HeaderHolder holder) {
        //头部
        if (AppConfig.getInstance().getRankSwitch() == 1) {
            // The rank entry shows only when the switch value is exactly 1; any other value hides
            // it and skips the strip setup.
            ViewFitterUtilKt.setVisible(holder.ll_phb, true);
            // The strip is set up only for a non-empty host list; an empty or null list leaves
            // whatever adapter the strip already had.
            if (todayHost.getTodayHostList() != null && todayHost.getTodayHostList().size() > 0) {
                ArrayList<AnchorInfo> tempList = todayHost.getTodayHostList();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                // Reverse layout places the first host at the end edge of the horizontal strip
                // instead of the start.
                layoutManager.setReverseLayout(true);
                layoutManager.setStackFromEnd(true);
                holder.rv_header.setLayoutManager(layoutManager);
                // A new head adapter is created on every header bind.
                holder.rv_header.setAdapter(new MakeFriendsHeadAdapter(mContext, tempList));
                // Strip touches are passed to the rank entry's onTouchEvent; ll_phb has a click
                // listener, so it is clickable and returns true, which consumes the event before
                // the strip handles it, and a tap on the strip opens the rank screen.
                holder.rv_header.setOnTouchListener((view, event) ->
                        holder.ll_phb.onTouchEvent(event));
            }
        } else {
            ViewFitterUtilKt.setVisible(holder.ll_phb, false);
        }
        // A missing left anchor hides its card as INVISIBLE, which keeps its space so the right
        // card does not shift.
        if (todayHost.getAnchorInfoLeft() != null) {
            holder.rl_left.setVisibility(View.VISIBLE);
            AnchorInfo anchorInfo = todayHost.getAnchorInfoLeft();
            // formatFansCount returns an optional typeface, the count text and a prefix for the
            // viewer suffix; a non-empty prefix is placed before the fixed suffix text, and an
            // empty one leaves the suffix alone.
            Triple<Typeface, String, String> triple = HomeHotHelper.INSTANCE.formatFansCount(holder.itemView.getContext(), anchorInfo.getStatus(),
                    anchorInfo.getUsercount(), anchorInfo.getFanscount());
            // A null typeface keeps the view's current typeface, which may come from an earlier
            // bind.
            if (triple.getFirst() != null) {
                holder.count_left.setTypeface(triple.getFirst());
            }
            holder.count_left.setText(triple.getSecond());
            if (TextUtils.isEmpty(triple.getThird())) {
                holder.tvAnchorSuffixLeft.setText("人观看");
            } else {
                holder.tvAnchorSuffixLeft.setText(triple.getThird() + "人观看");
            }
            // The nickname goes through ellipsize with a limit of 6.
            holder.name_left.setText(ViewFitterUtilKt.ellipsize(anchorInfo.getNickname(), 6));
            // The live badge is hidden first, so on a reused holder only a current rid of "666" or
            // "999" shows it.
            holder.mLiveStatusLeftIcon_left.setVisibility(View.GONE);

            // Each of these two rid values sets its own badge background and hides the text tag;
            // since the badge is then visible, the main-tag block below takes its else branch and
            // hides both tag views.
            if (TextUtils.equals("666", anchorInfo.getRid())) {
                holder.mLiveStatusLeftIcon_left.setBackgroundResource(R.drawable.fragment_live_666_icon);
                holder.mRoomTagIconLeft_left.setVisibility(View.GONE);
                holder.mRoomTagLeft_left.setVisibility(View.GONE);
                holder.mLiveStatusLeftIcon_left.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("999", anchorInfo.getRid())) {
                holder.mLiveStatusLeftIcon_left.setBackgroundResource(R.drawable.fragment_live_999_icon);
                holder.mRoomTagLeft_left.setVisibility(View.GONE);
                holder.mLiveStatusLeftIcon_left.setVisibility(View.VISIBLE);
            }
            // For the sub tag an image wins over a name; with neither, or with no sub tag at all,
            // both views are hidden.
            SubLabelsAnchor subLabels = anchorInfo.getSubTag();
            if (subLabels != null) {
                String schoolName = subLabels.getName();
                String tagImg = subLabels.getTagImg();
                if (!TextUtils.isEmpty(tagImg)) {
                    holder.mIvSublableLeft_right.setVisibility(View.VISIBLE);
                    holder.mTvSchoolNameLeft_right.setVisibility(View.GONE);
                    ImageLoader.load(mContext, tagImg,
                            holder.mIvSublableLeft_right);
                } else if (!TextUtils.isEmpty(schoolName)) {
                    holder.mTvSchoolNameLeft_right.setText(schoolName);
                    holder.mIvSublableLeft_right.setVisibility(View.GONE);
                    holder.mTvSchoolNameLeft_right.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvSchoolNameLeft_right.setVisibility(View.GONE);
                    holder.mIvSublableLeft_right.setVisibility(View.GONE);
                }
            } else {
                holder.mTvSchoolNameLeft_right.setVisibility(View.GONE);
                holder.mIvSublableLeft_right.setVisibility(View.GONE);
            }
            SubLabelsAnchor mainTag = anchorInfo.getMainTag();
            // The main tag is shown only while no live badge is showing.
            if (holder.mLiveStatusLeftIcon_left.getVisibility() != View.VISIBLE
                    && mainTag != null) {
                String name = mainTag.getName();
                String tagImg = mainTag.getTagImg();
                if (!TextUtils.isEmpty(tagImg)) {
                    holder.mRoomTagLeft_left.setVisibility(View.GONE);
                    holder.mRoomTagIconLeft_left.setVisibility(View.VISIBLE);
                    // Tag id 2 shows the animated star drawable instead of the tag image: the
                    // image is cleared and the background animation started, which requires that
                    // resource to be an AnimationDrawable.
                    if (anchorInfo.getTagId() == 2) {
                        holder.mRoomTagIconLeft_left.setImageDrawable(null);
                        holder.mRoomTagIconLeft_left.setBackgroundResource(R.drawable.animation_week_star);
                        ((AnimationDrawable) holder.mRoomTagIconLeft_left.getBackground()).start();
                    } else {
                        // Clearing the background removes a star animation left by an earlier bind
                        // of this holder.
                        holder.mRoomTagIconLeft_left.setBackground(null);
                        ImageLoader.load(mContext,
                                tagImg, holder.mRoomTagIconLeft_left);
                    }
                } else if (!TextUtils.isEmpty(name)) {
                    holder.mRoomTagLeft_left.setText(name);
                    // A null or malformed colour leaves the named main tag's background as it
                    // was.
                    try {
                        holder.mRoomTagLeft_left.getDelegate().setBackgroundColor(Color.parseColor(mainTag.getColor()));
                    } catch (Exception ignored) {
                    }
                    holder.mRoomTagIconLeft_left.setVisibility(View.GONE);
                    holder.mRoomTagLeft_left.setVisibility(View.VISIBLE);
                } else {
                    holder.mRoomTagIconLeft_left.setVisibility(View.GONE);
                    holder.mRoomTagLeft_left.setVisibility(View.GONE);
                }
                // A cover image hides both tag views, even one just made visible above.
                if (!TextUtils.isEmpty(mainTag.getCoverImg())) {
                    holder.leftImagePage.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, mainTag.getCoverImg(),
                            holder.leftImagePage);
                    holder.mRoomTagIconLeft_left.setVisibility(View.GONE);
                    holder.mRoomTagLeft_left.setVisibility(View.GONE);
                } else {
                    holder.leftImagePage.setVisibility(View.GONE);
                }
                // This check runs last, so it decides the page view's final visibility: with bkImg
                // set it shows bkImg, and with bkImg empty the view ends hidden even when the
                // cover image was loaded into it.
                if (!TextUtils.isEmpty(mainTag.getBkImg())) {
                    holder.leftImagePage.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, mainTag.getBkImg(),
                            holder.leftImagePage);
                } else {
                    holder.leftImagePage.setVisibility(View.GONE);
                }
            } else {
                holder.mRoomTagIconLeft_left.setVisibility(View.GONE);
                holder.mRoomTagLeft_left.setVisibility(View.GONE);
                holder.leftImagePage.setVisibility(View.GONE);
            }
            //身份信息标签
            if ((mainTag == null || TextUtils.isEmpty(mainTag.getCoverImg()))) {
                // The identity label shows only when there is no main-tag cover image and the
                // label name is non-empty.
                if (!TextUtils.isEmpty(anchorInfo.getIdentityLabelName())) {
                    holder.leftCoverLabelTv.setVisibility(View.VISIBLE);
                    holder.leftCoverLabelTv.setText(anchorInfo.getIdentityLabelName());
                } else {
                    holder.leftCoverLabelTv.setVisibility(View.GONE);
                }
            } else {
                holder.leftCoverLabelTv.setVisibility(View.GONE);
            }
            //红包图标、幸运大礼包图标的显示
            if (anchorInfo.getLuckBagIdent()) {
                // The lucky bag takes precedence: when it is set, the red pack icon is hidden
                // whatever getExistRedpacks returns.
                holder.leftLuckyBagIv.setVisibility(View.VISIBLE);
                holder.leftRedPackIv.setVisibility(View.GONE);
                ImageLoader.loadRes(mContext, R.drawable.ic_lucky_bag, holder.leftLuckyBagIv);
            } else {
                holder.leftLuckyBagIv.setVisibility(View.GONE);
                if (anchorInfo.getExistRedpacks()) {
                    holder.leftRedPackIv.setVisibility(View.VISIBLE);
                    ImageLoader.loadRes(mContext, R.drawable.ic_red_pack_label, holder.leftRedPackIv);
                } else {
                    holder.leftRedPackIv.setVisibility(View.GONE);
                }
            }
            //计算图片高度
            ViewGroup.LayoutParams layoutParams = holder.icon_left.getLayoutParams();
            // A height is fetched only when this card's height differs from the cache, as with the
            // -10 start value or after onConfigurationChanged; the result of getCoverHeight then
            // replaces the cache. The page view gets the same params object, so both stay the same
            // size.
            if (layoutParams.height != mImageViewHeight) {
                mImageViewHeight = RoomNavigator.getCoverHeight(mContext);
                layoutParams.height = mImageViewHeight;
                holder.icon_left.setLayoutParams(layoutParams);
                holder.leftImagePage.setLayoutParams(layoutParams);
            }
            // The poster URL is kept in the view tag, so rebinding the same poster skips the
            // reload; a null URL leaves the tag null and the next bind loads again.
            if (holder.icon_left.getTag() == null || !holder.icon_left.getTag().equals(anchorInfo.getPhonehallposter())) {
                ImageLoader.loadWithPlaceholder(mContext,
                        anchorInfo.getPhonehallposter(),
                        holder.icon_left,
                        R.drawable.anthor_moren_item);
                holder.icon_left.setTag(anchorInfo.getPhonehallposter());
            }
            // A new listener is attached on every bind and captures this bind's anchor.
            holder.rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The anchor object itself is given the source, tab and hall tag before
                    // navigation, so these values stay on the shared instance.
                    anchorInfo.setFromSoucre("首页-派对");
                    anchorInfo.setEnterFrom(tabName);
                    anchorInfo.setSubEnterSource(String.valueOf(hallTagID));
                    // The room list is rebuilt from mList at click time, so it follows the latest
                    // setData.
                    RoomConst.setAnchorList(formatAnchorData());
                    //这里传的都是anchorInfo的数据
                    if (RoomConst.anchorList != null) {
                        // indexOf compares with equals; an anchor not found in the list gives -1.
                        RoomConst.selectedAnchorIndex = RoomConst.anchorList.indexOf(anchorInfo);
                    }
                    StatisticsUtil.onEventDefault("999204");
                    RoomNavigator.enterRoom(mContext, anchorInfo);
                    if (getOnAnchorItemClick() != null) {
                        getOnAnchorItemClick().onItemClick(anchorInfo);
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the empty card's space.
            holder.rl_left.setVisibility(View.INVISIBLE);
        }


        // The right card applies the left card's rules to its own views, from the badge reset
        // through the click handler.
        if (todayHost.getAnchorInfoRight() != null) {
            holder.rl_right.setVisibility(View.VISIBLE);
            AnchorInfo anchorInfo = todayHost.getAnchorInfoRight();
            Triple<Typeface, String, String> triple = HomeHotHelper.INSTANCE.formatFansCount(holder.itemView.getContext(), anchorInfo.getStatus(),
                    anchorInfo.getUsercount(), anchorInfo.getFanscount());
            if (triple.getFirst() != null) {
                holder.count_right.setTypeface(triple.getFirst());
            }
            holder.count_right.setText(triple.getSecond());
            if (TextUtils.isEmpty(triple.getThird())) {
                holder.tvAnchorSuffixRight.setText("人观看");
            } else {
                holder.tvAnchorSuffixRight.setText(triple.getThird() + "人观看");
            }
            holder.name_right.setText(ViewFitterUtilKt.ellipsize(anchorInfo.getNickname(), 6));
            holder.mLiveStatusLeftIcon_right.setVisibility(View.GONE);

            // Here the "999" rid also hides the icon tag directly, with the same final result as
            // on the left card.
            if (TextUtils.equals("666", anchorInfo.getRid())) {
                holder.mLiveStatusLeftIcon_right.setBackgroundResource(R.drawable.fragment_live_666_icon);
                holder.mRoomTagIconRight_left.setVisibility(View.GONE);
                holder.mRoomTagRight_left.setVisibility(View.GONE);
                holder.mLiveStatusLeftIcon_right.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("999", anchorInfo.getRid())) {
                holder.mLiveStatusLeftIcon_right.setBackgroundResource(R.drawable.fragment_live_999_icon);
                holder.mRoomTagIconRight_left.setVisibility(View.GONE);
                holder.mRoomTagRight_left.setVisibility(View.GONE);
                holder.mLiveStatusLeftIcon_right.setVisibility(View.VISIBLE);
            }
            SubLabelsAnchor subLabels = anchorInfo.getSubTag();
            if (subLabels != null) {
                String schoolName = subLabels.getName();
                String tagImg = subLabels.getTagImg();
                if (!TextUtils.isEmpty(tagImg)) {
                    holder.mIvSublableRight_right.setVisibility(View.VISIBLE);
                    holder.mTvSchoolNameRight_right.setVisibility(View.GONE);
                    ImageLoader.load(mContext, tagImg,
                            holder.mIvSublableRight_right);
                } else if (!TextUtils.isEmpty(schoolName)) {
                    holder.mTvSchoolNameRight_right.setText(schoolName);
                    holder.mIvSublableRight_right.setVisibility(View.GONE);
                    holder.mTvSchoolNameRight_right.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvSchoolNameRight_right.setVisibility(View.GONE);
                    holder.mIvSublableRight_right.setVisibility(View.GONE);
                }
            } else {
                holder.mTvSchoolNameRight_right.setVisibility(View.GONE);
                holder.mIvSublableRight_right.setVisibility(View.GONE);
            }
            SubLabelsAnchor mainTag = anchorInfo.getMainTag();
            // As on the left, a visible live badge sends the main tag to the else branch that
            // hides all tag views and the page image.
            if (holder.mLiveStatusLeftIcon_right.getVisibility() != View.VISIBLE
                    && mainTag != null) {
                String name = mainTag.getName();
                String tagImg = mainTag.getTagImg();
                if (!TextUtils.isEmpty(tagImg)) {
                    holder.mRoomTagRight_left.setVisibility(View.GONE);
                    holder.mRoomTagIconRight_left.setVisibility(View.VISIBLE);
                    if (anchorInfo.getTagId() == 2) {
                        holder.mRoomTagIconRight_left.setImageDrawable(null);
                        holder.mRoomTagIconRight_left.setBackgroundResource(R.drawable.animation_week_star);
                        ((AnimationDrawable) holder.mRoomTagIconRight_left.getBackground()).start();
                    } else {
                        holder.mRoomTagIconRight_left.setBackground(null);
                        ImageLoader.load(mContext,
                                tagImg, holder.mRoomTagIconRight_left);
                    }
                } else if (!TextUtils.isEmpty(name)) {
                    holder.mRoomTagRight_left.setText(name);
                    try {
                        holder.mRoomTagRight_left.getDelegate().setBackgroundColor(Color.parseColor(mainTag.getColor()));
                    } catch (Exception ignored) {
                    }
                    holder.mRoomTagIconRight_left.setVisibility(View.GONE);
                    holder.mRoomTagRight_left.setVisibility(View.VISIBLE);
                } else {
                    holder.mRoomTagIconRight_left.setVisibility(View.GONE);
                    holder.mRoomTagRight_left.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mainTag.getCoverImg())) {
                    holder.rightImagePage.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, mainTag.getCoverImg(),
                            holder.rightImagePage);
                    holder.mRoomTagIconRight_left.setVisibility(View.GONE);
                    holder.mRoomTagRight_left.setVisibility(View.GONE);
                } else {
                    holder.rightImagePage.setVisibility(View.GONE);
                }
                // As on the left, the bkImg check runs last and sets the right page view's final
                // visibility.
                if (!TextUtils.isEmpty(mainTag.getBkImg())) {
                    holder.rightImagePage.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext,
                            mainTag.getBkImg(), holder.rightImagePage);
                } else {
                    holder.rightImagePage.setVisibility(View.GONE);
                }
            } else {
                holder.mRoomTagIconRight_left.setVisibility(View.GONE);
                holder.mRoomTagRight_left.setVisibility(View.GONE);
                holder.rightImagePage.setVisibility(View.GONE);
            }
            //身份信息标签
            if ((mainTag == null || TextUtils.isEmpty(mainTag.getCoverImg()))) {
                if (!TextUtils.isEmpty(anchorInfo.getIdentityLabelName())) {
                    holder.rightCoverLabelTv.setVisibility(View.VISIBLE);
                    holder.rightCoverLabelTv.setText(anchorInfo.getIdentityLabelName());
                } else {
                    holder.rightCoverLabelTv.setVisibility(View.GONE);
                }
            } else {
                holder.rightCoverLabelTv.setVisibility(View.GONE);
            }
            //红包图标、幸运大礼包图标的显示
            if (anchorInfo.getLuckBagIdent()) {
                holder.rightLuckyBagIv.setVisibility(View.VISIBLE);
                holder.rightRedPackIv.setVisibility(View.GONE);
                ImageLoader.loadRes(mContext, R.drawable.ic_lucky_bag, holder.rightLuckyBagIv);
            } else {
                holder.rightLuckyBagIv.setVisibility(View.GONE);
                if (anchorInfo.getExistRedpacks()) {
                    holder.rightRedPackIv.setVisibility(View.VISIBLE);
                    ImageLoader.loadRes(mContext, R.drawable.ic_red_pack_label, holder.rightRedPackIv);
                } else {
                    holder.rightRedPackIv.setVisibility(View.GONE);
                }
            }
            //计算图片高度
            ViewGroup.LayoutParams lpRight = holder.icon_right.getLayoutParams();
            // Compared against the same cache as the left card, so after the left card stores a
            // new height the right card usually matches it and skips the fetch.
            if (lpRight.height != mImageViewHeight) {
                mImageViewHeight = RoomNavigator.getCoverHeight(mContext);
                lpRight.height = mImageViewHeight;
                holder.icon_right.setLayoutParams(lpRight);
                holder.rightImagePage.setLayoutParams(lpRight);
            }
            // The right poster is cached in its own view tag, separately from the left one.
            if (holder.icon_right.getTag() == null || !holder.icon_right.getTag().equals(anchorInfo.getPhonehallposter())) {
                ImageLoader.loadWithPlaceholder(mContext,
                        anchorInfo.getPhonehallposter(),
                        holder.icon_right,
                        R.drawable.anthor_moren_item);
                holder.icon_right.setTag(anchorInfo.getPhonehallposter());
            }
            holder.rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    anchorInfo.setFromSoucre("首页-派对");
                    anchorInfo.setEnterFrom(tabName);
                    anchorInfo.setSubEnterSource(String.valueOf(hallTagID));
                    RoomConst.setAnchorList(formatAnchorData());
                    if (RoomConst.anchorList != null) {
                        // The index comes from the freshly rebuilt list, so a right anchor sits
                        // just after its left partner in that list.
                        RoomConst.selectedAnchorIndex = RoomConst.anchorList.indexOf(anchorInfo);
                    }
                    StatisticsUtil.onEventDefault("999204");
                    RoomNavigator.enterRoom(mContext, anchorInfo);
                    if (getOnAnchorItemClick() != null) {
                        getOnAnchorItemClick().onItemClick(anchorInfo);
                    }
                }
            });
        } else {
            holder.rl_right.setVisibility(View.INVISIBLE);
        }

        // Transparent mode clears the placeholder image and the top line colour; otherwise both
        // keep their layout values.
        if (ZalvoTiaApplication.transparentMode) {
            holder.iv_placeholder_bottom.setImageResource(0);
            holder.top_line.setBackgroundColor(Color.TRANSPARENT);
        }
        // Posted so the container is measured before the placeholder height is derived from it.
        holder.rl_makefriend_container.post(() -> updateBottomPlaceholderHeight(holder));
    }

    /**
     * Banner height from screen width: width minus 14dp, multiplied by 88 and then divided by 363
     * in integer arithmetic. E.g. 1080px at density 3 gives (1080 - 42) * 88 / 363 = 91344 / 363 =
     * 251px. Without a context it returns 0.
     */
    private int getAdHeight() {
        Context context = this.mContext;
        if (context != null) {
            DisplayMetrics dm2 = context.getResources().getDisplayMetrics();
            int screenWidth = (dm2.widthPixels - ViewFitterUtilKt.dpToPxInt(context, 14)) * 88 / 363;
            return screenWidth;
        }
        return 0;
    }

    /**
     * Binds one grid card in the same order as the header cards: count and suffix, name, live
     * badge, sub tag, main tag and page image, identity label, bag or red pack, cover height,
     * poster, then the click handler.
     */
    private void setGridValues(AnchorInfo anchorInfo, GridHolder holder) {
        // A null anchor hides the card as INVISIBLE and binds nothing else.
        if (anchorInfo == null) {
            holder.rl_item.setVisibility(View.INVISIBLE);
            return;
        }
        // Shown again because a recycled card may have been hidden by an earlier null bind.
        holder.rl_item.setVisibility(View.VISIBLE);
        Triple<Typeface, String, String> triple = HomeHotHelper.INSTANCE.formatFansCount(holder.itemView.getContext(), anchorInfo.getStatus(),
                anchorInfo.getUsercount(), anchorInfo.getFanscount());
        if (triple.getFirst() != null) {
            holder.count.setTypeface(triple.getFirst());
        }
        holder.count.setText(triple.getSecond());
        if (TextUtils.isEmpty(triple.getThird())) {
            holder.tvAnchorSuffix.setText("人观看");
        } else {
            holder.tvAnchorSuffix.setText(triple.getThird() + "人观看");
        }
        holder.name.setText(ViewFitterUtilKt.ellipsize(anchorInfo.getNickname(), 6));
        holder.mLiveStatusLeftIcon.setVisibility(View.GONE);
        // Same badge rule as the header cards: a rid of "666" or "999" shows the badge and hides
        // both tag views.
        if (TextUtils.equals("666", anchorInfo.getRid())) {
            holder.mLiveStatusLeftIcon.setBackgroundResource(R.drawable.fragment_live_666_icon);
            holder.mRoomTagIcon.setVisibility(View.GONE);
            holder.mRoomTagTv.setVisibility(View.GONE);
            holder.mLiveStatusLeftIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("999", anchorInfo.getRid())) {
            holder.mLiveStatusLeftIcon.setBackgroundResource(R.drawable.fragment_live_999_icon);
            holder.mRoomTagIcon.setVisibility(View.GONE);
            holder.mRoomTagTv.setVisibility(View.GONE);
            holder.mLiveStatusLeftIcon.setVisibility(View.VISIBLE);
        }
        SubLabelsAnchor subLabels = anchorInfo.getSubTag();
        if (subLabels != null) {
            String schoolName = subLabels.getName();
            String tagImg = subLabels.getTagImg();
            if (!TextUtils.isEmpty(tagImg)) {
                holder.mIvSublable.setVisibility(View.VISIBLE);
                holder.mTvSchoolName.setVisibility(View.GONE);
                ImageLoader.load(mContext, tagImg,
                        holder.mIvSublable);
            } else if (!TextUtils.isEmpty(schoolName)) {
                holder.mTvSchoolName.setText(schoolName);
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

        SubLabelsAnchor mainTag = anchorInfo.getMainTag();
        // The main tag is skipped while the live badge is visible, and then the else branch hides
        // the tag views and the page image.
        if (holder.mLiveStatusLeftIcon.getVisibility() != View.VISIBLE
                && mainTag != null) {
            String name = mainTag.getName();
            String tagImg = mainTag.getTagImg();
            if (!TextUtils.isEmpty(tagImg)) {
                holder.mRoomTagIcon.setVisibility(View.VISIBLE);
                holder.mRoomTagTv.setVisibility(View.GONE);
                if (anchorInfo.getTagId() == 2) {
                    holder.mRoomTagIcon.setImageDrawable(null);
                    holder.mRoomTagIcon.setBackgroundResource(R.drawable.animation_week_star);
                    ((AnimationDrawable) holder.mRoomTagIcon.getBackground()).start();
                } else {
                    holder.mRoomTagIcon.setBackground(null);
                    ImageLoader.load(mContext,
                            tagImg, holder.mRoomTagIcon);
                }
            } else if (!TextUtils.isEmpty(name)) {
                holder.mRoomTagTv.setText(name);
                try {
                    holder.mRoomTagTv.getDelegate().setBackgroundColor(Color.parseColor(mainTag.getColor()));
                } catch (Exception ignored) {
                }
                holder.mRoomTagIcon.setVisibility(View.GONE);
                holder.mRoomTagTv.setVisibility(View.VISIBLE);
            } else {
                holder.mRoomTagIcon.setVisibility(View.GONE);
                holder.mRoomTagTv.setVisibility(View.GONE);
            }
            // A cover image loads into the page view and hides both tag views.
            if (!TextUtils.isEmpty(mainTag.getCoverImg())) {
                holder.imagePage.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, mainTag.getCoverImg(),
                        holder.imagePage);
                holder.mRoomTagIcon.setVisibility(View.GONE);
                holder.mRoomTagTv.setVisibility(View.GONE);
            } else {
                holder.imagePage.setVisibility(View.GONE);
            }
            // As in the header, bkImg decides the page view's final visibility because it is
            // checked last.
            if (!TextUtils.isEmpty(mainTag.getBkImg())) {
                holder.imagePage.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, mainTag.getBkImg(),
                        holder.imagePage);
            } else {
                holder.imagePage.setVisibility(View.GONE);
            }
        } else {
            holder.mRoomTagIcon.setVisibility(View.GONE);
            holder.mRoomTagTv.setVisibility(View.GONE);
            holder.imagePage.setVisibility(View.GONE);
        }
        //身份信息标签的显示
        if ((mainTag == null || TextUtils.isEmpty(mainTag.getCoverImg()))) {
            if (!TextUtils.isEmpty(anchorInfo.getIdentityLabelName())) {
                holder.coverLabelTv.setVisibility(View.VISIBLE);
                holder.coverLabelTv.setText(anchorInfo.getIdentityLabelName());
            } else {
                holder.coverLabelTv.setVisibility(View.GONE);
            }
        } else {
            holder.coverLabelTv.setVisibility(View.GONE);
        }

        //红包图标、幸运大礼包图标的显示
        if (anchorInfo.getLuckBagIdent()) {
            holder.luckyBagIv.setVisibility(View.VISIBLE);
            holder.redPackIv.setVisibility(View.GONE);
            ImageLoader.loadRes(mContext, R.drawable.ic_lucky_bag, holder.luckyBagIv);
        } else {
            holder.luckyBagIv.setVisibility(View.GONE);
            if (anchorInfo.getExistRedpacks()) {
                holder.redPackIv.setVisibility(View.VISIBLE);
                ImageLoader.loadRes(mContext, R.drawable.ic_red_pack_label, holder.redPackIv);
            } else {
                holder.redPackIv.setVisibility(View.GONE);
            }
        }

        //计算图片高度
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        // Shares the header's cache: a grid card fetches a fresh height only when its own differs
        // from the cached value.
        if (layoutParams.height != mImageViewHeight) {
            mImageViewHeight = RoomNavigator.getCoverHeight(mContext);
            layoutParams.height = mImageViewHeight;
            holder.icon.setLayoutParams(layoutParams);
            holder.imagePage.setLayoutParams(layoutParams);
        }
        // The poster URL in the tag prevents reloading the same image when a card is rebound.
        if (holder.icon.getTag() == null || !holder.icon.getTag().equals(anchorInfo.getPhonehallposter())) {
            ImageLoader.loadWithPlaceholder(mContext,
                    anchorInfo.getPhonehallposter(),
                    holder.icon, R.drawable.anthor_moren_item);
            holder.icon.setTag(anchorInfo.getPhonehallposter());
        }

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped by isFastClick before any state changes; the
                // header cards do not check this.
                if (RoomNavigator.isFastClick()) {
                    return;
                }
                anchorInfo.setFromSoucre("首页-派对");
                anchorInfo.setEnterFrom(tabName);
                anchorInfo.setSubEnterSource(String.valueOf(hallTagID));
                // As in the header, the room list is rebuilt at click time and the clicked index
                // is looked up in it.
                RoomConst.setAnchorList(formatAnchorData());
                if (RoomConst.anchorList != null) {
                    RoomConst.selectedAnchorIndex = RoomConst.anchorList.indexOf(anchorInfo);
                }
                RoomNavigator.enterRoom(mContext, anchorInfo);
                if (getOnAnchorItemClick() != null) {
                    getOnAnchorItemClick().onItemClick(anchorInfo);
                }
                // On grid cards the analytics event is sent after entering the room and notifying
                // the listener.
                StatisticsUtil.onEventDefault("999204");
            }
        });
    }

    /**
     * 收集网格主播和头部左右两位主播，按列表顺序返回
     */
    private ArrayList<AnchorInfo> formatAnchorData() {
        // Only grid rows and header rows contribute; title and banner rows are skipped. A header
        // with TodayHost adds its left then right anchor even when either is null, e.g. [grid A,
        // header(L, null), grid B] gives [A, L, null, B].
        ArrayList<AnchorInfo> mData = new ArrayList<>();
        for (AnchorInfo info : mList) {
            if (info.getType() == TYPE_GRID) {
                mData.add(info);
            } else if (info.getType() == TYPE_HEADER) {
                if (info.getTodayHost() != null) {
                    mData.add(info.getTodayHost().getAnchorInfoLeft());
                    mData.add(info.getTodayHost().getAnchorInfoRight());
                }
            }
        }
        return mData;
    }

    /**
     * Copies the given rows into the adapter's own list and refreshes every row; a null argument
     * throws from addAll.
     */
    public void setData(ArrayList<AnchorInfo> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside mList.
     */
    public AnchorInfo getItem(int position) {
        return mList.get(position);
    }

    /**
     * Wraps the banner view, whose height, data, image adapter and listeners are all set in
     * onBindViewHolder.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        public BGABanner mBanner;

        public BannerHolder(View itemView) {
            super(itemView);
            mBanner = (BGABanner) itemView.findViewById(R.id.banner);
        }
    }

    /**
     * Optional listener called after an anchor click has started room entry; when it is null no
     * callback runs.
     */
    public AnchorItemClickListener getOnAnchorItemClick() {
        return onAnchorItemClick;
    }

    public void setOnAnchorItemClick(AnchorItemClickListener onAnchorItemClick) {
        this.onAnchorItemClick = onAnchorItemClick;
    }

    private AnchorItemClickListener onAnchorItemClick;
}
