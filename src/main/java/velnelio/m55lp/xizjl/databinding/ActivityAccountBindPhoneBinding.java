/*
 * Holds typed references to the views of the activity_account_bind_phone layout, built only after
 * every required id is found under the root. The inflate methods load the layout and hand its root
 * to bind. bind resolves twelve ids in a fixed order and either constructs the binding or throws,
 * naming the first absent one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.common.util.MBInputEditText;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.AccountSetStatusView;
import velnelio.m55lp.xizjl.view.CommonCountTextView;
import velnelio.m55lp.xizjl.view.VerificationCodeFallbackView;

/**
 * Every field is final and set once by the private constructor, so each binding stays tied to a
 * single inflated tree.
 */
public final class ActivityAccountBindPhoneBinding implements ViewBinding {
    /**
     * Root given to bind, typed as ConstraintLayout because bind casts it to that type before
     * construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AccountSetStatusView accountStatusView;

    @NonNull
    public final TextView btBindConfirm;

    @NonNull
    public final VerificationCodeFallbackView codeFallbackView;

    @NonNull
    public final MBInputEditText etPhone;

    @NonNull
    public final MBInputEditText etVerificationCode;

    @NonNull
    public final RippleImageButton leftFinish;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final CommonCountTextView tvCode;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopInfo;

    /**
     * Only bind calls this. etPhone and etVerificationCode share a type, as do several TextView
     * parameters, so a reordered argument list would still compile and would silently bind the
     * wrong view.
     */
    private ActivityAccountBindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AccountSetStatusView accountStatusView, @NonNull TextView btBindConfirm,
            @NonNull VerificationCodeFallbackView codeFallbackView, @NonNull MBInputEditText etPhone,
            @NonNull MBInputEditText etVerificationCode, @NonNull RippleImageButton leftFinish,
            @NonNull LinearLayout llContainer, @NonNull TextView rightTv, @NonNull RelativeLayout rlTitle,
            @NonNull CommonCountTextView tvCode, @NonNull TextView tvTitle, @NonNull TextView tvTopInfo) {
        this.rootView = rootView;
        this.accountStatusView = accountStatusView;
        this.btBindConfirm = btBindConfirm;
        this.codeFallbackView = codeFallbackView;
        this.etPhone = etPhone;
        this.etVerificationCode = etVerificationCode;
        this.leftFinish = leftFinish;
        this.llContainer = llContainer;
        this.rightTv = rightTv;
        this.rlTitle = rlTitle;
        this.tvCode = tvCode;
        this.tvTitle = tvTitle;
        this.tvTopInfo = tvTopInfo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ActivityAccountBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The fully qualified R here is the same class as the imported R. Inflating with attach
        // false keeps the returned view the layout root even when attaching is requested.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.activity_account_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBindPhoneBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id.
        int id;
        // id sits outside the block, so the value from the failed lookup is still set when control
        // reaches the exception below.
        missingId: {
            id = velnelio.m55lp.xizjl.R.id.account_status_view;
            AccountSetStatusView accountStatusView = rootView.findViewById(id);
            if (accountStatusView == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.bt_bind_confirm;
            TextView btBindConfirm = rootView.findViewById(id);
            if (btBindConfirm == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.code_fallback_view;
            VerificationCodeFallbackView codeFallbackView = rootView.findViewById(id);
            if (codeFallbackView == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.etPhone;
            MBInputEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.etVerificationCode;
            MBInputEditText etVerificationCode = rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.leftFinish;
            RippleImageButton leftFinish = rootView.findViewById(id);
            if (leftFinish == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.right_tv;
            TextView rightTv = rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.tv_code;
            CommonCountTextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            // This is the only lookup using the imported short name R, and it resolves to the same
            // generated class as the other lookups.
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.tv_top_info;
            TextView tvTopInfo = rootView.findViewById(id);
            if (tvTopInfo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with ClassCastException after all lookups pass.
            return new ActivityAccountBindPhoneBinding((ConstraintLayout) rootView, accountStatusView,
                    btBindConfirm, codeFallbackView, etPhone, etVerificationCode, leftFinish, llContainer,
                    rightTv, rlTitle, tvCode, tvTitle, tvTopInfo);
        }
        // Converts the failed numeric id into its resource name, so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
