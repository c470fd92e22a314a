/*
 * Binds the true_love_fans_badge_layout, a ConstraintLayout root holding an ImageView badge, a
 * TrueLoveStrokeTextView and a TextView, to typed fields. inflate creates the layout, optionally
 * adds it to a parent, and passes the root to bind. bind requires all three children and throws,
 * naming the first one it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.TrueLoveStrokeTextView;

public final class TrueLoveFansBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRealLoveBadge;

  /**
   * Typed as TrueLoveStrokeTextView, so the view under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TrueLoveStrokeTextView tvRealLoveLevelNum;

  @NonNull
  public final TextView tvRealLoveTitle;

  private TrueLoveFansBadgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRealLoveBadge, @NonNull TrueLoveStrokeTextView tvRealLoveLevelNum,
      @NonNull TextView tvRealLoveTitle) {
    this.rootView = rootView;
    this.ivRealLoveBadge = ivRealLoveBadge;
    this.tvRealLoveLevelNum = tvRealLoveLevelNum;
    this.tvRealLoveTitle = tvRealLoveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrueLoveFansBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrueLoveFansBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the parent only supplies layout params, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.true_love_fans_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrueLoveFansBadgeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Lookups run in the order badge, level number, title; the first null breaks out to the throw
    // with id still set to that lookup's id.
    missingId: {
      id = R.id.iv_real_love_badge;
      ImageView ivRealLoveBadge = rootView.findViewById(id);
      if (ivRealLoveBadge == null) {
        break missingId;
      }

      id = R.id.tv_real_love_level_num;
      TrueLoveStrokeTextView tvRealLoveLevelNum = rootView.findViewById(id);
      if (tvRealLoveLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_real_love_title;
      TextView tvRealLoveTitle = rootView.findViewById(id);
      if (tvRealLoveTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new TrueLoveFansBadgeLayoutBinding((ConstraintLayout) rootView, ivRealLoveBadge,
          tvRealLoveLevelNum, tvRealLoveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
