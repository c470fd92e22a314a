/*
 * Binds the children of the item_liveroom_anchor_hot_rank layout to typed final fields. inflate
 * creates the layout and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. Each child is found by id in order, and the first absent one aborts with a
 * NullPointerException naming that id, so a returned binding always has all its fields set. The
 * root itself doubles as itemLayout, so rootView and itemLayout reference the same
 * RoundConstraintLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public final class ItemLiveroomAnchorHotRankBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView diffTextTv;

  @NonNull
  public final TextView hotValueTv;

  /**
   * Holds the same object as the private rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final RoundConstraintLayout itemLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView livingIv;

  @NonNull
  public final RoundFrameLayout livingLayout;

  @NonNull
  public final LinearLayout medalListLayout;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView rankNumTv;

  private ItemLiveroomAnchorHotRankBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView diffTextTv, @NonNull TextView hotValueTv,
      @NonNull RoundConstraintLayout itemLayout, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView livingIv, @NonNull RoundFrameLayout livingLayout,
      @NonNull LinearLayout medalListLayout, @NonNull TextView nickNameTv,
      @NonNull TextView rankNumTv) {
    this.rootView = rootView;
    this.diffTextTv = diffTextTv;
    this.hotValueTv = hotValueTv;
    this.itemLayout = itemLayout;
    this.ivAvatar = ivAvatar;
    this.livingIv = livingIv;
    this.livingLayout = livingLayout;
    this.medalListLayout = medalListLayout;
    this.nickNameTv = nickNameTv;
    this.rankNumTv = rankNumTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveroomAnchorHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveroomAnchorHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the container, while attachToRoot
    // false keeps the return value as the item root itself.
    View root = inflater.inflate(R.layout.item_liveroom_anchor_hot_rank, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveroomAnchorHotRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById also matches the root itself and searches all descendants, so a child nested
      // at any depth satisfies the lookup.
      id = R.id.diff_text_tv;
      TextView diffTextTv = rootView.findViewById(id);
      if (diffTextTv == null) {
        break missingId;
      }

      id = R.id.hot_value_tv;
      TextView hotValueTv = rootView.findViewById(id);
      if (hotValueTv == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot break out. The cast throws
      // ClassCastException before any later lookup if the root is another view type.
      RoundConstraintLayout itemLayout = (RoundConstraintLayout) rootView;

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.living_iv;
      ImageView livingIv = rootView.findViewById(id);
      if (livingIv == null) {
        break missingId;
      }

      id = R.id.living_layout;
      RoundFrameLayout livingLayout = rootView.findViewById(id);
      if (livingLayout == null) {
        break missingId;
      }

      id = R.id.medal_list_layout;
      LinearLayout medalListLayout = rootView.findViewById(id);
      if (medalListLayout == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.rank_num_tv;
      TextView rankNumTv = rootView.findViewById(id);
      if (rankNumTv == null) {
        break missingId;
      }

      // Every local here is non-null, because each preceding check would have broken out
      // otherwise.
      return new ItemLiveroomAnchorHotRankBinding((RoundConstraintLayout) rootView, diffTextTv,
          hotValueTv, itemLayout, ivAvatar, livingIv, livingLayout, medalListLayout, nickNameTv,
          rankNumTv);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
