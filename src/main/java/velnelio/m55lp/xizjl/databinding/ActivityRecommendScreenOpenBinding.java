/*
 * Binds the activity_recommend_screen_open layout to typed fields. inflate creates the tree and
 * delegates to bind, which resolves eight views in a fixed order and builds the immutable holder
 * only when all are present. Code that drives the screen reads the tab bar, pager, images, title
 * and guidance views from this object rather than searching the tree again.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velnelio.m55lp.xizjl.R;

public final class ActivityRecommendScreenOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSideSlipGuidance;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; it is found by id like the
   * others, and its visibility is applied to the views it references.
   */
  @NonNull
  public final Group gpSideSlipGuidance;

  @NonNull
  public final ImageView ivRecommendScreenOpenBack;

  @NonNull
  public final ImageView ivRecommendScreenOpenRule;

  @NonNull
  public final ImageView ivSideSlipGuidance;

  @NonNull
  public final TabLayout tlRecommendScreenOpen;

  @NonNull
  public final TextView tvRecommendScreenOpenTitle;

  @NonNull
  public final ViewPager2 vpRecommendScreenOpen;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private ActivityRecommendScreenOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSideSlipGuidance, @NonNull Group gpSideSlipGuidance,
      @NonNull ImageView ivRecommendScreenOpenBack, @NonNull ImageView ivRecommendScreenOpenRule,
      @NonNull ImageView ivSideSlipGuidance, @NonNull TabLayout tlRecommendScreenOpen,
      @NonNull TextView tvRecommendScreenOpenTitle, @NonNull ViewPager2 vpRecommendScreenOpen) {
    this.rootView = rootView;
    this.flSideSlipGuidance = flSideSlipGuidance;
    this.gpSideSlipGuidance = gpSideSlipGuidance;
    this.ivRecommendScreenOpenBack = ivRecommendScreenOpenBack;
    this.ivRecommendScreenOpenRule = ivRecommendScreenOpenRule;
    this.ivSideSlipGuidance = ivSideSlipGuidance;
    this.tlRecommendScreenOpen = tlRecommendScreenOpen;
    this.tvRecommendScreenOpenTitle = tvRecommendScreenOpenTitle;
    this.vpRecommendScreenOpen = vpRecommendScreenOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendScreenOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendScreenOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_screen_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendScreenOpenBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are missing the error
    // names the first of them in that order; e.g. with both iv_side_slip_guidance and
    // vp_recommend_screen_open absent, only iv_side_slip_guidance is reported.
    missingId: {
      id = R.id.fl_side_slip_guidance;
      FrameLayout flSideSlipGuidance = rootView.findViewById(id);
      if (flSideSlipGuidance == null) {
        break missingId;
      }

      id = R.id.gp_side_slip_guidance;
      Group gpSideSlipGuidance = rootView.findViewById(id);
      if (gpSideSlipGuidance == null) {
        break missingId;
      }

      id = R.id.iv_recommend_screen_open_back;
      ImageView ivRecommendScreenOpenBack = rootView.findViewById(id);
      if (ivRecommendScreenOpenBack == null) {
        break missingId;
      }

      id = R.id.iv_recommend_screen_open_rule;
      ImageView ivRecommendScreenOpenRule = rootView.findViewById(id);
      if (ivRecommendScreenOpenRule == null) {
        break missingId;
      }

      id = R.id.iv_side_slip_guidance;
      ImageView ivSideSlipGuidance = rootView.findViewById(id);
      if (ivSideSlipGuidance == null) {
        break missingId;
      }

      id = R.id.tl_recommend_screen_open;
      // Each findViewById result is assigned to the declared type, so a view of a different class
      // under this id fails with ClassCastException rather than reaching the null check.
      TabLayout tlRecommendScreenOpen = rootView.findViewById(id);
      if (tlRecommendScreenOpen == null) {
        break missingId;
      }

      id = R.id.tv_recommend_screen_open_title;
      TextView tvRecommendScreenOpenTitle = rootView.findViewById(id);
      if (tvRecommendScreenOpenTitle == null) {
        break missingId;
      }

      id = R.id.vp_recommend_screen_open;
      ViewPager2 vpRecommendScreenOpen = rootView.findViewById(id);
      if (vpRecommendScreenOpen == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ActivityRecommendScreenOpenBinding((ConstraintLayout) rootView, flSideSlipGuidance,
          gpSideSlipGuidance, ivRecommendScreenOpenBack, ivRecommendScreenOpenRule, ivSideSlipGuidance,
          tlRecommendScreenOpen, tvRecommendScreenOpenTitle, vpRecommendScreenOpen);
    }
    // Reached only through a break, so id is always the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
