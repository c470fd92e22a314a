/*
 * Binds the item_topic_recommend layout: a RoundConstraintLayout root, exposed again as the
 * container field, plus one image view and one text view. Both inflate paths end in bind, which
 * casts the root, finds the two children by id in order and throws naming the first one that is
 * missing.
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

public final class ItemTopicRecommendBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Aliases rootView; both fields are set from the same cast in bind.
   */
  @NonNull
  public final RoundConstraintLayout clTopicContainer;

  @NonNull
  public final ImageView ivTopicActive;

  @NonNull
  public final TextView tvTopicName;

  private ItemTopicRecommendBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clTopicContainer, @NonNull ImageView ivTopicActive,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.clTopicContainer = clTopicContainer;
    this.ivTopicActive = ivTopicActive;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicRecommendBinding bind(@NonNull View rootView) {
    // The root layout itself is the topic container.
    RoundConstraintLayout clTopicContainer = (RoundConstraintLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With two lookups, a missing iv_topic_active ends the search at once; tv_topic_name is
    // checked only after the image view is found.
    missingId: {
      id = R.id.iv_topic_active;
      ImageView ivTopicActive = rootView.findViewById(id);
      if (ivTopicActive == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new ItemTopicRecommendBinding((RoundConstraintLayout) rootView, clTopicContainer,
          ivTopicActive, tvTopicName);
    }
    // id is always the last lookup attempted, so the message names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
