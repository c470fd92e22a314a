/*
 * Holds references to the six child views of the fragment_gift_wall_light_float layout, whose root
 * is a LinearLayout. inflate and bind follow the same steps as the other holders: the layout is
 * inflated detached, optionally added to the parent, and then bound. bind throws, naming the first
 * id it did not find.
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
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentGiftWallLightFloatBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout root must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftWallFloatLightRv;

  @NonNull
  public final AppCompatImageView giftWallLightFloatBackIb;

  @NonNull
  public final TextView giftWallLightFloatTitleTv;

  @NonNull
  public final TextView giftWallLightPromptTv;

  /**
   * Declared only as View, so any widget with this id passes the lookup and callers get just View
   * methods.
   */
  @NonNull
  public final View giftWallRankViewTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so every argument has already been null-checked in bind. The order must match the
   * call there.
   */
  private FragmentGiftWallLightFloatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftWallFloatLightRv,
      @NonNull AppCompatImageView giftWallLightFloatBackIb,
      @NonNull TextView giftWallLightFloatTitleTv, @NonNull TextView giftWallLightPromptTv,
      @NonNull View giftWallRankViewTop, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.giftWallFloatLightRv = giftWallFloatLightRv;
    this.giftWallLightFloatBackIb = giftWallLightFloatBackIb;
    this.giftWallLightFloatTitleTv = giftWallLightFloatTitleTv;
    this.giftWallLightPromptTv = giftWallLightPromptTv;
    this.giftWallRankViewTop = giftWallRankViewTop;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftWallLightFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftWallLightFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_gift_wall_light_float, parent, false);
    // addView is called on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants. A view of another class under an
   * id throws ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentGiftWallLightFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the first missing id is reported, because the lookups after it are skipped.
    missingId: {
      id = R.id.gift_wall_float_light_rv;
      RecyclerView giftWallFloatLightRv = rootView.findViewById(id);
      if (giftWallFloatLightRv == null) {
        break missingId;
      }

      id = R.id.gift_wall_light_float_back_ib;
      AppCompatImageView giftWallLightFloatBackIb = rootView.findViewById(id);
      if (giftWallLightFloatBackIb == null) {
        break missingId;
      }

      id = R.id.gift_wall_light_float_title_tv;
      TextView giftWallLightFloatTitleTv = rootView.findViewById(id);
      if (giftWallLightFloatTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_light_prompt_tv;
      TextView giftWallLightPromptTv = rootView.findViewById(id);
      if (giftWallLightPromptTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_rank_view_top;
      View giftWallRankViewTop = rootView.findViewById(id);
      if (giftWallRankViewTop == null) {
        break missingId;
      }

      // This is the same R.id constant used by the light layout. The search is limited to this
      // rootView, so the two do not clash.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the layout root has a different class.
      return new FragmentGiftWallLightFloatBinding((LinearLayout) rootView, giftWallFloatLightRv,
          giftWallLightFloatBackIb, giftWallLightFloatTitleTv, giftWallLightPromptTv,
          giftWallRankViewTop, smartRefreshLayout);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
