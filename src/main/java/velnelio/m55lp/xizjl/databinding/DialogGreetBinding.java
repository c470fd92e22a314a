/*
 * Binds the dialog_greet layout, rooted in a RelativeLayout, to seven typed fields. Six of them
 * come from id lookups, and one, rlTop, is the root itself. The inflate overloads create the tree
 * and delegate to bind, which builds the binding only when every required id is found. Otherwise
 * it throws, naming the first id absent. Because rlTop and rootView hold the same object, changes
 * made through either field affect the same view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

/**
 * Built only by bind; the private constructor stores the views without further checks.
 */
public final class DialogGreetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGreet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RoundLinearLayout llTop;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvName;

  private DialogGreetBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGreet,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull ImageView ivHelp,
      @NonNull RoundLinearLayout llTop, @NonNull RelativeLayout rlTop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flGreet = flGreet;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivHelp = ivHelp;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root comes back detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The parent, when present,
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_greet, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the message below can name the first view not found; checks
    // stop at that point.
    missingId: {
      id = R.id.fl_greet;
      FrameLayout flGreet = rootView.findViewById(id);
      if (flGreet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RoundLinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The root view itself serves as rlTop.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      // This lookup follows the rlTop assignment, so when tv_name is missing, id holds
      // R.id.tv_name and not the id of ll_top.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout both here and for rlTop, so any other root type throws
      // ClassCastException before the binding exists.
      return new DialogGreetBinding((RelativeLayout) rootView, flGreet, ivClose, ivHead, ivHelp,
          llTop, rlTop, tvName);
    }
    // Turns the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
