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

public final class ActivityLogoutRequestSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvHiht;

  @NonNull
  public final TitleTabBarBinding vTitle;

  private ActivityLogoutRequestSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvCountdown, @NonNull TextView tvHiht, @NonNull TitleTabBarBinding vTitle) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvCountdown = tvCountdown;
    this.tvHiht = tvHiht;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutRequestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without container layout params; the caller
    // attaches getRoot() later, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutRequestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout_request_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutRequestSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives bind one exit on success, the return inside it, and one shared
    // error path after it. A break from any of the four checks lands on that error path.
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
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

      // Casting to LinearLayout assumes the view given to bind is this layout's root. tv_1,
      // tv_countdown and tv_hiht may sit anywhere below it, since findViewById searches the whole
      // subtree.
      return new ActivityLogoutRequestSuccessBinding((LinearLayout) rootView, tv1, tvCountdown,
          tvHiht, binding_vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
