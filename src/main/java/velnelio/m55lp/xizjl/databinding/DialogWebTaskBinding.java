/*
 * Binds the views of the dialog_web_task layout, whose root is a RelativeLayout holding a progress
 * bar and the rl_web container. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required child and throws if one is missing; otherwise it returns an instance
 * whose fields keep direct references to those views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogWebTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlWeb;

  private DialogWebTaskBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlRootView, @NonNull RelativeLayout rlWeb) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rlRootView = rlRootView;
    this.rlWeb = rlWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take its layout params from
    // parent while still returning the root rather than the parent. The root is then added by
    // hand, but only when asked. A true attachToParent needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_web_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root view itself is the rl_root_view container, so it needs no lookup. A root that is
      // not a RelativeLayout fails here with ClassCastException, before rl_web is searched for.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rl_web;
      RelativeLayout rlWeb = rootView.findViewById(id);
      if (rlWeb == null) {
        break missingId;
      }

      return new DialogWebTaskBinding((RelativeLayout) rootView, pbLoading, rlRootView, rlWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
