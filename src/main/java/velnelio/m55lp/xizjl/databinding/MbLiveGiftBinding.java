/*
 * Holds typed references to the gift panel layout mb_live_gift, whose root is a
 * RoundConstraintLayout. bind looks up each child id in a fixed order, stops at the first null
 * with a NullPointerException naming that id, and passes the results to the private constructor.
 * The root is passed twice, as rootView and as giftPanelLayout, so both refer to one view. Both
 * inflate overloads inflate the layout and go through bind, making bind the only path that builds
 * an instance.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.GiftBottomLayout;
import velnelio.m55lp.xizjl.view.GiftExperienceLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class MbLiveGiftBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RecyclerView doubleFestivalGiftRv;

    @NonNull
    public final GiftExperienceLayout experienceLayout;

    @NonNull
    public final GiftBottomLayout giftBottomLayout;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RoundConstraintLayout giftPanelLayout;

    @NonNull
    public final RecyclerView giftSkinLayout;

    @NonNull
    public final ConstraintLayout llGiftBag;

    @NonNull
    public final ViewPager2 mbliveRoomGiftViewpager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout tabView;

    @NonNull
    public final TextView tvGiftBag;

    /**
     * viewDotBag and viewGiftBagIndicator are typed as plain View, so bind accepts a view of any
     * class under their ids and only checks that one exists.
     */
    @NonNull
    public final View viewDotBag;

    @NonNull
    public final View viewGiftBagIndicator;

    @NonNull
    public final FrameLayout voiceGiftLayout;

    /**
     * Stores references only. All checks happen in bind, which is the only caller.
     */
    private MbLiveGiftBinding(@NonNull RoundConstraintLayout rootView, @NonNull RecyclerView doubleFestivalGiftRv, @NonNull GiftExperienceLayout experienceLayout, @NonNull GiftBottomLayout giftBottomLayout, @NonNull RoundConstraintLayout giftPanelLayout, @NonNull RecyclerView giftSkinLayout, @NonNull ConstraintLayout llGiftBag, @NonNull ViewPager2 mbliveRoomGiftViewpager, @NonNull TabLayout tabLayout, @NonNull RelativeLayout tabView, @NonNull TextView tvGiftBag, @NonNull View viewDotBag, @NonNull View viewGiftBagIndicator, @NonNull FrameLayout voiceGiftLayout) {
        this.rootView = rootView;
        this.doubleFestivalGiftRv = doubleFestivalGiftRv;
        this.experienceLayout = experienceLayout;
        this.giftBottomLayout = giftBottomLayout;
        this.giftPanelLayout = giftPanelLayout;
        this.giftSkinLayout = giftSkinLayout;
        this.llGiftBag = llGiftBag;
        this.mbliveRoomGiftViewpager = mbliveRoomGiftViewpager;
        this.tabLayout = tabLayout;
        this.tabView = tabView;
        this.tvGiftBag = tvGiftBag;
        this.viewDotBag = viewDotBag;
        this.viewGiftBagIndicator = viewGiftBagIndicator;
        this.voiceGiftLayout = voiceGiftLayout;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * view must be the RoundConstraintLayout root. Children are checked in this order:
     * double_festival_gift_rv, experience_layout, gift_bottom_layout, gift_skin_layout, llGiftBag,
     * mblive_room_gift_viewpager, tabLayout, tab_view, tvGiftBag, viewDotBag,
     * viewGiftBagIndicator, voiceGiftLayout. Only the first absent id is reported.
     */
    @NonNull
    public static MbLiveGiftBinding bind(@NonNull View view) {
        int i = R.id.double_festival_gift_rv;
        RecyclerView doubleFestivalGiftRv = (RecyclerView) view.findViewById(i);
        if (doubleFestivalGiftRv != null) {
            i = R.id.experience_layout;
            GiftExperienceLayout giftExperienceLayout = (GiftExperienceLayout) view.findViewById(i);
            if (giftExperienceLayout != null) {
                i = R.id.gift_bottom_layout;
                GiftBottomLayout giftBottomLayout = (GiftBottomLayout) view.findViewById(i);
                if (giftBottomLayout != null) {
                    // The root is cast here, after three children are found but before the rest
                    // are looked up. A root of the wrong class therefore throws ClassCastException
                    // even if later ids are missing. The cast involves no id, so i keeps naming
                    // gift_bottom_layout until the next lookup.
                    RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) view;
                    i = R.id.gift_skin_layout;
                    RecyclerView giftSkinLayout = (RecyclerView) view.findViewById(i);
                    if (giftSkinLayout != null) {
                        i = R.id.llGiftBag;
                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                        if (constraintLayout != null) {
                            i = R.id.mblive_room_gift_viewpager;
                            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(i);
                            if (viewPager2 != null) {
                                i = R.id.tabLayout;
                                TabLayout tabLayout = (TabLayout) view.findViewById(i);
                                if (tabLayout != null) {
                                    i = R.id.tab_view;
                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                    if (relativeLayout != null) {
                                        i = R.id.tvGiftBag;
                                        TextView textView = (TextView) view.findViewById(i);
                                        if (textView != null) {
                                            i = R.id.viewDotBag;
                                            // No cast, since the field type is View; only presence
                                            // is checked.
                                            View viewDotBag = view.findViewById(i);
                                            if (viewDotBag != null) {
                                                i = R.id.viewGiftBagIndicator;
                                                View viewGiftBagIndicator = view.findViewById(i);
                                                if (viewGiftBagIndicator != null) {
                                                    i = R.id.voiceGiftLayout;
                                                    FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                                                    if (frameLayout != null) {
                                                        // roundConstraintLayout appears twice in this call,
                                                        // filling both rootView and giftPanelLayout.
                                                        return new MbLiveGiftBinding(roundConstraintLayout, doubleFestivalGiftRv, giftExperienceLayout, giftBottomLayout, roundConstraintLayout, giftSkinLayout, constraintLayout, viewPager2, tabLayout, relativeLayout, textView, viewDotBag, viewGiftBagIndicator, frameLayout);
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
        // i holds the id of the lookup that failed. For example, if the first six views are found
        // but tabLayout is not, i was last set to R.id.tabLayout, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MbLiveGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the returned root is detached and its own layout attributes
        // get no parent to resolve against.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MbLiveGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is handled by addView after inflation rather than by the inflater. When it
        // is true, viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.mb_live_gift, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
