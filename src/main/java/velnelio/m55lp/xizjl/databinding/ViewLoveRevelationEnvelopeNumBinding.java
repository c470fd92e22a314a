/*
 * Binds the view_love_revelation_envelope_num layout, exposing an ImageView bgView and a TextView
 * giftNum next to its ConstraintLayout root. inflate creates the tree, and bind looks up bgView
 * then gift_num, throwing a NullPointerException with the resource name of the first one it cannot
 * find.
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

public final class ViewLoveRevelationEnvelopeNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView giftNum;

  private ViewLoveRevelationEnvelopeNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull TextView giftNum) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.giftNum = giftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoveRevelationEnvelopeNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoveRevelationEnvelopeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds it through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_love_revelation_envelope_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoveRevelationEnvelopeNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before gift_num, so if both are missing the message names bgView.
      id = R.id.bgView;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.gift_num;
      TextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      // Both found; casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ViewLoveRevelationEnvelopeNumBinding((ConstraintLayout) rootView, bgView,
          giftNum);
    }
    // id is the last one assigned before the break, either R.id.bgView or R.id.gift_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
