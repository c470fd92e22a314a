/*
 * Holds typed references into the item_hotword_room layout, whose root is a RoundConstraintLayout
 * holding an ImageView and a RoundTextView. The inflate overloads build the tree and pass it to
 * bind, which looks up the two children by id and throws a NullPointerException naming the first
 * one it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemHotwordRoomBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotWord;

  /**
   * Refers to the same object as the root; bind fills it by casting the root view, not by an id
   * lookup.
   */
  @NonNull
  public final RoundConstraintLayout rcBg;

  @NonNull
  public final RoundTextView tvHotWord;

  private ItemHotwordRoomBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivHotWord, @NonNull RoundConstraintLayout rcBg,
      @NonNull RoundTextView tvHotWord) {
    this.rootView = rootView;
    this.ivHotWord = ivHotWord;
    this.rcBg = rcBg;
    this.tvHotWord = tvHotWord;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotwordRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotwordRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself; attaching,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hotword_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotwordRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_hot_word;
      ImageView ivHotWord = rootView.findViewById(R.id.iv_hot_word);
      if (ivHotWord == null) {
        break missingId;
      }

      // The root is cast before tv_hot_word is looked up, so a root of another type throws
      // ClassCastException even when that child is also missing.
      RoundConstraintLayout rcBg = (RoundConstraintLayout) rootView;

      id = R.id.tv_hot_word;
      RoundTextView tvHotWord = rootView.findViewById(R.id.tv_hot_word);
      if (tvHotWord == null) {
        break missingId;
      }

      return new ItemHotwordRoomBinding((RoundConstraintLayout) rootView, ivHotWord, rcBg,
          tvHotWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
