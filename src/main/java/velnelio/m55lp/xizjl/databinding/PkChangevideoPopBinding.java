/*
 * Gives typed access to the views of the pk_changevideo_pop layout: an ImageView, a LinearLayout,
 * two Buttons and a TextView, rooted at a LinearLayout. The inflate overloads inflate the layout
 * and hand its root to bind. bind finds each view by id and throws, naming the first absent one,
 * so a returned instance has every field set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PkChangevideoPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleicon;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final Button remindUserBt01;

  @NonNull
  public final Button remindUserBt02;

  @NonNull
  public final TextView tvRemindInfo;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private PkChangevideoPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleicon,
      @NonNull LinearLayout llButtom, @NonNull Button remindUserBt01,
      @NonNull Button remindUserBt02, @NonNull TextView tvRemindInfo) {
    this.rootView = rootView;
    this.ivTitleicon = ivTitleicon;
    this.llButtom = llButtom;
    this.remindUserBt01 = remindUserBt01;
    this.remindUserBt02 = remindUserBt02;
    this.tvRemindInfo = tvRemindInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkChangevideoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkChangevideoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; attaching, if asked for, happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pk_changevideo_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkChangevideoPopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_titleicon;
      ImageView ivTitleicon = rootView.findViewById(id);
      if (ivTitleicon == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.remind_user_bt_01;
      // The view with this id must be a Button; a plain TextView or other class with this id
      // throws ClassCastException at this assignment.
      Button remindUserBt01 = rootView.findViewById(id);
      if (remindUserBt01 == null) {
        break missingId;
      }

      id = R.id.remind_user_bt_02;
      Button remindUserBt02 = rootView.findViewById(id);
      if (remindUserBt02 == null) {
        break missingId;
      }

      id = R.id.tv_remind_info;
      TextView tvRemindInfo = rootView.findViewById(id);
      if (tvRemindInfo == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new PkChangevideoPopBinding((LinearLayout) rootView, ivTitleicon, llButtom,
          remindUserBt01, remindUserBt02, tvRemindInfo);
    }
    // If only tv_remind_info is missing, id is R.id.tv_remind_info here and the message ends with
    // package:id/tv_remind_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
