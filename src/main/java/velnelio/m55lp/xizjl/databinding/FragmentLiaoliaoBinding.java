/*
 * Wraps the inflated fragment_liaoliao layout and exposes six typed views from it through final
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * view by ID, casts it, and builds the binding only if all six were found; otherwise it throws,
 * naming the first one that was missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class FragmentLiaoliaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liaoLiaoPromptTv;

  @NonNull
  public final SVGAImageView liaoLiaoSvga;

  @NonNull
  public final CircleImageFrameView liaoLiaoUserHeadIv;

  @NonNull
  public final RecyclerView liaoRecyclerView;

  @NonNull
  public final SmartRefreshLayout liaoRefreshLayout;

  @NonNull
  public final ConstraintLayout svgaLayout;

  private FragmentLiaoliaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liaoLiaoPromptTv, @NonNull SVGAImageView liaoLiaoSvga,
      @NonNull CircleImageFrameView liaoLiaoUserHeadIv, @NonNull RecyclerView liaoRecyclerView,
      @NonNull SmartRefreshLayout liaoRefreshLayout, @NonNull ConstraintLayout svgaLayout) {
    this.rootView = rootView;
    this.liaoLiaoPromptTv = liaoLiaoPromptTv;
    this.liaoLiaoSvga = liaoLiaoSvga;
    this.liaoLiaoUserHeadIv = liaoLiaoUserHeadIv;
    this.liaoRecyclerView = liaoRecyclerView;
    this.liaoRefreshLayout = liaoRefreshLayout;
    this.svgaLayout = svgaLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiaoliaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiaoliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so bind always receives the layout
    // root rather than the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_liaoliao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiaoliaoBinding bind(@NonNull View rootView) {
    int id;
    // Every public field here, svgaLayout included, comes from findViewById; the root only has to
    // be a ConstraintLayout for the cast at the constructor call.
    missingId: {
      id = R.id.liaoLiaoPromptTv;
      TextView liaoLiaoPromptTv = (TextView) rootView.findViewById(id);
      if (liaoLiaoPromptTv == null) {
        break missingId;
      }

      id = R.id.liaoLiaoSvga;
      SVGAImageView liaoLiaoSvga = (SVGAImageView) rootView.findViewById(id);
      if (liaoLiaoSvga == null) {
        break missingId;
      }

      id = R.id.liaoLiaoUserHeadIv;
      // A view carrying this ID but of another type, e.g. a plain ImageView, ends in
      // ClassCastException rather than the missing-view error.
      CircleImageFrameView liaoLiaoUserHeadIv = (CircleImageFrameView) rootView.findViewById(id);
      if (liaoLiaoUserHeadIv == null) {
        break missingId;
      }

      id = R.id.liaoRecyclerView;
      RecyclerView liaoRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (liaoRecyclerView == null) {
        break missingId;
      }

      id = R.id.liaoRefreshLayout;
      SmartRefreshLayout liaoRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (liaoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svgaLayout;
      ConstraintLayout svgaLayout = (ConstraintLayout) rootView.findViewById(id);
      if (svgaLayout == null) {
        break missingId;
      }

      return new FragmentLiaoliaoBinding((ConstraintLayout) rootView, liaoLiaoPromptTv,
          liaoLiaoSvga, liaoLiaoUserHeadIv, liaoRecyclerView, liaoRefreshLayout, svgaLayout);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.liaoRecyclerView when the first three
    // views were found and the recycler was not, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
