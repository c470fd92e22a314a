/*
 * Wraps the activity_person_rank layout, whose root must be a ConstraintLayout, in five typed view
 * references. The inflate overloads create the view tree and pass its root to bind. bind resolves
 * the ids in field order. Either every reference is set, or a NullPointerException names the first
 * absent id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * 个人排行榜
 */
public final class ActivityPersonRankBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same instance on each call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRankTopBtn;

  /**
   * Typed as ImageButton here, while ActivityPhotoShareBinding binds the same left_btn id as a
   * TextView. Each binding's cast only has to match its own layout.
   */
  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final FrameLayout rankContainer;

  @NonNull
  public final TextView tvRankTopBtn;

  @NonNull
  public final TextView tvtitle;

  /**
   * Arguments follow the same order as the lookups in bind, and all are non-null by the time this
   * runs.
   */
  private ActivityPersonRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRankTopBtn, @NonNull ImageButton leftBtn,
      @NonNull FrameLayout rankContainer, @NonNull TextView tvRankTopBtn,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.flRankTopBtn = flRankTopBtn;
    this.leftBtn = leftBtn;
    this.rankContainer = rankContainer;
    this.tvRankTopBtn = tvRankTopBtn;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its LayoutParams type is used for the root's layout attributes, even
    // though attachment is deferred to the addView below.
    View root = inflater.inflate(R.layout.activity_person_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonRankBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order flRankTopBtn, left_btn, rankContainer, tvRankTopBtn,
    // tvtitle. The first null exits the block with id set to that lookup's id.
    missingId: {
      id = R.id.flRankTopBtn;
      FrameLayout flRankTopBtn = rootView.findViewById(R.id.flRankTopBtn);
      if (flRankTopBtn == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rankContainer;
      FrameLayout rankContainer = rootView.findViewById(R.id.rankContainer);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.tvRankTopBtn;
      TextView tvRankTopBtn = rootView.findViewById(R.id.tvRankTopBtn);
      if (tvRankTopBtn == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = rootView.findViewById(R.id.tvtitle);
      if (tvtitle == null) {
        break missingId;
      }

      return new ActivityPersonRankBinding((ConstraintLayout) rootView, flRankTopBtn, leftBtn,
          rankContainer, tvRankTopBtn, tvtitle);
    }
    // Turns the numeric id into its resource name for the message. For a missing tvtitle, the
    // message ends in id/tvtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
