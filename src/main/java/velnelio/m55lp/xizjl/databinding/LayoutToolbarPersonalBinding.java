/*
 * Inflates or wraps the personal toolbar layout and exposes its views as typed fields. Both
 * inflate overloads produce the root view and pass it to bind. bind looks up each child by ID in a
 * fixed order and builds the holder through the private constructor. The root itself doubles as
 * the llToolbar field, so the two refer to one LinearLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class LayoutToolbarPersonalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RippleImageButton ivLeft;

    @NonNull
    public final RippleImageButton ivRight;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final TextView tvBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    private LayoutToolbarPersonalBinding(@NonNull LinearLayout rootView, @NonNull RippleImageButton ivLeft,
            @NonNull RippleImageButton ivRight, @NonNull LinearLayout llToolbar, @NonNull TextView tvBar,
            @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llToolbar = llToolbar;
        this.tvBar = tvBar;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent layout parameters, for callers that place it in a
        // hierarchy themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false gives the root layout parameters that match the
        // parent's type. The root is then added by hand only when asked, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_toolbar_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarPersonalBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        missingId: {
            id = R.id.iv_left;
            RippleImageButton ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            RippleImageButton ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            // The root is cast here instead of looked up, so a root that is not a LinearLayout
            // throws ClassCastException.
            LinearLayout llToolbar = (LinearLayout) rootView;

            id = R.id.tv_bar;
            TextView tvBar = rootView.findViewById(id);
            if (tvBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new LayoutToolbarPersonalBinding((LinearLayout) rootView, ivLeft, ivRight, llToolbar, tvBar,
                    tvTitle, viewLine);
        }
        // For example, if iv_left is found but iv_right is not, id still holds R.id.iv_right and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
