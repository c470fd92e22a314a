/*
 * Gives callers typed references to the fifteen required child views of the
 * fragment_gift_wall_home layout, whose root is a CoordinatorLayout. The flow matches the other
 * binding classes here: the inflate overloads produce the root view and pass it to bind. bind then
 * finds each child by ID in a fixed order and builds the binding only when none is missing. The
 * required children include a ViewPager, a TabLayout and a CollapsingToolbarLayout, so a layout
 * variant lacking any of them cannot be bound.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

/**
 * 礼物墙主页布局。
 */
public final class FragmentGiftWallHomeBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout to match the cast in bind; a root of another class fails there
     * with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ViewPager giftWallClickLightVp;

    @NonNull
    public final AppCompatImageView giftWallHomeBackIb;

    @NonNull
    public final AppCompatImageView giftWallHomeBanIv;

    @NonNull
    public final RecyclerView giftWallHomeBanRv;

    @NonNull
    public final AppCompatImageView giftWallHomeBgIv;

    @NonNull
    public final TextView giftWallHomeCountPromptTv;

    @NonNull
    public final TextView giftWallHomeCountTv;

    @NonNull
    public final TextView giftWallHomePackCount;

    @NonNull
    public final LinearLayout giftWallHomePackLayout;

    @NonNull
    public final TextView giftWallHomePromptBanTv;

    @NonNull
    public final AppCompatImageView giftWallHomeRemindIv;

    @NonNull
    public final CircleImageFrameView giftWallHomeUserHeadIv;

    @NonNull
    public final TextView giftWallHomeUserNameTv;

    @NonNull
    public final CollapsingToolbarLayout giftWallToolbar;

    /**
     * The field name keeps the spelling of its ID, giftl_wall_home_tablayout. Renaming that ID in
     * the layout without changing the lookup in bind would make every bind fail.
     */
    @NonNull
    public final TabLayout giftlWallHomeTablayout;

    /**
     * Private so that only bind, after its null checks, can create an instance; every field is
     * therefore non-null for the object's whole life.
     */
    private FragmentGiftWallHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager giftWallClickLightVp,
            @NonNull AppCompatImageView giftWallHomeBackIb, @NonNull AppCompatImageView giftWallHomeBanIv,
            @NonNull RecyclerView giftWallHomeBanRv, @NonNull AppCompatImageView giftWallHomeBgIv,
            @NonNull TextView giftWallHomeCountPromptTv, @NonNull TextView giftWallHomeCountTv,
            @NonNull TextView giftWallHomePackCount, @NonNull LinearLayout giftWallHomePackLayout,
            @NonNull TextView giftWallHomePromptBanTv, @NonNull AppCompatImageView giftWallHomeRemindIv,
            @NonNull CircleImageFrameView giftWallHomeUserHeadIv, @NonNull TextView giftWallHomeUserNameTv,
            @NonNull CollapsingToolbarLayout giftWallToolbar, @NonNull TabLayout giftlWallHomeTablayout) {
        this.rootView = rootView;
        this.giftWallClickLightVp = giftWallClickLightVp;
        this.giftWallHomeBackIb = giftWallHomeBackIb;
        this.giftWallHomeBanIv = giftWallHomeBanIv;
        this.giftWallHomeBanRv = giftWallHomeBanRv;
        this.giftWallHomeBgIv = giftWallHomeBgIv;
        this.giftWallHomeCountPromptTv = giftWallHomeCountPromptTv;
        this.giftWallHomeCountTv = giftWallHomeCountTv;
        this.giftWallHomePackCount = giftWallHomePackCount;
        this.giftWallHomePackLayout = giftWallHomePackLayout;
        this.giftWallHomePromptBanTv = giftWallHomePromptBanTv;
        this.giftWallHomeRemindIv = giftWallHomeRemindIv;
        this.giftWallHomeUserHeadIv = giftWallHomeUserHeadIv;
        this.giftWallHomeUserNameTv = giftWallHomeUserNameTv;
        this.giftWallToolbar = giftWallToolbar;
        this.giftlWallHomeTablayout = giftlWallHomeTablayout;
    }

    /**
     * Returns the root passed to bind, narrowed to CoordinatorLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The root's own layout_* attributes are then
     * ignored by LayoutInflater until the caller adds it with its own parameters.
     */
    @NonNull
    public static FragmentGiftWallHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to work out layout parameters during inflation. Attaching, if requested,
     * happens afterwards as a separate step.
     */
    @NonNull
    public static FragmentGiftWallHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, inflate returns the inflated root rather than parent, which bind needs in
        // order to search and cast the right view.
        View root = inflater.inflate(R.layout.fragment_gift_wall_home, parent, false);
        // A true attachToParent requires a non-null parent here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflation goes through bind, so a missing child is reported at creation time, not
        // on first use.
        return bind(root);
    }

    /**
     * Looks up each child with findViewById in constructor order, stopping at the first null.
     * Example: if the thirteen views before gift_wall_toolbar are found but that one is not, id
     * still holds gift_wall_toolbar's ID. The message names it, and giftl_wall_home_tablayout is
     * never looked up.
     */
    @NonNull
    public static FragmentGiftWallHomeBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so that the error path can read the ID of the lookup
        // that failed.
        int id;
        // A break from any check skips the constructor call and lands on the error path after the
        // block.
        missingId: {
            id = R.id.gift_wall_click_light_vp;
            ViewPager giftWallClickLightVp = rootView.findViewById(id);
            if (giftWallClickLightVp == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_back_ib;
            AppCompatImageView giftWallHomeBackIb = rootView.findViewById(id);
            if (giftWallHomeBackIb == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_ban_iv;
            AppCompatImageView giftWallHomeBanIv = rootView.findViewById(id);
            if (giftWallHomeBanIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_ban_rv;
            RecyclerView giftWallHomeBanRv = rootView.findViewById(id);
            if (giftWallHomeBanRv == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_bg_iv;
            AppCompatImageView giftWallHomeBgIv = rootView.findViewById(id);
            if (giftWallHomeBgIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_count_prompt_tv;
            TextView giftWallHomeCountPromptTv = rootView.findViewById(id);
            if (giftWallHomeCountPromptTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_count_tv;
            TextView giftWallHomeCountTv = rootView.findViewById(id);
            if (giftWallHomeCountTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_pack_count;
            TextView giftWallHomePackCount = rootView.findViewById(id);
            if (giftWallHomePackCount == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_pack_layout;
            LinearLayout giftWallHomePackLayout = rootView.findViewById(id);
            if (giftWallHomePackLayout == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_prompt_ban_tv;
            TextView giftWallHomePromptBanTv = rootView.findViewById(id);
            if (giftWallHomePromptBanTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_remind_iv;
            AppCompatImageView giftWallHomeRemindIv = rootView.findViewById(id);
            if (giftWallHomeRemindIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_user_head_iv;
            CircleImageFrameView giftWallHomeUserHeadIv = rootView.findViewById(id);
            if (giftWallHomeUserHeadIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_home_user_name_tv;
            TextView giftWallHomeUserNameTv = rootView.findViewById(id);
            if (giftWallHomeUserNameTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_toolbar;
            CollapsingToolbarLayout giftWallToolbar = rootView.findViewById(id);
            if (giftWallToolbar == null) {
                break missingId;
            }

            id = R.id.giftl_wall_home_tablayout;
            TabLayout giftlWallHomeTablayout = rootView.findViewById(id);
            if (giftlWallHomeTablayout == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast assumes the layout's top
            // element is a CoordinatorLayout.
            return new FragmentGiftWallHomeBinding((CoordinatorLayout) rootView, giftWallClickLightVp,
                    giftWallHomeBackIb, giftWallHomeBanIv, giftWallHomeBanRv, giftWallHomeBgIv,
                    giftWallHomeCountPromptTv, giftWallHomeCountTv, giftWallHomePackCount, giftWallHomePackLayout,
                    giftWallHomePromptBanTv, giftWallHomeRemindIv, giftWallHomeUserHeadIv, giftWallHomeUserNameTv,
                    giftWallToolbar, giftlWallHomeTablayout);
        }
        // Converts the failing numeric ID into its readable package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. Callers of inflate or bind receive this exception
        // directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
