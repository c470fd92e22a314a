/*
 * Collects typed references to the views of the fragment_personal_root layout, so callers reach
 * each view through a field instead of calling findViewById again and again. An instance is made
 * only by inflate, which inflates the layout and passes its root on, or by bind, which works on a
 * root that is already inflated. bind looks up each required id in turn and stops at the first one
 * that is absent, throwing a NullPointerException that names its resource. The ll_second_layout
 * subtree is wrapped in its own MyCenterSecondLayoutBinding, so its children are reached through
 * llSecondLayout rather than through fields here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CustomNestedScrollView;
import velnelio.m55lp.xizjl.view.NewUser100YiMainView;
import velnelio.m55lp.xizjl.view.PersonWealthItemView;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.banner.BGABanner;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * The constructor is private, so every instance comes from bind and all fields below are set and
 * non-null once an instance exists. They are final and captured once, so views added or replaced
 * later are not reflected.
 */
public final class FragmentPersonalRootBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot; bind casts whatever root it
     * receives to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BGABanner banner;

    @NonNull
    public final FrameLayout flLive;

    @NonNull
    public final ImageView headImg;

    /**
     * Typed as plain View, so any view class under the id headLoc is accepted without a cast
     * failure.
     */
    @NonNull
    public final View headLoc;

    @NonNull
    public final ImageView icToLogin;

    @NonNull
    public final ImageView iconUserLevel;

    /**
     * A TextView, while iconUserLevel is an ImageView. Each field's type must match the class the
     * layout declares for that id, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView iconUserLevelNull;

    @NonNull
    public final PersonWealthItemView itemEarnWelath;

    @NonNull
    public final PersonWealthItemView itemLastWealth;

    @NonNull
    public final RoundTextView itemNobleLevel;

    @NonNull
    public final RoundTextView itemWealthLevel;

    @NonNull
    public final ImageView ivBindingBtn;

    @NonNull
    public final ImageView ivCheckAccount;

    @NonNull
    public final ImageView ivDissmissPhoneBinding;

    @NonNull
    public final ImageView ivPersonalInfoRemind;

    @NonNull
    public final ImageView ivPersonalSettingRemind;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView ivVipNull;

    /**
     * Both this and llLoginedLayout are required. findViewById still finds views set to GONE, so
     * bind needs both ids present in the layout whichever one is shown.
     */
    @NonNull
    public final ConstraintLayout llLoginLayout;

    @NonNull
    public final ConstraintLayout llLoginedLayout;

    /**
     * Not a view but a nested binding, built by MyCenterSecondLayoutBinding.bind from the view
     * with id ll_second_layout; views inside that subtree are reached through it.
     */
    @NonNull
    public final MyCenterSecondLayoutBinding llSecondLayout;

    @NonNull
    public final LinearLayout llUserProfileRoot;

    @NonNull
    public final LinearLayout lyTeensModelGone;

    @NonNull
    public final ImageView nobleImg;

    @NonNull
    public final NewUser100YiMainView oldUserPersonalIcon;

    @NonNull
    public final RecyclerView percentGrideView;

    @NonNull
    public final ImageView personSkinBgTopView;

    @NonNull
    public final ImageView personalCenterArrow;

    @NonNull
    public final ImageView personalCenterGuide;

    @NonNull
    public final ImageView personalSkinBgView;

    @NonNull
    public final RoundAngleFrameLayout raLayout;

    @NonNull
    public final RelativeLayout rlPhoneRoot;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final CustomNestedScrollView rootScrollView;

    @NonNull
    public final TextView textViewPersonalUserName;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final RoundTextView tvCopy;

    @NonNull
    public final TextView tvLoginRegister;

    @NonNull
    public final TextView tvLoginTips;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final RoundConstraintLayout userWealth;

    /**
     * Only stores its arguments. Many parameters share a type, so the positional call in bind must
     * list them in exactly this order; swapping two of the same type still compiles but binds each
     * field to the wrong view.
     */
    private FragmentPersonalRootBinding(@NonNull RelativeLayout rootView, @NonNull BGABanner banner,
            @NonNull FrameLayout flLive, @NonNull ImageView headImg, @NonNull View headLoc,
            @NonNull ImageView icToLogin, @NonNull ImageView iconUserLevel,
            @NonNull TextView iconUserLevelNull, @NonNull PersonWealthItemView itemEarnWelath,
            @NonNull PersonWealthItemView itemLastWealth, @NonNull RoundTextView itemNobleLevel,
            @NonNull RoundTextView itemWealthLevel, @NonNull ImageView ivBindingBtn,
            @NonNull ImageView ivCheckAccount, @NonNull ImageView ivDissmissPhoneBinding,
            @NonNull ImageView ivPersonalInfoRemind, @NonNull ImageView ivPersonalSettingRemind,
            @NonNull ImageView ivSetting, @NonNull ImageView ivVip, @NonNull TextView ivVipNull,
            @NonNull ConstraintLayout llLoginLayout, @NonNull ConstraintLayout llLoginedLayout,
            @NonNull MyCenterSecondLayoutBinding llSecondLayout,
            @NonNull LinearLayout llUserProfileRoot, @NonNull LinearLayout lyTeensModelGone,
            @NonNull ImageView nobleImg, @NonNull NewUser100YiMainView oldUserPersonalIcon,
            @NonNull RecyclerView percentGrideView, @NonNull ImageView personSkinBgTopView,
            @NonNull ImageView personalCenterArrow, @NonNull ImageView personalCenterGuide,
            @NonNull ImageView personalSkinBgView, @NonNull RoundAngleFrameLayout raLayout,
            @NonNull RelativeLayout rlPhoneRoot, @NonNull RelativeLayout rlTitle,
            @NonNull CustomNestedScrollView rootScrollView,
            @NonNull TextView textViewPersonalUserName, @NonNull RelativeLayout titleLayout,
            @NonNull TextView tvAge, @NonNull RoundTextView tvCopy,
            @NonNull TextView tvLoginRegister, @NonNull TextView tvLoginTips,
            @NonNull TextView tvUserId, @NonNull RoundConstraintLayout userWealth) {
        // Plain assignments with no checks; non-null values are guaranteed by bind, which is the
        // only caller.
        this.rootView = rootView;
        this.banner = banner;
        this.flLive = flLive;
        this.headImg = headImg;
        this.headLoc = headLoc;
        this.icToLogin = icToLogin;
        this.iconUserLevel = iconUserLevel;
        this.iconUserLevelNull = iconUserLevelNull;
        this.itemEarnWelath = itemEarnWelath;
        this.itemLastWealth = itemLastWealth;
        this.itemNobleLevel = itemNobleLevel;
        this.itemWealthLevel = itemWealthLevel;
        this.ivBindingBtn = ivBindingBtn;
        this.ivCheckAccount = ivCheckAccount;
        this.ivDissmissPhoneBinding = ivDissmissPhoneBinding;
        this.ivPersonalInfoRemind = ivPersonalInfoRemind;
        this.ivPersonalSettingRemind = ivPersonalSettingRemind;
        this.ivSetting = ivSetting;
        this.ivVip = ivVip;
        this.ivVipNull = ivVipNull;
        this.llLoginLayout = llLoginLayout;
        this.llLoginedLayout = llLoginedLayout;
        this.llSecondLayout = llSecondLayout;
        this.llUserProfileRoot = llUserProfileRoot;
        this.lyTeensModelGone = lyTeensModelGone;
        this.nobleImg = nobleImg;
        this.oldUserPersonalIcon = oldUserPersonalIcon;
        this.percentGrideView = percentGrideView;
        this.personSkinBgTopView = personSkinBgTopView;
        this.personalCenterArrow = personalCenterArrow;
        this.personalCenterGuide = personalCenterGuide;
        this.personalSkinBgView = personalSkinBgView;
        this.raLayout = raLayout;
        this.rlPhoneRoot = rlPhoneRoot;
        this.rlTitle = rlTitle;
        this.rootScrollView = rootScrollView;
        this.textViewPersonalUserName = textViewPersonalUserName;
        this.titleLayout = titleLayout;
        this.tvAge = tvAge;
        this.tvCopy = tvCopy;
        this.tvLoginRegister = tvLoginRegister;
        this.tvLoginTips = tvLoginTips;
        this.tvUserId = tvUserId;
        this.userWealth = userWealth;
    }

    /**
     * Returns the same object bind received. After inflate with attachToParent true it is already
     * a child of that parent, so adding it to another parent without removing it first would throw
     * IllegalStateException.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
     * and the root is left unattached.
     */
    @NonNull
    public static FragmentPersonalRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false; passing true here would make the three-argument
        // overload call addView on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater.inflate would
        // return the parent instead of the layout root, and bind needs the root. A given parent
        // still supplies LayoutParams of its own type.
        View root = inflater.inflate(R.layout.fragment_personal_root, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        // Attaching happens before bind, so if a view is missing the root is still left added to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root, not parent, whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalRootBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each break leaves it at the id that failed,
        // which is the only thing the error path after the block reads.
        int id;
        // A labeled block used as a forward jump: any break skips straight to the error code
        // below, and the only normal exit is the return at its end.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if banner
            // is found but fl_live is absent, id is R.id.fl_live at the break and only fl_live is
            // reported, even if later ids are also missing.
            id = R.id.banner;
            // findViewById searches rootView and all of its descendants, so a view nested anywhere
            // in the layout is found; if an id occurs twice, only one of the matches is returned.
            BGABanner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                break missingId;
            }

            id = R.id.fl_live;
            FrameLayout flLive = rootView.findViewById(R.id.fl_live);
            if (flLive == null) {
                break missingId;
            }

            id = R.id.head_img;
            ImageView headImg = rootView.findViewById(R.id.head_img);
            if (headImg == null) {
                break missingId;
            }

            // headLoc needs no cast beyond View, so only its absence can fail this step.
            id = R.id.headLoc;
            View headLoc = rootView.findViewById(R.id.headLoc);
            if (headLoc == null) {
                break missingId;
            }

            id = R.id.ic_to_login;
            ImageView icToLogin = rootView.findViewById(R.id.ic_to_login);
            if (icToLogin == null) {
                break missingId;
            }

            id = R.id.icon_user_level;
            ImageView iconUserLevel = rootView.findViewById(R.id.icon_user_level);
            if (iconUserLevel == null) {
                break missingId;
            }

            id = R.id.icon_user_level_null;
            TextView iconUserLevelNull = rootView.findViewById(R.id.icon_user_level_null);
            if (iconUserLevelNull == null) {
                break missingId;
            }

            // The id spelling itemEarnWelath is matched exactly as declared; renaming the id in
            // the layout alone breaks compilation, since R.id.itemEarnWelath would no longer
            // exist.
            id = R.id.itemEarnWelath;
            PersonWealthItemView itemEarnWelath = rootView.findViewById(R.id.itemEarnWelath);
            if (itemEarnWelath == null) {
                break missingId;
            }

            id = R.id.itemLastWealth;
            PersonWealthItemView itemLastWealth = rootView.findViewById(R.id.itemLastWealth);
            if (itemLastWealth == null) {
                break missingId;
            }

            id = R.id.itemNobleLevel;
            RoundTextView itemNobleLevel = rootView.findViewById(R.id.itemNobleLevel);
            if (itemNobleLevel == null) {
                break missingId;
            }

            id = R.id.itemWealthLevel;
            RoundTextView itemWealthLevel = rootView.findViewById(R.id.itemWealthLevel);
            if (itemWealthLevel == null) {
                break missingId;
            }

            id = R.id.iv_binding_btn;
            ImageView ivBindingBtn = rootView.findViewById(R.id.iv_binding_btn);
            if (ivBindingBtn == null) {
                break missingId;
            }

            id = R.id.ivCheckAccount;
            ImageView ivCheckAccount = rootView.findViewById(R.id.ivCheckAccount);
            if (ivCheckAccount == null) {
                break missingId;
            }

            id = R.id.iv_dissmiss_phone_binding;
            ImageView ivDissmissPhoneBinding = rootView.findViewById(R.id.iv_dissmiss_phone_binding);
            if (ivDissmissPhoneBinding == null) {
                break missingId;
            }

            id = R.id.iv_personal_info_remind;
            ImageView ivPersonalInfoRemind = rootView.findViewById(R.id.iv_personal_info_remind);
            if (ivPersonalInfoRemind == null) {
                break missingId;
            }

            id = R.id.iv_personal_setting_remind;
            ImageView ivPersonalSettingRemind = rootView.findViewById(R.id.iv_personal_setting_remind);
            if (ivPersonalSettingRemind == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(R.id.iv_vip);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ivVip_null;
            TextView ivVipNull = rootView.findViewById(R.id.ivVip_null);
            if (ivVipNull == null) {
                break missingId;
            }

            id = R.id.ll_login_layout;
            ConstraintLayout llLoginLayout = rootView.findViewById(R.id.ll_login_layout);
            if (llLoginLayout == null) {
                break missingId;
            }

            id = R.id.ll_logined_layout;
            ConstraintLayout llLoginedLayout = rootView.findViewById(R.id.ll_logined_layout);
            if (llLoginedLayout == null) {
                break missingId;
            }

            // Only the presence of ll_second_layout is checked here. It is kept as a plain View
            // because it is handed on to the nested binding rather than stored.
            id = R.id.ll_second_layout;
            View llSecondLayout = rootView.findViewById(R.id.ll_second_layout);
            if (llSecondLayout == null) {
                break missingId;
            }
            // Lookups inside the subtree are done by MyCenterSecondLayoutBinding.bind, so anything
            // it throws leaves this method directly, not through the missingId path and its
            // message.
            MyCenterSecondLayoutBinding binding_llSecondLayout = MyCenterSecondLayoutBinding.bind(llSecondLayout);

            id = R.id.ll_user_profile_root;
            LinearLayout llUserProfileRoot = rootView.findViewById(R.id.ll_user_profile_root);
            if (llUserProfileRoot == null) {
                break missingId;
            }

            id = R.id.ly_teens_model_gone;
            LinearLayout lyTeensModelGone = rootView.findViewById(R.id.ly_teens_model_gone);
            if (lyTeensModelGone == null) {
                break missingId;
            }

            id = R.id.nobleImg;
            ImageView nobleImg = rootView.findViewById(R.id.nobleImg);
            if (nobleImg == null) {
                break missingId;
            }

            id = R.id.oldUserPersonalIcon;
            NewUser100YiMainView oldUserPersonalIcon = rootView.findViewById(R.id.oldUserPersonalIcon);
            if (oldUserPersonalIcon == null) {
                break missingId;
            }

            id = R.id.percentGrideView;
            RecyclerView percentGrideView = rootView.findViewById(R.id.percentGrideView);
            if (percentGrideView == null) {
                break missingId;
            }

            id = R.id.personSkinBgTopView;
            ImageView personSkinBgTopView = rootView.findViewById(R.id.personSkinBgTopView);
            if (personSkinBgTopView == null) {
                break missingId;
            }

            id = R.id.personal_center_arrow;
            ImageView personalCenterArrow = rootView.findViewById(R.id.personal_center_arrow);
            if (personalCenterArrow == null) {
                break missingId;
            }

            id = R.id.personal_center_guide;
            ImageView personalCenterGuide = rootView.findViewById(R.id.personal_center_guide);
            if (personalCenterGuide == null) {
                break missingId;
            }

            id = R.id.personalSkinBgView;
            ImageView personalSkinBgView = rootView.findViewById(R.id.personalSkinBgView);
            if (personalSkinBgView == null) {
                break missingId;
            }

            id = R.id.ra_layout;
            RoundAngleFrameLayout raLayout = rootView.findViewById(R.id.ra_layout);
            if (raLayout == null) {
                break missingId;
            }

            id = R.id.rl_phone_root;
            RelativeLayout rlPhoneRoot = rootView.findViewById(R.id.rl_phone_root);
            if (rlPhoneRoot == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.root_scroll_view;
            CustomNestedScrollView rootScrollView = rootView.findViewById(R.id.root_scroll_view);
            if (rootScrollView == null) {
                break missingId;
            }

            id = R.id.textView_personal_userName;
            TextView textViewPersonalUserName = rootView.findViewById(R.id.textView_personal_userName);
            if (textViewPersonalUserName == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvAge;
            TextView tvAge = rootView.findViewById(R.id.tvAge);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            RoundTextView tvCopy = rootView.findViewById(R.id.tvCopy);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvLoginRegister;
            TextView tvLoginRegister = rootView.findViewById(R.id.tvLoginRegister);
            if (tvLoginRegister == null) {
                break missingId;
            }

            id = R.id.tv_login_tips;
            TextView tvLoginTips = rootView.findViewById(R.id.tv_login_tips);
            if (tvLoginTips == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = rootView.findViewById(R.id.tv_user_id);
            if (tvUserId == null) {
                break missingId;
            }

            // The last required lookup; reaching the return below means every listed id was found.
            id = R.id.userWealth;
            RoundConstraintLayout userWealth = rootView.findViewById(R.id.userWealth);
            if (userWealth == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found, so a root that is not a
            // RelativeLayout fails with ClassCastException rather than the missing-view error.
            // binding_llSecondLayout goes into the llSecondLayout slot in place of the raw view.
            return new FragmentPersonalRootBinding((RelativeLayout) rootView, banner, flLive,
                    headImg, headLoc, icToLogin, iconUserLevel, iconUserLevelNull, itemEarnWelath,
                    itemLastWealth, itemNobleLevel, itemWealthLevel, ivBindingBtn, ivCheckAccount,
                    ivDissmissPhoneBinding, ivPersonalInfoRemind, ivPersonalSettingRemind, ivSetting,
                    ivVip, ivVipNull, llLoginLayout, llLoginedLayout, binding_llSecondLayout,
                    llUserProfileRoot, lyTeensModelGone, nobleImg, oldUserPersonalIcon,
                    percentGrideView, personSkinBgTopView, personalCenterArrow, personalCenterGuide,
                    personalSkinBgView, raLayout, rlPhoneRoot, rlTitle, rootScrollView,
                    textViewPersonalUserName, titleLayout, tvAge, tvCopy, tvLoginRegister,
                    tvLoginTips, tvUserId, userWealth);
        }
        // Reached only by a break. getResourceName returns the full package:type/entry form, so
        // the message reads like "Missing required view with ID: <package>:id/fl_live".
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers are not forced to handle it; a layout that
        // lacks any required id fails here every time bind runs on it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
