/*
 * Binds layout_dialog_img, a ConstraintLayout with a main dialog image, a bottom button image and
 * a close image. Callers get a binding through an inflate overload or by calling bind on an
 * existing tree. bind searches for the three children in order and returns a binding only when
 * each is found. Otherwise it throws, naming the first missing ID.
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

public final class LayoutDialogImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDialogBottomBtn;

    @NonNull
    public final ImageView ivDialogImg;

    @NonNull
    public final ImageView ivSevenDayClose;

    /**
     * Private; only bind creates instances, after confirming all three views exist.
     */
    private LayoutDialogImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogBottomBtn,
                                   @NonNull ImageView ivDialogImg, @NonNull ImageView ivSevenDayClose) {
        this.rootView = rootView;
        this.ivDialogBottomBtn = ivDialogBottomBtn;
        this.ivDialogImg = ivDialogImg;
        this.ivSevenDayClose = ivSevenDayClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogImgBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // returning the root itself. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogImgBinding bind(@NonNull View rootView) {
        // id holds the ID of the current lookup. After a break it names the missing view for the
        // error message.
        int id;
        missingId: {
            id = R.id.ivDialogBottomBtn;
            ImageView ivDialogBottomBtn = rootView.findViewById(R.id.ivDialogBottomBtn);
            if (ivDialogBottomBtn == null) {
                break missingId;
            }
            // The XML ID iv_dialog_img is snake case while the neighbouring IDs are camel case.
            // Each lookup must use the exact name declared in the layout.
            id = R.id.iv_dialog_img;
            ImageView ivDialogImg = rootView.findViewById(R.id.iv_dialog_img);
            if (ivDialogImg == null) {
                break missingId;
            }
            id = R.id.ivSevenDayClose;
            ImageView ivSevenDayClose = rootView.findViewById(R.id.ivSevenDayClose);
            if (ivSevenDayClose == null) {
                break missingId;
            }
            // Reached only once all three lookups succeed. The root must be a ConstraintLayout for
            // this cast.
            return new LayoutDialogImgBinding((ConstraintLayout) rootView, ivDialogBottomBtn, ivDialogImg,
                    ivSevenDayClose);
        }
        // Example: if ivDialogBottomBtn is missing, the first lookup breaks out with id set to
        // R.id.ivDialogBottomBtn. The other two views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
