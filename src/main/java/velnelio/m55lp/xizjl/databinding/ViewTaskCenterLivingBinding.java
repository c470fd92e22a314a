/*
 * Binds a constraint-layout root that holds a RoundConstraintLayout and an ImageView, both found
 * by id, to public fields. inflate builds the layout and hands it to bind, which checks the two
 * children in order and throws a NullPointerException naming the first missing id. llChatContainer
 * is not looked up; it is the root itself, so getRoot() and llChatContainer return the same
 * object.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ViewTaskCenterLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout constraintLay;

  @NonNull
  public final ConstraintLayout llChatContainer;

  @NonNull
  public final ImageView receive;

  private ViewTaskCenterLivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout constraintLay, @NonNull ConstraintLayout llChatContainer,
      @NonNull ImageView receive) {
    this.rootView = rootView;
    this.constraintLay = constraintLay;
    this.llChatContainer = llChatContainer;
    this.receive = receive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskCenterLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskCenterLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so parent only supplies layout params. With attachToParent true the
    // root is then added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_task_center_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskCenterLivingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      RoundConstraintLayout constraintLay = rootView.findViewById(R.id.constraintLay);
      if (constraintLay == null) {
        id = R.id.constraintLay;
        break missingId;
      }
      // The cast happens only after constraintLay was found. For a root that is not a
      // ConstraintLayout, a missing constraintLay is reported first; otherwise this cast throws
      // ClassCastException.
      ConstraintLayout llChatContainer = (ConstraintLayout) rootView;

      ImageView receive = rootView.findViewById(R.id.receive);
      if (receive == null) {
        id = R.id.receive;
        break missingId;
      }
      return new ViewTaskCenterLivingBinding((ConstraintLayout) rootView, constraintLay,
          llChatContainer, receive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
