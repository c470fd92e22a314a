/*
 * Binds the dialog_play_pager_select layout: a RelativeLayout root holding one ImageView, one
 * FrameLayout and three LinearLayout children, each exposed as a final field. Both inflate
 * overloads build the tree and pass its root to bind, which finds every child by ID and either
 * returns a filled instance or throws naming the first ID it could not find. Code that already
 * holds an inflated root can call bind directly.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogPlayPagerSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgDim;

  @NonNull
  public final FrameLayout ivDissmiss;

  @NonNull
  public final LinearLayout llStartReciverPlayIco;

  @NonNull
  public final LinearLayout llStartVideoPlayIco;

  @NonNull
  public final LinearLayout llWithDynamicIco;

  private DialogPlayPagerSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBgDim, @NonNull FrameLayout ivDissmiss,
      @NonNull LinearLayout llStartReciverPlayIco, @NonNull LinearLayout llStartVideoPlayIco,
      @NonNull LinearLayout llWithDynamicIco) {
    this.rootView = rootView;
    this.ivBgDim = ivBgDim;
    this.ivDissmiss = ivDissmiss;
    this.llStartReciverPlayIco = llStartReciverPlayIco;
    this.llStartVideoPlayIco = llStartVideoPlayIco;
    this.llWithDynamicIco = llWithDynamicIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayPagerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the layout_
    // attributes on the XML root element are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout parameters of the parent's
   * type, then attaches by hand; parent must be non-null whenever attachToParent is true, since
   * addView is called on it.
   */
  @NonNull
  public static DialogPlayPagerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_play_pager_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayPagerSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view: with
    // iv_dissmiss and ll_with_dynamic_ico both absent, the error names iv_dissmiss.
    missingId: {
      id = R.id.iv_bg_dim;
      ImageView ivBgDim = (ImageView) rootView.findViewById(id);
      if (ivBgDim == null) {
        break missingId;
      }

      id = R.id.iv_dissmiss;
      FrameLayout ivDissmiss = (FrameLayout) rootView.findViewById(id);
      if (ivDissmiss == null) {
        break missingId;
      }

      id = R.id.ll_start_reciver_play_ico;
      LinearLayout llStartReciverPlayIco = (LinearLayout) rootView.findViewById(id);
      if (llStartReciverPlayIco == null) {
        break missingId;
      }

      id = R.id.ll_start_video_play_ico;
      LinearLayout llStartVideoPlayIco = (LinearLayout) rootView.findViewById(id);
      if (llStartVideoPlayIco == null) {
        break missingId;
      }

      id = R.id.ll_with_dynamic_ico;
      LinearLayout llWithDynamicIco = (LinearLayout) rootView.findViewById(id);
      if (llWithDynamicIco == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new DialogPlayPagerSelectBinding((RelativeLayout) rootView, ivBgDim, ivDissmiss,
          llStartReciverPlayIco, llStartVideoPlayIco, llWithDynamicIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
