/*
 * Binds the debug_info_dialog layout: a LinearLayout root holding eight required TextViews.
 * inflate builds the tree and always routes it through bind, which finds each TextView by id and
 * stops at the first absent one with a NullPointerException carrying its resource name. A
 * successful bind yields a binding whose fields all point into the same view tree that getRoot
 * returns.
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

public final class DebugInfoDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree; the cast to LinearLayout happens only after all eight lookups succeed,
   * so a wrongly typed root with every child present still throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdMode;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvImeisr;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvVMode;

  @NonNull
  public final TextView tvVersion;

  private DebugInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdMode,
      @NonNull TextView tvChannel, @NonNull TextView tvDebug, @NonNull TextView tvImei,
      @NonNull TextView tvImeisr, @NonNull TextView tvPayMode, @NonNull TextView tvVMode,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvAdMode = tvAdMode;
    this.tvChannel = tvChannel;
    this.tvDebug = tvDebug;
    this.tvImei = tvImei;
    this.tvImeisr = tvImeisr;
    this.tvPayMode = tvPayMode;
    this.tvVMode = tvVMode;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach and calls addView afterwards, so the value handed to bind is the
    // inflated root and not the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup stores its id first; if tv_ad_mode through tv_v_mode are found but tv_version
    // is not, the break leaves id at R.id.tv_version and that name is reported.
    missingId: {
      id = R.id.tv_ad_mode;
      TextView tvAdMode = (TextView) rootView.findViewById(id);
      if (tvAdMode == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = (TextView) rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = (TextView) rootView.findViewById(id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = (TextView) rootView.findViewById(id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_imeisr;
      TextView tvImeisr = (TextView) rootView.findViewById(id);
      if (tvImeisr == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode;
      TextView tvPayMode = (TextView) rootView.findViewById(id);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.tv_v_mode;
      TextView tvVMode = (TextView) rootView.findViewById(id);
      if (tvVMode == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // All eight TextView arguments share a type and are matched by position, so their order must
      // follow the constructor's parameter list.
      return new DebugInfoDialogBinding((LinearLayout) rootView, tvAdMode, tvChannel, tvDebug,
          tvImei, tvImeisr, tvPayMode, tvVMode, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
