/*
 * Inflates the fragment_gift_wall_rank_float layout, or wraps a root that is already inflated, and
 * keeps typed references to its LinearLayout root and five child views so callers need no repeated
 * id lookups. Both inflate overloads end in bind, which looks up every child by id in a fixed
 * order. It either returns an instance with all fields set or throws, naming the first id it could
 * not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentGiftWallRankFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView giftWallRankFloatBackIb;

  @NonNull
  public final TextView giftWallRankFloatPromptTv;

  @NonNull
  public final AppCompatImageView giftWallRankFloatRefreshIv;

  @NonNull
  public final RecyclerView giftWallRankFloatRv;

  @NonNull
  public final View giftWallRankViewTop;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every view
   * was found.
   */
  private FragmentGiftWallRankFloatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView giftWallRankFloatBackIb,
      @NonNull TextView giftWallRankFloatPromptTv,
      @NonNull AppCompatImageView giftWallRankFloatRefreshIv,
      @NonNull RecyclerView giftWallRankFloatRv, @NonNull View giftWallRankViewTop) {
    this.rootView = rootView;
    this.giftWallRankFloatBackIb = giftWallRankFloatBackIb;
    this.giftWallRankFloatPromptTv = giftWallRankFloatPromptTv;
    this.giftWallRankFloatRefreshIv = giftWallRankFloatRefreshIv;
    this.giftWallRankFloatRv = giftWallRankFloatRv;
    this.giftWallRankViewTop = giftWallRankViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftWallRankFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftWallRankFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params.
    // attachToParent true then calls addView on the parent directly, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_gift_wall_rank_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftWallRankFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If both the prompt TextView and the RecyclerView are missing,
      // the exception names gift_wall_rank_float_prompt_tv.
      id = R.id.gift_wall_rank_float_back_ib;
      AppCompatImageView giftWallRankFloatBackIb = rootView.findViewById(id);
      if (giftWallRankFloatBackIb == null) {
        break missingId;
      }

      id = R.id.gift_wall_rank_float_prompt_tv;
      TextView giftWallRankFloatPromptTv = rootView.findViewById(id);
      if (giftWallRankFloatPromptTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_rank_float_refresh_iv;
      AppCompatImageView giftWallRankFloatRefreshIv = rootView.findViewById(id);
      if (giftWallRankFloatRefreshIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_rank_float_rv;
      RecyclerView giftWallRankFloatRv = rootView.findViewById(id);
      if (giftWallRankFloatRv == null) {
        break missingId;
      }

      id = R.id.gift_wall_rank_view_top;
      View giftWallRankViewTop = rootView.findViewById(id);
      if (giftWallRankViewTop == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view exception.
      return new FragmentGiftWallRankFloatBinding((LinearLayout) rootView, giftWallRankFloatBackIb,
          giftWallRankFloatPromptTv, giftWallRankFloatRefreshIv, giftWallRankFloatRv,
          giftWallRankViewTop);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
