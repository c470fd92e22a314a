/*
 * Binds a layout rooted at a CardView that shows a cover image and two text views, with names that
 * refer to an anchor's name and follow state. inflate builds the tree, and bind finds the three
 * children in a fixed order. bind throws a NullPointerException naming the first id it cannot
 * find, and otherwise returns the binding with the root cast to CardView.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * Unlike most item bindings here, the root type is CardView, so getRoot returns a CardView.
 */
public final class ItemLiveEndBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAnchorCover;

  @NonNull
  public final TextView tvAnchorFollow;

  @NonNull
  public final TextView tvAnchorName;

  /**
   * Private constructor; bind supplies every argument only after checking that it is non-null.
   */
  private ItemLiveEndBinding(@NonNull CardView rootView, @NonNull ImageView ivAnchorCover,
      @NonNull TextView tvAnchorFollow, @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.ivAnchorCover = ivAnchorCover;
    this.tvAnchorFollow = tvAnchorFollow;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes inflate return the CardView root, which bind needs. The parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_live_end, parent, false);
    // A parent must be given whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEndBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cover, follow, name. The first absent one decides which id the
    // error names.
    missingId: {
      // id is reassigned before each lookup so that after a break it points at the view that was
      // not found.
      id = R.id.iv_anchor_cover;
      ImageView ivAnchorCover = rootView.findViewById(id);
      if (ivAnchorCover == null) {
        break missingId;
      }

      id = R.id.tv_anchor_follow;
      TextView tvAnchorFollow = rootView.findViewById(id);
      if (tvAnchorFollow == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the inflated root has another type.
      return new ItemLiveEndBinding((CardView) rootView, ivAnchorCover, tvAnchorFollow,
          tvAnchorName);
    }
    // For example, if iv_anchor_cover and tv_anchor_follow exist but tv_anchor_name does not, id
    // still holds R.id.tv_anchor_name and the message uses its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
