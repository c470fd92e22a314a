/*
 * Binds the translucent_pay_layout, a FrameLayout root with one required child, pay_bg, held as a
 * plain View. bind returns an instance when that child is found and otherwise throws a
 * NullPointerException carrying the id's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class TranslucentPayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View payBg;

  /**
   * Reached only from bind, after pay_bg has been found.
   */
  private TranslucentPayLayoutBinding(@NonNull FrameLayout rootView, @NonNull View payBg) {
    this.rootView = rootView;
    this.payBg = payBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslucentPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslucentPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the root is added with
    // addView before binding.
    View root = inflater.inflate(R.layout.translucent_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslucentPayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing pay_bg breaks out of this block to the throw below; a found one returns from
    // inside it.
    missingId: {
      id = R.id.pay_bg;
      View payBg = rootView.findViewById(id);
      if (payBg == null) {
        break missingId;
      }

      return new TranslucentPayLayoutBinding((FrameLayout) rootView, payBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
