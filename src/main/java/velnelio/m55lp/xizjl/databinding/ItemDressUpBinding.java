/*
 * Wraps the item_dress_up layout in a holder that gives each child view its own typed final field,
 * so callers do not look views up by id. Both inflate overloads end in bind. bind finds each child
 * by id in a fixed order, wraps the bubble subtree in its own LayoutMyDressupBubbleBinding, and
 * builds the holder through the private constructor. If an id is absent, bind throws a
 * NullPointerException naming the first absent id, so no instance ever holds a null view. The root
 * must be a CardView, and it is also exposed as clDressupContainer.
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

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemDressUpBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind stores this same CardView in
   * clDressupContainer as well.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clDressupContainer;

  @NonNull
  public final ConstraintLayout clDressupCover;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivDressupCover;

  @NonNull
  public final ImageView ivDressupInfocardCircle;

  @NonNull
  public final ImageView ivDressupLocked;

  /**
   * Not a view but a nested binding over the view with id layout_bubble; the bubble's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutMyDressupBubbleBinding layoutBubble;

  @NonNull
  public final SVGAImageView svgaDressupFrame;

  @NonNull
  public final TextView tvDressupName;

  @NonNull
  public final TextView tvDressupPrice;

  @NonNull
  public final RoundTextView tvDressupState;

  private ItemDressUpBinding(@NonNull CardView rootView, @NonNull CardView clDressupContainer,
      @NonNull ConstraintLayout clDressupCover, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivDressupCover, @NonNull ImageView ivDressupInfocardCircle,
      @NonNull ImageView ivDressupLocked, @NonNull LayoutMyDressupBubbleBinding layoutBubble,
      @NonNull SVGAImageView svgaDressupFrame, @NonNull TextView tvDressupName,
      @NonNull TextView tvDressupPrice, @NonNull RoundTextView tvDressupState) {
    this.rootView = rootView;
    this.clDressupContainer = clDressupContainer;
    this.clDressupCover = clDressupCover;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivDressupCover = ivDressupCover;
    this.ivDressupInfocardCircle = ivDressupInfocardCircle;
    this.ivDressupLocked = ivDressupLocked;
    this.layoutBubble = layoutBubble;
    this.svgaDressupFrame = svgaDressupFrame;
    this.tvDressupName = tvDressupName;
    this.tvDressupPrice = tvDressupPrice;
    this.tvDressupState = tvDressupState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams from, and the root
    // element's layout_ attributes get no params until the view is added with some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies matching LayoutParams. Attaching
    // inside the inflater would make it return the parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_dress_up, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDressUpBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed; only a run where every lookup succeeds reaches the return inside.
    missingId: {
      // The root itself is the container and needs no lookup. This cast runs first, so a root that
      // is not a CardView throws ClassCastException before any child is searched.
      CardView clDressupContainer = (CardView) rootView;

      id = R.id.cl_dressup_cover;
      ConstraintLayout clDressupCover = rootView.findViewById(id);
      if (clDressupCover == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_dressup_cover;
      ImageView ivDressupCover = rootView.findViewById(id);
      if (ivDressupCover == null) {
        break missingId;
      }

      id = R.id.iv_dressup_infocard_circle;
      ImageView ivDressupInfocardCircle = rootView.findViewById(id);
      if (ivDressupInfocardCircle == null) {
        break missingId;
      }

      id = R.id.iv_dressup_locked;
      ImageView ivDressupLocked = rootView.findViewById(id);
      if (ivDressupLocked == null) {
        break missingId;
      }

      id = R.id.layout_bubble;
      // Held as a plain View because only the nested binding below needs it, not this class's
      // fields.
      View layoutBubble = rootView.findViewById(id);
      if (layoutBubble == null) {
        break missingId;
      }
      // Hands the bubble subtree to the nested binding; this runs only after every earlier lookup
      // here has succeeded.
      LayoutMyDressupBubbleBinding binding_layoutBubble = LayoutMyDressupBubbleBinding.bind(layoutBubble);

      id = R.id.svga_dressup_frame;
      SVGAImageView svgaDressupFrame = rootView.findViewById(id);
      if (svgaDressupFrame == null) {
        break missingId;
      }

      id = R.id.tv_dressup_name;
      TextView tvDressupName = rootView.findViewById(id);
      if (tvDressupName == null) {
        break missingId;
      }

      id = R.id.tv_dressup_price;
      TextView tvDressupPrice = rootView.findViewById(id);
      if (tvDressupPrice == null) {
        break missingId;
      }

      id = R.id.tv_dressup_state;
      RoundTextView tvDressupState = rootView.findViewById(id);
      if (tvDressupState == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as clDressupContainer, so the two fields name one
      // object.
      return new ItemDressUpBinding((CardView) rootView, clDressupContainer, clDressupCover,
          ivAvatarFrame, ivDressupCover, ivDressupInfocardCircle, ivDressupLocked,
          binding_layoutBubble, svgaDressupFrame, tvDressupName, tvDressupPrice, tvDressupState);
    }
    // Turns the int id into its full name in package:id/entry form, for example ending in
    // :id/tv_dressup_state if that view were absent. Lookups run in field order, so only the first
    // absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
