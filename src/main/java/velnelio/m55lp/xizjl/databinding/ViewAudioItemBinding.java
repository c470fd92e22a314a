/*
 * Collects typed references to the six views of the audio item layout so callers reach them
 * without searching the hierarchy again. bind walks a view that already contains those children
 * and stops at the first absent id. inflate first adds the layout's contents under a
 * caller-supplied parent and then binds that parent. The constructor runs only after every lookup
 * succeeds, so each public field is non-null for the life of an instance, and getRoot returns
 * exactly the view that was searched.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioVoiceWaveView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ViewAudioItemBinding implements ViewBinding {
    /**
     * The view bind searched; after inflate this is the caller's parent rather than a separate
     * layout root.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AudioVoiceWaveView audioWaveView;
    @NonNull
    public final RoundConstraintLayout itemAudioContainer;
    @NonNull
    public final ImageView ivAudioDel;
    @NonNull
    public final ImageView ivAudioShadow;
    @NonNull
    public final TextView tvAudioListen;
    @NonNull
    public final TextView tvAudioTime;

    private ViewAudioItemBinding(@NonNull View rootView, @NonNull AudioVoiceWaveView audioWaveView,
            @NonNull RoundConstraintLayout itemAudioContainer, @NonNull ImageView ivAudioDel,
            @NonNull ImageView ivAudioShadow, @NonNull TextView tvAudioListen,
            @NonNull TextView tvAudioTime) {
        this.rootView = rootView;
        this.audioWaveView = audioWaveView;
        this.itemAudioContainer = itemAudioContainer;
        this.ivAudioDel = ivAudioDel;
        this.ivAudioShadow = ivAudioShadow;
        this.tvAudioListen = tvAudioListen;
        this.tvAudioTime = tvAudioTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAudioItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        // Any failed lookup breaks out of this block, skipping the return, with id still holding
        // the id that failed.
        missingId: {
            id = R.id.audioWaveView;
            // findViewById searches rootView and its descendants, and the result is cast to the
            // declared type at assignment, so a view with this id but of another class throws
            // ClassCastException before the null check.
            AudioVoiceWaveView audioWaveView = rootView.findViewById(id);
            if (audioWaveView == null) {
                break missingId;
            }

            id = R.id.item_audio_container;
            RoundConstraintLayout itemAudioContainer = rootView.findViewById(id);
            if (itemAudioContainer == null) {
                break missingId;
            }

            id = R.id.iv_audio_del;
            ImageView ivAudioDel = rootView.findViewById(id);
            if (ivAudioDel == null) {
                break missingId;
            }

            id = R.id.ivAudioShadow;
            ImageView ivAudioShadow = rootView.findViewById(id);
            if (ivAudioShadow == null) {
                break missingId;
            }

            id = R.id.tv_audio_listen;
            TextView tvAudioListen = rootView.findViewById(id);
            if (tvAudioListen == null) {
                break missingId;
            }

            id = R.id.tv_audio_time;
            TextView tvAudioTime = rootView.findViewById(id);
            if (tvAudioTime == null) {
                break missingId;
            }

            return new ViewAudioItemBinding(rootView, audioWaveView, itemAudioContainer, ivAudioDel,
                    ivAudioShadow, tvAudioListen, tvAudioTime);
        }
        // Only reached through a break; getResourceName renders the failing id as package:id/name,
        // so a missing time label gives a message ending in id/tv_audio_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // A non-null root with no attach flag adds the layout's views straight into parent. The
        // returned view is ignored because bind searches parent itself, so an existing child of
        // parent with one of these ids may be found first.
        inflater.inflate(R.layout.view_audio_item, parent);
        return ViewAudioItemBinding.bind(parent);
    }
}
