/*
 * Gives typed access to the eight child views of the sign_day_new_cell layout, whose root is a
 * FrameLayout rather than a RelativeLayout. The children mix plain ImageViews and TextViews with a
 * CardView, an ImageButton and a VoiceSouceSVGView. All construction goes through bind, which
 * looks up each id in a fixed order. It either returns a fully populated instance or throws, so no
 * partially filled binding can exist.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.VoiceSouceSVGView;

public final class SignDayNewCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivDayAwardIcon;

  @NonNull
  public final ImageView ivDayAwardIconBg;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final ImageButton ivSignResult;

  @NonNull
  public final VoiceSouceSVGView svgSignStroke;

  @NonNull
  public final TextView tvDayAward;

  @NonNull
  public final TextView tvSignDayId;

  private SignDayNewCellBinding(@NonNull FrameLayout rootView, @NonNull CardView cvContent,
      @NonNull ImageView ivDayAwardIcon, @NonNull ImageView ivDayAwardIconBg,
      @NonNull ImageView ivSelectBg, @NonNull ImageButton ivSignResult,
      @NonNull VoiceSouceSVGView svgSignStroke, @NonNull TextView tvDayAward,
      @NonNull TextView tvSignDayId) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivDayAwardIcon = ivDayAwardIcon;
    this.ivDayAwardIconBg = ivDayAwardIconBg;
    this.ivSelectBg = ivSelectBg;
    this.ivSignResult = ivSignResult;
    this.svgSignStroke = svgSignStroke;
    this.tvDayAward = tvDayAward;
    this.tvSignDayId = tvSignDayId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDayNewCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root gets no layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDayNewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false matters. With true the inflater would return parent instead of the inflated
    // layout, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.sign_day_new_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDayNewCellBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = rootView.findViewById(id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_day_award_icon;
      ImageView ivDayAwardIcon = rootView.findViewById(id);
      if (ivDayAwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_day_award_icon_bg;
      ImageView ivDayAwardIconBg = rootView.findViewById(id);
      if (ivDayAwardIconBg == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      ImageView ivSelectBg = rootView.findViewById(id);
      if (ivSelectBg == null) {
        break missingId;
      }

      id = R.id.iv_sign_result;
      // This id must resolve to an ImageButton, not just any ImageView; a plain ImageView or
      // another widget type under this id throws ClassCastException here.
      ImageButton ivSignResult = rootView.findViewById(id);
      if (ivSignResult == null) {
        break missingId;
      }

      id = R.id.svg_sign_stroke;
      VoiceSouceSVGView svgSignStroke = rootView.findViewById(id);
      if (svgSignStroke == null) {
        break missingId;
      }

      id = R.id.tv_day_award;
      TextView tvDayAward = rootView.findViewById(id);
      if (tvDayAward == null) {
        break missingId;
      }

      id = R.id.tv_sign_day_id;
      TextView tvSignDayId = rootView.findViewById(id);
      if (tvSignDayId == null) {
        break missingId;
      }

      // The root cast to FrameLayout succeeds only if the layout's top element is a FrameLayout or
      // a subclass of it.
      return new SignDayNewCellBinding((FrameLayout) rootView, cvContent, ivDayAwardIcon,
          ivDayAwardIconBg, ivSelectBg, ivSignResult, svgSignStroke, tvDayAward, tvSignDayId);
    }
    // getResourceName yields the full name, e.g. package:id/tv_sign_day_id when the last lookup
    // missed, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
