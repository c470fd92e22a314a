/*
 * Binds the voice-live start layout, whose only required child is the CircleImageFrameView under
 * civ_video_head. inflate builds the layout and passes its root to bind. bind looks up that one
 * view and throws a NullPointerException naming the ID if it is absent; otherwise it wraps the
 * root, which must be a ConstraintLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class FragementVoiceLiveStartLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's CircleImageFrameView. The element under civ_video_head must be of that
     * class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageFrameView civVideoHead;

    private FragementVoiceLiveStartLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageFrameView civVideoHead) {
        this.rootView = rootView;
        this.civVideoHead = civVideoHead;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragementVoiceLiveStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragementVoiceLiveStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, is returned and bound. Attaching
        // happens afterwards and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.fragement_voice_live_start_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragementVoiceLiveStartLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single lookup, the only way out by break is a missing civ_video_head, so the
        // error can name no other ID.
        missingId: {
            id = R.id.civ_video_head;
            CircleImageFrameView civVideoHead = rootView.findViewById(id);
            if (civVideoHead == null) {
                break missingId;
            }

            // The root is cast only after the child is found. A missing child is therefore
            // reported before a wrong root type would be.
            return new FragementVoiceLiveStartLayoutBinding((ConstraintLayout) rootView,
                    civVideoHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
