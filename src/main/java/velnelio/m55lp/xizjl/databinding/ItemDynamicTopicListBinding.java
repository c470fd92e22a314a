/*
 * Exposes the six views of the item_dynamic_topic_list layout, which include a cover and tip
 * image, name, description and count texts, and a RoundTextView for following, as final fields set
 * once in the private constructor. inflate creates the tree, detached or added to a parent, and
 * then always goes through bind. bind resolves every child by id in a fixed order and throws at
 * the first one absent, so a caller either gets a fully populated binding or an exception and
 * never a partial one. bind can also wrap a view that was inflated elsewhere, as long as its root
 * is a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemDynamicTopicListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopicCover;

  @NonNull
  public final ImageView ivTopicTip;

  @NonNull
  public final TextView tvDynamicCount;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final RoundTextView tvTopicFollow;

  @NonNull
  public final TextView tvTopicName;

  private ItemDynamicTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopicCover, @NonNull ImageView ivTopicTip,
      @NonNull TextView tvDynamicCount, @NonNull TextView tvTopicDesc,
      @NonNull RoundTextView tvTopicFollow, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivTopicCover = ivTopicCover;
    this.ivTopicTip = ivTopicTip;
    this.tvDynamicCount = tvDynamicCount;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicFollow = tvTopicFollow;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root pointing at the item layout itself.
    // When a RecyclerView adapter uses this, it should pass false, since the list attaches item
    // views on its own.
    View root = inflater.inflate(R.layout.item_dynamic_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTopicListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step below records the id before its lookup, so the code after the block can name
    // whichever lookup failed. Six lookups run, ending with tv_topic_name.
    missingId: {
      id = R.id.iv_topic_cover;
      ImageView ivTopicCover = rootView.findViewById(id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.iv_topic_tip;
      ImageView ivTopicTip = rootView.findViewById(id);
      if (ivTopicTip == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_count;
      TextView tvDynamicCount = rootView.findViewById(id);
      if (tvDynamicCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = rootView.findViewById(id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_follow;
      // This child must be a RoundTextView in the layout; a different view type under this id
      // fails the assignment with ClassCastException.
      RoundTextView tvTopicFollow = rootView.findViewById(id);
      if (tvTopicFollow == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root is cast rather than
      // looked up.
      return new ItemDynamicTopicListBinding((ConstraintLayout) rootView, ivTopicCover, ivTopicTip,
          tvDynamicCount, tvTopicDesc, tvTopicFollow, tvTopicName);
    }
    // Runs only after a break, so id is the missing child's id and not the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
