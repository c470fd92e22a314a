/*
 * Binds an item_ad_banner_layout view: a ConstraintLayout root with five RoundTextViews, one image
 * and a Group named lastTimeTv. bind resolves the seven children by ID in field order and throws a
 * NullPointerException naming the first ID it cannot find. Both inflate overloads create the tree
 * and call bind. Every public field is final and non-null once a binding exists, so callers can
 * set text and visibility on them without checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemAdBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView bannerHour;

    @NonNull
    public final RoundTextView bannerHourDesc;

    @NonNull
    public final RoundTextView bannerMinutes;

    @NonNull
    public final RoundTextView bannerMinutesDesc;

    @NonNull
    public final RoundTextView bannerTv;

    @NonNull
    public final ImageView ivImg;

    /**
     * A ConstraintLayout Group holds no children of its own. Setting its visibility applies to the
     * views it references, which this binding does not list.
     */
    @NonNull
    public final Group lastTimeTv;

    @NonNull
    public static ItemAdBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The label marks the error exit. Each failed lookup breaks here with id left on the
        // failing ID, skipping the remaining lookups.
        missingId: {
            id = R.id.bannerHour;
            RoundTextView bannerHour = rootView.findViewById(id);
            if (bannerHour == null) {
                break missingId;
            }

            id = R.id.bannerHourDesc;
            RoundTextView bannerHourDesc = rootView.findViewById(id);
            if (bannerHourDesc == null) {
                break missingId;
            }

            id = R.id.bannerMinutes;
            RoundTextView bannerMinutes = rootView.findViewById(id);
            if (bannerMinutes == null) {
                break missingId;
            }

            id = R.id.bannerMinutesDesc;
            RoundTextView bannerMinutesDesc = rootView.findViewById(id);
            if (bannerMinutesDesc == null) {
                break missingId;
            }

            id = R.id.bannerTv;
            RoundTextView bannerTv = rootView.findViewById(id);
            if (bannerTv == null) {
                break missingId;
            }

            // The field name ivImg is the camelCase form of the snake_case iv_img resource ID; the
            // other IDs already match their field names.
            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.lastTimeTv;
            Group lastTimeTv = rootView.findViewById(id);
            if (lastTimeTv == null) {
                break missingId;
            }

            // All seven lookups have passed at this point. The root is cast only now, so a wrong
            // root type gives ClassCastException instead of the missing-ID message.
            return new ItemAdBannerLayoutBinding((ConstraintLayout) rootView, bannerHour,
                    bannerHourDesc, bannerMinutes, bannerMinutesDesc, bannerTv, ivImg, lastTimeTv);
        }
        // Example: with bannerHour through bannerTv present and iv_img absent, id is R.id.iv_img
        // and the message ends in that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ad_banner_layout, parent, false);
        // Because the view is added by hand, the binding's root is the inflated view, not parent.
        // attachToParent true with a null parent throws at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemAdBannerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView bannerHour, @NonNull RoundTextView bannerHourDesc,
            @NonNull RoundTextView bannerMinutes, @NonNull RoundTextView bannerMinutesDesc,
            @NonNull RoundTextView bannerTv, @NonNull ImageView ivImg, @NonNull Group lastTimeTv) {
        this.rootView = rootView;
        this.bannerHour = bannerHour;
        this.bannerHourDesc = bannerHourDesc;
        this.bannerMinutes = bannerMinutes;
        this.bannerMinutesDesc = bannerMinutesDesc;
        this.bannerTv = bannerTv;
        this.ivImg = ivImg;
        this.lastTimeTv = lastTimeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
