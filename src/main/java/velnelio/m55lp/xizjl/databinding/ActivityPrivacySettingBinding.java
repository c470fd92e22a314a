/*
 * Binds the nine required views of the activity_privacy_setting layout under a LinearLayout root,
 * including several CheckBoxes and an NSBaseRecyclerView. Callers use either inflate overload or
 * call bind on an existing tree. bind searches for each ID in turn and builds the instance only
 * after all of them are found. A missing ID ends binding with a NullPointerException that carries
 * that ID's resource name. The layout and this lookup list must therefore declare the same IDs.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.recycler.NSBaseRecyclerView;

public final class ActivityPrivacySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbFriendChat;

    /**
     * Typed as ImageView, unlike the CheckBox fields around it, so it has no checked state of its
     * own.
     */
    @NonNull
    public final ImageView cbLiveEnterRoomAddres;

    @NonNull
    public final CheckBox cbNearLive;

    @NonNull
    public final CheckBox cbRecommend;

    @NonNull
    public final LinearLayout layoutEnterRoomAddress;

    @NonNull
    public final LinearLayout llRecommend;

    /**
     * Declared as NSBaseRecyclerView, so the view with ID rvPermission must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final NSBaseRecyclerView rvPermission;

    /**
     * Bound from ID tv_1_1; the field name is that ID with the underscores removed.
     */
    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tvSeePrivacyAgreement;

    private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbFriendChat, @NonNull ImageView cbLiveEnterRoomAddres,
            @NonNull CheckBox cbNearLive, @NonNull CheckBox cbRecommend,
            @NonNull LinearLayout layoutEnterRoomAddress, @NonNull LinearLayout llRecommend,
            @NonNull NSBaseRecyclerView rvPermission, @NonNull TextView tv11,
            @NonNull TextView tvSeePrivacyAgreement) {
        this.rootView = rootView;
        this.cbFriendChat = cbFriendChat;
        this.cbLiveEnterRoomAddres = cbLiveEnterRoomAddres;
        this.cbNearLive = cbNearLive;
        this.cbRecommend = cbRecommend;
        this.layoutEnterRoomAddress = layoutEnterRoomAddress;
        this.llRecommend = llRecommend;
        this.rvPermission = rvPermission;
        this.tv11 = tv11;
        this.tvSeePrivacyAgreement = tvSeePrivacyAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params. Attaching is done by the addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here with id still set to the ID that failed, skipping the
        // constructor and reaching the single throw.
        missingId: {
            id = R.id.cb_friend_chat;
            CheckBox cbFriendChat = rootView.findViewById(id);
            if (cbFriendChat == null) {
                break missingId;
            }

            id = R.id.cb_live_enter_room_addres;
            ImageView cbLiveEnterRoomAddres = rootView.findViewById(id);
            if (cbLiveEnterRoomAddres == null) {
                break missingId;
            }

            id = R.id.cb_near_live;
            CheckBox cbNearLive = rootView.findViewById(id);
            if (cbNearLive == null) {
                break missingId;
            }

            id = R.id.cb_recommend;
            CheckBox cbRecommend = rootView.findViewById(id);
            if (cbRecommend == null) {
                break missingId;
            }

            id = R.id.layout_enter_room_address;
            LinearLayout layoutEnterRoomAddress = rootView.findViewById(id);
            if (layoutEnterRoomAddress == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = rootView.findViewById(id);
            if (llRecommend == null) {
                break missingId;
            }

            // This ID is camel case, unlike the snake-case IDs around it, and must match the
            // layout's spelling exactly.
            id = R.id.rvPermission;
            NSBaseRecyclerView rvPermission = rootView.findViewById(id);
            if (rvPermission == null) {
                break missingId;
            }

            id = R.id.tv_1_1;
            TextView tv11 = rootView.findViewById(id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv_see_privacy_agreement;
            TextView tvSeePrivacyAgreement = rootView.findViewById(id);
            if (tvSeePrivacyAgreement == null) {
                break missingId;
            }

            // All nine lookups succeeded; the cast requires the root view to be a LinearLayout.
            return new ActivityPrivacySettingBinding((LinearLayout) rootView, cbFriendChat,
                    cbLiveEnterRoomAddres, cbNearLive, cbRecommend, layoutEnterRoomAddress,
                    llRecommend, rvPermission, tv11, tvSeePrivacyAgreement);
        }
        // Example: if tv_see_privacy_agreement is absent, the first eight lookups pass and the
        // message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
