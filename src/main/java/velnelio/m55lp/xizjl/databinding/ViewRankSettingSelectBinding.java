/*
 * Binds a selectable rank-setting row made of an icon and a label inside a RoundConstraintLayout
 * root. inflate builds the tree and calls bind, which finds both children by id in order and wraps
 * them with the cast root, or throws naming the first absent id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ViewRankSettingSelectBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView selectTv;

  private ViewRankSettingSelectBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView selectIv, @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankSettingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankSettingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must not be null in that case; with
    // false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_rank_setting_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankSettingSelectBinding bind(@NonNull View rootView) {
    int id;
    // If select_iv is missing, id still holds it when the block is left, so select_tv is never
    // searched and the message names select_iv.
    missingId: {
      id = R.id.select_iv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root was inflated as a RoundConstraintLayout.
      return new ViewRankSettingSelectBinding((RoundConstraintLayout) rootView, selectIv, selectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
