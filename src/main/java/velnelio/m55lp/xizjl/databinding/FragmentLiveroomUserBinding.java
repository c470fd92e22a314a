/*
 * Gives typed access to the 28 required child views of the fragment_liveroom_user layout: a
 * refreshable RecyclerView, and groups of image and text views named for contribution, earnings
 * and a badge rank. Callers either use an inflate overload, which hands the new root to bind, or
 * call bind on a view inflated elsewhere. bind looks up each id under the root in a fixed order,
 * stops at the first missing one and throws an exception naming it. Otherwise it passes every view
 * to the private constructor, so a returned instance never holds a null field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentLiveroomUserBinding implements ViewBinding {
    /**
     * The first id searched; if the layout lacks it, nothing else is looked up and the exception
     * names anchor_hot_rank_layout.
     */
    @NonNull
    public final ConstraintLayout anchorHotRankLayout;
    /**
     * Typed only as View, like bgView1 to bgView3 and ivMyAvatarLocation, because bind looks them
     * up without a cast; any view type is accepted under these ids, and callers that need a
     * subtype must cast it themselves.
     */
    @NonNull
    public final View bgView;
    @NonNull
    public final View bgView1;
    @NonNull
    public final View bgView2;
    @NonNull
    public final View bgView3;
    @NonNull
    public final ConstraintLayout clMyContribution;
    @NonNull
    public final ImageView contributionStatus;
    /**
     * countEarnings, giftEarnings and otherEarnings each pair with a Desc TextView that bind looks
     * up right after them.
     */
    @NonNull
    public final TextView countEarnings;
    @NonNull
    public final TextView countEarningsDesc;
    @NonNull
    public final ConstraintLayout earningsView;
    @NonNull
    public final TextView giftEarnings;
    @NonNull
    public final TextView giftEarningsDesc;
    @NonNull
    public final ImageView ivMyAvatar;
    /**
     * Despite the iv prefix, this is a plain View found under iv_my_avatar_location, separate from
     * the ImageView ivMyAvatar.
     */
    @NonNull
    public final View ivMyAvatarLocation;
    @NonNull
    public final ImageView nobleImg;
    @NonNull
    public final TextView otherEarnings;
    @NonNull
    public final TextView otherEarningsDesc;
    @NonNull
    public final ImageView otherEarningsInfo;
    /**
     * Searched 19th, after every image and text view of the contribution and earnings groups, so a
     * missing view in those groups is reported before a missing list.
     */
    @NonNull
    public final RecyclerView rvLiveroomUser;
    /**
     * Kept private and exposed only through getRoot; unlike the other fields, it is not found by
     * id but is the view bind received, cast when the constructor is called.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView shadow;
    /**
     * shadow and shadowBg are separate ImageViews looked up one after the other, and both must
     * exist, since findViewById ignores visibility.
     */
    @NonNull
    public final ImageView shadowBg;
    @NonNull
    public final SmartRefreshLayout srlLiveroomUser;
    @NonNull
    public final TrueLoveFansBadgeLayout trueLoveFansBadgeRank;
    /**
     * A TextView despite the Container suffix; bind casts it to TextView, so the layout must
     * declare a TextView or a subclass under this id.
     */
    @NonNull
    public final TextView tvMyBadgeContainer;
    @NonNull
    public final TextView tvMyContributionLast;
    @NonNull
    public final TextView tvMyNickname;
    @NonNull
    public final TextView tvMyRankCount;
    /**
     * bind casts this to RoundTextView, so the layout must declare that class or a subclass under
     * this id; a plain TextView there throws ClassCastException.
     */
    @NonNull
    public final RoundTextView tvSendGift;

    /**
     * Private, so instances come only from bind; it stores the references without checking them,
     * and depends on bind's null checks.
     */
    private FragmentLiveroomUserBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout anchorHotRankLayout, @NonNull View bgView, @NonNull View bgView1, @NonNull View bgView2, @NonNull View bgView3, @NonNull ConstraintLayout clMyContribution, @NonNull ImageView contributionStatus, @NonNull TextView countEarnings, @NonNull TextView countEarningsDesc, @NonNull ConstraintLayout earningsView, @NonNull TextView giftEarnings, @NonNull TextView giftEarningsDesc, @NonNull ImageView ivMyAvatar, @NonNull View ivMyAvatarLocation, @NonNull ImageView nobleImg, @NonNull TextView otherEarnings, @NonNull TextView otherEarningsDesc, @NonNull ImageView otherEarningsInfo, @NonNull RecyclerView rvLiveroomUser, @NonNull ImageView shadow, @NonNull ImageView shadowBg, @NonNull SmartRefreshLayout srlLiveroomUser, @NonNull TrueLoveFansBadgeLayout trueLoveFansBadgeRank, @NonNull TextView tvMyBadgeContainer, @NonNull TextView tvMyContributionLast, @NonNull TextView tvMyNickname, @NonNull TextView tvMyRankCount, @NonNull RoundTextView tvSendGift) {
        this.rootView = rootView;
        this.anchorHotRankLayout = anchorHotRankLayout;
        this.bgView = bgView;
        this.bgView1 = bgView1;
        this.bgView2 = bgView2;
        this.bgView3 = bgView3;
        this.clMyContribution = clMyContribution;
        this.contributionStatus = contributionStatus;
        this.countEarnings = countEarnings;
        this.countEarningsDesc = countEarningsDesc;
        this.earningsView = earningsView;
        this.giftEarnings = giftEarnings;
        this.giftEarningsDesc = giftEarningsDesc;
        this.ivMyAvatar = ivMyAvatar;
        this.ivMyAvatarLocation = ivMyAvatarLocation;
        this.nobleImg = nobleImg;
        this.otherEarnings = otherEarnings;
        this.otherEarningsDesc = otherEarningsDesc;
        this.otherEarningsInfo = otherEarningsInfo;
        this.rvLiveroomUser = rvLiveroomUser;
        this.shadow = shadow;
        this.shadowBg = shadowBg;
        this.srlLiveroomUser = srlLiveroomUser;
        this.trueLoveFansBadgeRank = trueLoveFansBadgeRank;
        this.tvMyBadgeContainer = tvMyBadgeContainer;
        this.tvMyContributionLast = tvMyContributionLast;
        this.tvMyNickname = tvMyNickname;
        this.tvMyRankCount = tvMyRankCount;
        this.tvSendGift = tvSendGift;
    }

    /**
     * Makes up to 28 findViewById searches, each nested inside the previous success, so the number
     * of searches depends on how far the chain gets before a failure. Resource ids with snake_case
     * and camelCase names are mixed, and each must match the layout exactly.
     */
    @NonNull
    public static FragmentLiveroomUserBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that on failure it holds the id whose search returned
        // null.
        int id;
        // Unlike the start-layout binding, the root is not cast here; it is cast to
        // ConstraintLayout only when the constructor is called.
        id = R.id.anchor_hot_rank_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.bgView;
            View findViewById = rootView.findViewById(id);
            if (findViewById != null) {
                id = R.id.bgView1;
                View findViewById2 = rootView.findViewById(id);
                if (findViewById2 != null) {
                    id = R.id.bgView2;
                    View findViewById3 = rootView.findViewById(id);
                    if (findViewById3 != null) {
                        id = R.id.bgView3;
                        View findViewById4 = rootView.findViewById(id);
                        if (findViewById4 != null) {
                            id = R.id.clMyContribution;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
                            if (constraintLayout2 != null) {
                                id = R.id.contributionStatus;
                                ImageView imageView = (ImageView) rootView.findViewById(id);
                                if (imageView != null) {
                                    id = R.id.countEarnings;
                                    TextView textView = (TextView) rootView.findViewById(id);
                                    if (textView != null) {
                                        id = R.id.countEarningsDesc;
                                        TextView textView2 = (TextView) rootView.findViewById(id);
                                        if (textView2 != null) {
                                            id = R.id.earningsView;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(id);
                                            if (constraintLayout3 != null) {
                                                id = R.id.giftEarnings;
                                                TextView textView3 = (TextView) rootView.findViewById(id);
                                                if (textView3 != null) {
                                                    id = R.id.giftEarningsDesc;
                                                    TextView textView4 = (TextView) rootView.findViewById(id);
                                                    if (textView4 != null) {
                                                        id = R.id.ivMyAvatar;
                                                        ImageView imageView2 = (ImageView) rootView.findViewById(id);
                                                        if (imageView2 != null) {
                                                            // The id is in snake_case while the field is
                                                            // ivMyAvatarLocation; renaming the id in the layout
                                                            // means changing this line as well.
                                                            id = R.id.iv_my_avatar_location;
                                                            View findViewById5 = rootView.findViewById(id);
                                                            if (findViewById5 != null) {
                                                                id = R.id.nobleImg;
                                                                ImageView imageView3 = (ImageView) rootView.findViewById(id);
                                                                if (imageView3 != null) {
                                                                    id = R.id.other_earnings;
                                                                    TextView textView5 = (TextView) rootView.findViewById(id);
                                                                    if (textView5 != null) {
                                                                        id = R.id.other_earnings_desc;
                                                                        TextView textView6 = (TextView) rootView.findViewById(id);
                                                                        if (textView6 != null) {
                                                                            id = R.id.otherEarningsInfo;
                                                                            // Looked up after other_earnings_desc; this lookup
                                                                            // casts the view to ImageView, whereas the two
                                                                            // lookups before it cast to TextView.
                                                                            ImageView imageView4 = (ImageView) rootView.findViewById(id);
                                                                            if (imageView4 != null) {
                                                                                id = R.id.rvLiveroomUser;
                                                                                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                                                                                if (recyclerView != null) {
                                                                                    id = R.id.shadow;
                                                                                    ImageView imageView5 = (ImageView) rootView.findViewById(id);
                                                                                    if (imageView5 != null) {
                                                                                        id = R.id.shadowBg;
                                                                                        ImageView imageView6 = (ImageView) rootView.findViewById(id);
                                                                                        if (imageView6 != null) {
                                                                                            // The refresh layout comes after the RecyclerView in
                                                                                            // the search order, so if both are missing the
                                                                                            // message names rvLiveroomUser.
                                                                                            id = R.id.srlLiveroomUser;
                                                                                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
                                                                                            if (smartRefreshLayout != null) {
                                                                                                id = R.id.trueLoveFansBadgeRank;
                                                                                                TrueLoveFansBadgeLayout trueLoveFansBadgeLayout = (TrueLoveFansBadgeLayout) rootView.findViewById(id);
                                                                                                if (trueLoveFansBadgeLayout != null) {
                                                                                                    id = R.id.tvMyBadgeContainer;
                                                                                                    TextView textView7 = (TextView) rootView.findViewById(id);
                                                                                                    if (textView7 != null) {
                                                                                                        id = R.id.tvMyContributionLast;
                                                                                                        TextView textView8 = (TextView) rootView.findViewById(id);
                                                                                                        if (textView8 != null) {
                                                                                                            id = R.id.tvMyNickname;
                                                                                                            TextView textView9 = (TextView) rootView.findViewById(id);
                                                                                                            if (textView9 != null) {
                                                                                                                id = R.id.tvMyRankCount;
                                                                                                                TextView textView10 = (TextView) rootView.findViewById(id);
                                                                                                                if (textView10 != null) {
                                                                                                                    id = R.id.tvSendGift;
                                                                                                                    RoundTextView roundTextView = (RoundTextView) rootView.findViewById(id);
                                                                                                                    if (roundTextView != null) {
                                                                                                                        // The root is cast only here, after all 28 lookups
                                                                                                                        // succeed, so a root of another type that contains
                                                                                                                        // every id fails with ClassCastException. A missing
                                                                                                                        // id is reported first, by the NullPointerException
                                                                                                                        // below. Several arguments share a type, such as the
                                                                                                                        // ten TextViews, so swapping two of them would still
                                                                                                                        // compile; keep the order in step with the
                                                                                                                        // constructor by hand.
                                                                                                                        return new FragmentLiveroomUserBinding((ConstraintLayout) rootView, constraintLayout, findViewById, findViewById2, findViewById3, findViewById4, constraintLayout2, imageView, textView, textView2, constraintLayout3, textView3, textView4, imageView2, findViewById5, imageView3, textView5, textView6, imageView4, recyclerView, imageView5, imageView6, smartRefreshLayout, trueLoveFansBadgeLayout, textView7, textView8, textView9, textView10, roundTextView);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through the closing braces to this line. For example, if
        // tvMyNickname is absent, the 25 views already found are dropped, tvMyRankCount and
        // tvSendGift are never searched, and the message ends with the resource name for
        // R.id.tvMyNickname.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentLiveroomUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not derived from any container
        // and the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveroomUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attaching is requested, addView does it
        // afterwards, so bind receives the inflated root and not parent.
        View root = inflater.inflate(R.layout.fragment_liveroom_user, parent, false);
        if (attachToParent) {
            // Throws when attachToParent is true and parent is null, so callers must pass a parent
            // whenever they request attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, typed as ConstraintLayout through the
        // covariant override.
        return this.rootView;
    }
}
