/*
 * Holds typed references to the four child views of the item_switch_account layout, plus its
 * ConstraintLayout root. Callers either inflate the layout through an inflate overload or bind a
 * view they already have. Both paths end in bind, which must find every child before any instance
 * exists, so a binding object never has a null field.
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

public final class ItemSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSwitchAccountChecked;

  @NonNull
  public final ImageView ivSwitchAccountHead;

  @NonNull
  public final TextView tvSwitchAccountId;

  @NonNull
  public final TextView tvSwitchAccountName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemSwitchAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSwitchAccountChecked, @NonNull ImageView ivSwitchAccountHead,
      @NonNull TextView tvSwitchAccountId, @NonNull TextView tvSwitchAccountName) {
    this.rootView = rootView;
    this.ivSwitchAccountChecked = ivSwitchAccountChecked;
    this.ivSwitchAccountHead = ivSwitchAccountHead;
    this.tvSwitchAccountId = tvSwitchAccountId;
    this.tvSwitchAccountName = tvSwitchAccountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups go in field order: checked icon, head image, id text, then name text. If the head
    // image is missing, for example, id is left at iv_switch_account_head and the two text views
    // are never searched.
    missingId: {
      id = R.id.iv_switch_account_checked;
      ImageView ivSwitchAccountChecked = rootView.findViewById(id);
      if (ivSwitchAccountChecked == null) {
        break missingId;
      }

      id = R.id.iv_switch_account_head;
      ImageView ivSwitchAccountHead = rootView.findViewById(id);
      if (ivSwitchAccountHead == null) {
        break missingId;
      }

      id = R.id.tv_switch_account_id;
      TextView tvSwitchAccountId = rootView.findViewById(id);
      if (tvSwitchAccountId == null) {
        break missingId;
      }

      id = R.id.tv_switch_account_name;
      TextView tvSwitchAccountName = rootView.findViewById(id);
      if (tvSwitchAccountName == null) {
        break missingId;
      }

      return new ItemSwitchAccountBinding((ConstraintLayout) rootView, ivSwitchAccountChecked,
          ivSwitchAccountHead, tvSwitchAccountId, tvSwitchAccountName);
    }
    // Reached only through a break, so id names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
