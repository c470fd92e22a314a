/*
 * Gives typed access to the five child views of the sign_box_gift_cell layout: a CardView, two
 * ImageViews and two TextViews inside a RelativeLayout root. Callers inflate through either
 * inflate method or pass an existing root to bind. Every path ends in bind, which looks up each
 * child and builds the instance only when all five are found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class SignBoxGiftCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivSignGetTag;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  private SignBoxGiftCellBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvContent,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivSignGetTag,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivGiftIcon = ivGiftIcon;
    this.ivSignGetTag = ivSignGetTag;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignBoxGiftCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater creates no layout params for the root, so whatever container
    // later adds getRoot() must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignBoxGiftCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_box_gift_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignBoxGiftCellBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_content;
      // findViewById searches the root and its descendants. If the view found under this id is not
      // a CardView, the assignment fails with a ClassCastException rather than returning null.
      CardView cvContent = rootView.findViewById(id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = rootView.findViewById(id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_get_tag;
      ImageView ivSignGetTag = rootView.findViewById(id);
      if (ivSignGetTag == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout, matching the
      // declared type of rootView.
      return new SignBoxGiftCellBinding((RelativeLayout) rootView, cvContent, ivGiftIcon,
          ivSignGetTag, tvGiftName, tvGiftNum);
    }
    // Reached only by a break. getResourceName turns the int id into a name such as
    // package:id/tv_gift_num for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
