/*
 * Binds the ns_share_dialog layout, exposing a GridView and a TextView under a LinearLayout root.
 * inflate builds the layout and passes it to bind, which finds gv_share and then tv_share_cache.
 * bind returns a binding only when both exist, and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvShare;

  @NonNull
  public final TextView tvShareCache;

  private NsShareDialogBinding(@NonNull LinearLayout rootView, @NonNull GridView gvShare,
      @NonNull TextView tvShareCache) {
    this.rootView = rootView;
    this.gvShare = gvShare;
    this.tvShareCache = tvShareCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsShareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.gv_share;
      // The GridView is returned without an adapter, so its cells stay empty until the caller
      // supplies one.
      GridView gvShare = rootView.findViewById(id);
      if (gvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_cache;
      TextView tvShareCache = rootView.findViewById(id);
      if (tvShareCache == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have succeeded.
      return new NsShareDialogBinding((LinearLayout) rootView, gvShare, tvShareCache);
    }
    // If gv_share is absent, id still equals R.id.gv_share, so the message names it and
    // tv_share_cache is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
