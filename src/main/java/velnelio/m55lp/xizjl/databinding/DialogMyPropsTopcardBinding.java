/*
 * Wraps the view tree of the dialog_my_props_topcard layout and gives callers typed references to
 * its room-ID input, back icon, day and time options, use button and labels. An instance is always
 * created through bind, either called directly on an existing view or reached through inflate,
 * which builds the tree first and then binds it. bind looks up each required child in turn and
 * throws an exception naming the first one that is absent, so a constructed instance always holds
 * all nine children. The fields are final and set once, so the binding keeps fixed references to
 * the tree it was made from.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogMyPropsTopcardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etPropsRoomid;

    @NonNull
    public final ImageView ivPropsBack;

    @NonNull
    public final RoundTextView tvPropsDay;

    @NonNull
    public final RoundTextView tvPropsTime;

    @NonNull
    public final TextView tvPropsTitle;

    @NonNull
    public final RoundTextView tvPropsUse;

    @NonNull
    public final TextView txtPropsDay;

    @NonNull
    public final TextView txtPropsRoom;

    @NonNull
    public final TextView txtPropsTime;

    /**
     * Private so that bind, which has already checked every argument for null, is the only way to
     * get an instance.
     */
    private DialogMyPropsTopcardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPropsRoomid, @NonNull ImageView ivPropsBack, @NonNull RoundTextView tvPropsDay, @NonNull RoundTextView tvPropsTime, @NonNull TextView tvPropsTitle, @NonNull RoundTextView tvPropsUse, @NonNull TextView txtPropsDay, @NonNull TextView txtPropsRoom, @NonNull TextView txtPropsTime) {
        this.rootView = rootView;
        this.etPropsRoomid = etPropsRoomid;
        this.ivPropsBack = ivPropsBack;
        this.tvPropsDay = tvPropsDay;
        this.tvPropsTime = tvPropsTime;
        this.tvPropsTitle = tvPropsTitle;
        this.tvPropsUse = tvPropsUse;
        this.txtPropsDay = txtPropsDay;
        this.txtPropsRoom = txtPropsRoom;
        this.txtPropsTime = txtPropsTime;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind; callers use it as the content
     * view to show or attach.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMyPropsTopcardBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so whichever lookup returns null, id still holds that
        // view's resource ID for the error message below. For example, if tvPropsTitle is absent,
        // id holds the title's ID when control falls out of the nested ifs.
        int id = 2131297331;
        EditText etPropsRoomid = (EditText) rootView.findViewById(2131297331);
        if (etPropsRoomid != null) {
            id = 2131298745;
            ImageView ivPropsBack = (ImageView) rootView.findViewById(2131298745);
            if (ivPropsBack != null) {
                id = 2131301929;
                RoundTextView tvPropsDay = (RoundTextView) rootView.findViewById(2131301929);
                if (tvPropsDay != null) {
                    id = 2131301936;
                    RoundTextView tvPropsTime = (RoundTextView) rootView.findViewById(2131301936);
                    if (tvPropsTime != null) {
                        id = 2131301938;
                        TextView tvPropsTitle = (TextView) rootView.findViewById(2131301938);
                        if (tvPropsTitle != null) {
                            id = 2131301939;
                            RoundTextView tvPropsUse = (RoundTextView) rootView.findViewById(2131301939);
                            if (tvPropsUse != null) {
                                id = R.id.txt_props_day;
                                TextView txtPropsDay = (TextView) rootView.findViewById(R.id.txt_props_day);
                                if (txtPropsDay != null) {
                                    id = R.id.txt_props_room;
                                    TextView txtPropsRoom = (TextView) rootView.findViewById(R.id.txt_props_room);
                                    if (txtPropsRoom != null) {
                                        id = R.id.txt_props_time;
                                        TextView txtPropsTime = (TextView) rootView.findViewById(R.id.txt_props_time);
                                        if (txtPropsTime != null) {
                                            // The cast requires the root of the bound tree to be a
                                            // ConstraintLayout; any other root type fails here
                                            // with a ClassCastException instead of the
                                            // missing-view error.
                                            return new DialogMyPropsTopcardBinding((ConstraintLayout) rootView, etPropsRoomid, ivPropsBack, tvPropsDay, tvPropsTime, tvPropsTitle, tvPropsUse, txtPropsDay, txtPropsRoom, txtPropsTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogMyPropsTopcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root gets no layout parameters from a
        // container and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyPropsTopcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so that it returns the inflated root rather than the
        // parent; a non-null parent still lets the inflater build the root's layout parameters.
        View root = inflater.inflate(R.layout.dialog_my_props_topcard, parent, false);
        // Attaching by hand after inflation keeps the returned binding rooted at the inflated
        // view; parent is dereferenced when this flag is true, so it must not be null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
