/*
 * Inflates the adapter_phiz_adapter_item layout, or wraps an inflated one, and holds typed
 * references to its image, its text view and the root. Callers reach bind through inflate or call
 * it directly. bind finds the two children by id and throws if either is absent. The parent field
 * needs no lookup, so it cannot make bind fail.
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

public final class AdapterPhizAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChild;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvChild;

  private AdapterPhizAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChild, @NonNull ConstraintLayout parent, @NonNull TextView tvChild) {
    this.rootView = rootView;
    this.ivChild = ivChild;
    this.parent = parent;
    this.tvChild = tvChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhizAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhizAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than the container, and it
    // still lets the container supply layout params; attaching happens afterward only on request.
    View root = inflater.inflate(R.layout.adapter_phiz_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhizAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: iv_child first, then tv_child. If both are absent, only iv_child
    // is reported, because the block is left at the first null.
    missingId: {
      id = R.id.iv_child;
      ImageView ivChild = (ImageView) rootView.findViewById(id);
      if (ivChild == null) {
        break missingId;
      }

      // The root layout itself is exposed as "parent".
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_child;
      TextView tvChild = (TextView) rootView.findViewById(id);
      if (tvChild == null) {
        break missingId;
      }

      // rootView and parent are the same object; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new AdapterPhizAdapterItemBinding((ConstraintLayout) rootView, ivChild, parent,
          tvChild);
    }
    // id still holds the id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
