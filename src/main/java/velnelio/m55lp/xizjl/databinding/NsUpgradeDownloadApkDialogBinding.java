/*
 * Binds the download progress dialog layout: a RelativeLayout root holding a close ImageView, an
 * ApkDownloadProgress view and a RoundLinearLayout. Either inflate overload inflates the resource
 * and passes the root to bind. bind finds the three children by id in a fixed order and either
 * returns a binding with all of them set or throws a NullPointerException naming the first missing
 * id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.upgrade.ApkDownloadProgress;

public final class NsUpgradeDownloadApkDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ApkDownloadProgress downloadProgress;

  @NonNull
  public final RoundLinearLayout progressLayout;

  private NsUpgradeDownloadApkDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDialog, @NonNull ApkDownloadProgress downloadProgress,
      @NonNull RoundLinearLayout progressLayout) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.downloadProgress = downloadProgress;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater does not apply the root's layout_ attributes as layout params,
   * and the view is not attached.
   */
  @NonNull
  public static NsUpgradeDownloadApkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsUpgradeDownloadApkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false, then adding manually, keeps the returned view the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.ns_upgrade_download_apk_dialog, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsUpgradeDownloadApkDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run closeDialog, downloadProgress, progressLayout; if only progressLayout is absent,
    // the first two succeed and the error names progressLayout.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ApkDownloadProgress downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RoundLinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new NsUpgradeDownloadApkDialogBinding((RelativeLayout) rootView, closeDialog,
          downloadProgress, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
