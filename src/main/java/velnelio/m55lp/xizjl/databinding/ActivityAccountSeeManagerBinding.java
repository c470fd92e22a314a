/*
 * Binds the activity_account_see_manager layout's back button, title bar, title and a FrameLayout
 * container to typed final fields. inflate builds the tree and passes it to bind, which finds the
 * four ids in order and constructs the binding only when all exist; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class ActivityAccountSeeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleImageButton btSeeLeft;

  /**
   * This binding only finds the container and puts nothing inside it.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in and every field is non-null.
   */
  private ActivityAccountSeeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleImageButton btSeeLeft, @NonNull FrameLayout frameContainer,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btSeeLeft = btSeeLeft;
    this.frameContainer = frameContainer;
    this.rlTitle = rlTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSeeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSeeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; addView
    // then attaches it, requiring a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_see_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast in the return; the lookup order btSeeLeft,
   * frameContainer, rl_title, title sets which missing id is reported.
   */
  @NonNull
  public static ActivityAccountSeeManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btSeeLeft;
      RippleImageButton btSeeLeft = rootView.findViewById(id);
      if (btSeeLeft == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAccountSeeManagerBinding((ConstraintLayout) rootView, btSeeLeft,
          frameContainer, rlTitle, title);
    }
    // Example: if frameContainer is absent, id holds R.id.frameContainer and the message ends in
    // id/frameContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
