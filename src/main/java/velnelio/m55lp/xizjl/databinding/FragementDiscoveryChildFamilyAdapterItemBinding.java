/*
 * Binds one discovery list card. bind walks a fixed list of required child IDs under the given
 * root and, on success, hands all the views to the private constructor, which only stores them;
 * getRoot and the public fields then give typed access. A missing ID ends the search at once and
 * becomes a NullPointerException that names it by resource name. The two-card row binding calls
 * this bind on each of its halves, so every required view must exist in each copy of the card.
 * Only the root itself must be a RelativeLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragementDiscoveryChildFamilyAdapterItemBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind sets it to the view it was given, so it is the same object as the
     * parent field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView anchorCount;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final FrameLayout coverContainerLayout;

    @NonNull
    public final TextView coverLabelTv;

    @NonNull
    public final CardView flIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconTop;

    @NonNull
    public final ImageView imagePage;

    @NonNull
    public final ImageView ivLeftSublabels;

    @NonNull
    public final ImageView ivRoomTag;

    @NonNull
    public final ConstraintLayout lineNumCl;

    @NonNull
    public final LinearLayout llAnchorInfo;

    @NonNull
    public final ImageView luckyBagIv;

    @NonNull
    public final ImageView notStartLivingIv;

    /**
     * Not a child view: it is the root itself, so it always equals rootView. Its RelativeLayout
     * type is one reason the layout root must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final TextView recommendAnthorLeftTag;

    @NonNull
    public final TextView recommendAnthorPkTag;

    @NonNull
    public final TextView recommendAnthorTag;

    @NonNull
    public final ImageView redPackIv;

    @NonNull
    public final TextView tvAnchorSuffix;

    /**
     * Declared with the app's RoundTextView type, so the element under tv_left_name must be that
     * class or a subclass of it.
     */
    @NonNull
    public final RoundTextView tvLeftName;

    @NonNull
    public final TextView tvPkRecord;

    @NonNull
    public final TextView tvSchoolName;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. The constructor copies references without checks.
     */
    private FragementDiscoveryChildFamilyAdapterItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView anchorCount, @NonNull TextView anchorName,
            @NonNull FrameLayout coverContainerLayout, @NonNull TextView coverLabelTv,
            @NonNull CardView flIcon, @NonNull ImageView icon, @NonNull ImageView iconTop,
            @NonNull ImageView imagePage, @NonNull ImageView ivLeftSublabels,
            @NonNull ImageView ivRoomTag, @NonNull ConstraintLayout lineNumCl,
            @NonNull LinearLayout llAnchorInfo, @NonNull ImageView luckyBagIv,
            @NonNull ImageView notStartLivingIv, @NonNull RelativeLayout parent,
            @NonNull TextView recommendAnthorLeftTag, @NonNull TextView recommendAnthorPkTag,
            @NonNull TextView recommendAnthorTag, @NonNull ImageView redPackIv,
            @NonNull TextView tvAnchorSuffix, @NonNull RoundTextView tvLeftName,
            @NonNull TextView tvPkRecord, @NonNull TextView tvSchoolName) {
        this.rootView = rootView;
        this.anchorCount = anchorCount;
        this.anchorName = anchorName;
        this.coverContainerLayout = coverContainerLayout;
        this.coverLabelTv = coverLabelTv;
        this.flIcon = flIcon;
        this.icon = icon;
        this.iconTop = iconTop;
        this.imagePage = imagePage;
        this.ivLeftSublabels = ivLeftSublabels;
        this.ivRoomTag = ivRoomTag;
        this.lineNumCl = lineNumCl;
        this.llAnchorInfo = llAnchorInfo;
        this.luckyBagIv = luckyBagIv;
        this.notStartLivingIv = notStartLivingIv;
        this.parent = parent;
        this.recommendAnthorLeftTag = recommendAnthorLeftTag;
        this.recommendAnthorPkTag = recommendAnthorPkTag;
        this.recommendAnthorTag = recommendAnthorTag;
        this.redPackIv = redPackIv;
        this.tvAnchorSuffix = tvAnchorSuffix;
        this.tvLeftName = tvLeftName;
        this.tvPkRecord = tvPkRecord;
        this.tvSchoolName = tvSchoolName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragementDiscoveryChildFamilyAdapterItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes have no container to form
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragementDiscoveryChildFamilyAdapterItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card root rather than the parent, and
        // that root is what bind needs.
        View root = inflater.inflate(R.layout.fragement_discovery_child_family_adapter_item, parent,
                false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragementDiscoveryChildFamilyAdapterItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id at the first
        // missing view in this order. With anchor_count present but anchor_name absent, the error
        // names anchor_name. findViewById's generic result is cast on assignment, so a view found
        // with the wrong class throws ClassCastException instead of the missing-view error.
        missingId: {
            id = R.id.anchor_count;
            TextView anchorCount = rootView.findViewById(id);
            if (anchorCount == null) {
                break missingId;
            }

            id = R.id.anchor_name;
            TextView anchorName = rootView.findViewById(id);
            if (anchorName == null) {
                break missingId;
            }

            id = R.id.cover_container_layout;
            FrameLayout coverContainerLayout = rootView.findViewById(id);
            if (coverContainerLayout == null) {
                break missingId;
            }

            id = R.id.cover_label_tv;
            TextView coverLabelTv = rootView.findViewById(id);
            if (coverLabelTv == null) {
                break missingId;
            }

            id = R.id.fl_icon;
            CardView flIcon = rootView.findViewById(id);
            if (flIcon == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_top;
            ImageView iconTop = rootView.findViewById(id);
            if (iconTop == null) {
                break missingId;
            }

            id = R.id.image_page;
            ImageView imagePage = rootView.findViewById(id);
            if (imagePage == null) {
                break missingId;
            }

            id = R.id.iv_left_sublabels;
            ImageView ivLeftSublabels = rootView.findViewById(id);
            if (ivLeftSublabels == null) {
                break missingId;
            }

            id = R.id.iv_room_tag;
            ImageView ivRoomTag = rootView.findViewById(id);
            if (ivRoomTag == null) {
                break missingId;
            }

            id = R.id.line_num_cl;
            ConstraintLayout lineNumCl = rootView.findViewById(id);
            if (lineNumCl == null) {
                break missingId;
            }

            id = R.id.ll_anchor_info;
            LinearLayout llAnchorInfo = rootView.findViewById(id);
            if (llAnchorInfo == null) {
                break missingId;
            }

            id = R.id.lucky_bag_iv;
            ImageView luckyBagIv = rootView.findViewById(id);
            if (luckyBagIv == null) {
                break missingId;
            }

            id = R.id.not_start_living_iv;
            ImageView notStartLivingIv = rootView.findViewById(id);
            if (notStartLivingIv == null) {
                break missingId;
            }

            // parent needs no lookup and sets no ID, so it cannot break the block. Its place
            // between the lookups does not change which ID is reported.
            RelativeLayout parent = (RelativeLayout) rootView;

            // The next three IDs mix upper and lower case, and the R field names must match the
            // layout's IDs exactly as written.
            id = R.id.recommend_anthor_left_Tag;
            TextView recommendAnthorLeftTag = rootView.findViewById(id);
            if (recommendAnthorLeftTag == null) {
                break missingId;
            }

            id = R.id.recommend_anthor_pkTag;
            TextView recommendAnthorPkTag = rootView.findViewById(id);
            if (recommendAnthorPkTag == null) {
                break missingId;
            }

            id = R.id.recommend_anthor_Tag;
            TextView recommendAnthorTag = rootView.findViewById(id);
            if (recommendAnthorTag == null) {
                break missingId;
            }

            id = R.id.red_pack_iv;
            ImageView redPackIv = rootView.findViewById(id);
            if (redPackIv == null) {
                break missingId;
            }

            id = R.id.tv_anchor_suffix;
            TextView tvAnchorSuffix = rootView.findViewById(id);
            if (tvAnchorSuffix == null) {
                break missingId;
            }

            id = R.id.tv_left_name;
            RoundTextView tvLeftName = rootView.findViewById(id);
            if (tvLeftName == null) {
                break missingId;
            }

            id = R.id.tv_pk_record;
            TextView tvPkRecord = rootView.findViewById(id);
            if (tvPkRecord == null) {
                break missingId;
            }

            id = R.id.tv_school_name;
            TextView tvSchoolName = rootView.findViewById(id);
            if (tvSchoolName == null) {
                break missingId;
            }

            // Reached only after all 22 lookups succeed. The root cast to RelativeLayout repeats
            // the one already done for parent, so it cannot fail at this point.
            return new FragementDiscoveryChildFamilyAdapterItemBinding(
                    (RelativeLayout) rootView, anchorCount, anchorName, coverContainerLayout,
                    coverLabelTv, flIcon, icon, iconTop, imagePage, ivLeftSublabels, ivRoomTag,
                    lineNumCl, llAnchorInfo, luckyBagIv, notStartLivingIv, parent,
                    recommendAnthorLeftTag, recommendAnthorPkTag, recommendAnthorTag, redPackIv,
                    tvAnchorSuffix, tvLeftName, tvPkRecord, tvSchoolName);
        }
        // Only a break gets here, and getResourceName converts id to its full resource name for
        // the message. When this card is bound through the two-card row, this exception passes out
        // of that row's bind unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
