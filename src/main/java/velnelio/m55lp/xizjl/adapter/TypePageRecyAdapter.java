/*
 * Feeds a RecyclerView with a header row at position 0 followed by one row per entry of the anchor
 * list, so adapter position p maps to list index p − 1. getItemViewType picks the header type, a
 * hot-title type for entries whose type equals TYPE_HOT, or the default type, and
 * onCreateViewHolder inflates a matching layout for each. While view types are queried, the list
 * index of the last hot-title entry seen is stored in hotTitlePosition. The click handler built in
 * onBindViewHolder later reads that index to drop the entry from the list handed to the live room.
 * Item height is read once at construction and recomputed by onConfigurationChanged.
 */
package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.app.core.ui.listener.AnchorItemClickListener;
import lib.app.core.ui.listener.CitySelectClickListener;
import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.LogUtil;
import app.util.RoomConst;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.view.HomeHotAnchorItemView;

public class TypePageRecyAdapter extends RecyclerView.Adapter {

    /**
     * TYPE_HEADER and TYPE_HOT are returned as view types; TYPE_HOT and TYPE_HOT_ANCHOR are also
     * compared with AnchorInfo.getType values.
     */
    public static int TYPE_HEADER = 1001, TYPE_HOT = 1002, TYPE_HOT_ANCHOR = 1003, TYPE_CITY_ANCHOR = 1004;
    public Activity activity;
    private ArrayList<AnchorInfo> anchorList;
    private AnchorItemClickListener onAnchorItemClick;
    private CitySelectClickListener onCitySelectItemClick;

    private String sourceFrom;

    /**
     * Pixel height passed to every anchor item view; the constructor replaces the 100 default.
     */
    private int itemHeight = 100;
    /**
     * The value -2 stands for no tab id: on click it is sent as "-1" instead of its digits.
     */
    private int hallTagID = -2;
    private String tabName;

    /**
     * Keeps the caller's list reference, so later edits to that list show up once the caller
     * notifies the adapter.
     */
    public TypePageRecyAdapter(Activity activity, ArrayList<AnchorInfo> list, String fromScorce, int hallTabID, String tabName) {
        this.activity = activity;
        this.anchorList = list;
        sourceFrom = fromScorce;
        hallTagID = hallTabID;
        this.tabName = tabName;
        // Computed once here; after a rotation the height changes only through
        // onConfigurationChanged.
        itemHeight = RoomNavigator.getAnchorItemHeight(activity);
    }

    /**
     * Uses computeAnchorItemHeight rather than getAnchorItemHeight; rows already bound keep the
     * old height until they are bound again.
     */
    public void onConfigurationChanged() {
        if (activity != null)
            itemHeight = RoomNavigator.computeAnchorItemHeight(activity);
    }

    /**
     * 城市选中
     *
     * @param onCitySelectItemClick onCitySelectItemClick
     */
    public void setOnCitySelectItemClick(CitySelectClickListener onCitySelectItemClick) {
        this.onCitySelectItemClick = onCitySelectItemClick;
    }

    /**
     * 设置item的点击事件
     *
     * @param onAnchorItemClick onAnchorItemClick
     */
    public void setOnAnchorItemClick(AnchorItemClickListener onAnchorItemClick) {
        this.onAnchorItemClick = onAnchorItemClick;
    }

    public AnchorItemClickListener getOnAnchorItemClick() {
        return onAnchorItemClick;
    }

    public CitySelectClickListener getOnCitySelectItemClick() {
        return onCitySelectItemClick;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so 5 anchors give 6 rows.
        return (anchorList.size() + 1);
    }

    /**
     * Returns null instead of throwing for a null or empty list or for an index at or past the
     * end.
     */
    public AnchorInfo getItem(int mPosition) {
        if (anchorList != null && !anchorList.isEmpty() && mPosition < anchorList.size()) {
            return anchorList.get(mPosition);
        } else {
            return null;
        }
    }

    /**
     * Holds a list index, not an adapter position, and is written as a side effect of
     * getItemViewType; it starts at 0, so a click before any hot title is seen checks index 0.
     */
    private int hotTitlePosition = 0;

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. Every later position shifts down by one.
        int newPosition = position;
        if (position == 0) {

        } else {
            newPosition = position - 1;
        }
        // Example: position 3 reads list index 2; if that entry has type TYPE_HOT, 2 is recorded
        // and TYPE_HOT returned.
        if (position != 0 && getItem(newPosition) != null) {
            int type = getItem(newPosition).getType();
            if (type == TYPE_HOT) {
                hotTitlePosition = newPosition;
                return TYPE_HOT;
            }
        }
        // Other rows fall back to the base adapter's type 0, which lands in the anchor-item branch
        // of onCreateViewHolder.
        return position == 0 ? TYPE_HEADER : super.getItemViewType(position);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Uses the same index shift as getItemViewType but records nothing, and returns false for any
     * exception raised while reading the list.
     */
    public boolean isHotTitle(int position) {
        boolean isHot = false;
        int newPosition = position;
        if (position == 0) {

        } else {
            newPosition = position - 1;
        }
        try {
            if (newPosition < anchorList.size() && anchorList.get(newPosition) != null) {
                AnchorInfo info = anchorList.get(newPosition);
                if (info.getType() == TYPE_HOT) {
                    isHot = true;
                }
            }
        } catch (Exception e) {
        }
        return isHot;
    }

    /**
     * Distinct from hotTitlePosition; it starts at -1, and the +2 number rule in onBindViewHolder
     * applies only when it is above 0.
     */
    public int hotTitlePostion = -1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // In dark mode every row gets a fully transparent background; in light mode the background
        // is left untouched.
        if (ZalvoTiaApplication.isDarkMode) {
            viewHolder.itemView.setBackgroundColor(0x00000000);
        }
        int itemPostion = position;
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            // A new listener is attached on each bind; it reads the city listener through the
            // getter at click time, so a listener set after binding is still used.
            holder.group_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (getOnCitySelectItemClick() != null) {
                        getOnCitySelectItemClick().onCitySelect();
                    }
                }
            });
            holder.lefttv.setText("城市");
            holder.lefttv.setVisibility(View.GONE);
            if (ZalvoTiaApplication.isDarkMode) {
                holder.righttv.setTextColor(Color.WHITE);
                holder.group_title_content.setTextColor(Color.WHITE);
            } else {
                holder.righttv.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                holder.group_title_content.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            }
            // righttv shows a prompt when no city is stored, while selectCityTv below gets the
            // stored city name whether empty or not.
            if (TextUtils.isEmpty(ZalvoTiaApplication.cityName)) {
                holder.righttv.setText("选择城市");
            } else {
                holder.righttv.setText(ZalvoTiaApplication.cityName);
            }
            holder.selectCityTv.setText(ZalvoTiaApplication.cityName);

        } else if (viewHolder instanceof TypeViewCopyHolder) {
            TypeViewCopyHolder holder = (TypeViewCopyHolder) viewHolder;
            // The minus one undoes the header offset.
            AnchorInfo anchor = anchorList.get(position - 1);
            if (holder.homeHotAnchorItemView != null) {

                // The number passed to the item view is position + 1, or position + 2 for a
                // TYPE_HOT_ANCHOR entry when hotTitlePostion is above 0 and the recorded hot-title
                // index is even. Example: position 4 gives 5, or 6 in that case.
                if (anchor.getType() == TYPE_HOT_ANCHOR && hotTitlePostion > 0 && hotTitlePosition % 2 == 0) {
                    itemPostion = position + 2;
                } else {
                    itemPostion = position + 1;
                }

                // The callback receives the clicked AnchorInfo. It fills its source fields,
                // publishes the list to RoomConst, opens the room, logs an event and then tells
                // the outside listener, returning null as the callback's result.
                holder.homeHotAnchorItemView.bindItem(anchor, itemPostion, itemHeight, false, false, true, (AnchorInfo anchorInfo) -> {
                    ClickGuard.recordClick();
                    RoomConst.prepareActivityState(activity);
                    final AnchorInfo entity = anchorInfo;
                    entity.setEnterFrom(tabName);
                    entity.setFromSoucre(sourceFrom);
                    // Example: hallTagID 7 is sent as "7", while the -2 default is sent as "-1".
                    entity.setSubEnterSource(hallTagID == -2 ? "-1" : String.valueOf(hallTagID));
                    // Copies the list so the room list holds anchors only. The hot-title entry is
                    // removed if the recorded index holds one. Example: 6 items with the title at
                    // index 2 leave 5 items.
                    ArrayList<AnchorInfo> tempList = new ArrayList<AnchorInfo>();
                    tempList.addAll(anchorList);
                    if (hotTitlePosition >= 0 && tempList.size() > hotTitlePosition
                            && tempList.get(hotTitlePosition) != null
                            && tempList.get(hotTitlePosition).getType() == TYPE_HOT) {
                        tempList.remove(hotTitlePosition);
                    }
                    RoomConst.setAnchorList(tempList);
                    // Looks up the row's bound anchor by equals in the filtered list, giving -1 if
                    // absent. Example: with the title at index 2 and this anchor at index 4, the
                    // selected index becomes 3.
                    RoomConst.selectedAnchorIndex = tempList.indexOf(anchor);
                    RoomNavigator.openLiveRoom(activity, anchorInfo);
                    // Reported after the room is opened and before the outside listener runs.
                    StatisticsUtil.onEventDefault("999205");
                    if (getOnAnchorItemClick() != null) {
                        getOnAnchorItemClick().onItemClick(anchorInfo);
                    }
                    return null;
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup arg0, int type) {

        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        if (type == TypePageRecyAdapter.TYPE_HEADER) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.ns_livehall_mainpage_list_groupitem, null);
            holder = new HeaderViewHolder(itemView);
            return holder;
        } else if (type == TypePageRecyAdapter.TYPE_HOT) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_nearby_hot_title, null);
            // Hot-title rows get a plain BaseRecyclerHolder, which matches neither branch of
            // onBindViewHolder, so binding leaves them as inflated apart from the dark-mode
            // background.
            holder = new BaseRecyclerHolder(itemView);
            return holder;
        } else {
            itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_anchor_home_item, null);
            holder = new TypeViewCopyHolder(itemView);
            return holder;
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtil.e("CityFragment onViewDetachedFromWindow");
        // Empties and hides the TouchBack container inside an anchor item when the row leaves the
        // window; rows whose layout has no itemLeft view skip this.
        View itemLeft = holder.itemView.findViewById(R.id.itemLeft);
        if (itemLeft != null) {
            FrameLayout flContainery = (FrameLayout) itemLeft.findViewById(R.id.TouchBack);
            if (flContainery != null) {
                flContainery.setVisibility(View.INVISIBLE);
                flContainery.removeAllViews();
            }
        }
    }

    /**
     * Looks up the header layout's views once so each bind can set text, colours and the click
     * listener directly.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView lefttv, selectCityTv, righttv, group_title_content;
        public RelativeLayout group_layout;

        public HeaderViewHolder(View view) {
            super(view);
            group_layout = (RelativeLayout) view.findViewById(R.id.group_layout);
            lefttv = (TextView) view.findViewById(R.id.group_enter);
            selectCityTv = (TextView) view.findViewById(R.id.selectCityTv);
            righttv = (TextView) view.findViewById(R.id.group_title);
            group_title_content = (TextView) view.findViewById(R.id.group_title_content);
        }
    }

    /**
     * homeHotAnchorItemView is null when the inflated layout has no itemLeft view, and
     * onBindViewHolder checks for that before binding.
     */
    public class TypeViewCopyHolder extends RecyclerView.ViewHolder {
        public HomeHotAnchorItemView homeHotAnchorItemView;
        public TypeViewCopyHolder(View mView) {
            super(mView);
            homeHotAnchorItemView = mView.findViewById(R.id.itemLeft);
        }
    }
}
