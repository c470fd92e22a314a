/*
 * Binds one row of the ns_anchormessage_item2 layout. Its RelativeLayout root holds an avatar view
 * inside a ConstraintLayout, title, content and time texts, a live label and a check box. inflate
 * creates the row and passes it to bind. bind looks up each child by id under the root, reuses the
 * root itself as rlItem, and throws a NullPointerException naming the first missing id. On
 * success, all references stay fixed for the binding's lifetime.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AnchorHeadView;

public final class NsAnchormessageItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anchorContent;

  @NonNull
  public final AnchorHeadView anchorImage;

  @NonNull
  public final TextView anchorTime;

  @NonNull
  public final TextView anchorTitle;

  @NonNull
  public final ConstraintLayout headImageLayout;

  @NonNull
  public final CheckBox itemAnchorCheck;

  /**
   * Same object as the root view; bind obtains it by casting, not by id lookup.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvLiving;

  private NsAnchormessageItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView anchorContent, @NonNull AnchorHeadView anchorImage,
      @NonNull TextView anchorTime, @NonNull TextView anchorTitle,
      @NonNull ConstraintLayout headImageLayout, @NonNull CheckBox itemAnchorCheck,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvLiving) {
    this.rootView = rootView;
    this.anchorContent = anchorContent;
    this.anchorImage = anchorImage;
    this.anchorTime = anchorTime;
    this.anchorTitle = anchorTitle;
    this.headImageLayout = headImageLayout;
    this.itemAnchorCheck = itemAnchorCheck;
    this.rlItem = rlItem;
    this.tvLiving = tvLiving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAnchormessageItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAnchormessageItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater only uses parent for layout params; the explicit addView below
    // is the sole attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.ns_anchormessage_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAnchormessageItem2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it identifies which view was missing.
    int id;
    missingId: {
      id = R.id.anchor_content;
      TextView anchorContent = rootView.findViewById(id);
      if (anchorContent == null) {
        break missingId;
      }

      id = R.id.anchor_image;
      AnchorHeadView anchorImage = rootView.findViewById(id);
      if (anchorImage == null) {
        break missingId;
      }

      id = R.id.anchor_time;
      TextView anchorTime = rootView.findViewById(id);
      if (anchorTime == null) {
        break missingId;
      }

      id = R.id.anchor_title;
      TextView anchorTitle = rootView.findViewById(id);
      if (anchorTitle == null) {
        break missingId;
      }

      id = R.id.headImageLayout;
      ConstraintLayout headImageLayout = rootView.findViewById(id);
      if (headImageLayout == null) {
        break missingId;
      }

      id = R.id.item_anchor_check;
      CheckBox itemAnchorCheck = rootView.findViewById(id);
      if (itemAnchorCheck == null) {
        break missingId;
      }

      // No lookup for the row container because it is the root; placing the cast here means a
      // non-RelativeLayout root throws ClassCastException before tv_living is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_living;
      TextView tvLiving = rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      return new NsAnchormessageItem2Binding((RelativeLayout) rootView, anchorContent, anchorImage,
          anchorTime, anchorTitle, headImageLayout, itemAnchorCheck, rlItem, tvLiving);
    }
    // Example: if anchor_content and anchor_image are found but anchor_time is not, control leaves
    // the block with id set to anchor_time's id, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
