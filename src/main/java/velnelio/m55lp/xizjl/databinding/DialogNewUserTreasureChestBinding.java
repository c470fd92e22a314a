/*
 * Binds the sixteen required views of the dialog_new_user_treasure_chest layout to typed fields.
 * The inflate overloads create the view tree and pass its root to bind. bind searches the tree for
 * each id in declaration order and builds the binding only when all are found. The first id that
 * cannot be found ends the search and is named in a NullPointerException, so a partly filled
 * binding is never returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogNewUserTreasureChestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView congratulations;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final RoundTextView oneAnchor;

  @NonNull
  public final CircleImageFrameView oneAnchorHead;

  @NonNull
  public final TextView oneAnchorName;

  @NonNull
  public final RoundTextView oneBg;

  @NonNull
  public final TextView oneDec;

  @NonNull
  public final SVGAImageView oneGiftIcon;

  @NonNull
  public final RoundTextView oneOpen;

  @NonNull
  public final ConstraintLayout oneView;

  /**
   * Typed as plain View, so whatever view class carries the parent_view id satisfies this lookup
   * without a narrowing cast.
   */
  @NonNull
  public final View parentView;

  /**
   * A ConstraintLayout Group holds references to other views by id rather than containing them as
   * children.
   */
  @NonNull
  public final Group secondContentView;

  @NonNull
  public final ConstraintLayout secondView;

  @NonNull
  public final RoundTextView sendBt;

  @NonNull
  public final SVGAImageView svgaImage;

  /**
   * Called only from bind once every lookup has returned non-null, so each field comes from the
   * same tree as rootView.
   */
  private DialogNewUserTreasureChestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView congratulations, @NonNull ImageView giftIv, @NonNull TextView giftName,
      @NonNull RoundTextView oneAnchor, @NonNull CircleImageFrameView oneAnchorHead,
      @NonNull TextView oneAnchorName, @NonNull RoundTextView oneBg, @NonNull TextView oneDec,
      @NonNull SVGAImageView oneGiftIcon, @NonNull RoundTextView oneOpen,
      @NonNull ConstraintLayout oneView, @NonNull View parentView,
      @NonNull Group secondContentView, @NonNull ConstraintLayout secondView,
      @NonNull RoundTextView sendBt, @NonNull SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.congratulations = congratulations;
    this.giftIv = giftIv;
    this.giftName = giftName;
    this.oneAnchor = oneAnchor;
    this.oneAnchorHead = oneAnchorHead;
    this.oneAnchorName = oneAnchorName;
    this.oneBg = oneBg;
    this.oneDec = oneDec;
    this.oneGiftIcon = oneGiftIcon;
    this.oneOpen = oneOpen;
    this.oneView = oneView;
    this.parentView = parentView;
    this.secondContentView = secondContentView;
    this.secondView = secondView;
    this.sendBt = sendBt;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserTreasureChestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from, so
    // the root carries none until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserTreasureChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params,
    // while the add below stays under attachToParent. Parent is dereferenced only on that branch,
    // so a null parent must come with false.
    View root = inflater.inflate(R.layout.dialog_new_user_treasure_chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserTreasureChestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The search runs congratulations first and svga_image last. If both oneOpen and send_bt were
    // absent, the block would break at oneOpen, since its lookup comes first, and the error would
    // name only that id.
    missingId: {
      id = R.id.congratulations;
      // findViewById is generic, so each assignment narrows to the local's type. A view of an
      // unrelated class under this id would throw ClassCastException here rather than break out of
      // the block.
      TextView congratulations = rootView.findViewById(id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.oneAnchor;
      RoundTextView oneAnchor = rootView.findViewById(id);
      if (oneAnchor == null) {
        break missingId;
      }

      id = R.id.oneAnchorHead;
      CircleImageFrameView oneAnchorHead = rootView.findViewById(id);
      if (oneAnchorHead == null) {
        break missingId;
      }

      id = R.id.oneAnchorName;
      TextView oneAnchorName = rootView.findViewById(id);
      if (oneAnchorName == null) {
        break missingId;
      }

      id = R.id.oneBg;
      RoundTextView oneBg = rootView.findViewById(id);
      if (oneBg == null) {
        break missingId;
      }

      id = R.id.oneDec;
      TextView oneDec = rootView.findViewById(id);
      if (oneDec == null) {
        break missingId;
      }

      id = R.id.oneGiftIcon;
      SVGAImageView oneGiftIcon = rootView.findViewById(id);
      if (oneGiftIcon == null) {
        break missingId;
      }

      id = R.id.oneOpen;
      RoundTextView oneOpen = rootView.findViewById(id);
      if (oneOpen == null) {
        break missingId;
      }

      id = R.id.oneView;
      ConstraintLayout oneView = rootView.findViewById(id);
      if (oneView == null) {
        break missingId;
      }

      id = R.id.parent_view;
      View parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.second_content_view;
      Group secondContentView = rootView.findViewById(id);
      if (secondContentView == null) {
        break missingId;
      }

      id = R.id.second_view;
      ConstraintLayout secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.send_bt;
      RoundTextView sendBt = rootView.findViewById(id);
      if (sendBt == null) {
        break missingId;
      }

      id = R.id.svga_image;
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout.
      return new DialogNewUserTreasureChestBinding((ConstraintLayout) rootView, congratulations,
          giftIv, giftName, oneAnchor, oneAnchorHead, oneAnchorName, oneBg, oneDec, oneGiftIcon,
          oneOpen, oneView, parentView, secondContentView, secondView, sendBt, svgaImage);
    }
    // Only a break reaches here; id still holds the value from the failed lookup, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
