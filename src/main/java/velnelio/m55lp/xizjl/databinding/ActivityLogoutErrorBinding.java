/*
 * Gives typed access to the views of the activity_logout_error layout. The inflate overloads build
 * the view tree from that layout and pass it to bind, which looks up each required child by ID and
 * stops with an exception as soon as one is absent. An instance only holds references found once
 * at bind time, so callers read the public fields instead of repeating findViewById.
 */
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

public final class ActivityLogoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvWherefore;

  @NonNull
  public final TitleTabBarBinding vTitle;

  private ActivityLogoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdown, @NonNull TextView tvWherefore,
      @NonNull TitleTabBarBinding vTitle) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
    this.tvWherefore = tvWherefore;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and not the
    // parent. The parent is still passed so the root's layout params suit that container, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_logout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the first
    // missing view in the order tv_countdown, tv_wherefore, v_title.
    missingId: {
      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_wherefore;
      TextView tvWherefore = rootView.findViewById(id);
      if (tvWherefore == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_vTitle = TitleTabBarBinding.bind(vTitle);

      return new ActivityLogoutErrorBinding((LinearLayout) rootView, tvCountdown, tvWherefore,
          binding_vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
