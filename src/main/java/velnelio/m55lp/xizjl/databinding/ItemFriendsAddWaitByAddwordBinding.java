/*
 * Binds a layout whose root is itself the only bound view: a CheckedTextView exposed both as the
 * root and as text1. bind does no child lookup, so no missing-id error can occur here.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

public final class ItemFriendsAddWaitByAddwordBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView, because bind passes the one reference for both.
   */
  @NonNull
  public final CheckedTextView text1;

  private ItemFriendsAddWaitByAddwordBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsAddWaitByAddwordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsAddWaitByAddwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friends_add_wait_by_addword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsAddWaitByAddwordBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of the lookup failure path; a null view throws with
    // the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the inflated root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ItemFriendsAddWaitByAddwordBinding((CheckedTextView) rootView, text1);
  }
}
