/*
 * Binds the adapter_anchor_dialog layout, a ConstraintLayout holding a card, two images, three
 * text views, a linear layout and a RoundTextView, into typed fields. inflate feeds bind, which
 * finds each child by id under the root. bind stops at the first missing child and reports its
 * resource name through a NullPointerException. The root itself doubles as the parent field, so it
 * needs no lookup.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class AdapterAnchorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorCount;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final TextView coverLabelTv;

  @NonNull
  public final CardView flIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivRoomTag;

  @NonNull
  public final LinearLayout llAnchorInfo;

  /**
   * Same object as rootView; it is assigned from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RoundTextView tvLeftName;

  private AdapterAnchorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorCount, @NonNull TextView anchorName, @NonNull TextView coverLabelTv,
      @NonNull CardView flIcon, @NonNull ImageView icon, @NonNull ImageView ivRoomTag,
      @NonNull LinearLayout llAnchorInfo, @NonNull ConstraintLayout parent,
      @NonNull RoundTextView tvLeftName) {
    this.rootView = rootView;
    this.anchorCount = anchorCount;
    this.anchorName = anchorName;
    this.coverLabelTv = coverLabelTv;
    this.flIcon = flIcon;
    this.icon = icon;
    this.ivRoomTag = ivRoomTag;
    this.llAnchorInfo = llAnchorInfo;
    this.parent = parent;
    this.tvLeftName = tvLeftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAnchorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAnchorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching happens below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_anchor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAnchorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Example: if ivRoomTag is absent, id is left at R.id.ivRoomTag when the break runs, and the
    // message carries that id's resource name. The ids after it are not examined.
    missingId: {
      id = R.id.anchorCount;
      TextView anchorCount = rootView.findViewById(R.id.anchorCount);
      if (anchorCount == null) {
        break missingId;
      }

      id = R.id.anchorName;
      TextView anchorName = rootView.findViewById(R.id.anchorName);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.cover_label_tv;
      TextView coverLabelTv = rootView.findViewById(R.id.cover_label_tv);
      if (coverLabelTv == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      CardView flIcon = rootView.findViewById(R.id.fl_icon);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivRoomTag;
      ImageView ivRoomTag = rootView.findViewById(R.id.ivRoomTag);
      if (ivRoomTag == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = rootView.findViewById(R.id.ll_anchor_info);
      if (llAnchorInfo == null) {
        break missingId;
      }

      // The root is taken as parent without updating id, so id still holds R.id.ll_anchor_info
      // here. The next step overwrites id before tvLeftName is looked up. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before that lookup happens.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tvLeftName;
      RoundTextView tvLeftName = rootView.findViewById(R.id.tvLeftName);
      if (tvLeftName == null) {
        break missingId;
      }

      return new AdapterAnchorDialogBinding((ConstraintLayout) rootView, anchorCount, anchorName,
          coverLabelTv, flIcon, icon, ivRoomTag, llAnchorInfo, parent, tvLeftName);
    }
    // Reached only through a break; getResourceName gives the readable name of the one id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
