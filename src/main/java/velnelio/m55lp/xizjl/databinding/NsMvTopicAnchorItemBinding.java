/*
 * Binds the views of the ns_mv_topic_anchor_item layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller holding an already
 * inflated view can call bind directly. bind looks up six child views by ID and stops at the first
 * one that is missing. When all six are found, it wraps them together with the root, which must be
 * a MaterialRippleLayout, in an instance whose fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.MaterialRippleLayout;

public final class NsMvTopicAnchorItemBinding implements ViewBinding {
  /**
   * getRoot returns this field as a MaterialRippleLayout, which narrows the plain View return type
   * declared by ViewBinding.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView anchorCover;

  @NonNull
  public final TextView audienceCountTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView ivAnchorHead;

  @NonNull
  public final TextView tvNickname;

  private NsMvTopicAnchorItemBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView anchorCover, @NonNull TextView audienceCountTv,
      @NonNull CardView cardView, @NonNull LinearLayout itemLl, @NonNull ImageView ivAnchorHead,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.anchorCover = anchorCover;
    this.audienceCountTv = audienceCountTv;
    this.cardView = cardView;
    this.itemLl = itemLl;
    this.ivAnchorHead = ivAnchorHead;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMvTopicAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMvTopicAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment is
    // always deferred to the check below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ns_mv_topic_anchor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMvTopicAnchorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID looked up last. Breaking out of this block therefore leaves it naming
    // the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.anchor_cover;
      ImageView anchorCover = rootView.findViewById(id);
      if (anchorCover == null) {
        break missingId;
      }

      id = R.id.audienceCount_tv;
      TextView audienceCountTv = rootView.findViewById(id);
      if (audienceCountTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = rootView.findViewById(id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.iv_anchor_head;
      ImageView ivAnchorHead = rootView.findViewById(id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a MaterialRippleLayout.
      return new NsMvTopicAnchorItemBinding((MaterialRippleLayout) rootView, anchorCover,
          audienceCountTv, cardView, itemLl, ivAnchorHead, tvNickname);
    }
    // The message carries the full resource name instead of the raw integer, so a layout without
    // card_view reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
