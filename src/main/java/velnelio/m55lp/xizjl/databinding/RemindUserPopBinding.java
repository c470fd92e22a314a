/*
 * Gives typed access to the remind_user_pop layout: three text views and an image view under a
 * LinearLayout root. inflate builds the tree, and bind checks the four ids in turn and throws on
 * the first that is missing. A returned binding therefore never has a null field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class RemindUserPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remindUserBt01;

  @NonNull
  public final TextView remindUserBt02;

  @NonNull
  public final ImageView remindUserTypeIcon;

  @NonNull
  public final TextView tvRemindUserInfo;

  private RemindUserPopBinding(@NonNull LinearLayout rootView, @NonNull TextView remindUserBt01,
      @NonNull TextView remindUserBt02, @NonNull ImageView remindUserTypeIcon,
      @NonNull TextView tvRemindUserInfo) {
    this.rootView = rootView;
    this.remindUserBt01 = remindUserBt01;
    this.remindUserBt02 = remindUserBt02;
    this.remindUserTypeIcon = remindUserTypeIcon;
    this.tvRemindUserInfo = tvRemindUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindUserPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no layout params from XML and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindUserPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand if asked, so the value given to bind
    // is the root itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.remind_user_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindUserPopBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the error path below, with id still set to the
    // missing view's id.
    missingId: {
      id = R.id.remind_user_bt_01;
      TextView remindUserBt01 = rootView.findViewById(id);
      if (remindUserBt01 == null) {
        break missingId;
      }

      id = R.id.remind_user_bt_02;
      TextView remindUserBt02 = rootView.findViewById(id);
      if (remindUserBt02 == null) {
        break missingId;
      }

      id = R.id.remind_user_type_icon;
      ImageView remindUserTypeIcon = rootView.findViewById(id);
      if (remindUserTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_remind_user_info;
      TextView tvRemindUserInfo = rootView.findViewById(id);
      if (tvRemindUserInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new RemindUserPopBinding((LinearLayout) rootView, remindUserBt01, remindUserBt02,
          remindUserTypeIcon, tvRemindUserInfo);
    }
    // Produces a message such as one ending in id/remind_user_bt_01 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
