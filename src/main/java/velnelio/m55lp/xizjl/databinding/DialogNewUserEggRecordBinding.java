/*
 * Binds the dialog_new_user_egg_record layout and exposes an empty-state container and image, an
 * inner dialog container, a cancel icon, a RecyclerView for records and a title image. bind looks
 * up the six children in order and constructs the binding only when all of them exist. The inflate
 * overloads build the tree and then bind it. Every field is fixed at construction, so later access
 * needs no further view lookups.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogNewUserEggRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintEmpty;

    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RecyclerView recyRecord;

    @NonNull
    public final ImageView tvTitle;

    private DialogNewUserEggRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintEmpty, @NonNull ConstraintLayout dialogContainer, @NonNull ImageView ivCancel, @NonNull ImageView ivEmpty, @NonNull RecyclerView recyRecord, @NonNull ImageView tvTitle) {
        this.rootView = rootView;
        this.constraintEmpty = constraintEmpty;
        this.dialogContainer = dialogContainer;
        this.ivCancel = ivCancel;
        this.ivEmpty = ivEmpty;
        this.recyRecord = recyRecord;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNewUserEggRecordBinding bind(@NonNull View rootView) {
        // The six lookups nest in field order, and id is set before each one so that, when a
        // lookup returns null, id holds that view's ID for the error below. For example, a missing
        // recyRecord leaves id at R.id.recyRecord.
        int id = 2131296980;
        ConstraintLayout constraintEmpty = (ConstraintLayout) rootView.findViewById(2131296980);
        if (constraintEmpty != null) {
            id = 2131297139;
            ConstraintLayout dialogContainer = (ConstraintLayout) rootView.findViewById(2131297139);
            if (dialogContainer != null) {
                id = R.id.iv_cancel;
                ImageView ivCancel = (ImageView) rootView.findViewById(R.id.iv_cancel);
                if (ivCancel != null) {
                    id = R.id.ivEmpty;
                    ImageView ivEmpty = (ImageView) rootView.findViewById(R.id.ivEmpty);
                    if (ivEmpty != null) {
                        id = R.id.recyRecord;
                        // The RecyclerView is only located here; this binding sets no adapter or
                        // layout manager on it.
                        RecyclerView recyRecord = (RecyclerView) rootView.findViewById(R.id.recyRecord);
                        if (recyRecord != null) {
                            // This ID is qualified with another package's R class because the
                            // app's R is already imported under that name. The view found is cast
                            // to ImageView, so the layout must declare an image view under this ID
                            // or the cast fails.
                            id = velnelio.m55lp.xizjl.R.id.tvTitle;
                            ImageView tvTitle = (ImageView) rootView.findViewById(velnelio.m55lp.xizjl.R.id.tvTitle);
                            if (tvTitle != null) {
                                // The root must be a ConstraintLayout; the two ConstraintLayout
                                // fields are separate children found by ID, not the root.
                                return new DialogNewUserEggRecordBinding((ConstraintLayout) rootView, constraintEmpty, dialogContainer, ivCancel, ivEmpty, recyRecord, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only after a failed lookup; the message carries the resource name of the ID that
        // id held at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogNewUserEggRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewUserEggRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the view, so the returned binding is rooted
        // at the inflated layout; the view is attached next only if requested, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_new_user_egg_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
