/*
 * Binds the item_my_props layout, whose root is a CardView, to eight final fields. inflate builds
 * the tree and passes it to bind, which resolves seven child ids in order and takes the eighth
 * field straight from the root. Any null lookup ends in a NullPointerException naming the missing
 * id. Otherwise the private constructor stores all the views, and getRoot returns the card.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemMyPropsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout clPropCover;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot return the same
   * CardView.
   */
  @NonNull
  public final CardView clPropsContainer;

  @NonNull
  public final ImageView ivPropCover;

  @NonNull
  public final TextView tvBeautyNumber;

  @NonNull
  public final TextView tvPropName;

  /**
   * Typed as RoundTextView, so the view under tv_prop_state must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvPropState;

  @NonNull
  public final TextView tvPropTimeRemain;

  private ItemMyPropsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout bottomView,
      @NonNull ConstraintLayout clPropCover, @NonNull CardView clPropsContainer,
      @NonNull ImageView ivPropCover, @NonNull TextView tvBeautyNumber,
      @NonNull TextView tvPropName, @NonNull RoundTextView tvPropState,
      @NonNull TextView tvPropTimeRemain) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clPropCover = clPropCover;
    this.clPropsContainer = clPropsContainer;
    this.ivPropCover = ivPropCover;
    this.tvBeautyNumber = tvBeautyNumber;
    this.tvPropName = tvPropName;
    this.tvPropState = tvPropState;
    this.tvPropTimeRemain = tvPropTimeRemain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the explicit addView attaches when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPropsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_prop_cover;
      ConstraintLayout clPropCover = rootView.findViewById(id);
      if (clPropCover == null) {
        break missingId;
      }

      // No lookup or null check is needed here because this field is the root cast to CardView; id
      // is left unchanged since nothing can be missing at this step.
      CardView clPropsContainer = (CardView) rootView;

      id = R.id.iv_prop_cover;
      ImageView ivPropCover = rootView.findViewById(id);
      if (ivPropCover == null) {
        break missingId;
      }

      id = R.id.tv_beauty_number;
      TextView tvBeautyNumber = rootView.findViewById(id);
      if (tvBeautyNumber == null) {
        break missingId;
      }

      id = R.id.tv_prop_name;
      TextView tvPropName = rootView.findViewById(id);
      if (tvPropName == null) {
        break missingId;
      }

      id = R.id.tv_prop_state;
      RoundTextView tvPropState = rootView.findViewById(id);
      if (tvPropState == null) {
        break missingId;
      }

      id = R.id.tv_prop_time_remain;
      TextView tvPropTimeRemain = rootView.findViewById(id);
      if (tvPropTimeRemain == null) {
        break missingId;
      }

      // All seven lookups succeeded; rootView is cast to CardView again, matching
      // clPropsContainer, and a root of another type would already have thrown at the earlier
      // cast.
      return new ItemMyPropsBinding((CardView) rootView, bottomView, clPropCover, clPropsContainer,
          ivPropCover, tvBeautyNumber, tvPropName, tvPropState, tvPropTimeRemain);
    }
    // For example, a layout lacking tv_prop_state fails after the five earlier lookups succeed,
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
