/*
 * Binds the mb_play_pk_select layout. inflate builds it and passes the root LinearLayout to bind.
 * bind looks up ivDismiss, lvFrident and selectFrident and returns them in one instance, or throws
 * a NullPointerException naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbPlayPkSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivDismiss;

  @NonNull
  public final RecyclerView lvFrident;

  @NonNull
  public final TextView selectFrident;

  private MbPlayPkSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivDismiss, @NonNull RecyclerView lvFrident,
      @NonNull TextView selectFrident) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.lvFrident = lvFrident;
    this.selectFrident = selectFrident;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done explicitly afterwards, so
    // inflate returns the root itself.
    View root = inflater.inflate(R.layout.mb_play_pk_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkSelectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // findViewById casts to the declared type on assignment. If iv_dismiss is some view other
      // than a RelativeLayout, this fails with ClassCastException, not the missing-view error.
      id = R.id.iv_dismiss;
      RelativeLayout ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lv_frident;
      RecyclerView lvFrident = rootView.findViewById(id);
      if (lvFrident == null) {
        break missingId;
      }

      id = R.id.select_frident;
      TextView selectFrident = rootView.findViewById(id);
      if (selectFrident == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MbPlayPkSelectBinding((LinearLayout) rootView, ivDismiss, lvFrident,
          selectFrident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
