/*
 * Wraps the true_love_notice_item layout, whose root is a single TextView and the only view
 * exposed. Inflation and attaching follow the same steps as the other bindings, and bind just
 * checks the root for null before casting it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class TrueLoveNoticeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TrueLoveNoticeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrueLoveNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrueLoveNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root itself because attachToRoot is false; addView does any attaching.
    View root = inflater.inflate(R.layout.true_love_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrueLoveNoticeItemBinding bind(@NonNull View rootView) {
    // Needed because casting null to TextView succeeds, which would leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TrueLoveNoticeItemBinding((TextView) rootView);
  }
}
