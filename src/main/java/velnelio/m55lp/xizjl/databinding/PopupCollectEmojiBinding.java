/*
 * Binds the popup_collect_emoji layout, exposing its ConstraintLayout root, an image view and a
 * text view. The inflate overloads build the tree and hand it to bind, which looks up the two
 * children in turn and throws naming the first one absent.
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

public final class PopupCollectEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectEmoji;

  @NonNull
  public final TextView tvCollectEmoji;

  private PopupCollectEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectEmoji, @NonNull TextView tvCollectEmoji) {
    this.rootView = rootView;
    this.ivCollectEmoji = ivCollectEmoji;
    this.tvCollectEmoji = tvCollectEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCollectEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCollectEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_collect_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCollectEmojiBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing
    int missingId = R.id.iv_collect_emoji;
    ImageView ivCollectEmoji = (ImageView) rootView.findViewById(R.id.iv_collect_emoji);
    if (ivCollectEmoji != null) {
      // Reassigned before the second lookup, so a miss there reports tv_collect_emoji; a miss on
      // the image view keeps the initial id, and the text view is never searched.
      missingId = R.id.tv_collect_emoji;
      TextView tvCollectEmoji = (TextView) rootView.findViewById(R.id.tv_collect_emoji);
      if (tvCollectEmoji != null) {
        return new PopupCollectEmojiBinding((ConstraintLayout) rootView, ivCollectEmoji,
            tvCollectEmoji);
      }
    }
    // Both failure paths meet here, since success returns from inside the nested checks.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
