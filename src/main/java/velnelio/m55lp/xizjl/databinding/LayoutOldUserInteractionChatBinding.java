/*
 * Inflates or wraps the layout_old_user_interaction_chat layout and exposes two ImageViews, bgView
 * and send, under a ConstraintLayout root. Inflation goes through bind, which requires both views
 * to be present. It throws NullPointerException with the resource name of the first one missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutOldUserInteractionChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView send;

  private LayoutOldUserInteractionChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView send) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldUserInteractionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOldUserInteractionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view here, so the same bind path runs whether or not the view
    // is added to parent.
    View root = inflater.inflate(R.layout.layout_old_user_interaction_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldUserInteractionChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg_view is checked before send, so if both are absent the message names bg_view.
      id = R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException on a view of
      // another type even when both children exist.
      return new LayoutOldUserInteractionChatBinding((ConstraintLayout) rootView, bgView, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
