/*
 * Binds the fragment_my_recommend layout. An inflate overload builds the view tree, then bind
 * resolves four required children by ID and stores them as final fields of a new instance. Lookups
 * run in field order and stop at the first child that is absent, which becomes a
 * NullPointerException carrying that resource's name.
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

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentMyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rcRecommend;

  @NonNull
  public final SmartRefreshLayout srlRecommend;

  @NonNull
  public final RoundTextView tvUseRecommendCard;

  private FragmentMyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rcRecommend,
      @NonNull SmartRefreshLayout srlRecommend, @NonNull RoundTextView tvUseRecommendCard) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rcRecommend = rcRecommend;
    this.srlRecommend = srlRecommend;
    this.tvUseRecommendCard = tvUseRecommendCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachment happens below through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after any break it names the view that
    // was not found.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rc_recommend;
      RecyclerView rcRecommend = rootView.findViewById(id);
      if (rcRecommend == null) {
        break missingId;
      }

      id = R.id.srl_recommend;
      SmartRefreshLayout srlRecommend = rootView.findViewById(id);
      if (srlRecommend == null) {
        break missingId;
      }

      id = R.id.tv_use_recommend_card;
      RoundTextView tvUseRecommendCard = rootView.findViewById(id);
      if (tvUseRecommendCard == null) {
        break missingId;
      }

      return new FragmentMyRecommendBinding((ConstraintLayout) rootView, ivEmpty, rcRecommend,
          srlRecommend, tvUseRecommendCard);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; for
    // example, a missing rc_recommend yields a name ending in id/rc_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
