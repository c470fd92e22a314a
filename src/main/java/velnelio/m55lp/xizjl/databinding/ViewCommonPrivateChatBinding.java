/*
 * Gives typed access to the view_common_private_chat layout. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up five required children by ID and fails fast on
 * the first one that is absent.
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

public final class ViewCommonPrivateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView greetContentTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ConstraintLayout rclUserMedal;

  @NonNull
  public final TextView watchTv;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ViewCommonPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView greetContentTv, @NonNull ImageView headIv, @NonNull TextView nickNameTv,
      @NonNull ConstraintLayout rclUserMedal, @NonNull TextView watchTv) {
    this.rootView = rootView;
    this.greetContentTv = greetContentTv;
    this.headIv = headIv;
    this.nickNameTv = nickNameTv;
    this.rclUserMedal = rclUserMedal;
    this.watchTv = watchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false still lets parent supply layout params, while bind receives
    // the layout's own root. Attaching happens afterwards by hand, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_common_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonPrivateChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break out of this labelled block
    // therefore leaves id naming the first missing child, and the children after it are never
    // searched.
    missingId: {
      id = R.id.greetContentTv;
      TextView greetContentTv = rootView.findViewById(id);
      if (greetContentTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.rcl_user_medal;
      ConstraintLayout rclUserMedal = rootView.findViewById(id);
      if (rclUserMedal == null) {
        break missingId;
      }

      id = R.id.watchTv;
      TextView watchTv = rootView.findViewById(id);
      if (watchTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ViewCommonPrivateChatBinding((ConstraintLayout) rootView, greetContentTv, headIv,
          nickNameTv, rclUserMedal, watchTv);
    }
    // If headIv were absent, id would still hold R.id.headIv, and the message would end with its
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
