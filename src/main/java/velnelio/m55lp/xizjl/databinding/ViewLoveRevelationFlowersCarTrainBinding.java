/*
 * Binds R.layout.view_love_revelation_flowers_car_train to five required children: two
 * CircleImageFrameView heads, two ImageView frames and a TextView name. It follows the same
 * inflate-then-bind path as the car binding: inflate builds the tree and optionally attaches it,
 * then bind resolves each child and throws on the first one it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class ViewLoveRevelationFlowersCarTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageFrameView anchorHead;

  @NonNull
  public final ImageView anchorHeadFrame;

  @NonNull
  public final TextView anchorheadName;

  @NonNull
  public final ImageView userHeadFrame;

  @NonNull
  public final CircleImageFrameView userhead;

  /**
   * Private, and it only stores references; bind is the sole caller and has already rejected every
   * null.
   */
  private ViewLoveRevelationFlowersCarTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageFrameView anchorHead, @NonNull ImageView anchorHeadFrame,
      @NonNull TextView anchorheadName, @NonNull ImageView userHeadFrame,
      @NonNull CircleImageFrameView userhead) {
    this.rootView = rootView;
    this.anchorHead = anchorHead;
    this.anchorHeadFrame = anchorHeadFrame;
    this.anchorheadName = anchorheadName;
    this.userHeadFrame = userHeadFrame;
    this.userhead = userhead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoveRevelationFlowersCarTrainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params here; attaching goes through addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewLoveRevelationFlowersCarTrainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_love_revelation_flowers_car_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after all five lookups succeed, and a root of any
   * other type throws ClassCastException at that cast.
   */
  @NonNull
  public static ViewLoveRevelationFlowersCarTrainBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run anchorHead, anchorHeadFrame, anchorheadName, userHeadFrame, userhead. When
      // several children are missing, the earliest in this order is the one named.
      id = R.id.anchorHead;
      CircleImageFrameView anchorHead = rootView.findViewById(id);
      if (anchorHead == null) {
        break missingId;
      }

      id = R.id.anchorHeadFrame;
      ImageView anchorHeadFrame = rootView.findViewById(id);
      if (anchorHeadFrame == null) {
        break missingId;
      }

      id = R.id.anchorheadName;
      TextView anchorheadName = rootView.findViewById(id);
      if (anchorheadName == null) {
        break missingId;
      }

      id = R.id.userHeadFrame;
      ImageView userHeadFrame = rootView.findViewById(id);
      if (userHeadFrame == null) {
        break missingId;
      }

      id = R.id.userhead;
      CircleImageFrameView userhead = rootView.findViewById(id);
      if (userhead == null) {
        break missingId;
      }

      return new ViewLoveRevelationFlowersCarTrainBinding((ConstraintLayout) rootView, anchorHead,
          anchorHeadFrame, anchorheadName, userHeadFrame, userhead);
    }
    // id holds the failed lookup, so when only userhead is absent the message ends in
    // ":id/userhead".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
