/*
 * Gives typed access to the four child views of the notification_back_play layout under its
 * RelativeLayout root. Either inflate method creates the layout and hands its root to bind. bind
 * looks up each child by ID and builds the binding only when every one is found; otherwise it
 * throws an exception naming the first ID it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NotificationBackPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final TextView appIsRunning;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView pause;

    private NotificationBackPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView anchorName,
            @NonNull TextView appIsRunning, @NonNull ImageView headImage, @NonNull ImageView pause) {
        this.rootView = rootView;
        this.anchorName = anchorName;
        this.appIsRunning = appIsRunning;
        this.headImage = headImage;
        this.pause = pause;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBackPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBackPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it; the one-argument overload always returns a detached root.
        View root = inflater.inflate(R.layout.notification_back_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBackPlayBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        // A failed lookup leaves this labelled block early, skipping the return and reaching the
        // exception below; IDs after it are never searched.
        missingId: {
            id = R.id.anchor_name;
            TextView anchorName = rootView.findViewById(id);
            if (anchorName == null) {
                break missingId;
            }

            id = R.id.appIsRunning;
            TextView appIsRunning = rootView.findViewById(id);
            if (appIsRunning == null) {
                break missingId;
            }

            id = R.id.headImage;
            ImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.pause;
            ImageView pause = rootView.findViewById(id);
            if (pause == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a
            // RelativeLayout, even when all four children were found.
            return new NotificationBackPlayBinding((RelativeLayout) rootView, anchorName, appIsRunning, headImage,
                    pause);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name; for
        // example, a missing pause view gives a message ending in the name of R.id.pause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
