/*
 * Inflates the message_adapter_quick_upgrade layout and binds nine child views into final fields:
 * a constraint container, three RoundLinearLayout groups, each paired with a TextView, an
 * ImageView and a content TextView. inflate produces a detached root, attaches it on request and
 * passes it to bind. bind checks the IDs in declaration order and throws NullPointerException
 * naming the first one absent. The root is cast to RelativeLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

/**
 * A fixed set of view references for one inflated layout; nothing in it changes after
 * construction.
 */
public final class MessageAdapterQuickUpgradeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout quickUpgradeLayout;

    @NonNull
    public final RoundLinearLayout rechargeLayout;

    @NonNull
    public final TextView rechargeTv;

    @NonNull
    public final RoundLinearLayout sendGiftLayout;

    @NonNull
    public final TextView sendGiftTv;

    @NonNull
    public final RoundLinearLayout signLayout;

    @NonNull
    public final TextView signTv;

    @NonNull
    public final ImageView titleTv;

    @NonNull
    public final TextView tvChatContent;

    /**
     * Private; bind calls it only once all nine views are known to be non-null.
     */
    private MessageAdapterQuickUpgradeBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout quickUpgradeLayout, @NonNull RoundLinearLayout rechargeLayout,
            @NonNull TextView rechargeTv, @NonNull RoundLinearLayout sendGiftLayout,
            @NonNull TextView sendGiftTv, @NonNull RoundLinearLayout signLayout,
            @NonNull TextView signTv, @NonNull ImageView titleTv, @NonNull TextView tvChatContent) {
        this.rootView = rootView;
        this.quickUpgradeLayout = quickUpgradeLayout;
        this.rechargeLayout = rechargeLayout;
        this.rechargeTv = rechargeTv;
        this.sendGiftLayout = sendGiftLayout;
        this.sendGiftTv = sendGiftTv;
        this.signLayout = signLayout;
        this.signTv = signTv;
        this.titleTv = titleTv;
        this.tvChatContent = tvChatContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterQuickUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterQuickUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.message_adapter_quick_upgrade, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageAdapterQuickUpgradeBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view is reported by its resource name.
        int id;
        // A failed lookup breaks straight to the error path, skipping the later lookups and the
        // constructor.
        missingId: {
            id = R.id.quickUpgradeLayout;
            ConstraintLayout quickUpgradeLayout = rootView.findViewById(id);
            if (quickUpgradeLayout == null) {
                break missingId;
            }

            id = R.id.rechargeLayout;
            RoundLinearLayout rechargeLayout = rootView.findViewById(id);
            if (rechargeLayout == null) {
                break missingId;
            }

            id = R.id.rechargeTv;
            TextView rechargeTv = rootView.findViewById(id);
            if (rechargeTv == null) {
                break missingId;
            }

            id = R.id.sendGiftLayout;
            RoundLinearLayout sendGiftLayout = rootView.findViewById(id);
            if (sendGiftLayout == null) {
                break missingId;
            }

            id = R.id.sendGiftTv;
            TextView sendGiftTv = rootView.findViewById(id);
            if (sendGiftTv == null) {
                break missingId;
            }

            id = R.id.signLayout;
            RoundLinearLayout signLayout = rootView.findViewById(id);
            if (signLayout == null) {
                break missingId;
            }

            id = R.id.signTv;
            TextView signTv = rootView.findViewById(id);
            if (signTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            ImageView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tvChatContent;
            TextView tvChatContent = rootView.findViewById(id);
            if (tvChatContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new MessageAdapterQuickUpgradeBinding((RelativeLayout) rootView,
                    quickUpgradeLayout, rechargeLayout, rechargeTv, sendGiftLayout, sendGiftTv,
                    signLayout, signTv, titleTv, tvChatContent);
        }
        // Names the view that failed. For example, if rechargeLayout is present but rechargeTv is
        // missing, the message shows rechargeTv and sendGiftLayout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
