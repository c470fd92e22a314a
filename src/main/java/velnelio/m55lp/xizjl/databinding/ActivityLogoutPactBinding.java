package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityLogoutPactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPact;

  @NonNull
  public final TextView tvPact;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TitleTabBarBinding vTitle;

  private ActivityLogoutPactBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPact,
      @NonNull TextView tvPact, @NonNull TextView tvService, @NonNull TitleTabBarBinding vTitle) {
    this.rootView = rootView;
    this.cbPact = cbPact;
    this.tvPact = tvPact;
    this.tvService = tvService;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutPactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutPactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater size the root for that
    // container and still return the root view that bind needs.
    View root = inflater.inflate(R.layout.activity_logout_pact, parent, false);
    // A caller asking to attach must supply a parent, because addView is called on it directly and
    // a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutPactBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks straight to the error code below, with id still holding the ID just
    // searched. For example, a layout without cb_pact reports that name and never looks for
    // tv_pact.
    missingId: {
      id = R.id.cb_pact;
      CheckBox cbPact = rootView.findViewById(id);
      if (cbPact == null) {
        break missingId;
      }

      id = R.id.tv_pact;
      TextView tvPact = rootView.findViewById(id);
      if (tvPact == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      // v_title is found as a plain View and then wrapped by TitleTabBarBinding.bind, so its inner
      // views are reached through vTitle and not through fields of this class.
      TitleTabBarBinding binding_vTitle = TitleTabBarBinding.bind(vTitle);

      return new ActivityLogoutPactBinding((LinearLayout) rootView, cbPact, tvPact, tvService,
          binding_vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
