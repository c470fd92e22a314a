/*
 * Binds the include_romantic_count_down layout, whose root is a ConstraintDragLayout, and keeps
 * typed references to its constraint Group, two ImageViews and a CountDownTextView. Both inflate
 * overloads build the view tree and pass it to bind. bind looks each child up by ID and fails fast
 * if any is absent, so a constructed binding always holds four non-null children set once in the
 * private constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ConstraintDragLayout;
import velnelio.m55lp.xizjl.view.CountDownTextView;

public final class IncludeRomanticCountDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintDragLayout rootView;

    /**
     * A ConstraintLayout Group contains no children itself; it is used to toggle the visibility of
     * the views it references all at once.
     */
    @NonNull
    public final Group groupRomantic;

    @NonNull
    public final ImageView ivSendBlessings;

    @NonNull
    public final ImageView ivSugar;

    @NonNull
    public final CountDownTextView tvCountDown;

    @NonNull
    public static IncludeRomanticCountDownBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first null breaks out of this block with id still
        // holding the ID that was missing, so only that one is reported.
        missingId: {
            id = R.id.groupRomantic;
            Group groupRomantic = rootView.findViewById(id);
            if (groupRomantic == null) {
                break missingId;
            }

            id = R.id.ivSendBlessings;
            ImageView ivSendBlessings = rootView.findViewById(id);
            if (ivSendBlessings == null) {
                break missingId;
            }

            id = R.id.ivSugar;
            ImageView ivSugar = rootView.findViewById(id);
            if (ivSugar == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            CountDownTextView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of the wrong type
            // shows up as a ClassCastException, not as a missing-ID error.
            return new IncludeRomanticCountDownBinding((ConstraintDragLayout) rootView,
                    groupRomantic, ivSendBlessings, ivSugar, tvCountDown);
        }
        // getResourceName turns the int ID into a readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeRomanticCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRomanticCountDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_romantic_count_down, parent, false);
        // Attaching by hand after inflating with attachToRoot false keeps the returned root as the
        // inflated view itself rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private IncludeRomanticCountDownBinding(@NonNull ConstraintDragLayout rootView,
            @NonNull Group groupRomantic, @NonNull ImageView ivSendBlessings,
            @NonNull ImageView ivSugar, @NonNull CountDownTextView tvCountDown) {
        this.rootView = rootView;
        this.groupRomantic = groupRomantic;
        this.ivSendBlessings = ivSendBlessings;
        this.ivSugar = ivSugar;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public ConstraintDragLayout getRoot() {
        return rootView;
    }
}
