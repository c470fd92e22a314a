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

public final class ActivityLogoutRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClearAssets;

  @NonNull
  public final TitleTabBarBinding vTitle;

  private ActivityLogoutRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClearAssets, @NonNull TitleTabBarBinding vTitle) {
    this.rootView = rootView;
    this.tvClearAssets = tvClearAssets;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false whatever attachToParent says keeps the returned view the layout root. The
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_clear_assets;
      TextView tvClearAssets = rootView.findViewById(id);
      if (tvClearAssets == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      // Any failure before the return, including one inside TitleTabBarBinding.bind, leaves no
      // instance of this class created.
      TitleTabBarBinding binding_vTitle = TitleTabBarBinding.bind(vTitle);

      return new ActivityLogoutRuleBinding((LinearLayout) rootView, tvClearAssets, binding_vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
