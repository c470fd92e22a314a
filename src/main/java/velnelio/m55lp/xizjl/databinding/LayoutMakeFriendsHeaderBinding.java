/*
 * Binds the views of the layout_make_friends_header layout to typed fields, so callers reach each
 * child without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a tree already inflated from that
 * layout. bind looks up every required child by ID. Only when all are present does it call the
 * private constructor, which stores them with the root in final fields. If any lookup fails, no
 * binding is built and a NullPointerException naming the missing ID is thrown instead.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot(). An instance holds
 * only references into one inflated view tree and keeps no other state.
 */
public final class LayoutMakeFriendsHeaderBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; it is reached only through getRoot(), which returns it as
     * a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and set once by the constructor, and bind calls the constructor
     * only after each lookup returned a view, so none of these fields is ever null on a built
     * binding.
     */
    @NonNull
    public final TextView anchorCountLeft;

    @NonNull
    public final TextView anchorCountRight;

    @NonNull
    public final LinearLayout anchorLayout;

    @NonNull
    public final TextView anchorNameLeft;

    @NonNull
    public final TextView anchorNameRight;

    @NonNull
    public final CardView flIconLeft;

    @NonNull
    public final CardView flIconRight;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ImageView iconTopLeft;

    @NonNull
    public final ImageView iconTopRight;

    @NonNull
    public final ImageView ivLeftSublabelsRight;

    @NonNull
    public final ImageView ivPlaceholderBottom;

    @NonNull
    public final ImageView ivRightSublabelsRight;

    @NonNull
    public final ImageView ivRoomTagLeftLeft;

    @NonNull
    public final ImageView ivRoomTagRight;

    @NonNull
    public final TextView leftCoverLabelTv;

    @NonNull
    public final ImageView leftImagePage;

    @NonNull
    public final ImageView leftLuckyBagIv;

    @NonNull
    public final ImageView leftRedPackIv;

    @NonNull
    public final LinearLayout llAnchorInfoLeft;

    @NonNull
    public final LinearLayout llAnchorInfoRight;

    @NonNull
    public final LinearLayout llPhb;

    @NonNull
    public final TextView llTvTitlename;

    @NonNull
    public final TextView recommendAnthorLeftTagLeft;

    @NonNull
    public final TextView recommendAnthorLeftTagRight;

    @NonNull
    public final TextView recommendAnthorPkTagLeft;

    @NonNull
    public final TextView recommendAnthorPkTagRight;

    @NonNull
    public final TextView recommendAnthorTagLeft;

    @NonNull
    public final TextView recommendAnthorTagRight;

    @NonNull
    public final TextView rightCoverLabelTv;

    @NonNull
    public final ImageView rightImagePage;

    @NonNull
    public final ImageView rightLuckyBagIv;

    @NonNull
    public final ImageView rightRedPackIv;

    @NonNull
    public final RelativeLayout rlLeft;

    @NonNull
    public final RelativeLayout rlMakefriendContainer;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final RecyclerView rvHeader;

    /**
     * Typed as plain View, and bind fetches it without a cast, so any view class in the layout
     * satisfies this field.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvAnchorSuffixLeft;

    @NonNull
    public final TextView tvAnchorSuffixRight;

    /**
     * Typed as the app's RoundTextView rather than TextView; bind casts the found view to that
     * class, so the layout element must be a RoundTextView or a subclass of it.
     */
    @NonNull
    public final RoundTextView tvLableNameLeftLeft;

    @NonNull
    public final RoundTextView tvLableNameRight;

    @NonNull
    public final TextView tvPkRecordLeft;

    @NonNull
    public final TextView tvPkRecordRight;

    @NonNull
    public final TextView tvSchoolNameLeftRight;

    @NonNull
    public final TextView tvSchoolNameRight;

    /**
     * Private so instances come only from bind, which has already checked every argument. Each
     * parameter is simply stored, so the argument order in bind must match this list exactly: many
     * parameters share a type, and swapping two TextViews would still compile but wire the wrong
     * views.
     */
    private LayoutMakeFriendsHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView anchorCountLeft, @NonNull TextView anchorCountRight,
            @NonNull LinearLayout anchorLayout, @NonNull TextView anchorNameLeft,
            @NonNull TextView anchorNameRight, @NonNull CardView flIconLeft,
            @NonNull CardView flIconRight, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull ImageView iconTopLeft,
            @NonNull ImageView iconTopRight, @NonNull ImageView ivLeftSublabelsRight,
            @NonNull ImageView ivPlaceholderBottom, @NonNull ImageView ivRightSublabelsRight,
            @NonNull ImageView ivRoomTagLeftLeft, @NonNull ImageView ivRoomTagRight,
            @NonNull TextView leftCoverLabelTv, @NonNull ImageView leftImagePage,
            @NonNull ImageView leftLuckyBagIv, @NonNull ImageView leftRedPackIv,
            @NonNull LinearLayout llAnchorInfoLeft, @NonNull LinearLayout llAnchorInfoRight,
            @NonNull LinearLayout llPhb, @NonNull TextView llTvTitlename,
            @NonNull TextView recommendAnthorLeftTagLeft,
            @NonNull TextView recommendAnthorLeftTagRight,
            @NonNull TextView recommendAnthorPkTagLeft,
            @NonNull TextView recommendAnthorPkTagRight, @NonNull TextView recommendAnthorTagLeft,
            @NonNull TextView recommendAnthorTagRight, @NonNull TextView rightCoverLabelTv,
            @NonNull ImageView rightImagePage, @NonNull ImageView rightLuckyBagIv,
            @NonNull ImageView rightRedPackIv, @NonNull RelativeLayout rlLeft,
            @NonNull RelativeLayout rlMakefriendContainer, @NonNull RelativeLayout rlRight,
            @NonNull RecyclerView rvHeader, @NonNull View topLine,
            @NonNull TextView tvAnchorSuffixLeft, @NonNull TextView tvAnchorSuffixRight,
            @NonNull RoundTextView tvLableNameLeftLeft, @NonNull RoundTextView tvLableNameRight,
            @NonNull TextView tvPkRecordLeft, @NonNull TextView tvPkRecordRight,
            @NonNull TextView tvSchoolNameLeftRight, @NonNull TextView tvSchoolNameRight) {
        this.rootView = rootView;
        this.anchorCountLeft = anchorCountLeft;
        this.anchorCountRight = anchorCountRight;
        this.anchorLayout = anchorLayout;
        this.anchorNameLeft = anchorNameLeft;
        this.anchorNameRight = anchorNameRight;
        this.flIconLeft = flIconLeft;
        this.flIconRight = flIconRight;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTopLeft = iconTopLeft;
        this.iconTopRight = iconTopRight;
        this.ivLeftSublabelsRight = ivLeftSublabelsRight;
        this.ivPlaceholderBottom = ivPlaceholderBottom;
        this.ivRightSublabelsRight = ivRightSublabelsRight;
        this.ivRoomTagLeftLeft = ivRoomTagLeftLeft;
        this.ivRoomTagRight = ivRoomTagRight;
        this.leftCoverLabelTv = leftCoverLabelTv;
        this.leftImagePage = leftImagePage;
        this.leftLuckyBagIv = leftLuckyBagIv;
        this.leftRedPackIv = leftRedPackIv;
        this.llAnchorInfoLeft = llAnchorInfoLeft;
        this.llAnchorInfoRight = llAnchorInfoRight;
        this.llPhb = llPhb;
        this.llTvTitlename = llTvTitlename;
        this.recommendAnthorLeftTagLeft = recommendAnthorLeftTagLeft;
        this.recommendAnthorLeftTagRight = recommendAnthorLeftTagRight;
        this.recommendAnthorPkTagLeft = recommendAnthorPkTagLeft;
        this.recommendAnthorPkTagRight = recommendAnthorPkTagRight;
        this.recommendAnthorTagLeft = recommendAnthorTagLeft;
        this.recommendAnthorTagRight = recommendAnthorTagRight;
        this.rightCoverLabelTv = rightCoverLabelTv;
        this.rightImagePage = rightImagePage;
        this.rightLuckyBagIv = rightLuckyBagIv;
        this.rightRedPackIv = rightRedPackIv;
        this.rlLeft = rlLeft;
        this.rlMakefriendContainer = rlMakefriendContainer;
        this.rlRight = rlRight;
        this.rvHeader = rvHeader;
        this.topLine = topLine;
        this.tvAnchorSuffixLeft = tvAnchorSuffixLeft;
        this.tvAnchorSuffixRight = tvAnchorSuffixRight;
        this.tvLableNameLeftLeft = tvLableNameLeftLeft;
        this.tvLableNameRight = tvLableNameRight;
        this.tvPkRecordLeft = tvPkRecordLeft;
        this.tvPkRecordRight = tvPkRecordRight;
        this.tvSchoolNameLeftRight = tvSchoolNameLeftRight;
        this.tvSchoolNameRight = tvSchoolNameRight;
    }

    /**
     * The covariant return type lets callers use RelativeLayout methods on the root without a
     * cast; it is the same object that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, so the root's layout_ attributes get no parent to build
     * layout params from, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static LayoutMakeFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMakeFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent's type while leaving the view unattached; attaching is then done explicitly
        // below.
        View root = inflater.inflate(R.layout.layout_make_friends_header, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it;
        // the view is added after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a required ID is missing the exception is thrown while
        // root is already inside parent.
        return bind(root);
    }

    /**
     * rootView must be the top of a tree inflated from layout_make_friends_header and must itself
     * be a RelativeLayout, because the constructor call below casts it; any other root type throws
     * ClassCastException once every lookup has passed.
     */
    @NonNull
    public static LayoutMakeFriendsHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one ends the block.
        int id;
        // id is declared outside the labeled block so that after a break it still holds the ID
        // whose lookup returned null, and the code after the block reads it for the error message.
        missingId: {
            // Each step assigns id before its lookup so a failure reports exactly this ID. For
            // example, if anchor_count_left and anchor_count_right are found but anchorLayout is
            // not, id equals R.id.anchorLayout at the break and the message names that resource.
            id = R.id.anchor_count_left;
            // findViewById searches rootView and its descendants. If the ID exists but sits on a
            // view of another type, this cast throws ClassCastException rather than the
            // missing-view error.
            TextView anchorCountLeft = (TextView) rootView.findViewById(id);
            if (anchorCountLeft == null) {
                break missingId;
            }

            id = R.id.anchor_count_right;
            TextView anchorCountRight = (TextView) rootView.findViewById(id);
            if (anchorCountRight == null) {
                break missingId;
            }

            id = R.id.anchorLayout;
            LinearLayout anchorLayout = (LinearLayout) rootView.findViewById(id);
            if (anchorLayout == null) {
                break missingId;
            }

            id = R.id.anchor_name_left;
            TextView anchorNameLeft = (TextView) rootView.findViewById(id);
            if (anchorNameLeft == null) {
                break missingId;
            }

            id = R.id.anchor_name_right;
            TextView anchorNameRight = (TextView) rootView.findViewById(id);
            if (anchorNameRight == null) {
                break missingId;
            }

            id = R.id.fl_icon_left;
            CardView flIconLeft = (CardView) rootView.findViewById(id);
            if (flIconLeft == null) {
                break missingId;
            }

            id = R.id.fl_icon_right;
            CardView flIconRight = (CardView) rootView.findViewById(id);
            if (flIconRight == null) {
                break missingId;
            }

            id = R.id.icon_left;
            ImageView iconLeft = (ImageView) rootView.findViewById(id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.icon_right;
            ImageView iconRight = (ImageView) rootView.findViewById(id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.icon_top_left;
            ImageView iconTopLeft = (ImageView) rootView.findViewById(id);
            if (iconTopLeft == null) {
                break missingId;
            }

            id = R.id.icon_top_right;
            ImageView iconTopRight = (ImageView) rootView.findViewById(id);
            if (iconTopRight == null) {
                break missingId;
            }

            id = R.id.iv_left_sublabels_right;
            ImageView ivLeftSublabelsRight = (ImageView) rootView.findViewById(id);
            if (ivLeftSublabelsRight == null) {
                break missingId;
            }

            id = R.id.iv_placeholder_bottom;
            ImageView ivPlaceholderBottom = (ImageView) rootView.findViewById(id);
            if (ivPlaceholderBottom == null) {
                break missingId;
            }

            id = R.id.iv_right_sublabels_right;
            ImageView ivRightSublabelsRight = (ImageView) rootView.findViewById(id);
            if (ivRightSublabelsRight == null) {
                break missingId;
            }

            // Resource ID names are case-sensitive, so the mixed-case R.id name here must match
            // the layout's ID spelling exactly.
            id = R.id.iv_room_Tag_left_left;
            ImageView ivRoomTagLeftLeft = (ImageView) rootView.findViewById(id);
            if (ivRoomTagLeftLeft == null) {
                break missingId;
            }

            id = R.id.iv_room_Tag_right;
            ImageView ivRoomTagRight = (ImageView) rootView.findViewById(id);
            if (ivRoomTagRight == null) {
                break missingId;
            }

            id = R.id.leftCoverLabelTv;
            TextView leftCoverLabelTv = (TextView) rootView.findViewById(id);
            if (leftCoverLabelTv == null) {
                break missingId;
            }

            id = R.id.leftImagePage;
            ImageView leftImagePage = (ImageView) rootView.findViewById(id);
            if (leftImagePage == null) {
                break missingId;
            }

            id = R.id.leftLuckyBagIv;
            ImageView leftLuckyBagIv = (ImageView) rootView.findViewById(id);
            if (leftLuckyBagIv == null) {
                break missingId;
            }

            id = R.id.leftRedPackIv;
            ImageView leftRedPackIv = (ImageView) rootView.findViewById(id);
            if (leftRedPackIv == null) {
                break missingId;
            }

            id = R.id.ll_anchor_info_left;
            LinearLayout llAnchorInfoLeft = (LinearLayout) rootView.findViewById(id);
            if (llAnchorInfoLeft == null) {
                break missingId;
            }

            id = R.id.ll_anchor_info_right;
            LinearLayout llAnchorInfoRight = (LinearLayout) rootView.findViewById(id);
            if (llAnchorInfoRight == null) {
                break missingId;
            }

            id = R.id.ll_phb;
            LinearLayout llPhb = (LinearLayout) rootView.findViewById(id);
            if (llPhb == null) {
                break missingId;
            }

            id = R.id.ll_tv_titlename;
            TextView llTvTitlename = (TextView) rootView.findViewById(id);
            if (llTvTitlename == null) {
                break missingId;
            }

            id = R.id.recommend_anthor_leftTag_left;
            TextView recommendAnthorLeftTagLeft = (TextView) rootView.findViewById(id);
            if (recommendAnthorLeftTagLeft == null) {
                break missingId;
            }

            id = R.id.recommend_anthor_leftTag_right;
            TextView recommendAnthorLeftTagRight = (TextView) rootView.findViewById(id);
            if (recommendAnthorLeftTagRight == null) {
                break missingId;
            }

            id = R.id.recommend_anthor_pkTag_left;
            TextView recommendAnthorPkTagLeft = (TextView) rootView.findViewById(id);
            if (recommendAnthorPkTagLeft == null) {
                break missingId;
            }

            id = R.id.recommend_anthor_pkTag_right;
            TextView recommendAnthorPkTagRight = (TextView) rootView.findViewById(id);
            if (recommendAnthorPkTagRight == null) {
                break missingId;
            }

            id = R.id.recommend_anthor_Tag_left;
            TextView recommendAnthorTagLeft = (TextView) rootView.findViewById(id);
            if (recommendAnthorTagLeft == null) {
                break missingId;
            }

            id = R.id.recommend_anthor_Tag_right;
            TextView recommendAnthorTagRight = (TextView) rootView.findViewById(id);
            if (recommendAnthorTagRight == null) {
                break missingId;
            }

            id = R.id.rightCoverLabelTv;
            TextView rightCoverLabelTv = (TextView) rootView.findViewById(id);
            if (rightCoverLabelTv == null) {
                break missingId;
            }

            id = R.id.rightImagePage;
            ImageView rightImagePage = (ImageView) rootView.findViewById(id);
            if (rightImagePage == null) {
                break missingId;
            }

            id = R.id.rightLuckyBagIv;
            ImageView rightLuckyBagIv = (ImageView) rootView.findViewById(id);
            if (rightLuckyBagIv == null) {
                break missingId;
            }

            id = R.id.rightRedPackIv;
            ImageView rightRedPackIv = (ImageView) rootView.findViewById(id);
            if (rightRedPackIv == null) {
                break missingId;
            }

            id = R.id.rl_left;
            RelativeLayout rlLeft = (RelativeLayout) rootView.findViewById(id);
            if (rlLeft == null) {
                break missingId;
            }

            id = R.id.rl_makefriend_container;
            RelativeLayout rlMakefriendContainer = (RelativeLayout) rootView.findViewById(id);
            if (rlMakefriendContainer == null) {
                break missingId;
            }

            id = R.id.rl_right;
            RelativeLayout rlRight = (RelativeLayout) rootView.findViewById(id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.rv_header;
            // The cast needs the layout element to be an androidx RecyclerView or a subclass of
            // it.
            RecyclerView rvHeader = (RecyclerView) rootView.findViewById(id);
            if (rvHeader == null) {
                break missingId;
            }

            id = R.id.top_line;
            // No cast is applied, so only a missing ID can fail this step.
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tvAnchorSuffixLeft;
            TextView tvAnchorSuffixLeft = (TextView) rootView.findViewById(id);
            if (tvAnchorSuffixLeft == null) {
                break missingId;
            }

            id = R.id.tvAnchorSuffixRight;
            TextView tvAnchorSuffixRight = (TextView) rootView.findViewById(id);
            if (tvAnchorSuffixRight == null) {
                break missingId;
            }

            id = R.id.tv_lable_name_left_left;
            // The layout element must be the app's RoundTextView or a subclass of it; a plain
            // TextView with this ID fails the cast.
            RoundTextView tvLableNameLeftLeft = (RoundTextView) rootView.findViewById(id);
            if (tvLableNameLeftLeft == null) {
                break missingId;
            }

            id = R.id.tv_lable_name_right;
            RoundTextView tvLableNameRight = (RoundTextView) rootView.findViewById(id);
            if (tvLableNameRight == null) {
                break missingId;
            }

            id = R.id.tv_pk_record_left;
            TextView tvPkRecordLeft = (TextView) rootView.findViewById(id);
            if (tvPkRecordLeft == null) {
                break missingId;
            }

            id = R.id.tv_pk_record_right;
            TextView tvPkRecordRight = (TextView) rootView.findViewById(id);
            if (tvPkRecordRight == null) {
                break missingId;
            }

            id = R.id.tv_school_name_left_right;
            TextView tvSchoolNameLeftRight = (TextView) rootView.findViewById(id);
            if (tvSchoolNameLeftRight == null) {
                break missingId;
            }

            id = R.id.tv_school_name_right;
            TextView tvSchoolNameRight = (TextView) rootView.findViewById(id);
            if (tvSchoolNameRight == null) {
                break missingId;
            }

            // Reached only when all 47 lookups have returned views; the order of these arguments
            // must stay aligned with the constructor's parameters.
            return new LayoutMakeFriendsHeaderBinding((RelativeLayout) rootView, anchorCountLeft,
                    anchorCountRight, anchorLayout, anchorNameLeft, anchorNameRight, flIconLeft,
                    flIconRight, iconLeft, iconRight, iconTopLeft, iconTopRight, ivLeftSublabelsRight,
                    ivPlaceholderBottom, ivRightSublabelsRight, ivRoomTagLeftLeft, ivRoomTagRight,
                    leftCoverLabelTv, leftImagePage, leftLuckyBagIv, leftRedPackIv, llAnchorInfoLeft,
                    llAnchorInfoRight, llPhb, llTvTitlename, recommendAnthorLeftTagLeft,
                    recommendAnthorLeftTagRight, recommendAnthorPkTagLeft, recommendAnthorPkTagRight,
                    recommendAnthorTagLeft, recommendAnthorTagRight, rightCoverLabelTv, rightImagePage,
                    rightLuckyBagIv, rightRedPackIv, rlLeft, rlMakefriendContainer, rlRight, rvHeader,
                    topLine, tvAnchorSuffixLeft, tvAnchorSuffixRight, tvLableNameLeftLeft,
                    tvLableNameRight, tvPkRecordLeft, tvPkRecordRight, tvSchoolNameLeftRight,
                    tvSchoolNameRight);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows a readable ID rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never get a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
