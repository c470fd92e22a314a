/*
 * Binds the notify_peimission_layout screen: a LinearLayout root holding five CheckBoxes, six
 * layout containers, two TextViews, an ImageView and an included title bar. inflate creates the
 * tree and passes the root to bind. bind resolves fifteen children by ID in the same order as the
 * fields and stops at the first absent one with an exception naming it. The title bar is found as
 * a plain View and handed to TitleTabBarBinding.bind, then exposed here as a nested binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NotifyPeimissionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox attentionNotifyCheckBox;

    @NonNull
    public final LinearLayout attentionNotifyLayout;

    @NonNull
    public final CheckBox friendsNoticeBtn;

    @NonNull
    public final ConstraintLayout lateNightPush;

    @NonNull
    public final CheckBox lateNightPushCb;

    @NonNull
    public final ImageView lateNightQuiteInfo;

    @NonNull
    public final LinearLayout llAcceptSetting;

    @NonNull
    public final LinearLayout llFriendsNotice;

    @NonNull
    public final LinearLayout llVoiceSetting;

    @NonNull
    public final LinearLayout lyStartRemind;

    @NonNull
    public final CheckBox msgAcceptCb;

    @NonNull
    public final CheckBox msgVoiceCb;

    /**
     * Held as a nested binding rather than a View, so the title bar's children are reached through
     * this field's own members.
     */
    @NonNull
    public final TitleTabBarBinding notifySettingTitleLayout;

    @NonNull
    public final TextView pushTv;

    @NonNull
    public final TextView quiteTimeTv;

    /**
     * The constructor is private; bind is the only caller, and it supplies every argument only
     * after all fifteen lookups succeed.
     */
    private NotifyPeimissionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox attentionNotifyCheckBox, @NonNull LinearLayout attentionNotifyLayout,
            @NonNull CheckBox friendsNoticeBtn, @NonNull ConstraintLayout lateNightPush,
            @NonNull CheckBox lateNightPushCb, @NonNull ImageView lateNightQuiteInfo,
            @NonNull LinearLayout llAcceptSetting, @NonNull LinearLayout llFriendsNotice,
            @NonNull LinearLayout llVoiceSetting, @NonNull LinearLayout lyStartRemind,
            @NonNull CheckBox msgAcceptCb, @NonNull CheckBox msgVoiceCb,
            @NonNull TitleTabBarBinding notifySettingTitleLayout, @NonNull TextView pushTv,
            @NonNull TextView quiteTimeTv) {
        this.rootView = rootView;
        this.attentionNotifyCheckBox = attentionNotifyCheckBox;
        this.attentionNotifyLayout = attentionNotifyLayout;
        this.friendsNoticeBtn = friendsNoticeBtn;
        this.lateNightPush = lateNightPush;
        this.lateNightPushCb = lateNightPushCb;
        this.lateNightQuiteInfo = lateNightQuiteInfo;
        this.llAcceptSetting = llAcceptSetting;
        this.llFriendsNotice = llFriendsNotice;
        this.llVoiceSetting = llVoiceSetting;
        this.lyStartRemind = lyStartRemind;
        this.msgAcceptCb = msgAcceptCb;
        this.msgVoiceCb = msgVoiceCb;
        this.notifySettingTitleLayout = notifySettingTitleLayout;
        this.pushTv = pushTv;
        this.quiteTimeTv = quiteTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyPeimissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyPeimissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches the root by itself; the addView below
        // does it when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.notify_peimission_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyPeimissionLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break leaves the block it holds the ID that was
        // not found.
        int id;
        missingId: {
            id = R.id.attentionNotifyCheckBox;
            CheckBox attentionNotifyCheckBox = rootView.findViewById(id);
            if (attentionNotifyCheckBox == null) {
                break missingId;
            }

            id = R.id.attentionNotifyLayout;
            LinearLayout attentionNotifyLayout = rootView.findViewById(id);
            if (attentionNotifyLayout == null) {
                break missingId;
            }

            id = R.id.friends_notice_btn;
            CheckBox friendsNoticeBtn = rootView.findViewById(id);
            if (friendsNoticeBtn == null) {
                break missingId;
            }

            id = R.id.lateNightPush;
            ConstraintLayout lateNightPush = rootView.findViewById(id);
            if (lateNightPush == null) {
                break missingId;
            }

            id = R.id.lateNightPushCb;
            CheckBox lateNightPushCb = rootView.findViewById(id);
            if (lateNightPushCb == null) {
                break missingId;
            }

            id = R.id.late_night_quite_info;
            ImageView lateNightQuiteInfo = rootView.findViewById(id);
            if (lateNightQuiteInfo == null) {
                break missingId;
            }

            id = R.id.ll_accept_setting;
            LinearLayout llAcceptSetting = rootView.findViewById(id);
            if (llAcceptSetting == null) {
                break missingId;
            }

            id = R.id.ll_friends_notice;
            LinearLayout llFriendsNotice = rootView.findViewById(id);
            if (llFriendsNotice == null) {
                break missingId;
            }

            id = R.id.ll_voice_setting;
            LinearLayout llVoiceSetting = rootView.findViewById(id);
            if (llVoiceSetting == null) {
                break missingId;
            }

            id = R.id.ly_start_remind;
            LinearLayout lyStartRemind = rootView.findViewById(id);
            if (lyStartRemind == null) {
                break missingId;
            }

            id = R.id.msg_accept_cb;
            CheckBox msgAcceptCb = rootView.findViewById(id);
            if (msgAcceptCb == null) {
                break missingId;
            }

            id = R.id.msg_voice_cb;
            CheckBox msgVoiceCb = rootView.findViewById(id);
            if (msgVoiceCb == null) {
                break missingId;
            }

            id = R.id.notify_setting_title_layout;
            // Found as a plain View and passed to TitleTabBarBinding.bind, so no cast to a widget
            // type is made here.
            View notifySettingTitleLayout = rootView.findViewById(id);
            if (notifySettingTitleLayout == null) {
                break missingId;
            }
            // This nested bind runs before the pushTv and quiteTimeTv lookups, and any exception
            // it throws is not caught here. It therefore surfaces before a missing pushTv could be
            // reported.
            TitleTabBarBinding binding_notifySettingTitleLayout = TitleTabBarBinding.bind(notifySettingTitleLayout);

            id = R.id.pushTv;
            TextView pushTv = rootView.findViewById(id);
            if (pushTv == null) {
                break missingId;
            }

            id = R.id.quiteTimeTv;
            TextView quiteTimeTv = rootView.findViewById(id);
            if (quiteTimeTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException even
            // after every child was found.
            return new NotifyPeimissionLayoutBinding((LinearLayout) rootView, attentionNotifyCheckBox,
                    attentionNotifyLayout, friendsNoticeBtn, lateNightPush, lateNightPushCb, lateNightQuiteInfo,
                    llAcceptSetting, llFriendsNotice, llVoiceSetting, lyStartRemind, msgAcceptCb, msgVoiceCb,
                    binding_notifySettingTitleLayout, pushTv, quiteTimeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if late_night_quite_info is absent, the five lookups before it succeed and the
        // sixth breaks. The message then gives that ID's package:type/entry name, and the
        // remaining nine IDs are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
