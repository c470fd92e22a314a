/*
 * Binds item_attention_anchor, whose root ConstraintLayout holds a RecyclerView and two text
 * views, to typed fields. inflate builds the view tree and hands it to bind. bind looks up
 * anchorRecy, tvAttentionAnchor and tvAttentionAnchorDynamic in that order and constructs the
 * binding only when all three are found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemAttentionAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; the caller must attach any adapter or layout manager.
   */
  @NonNull
  public final RecyclerView anchorRecy;

  @NonNull
  public final TextView tvAttentionAnchor;

  @NonNull
  public final TextView tvAttentionAnchorDynamic;

  private ItemAttentionAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView anchorRecy, @NonNull TextView tvAttentionAnchor,
      @NonNull TextView tvAttentionAnchorDynamic) {
    this.rootView = rootView;
    this.anchorRecy = anchorRecy;
    this.tvAttentionAnchor = tvAttentionAnchor;
    this.tvAttentionAnchorDynamic = tvAttentionAnchorDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind always receive the layout's own root, not the parent.
    // Attaching is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attention_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID it searched for, and the code
    // after the block reports exactly that ID.
    missingId: {
      id = R.id.anchorRecy;
      RecyclerView anchorRecy = (RecyclerView) rootView.findViewById(id);
      if (anchorRecy == null) {
        break missingId;
      }

      id = R.id.tvAttentionAnchor;
      TextView tvAttentionAnchor = (TextView) rootView.findViewById(id);
      if (tvAttentionAnchor == null) {
        break missingId;
      }

      id = R.id.tvAttentionAnchorDynamic;
      TextView tvAttentionAnchorDynamic = (TextView) rootView.findViewById(id);
      if (tvAttentionAnchorDynamic == null) {
        break missingId;
      }

      // The root is cast only after all three children resolve, so a wrong root type surfaces here
      // as ClassCastException rather than earlier.
      return new ItemAttentionAnchorBinding((ConstraintLayout) rootView, anchorRecy,
          tvAttentionAnchor, tvAttentionAnchorDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
