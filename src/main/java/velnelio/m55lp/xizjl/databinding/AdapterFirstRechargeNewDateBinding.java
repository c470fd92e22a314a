/*
 * Wraps the adapter_first_recharge_new_date layout in a holder for a date text view, a selection
 * background image and the container. Both inflate overloads end in bind. bind looks up the two
 * child views in order and throws on the first one that is absent. The container field is the root
 * itself rather than a separate lookup.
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

public final class AdapterFirstRechargeNewDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView selectBg;

  @NonNull
  public final ConstraintLayout tvContainer;

  /**
   * When built through bind, tvContainer and rootView receive the same object, so both fields
   * refer to one view.
   */
  private AdapterFirstRechargeNewDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTv, @NonNull ImageView selectBg,
      @NonNull ConstraintLayout tvContainer) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.selectBg = selectBg;
    this.tvContainer = tvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFirstRechargeNewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFirstRechargeNewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_first_recharge_new_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFirstRechargeNewDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. For example, if dateTv is found but
    // selectBg is not, id still holds R.id.selectBg and the exception names it.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.selectBg;
      ImageView selectBg = rootView.findViewById(id);
      if (selectBg == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root view cast to ConstraintLayout.
      ConstraintLayout tvContainer = (ConstraintLayout) rootView;

      return new AdapterFirstRechargeNewDateBinding((ConstraintLayout) rootView, dateTv, selectBg,
          tvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
