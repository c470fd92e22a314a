/*
 * Binds the views of the activit_gift_wall_rank layout into one object of final, typed fields, so
 * callers reach them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated tree straight to
 * bind. bind resolves twenty-six child ids against the root in a fixed order. It builds the
 * binding only when every one is found; otherwise it throws, naming the first absent id. The
 * binding keeps no other state, and each field points at a view inside the tree returned by
 * getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding always describes the one view tree it was built from.
 */
public final class ActivitGiftWallRankBinding implements ViewBinding {
    /**
     * Root of the bound tree, typed as ConstraintLayout because bind casts the passed view to that
     * type. It is kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once from a non-null lookup in bind, so callers can use them
     * without null checks for the life of the binding.
     */
    @NonNull
    public final AppCompatImageView giftWallRankBackIv;

    @NonNull
    public final AppCompatImageView giftWallRankHelpIv;

    /**
     * Typed as the project's SmartRefreshLayout class. If the layout puts a different view type
     * under this id, the implicit cast on findViewById's result throws ClassCastException instead
     * of the missing-view exception.
     */
    @NonNull
    public final SmartRefreshLayout giftWallRankRefreshLayout;

    @NonNull
    public final RecyclerView giftWallRankRv;

    @NonNull
    public final TabLayout giftWallRankTablayout;

    @NonNull
    public final TextView giftWallRankTitleTv;

    @NonNull
    public final AppCompatImageView giftWallRankTopIv;

    @NonNull
    public final TextView giftWallRankTv;

    /**
     * The head, frame and layout fields come in sets numbered 1, 2 and 3, each bound from the id
     * with the matching number. Adding or renaming one means changing the layout id, the field,
     * the constructor parameter and the lookup in bind together.
     */
    @NonNull
    public final CircleImageFrameView idRankTopHead1;

    @NonNull
    public final CircleImageFrameView idRankTopHead2;

    @NonNull
    public final CircleImageFrameView idRankTopHead3;

    @NonNull
    public final ImageView idRankTopHeadFrame1;

    @NonNull
    public final ImageView idRankTopHeadFrame2;

    @NonNull
    public final ImageView idRankTopHeadFrame3;

    @NonNull
    public final ConstraintLayout idRankTopLayout1;

    @NonNull
    public final ConstraintLayout idRankTopLayout2;

    @NonNull
    public final ConstraintLayout idRankTopLayout3;

    /**
     * Each numbered slot has a count, an empty and a name TextView, and bind looks them up per
     * slot in that order.
     */
    @NonNull
    public final TextView itemGiftWallRankTop1CountTv;

    @NonNull
    public final TextView itemGiftWallRankTop1EmptyTv;

    @NonNull
    public final TextView itemGiftWallRankTop1NameTv;

    @NonNull
    public final TextView itemGiftWallRankTop2CountTv;

    @NonNull
    public final TextView itemGiftWallRankTop2EmptyTv;

    @NonNull
    public final TextView itemGiftWallRankTop2NameTv;

    @NonNull
    public final TextView itemGiftWallRankTop3CountTv;

    @NonNull
    public final TextView itemGiftWallRankTop3EmptyTv;

    @NonNull
    public final TextView itemGiftWallRankTop3NameTv;

    /**
     * Only bind calls this, after confirming every view exists. Many neighbouring parameters share
     * a type, so a swapped argument in bind would still compile and would silently bind the wrong
     * view.
     */
    private ActivitGiftWallRankBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView giftWallRankBackIv,
            @NonNull AppCompatImageView giftWallRankHelpIv,
            @NonNull SmartRefreshLayout giftWallRankRefreshLayout, @NonNull RecyclerView giftWallRankRv,
            @NonNull TabLayout giftWallRankTablayout, @NonNull TextView giftWallRankTitleTv,
            @NonNull AppCompatImageView giftWallRankTopIv, @NonNull TextView giftWallRankTv,
            @NonNull CircleImageFrameView idRankTopHead1, @NonNull CircleImageFrameView idRankTopHead2,
            @NonNull CircleImageFrameView idRankTopHead3, @NonNull ImageView idRankTopHeadFrame1,
            @NonNull ImageView idRankTopHeadFrame2, @NonNull ImageView idRankTopHeadFrame3,
            @NonNull ConstraintLayout idRankTopLayout1, @NonNull ConstraintLayout idRankTopLayout2,
            @NonNull ConstraintLayout idRankTopLayout3, @NonNull TextView itemGiftWallRankTop1CountTv,
            @NonNull TextView itemGiftWallRankTop1EmptyTv, @NonNull TextView itemGiftWallRankTop1NameTv,
            @NonNull TextView itemGiftWallRankTop2CountTv, @NonNull TextView itemGiftWallRankTop2EmptyTv,
            @NonNull TextView itemGiftWallRankTop2NameTv, @NonNull TextView itemGiftWallRankTop3CountTv,
            @NonNull TextView itemGiftWallRankTop3EmptyTv, @NonNull TextView itemGiftWallRankTop3NameTv) {
        this.rootView = rootView;
        this.giftWallRankBackIv = giftWallRankBackIv;
        this.giftWallRankHelpIv = giftWallRankHelpIv;
        this.giftWallRankRefreshLayout = giftWallRankRefreshLayout;
        this.giftWallRankRv = giftWallRankRv;
        this.giftWallRankTablayout = giftWallRankTablayout;
        this.giftWallRankTitleTv = giftWallRankTitleTv;
        this.giftWallRankTopIv = giftWallRankTopIv;
        this.giftWallRankTv = giftWallRankTv;
        this.idRankTopHead1 = idRankTopHead1;
        this.idRankTopHead2 = idRankTopHead2;
        this.idRankTopHead3 = idRankTopHead3;
        this.idRankTopHeadFrame1 = idRankTopHeadFrame1;
        this.idRankTopHeadFrame2 = idRankTopHeadFrame2;
        this.idRankTopHeadFrame3 = idRankTopHeadFrame3;
        this.idRankTopLayout1 = idRankTopLayout1;
        this.idRankTopLayout2 = idRankTopLayout2;
        this.idRankTopLayout3 = idRankTopLayout3;
        this.itemGiftWallRankTop1CountTv = itemGiftWallRankTop1CountTv;
        this.itemGiftWallRankTop1EmptyTv = itemGiftWallRankTop1EmptyTv;
        this.itemGiftWallRankTop1NameTv = itemGiftWallRankTop1NameTv;
        this.itemGiftWallRankTop2CountTv = itemGiftWallRankTop2CountTv;
        this.itemGiftWallRankTop2EmptyTv = itemGiftWallRankTop2EmptyTv;
        this.itemGiftWallRankTop2NameTv = itemGiftWallRankTop2NameTv;
        this.itemGiftWallRankTop3CountTv = itemGiftWallRankTop3CountTv;
        this.itemGiftWallRankTop3EmptyTv = itemGiftWallRankTop3EmptyTv;
        this.itemGiftWallRankTop3NameTv = itemGiftWallRankTop3NameTv;
    }

    /**
     * Returns the exact view passed to bind. After inflate(inflater) it has no parent, so the
     * caller must place it.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static ActivitGiftWallRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With a null parent and true,
     * parent.addView throws NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static ActivitGiftWallRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false here lets a non-null parent supply layout params while inflate
        // still returns the layout root rather than the parent. The explicit addView then does the
        // attaching, so bind always receives the root it casts.
        View root = inflater.inflate(R.layout.activit_gift_wall_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the required ids. findViewById searches the view itself
     * and its descendants, and the root must be a ConstraintLayout or the cast before construction
     * fails.
     */
    @NonNull
    public static ActivitGiftWallRankBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id.
        int id;
        // id is declared outside the labelled block so its value survives the break. Because each
        // lookup assigns id before calling findViewById, after a break id names exactly the view
        // that was absent.
        missingId: {
            // If several views are missing, only the first in this order is reported, so fixing
            // one may expose the next on a later run.
            id = R.id.gift_wall_rank_back_iv;
            AppCompatImageView giftWallRankBackIv = rootView.findViewById(id);
            if (giftWallRankBackIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_rank_help_iv;
            AppCompatImageView giftWallRankHelpIv = rootView.findViewById(id);
            if (giftWallRankHelpIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_rank_refresh_layout;
            SmartRefreshLayout giftWallRankRefreshLayout = rootView.findViewById(id);
            if (giftWallRankRefreshLayout == null) {
                break missingId;
            }

            id = R.id.gift_wall_rank_rv;
            RecyclerView giftWallRankRv = rootView.findViewById(id);
            if (giftWallRankRv == null) {
                break missingId;
            }

            id = R.id.gift_wall_rank_tablayout;
            TabLayout giftWallRankTablayout = rootView.findViewById(id);
            if (giftWallRankTablayout == null) {
                break missingId;
            }

            id = R.id.gift_wall_rank_title_tv;
            TextView giftWallRankTitleTv = rootView.findViewById(id);
            if (giftWallRankTitleTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_rank_top_iv;
            AppCompatImageView giftWallRankTopIv = rootView.findViewById(id);
            if (giftWallRankTopIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_rank_tv;
            TextView giftWallRankTv = rootView.findViewById(id);
            if (giftWallRankTv == null) {
                break missingId;
            }

            id = R.id.id_rank_top_head_1;
            CircleImageFrameView idRankTopHead1 = rootView.findViewById(id);
            if (idRankTopHead1 == null) {
                break missingId;
            }

            id = R.id.id_rank_top_head_2;
            CircleImageFrameView idRankTopHead2 = rootView.findViewById(id);
            if (idRankTopHead2 == null) {
                break missingId;
            }

            id = R.id.id_rank_top_head_3;
            CircleImageFrameView idRankTopHead3 = rootView.findViewById(id);
            if (idRankTopHead3 == null) {
                break missingId;
            }

            id = R.id.id_rank_top_head_frame_1;
            ImageView idRankTopHeadFrame1 = rootView.findViewById(id);
            if (idRankTopHeadFrame1 == null) {
                break missingId;
            }

            id = R.id.id_rank_top_head_frame_2;
            ImageView idRankTopHeadFrame2 = rootView.findViewById(id);
            if (idRankTopHeadFrame2 == null) {
                break missingId;
            }

            id = R.id.id_rank_top_head_frame_3;
            ImageView idRankTopHeadFrame3 = rootView.findViewById(id);
            if (idRankTopHeadFrame3 == null) {
                break missingId;
            }

            id = R.id.id_rank_top_layout_1;
            ConstraintLayout idRankTopLayout1 = rootView.findViewById(id);
            if (idRankTopLayout1 == null) {
                break missingId;
            }

            id = R.id.id_rank_top_layout_2;
            ConstraintLayout idRankTopLayout2 = rootView.findViewById(id);
            if (idRankTopLayout2 == null) {
                break missingId;
            }

            id = R.id.id_rank_top_layout_3;
            ConstraintLayout idRankTopLayout3 = rootView.findViewById(id);
            if (idRankTopLayout3 == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_1_count_tv;
            TextView itemGiftWallRankTop1CountTv = rootView.findViewById(id);
            if (itemGiftWallRankTop1CountTv == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_1_empty_tv;
            TextView itemGiftWallRankTop1EmptyTv = rootView.findViewById(id);
            if (itemGiftWallRankTop1EmptyTv == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_1_name_tv;
            TextView itemGiftWallRankTop1NameTv = rootView.findViewById(id);
            if (itemGiftWallRankTop1NameTv == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_2_count_tv;
            TextView itemGiftWallRankTop2CountTv = rootView.findViewById(id);
            if (itemGiftWallRankTop2CountTv == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_2_empty_tv;
            TextView itemGiftWallRankTop2EmptyTv = rootView.findViewById(id);
            if (itemGiftWallRankTop2EmptyTv == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_2_name_tv;
            TextView itemGiftWallRankTop2NameTv = rootView.findViewById(id);
            if (itemGiftWallRankTop2NameTv == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_3_count_tv;
            TextView itemGiftWallRankTop3CountTv = rootView.findViewById(id);
            if (itemGiftWallRankTop3CountTv == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_3_empty_tv;
            TextView itemGiftWallRankTop3EmptyTv = rootView.findViewById(id);
            if (itemGiftWallRankTop3EmptyTv == null) {
                break missingId;
            }

            id = R.id.item_gift_wall_rank_top_3_name_tv;
            TextView itemGiftWallRankTop3NameTv = rootView.findViewById(id);
            if (itemGiftWallRankTop3NameTv == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null, and the argument order
            // here must match the constructor's parameter order.
            return new ActivitGiftWallRankBinding((ConstraintLayout) rootView, giftWallRankBackIv,
                    giftWallRankHelpIv, giftWallRankRefreshLayout, giftWallRankRv, giftWallRankTablayout,
                    giftWallRankTitleTv, giftWallRankTopIv, giftWallRankTv, idRankTopHead1, idRankTopHead2,
                    idRankTopHead3, idRankTopHeadFrame1, idRankTopHeadFrame2, idRankTopHeadFrame3,
                    idRankTopLayout1, idRankTopLayout2, idRankTopLayout3, itemGiftWallRankTop1CountTv,
                    itemGiftWallRankTop1EmptyTv, itemGiftWallRankTop1NameTv, itemGiftWallRankTop2CountTv,
                    itemGiftWallRankTop2EmptyTv, itemGiftWallRankTop2NameTv, itemGiftWallRankTop3CountTv,
                    itemGiftWallRankTop3EmptyTv, itemGiftWallRankTop3NameTv);
        }
        // Turns the numeric id into its full resource name in the package:type/entry form, so the
        // message shows the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        // Control reaches this point only through a break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
