/*
 * Binds one ns_share_item cell, exposing a LinearLayout, an ImageView and a TextView under a
 * LinearLayout root. inflate passes the new view to bind, which finds ll_item, shareStyle_icon and
 * shareStyle_text in that order. bind returns a binding only when all three exist; the first
 * absent ID ends in a NullPointerException naming it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView shareStyleIcon;

  @NonNull
  public final TextView shareStyleText;

  private NsShareItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull ImageView shareStyleIcon, @NonNull TextView shareStyleText) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.shareStyleIcon = shareStyleIcon;
    this.shareStyleText = shareStyleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsShareItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.ll_item;
      // findViewById tests the root itself before its children. If the layout gives ll_item to the
      // root, llItem and getRoot() return the same object.
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.shareStyle_icon;
      ImageView shareStyleIcon = rootView.findViewById(id);
      if (shareStyleIcon == null) {
        break missingId;
      }

      id = R.id.shareStyle_text;
      TextView shareStyleText = rootView.findViewById(id);
      if (shareStyleText == null) {
        break missingId;
      }

      return new NsShareItemBinding((LinearLayout) rootView, llItem, shareStyleIcon,
          shareStyleText);
    }
    // For a missing shareStyle_text, id equals R.id.shareStyle_text, and getResourceName turns it
    // into the full package:id/shareStyle_text name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
