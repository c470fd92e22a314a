/*
 * Binds the service-helper layout: a ConstraintLayout root holding seventeen required children,
 * namely linear, constraint and relative containers, image and text views, and a WebView. Both
 * inflate overloads produce the tree and pass its root to bind. bind resolves the ids one after
 * another and stops at the first absent one with a NullPointerException that names it. Every field
 * is final and assigned once by the private constructor, so a binding either holds all seventeen
 * views or is never created.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentServicehelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsserviceLlBottom;

  /**
   * A ConstraintLayout found by the helperservice_cl_out id; the top-level view is reached through
   * getRoot instead.
   */
  @NonNull
  public final ConstraintLayout helperserviceClOut;

  /**
   * Declared as ConstraintLayout while detailsserviceLlBottom is a LinearLayout; bind casts each
   * lookup to the field's type, so the layout must use exactly these view classes at these ids.
   */
  @NonNull
  public final ConstraintLayout helperserviceLlBottom;

  @NonNull
  public final RelativeLayout helperserviceLlTurn;

  @NonNull
  public final ImageView helperserviceOnservciecall;

  @NonNull
  public final ImageView helperserviceOnserviceqq;

  @NonNull
  public final TextView helperserviceTvLuck;

  @NonNull
  public final TextView helperserviceTvOnlineservice;

  @NonNull
  public final TextView helperserviceTvOnlinetime;

  @NonNull
  public final TextView helperserviceTvUse;

  @NonNull
  public final WebView helperserviceWeb;

  @NonNull
  public final ImageView ivRightTopButton;

  @NonNull
  public final RelativeLayout relativeTopBar;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ImageView serviceLeftBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvServiceTime;

  private FragmentServicehelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsserviceLlBottom,
      @NonNull ConstraintLayout helperserviceClOut,
      @NonNull ConstraintLayout helperserviceLlBottom,
      @NonNull RelativeLayout helperserviceLlTurn,
      @NonNull ImageView helperserviceOnservciecall,
      @NonNull ImageView helperserviceOnserviceqq, @NonNull TextView helperserviceTvLuck,
      @NonNull TextView helperserviceTvOnlineservice,
      @NonNull TextView helperserviceTvOnlinetime, @NonNull TextView helperserviceTvUse,
      @NonNull WebView helperserviceWeb, @NonNull ImageView ivRightTopButton,
      @NonNull RelativeLayout relativeTopBar, @NonNull TextView rightTv,
      @NonNull ImageView serviceLeftBtn, @NonNull TextView title,
      @NonNull TextView tvServiceTime) {
    this.rootView = rootView;
    this.detailsserviceLlBottom = detailsserviceLlBottom;
    this.helperserviceClOut = helperserviceClOut;
    this.helperserviceLlBottom = helperserviceLlBottom;
    this.helperserviceLlTurn = helperserviceLlTurn;
    this.helperserviceOnservciecall = helperserviceOnservciecall;
    this.helperserviceOnserviceqq = helperserviceOnserviceqq;
    this.helperserviceTvLuck = helperserviceTvLuck;
    this.helperserviceTvOnlineservice = helperserviceTvOnlineservice;
    this.helperserviceTvOnlinetime = helperserviceTvOnlinetime;
    this.helperserviceTvUse = helperserviceTvUse;
    this.helperserviceWeb = helperserviceWeb;
    this.ivRightTopButton = ivRightTopButton;
    this.relativeTopBar = relativeTopBar;
    this.rightTv = rightTv;
    this.serviceLeftBtn = serviceLeftBtn;
    this.title = title;
    this.tvServiceTime = tvServiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicehelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicehelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching is done separately below so root is the inflated
    // ConstraintLayout, which bind requires for its cast.
    View root = inflater.inflate(R.layout.fragment_servicehelper, parent, false);
    // attachToParent true with a null parent throws at addView, so callers that attach must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicehelperBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; with the first sixteen found and tv_service_time absent, the
      // method still performs all seventeen searches before throwing about tv_service_time.
      id = R.id.detailsservice_ll_bottom;
      LinearLayout detailsserviceLlBottom = rootView.findViewById(id);
      if (detailsserviceLlBottom == null) {
        break missingId;
      }

      id = R.id.helperservice_cl_out;
      ConstraintLayout helperserviceClOut = rootView.findViewById(id);
      if (helperserviceClOut == null) {
        break missingId;
      }

      id = R.id.helperservice_ll_bottom;
      ConstraintLayout helperserviceLlBottom = rootView.findViewById(id);
      if (helperserviceLlBottom == null) {
        break missingId;
      }

      id = R.id.helperservice_ll_turn;
      RelativeLayout helperserviceLlTurn = rootView.findViewById(id);
      if (helperserviceLlTurn == null) {
        break missingId;
      }

      id = R.id.helperservice_onservciecall;
      ImageView helperserviceOnservciecall = rootView.findViewById(id);
      if (helperserviceOnservciecall == null) {
        break missingId;
      }

      id = R.id.helperservice_onserviceqq;
      ImageView helperserviceOnserviceqq = rootView.findViewById(id);
      if (helperserviceOnserviceqq == null) {
        break missingId;
      }

      id = R.id.helperservice_tv_luck;
      TextView helperserviceTvLuck = rootView.findViewById(id);
      if (helperserviceTvLuck == null) {
        break missingId;
      }

      id = R.id.helperservice_tv_onlineservice;
      TextView helperserviceTvOnlineservice = rootView.findViewById(id);
      if (helperserviceTvOnlineservice == null) {
        break missingId;
      }

      id = R.id.helperservice_tv_onlinetime;
      TextView helperserviceTvOnlinetime = rootView.findViewById(id);
      if (helperserviceTvOnlinetime == null) {
        break missingId;
      }

      id = R.id.helperservice_tv_use;
      TextView helperserviceTvUse = rootView.findViewById(id);
      if (helperserviceTvUse == null) {
        break missingId;
      }

      id = R.id.helperservice_web;
      // findViewById's result is cast to WebView on assignment, so a view of another class at
      // helperservice_web fails with a ClassCastException rather than taking the null break.
      WebView helperserviceWeb = rootView.findViewById(id);
      if (helperserviceWeb == null) {
        break missingId;
      }

      id = R.id.ivRightTopButton;
      ImageView ivRightTopButton = rootView.findViewById(id);
      if (ivRightTopButton == null) {
        break missingId;
      }

      id = R.id.relative_top_bar;
      RelativeLayout relativeTopBar = rootView.findViewById(id);
      if (relativeTopBar == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.service_left_btn;
      ImageView serviceLeftBtn = rootView.findViewById(id);
      if (serviceLeftBtn == null) {
        break missingId;
      }

      // The fully qualified R resolves to the same class imported above, so this reads the app's
      // own title id rather than a platform one.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      // All seventeen views are passed in the constructor's parameter order, which matches the
      // field declarations; reordering either side silently swaps same-typed views such as the
      // TextViews.
      return new FragmentServicehelperBinding((ConstraintLayout) rootView,
          detailsserviceLlBottom, helperserviceClOut, helperserviceLlBottom, helperserviceLlTurn,
          helperserviceOnservciecall, helperserviceOnserviceqq, helperserviceTvLuck,
          helperserviceTvOnlineservice, helperserviceTvOnlinetime, helperserviceTvUse,
          helperserviceWeb, ivRightTopButton, relativeTopBar, rightTv, serviceLeftBtn, title,
          tvServiceTime);
    }
    // getResourceName turns the int id back into its "package:type/entry" form so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
