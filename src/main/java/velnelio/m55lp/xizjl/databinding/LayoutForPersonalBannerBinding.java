/*
 * Wraps the personal banner layout, a LinearLayout root with eight required child views, in typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks each
 * view up by ID and builds the holder only when all are found; otherwise it throws with the first
 * missing ID. Callers read the public fields and add getRoot() to their own hierarchy.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public final class LayoutForPersonalBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final RoundFrameLayout flStroke;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvName;

  private LayoutForPersonalBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHead, @NonNull RoundFrameLayout flStroke, @NonNull ImageView ivHead,
      @NonNull ImageView ivRank, @NonNull ImageView ivRanking, @NonNull TextView tvInfo,
      @NonNull TextView tvLive, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.flStroke = flStroke;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.ivRanking = ivRanking;
    this.tvInfo = tvInfo;
    this.tvLive = tvLive;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForPersonalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForPersonalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, and that
    // root is what bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_for_personal_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForPersonalBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the view that was not
    // found. For example, with fl_head and fl_stroke present but iv_head absent, id is
    // R.id.iv_head on exit.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_stroke;
      RoundFrameLayout flStroke = rootView.findViewById(id);
      if (flStroke == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = rootView.findViewById(id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new LayoutForPersonalBannerBinding((LinearLayout) rootView, flHead, flStroke, ivHead,
          ivRank, ivRanking, tvInfo, tvLive, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
