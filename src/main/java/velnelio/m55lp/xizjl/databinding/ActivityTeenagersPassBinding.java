/*
 * Binds a password field, a loading frame with its progress bar and a finish text under a
 * RelativeLayout root. inflate builds the tree detached, optionally adds it to the parent, and
 * passes it to bind. bind resolves each child by id in sequence and returns a fully populated
 * binding, or throws naming the first id not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ClearableEditText;

public final class ActivityTeenagersPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearableEditText etPassword;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ProgressBar loadingImg;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private so that instances exist only after bind has confirmed every view.
   */
  private ActivityTeenagersPassBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearableEditText etPassword, @NonNull FrameLayout flLoading,
      @NonNull ProgressBar loadingImg, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.flLoading = flLoading;
    this.loadingImg = loadingImg;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagersPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagersPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed through, so bind always gets the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_teenagers_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagersPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result at any step exits here with id left on that step's id. If loading_img is
    // absent, et_password and fl_loading were found and the error reports loading_img.
    missingId: {
      id = R.id.et_password;
      ClearableEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ProgressBar loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // Reached only with all four views found. The root is cast to RelativeLayout, which throws
      // if the layout's root is another type.
      return new ActivityTeenagersPassBinding((RelativeLayout) rootView, etPassword, flLoading,
          loadingImg, tvFinish);
    }
    // The message carries the resource name of the missing view rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
