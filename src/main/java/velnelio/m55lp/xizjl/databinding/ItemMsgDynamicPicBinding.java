/*
 * Binds the item_msg_dynamic_pic layout, whose root is itself a PressedImageView with no children
 * looked up, so bind needs no id search and never reports a missing view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selector.picture.ui.widget.PressedImageView;

import velnelio.m55lp.xizjl.R;

public final class ItemMsgDynamicPicBinding implements ViewBinding {
  @NonNull
  private final PressedImageView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final PressedImageView ivDynamicPic;

  private ItemMsgDynamicPicBinding(@NonNull PressedImageView rootView,
      @NonNull PressedImageView ivDynamicPic) {
    this.rootView = rootView;
    this.ivDynamicPic = ivDynamicPic;
  }

  @Override
  @NonNull
  public PressedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDynamicPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDynamicPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_dynamic_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDynamicPicBinding bind(@NonNull View rootView) {
    // This explicit null check gives a NullPointerException with a named message, even though the
    // parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PressedImageView ivDynamicPic = (PressedImageView) rootView;

    return new ItemMsgDynamicPicBinding((PressedImageView) rootView, ivDynamicPic);
  }
}
