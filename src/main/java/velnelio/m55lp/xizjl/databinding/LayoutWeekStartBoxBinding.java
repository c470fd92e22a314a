/*
 * Binds the week star box layout, whose root is a RoundRectProgressLayout holding an image and a
 * time text. bind also uses the root as the weekStarLayout field, so rootView and weekStarLayout
 * are the same object. It then looks up the image and the text by ID. A missing child stops
 * binding with a NullPointerException naming that ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout;

public final class LayoutWeekStartBoxBinding implements ViewBinding {
    @NonNull
    private final RoundRectProgressLayout rootView;

    @NonNull
    public final RoundRectProgressLayout weekStarLayout;

    @NonNull
    public final ImageView weekStartBoxIv;

    @NonNull
    public final TextView weekStartBoxTimeTv;

    private LayoutWeekStartBoxBinding(@NonNull RoundRectProgressLayout rootView,
            @NonNull RoundRectProgressLayout weekStarLayout, @NonNull ImageView weekStartBoxIv,
            @NonNull TextView weekStartBoxTimeTv) {
        this.rootView = rootView;
        this.weekStarLayout = weekStarLayout;
        this.weekStartBoxIv = weekStartBoxIv;
        this.weekStartBoxTimeTv = weekStartBoxTimeTv;
    }

    @Override
    @NonNull
    public RoundRectProgressLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeekStartBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWeekStartBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the parent only supplies layout parameters; the manual addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_week_start_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeekStartBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by cast, not by lookup, so it cannot be missing. A root of
            // another type throws ClassCastException here, before any ID lookup.
            RoundRectProgressLayout weekStarLayout = (RoundRectProgressLayout) rootView;

            id = R.id.week_start_box_iv;
            ImageView weekStartBoxIv = rootView.findViewById(id);
            if (weekStartBoxIv == null) {
                break missingId;
            }

            // Reached only if the image was found; a missing time text leaves id at
            // R.id.week_start_box_time_tv for the message.
            id = R.id.week_start_box_time_tv;
            TextView weekStartBoxTimeTv = rootView.findViewById(id);
            if (weekStartBoxTimeTv == null) {
                break missingId;
            }

            return new LayoutWeekStartBoxBinding((RoundRectProgressLayout) rootView, weekStarLayout, weekStartBoxIv,
                    weekStartBoxTimeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
