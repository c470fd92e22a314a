/*
 * Gives typed access to the views of the sign_new_layout screen: a ConstraintLayout root with
 * twenty looked-up children, plus the root exposed again as signMain. The children span
 * ImageViews, TextViews, FrameLayouts, a LinearLayout, a RecyclerView, a ProgressBar, a nested
 * ConstraintLayout and the RoundConstraintLayout, VoiceSouceSVGView and RoundTextView types. The
 * inflate methods produce a detached root and hand it to bind. bind resolves every id in
 * declaration order and builds the instance only when all are present, so a single missing id
 * aborts the whole bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.VoiceSouceSVGView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class SignNewLayoutBinding implements ViewBinding {
  /**
   * The same object as signMain; both are set from the rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clSignCumulative;

  @NonNull
  public final FrameLayout flSignCumulative;

  @NonNull
  public final ImageView iv7giftIcon;

  @NonNull
  public final ImageView ivSignClose;

  @NonNull
  public final ImageView ivSignGiftBox3;

  @NonNull
  public final ImageView ivSignGiftBox5;

  @NonNull
  public final ImageView ivSignGiftBox7;

  /**
   * Typed as a FrameLayout, not an ImageView, so image setters are not available on it; the layout
   * must put a FrameLayout or subclass under iv_sign_help.
   */
  @NonNull
  public final FrameLayout ivSignHelp;

  @NonNull
  public final ImageView ivSignRemind;

  @NonNull
  public final LinearLayout llSignRemind;

  @NonNull
  public final RecyclerView rclSignContent;

  @NonNull
  public final ConstraintLayout signContentView;

  /**
   * Not a separate child: bind assigns the root here, so no lookup happens for it and it can never
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout signMain;

  @NonNull
  public final ProgressBar signProgress;

  @NonNull
  public final VoiceSouceSVGView svgSignOpenBox;

  @NonNull
  public final RoundTextView tvSignBtn;

  @NonNull
  public final TextView tvSignCycle;

  @NonNull
  public final TextView tvSignGiftBox3;

  @NonNull
  public final TextView tvSignGiftBox5;

  @NonNull
  public final TextView tvSignGiftBox7;

  @NonNull
  public final TextView tvSignRemind;

  private SignNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clSignCumulative,
      @NonNull FrameLayout flSignCumulative, @NonNull ImageView iv7giftIcon,
      @NonNull ImageView ivSignClose, @NonNull ImageView ivSignGiftBox3,
      @NonNull ImageView ivSignGiftBox5, @NonNull ImageView ivSignGiftBox7,
      @NonNull FrameLayout ivSignHelp, @NonNull ImageView ivSignRemind,
      @NonNull LinearLayout llSignRemind, @NonNull RecyclerView rclSignContent,
      @NonNull ConstraintLayout signContentView, @NonNull ConstraintLayout signMain,
      @NonNull ProgressBar signProgress, @NonNull VoiceSouceSVGView svgSignOpenBox,
      @NonNull RoundTextView tvSignBtn, @NonNull TextView tvSignCycle,
      @NonNull TextView tvSignGiftBox3, @NonNull TextView tvSignGiftBox5,
      @NonNull TextView tvSignGiftBox7, @NonNull TextView tvSignRemind) {
    this.rootView = rootView;
    this.clSignCumulative = clSignCumulative;
    this.flSignCumulative = flSignCumulative;
    this.iv7giftIcon = iv7giftIcon;
    this.ivSignClose = ivSignClose;
    this.ivSignGiftBox3 = ivSignGiftBox3;
    this.ivSignGiftBox5 = ivSignGiftBox5;
    this.ivSignGiftBox7 = ivSignGiftBox7;
    this.ivSignHelp = ivSignHelp;
    this.ivSignRemind = ivSignRemind;
    this.llSignRemind = llSignRemind;
    this.rclSignContent = rclSignContent;
    this.signContentView = signContentView;
    this.signMain = signMain;
    this.signProgress = signProgress;
    this.svgSignOpenBox = svgSignOpenBox;
    this.tvSignBtn = tvSignBtn;
    this.tvSignCycle = tvSignCycle;
    this.tvSignGiftBox3 = tvSignGiftBox3;
    this.tvSignGiftBox5 = tvSignGiftBox5;
    this.tvSignGiftBox7 = tvSignGiftBox7;
    this.tvSignRemind = tvSignRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root, so the container that adds it must
    // provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. With true the
    // inflater would hand back parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.sign_new_layout, parent, false);
    // Needs a non-null parent when true, because the add dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignNewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the same order as the fields and stop at the first null, so with several
      // ids missing only the earliest is named.
      id = R.id.cl_sign_cumulative;
      RoundConstraintLayout clSignCumulative = rootView.findViewById(id);
      if (clSignCumulative == null) {
        break missingId;
      }

      id = R.id.fl_sign_cumulative;
      FrameLayout flSignCumulative = rootView.findViewById(id);
      if (flSignCumulative == null) {
        break missingId;
      }

      id = R.id.iv_7gift_icon;
      // findViewById infers the type from the assignment; a view of another type under this id
      // throws ClassCastException instead of yielding null.
      ImageView iv7giftIcon = rootView.findViewById(id);
      if (iv7giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_close;
      ImageView ivSignClose = rootView.findViewById(id);
      if (ivSignClose == null) {
        break missingId;
      }

      id = R.id.iv_sign_gift_box3;
      ImageView ivSignGiftBox3 = rootView.findViewById(id);
      if (ivSignGiftBox3 == null) {
        break missingId;
      }

      id = R.id.iv_sign_gift_box5;
      ImageView ivSignGiftBox5 = rootView.findViewById(id);
      if (ivSignGiftBox5 == null) {
        break missingId;
      }

      id = R.id.iv_sign_gift_box7;
      ImageView ivSignGiftBox7 = rootView.findViewById(id);
      if (ivSignGiftBox7 == null) {
        break missingId;
      }

      id = R.id.iv_sign_help;
      FrameLayout ivSignHelp = rootView.findViewById(id);
      if (ivSignHelp == null) {
        break missingId;
      }

      id = R.id.iv_sign_remind;
      ImageView ivSignRemind = rootView.findViewById(id);
      if (ivSignRemind == null) {
        break missingId;
      }

      id = R.id.ll_sign_remind;
      LinearLayout llSignRemind = rootView.findViewById(id);
      if (llSignRemind == null) {
        break missingId;
      }

      id = R.id.rcl_sign_content;
      RecyclerView rclSignContent = rootView.findViewById(id);
      if (rclSignContent == null) {
        break missingId;
      }

      id = R.id.sign_content_view;
      ConstraintLayout signContentView = rootView.findViewById(id);
      if (signContentView == null) {
        break missingId;
      }

      // The root stands in for signMain without a lookup, so this step cannot fail, and id keeps
      // the previous value until the next assignment.
      ConstraintLayout signMain = (ConstraintLayout) rootView;

      // Unlike the others, this id is written in camel case, so the layout entry must be named
      // exactly signProgress.
      id = R.id.signProgress;
      ProgressBar signProgress = rootView.findViewById(id);
      if (signProgress == null) {
        break missingId;
      }

      id = R.id.svg_sign_open_box;
      VoiceSouceSVGView svgSignOpenBox = rootView.findViewById(id);
      if (svgSignOpenBox == null) {
        break missingId;
      }

      id = R.id.tv_sign_btn;
      RoundTextView tvSignBtn = rootView.findViewById(id);
      if (tvSignBtn == null) {
        break missingId;
      }

      id = R.id.tv_sign_cycle;
      TextView tvSignCycle = rootView.findViewById(id);
      if (tvSignCycle == null) {
        break missingId;
      }

      id = R.id.tv_sign_gift_box3;
      TextView tvSignGiftBox3 = rootView.findViewById(id);
      if (tvSignGiftBox3 == null) {
        break missingId;
      }

      id = R.id.tv_sign_gift_box5;
      TextView tvSignGiftBox5 = rootView.findViewById(id);
      if (tvSignGiftBox5 == null) {
        break missingId;
      }

      id = R.id.tv_sign_gift_box7;
      TextView tvSignGiftBox7 = rootView.findViewById(id);
      if (tvSignGiftBox7 == null) {
        break missingId;
      }

      id = R.id.tv_sign_remind;
      TextView tvSignRemind = rootView.findViewById(id);
      if (tvSignRemind == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so swapping two ImageViews or TextViews
      // here would still compile but wire the wrong views to the fields.
      return new SignNewLayoutBinding((ConstraintLayout) rootView, clSignCumulative,
          flSignCumulative, iv7giftIcon, ivSignClose, ivSignGiftBox3, ivSignGiftBox5,
          ivSignGiftBox7, ivSignHelp, ivSignRemind, llSignRemind, rclSignContent,
          signContentView, signMain, signProgress, svgSignOpenBox, tvSignBtn, tvSignCycle,
          tvSignGiftBox3, tvSignGiftBox5, tvSignGiftBox7, tvSignRemind);
    }
    // getResourceName expands the int id to a full name, such as package:id/tv_sign_remind when
    // the last lookup missed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
