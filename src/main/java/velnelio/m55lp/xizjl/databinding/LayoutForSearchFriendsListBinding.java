/*
 * Binds the search friends list layout, a LinearLayout root with five required views, to typed
 * fields so callers avoid repeated lookups. inflate creates the tree and passes its root to bind,
 * which resolves each ID in turn and throws on the first one missing.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutForSearchFriendsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final RoundTextView tvRedPoint;

  private LayoutForSearchFriendsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvNickname, @NonNull RoundTextView tvRedPoint) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvRedPoint = tvRedPoint;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForSearchFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForSearchFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.layout_for_search_friends_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForSearchFriendsListBinding bind(@NonNull View rootView) {
    int id;
    // Every break below exits with id set to the lookup that just failed; lookups after it are
    // skipped.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Last lookup; if only tv_red_point is absent, the exception message ends with
      // id/tv_red_point.
      id = R.id.tv_red_point;
      RoundTextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // five lookups passed.
      return new LayoutForSearchFriendsListBinding((LinearLayout) rootView, ivHead, tvLabel, tvName,
          tvNickname, tvRedPoint);
    }
    // The numeric ID is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
