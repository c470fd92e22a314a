/*
 * Binds the item_topic_history layout, whose RoundConstraintLayout root is exposed both as the
 * root and as the container field, together with two image views and a text view. Inflation defers
 * to bind, which casts the root, then looks up the three children by id and builds the binding
 * only if all of them are found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemTopicHistoryBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RoundConstraintLayout clTopicContainer;

  @NonNull
  public final ImageView ivTopicActive;

  @NonNull
  public final ImageView ivTopicDelete;

  @NonNull
  public final TextView tvTopicName;

  private ItemTopicHistoryBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clTopicContainer, @NonNull ImageView ivTopicActive,
      @NonNull ImageView ivTopicDelete, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.clTopicContainer = clTopicContainer;
    this.ivTopicActive = ivTopicActive;
    this.ivTopicDelete = ivTopicDelete;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView by hand keeps the returned binding rooted at
    // the item. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHistoryBinding bind(@NonNull View rootView) {
    // The root layout itself is the topic container.
    RoundConstraintLayout clTopicContainer = (RoundConstraintLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The root cast above has already run, so a root of another type fails with ClassCastException
    // before these lookups.
    missingId: {
      id = R.id.iv_topic_active;
      ImageView ivTopicActive = rootView.findViewById(id);
      if (ivTopicActive == null) {
        break missingId;
      }

      id = R.id.iv_topic_delete;
      ImageView ivTopicDelete = rootView.findViewById(id);
      if (ivTopicDelete == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since it already succeeded at the start of
      // bind.
      return new ItemTopicHistoryBinding((RoundConstraintLayout) rootView, clTopicContainer,
          ivTopicActive, ivTopicDelete, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
