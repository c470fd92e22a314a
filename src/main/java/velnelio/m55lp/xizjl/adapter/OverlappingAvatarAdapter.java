/*
 * Shows one image per string in the list, loading each into its row's ImageView through
 * ImageLoader.loadSimpleCache with the stored context.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;

public class OverlappingAvatarAdapter extends RecyclerView.Adapter<OverlappingAvatarAdapter.AvatarViewHolder> {
    /**
     * Despite the name, the entries are strings handed to ImageLoader, not resource ids; the list
     * is the caller's own object.
     */
    private final List<String> avatarResIds;
    private final Context context;

    public OverlappingAvatarAdapter(Context context, List<String> avatarResIds) {
        this.avatarResIds = avatarResIds;
        this.context = context;
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, with attachToRoot false so that RecyclerView adds
        // the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_overlapping_avatar, parent, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        String replayImg = avatarResIds.get(position);
        ImageLoader.loadSimpleCache(context, replayImg, holder.avatarImageView);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return avatarResIds != null ? avatarResIds.size() : 0;
    }

    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImageView;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImageView = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
