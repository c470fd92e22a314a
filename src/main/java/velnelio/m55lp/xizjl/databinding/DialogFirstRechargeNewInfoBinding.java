/*
 * Binds the first-recharge info dialog layout, exposing its background image, close button, rule
 * text and title as fields. inflate builds the tree and hands it to bind, which resolves the four
 * children by id and throws if one is missing.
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

public final class DialogFirstRechargeNewInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView title;

  private DialogFirstRechargeNewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView close, @NonNull TextView ruleTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.close = close;
    this.ruleTv = ruleTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_first_recharge_new_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeNewInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the exception,
    // with id naming the failed lookup.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = (ImageView) rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ruleTv;
      TextView ruleTv = (TextView) rootView.findViewById(id);
      if (ruleTv == null) {
        break missingId;
      }

      // Fully qualified, but it names the same R class as the import, so it resolves to the same
      // constant as an unqualified R.id.title would.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogFirstRechargeNewInfoBinding((ConstraintLayout) rootView, bgView, close,
          ruleTv, title);
    }
    // Runs only after a break. For example, a missing ruleTv makes the message end in id/ruleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
