/*
 * Binds one list row layout with a time text, a title text and a user icon, keeping direct
 * references so callers need not look the views up again. Callers either inflate a new row, which
 * hands the inflated root to bind, or call bind on a view they already have. bind looks up each
 * required child by id and returns the filled holder, or throws naming the first id it could not
 * find. The private constructor sets every field once, and the fields never change afterwards.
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

public final class NsDynamicAttentionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userIcon;

  private NsDynamicAttentionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static NsDynamicAttentionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsDynamicAttentionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only supplies layout params while inflating, and the
    // next line does the attaching. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.ns_dynamic_attention_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsDynamicAttentionListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      return new NsDynamicAttentionListItemBinding((LinearLayout) rootView, tvTime, tvTitle,
          userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
