/*
 * Binds an inflated item_video_share layout, a LinearLayout root that holds an icon and a label.
 * bind finds iv_icon and tv_text by id, but llItem is never looked up. It is the root itself, so
 * llItem and getRoot() return the same object.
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

public final class ItemVideoShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvText;

  private ItemVideoShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItem, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back; attaching when asked needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast, not searched, because llItem is the root view; the cast runs before tv_text is
      // checked, so a root that is not a LinearLayout throws ClassCastException even if tv_text is
      // also missing.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same
      // reference.
      return new ItemVideoShareBinding((LinearLayout) rootView, ivIcon, llItem, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
