/*
 * Binds the notification_item layout: a RelativeLayout root with two LinearLayout groups, an
 * image, a title, a percent label and a ProgressBar. The inflate overloads create the layout and
 * pass its root to bind. bind resolves the six children in a fixed order and either returns a
 * binding holding all of them or throws an exception naming the first one that is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NotificationItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final ImageView notificationImage;

    @NonNull
    public final TextView notificationPercent;

    @NonNull
    public final ProgressBar notificationProgress;

    @NonNull
    public final TextView notificationTitle;

    /**
     * The constructor is private, so instances come only from bind, which calls it only after
     * every lookup has returned a non-null view.
     */
    private NotificationItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLeft,
            @NonNull LinearLayout llRight, @NonNull ImageView notificationImage,
            @NonNull TextView notificationPercent, @NonNull ProgressBar notificationProgress,
            @NonNull TextView notificationTitle) {
        this.rootView = rootView;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.notificationImage = notificationImage;
        this.notificationPercent = notificationPercent;
        this.notificationProgress = notificationProgress;
        this.notificationTitle = notificationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself; attaching is done below
        // only when asked, and a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View rootView) {
        // After the labelled block exits by break, id still holds the ID whose lookup returned
        // null, which the error below reports.
        int id;
        missingId: {
            // Lookups run in a fixed order: ll_left, ll_right, image, percent, progress, then
            // title. If both ll_left and the title were missing, only ll_left would be named.
            id = R.id.ll_left;
            LinearLayout llLeft = rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = rootView.findViewById(id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.notificationImage;
            ImageView notificationImage = rootView.findViewById(id);
            if (notificationImage == null) {
                break missingId;
            }

            id = R.id.notificationPercent;
            TextView notificationPercent = rootView.findViewById(id);
            if (notificationPercent == null) {
                break missingId;
            }

            id = R.id.notificationProgress;
            ProgressBar notificationProgress = rootView.findViewById(id);
            if (notificationProgress == null) {
                break missingId;
            }

            id = R.id.notificationTitle;
            TextView notificationTitle = rootView.findViewById(id);
            if (notificationTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view that is not a
            // RelativeLayout.
            return new NotificationItemBinding((RelativeLayout) rootView, llLeft, llRight, notificationImage,
                    notificationPercent, notificationProgress, notificationTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name. The exception is an unchecked
        // NullPointerException, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
