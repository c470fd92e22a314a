/*
 * Binds the view_new_task_center_living layout to typed references for a nested ConstraintLayout
 * and two images. bind looks up constraintlayout, receive and taskIcon by id, in that order, and
 * throws on the first one that is missing. llChatContainer is not looked up; it is the root
 * itself.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ViewNewTaskCenterLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * The same object as the root returned by getRoot, so layout changes made through either
   * reference apply to one view.
   */
  @NonNull
  public final ConstraintLayout llChatContainer;

  @NonNull
  public final ImageView receive;

  @NonNull
  public final ImageView taskIcon;

  private ViewNewTaskCenterLivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull ConstraintLayout llChatContainer,
      @NonNull ImageView receive, @NonNull ImageView taskIcon) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.llChatContainer = llChatContainer;
    this.receive = receive;
    this.taskIcon = taskIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewTaskCenterLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewTaskCenterLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_new_task_center_living, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewTaskCenterLivingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.constraintlayout;
      // Looked up by id, unlike llChatContainer, so the layout must give some view the id
      // constraintlayout.
      ConstraintLayout constraintlayout = rootView.findViewById(R.id.constraintlayout);
      if (constraintlayout == null) {
        break missingId;
      }

      // Cast without recording an id, so a root of another class throws ClassCastException here,
      // after constraintlayout was found.
      ConstraintLayout llChatContainer = (ConstraintLayout) rootView;

      id = R.id.receive;
      ImageView receive = rootView.findViewById(R.id.receive);
      if (receive == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      ImageView taskIcon = rootView.findViewById(R.id.taskIcon);
      if (taskIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llChatContainer.
      return new ViewNewTaskCenterLivingBinding((ConstraintLayout) rootView, constraintlayout,
          llChatContainer, receive, taskIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
