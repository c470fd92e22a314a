/*
 * Holds typed references to an image, two text views and a title text inside a RelativeLayout
 * root. The two inflate methods build the view tree and always end in bind. bind finds the four
 * children in order and returns a complete object or throws for the first id that is absent, so
 * callers never see a partly filled binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityTeenagersAcitvityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopParentsafe;

  @NonNull
  public final TextView tvConfrim;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvTitleModle;

  /**
   * Reachable only from bind, which passes non-null views for every parameter.
   */
  private ActivityTeenagersAcitvityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopParentsafe, @NonNull TextView tvConfrim,
      @NonNull TextView tvModifyPassword, @NonNull TextView tvTitleModle) {
    this.rootView = rootView;
    this.ivTopParentsafe = ivTopParentsafe;
    this.tvConfrim = tvConfrim;
    this.tvModifyPassword = tvModifyPassword;
    this.tvTitleModle = tvTitleModle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagersAcitvityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagersAcitvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, and the
    // return value stays the inflated root either way.
    View root = inflater.inflate(R.layout.activity_teenagers_acitvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagersAcitvityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because id is overwritten before each lookup, the throw after this block always reports the
    // lookup that failed. For example, a missing tv_modify_password stops the sequence at the
    // third step, and that id is what reaches getResourceName.
    missingId: {
      id = R.id.iv_top_parentsafe;
      ImageView ivTopParentsafe = rootView.findViewById(id);
      if (ivTopParentsafe == null) {
        break missingId;
      }

      id = R.id.tv_confrim;
      TextView tvConfrim = rootView.findViewById(id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tv_modify_password;
      TextView tvModifyPassword = rootView.findViewById(id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_title_modle;
      TextView tvTitleModle = rootView.findViewById(id);
      if (tvTitleModle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityTeenagersAcitvityBinding((RelativeLayout) rootView, ivTopParentsafe,
          tvConfrim, tvModifyPassword, tvTitleModle);
    }
    // Builds a readable name from the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
