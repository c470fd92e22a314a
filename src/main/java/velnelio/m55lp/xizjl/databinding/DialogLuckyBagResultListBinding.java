/*
 * Binds the dialog_lucky_bag_result_list layout: a back icon, a title container, a close button, a
 * RecyclerView and a title text, all found by ID under a LinearLayout root. inflate builds the
 * tree and passes its root to bind. bind checks the five IDs in order, and the first one with no
 * view ends it with a NullPointerException naming that resource.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogLuckyBagResultListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    /**
     * Found by its own ID, so it is a separate view from the root even though both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout centerTitle;

    /**
     * Typed as the app's RoundTextView. A view of another type under closeTv makes the assignment
     * in bind throw ClassCastException.
     */
    @NonNull
    public final RoundTextView closeTv;

    /**
     * This binding sets neither an adapter nor a layout manager on the list. Whatever it shows
     * depends on what the caller or the layout gives it.
     */
    @NonNull
    public final RecyclerView prizeListRv;

    @NonNull
    public final TextView titleTv;

    private DialogLuckyBagResultListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIv, @NonNull LinearLayout centerTitle,
            @NonNull RoundTextView closeTv, @NonNull RecyclerView prizeListRv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.centerTitle = centerTitle;
        this.closeTv = closeTv;
        this.prizeListRv = prizeListRv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLuckyBagResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLuckyBagResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is the layout root, then
        // attaches it by hand. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_lucky_bag_result_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLuckyBagResultListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order here decides the error reported: with backIv and titleTv both missing, the
            // exception names backIv.
            id = R.id.backIv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.centerTitle;
            LinearLayout centerTitle = rootView.findViewById(id);
            if (centerTitle == null) {
                break missingId;
            }

            id = R.id.closeTv;
            RoundTextView closeTv = rootView.findViewById(id);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.prizeListRv;
            // Assigned as a RecyclerView, so a view of another type under this ID throws
            // ClassCastException rather than returning null.
            RecyclerView prizeListRv = rootView.findViewById(id);
            if (prizeListRv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogLuckyBagResultListBinding((LinearLayout) rootView, backIv, centerTitle,
                    closeTv, prizeListRv, titleTv);
        }
        // Builds the message from the resource name of the ID whose lookup failed, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
