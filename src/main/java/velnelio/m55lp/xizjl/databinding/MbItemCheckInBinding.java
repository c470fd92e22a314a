/*
 * Binds the check-in chat item layout to typed fields: the root container, the getBt image and the
 * inner llChatContainer. inflate creates the view hierarchy and delegates to bind, which checks
 * getBt first and then llChatContainer. It throws a NullPointerException naming whichever id is
 * missing first. chatItemContainer and the private root refer to the same object.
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

public final class MbItemCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatItemContainer;

  @NonNull
  public final ImageView getBt;

  @NonNull
  public final ConstraintLayout llChatContainer;

  private MbItemCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemContainer, @NonNull ImageView getBt,
      @NonNull ConstraintLayout llChatContainer) {
    this.rootView = rootView;
    this.chatItemContainer = chatItemContainer;
    this.getBt = getBt;
    this.llChatContainer = llChatContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with parent for layout params but not attached here; addView below does
    // the attaching only when asked, and a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.mb_item_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemCheckInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for this field because it is the root view; a root of another type
      // fails this cast before any id check runs.
      ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

      id = R.id.getBt;
      ImageView getBt = rootView.findViewById(id);
      if (getBt == null) {
        break missingId;
      }

      id = R.id.llChatContainer;
      ConstraintLayout llChatContainer = rootView.findViewById(id);
      if (llChatContainer == null) {
        break missingId;
      }

      return new MbItemCheckInBinding((ConstraintLayout) rootView, chatItemContainer, getBt,
          llChatContainer);
    }
    // Because lookups run in order, a layout missing both views reports R.id.getBt, the first one
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
