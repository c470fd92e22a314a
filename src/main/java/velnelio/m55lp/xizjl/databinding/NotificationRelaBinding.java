/*
 * Binds the notification_rela layout, giving typed fields for its ProgressBar, ImageView and
 * TextView under a RelativeLayout root. inflate creates the view tree and calls bind. bind
 * searches the root for each ID in turn and throws as soon as one is absent, so a returned binding
 * never has a null field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NotificationRelaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar idProgress;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final TextView textviewNo;

    private NotificationRelaBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar idProgress,
            @NonNull ImageView imageview, @NonNull TextView textviewNo) {
        this.rootView = rootView;
        this.idProgress = idProgress;
        this.imageview = imageview;
        this.textviewNo = textviewNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationRelaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationRelaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With the one-argument overload, parent is null and attachToParent is false, so the root
        // comes back detached; attachToParent true needs a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.notification_rela, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationRelaBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return and leads to the exception below, with id set
        // to the lookup that found nothing.
        missingId: {
            id = R.id.id_progress;
            ProgressBar idProgress = rootView.findViewById(id);
            if (idProgress == null) {
                break missingId;
            }

            id = R.id.imageview;
            ImageView imageview = rootView.findViewById(id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.textviewNo;
            TextView textviewNo = rootView.findViewById(id);
            if (textviewNo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new NotificationRelaBinding((RelativeLayout) rootView, idProgress, imageview, textviewNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
