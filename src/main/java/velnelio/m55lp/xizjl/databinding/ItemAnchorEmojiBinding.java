/*
 * Inflates the item_anchor_emoji layout, or wraps a copy already inflated, and keeps typed
 * references to its check box, rounded emoji image and state image so callers need no repeated
 * lookups. Both inflate overloads end in bind, which resolves each child by ID once. It then
 * either returns a fully populated instance or throws, naming the first child that is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;

public final class ItemAnchorEmojiBinding implements ViewBinding {
  /**
   * The inflated top-level ConstraintLayout, reachable only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundedImageView ivAnchorEmoji;

  @NonNull
  public final ImageView ivAnchorEmojiState;

  private ItemAnchorEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RoundedImageView ivAnchorEmoji, @NonNull ImageView ivAnchorEmojiState) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivAnchorEmoji = ivAnchorEmoji;
    this.ivAnchorEmojiState = ivAnchorEmojiState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; use the three-argument
    // form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent is passed only so layout params are
    // resolved. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_anchor_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorEmojiBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last searched for, so a break out of this block leaves it naming the
    // first missing view in lookup order.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_anchor_emoji;
      RoundedImageView ivAnchorEmoji = (RoundedImageView) rootView.findViewById(id);
      if (ivAnchorEmoji == null) {
        break missingId;
      }

      id = R.id.iv_anchor_emoji_state;
      ImageView ivAnchorEmojiState = (ImageView) rootView.findViewById(id);
      if (ivAnchorEmojiState == null) {
        break missingId;
      }

      return new ItemAnchorEmojiBinding((ConstraintLayout) rootView, checkBox, ivAnchorEmoji,
          ivAnchorEmojiState);
    }
    // For example, if check_box resolves but iv_anchor_emoji does not, id is R.id.iv_anchor_emoji
    // here. The message then carries that ID's name in Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
