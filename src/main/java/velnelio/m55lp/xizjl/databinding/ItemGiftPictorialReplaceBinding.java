/*
 * Binds the gift pictorial replace item layout: a rounded container, two images and three text
 * views, exposed as final fields. inflate builds the layout from its resource and hands the root
 * to bind; bind alone also serves a root inflated elsewhere. bind checks the six IDs in a fixed
 * order and stops at the first one not found, throwing an exception that names it. A binding
 * object therefore always has every field non-null.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemGiftPictorialReplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by ID, unlike the root. findViewById's generic return is assigned to this type
   * in bind, so a view of another class at this ID fails with ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout csGiftPictorialDetail;

  @NonNull
  public final ImageView ivGiftPictorialReplaceGift;

  @NonNull
  public final ImageView ivGiftPictorialReplaceSelect;

  @NonNull
  public final TextView tvGiftPictorialReplaceGiftName;

  @NonNull
  public final TextView tvGiftPictorialReplaceIntegralNum;

  @NonNull
  public final TextView tvGiftPictorialReplaceSendNum;

  private ItemGiftPictorialReplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout csGiftPictorialDetail,
      @NonNull ImageView ivGiftPictorialReplaceGift,
      @NonNull ImageView ivGiftPictorialReplaceSelect,
      @NonNull TextView tvGiftPictorialReplaceGiftName,
      @NonNull TextView tvGiftPictorialReplaceIntegralNum,
      @NonNull TextView tvGiftPictorialReplaceSendNum) {
    this.rootView = rootView;
    this.csGiftPictorialDetail = csGiftPictorialDetail;
    this.ivGiftPictorialReplaceGift = ivGiftPictorialReplaceGift;
    this.ivGiftPictorialReplaceSelect = ivGiftPictorialReplaceSelect;
    this.tvGiftPictorialReplaceGiftName = tvGiftPictorialReplaceGiftName;
    this.tvGiftPictorialReplaceIntegralNum = tvGiftPictorialReplaceIntegralNum;
    this.tvGiftPictorialReplaceSendNum = tvGiftPictorialReplaceSendNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPictorialReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPictorialReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false yields params sized for the parent while
    // keeping the item itself as the returned root.
    View root = inflater.inflate(R.layout.item_gift_pictorial_replace, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPictorialReplaceBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.cs_gift_pictorial_detail;
      RoundConstraintLayout csGiftPictorialDetail = rootView.findViewById(id);
      if (csGiftPictorialDetail == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_replace_gift;
      ImageView ivGiftPictorialReplaceGift = rootView.findViewById(id);
      if (ivGiftPictorialReplaceGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_replace_select;
      ImageView ivGiftPictorialReplaceSelect = rootView.findViewById(id);
      if (ivGiftPictorialReplaceSelect == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace_gift_name;
      TextView tvGiftPictorialReplaceGiftName = rootView.findViewById(id);
      if (tvGiftPictorialReplaceGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace_integral_num;
      TextView tvGiftPictorialReplaceIntegralNum = rootView.findViewById(id);
      if (tvGiftPictorialReplaceIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace_send_num;
      TextView tvGiftPictorialReplaceSendNum = rootView.findViewById(id);
      if (tvGiftPictorialReplaceSendNum == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root of another class throws ClassCastException here
      // rather than the missing-ID error.
      return new ItemGiftPictorialReplaceBinding((ConstraintLayout) rootView,
          csGiftPictorialDetail, ivGiftPictorialReplaceGift, ivGiftPictorialReplaceSelect,
          tvGiftPictorialReplaceGiftName, tvGiftPictorialReplaceIntegralNum,
          tvGiftPictorialReplaceSendNum);
    }
    // For example, if only the send-count view is absent, all five earlier lookups pass. id then
    // holds R.id.tv_gift_pictorial_replace_send_num, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
