/*
 * Holds typed references to the five views of the fragment_store_vip layout, whose root is a
 * ConstraintLayout. Callers either use an inflate overload, and both overloads end in bind, or
 * they call bind on a view they already inflated. bind looks up each view by id in a fixed order
 * and stops at the first one it cannot find. Because of that, an instance only exists when every
 * field refers to a real view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentStoreVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannerStoreVip;

  @NonNull
  public final TextView havePrivilege;

  @NonNull
  public final RoundConstraintLayout storeVipContentLayout;

  @NonNull
  public final RoundTextView vipBuyTv;

  @NonNull
  public final RecyclerView vipPrivilegeRv;

  private FragmentStoreVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannerStoreVip, @NonNull TextView havePrivilege,
      @NonNull RoundConstraintLayout storeVipContentLayout, @NonNull RoundTextView vipBuyTv,
      @NonNull RecyclerView vipPrivilegeRv) {
    this.rootView = rootView;
    this.bannerStoreVip = bannerStoreVip;
    this.havePrivilege = havePrivilege;
    this.storeVipContentLayout = storeVipContentLayout;
    this.vipBuyTv = vipBuyTv;
    this.vipPrivilegeRv = vipPrivilegeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the root element are not applied until some container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout root rather than the parent; attaching happens in a separate step below.
    View root = inflater.inflate(R.layout.fragment_store_vip, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreVipBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the labeled block is left early it still holds
    // the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.banner_store_vip;
      ViewPager2 bannerStoreVip = rootView.findViewById(id);
      if (bannerStoreVip == null) {
        break missingId;
      }

      id = R.id.have_privilege;
      TextView havePrivilege = rootView.findViewById(id);
      if (havePrivilege == null) {
        break missingId;
      }

      id = R.id.storeVipContentLayout;
      RoundConstraintLayout storeVipContentLayout = rootView.findViewById(id);
      if (storeVipContentLayout == null) {
        break missingId;
      }

      id = R.id.vipBuyTv;
      RoundTextView vipBuyTv = rootView.findViewById(id);
      if (vipBuyTv == null) {
        break missingId;
      }

      id = R.id.vip_privilege_rv;
      RecyclerView vipPrivilegeRv = rootView.findViewById(id);
      if (vipPrivilegeRv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of reaching the constructor.
      return new FragmentStoreVipBinding((ConstraintLayout) rootView, bannerStoreVip,
          havePrivilege, storeVipContentLayout, vipBuyTv, vipPrivilegeRv);
    }
    // This line is only reached through a break. getResourceName turns the failing int id into a
    // readable name such as package:id/have_privilege for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
