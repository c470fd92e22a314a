/*
 * Binds the anchor flow card countdown layout: a ConstraintLayout root holding one image and two
 * text views. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * the three children in order and either constructs the binding or throws a NullPointerException
 * naming the first missing id.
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

public final class ViewAnchorFlowCardCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlowCard;

  @NonNull
  public final TextView tvFlowCardCountdwon;

  @NonNull
  public final TextView tvFlowCardTitle;

  private ViewAnchorFlowCardCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlowCard, @NonNull TextView tvFlowCardCountdwon,
      @NonNull TextView tvFlowCardTitle) {
    this.rootView = rootView;
    this.ivFlowCard = ivFlowCard;
    this.tvFlowCardCountdwon = tvFlowCardCountdwon;
    this.tvFlowCardTitle = tvFlowCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorFlowCardCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnchorFlowCardCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attachment is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_anchor_flow_card_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnchorFlowCardCountdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is iv_flow_card, tv_flow_card_countdwon, tv_flow_card_title. The id in
    // force at a break is the one reported.
    missingId: {
      id = R.id.iv_flow_card;
      ImageView ivFlowCard = rootView.findViewById(id);
      if (ivFlowCard == null) {
        break missingId;
      }

      // The field and the id both use the spelling countdwon as it stands. Renaming the layout id
      // alone removes R.id.tv_flow_card_countdwon and stops this line from compiling.
      id = R.id.tv_flow_card_countdwon;
      TextView tvFlowCardCountdwon = rootView.findViewById(id);
      if (tvFlowCardCountdwon == null) {
        break missingId;
      }

      id = R.id.tv_flow_card_title;
      TextView tvFlowCardTitle = rootView.findViewById(id);
      if (tvFlowCardTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewAnchorFlowCardCountdownBinding((ConstraintLayout) rootView, ivFlowCard,
          tvFlowCardCountdwon, tvFlowCardTitle);
    }
    // Example: if tv_flow_card_title is absent, the first two lookups succeed and the third breaks
    // with id set to R.id.tv_flow_card_title, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
