/*
 * Binds the four views of an item_select_friend row (a head image, two text labels and a
 * RoundTextView) to final fields under a LinearLayout root. inflate creates the tree and delegates
 * to bind. bind checks ids in the order head, name, nickname, red point and stops at the first one
 * not found. Because the only constructor is private and is reached only after every lookup
 * succeeds, each field is non-null for the binding's life.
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

public final class ItemSelectFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final RoundTextView tvRedPoint;

  private ItemSelectFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull RoundTextView tvRedPoint) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvRedPoint = tvRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. When attachToParent is true the view is added
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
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

      id = R.id.tv_red_point;
      RoundTextView tvRedPoint = rootView.findViewById(id);
      // If only tv_red_point is absent, id still holds R.id.tv_red_point at the break, so the
      // message names that id.
      if (tvRedPoint == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups succeed. A root of another type gives
      // ClassCastException rather than the missing-view error.
      return new ItemSelectFriendBinding((LinearLayout) rootView, ivHead, tvName, tvNickname,
          tvRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
