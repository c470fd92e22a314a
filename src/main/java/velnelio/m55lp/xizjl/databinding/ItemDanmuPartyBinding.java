/*
 * Binds the item_danmu_party layout, a ConstraintLayout root with one required danmuTv TextView.
 * inflate builds the tree and bind verifies that child before the holder is created.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemDanmuPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView danmuTv;

  private ItemDanmuPartyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView danmuTv) {
    this.rootView = rootView;
    this.danmuTv = danmuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the returned view is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_danmu_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuPartyBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.danmuTv;
      // The search covers the root and all its descendants.
      TextView danmuTv = rootView.findViewById(id);
      if (danmuTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemDanmuPartyBinding((ConstraintLayout) rootView, danmuTv);
    }
    // With a single lookup, id can only be R.id.danmuTv at this point, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
