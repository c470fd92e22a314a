/*
 * Gives typed access to the activity_editor_image layout: a back ImageView, a RecyclerView, a
 * RoundTextView and a ViewPager2. The inflate overloads build the tree and call bind, which
 * resolves the four ids in order and returns a binding only when all are present. Otherwise it
 * throws, naming the first id not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ActivityEditorImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecommendBack;

  @NonNull
  public final RecyclerView rcScreenRadio;

  @NonNull
  public final RoundTextView tvCommit;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private ActivityEditorImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecommendBack, @NonNull RecyclerView rcScreenRadio,
      @NonNull RoundTextView tvCommit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivRecommendBack = ivRecommendBack;
    this.rcScreenRadio = rcScreenRadio;
    this.tvCommit = tvCommit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent serves for layout params, and the addView below
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both rc_screen_radio and view_pager are missing, the block exits at rc_screen_radio, so
    // only that id is reported.
    missingId: {
      id = R.id.iv_recommend_back;
      ImageView ivRecommendBack = rootView.findViewById(id);
      if (ivRecommendBack == null) {
        break missingId;
      }

      id = R.id.rc_screen_radio;
      RecyclerView rcScreenRadio = rootView.findViewById(id);
      if (rcScreenRadio == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      // findViewById returns whatever type the variable asks for, so a tv_commit view that is not
      // a RoundTextView fails with ClassCastException rather than null.
      RoundTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityEditorImageBinding((ConstraintLayout) rootView, ivRecommendBack,
          rcScreenRadio, tvCommit, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
