/*
 * Holds typed views of item_attention_anchor_sub: an AnchorHeadView, two image views and three
 * text views inside a ConstraintLayout root. inflate produces the tree and passes it to bind,
 * which walks six child IDs in order and treats the root itself as attentionAnchorItem. An
 * instance is returned only when every child exists. rootView and attentionAnchorItem therefore
 * point at the same object, so changes made through either affect the whole item.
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
import velnelio.m55lp.xizjl.view.AnchorHeadView;

public final class ItemAttentionAnchorSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorHeadView anchorHeadView;

  /**
   * Same object as rootView, assigned by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout attentionAnchorItem;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvFocusAlready;

  @NonNull
  public final TextView tvLiving;

  private ItemAttentionAnchorSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorHeadView anchorHeadView, @NonNull ConstraintLayout attentionAnchorItem,
      @NonNull ImageView ivFocus, @NonNull ImageView ivRecommend, @NonNull TextView tvAnchor,
      @NonNull TextView tvFocusAlready, @NonNull TextView tvLiving) {
    this.rootView = rootView;
    this.anchorHeadView = anchorHeadView;
    this.attentionAnchorItem = attentionAnchorItem;
    this.ivFocus = ivFocus;
    this.ivRecommend = ivRecommend;
    this.tvAnchor = tvAnchor;
    this.tvFocusAlready = tvFocusAlready;
    this.tvLiving = tvLiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionAnchorSubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves layout params unresolved until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionAnchorSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attention_anchor_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionAnchorSubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go anchorHeadView, ivFocus, ivRecommend, tvAnchor, tvFocusAlready, tv_living, and
    // the exception names whichever is found missing first.
    missingId: {
      id = R.id.anchorHeadView;
      AnchorHeadView anchorHeadView = (AnchorHeadView) rootView.findViewById(id);
      if (anchorHeadView == null) {
        break missingId;
      }

      // This cast runs after anchorHeadView resolves, so a missing head view is reported before a
      // wrong root type. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout attentionAnchorItem = (ConstraintLayout) rootView;
      id = R.id.ivFocus;
      ImageView ivFocus = (ImageView) rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = (ImageView) rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tvAnchor;
      TextView tvAnchor = (TextView) rootView.findViewById(id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tvFocusAlready;
      TextView tvFocusAlready = (TextView) rootView.findViewById(id);
      if (tvFocusAlready == null) {
        break missingId;
      }

      // tv_living is also looked up by ItemAttentionUser2Binding; findViewById searches only this
      // root's subtree, so sharing the ID across layouts does not clash.
      id = R.id.tv_living;
      TextView tvLiving = (TextView) rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      return new ItemAttentionAnchorSubBinding((ConstraintLayout) rootView, anchorHeadView,
          attentionAnchorItem, ivFocus, ivRecommend, tvAnchor, tvFocusAlready, tvLiving);
    }
    // Example: if tvAnchor and tvFocusAlready both exist but tv_living does not, id is
    // R.id.tv_living, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
