/*
 * Gives typed access to the views of one item_select_anchor_layout row: a rounded root, a mask
 * text view, a circular image frame and a name label. inflate builds the tree and hands it to
 * bind. bind resolves the three children by id, and the constructor stores them, so a binding
 * never exists with a missing view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemSelectAnchorLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout itemRoot;

  @NonNull
  public final RoundTextView maskView;

  @NonNull
  public final CircleImageFrameView userIv;

  @NonNull
  public final TextView userName;

  private ItemSelectAnchorLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout itemRoot, @NonNull RoundTextView maskView,
      @NonNull CircleImageFrameView userIv, @NonNull TextView userName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.maskView = maskView;
    this.userIv = userIv;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_anchor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAnchorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root cast comes first, so a root of any other type fails with ClassCastException
      // before any child is looked up. itemRoot and getRoot() are then the same object.
      RoundConstraintLayout itemRoot = (RoundConstraintLayout) rootView;

      // findViewById searches the root and all its descendants, so maskView may sit at any depth
      // inside this tree, not only as a direct child.
      id = R.id.maskView;
      RoundTextView maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.userIv;
      CircleImageFrameView userIv = rootView.findViewById(id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemSelectAnchorLayoutBinding((RoundConstraintLayout) rootView, itemRoot,
          maskView, userIv, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
