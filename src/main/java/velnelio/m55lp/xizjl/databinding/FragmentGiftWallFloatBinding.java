/*
 * Holds direct references to the views of the fragment_gift_wall_float layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and callers with an already
 * inflated tree can call bind directly. bind looks up nineteen child views by ID in a fixed order.
 * Only when every one is present does it pass them, with the root, to the private constructor; the
 * first absent ID aborts with an exception naming it. Every field is final and set once, so a
 * binding never changes after it is built.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

/**
 * 礼物墙悬浮层布局。
 */
public final class FragmentGiftWallFloatBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout. bind casts the root to this type, so a layout whose
     * top element is another class fails there with a ClassCastException rather than at a later
     * use.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView giftWallFloatBackIb;

    @NonNull
    public final RecyclerView giftWallFloatBanRv;

    @NonNull
    public final AppCompatImageView giftWallFloatBanTopIv;

    @NonNull
    public final AppCompatImageView giftWallFloatBgIv;

    @NonNull
    public final TextView giftWallFloatLightPromptTv;

    @NonNull
    public final AppCompatImageView giftWallFloatNoLightIv;

    @NonNull
    public final TextView giftWallFloatNoLightPromptTv;

    @NonNull
    public final RecyclerView giftWallFloatNoLightRv;

    @NonNull
    public final TextView giftWallFloatPackCount;

    @NonNull
    public final TextView giftWallFloatPromptBanTv;

    @NonNull
    public final AppCompatImageView giftWallFloatRemindIv;

    @NonNull
    public final AppCompatImageView giftWallFloatToLightIv;

    @NonNull
    public final RecyclerView giftWallFloatToLightRv;

    @NonNull
    public final CircleImageFrameView giftWallFloatUserHeadIv;

    @NonNull
    public final TextView giftWallFloatUserNameTv;

    @NonNull
    public final ImageView giftWallRoomLightIv;

    @NonNull
    public final TextView giftWallRoomLightTempTv;

    @NonNull
    public final TextView giftWallRoomLightTv;

    @NonNull
    public final View viewTop;

    private FragmentGiftWallFloatBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView giftWallFloatBackIb, @NonNull RecyclerView giftWallFloatBanRv,
            @NonNull AppCompatImageView giftWallFloatBanTopIv, @NonNull AppCompatImageView giftWallFloatBgIv,
            @NonNull TextView giftWallFloatLightPromptTv, @NonNull AppCompatImageView giftWallFloatNoLightIv,
            @NonNull TextView giftWallFloatNoLightPromptTv, @NonNull RecyclerView giftWallFloatNoLightRv,
            @NonNull TextView giftWallFloatPackCount, @NonNull TextView giftWallFloatPromptBanTv,
            @NonNull AppCompatImageView giftWallFloatRemindIv, @NonNull AppCompatImageView giftWallFloatToLightIv,
            @NonNull RecyclerView giftWallFloatToLightRv, @NonNull CircleImageFrameView giftWallFloatUserHeadIv,
            @NonNull TextView giftWallFloatUserNameTv, @NonNull ImageView giftWallRoomLightIv,
            @NonNull TextView giftWallRoomLightTempTv, @NonNull TextView giftWallRoomLightTv, @NonNull View viewTop) {
        this.rootView = rootView;
        this.giftWallFloatBackIb = giftWallFloatBackIb;
        this.giftWallFloatBanRv = giftWallFloatBanRv;
        this.giftWallFloatBanTopIv = giftWallFloatBanTopIv;
        this.giftWallFloatBgIv = giftWallFloatBgIv;
        this.giftWallFloatLightPromptTv = giftWallFloatLightPromptTv;
        this.giftWallFloatNoLightIv = giftWallFloatNoLightIv;
        this.giftWallFloatNoLightPromptTv = giftWallFloatNoLightPromptTv;
        this.giftWallFloatNoLightRv = giftWallFloatNoLightRv;
        this.giftWallFloatPackCount = giftWallFloatPackCount;
        this.giftWallFloatPromptBanTv = giftWallFloatPromptBanTv;
        this.giftWallFloatRemindIv = giftWallFloatRemindIv;
        this.giftWallFloatToLightIv = giftWallFloatToLightIv;
        this.giftWallFloatToLightRv = giftWallFloatToLightRv;
        this.giftWallFloatUserHeadIv = giftWallFloatUserHeadIv;
        this.giftWallFloatUserNameTv = giftWallFloatUserNameTv;
        this.giftWallRoomLightIv = giftWallRoomLightIv;
        this.giftWallRoomLightTempTv = giftWallRoomLightTempTv;
        this.giftWallRoomLightTv = giftWallRoomLightTv;
        this.viewTop = viewTop;
    }

    /**
     * Returns the exact root view passed to bind, narrowed to LinearLayout. The covariant return
     * type spares callers a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching. With no parent,
     * LayoutInflater ignores the root's own layout_* attributes, so the caller must supply layout
     * parameters when adding the view somewhere.
     */
    @NonNull
    public static FragmentGiftWallFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies layout parameters for the root during inflation. Attaching,
     * when requested, is a separate step, so the view handed to bind is always the layout root
     * itself.
     */
    @NonNull
    public static FragmentGiftWallFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false here matters. With true, LayoutInflater would return parent instead of the
        // inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_gift_wall_float, parent, false);
        // When attachToParent is true, parent must be non-null for this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads share this lookup, so a layout lacking a required child fails
        // immediately after inflation.
        return bind(root);
    }

    /**
     * Binds to an existing view tree. Each child is found with findViewById, which searches
     * rootView and its descendants, in the same order as the constructor parameters. The labelled
     * block lets any failed lookup jump past the return to one error path. Example: if the first
     * three views are found but gift_wall_float_bg_iv is not, id is left at that ID, the thrown
     * message names it, and the later IDs are never checked.
     */
    @NonNull
    public static FragmentGiftWallFloatBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last assigned value is still readable in
        // the error path after a break.
        int id;
        missingId: {
            // id is set before each lookup, not after it. That order is what makes the error name
            // the view that failed; reversing it would report the previous view instead.
            id = R.id.gift_wall_float_back_ib;
            AppCompatImageView giftWallFloatBackIb = rootView.findViewById(id);
            if (giftWallFloatBackIb == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_ban_rv;
            RecyclerView giftWallFloatBanRv = rootView.findViewById(id);
            if (giftWallFloatBanRv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_ban_top_iv;
            AppCompatImageView giftWallFloatBanTopIv = rootView.findViewById(id);
            if (giftWallFloatBanTopIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_bg_iv;
            AppCompatImageView giftWallFloatBgIv = rootView.findViewById(id);
            if (giftWallFloatBgIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_light_prompt_tv;
            TextView giftWallFloatLightPromptTv = rootView.findViewById(id);
            if (giftWallFloatLightPromptTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_no_light_iv;
            AppCompatImageView giftWallFloatNoLightIv = rootView.findViewById(id);
            if (giftWallFloatNoLightIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_no_light_prompt_tv;
            TextView giftWallFloatNoLightPromptTv = rootView.findViewById(id);
            if (giftWallFloatNoLightPromptTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_no_light_rv;
            RecyclerView giftWallFloatNoLightRv = rootView.findViewById(id);
            if (giftWallFloatNoLightRv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_pack_count;
            TextView giftWallFloatPackCount = rootView.findViewById(id);
            if (giftWallFloatPackCount == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_prompt_ban_tv;
            TextView giftWallFloatPromptBanTv = rootView.findViewById(id);
            if (giftWallFloatPromptBanTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_remind_iv;
            AppCompatImageView giftWallFloatRemindIv = rootView.findViewById(id);
            if (giftWallFloatRemindIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_to_light_iv;
            AppCompatImageView giftWallFloatToLightIv = rootView.findViewById(id);
            if (giftWallFloatToLightIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_to_light_rv;
            RecyclerView giftWallFloatToLightRv = rootView.findViewById(id);
            if (giftWallFloatToLightRv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_user_head_iv;
            CircleImageFrameView giftWallFloatUserHeadIv = rootView.findViewById(id);
            if (giftWallFloatUserHeadIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_float_user_name_tv;
            TextView giftWallFloatUserNameTv = rootView.findViewById(id);
            if (giftWallFloatUserNameTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_room_light_iv;
            ImageView giftWallRoomLightIv = rootView.findViewById(id);
            if (giftWallRoomLightIv == null) {
                break missingId;
            }

            id = R.id.gift_wall_room_light_temp_tv;
            TextView giftWallRoomLightTempTv = rootView.findViewById(id);
            if (giftWallRoomLightTempTv == null) {
                break missingId;
            }

            id = R.id.gift_wall_room_light_tv;
            TextView giftWallRoomLightTv = rootView.findViewById(id);
            if (giftWallRoomLightTv == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null views. The cast assumes the
            // layout's top element is a LinearLayout.
            return new FragmentGiftWallFloatBinding((LinearLayout) rootView, giftWallFloatBackIb, giftWallFloatBanRv,
                    giftWallFloatBanTopIv, giftWallFloatBgIv, giftWallFloatLightPromptTv, giftWallFloatNoLightIv,
                    giftWallFloatNoLightPromptTv, giftWallFloatNoLightRv, giftWallFloatPackCount,
                    giftWallFloatPromptBanTv, giftWallFloatRemindIv, giftWallFloatToLightIv, giftWallFloatToLightRv,
                    giftWallFloatUserHeadIv, giftWallFloatUserNameTv, giftWallRoomLightIv, giftWallRoomLightTempTv,
                    giftWallRoomLightTv, viewTop);
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:id/name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding. The exception reaches the caller
        // directly from inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
