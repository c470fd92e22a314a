/*
 * Binds a layout inflated straight into a parent, exposing a reminder dot image and two text
 * views. inflate attaches the layout's views to the parent and then binds the parent, so the
 * parent itself becomes the root and holds the found children.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

public final class ViewPersonCenterFriendItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRemindDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ViewPersonCenterFriendItemBinding(@NonNull View rootView,
      @NonNull ImageView ivRemindDot, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivRemindDot = ivRemindDot;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonCenterFriendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_remind_dot;
      ImageView ivRemindDot = (ImageView) rootView.findViewById(id);
      if (ivRemindDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ViewPersonCenterFriendItemBinding(rootView, ivRemindDot, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPersonCenterFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException naming parent, because there
    // would be no root to merge the layout into or to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_person_center_friend_item, parent);
    // The search runs over the whole parent, so any view already in it with a matching ID can be
    // found in place of the one just inflated.
    return ViewPersonCenterFriendItemBinding.bind(parent);
  }
}
