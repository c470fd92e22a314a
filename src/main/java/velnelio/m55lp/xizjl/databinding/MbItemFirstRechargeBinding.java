/*
 * Binds the first recharge item layout to three typed views: a background image, a get button
 * image and a get label. inflate builds the hierarchy, optionally attaches it to parent, and then
 * calls bind. bind checks bg_view, getBt and getTv in order and throws a NullPointerException
 * naming the first id not found. The root is cast to ConstraintLayout only after all three lookups
 * succeed.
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

public final class MbItemFirstRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView getBt;

  @NonNull
  public final TextView getTv;

  private MbItemFirstRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull ImageView getBt, @NonNull TextView getTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.getBt = getBt;
    this.getTv = getTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root proper layout params without attaching it;
    // attachment then happens below only when requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.mb_item_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemFirstRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      // Here bg_view must be an ImageView, while the dragon boat layout binds the same id name as
      // a RoundTextView; each layout supplies its own view for it.
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.getBt;
      ImageView getBt = rootView.findViewById(id);
      if (getBt == null) {
        break missingId;
      }

      id = R.id.getTv;
      TextView getTv = rootView.findViewById(id);
      if (getTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and only fails at this cast.
      return new MbItemFirstRechargeBinding((ConstraintLayout) rootView, bgView, getBt, getTv);
    }
    // The reported name comes from whichever lookup left id set before breaking, so a layout with
    // none of the three views reports bg_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
