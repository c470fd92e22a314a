/*
 * Binds one item_pk_setting row: a trailing image, a number label, a CheckBox and a title, all
 * inside a ConstraintLayout root. Inflation and binding are split, so an existing view, such as a
 * recycled row, can go straight to bind. bind checks each required child in turn and throws as
 * soon as one is missing, so a binding built by this code never holds a null field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemPkSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView numTv;

  /**
   * The binding holds only a reference to the CheckBox; its checked state lives in the view itself
   * and stays with the row when the row is reused.
   */
  @NonNull
  public final CheckBox settingCb;

  @NonNull
  public final TextView settingTitle;

  private ItemPkSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView numTv, @NonNull CheckBox settingCb, @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.numTv = numTv;
    this.settingCb = settingCb;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSettingBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the id
    // that failed.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.settingCb;
      CheckBox settingCb = rootView.findViewById(id);
      if (settingCb == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ItemPkSettingBinding((ConstraintLayout) rootView, ivMore, numTv, settingCb,
          settingTitle);
    }
    // Example: if ivMore and numTv resolve but settingCb does not, id is R.id.settingCb at the
    // break, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
