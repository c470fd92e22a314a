/*
 * Binds a layout whose root is itself the only bound view, so bind does no id lookups and only
 * casts the given view to ConstraintLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsThirdLoginHandlerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewM;

  private NsThirdLoginHandlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewM) {
    this.rootView = rootView;
    this.viewM = viewM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsThirdLoginHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsThirdLoginHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_third_login_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsThirdLoginHandlerBinding bind(@NonNull View rootView) {
    // Casting null never fails, so without this check a null view would pass both casts and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewM and the root are the same object, so getRoot() and viewM refer to one view; a view
    // that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout viewM = (ConstraintLayout) rootView;

    return new NsThirdLoginHandlerBinding((ConstraintLayout) rootView, viewM);
  }
}
