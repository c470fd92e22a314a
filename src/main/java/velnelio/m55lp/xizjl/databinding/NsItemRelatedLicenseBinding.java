/*
 * Binds the ns_item_related_license layout, whose RelativeLayout root holds one required TextView.
 * Both inflate overloads delegate to bind, which looks the text view up by id and throws if it is
 * absent.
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

public final class NsItemRelatedLicenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemRelatedLicenseInfo;

  private NsItemRelatedLicenseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemRelatedLicenseInfo) {
    this.rootView = rootView;
    this.itemRelatedLicenseInfo = itemRelatedLicenseInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsItemRelatedLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsItemRelatedLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below so the view
    // is never added twice.
    View root = inflater.inflate(R.layout.ns_item_related_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsItemRelatedLicenseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.item_related_license_info;
      TextView itemRelatedLicenseInfo = rootView.findViewById(id);
      if (itemRelatedLicenseInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new NsItemRelatedLicenseBinding((RelativeLayout) rootView, itemRelatedLicenseInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
