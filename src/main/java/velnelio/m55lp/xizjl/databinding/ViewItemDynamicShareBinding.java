/*
 * Wraps view_item_dynamic_share, a ConstraintLayout holding the required share icon shareIv and
 * label shareTv. inflate builds the tree, and bind finds both children or throws naming the absent
 * one.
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

public final class ViewItemDynamicShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView shareTv;

  private ViewItemDynamicShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shareIv, @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.shareIv = shareIv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDynamicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent lend layout params only. The later addView attaches by hand and
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.view_item_dynamic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDynamicShareBinding bind(@NonNull View rootView) {
    int id;
    // shareIv is searched before shareTv. If both are missing, id still holds R.id.share_iv at the
    // break, so the message names share_iv.
    missingId: {
      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ViewItemDynamicShareBinding((ConstraintLayout) rootView, shareIv, shareTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
