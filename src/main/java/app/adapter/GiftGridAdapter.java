/*
 * Shows one page of up to eight gifts in grid cells sized from the screen, and tracks which gift
 * is selected across pages and sections through static fields. Callers store a
 * "section,page,position" key in selectedGiftKey and call parseSelectedGift to split it into
 * selectedParts. getView then paints the matching cell pressed and records its frame. selectGift
 * highlights a tapped cell and resets the previously recorded frame. Because the selection fields
 * are static, all instances of this adapter share one selection.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.util.DomainConfigManager;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.GiftInfo;

public class GiftGridAdapter extends BaseAdapter {

    /**
     * Caches one cell's views so a recycled convertView skips findViewById; it is stored as the
     * root view's tag.
     */
    public final class GiftViewHolder {
        public FrameLayout frame;
        public ImageView thumb;
        public ImageView tag;
        public TextView name;
        public TextView price;
        public LinearLayout root;
        public TextView num;

        private GiftViewHolder() {
        }
    }

    /**
     * Comma-separated key whose first three parts getView compares with sectionIndex, pageIndex
     * and the item position; empty means nothing is selected yet.
     */
    public static String selectedGiftKey = "";
    /**
     * Frame of the highlighted cell, which selectGift resets to the normal background when another
     * key is picked.
     */
    public static FrameLayout selectedGiftFrame;
    public static String[] selectedParts;

    private Context context;
    private int sectionIndex;
    private GridView gridView;
    private int pageIndex;

    private List<GiftInfo> gifts;
    private int itemHeight;
    private boolean selectable = false;

    public GiftGridAdapter(Context context, GridView gridView, int sectionIndex, int pageIndex, List<GiftInfo> gifts) {
        this.context = context;
        this.sectionIndex = sectionIndex;
        this.gridView = gridView;
        this.pageIndex = pageIndex;

        // Only this page's slice is copied, so positions here run from 0 to 7 and getView's
        // position matches the third key part.
        this.gifts = new ArrayList<>();
        //Fixed height
        int screenWidth = AppGlobals.getScreenShortSide(context);
        int screenHeight = AppGlobals.getScreenLongSide(context);
        // On a 1080x1920 screen with a 60 px status bar, ladderHeight is 1920 - 810 - 60 = 1050,
        // bottomControlHeight is 1050*25/37 = 709, giftListHeight is 709*115/123 = 662 and
        // itemHeight is 331, because integer division truncates at each step. Each item gets half
        // the list height.
        int ladderHeight = screenHeight - (screenWidth * 3) / 4 - AppGlobals.getStatusBarHeight(context);
        int bottomControlHeight = ladderHeight * 25 / 37;
        int giftListHeight = bottomControlHeight * 115 / 123;
        itemHeight = giftListHeight / 2;

        // page index starts from 0
        for (int i = pageIndex * 8; i < (pageIndex + 1) * 8; i++) {
            if (i >= gifts.size()) {
                break;
            }

            this.gifts.add(gifts.get(i));
        }
    }

    private void loadGiftIcon(ImageView iconView, String url) {
        ImageLoader.loadWithPlaceholder(context, url, iconView, R.drawable.ns_live_gift_default);
    }

    public boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Must run after selectedGiftKey changes and before the grid redraws, or getView compares
     * against stale parts; an empty key leaves the previous parts in place.
     */
    public void parseSelectedGift() {
        if (!TextUtils.isEmpty(selectedGiftKey)) {
            selectedParts = selectedGiftKey.split(",");
        }
    }

    public void selectGift(String giftKey, int childIndex) {
        // childIndex indexes the grid's current child views, not the adapter's positions.
        FrameLayout frameLayout = (FrameLayout) this.gridView.getChildAt(childIndex).findViewById(R.id.fl_gift_item);
        if (frameLayout != null) {
            frameLayout.setBackgroundResource(R.drawable.shape_mbgift_rbtn_press);
        }

        // With no prior selection, the new key and frame are recorded. A different key first
        // resets the old frame to normal. The same key only repaints its frame as pressed. If the
        // key differs but no frame is recorded, neither key nor frame changes.
        if (TextUtils.isEmpty(selectedGiftKey)) {
            selectedGiftKey = giftKey;
            selectedGiftFrame = frameLayout;
        } else if (!selectedGiftKey.equals(giftKey) && selectedGiftFrame != null) {
            selectedGiftFrame.setBackgroundResource(R.drawable.shape_mbgift_rbtn_normal);
            selectedGiftKey = giftKey;
            selectedGiftFrame = frameLayout;
        }
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;

        GiftInfo gift = gifts.get(position);

        GiftViewHolder holder;
        if (convertView == null) {
            holder = new GiftViewHolder();
            rootView = View.inflate(context, R.layout.ns_live_gift_item, null);

            holder.root = (LinearLayout) rootView.findViewById(R.id.gift_ll);
            holder.frame = (FrameLayout) rootView.findViewById(R.id.fl_gift_item);
            holder.tag = (ImageView) rootView.findViewById(R.id.gift_tag);
            holder.thumb = (ImageView) rootView.findViewById(R.id.gift_thumb);
            holder.name = (TextView) rootView.findViewById(R.id.gift_name);
            holder.price = (TextView) rootView.findViewById(R.id.gift_price);
            holder.num = (TextView) rootView.findViewById(R.id.gift_num);

            ViewGroup.LayoutParams rootParams = holder.root.getLayoutParams();
            rootParams.height = itemHeight;
            rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.root.setLayoutParams(rootParams);

            LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) holder.frame.getLayoutParams();
            // The icon frame is a square 11/20 of the item height, so itemHeight 331 gives 182 px.
            frameParams.height = itemHeight * 11 / 20;
            frameParams.width = itemHeight * 11 / 20;
            holder.frame.setLayoutParams(frameParams);

            rootView.setTag(holder);
        } else {
            rootView = convertView;
            holder = (GiftViewHolder) rootView.getTag();
        }

        // Selection backgrounds are applied only in selectable mode; the matching cell's frame
        // becomes selectedGiftFrame so that a later selectGift can reset it.
        if (this.selectable) {
            if (selectedParts != null
                    && Integer.parseInt(selectedParts[0]) == this.sectionIndex
                    && Integer.parseInt(selectedParts[1]) == this.pageIndex
                    && Integer.parseInt(selectedParts[2]) == position) {
                holder.frame.setBackgroundResource(R.drawable.shape_gift_rbtn_press);
                selectedGiftFrame = holder.frame;
            } else {
                holder.frame.setBackgroundResource(R.drawable.shape_gift_rbtn_normal);
            }
        }

        // Count, tag and name icon are cleared first because a recycled view may still show them
        // from another gift.
        holder.num.setVisibility(View.GONE);
        holder.tag.setVisibility(View.GONE);
        holder.name.setText(gift.getName());
        holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // Type 1 always shows the luck tag and adds the week icon at tab 4. Type 0 picks a tag or
        // icon by tab. Any other type gets the AR tag only at tab 16.
        if (gift.getType() == 1) {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setBackgroundResource(R.drawable.gift_tag_luck);
            if (gift.getTab() == 4)
                holder.name.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, context.getResources().getDrawable(R.drawable.weekstart_icon), null);
        } else if (gift.getType() == 0) {
            if (gift.getTab() == 3) {
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setBackgroundResource(R.drawable.gift_tag_vip);
            } else if (gift.getTab() == 4) {
                holder.name.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, context.getResources().getDrawable(R.drawable.weekstart_icon), null);
            } else if (gift.getTab() == 7) {
                // 守护标签
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setBackgroundResource(R.drawable.gift_tag_guard);
            } else if (gift.getTab() == 8) {
                // 8级礼物
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setBackgroundResource(R.drawable.gift_tag_level8);
            }
        } else if (gift.getTab() == 16) {
            // ar礼物
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setBackgroundResource(R.drawable.gift_tag_ar);
        }

        // In selectable mode the price is bracketed and the count is shown, so price 10 and num 3
        // give the bracketed price and "x3".
        if (this.selectable) {
            holder.price.setText("(" + gift.getPrice() + "九币)");
            holder.num.setText("x" + gift.getNum());
            holder.num.setVisibility(View.VISIBLE);
        } else {
            holder.price.setText(gift.getPrice() + "九币");
        }

        String thumbUrlSuffix = "https://img.media-host.example/resource/mobile/image/gift/mgift";
        // The icon URL is the base path after domain replacement, followed by the gift id and
        // ".png", so gid 12 ends in "mgift12.png".
        String thumbUrl = DomainConfigManager.companion.getInstance().replaceResourceDomain(thumbUrlSuffix) + gift.getGid() + ".png";
        loadGiftIcon(holder.thumb, thumbUrl);

        return rootView;
    }
}
