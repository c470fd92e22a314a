/*
 * Holds typed references to the views of the mb_live_word_distribution_item layout, so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree and pass it to
 * bind. Callers can also call bind directly on a tree that was inflated elsewhere. bind resolves
 * each required child by ID and then calls the private constructor, and the public fields are
 * final, so every reference stays fixed for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class MbLiveWordDistributionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDistributionWord;

  @NonNull
  public final LinearLayout continuousView;

  @NonNull
  public final LinearLayout giftCountGroup;

  @NonNull
  public final ImageView ivDistributionWord;

  @NonNull
  public final RoundLinearLayout rlDistributionWord;

  @NonNull
  public final TextView tvDistributionWordContent;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private MbLiveWordDistributionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDistributionWord, @NonNull LinearLayout continuousView,
      @NonNull LinearLayout giftCountGroup, @NonNull ImageView ivDistributionWord,
      @NonNull RoundLinearLayout rlDistributionWord, @NonNull TextView tvDistributionWordContent) {
    this.rootView = rootView;
    this.clDistributionWord = clDistributionWord;
    this.continuousView = continuousView;
    this.giftCountGroup = giftCountGroup;
    this.ivDistributionWord = ivDistributionWord;
    this.rlDistributionWord = rlDistributionWord;
    this.tvDistributionWordContent = tvDistributionWordContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MbLiveWordDistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveWordDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it create layout
    // parameters suited to that parent's type, and attachment, if requested, happens afterwards
    // with addView.
    View root = inflater.inflate(R.layout.mb_live_word_distribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveWordDistributionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as clDistributionWord, so no lookup is needed; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any child is checked.
      ConstraintLayout clDistributionWord = (ConstraintLayout) rootView;

      id = R.id.continuous_view;
      // findViewById searches the root and all its descendants, so a child is found at any depth.
      LinearLayout continuousView = rootView.findViewById(id);
      if (continuousView == null) {
        break missingId;
      }

      id = R.id.gift_count_group;
      LinearLayout giftCountGroup = rootView.findViewById(id);
      if (giftCountGroup == null) {
        break missingId;
      }

      id = R.id.iv_distribution_word;
      ImageView ivDistributionWord = rootView.findViewById(id);
      if (ivDistributionWord == null) {
        break missingId;
      }

      id = R.id.rl_distribution_word;
      RoundLinearLayout rlDistributionWord = rootView.findViewById(id);
      if (rlDistributionWord == null) {
        break missingId;
      }

      id = R.id.tv_distribution_word_content;
      TextView tvDistributionWordContent = rootView.findViewById(id);
      if (tvDistributionWordContent == null) {
        break missingId;
      }

      return new MbLiveWordDistributionItemBinding((ConstraintLayout) rootView, clDistributionWord,
          continuousView, giftCountGroup, ivDistributionWord, rlDistributionWord,
          tvDistributionWordContent);
    }
    // Reached only through a break, when id still holds the ID that failed; for example, if
    // continuous_view and gift_count_group resolve but iv_distribution_word does not, the message
    // names iv_distribution_word and the last two IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
