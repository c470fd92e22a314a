/*
 * Holds typed references to the root RelativeLayout and the three TextViews of the
 * dialog_currency_bottom layout. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each child by id and throws a NullPointerException naming
 * the first id it cannot find. Once an instance exists, every field is non-null and points into
 * the tree that getRoot returns.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogCurrencyBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivCancel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private, so instances come only from bind, and only after all three lookups have returned
   * non-null views.
   */
  private DialogCurrencyBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivCancel,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root receives no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but attachToRoot false. The parent still supplies layout params for the
    // root, and the call returns the inflated view rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_currency_bottom, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      TextView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogCurrencyBottomBinding((RelativeLayout) rootView, ivCancel, tvFirst, tvSecond);
    }
    // id still holds the last id tried, which is the first one missing. If tv_first and tv_second
    // are both absent, the message ends in id/tv_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
