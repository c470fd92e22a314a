/*
 * Binds the view_live_lucky_bag2 layout, exposing an image, a RoundRectProgressLayout and two
 * TextViews as public final fields next to the ConstraintLayout root. inflate builds the tree and
 * hands it to bind, which finds each child by id in a fixed order. The first missing one ends the
 * search, and its resource name is reported in a NullPointerException.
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
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout;

public final class ViewLiveLuckyBag2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveLuckyBag;

  @NonNull
  public final RoundRectProgressLayout liveLuckyBagLayout;

  @NonNull
  public final TextView luckyBagCountTv;

  @NonNull
  public final TextView tvLuckyBagTime;

  private ViewLiveLuckyBag2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveLuckyBag, @NonNull RoundRectProgressLayout liveLuckyBagLayout,
      @NonNull TextView luckyBagCountTv, @NonNull TextView tvLuckyBagTime) {
    this.rootView = rootView;
    this.ivLiveLuckyBag = ivLiveLuckyBag;
    this.liveLuckyBagLayout = liveLuckyBagLayout;
    this.luckyBagCountTv = luckyBagCountTv;
    this.tvLuckyBagTime = tvLuckyBagTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveLuckyBag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveLuckyBag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_lucky_bag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveLuckyBag2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when several views are missing the error names iv_live_lucky_bag before
      // any later id.
      id = R.id.iv_live_lucky_bag;
      ImageView ivLiveLuckyBag = rootView.findViewById(id);
      if (ivLiveLuckyBag == null) {
        break missingId;
      }

      id = R.id.live_lucky_bag_layout;
      RoundRectProgressLayout liveLuckyBagLayout = rootView.findViewById(id);
      if (liveLuckyBagLayout == null) {
        break missingId;
      }

      // These two ids are camelCase, unlike the first two; each must match the layout's id exactly
      // or bind throws.
      id = R.id.luckyBagCountTv;
      TextView luckyBagCountTv = rootView.findViewById(id);
      if (luckyBagCountTv == null) {
        break missingId;
      }

      id = R.id.tvLuckyBagTime;
      TextView tvLuckyBagTime = rootView.findViewById(id);
      if (tvLuckyBagTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new ViewLiveLuckyBag2Binding((ConstraintLayout) rootView, ivLiveLuckyBag,
          liveLuckyBagLayout, luckyBagCountTv, tvLuckyBagTime);
    }
    // id holds the id assigned just before the break, for example R.id.tvLuckyBagTime when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
