/*
 * Holds direct references to the views of the progress_anchor_wish_layout resource, so callers can
 * use them without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up each required child by id, throws if any is absent, and otherwise passes all
 * of them to the private constructor. The root must be a RoundConstraintLayout, which getRoot
 * returns with that concrete type.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ProgressAnchorWishLayoutBinding implements ViewBinding {
  /**
   * The root of the tree; every public field below was found under it by id.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CircleImageFrameView ivWishHead;

  @NonNull
  public final ImageView ivWishProgress;

  @NonNull
  public final ProgressBar progressAnchorWish;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvWishProgress;

  private ProgressAnchorWishLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull CircleImageFrameView ivWishHead,
      @NonNull ImageView ivWishProgress, @NonNull ProgressBar progressAnchorWish,
      @NonNull TextView title, @NonNull TextView tvComplete, @NonNull TextView tvWishProgress) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivWishHead = ivWishHead;
    this.ivWishProgress = ivWishProgress;
    this.progressAnchorWish = progressAnchorWish;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvWishProgress = tvWishProgress;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressAnchorWishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressAnchorWishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_anchor_wish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressAnchorWishLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Each lookup breaks out of this block on the first null result, leaving id set to that view's
    // id. For example, if both iv_gift and tv_complete are absent, only iv_gift is reported
    // because it is checked first.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivWishHead;
      CircleImageFrameView ivWishHead = rootView.findViewById(id);
      if (ivWishHead == null) {
        break missingId;
      }

      id = R.id.ivWishProgress;
      ImageView ivWishProgress = rootView.findViewById(id);
      if (ivWishProgress == null) {
        break missingId;
      }

      id = R.id.progress_anchor_wish;
      ProgressBar progressAnchorWish = rootView.findViewById(id);
      if (progressAnchorWish == null) {
        break missingId;
      }

      // This id is read from com.therouter.R rather than the app's R, so the layout's title view
      // must carry that id value.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvWishProgress;
      TextView tvWishProgress = rootView.findViewById(id);
      if (tvWishProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundConstraintLayout, even when
      // every child was found.
      return new ProgressAnchorWishLayoutBinding((RoundConstraintLayout) rootView, ivGift,
          ivWishHead, ivWishProgress, progressAnchorWish, title, tvComplete, tvWishProgress);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
