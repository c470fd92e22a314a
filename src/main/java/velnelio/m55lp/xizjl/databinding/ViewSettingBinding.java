/*
 * Binds a settings row inflated directly into a given parent: bind and unbind buttons, an arrow,
 * title and nickname text, two identification labels and a dot view. inflate adds the layout's
 * views to parent and binds against parent itself, so getRoot returns the container. bind looks up
 * all eight ids in a fixed order and throws on the first missing one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ViewSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btBind;

  @NonNull
  public final Button btUnBind;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvThirdNickName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnIdentification;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewDot;

  private ViewSettingBinding(@NonNull View rootView, @NonNull Button btBind,
      @NonNull Button btUnBind, @NonNull ImageView ivArrow, @NonNull TextView tvIdentification,
      @NonNull TextView tvThirdNickName, @NonNull TextView tvTitle,
      @NonNull TextView tvUnIdentification, @NonNull View viewDot) {
    this.rootView = rootView;
    this.btBind = btBind;
    this.btUnBind = btUnBind;
    this.ivArrow = ivArrow;
    this.tvIdentification = tvIdentification;
    this.tvThirdNickName = tvThirdNickName;
    this.tvTitle = tvTitle;
    this.tvUnIdentification = tvUnIdentification;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are attached into it, not returned as a separate root;
    // a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout and most ids use the fully qualified velnelio.m55lp.xizjl.R, because the simple name
    // R is imported from another package in this file.
    inflater.inflate(velnelio.m55lp.xizjl.R.layout.view_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingBinding bind(@NonNull View rootView) {
    int id;
    // The order of ids matters only for the error. With bt_un_bind absent, bt_bind is found, id
    // stays at bt_un_bind, and nothing after it is searched.
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.bt_bind;
      Button btBind = rootView.findViewById(id);
      if (btBind == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.bt_un_bind;
      Button btUnBind = rootView.findViewById(id);
      if (btUnBind == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_identification;
      TextView tvIdentification = rootView.findViewById(id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_third_nickName;
      TextView tvThirdNickName = rootView.findViewById(id);
      if (tvThirdNickName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_un_identification;
      TextView tvUnIdentification = rootView.findViewById(id);
      if (tvUnIdentification == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.view_dot;
      // findViewById searches rootView and all its descendants, so when rootView is a shared
      // parent, another child carrying the same id could be the one returned.
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // No cast is needed: every field is stored as found, and rootView keeps its declared View
      // type.
      return new ViewSettingBinding(rootView, btBind, btUnBind, ivArrow, tvIdentification,
          tvThirdNickName, tvTitle, tvUnIdentification, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
