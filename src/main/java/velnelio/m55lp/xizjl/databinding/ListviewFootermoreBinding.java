/*
 * Binds the list view footer layout, a LinearLayout root that must contain a LinearLayout with ID
 * footer_layout. inflate creates the root, and bind finds that one view. When it is absent, bind
 * fails with a NullPointerException naming the ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ListviewFootermoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout footerLayout;

    private ListviewFootermoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewFootermoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewFootermoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout parameters here. The root is added to it afterwards when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.listview_footermore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewFootermoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.footer_layout;
            // findViewById checks the root itself as well as its descendants, so the root would
            // match if it carries footer_layout.
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ListviewFootermoreBinding((LinearLayout) rootView, footerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
