/*
 * Binds one tab item layout, a RelativeLayout holding a plain view, a MsgView, a title text and an
 * image, into a holder of typed references. Both inflate overloads lead to bind, which checks each
 * ID in order and throws a NullPointerException naming the first view it cannot find.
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
import app.live.client.view.tablayout.MsgView;

public final class LayoutScaleTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class at this ID satisfies bind, and only a missing view
   * fails.
   */
  @NonNull
  public final View redPoint;

  /**
   * A view of another class at rtv_msg_tip makes the assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final ImageView tvTavTitleDmg;

  private LayoutScaleTabBinding(@NonNull RelativeLayout rootView, @NonNull View redPoint,
      @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle, @NonNull ImageView tvTavTitleDmg) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
    this.tvTavTitleDmg = tvTavTitleDmg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScaleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScaleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_scale_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScaleTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the break keeps the first missing ID, and redPoint is
      // checked first.
      id = R.id.redPoint;
      View redPoint = rootView.findViewById(R.id.redPoint);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = rootView.findViewById(R.id.rtv_msg_tip);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tav_title_dmg;
      // The view at tv_tav_title_dmg must be an ImageView, whatever its prefix suggests.
      ImageView tvTavTitleDmg = rootView.findViewById(R.id.tv_tav_title_dmg);
      if (tvTavTitleDmg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LayoutScaleTabBinding((RelativeLayout) rootView, redPoint, rtvMsgTip, tvTabTitle,
          tvTavTitleDmg);
    }
    // For example, a missing tab title gives a message ending in ":id/tv_tab_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
