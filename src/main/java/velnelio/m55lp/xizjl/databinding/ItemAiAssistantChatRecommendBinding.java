/*
 * Binds the views of the item_ai_assistant_chat_recommend layout to typed final fields, so callers
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up each required view by id in a fixed order. It stops at the first view it
 * cannot find and throws a NullPointerException naming that id, so a returned binding has every
 * field set. The views form three numbered sets (address text, head image, name text, living image
 * and living layout), plus one time text.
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
import velnelio.m55lp.xizjl.view.RoundCornerImageView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class ItemAiAssistantChatRecommendBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; rootLayout below refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields ending in 1, 2 and 3 form three parallel sets across the address, head, name,
   * living image and living layout views.
   */
  @NonNull
  public final TextView anchorAddressTv1;

  @NonNull
  public final TextView anchorAddressTv2;

  @NonNull
  public final TextView anchorAddressTv3;

  @NonNull
  public final ImageView anchorHeadIv1;

  @NonNull
  public final ImageView anchorHeadIv2;

  @NonNull
  public final ImageView anchorHeadIv3;

  @NonNull
  public final TextView anchorNameTv1;

  @NonNull
  public final TextView anchorNameTv2;

  @NonNull
  public final TextView anchorNameTv3;

  @NonNull
  public final RoundCornerImageView livingIv1;

  @NonNull
  public final RoundCornerImageView livingIv2;

  @NonNull
  public final RoundCornerImageView livingIv3;

  @NonNull
  public final RoundLinearLayout livingLayout1;

  @NonNull
  public final RoundLinearLayout livingLayout2;

  @NonNull
  public final RoundLinearLayout livingLayout3;

  /**
   * Not looked up by id: bind fills it with the root itself cast to ConstraintLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a view.
   */
  private ItemAiAssistantChatRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorAddressTv1, @NonNull TextView anchorAddressTv2,
      @NonNull TextView anchorAddressTv3, @NonNull ImageView anchorHeadIv1,
      @NonNull ImageView anchorHeadIv2, @NonNull ImageView anchorHeadIv3,
      @NonNull TextView anchorNameTv1, @NonNull TextView anchorNameTv2,
      @NonNull TextView anchorNameTv3, @NonNull RoundCornerImageView livingIv1,
      @NonNull RoundCornerImageView livingIv2, @NonNull RoundCornerImageView livingIv3,
      @NonNull RoundLinearLayout livingLayout1, @NonNull RoundLinearLayout livingLayout2,
      @NonNull RoundLinearLayout livingLayout3, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.anchorAddressTv1 = anchorAddressTv1;
    this.anchorAddressTv2 = anchorAddressTv2;
    this.anchorAddressTv3 = anchorAddressTv3;
    this.anchorHeadIv1 = anchorHeadIv1;
    this.anchorHeadIv2 = anchorHeadIv2;
    this.anchorHeadIv3 = anchorHeadIv3;
    this.anchorNameTv1 = anchorNameTv1;
    this.anchorNameTv2 = anchorNameTv2;
    this.anchorNameTv3 = anchorNameTv3;
    this.livingIv1 = livingIv1;
    this.livingIv2 = livingIv2;
    this.livingIv3 = livingIv3;
    this.livingLayout1 = livingLayout1;
    this.livingLayout2 = livingLayout2;
    this.livingLayout3 = livingLayout3;
    this.rootLayout = rootLayout;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAssistantChatRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAssistantChatRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and that root is what bind must search. A given parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_ai_assistant_chat_recommend, parent, false);
    // Attaching is done by hand after inflating; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAssistantChatRecommendBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw. For example, if anchorAddressTv2 is absent, id still holds R.id.anchorAddressTv2
    // and the message names that resource.
    missingId: {
      id = R.id.anchorAddressTv1;
      TextView anchorAddressTv1 = rootView.findViewById(id);
      if (anchorAddressTv1 == null) {
        break missingId;
      }

      id = R.id.anchorAddressTv2;
      TextView anchorAddressTv2 = rootView.findViewById(id);
      if (anchorAddressTv2 == null) {
        break missingId;
      }

      id = R.id.anchorAddressTv3;
      TextView anchorAddressTv3 = rootView.findViewById(id);
      if (anchorAddressTv3 == null) {
        break missingId;
      }

      id = R.id.anchorHeadIv1;
      ImageView anchorHeadIv1 = rootView.findViewById(id);
      if (anchorHeadIv1 == null) {
        break missingId;
      }

      id = R.id.anchorHeadIv2;
      ImageView anchorHeadIv2 = rootView.findViewById(id);
      if (anchorHeadIv2 == null) {
        break missingId;
      }

      id = R.id.anchorHeadIv3;
      ImageView anchorHeadIv3 = rootView.findViewById(id);
      if (anchorHeadIv3 == null) {
        break missingId;
      }

      id = R.id.anchorNameTv1;
      TextView anchorNameTv1 = rootView.findViewById(id);
      if (anchorNameTv1 == null) {
        break missingId;
      }

      id = R.id.anchorNameTv2;
      TextView anchorNameTv2 = rootView.findViewById(id);
      if (anchorNameTv2 == null) {
        break missingId;
      }

      id = R.id.anchorNameTv3;
      TextView anchorNameTv3 = rootView.findViewById(id);
      if (anchorNameTv3 == null) {
        break missingId;
      }

      id = R.id.livingIv1;
      RoundCornerImageView livingIv1 = rootView.findViewById(id);
      if (livingIv1 == null) {
        break missingId;
      }

      id = R.id.livingIv2;
      RoundCornerImageView livingIv2 = rootView.findViewById(id);
      if (livingIv2 == null) {
        break missingId;
      }

      id = R.id.livingIv3;
      RoundCornerImageView livingIv3 = rootView.findViewById(id);
      if (livingIv3 == null) {
        break missingId;
      }

      id = R.id.livingLayout1;
      RoundLinearLayout livingLayout1 = rootView.findViewById(id);
      if (livingLayout1 == null) {
        break missingId;
      }

      id = R.id.livingLayout2;
      RoundLinearLayout livingLayout2 = rootView.findViewById(id);
      if (livingLayout2 == null) {
        break missingId;
      }

      id = R.id.livingLayout3;
      RoundLinearLayout livingLayout3 = rootView.findViewById(id);
      if (livingLayout3 == null) {
        break missingId;
      }

      // The root itself is bound here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and it runs before the timeTv lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemAiAssistantChatRecommendBinding((ConstraintLayout) rootView, anchorAddressTv1,
          anchorAddressTv2, anchorAddressTv3, anchorHeadIv1, anchorHeadIv2, anchorHeadIv3,
          anchorNameTv1, anchorNameTv2, anchorNameTv3, livingIv1, livingIv2, livingIv3,
          livingLayout1, livingLayout2, livingLayout3, rootLayout, timeTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
