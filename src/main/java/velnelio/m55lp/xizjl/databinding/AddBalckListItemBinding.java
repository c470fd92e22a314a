/*
 * Inflates the add_balck_list_item layout, or wraps an inflated one, whose root is a
 * RelativeLayout, and holds typed references to six children: a CardView, three ImageViews and two
 * TextViews. Callers use an inflate overload or call bind on an existing view. bind resolves all
 * six ids in a fixed order and returns an instance only if every one is found; otherwise it throws
 * and names the first id that is missing. The fields are final, so a binding always refers to the
 * views it was built from.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class AddBalckListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdAddBlack;

  @NonNull
  public final ImageView ivAnchorGrade;

  @NonNull
  public final ImageView ivCancelItemIco;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final TextView tvAddBlack;

  @NonNull
  public final TextView tvUserName;

  private AddBalckListItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdAddBlack,
      @NonNull ImageView ivAnchorGrade, @NonNull ImageView ivCancelItemIco,
      @NonNull ImageView ivUserImage, @NonNull TextView tvAddBlack, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cdAddBlack = cdAddBlack;
    this.ivAnchorGrade = ivAnchorGrade;
    this.ivCancelItemIco = ivCancelItemIco;
    this.ivUserImage = ivUserImage;
    this.tvAddBlack = tvAddBlack;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the RelativeLayout type instead of a plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBalckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBalckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root; the parent here only supplies
    // layout params until the attach step below runs.
    View root = inflater.inflate(R.layout.add_balck_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBalckListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the six lookups, so on any break it identifies the view that
    // was not found. For example, if iv_user_image and tv_add_black are both missing, the block is
    // left at iv_user_image and tv_add_black is never searched.
    missingId: {
      id = R.id.cd_add_black;
      // The cast throws ClassCastException if the view with this id is not a CardView.
      CardView cdAddBlack = (CardView) rootView.findViewById(id);
      if (cdAddBlack == null) {
        break missingId;
      }

      id = R.id.iv_anchor_grade;
      ImageView ivAnchorGrade = (ImageView) rootView.findViewById(id);
      if (ivAnchorGrade == null) {
        break missingId;
      }

      id = R.id.iv_cancel_item_ico;
      ImageView ivCancelItemIco = (ImageView) rootView.findViewById(id);
      if (ivCancelItemIco == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = (ImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_add_black;
      TextView tvAddBlack = (TextView) rootView.findViewById(id);
      if (tvAddBlack == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new AddBalckListItemBinding((RelativeLayout) rootView, cdAddBlack, ivAnchorGrade,
          ivCancelItemIco, ivUserImage, tvAddBlack, tvUserName);
    }
    // getResourceName converts the failing int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
