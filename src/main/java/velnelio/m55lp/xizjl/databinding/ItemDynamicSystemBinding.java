/*
 * Binds the item_dynamic_system layout to a holder of three required child views under a
 * ConstraintLayout root. inflate creates the root, optionally adds it to a parent, and calls bind.
 * bind looks up the anchor icon, the system tag and the text view in that order, and builds the
 * holder only if all three are found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemDynamicSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDynamicAnchorIcon;

  @NonNull
  public final ImageView ivSystemTag;

  @NonNull
  public final TextView tvDynamicText;

  private ItemDynamicSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDynamicAnchorIcon, @NonNull ImageView ivSystemTag,
      @NonNull TextView tvDynamicText) {
    this.rootView = rootView;
    this.ivDynamicAnchorIcon = ivDynamicAnchorIcon;
    this.ivSystemTag = ivSystemTag;
    this.tvDynamicText = tvDynamicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dynamic_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSystemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The first absent id ends the block. For example, a layout lacking only tv_dynamic_text
    // passes the first two lookups and then throws with that id's name.
    missingId: {
      id = R.id.iv_dynamic_anchor_icon;
      ImageView ivDynamicAnchorIcon = rootView.findViewById(id);
      if (ivDynamicAnchorIcon == null) {
        break missingId;
      }

      id = R.id.iv_system_tag;
      ImageView ivSystemTag = rootView.findViewById(id);
      if (ivSystemTag == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_text;
      TextView tvDynamicText = rootView.findViewById(id);
      if (tvDynamicText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException here.
      return new ItemDynamicSystemBinding((ConstraintLayout) rootView, ivDynamicAnchorIcon,
          ivSystemTag, tvDynamicText);
    }
    // getResourceName turns the int id into its package:id/entry name for the message; an id
    // unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
