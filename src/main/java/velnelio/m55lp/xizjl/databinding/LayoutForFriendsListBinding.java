/*
 * Holds the views of the friends list layout: a LinearLayout root, three ImageViews and four
 * TextViews, each kept in a final field. Either inflate overload inflates the layout and passes
 * the root to bind. Bind finds the seven children by id in a fixed order and builds the instance
 * only when none is missing.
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

public final class LayoutForFriendsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnline;

  /**
   * Private, so bind is the single way in, and every argument has already been checked against
   * null before it arrives here.
   */
  private LayoutForFriendsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivLive, @NonNull ImageView ivSelector, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLive = ivLive;
    this.ivSelector = ivSelector;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and not attached, leaving attachment entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. When attachToParent is true the root is added to
    // parent right after, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_for_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFriendsListBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // The lookups stop at the first null. With iv_head and iv_live found but iv_selector
      // missing, id still holds R.id.iv_selector when the block is left.
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = (ImageView) rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = (ImageView) rootView.findViewById(id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = (TextView) rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new LayoutForFriendsListBinding((LinearLayout) rootView, ivHead, ivLive, ivSelector,
          tvCount, tvName, tvNickname, tvOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
