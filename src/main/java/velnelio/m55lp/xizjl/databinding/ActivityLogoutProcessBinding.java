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

public final class ActivityLogoutProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHiht;

  @NonNull
  public final TitleTabBarBinding vTitle;

  private ActivityLogoutProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvProcess,
      @NonNull TextView tvDescription, @NonNull TextView tvHiht,
      @NonNull TitleTabBarBinding vTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rvProcess = rvProcess;
    this.tvDescription = tvDescription;
    this.tvHiht = tvHiht;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching is left to the check below, so the
    // inflater's return value is always the layout root handed to bind.
    View root = inflater.inflate(R.layout.activity_logout_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutProcessBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ll_bottom, rv_process, tv_description, tv_hiht, v_title. Because id is
    // overwritten before each search, the exception names the earliest absent ID in that order.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_process;
      RecyclerView rvProcess = rootView.findViewById(id);
      if (rvProcess == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_hiht;
      TextView tvHiht = rootView.findViewById(id);
      if (tvHiht == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_vTitle = TitleTabBarBinding.bind(vTitle);

      // The cast requires the view given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityLogoutProcessBinding((RelativeLayout) rootView, llBottom, rvProcess,
          tvDescription, tvHiht, binding_vTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
