/*
 * Binds the popup_new_party layout: a ConstraintLayout root holding rcShape, another
 * ConstraintLayout, and the TextView tvPartyPopupContent. inflate builds the tree and passes it to
 * bind, which finds both children once and throws, naming the first missing id, rather than return
 * a partial binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PopupNewPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rcShape;

  @NonNull
  public final TextView tvPartyPopupContent;

  private PopupNewPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rcShape, @NonNull TextView tvPartyPopupContent) {
    this.rootView = rootView;
    this.rcShape = rcShape;
    this.tvPartyPopupContent = tvPartyPopupContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root for bind; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.popup_new_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewPartyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rc_shape is checked before tv_party_popup_content, so when both are absent the message
      // names rc_shape.
      id = R.id.rc_shape;
      ConstraintLayout rcShape = (ConstraintLayout) rootView.findViewById(id);
      if (rcShape == null) {
        break missingId;
      }

      id = R.id.tv_party_popup_content;
      TextView tvPartyPopupContent = (TextView) rootView.findViewById(id);
      if (tvPartyPopupContent == null) {
        break missingId;
      }

      return new PopupNewPartyBinding((ConstraintLayout) rootView, rcShape, tvPartyPopupContent);
    }
    // Turns the id into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
