/*
 * Gives typed access to the seven views of the web game recognizer layout: four RoundTextView
 * backgrounds and three ImageView icons under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind looks up each view by ID in declaration order and constructs the holder only once
 * all seven are found. The first missing ID stops the search and is reported by resource name in a
 * NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutWebGameRecongnizerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView bgView;

    @NonNull
    public final RoundTextView bigMicBg;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final RoundTextView micBg;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RoundTextView smallMicBg;

    private LayoutWebGameRecongnizerBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView bgView,
            @NonNull RoundTextView bigMicBg, @NonNull ImageView leftIcon, @NonNull RoundTextView micBg,
            @NonNull ImageView micIcon, @NonNull ImageView rightIcon, @NonNull RoundTextView smallMicBg) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.bigMicBg = bigMicBg;
        this.leftIcon = leftIcon;
        this.micBg = micBg;
        this.micIcon = micIcon;
        this.rightIcon = rightIcon;
        this.smallMicBg = smallMicBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebGameRecongnizerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root carries no container layout parameters until a caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebGameRecongnizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the parent-derived layout
        // parameters while still returning the root itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_web_game_recongnizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebGameRecongnizerBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so the failure path can report which lookup broke the
        // chain.
        int id;
        missingId: {
            id = R.id.bgView;
            RoundTextView bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.bigMicBg;
            RoundTextView bigMicBg = rootView.findViewById(id);
            if (bigMicBg == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.micBg;
            RoundTextView micBg = rootView.findViewById(id);
            if (micBg == null) {
                break missingId;
            }

            // Example: if bgView, bigMicBg, leftIcon and micBg resolve but micIcon does not,
            // control breaks here with id equal to R.id.micIcon, and the last two lookups never
            // run.
            id = R.id.micIcon;
            ImageView micIcon = rootView.findViewById(id);
            if (micIcon == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.smallMicBg;
            RoundTextView smallMicBg = rootView.findViewById(id);
            if (smallMicBg == null) {
                break missingId;
            }

            // Reached only when all seven lookups return non-null; the root cast requires a
            // ConstraintLayout.
            return new LayoutWebGameRecongnizerBinding((ConstraintLayout) rootView, bgView, bigMicBg, leftIcon, micBg,
                    micIcon, rightIcon, smallMicBg);
        }
        // getResourceName turns the int ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
