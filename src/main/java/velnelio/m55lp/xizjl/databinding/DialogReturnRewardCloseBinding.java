/*
 * Binds the dialog_return_reward_close layout, a LinearLayout root with one TextView, tvAffirm.
 * inflate builds the view tree and then calls bind, which looks up that single id and either
 * returns the finished binding or throws a NullPointerException carrying the id's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogReturnRewardCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAffirm;

  private DialogReturnRewardCloseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAffirm) {
    this.rootView = rootView;
    this.tvAffirm = tvAffirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnRewardCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped until the caller places getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnRewardCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_return_reward_close, parent, false);
    // addView on a null parent would fail, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnRewardCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, reaching the error path always means tv_affirm was not found under
      // rootView.
      id = R.id.tv_affirm;
      TextView tvAffirm = rootView.findViewById(id);
      if (tvAffirm == null) {
        break missingId;
      }

      return new DialogReturnRewardCloseBinding((LinearLayout) rootView, tvAffirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
