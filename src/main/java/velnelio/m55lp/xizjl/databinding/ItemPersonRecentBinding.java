/*
 * Gives typed access to the item_person_recent layout: a ConstraintLayout root with two
 * ImageViews, a RelativeLayout and a TextView. The inflate overloads create the tree and pass its
 * root to bind, which looks up the four children by id and builds the binding, or throws naming
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemPersonRecentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView audioVoiceWave;
    @NonNull
    public final ImageView ivAnchor;
    @NonNull
    public final RelativeLayout llWave;
    @NonNull
    public final TextView tvName;

    private ItemPersonRecentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView audioVoiceWave, @NonNull ImageView ivAnchor,
            @NonNull RelativeLayout llWave, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.audioVoiceWave = audioVoiceWave;
        this.ivAnchor = ivAnchor;
        this.llWave = llWave;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is written with the full app package because the short name R in this file
        // refers to the imported class, not the app's own.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.item_person_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonRecentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and stop at the first miss, leaving id set to that view's id
        // for the message below.
        missingId: {
            id = velnelio.m55lp.xizjl.R.id.audio_voice_wave;
            ImageView audioVoiceWave = rootView.findViewById(id);
            if (audioVoiceWave == null) {
                break missingId;
            }

            // This id is read from the imported R class rather than the app's, and findViewById
            // only succeeds if a view in the inflated tree carries that same id value.
            id = R.id.ivAnchor;
            ImageView ivAnchor = rootView.findViewById(id);
            if (ivAnchor == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.llWave;
            RelativeLayout llWave = rootView.findViewById(id);
            if (llWave == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ItemPersonRecentBinding((ConstraintLayout) rootView, audioVoiceWave, ivAnchor,
                    llWave, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
