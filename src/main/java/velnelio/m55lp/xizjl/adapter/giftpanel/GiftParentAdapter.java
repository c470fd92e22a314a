/*
 * Builds the outer pages of a gift panel: one page per entry of a SparseArray of gift lists, plus
 * one final store page backed by a separate list. Each outer page holds a ViewPager2 driven by a
 * GiftChildAdapter and a row of dots, one per eight gifts, that tracks the inner page selection.
 * Grid taps are relayed to OnChildItemClickListener, and inner page changes go to
 * OnPageSelectListener. storePage remembers the last inner page chosen on the store page, so
 * rebinding that page restores it.
 */
package velnelio.m55lp.xizjl.adapter.giftpanel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.ui.pager.ViewPagerHelper;
import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class GiftParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private OnChildItemClickListener onChildItemClickListener;
    private OnPageSelectListener onPageSelectListener;

    private int defaultPageSize = 8;
    private int indicatorMargin;
    /**
     * Looked up with the adapter position as key, so keys 0 to size-1 are expected; a missing key
     * yields null, which gives an empty inner pager and no dots.
     */
    private SparseArray<List<GiftInfo>> mGiftpMap;
    private List<GiftInfo> giftsKunCun;
    private int defaultFlowerIndex;

    public GiftParentAdapter(Context context, SparseArray<List<GiftInfo>> mGiftpMap, List<GiftInfo> giftsKunCun,int defaultFlowerIndex) {
        mContext = context;
        this.mGiftpMap=mGiftpMap;
        this.giftsKunCun=giftsKunCun;
        this.defaultFlowerIndex = defaultFlowerIndex;

        indicatorMargin = ClickGuard.dpToPx(mContext, 2.0F);
    }

    @Override
    public int getItemCount() {
        if (mGiftpMap != null && mGiftpMap.size() > 0)
            return mGiftpMap.size() + 1;
        return 0;
    }

    public OnChildItemClickListener getOnChildItemClickListener() {
        return onChildItemClickListener;
    }

    public OnPageSelectListener getOnPageSelectListener() {
        return onPageSelectListener;
    }

    /**
     * storePage outlives individual binds and is reapplied on the store page, while isStore is set
     * at the start of every bind and only describes the page being bound.
     */
    private int storePage=0;
    private boolean isStore=false;


    public int inSetStorePage() {
        return storePage;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder11, @SuppressLint("RecyclerView") int position) {
        // The unchecked cast holds because onCreateViewHolder only creates ParentViewHolder
        // instances.
        ParentViewHolder holder=(ParentViewHolder)holder11;

        List<GiftInfo> listGift;
        // The index just past the last map entry is the store page, and ll_empty is visible only
        // when the store list is null or empty.
        if(position==mGiftpMap.size()){
            isStore=true;
            listGift=giftsKunCun;
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.ll_empty, listGift==null||listGift.size()<=0);
        }else{
            isStore=false;
            listGift=mGiftpMap.get(position);
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.ll_empty, false);
        }

        // Each bind installs a fresh child adapter, so inner pages start at 0 except on the store
        // page, where storePage is reapplied without animation.
        GiftChildAdapter childAdapter = new GiftChildAdapter(mContext, position,listGift,isStore,defaultFlowerIndex);
        childAdapter.setOnItemClickListener(new GiftChildAdapter.OnGridItemClickListener() {
            @Override
            public void onItemClick2(AdapterView<?> parent, View view, int parentPosition, int position, int nextPosition) {
                if (onChildItemClickListener != null)
                    onChildItemClickListener.onItemClick(parent, view,parentPosition,position,nextPosition);
            }
        });
        holder.childPage.setAdapter(childAdapter);
        if (isStore) {
            holder.childPage.setCurrentItem(storePage, false);
        }

        // Clears old dots first, since a recycled holder would otherwise accumulate dots from
        // earlier binds.
        holder.indicatorLayout.removeAllViews();
        if(listGift!=null&&listGift.size()>0){
            // Dot count uses the same ceil(size / 8) as GiftChildAdapter's page count, e.g. 10
            // gifts give 2 dots; only on the store page is a dot preselected at bind time.
            int dots = (int) Math.ceil(listGift.size() * 1.0 / defaultPageSize);
            for (int i = 0; i < dots; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.drawable.shape_gift_pager_indicator);
                if(isStore&&i== storePage){
                    imageView.setSelected(true);
                }else{
                    imageView.setSelected(false);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.
                        LayoutParams.WRAP_CONTENT);
                lp.leftMargin = lp.rightMargin = indicatorMargin;
                lp.gravity = Gravity.CENTER;
                imageView.setLayoutParams(lp);
                holder.indicatorLayout.addView(imageView);
            }
        }
        // Registers the callback once per holder, because each rebind would otherwise add another
        // callback to the same ViewPager2. The callback reads the holder's current adapter
        // position when a page is selected.
        if (holder.needRegisterListener) {
            holder.needRegisterListener=false;
            holder.childPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int pos) {
                    super.onPageSelected(pos);
                    // On the store page, storePage follows the new page only while the store list
                    // has gifts (otherwise it resets to 0), and the listener is notified only when
                    // the page differs from storePage; on any other page storePage resets to 0 and
                    // the listener is always notified.
                    if(mGiftpMap!=null&&holder.getAdapterPosition()==mGiftpMap.size()){
                        if(storePage!=pos){
                            if(giftsKunCun!=null&&giftsKunCun.size()>0){
                                storePage = pos;
                            }else{
                                storePage = 0;
                            }
                            if (onPageSelectListener != null) {
                                onPageSelectListener.onPageSelected(pos);
                            }
                        }
                    }else{
                        storePage= 0;
                        if (onPageSelectListener != null) {
                            onPageSelectListener.onPageSelected(pos);
                        }
                    }

                    // Selects only the dot whose index equals the new page, deselecting the rest.
                    for (int i = 0; i < holder.indicatorLayout.getChildCount(); i++) {
                        View child = holder.indicatorLayout.getChildAt(i);
                        if (child != null) {
                            child.setSelected(pos == i);
                        }
                    }
                }

            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.ns_mblive_gift_page, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ParentViewHolder(view);
    }

    public void setNewData(List<GiftInfo> giftList,int pos) {
        // Replaces only the store list; the caller passes the page to redraw, and the store page
        // sits at index mGiftpMap.size().
        giftsKunCun=giftList;
        notifyItemChanged(pos);
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        private ViewPager2 childPage;
        private CirclePageIndicator indicator;
        private LinearLayout indicatorLayout;
        /**
         * Cleared on the first bind so that each holder registers its page callback only once.
         */
        private boolean needRegisterListener=true;
        private LinearLayout ll_empty;

        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.mblive_room_gift_viewpager_indicator);
            childPage = itemView.findViewById(R.id.mblive_viewpager);

            // ViewPager2 hosts a RecyclerView as its first child, and this turns off that child's
            // overscroll effect.
            View childFirst = childPage.getChildAt(0);
            if (childFirst != null && childFirst instanceof RecyclerView) {
                childFirst.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            ViewPagerHelper.setChangeAnimationsEnabled(childPage, false);
            indicatorLayout = itemView.findViewById(R.id.indicatorLayout);

            ll_empty = itemView.findViewById(R.id.ll_empty);

        }
    }

    public interface OnChildItemClickListener {
        /**
         * Receives the outer page index, the tapped grid cell and the inner page index, in that
         * order, as relayed from GiftChildAdapter.
         */
        void onItemClick(AdapterView<?> parent, View view, int pageIndex, int itemIndex, int defaultPosition);
    }

    public interface OnPageSelectListener {
        void onPageSelected(int pos);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.onChildItemClickListener = listener;
    }

    public void setOnChildPageSelectListener(OnPageSelectListener listener) {
        this.onPageSelectListener = listener;
    }
}
