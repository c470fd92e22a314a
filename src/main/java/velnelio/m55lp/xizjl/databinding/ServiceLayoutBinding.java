/*
 * Binds the service_layout resource to typed references: inflate builds the view tree from
 * R.layout.service_layout and hands its root to bind. bind looks up the title bar include and the
 * list view by id and wraps them, exposing the title bar as a nested TitleTabBarBinding rather
 * than a raw view. Callers use getRoot() as the view to show and read the public fields to reach
 * the children.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleTabBarBinding findPwdTitleLayout;

  @NonNull
  public final ListView lvService;

  private ServiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleTabBarBinding findPwdTitleLayout, @NonNull ListView lvService) {
    this.rootView = rootView;
    this.findPwdTitleLayout = findPwdTitleLayout;
    this.lvService = lvService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break out of this block names the first missing view
    // in the exception below.
    missingId: {
      View findPwdTitleLayout;
      id = R.id.find_pwd_title_layout;
      findPwdTitleLayout = rootView.findViewById(id);
      if (findPwdTitleLayout == null) {
        break missingId;
      }
      TitleTabBarBinding binding_findPwdTitleLayout = TitleTabBarBinding.bind(findPwdTitleLayout);

      id = R.id.lv_service;
      ListView lvService = (ListView) rootView.findViewById(id);
      if (lvService == null) {
        break missingId;
      }

      return new ServiceLayoutBinding((RelativeLayout) rootView, binding_findPwdTitleLayout,
          lvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
