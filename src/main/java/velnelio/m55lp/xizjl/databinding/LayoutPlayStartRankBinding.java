/*
 * Wraps one inflation of R.layout.layout_play_start_rank, holding its ConstraintLayout root and
 * ten child views in typed fields. Both inflate overloads end in bind, which looks up every child
 * id under the root and either builds the object or throws, naming the first id it could not find.
 * Once built, all fields point into that single view tree, so a new inflation needs a new binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public final class LayoutPlayStartRankBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot; it is the view given to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is the view bind found under the matching R.id. None is null after
     * construction, because bind throws before the constructor runs if any lookup fails.
     */
    @NonNull
    public final ImageView backIconIv;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final ImageView ruleIv;

    @NonNull
    public final ImageView startRankIv;

    @NonNull
    public final ConstraintLayout startRankTimeLayout;

    @NonNull
    public final RoundFrameLayout startRankTimeTextLayout;

    @NonNull
    public final TextView startRankTimeTv;

    @NonNull
    public final ConstraintLayout startRankTypeLayout;

    @NonNull
    public final RoundFrameLayout startRankTypeTextLayout;

    @NonNull
    public final TextView startRankTypeTv;

    /**
     * Private, so instances come only from bind, after all ten lookups have returned non-null
     * views.
     */
    private LayoutPlayStartRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIconIv,
            @NonNull ImageView bgIv, @NonNull ImageView ruleIv, @NonNull ImageView startRankIv,
            @NonNull ConstraintLayout startRankTimeLayout,
            @NonNull RoundFrameLayout startRankTimeTextLayout, @NonNull TextView startRankTimeTv,
            @NonNull ConstraintLayout startRankTypeLayout,
            @NonNull RoundFrameLayout startRankTypeTextLayout, @NonNull TextView startRankTypeTv) {
        this.rootView = rootView;
        this.backIconIv = backIconIv;
        this.bgIv = bgIv;
        this.ruleIv = ruleIv;
        this.startRankIv = startRankIv;
        this.startRankTimeLayout = startRankTimeLayout;
        this.startRankTimeTextLayout = startRankTimeTextLayout;
        this.startRankTimeTv = startRankTimeTv;
        this.startRankTypeLayout = startRankTypeLayout;
        this.startRankTypeTextLayout = startRankTypeTextLayout;
        this.startRankTypeTv = startRankTypeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayStartRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so layout attributes on the root tag that
        // depend on a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayStartRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is always false here and done by hand below, so bind gets the root itself in
        // both cases.
        View root = inflater.inflate(R.layout.layout_play_start_rank, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayStartRankBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several ids are absent only the first one
            // checked is reported.
            id = R.id.back_icon_iv;
            // findViewById also matches rootView itself. Its result is cast to ImageView on
            // assignment, so a view of another type under this id throws ClassCastException.
            ImageView backIconIv = rootView.findViewById(id);
            if (backIconIv == null) {
                break missingId;
            }

            id = R.id.bg_iv;
            ImageView bgIv = rootView.findViewById(id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.rule_iv;
            ImageView ruleIv = rootView.findViewById(id);
            if (ruleIv == null) {
                break missingId;
            }

            id = R.id.start_rank_iv;
            ImageView startRankIv = rootView.findViewById(id);
            if (startRankIv == null) {
                break missingId;
            }

            id = R.id.start_rank_time_layout;
            ConstraintLayout startRankTimeLayout = rootView.findViewById(id);
            if (startRankTimeLayout == null) {
                break missingId;
            }

            id = R.id.start_rank_time_text_layout;
            RoundFrameLayout startRankTimeTextLayout = rootView.findViewById(id);
            if (startRankTimeTextLayout == null) {
                break missingId;
            }

            id = R.id.start_rank_time_tv;
            TextView startRankTimeTv = rootView.findViewById(id);
            if (startRankTimeTv == null) {
                break missingId;
            }

            id = R.id.start_rank_type_layout;
            ConstraintLayout startRankTypeLayout = rootView.findViewById(id);
            if (startRankTypeLayout == null) {
                break missingId;
            }

            id = R.id.start_rank_type_text_layout;
            RoundFrameLayout startRankTypeTextLayout = rootView.findViewById(id);
            if (startRankTypeTextLayout == null) {
                break missingId;
            }

            id = R.id.start_rank_type_tv;
            TextView startRankTypeTv = rootView.findViewById(id);
            if (startRankTypeTv == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the root view is not a ConstraintLayout.
            return new LayoutPlayStartRankBinding((ConstraintLayout) rootView, backIconIv, bgIv,
                    ruleIv, startRankIv, startRankTimeLayout, startRankTimeTextLayout,
                    startRankTimeTv, startRankTypeLayout, startRankTypeTextLayout,
                    startRankTypeTv);
        }
        // Only a break leads here, and id still holds the id whose lookup returned null. For a
        // layout lacking only rule_iv, the message names R.id.rule_iv in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
