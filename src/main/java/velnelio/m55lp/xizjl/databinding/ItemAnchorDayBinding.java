/*
 * Binds the views of the item_anchor_day layout, whose root is a LinearLayout, to typed final
 * fields. Both inflate methods end in bind. bind looks up the head image, head frame, playing
 * image, playing layout and four text views by id in order, and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has every field non-null.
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

import velnelio.m55lp.xizjl.R;

public final class ItemAnchorDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttHead;

  @NonNull
  public final ImageView ivAttHeadFrame;

  @NonNull
  public final ImageView ivPlaying;

  /**
   * Same object as rootView: bind assigns it the root cast to LinearLayout instead of looking it
   * up by id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPlaying;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemAnchorDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttHead,
      @NonNull ImageView ivAttHeadFrame, @NonNull ImageView ivPlaying, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llPlaying, @NonNull TextView tvCharmValue, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAttHead = ivAttHead;
    this.ivAttHeadFrame = ivAttHeadFrame;
    this.ivPlaying = ivPlaying;
    this.llItem = llItem;
    this.llPlaying = llPlaying;
    this.tvCharmValue = tvCharmValue;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root, which bind needs, while a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_anchor_day, parent, false);
    // Requires a non-null parent; with a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorDayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id left at the failing
    // lookup's value. If tv_follow is absent, for example, the lookups before it succeed and the
    // message names tv_follow.
    missingId: {
      id = R.id.iv_att_head;
      ImageView ivAttHead = rootView.findViewById(id);
      if (ivAttHead == null) {
        break missingId;
      }

      id = R.id.iv_att_head_frame;
      ImageView ivAttHeadFrame = rootView.findViewById(id);
      if (ivAttHeadFrame == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      // Runs before ll_playing is looked up, so a root that is not a LinearLayout throws
      // ClassCastException only if the three image lookups before it succeeded.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_playing;
      LinearLayout llPlaying = rootView.findViewById(id);
      if (llPlaying == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = rootView.findViewById(id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemAnchorDayBinding((LinearLayout) rootView, ivAttHead, ivAttHeadFrame, ivPlaying,
          llItem, llPlaying, tvCharmValue, tvFollow, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
