/*
 * Binds a layout with a ConstraintLayout root that holds three images, two text views and an inner
 * ConstraintLayout. inflate creates the root detached and adds it to the parent only on request.
 * bind then resolves each child in a fixed order and throws with the resource name of the first ID
 * it cannot find.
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

public final class ViewNobilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonIv;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child, so the
   * layout needs no child view with a matching ID.
   */
  @NonNull
  public final ConstraintLayout chatItemContainer;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView ivNobilityClose;

  /**
   * Unlike chatItemContainer, this is a separate child, found by R.id.llChatContainer inside the
   * root.
   */
  @NonNull
  public final ConstraintLayout llChatContainer;

  @NonNull
  public final TextView titleTv;

  private ViewNobilityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonIv,
      @NonNull ConstraintLayout chatItemContainer, @NonNull TextView descTv,
      @NonNull ImageView iconIv, @NonNull ImageView ivNobilityClose,
      @NonNull ConstraintLayout llChatContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonIv = buttonIv;
    this.chatItemContainer = chatItemContainer;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.ivNobilityClose = ivNobilityClose;
    this.llChatContainer = llChatContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNobilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params. attachToRoot
    // stays false so the step below controls adding, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_nobility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNobilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonIv;
      ImageView buttonIv = (ImageView) rootView.findViewById(id);
      if (buttonIv == null) {
        break missingId;
      }

      // This cast sits between the lookups and runs before descTv is checked. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when later children are missing.
      ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

      id = R.id.descTv;
      TextView descTv = (TextView) rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ivNobilityClose;
      ImageView ivNobilityClose = (ImageView) rootView.findViewById(id);
      if (ivNobilityClose == null) {
        break missingId;
      }

      id = R.id.llChatContainer;
      ConstraintLayout llChatContainer = (ConstraintLayout) rootView.findViewById(id);
      if (llChatContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewNobilityBinding((ConstraintLayout) rootView, buttonIv, chatItemContainer,
          descTv, iconIv, ivNobilityClose, llChatContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
