/*
 * Wraps the item_dynamic_topic_page layout: a cover image, a tip image and two text views under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, and bind either returns a
 * binding with all four children found or throws with the name of the first missing id. Every
 * field is final and fixed at construction.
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

public final class ItemDynamicTopicPageBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopicCover;

  @NonNull
  public final ImageView ivTopicTip;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicName;

  private ItemDynamicTopicPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopicCover, @NonNull ImageView ivTopicTip,
      @NonNull TextView tvTopicDesc, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivTopicCover = ivTopicCover;
    this.ivTopicTip = ivTopicTip;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTopicPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout params come from the layout file alone,
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTopicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here so the returned root is this layout's top view, and adds it to parent only
    // on request. That request needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_topic_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTopicPageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The four lookups are checked in the order cover, tip, description, name; if both tip and
    // name are missing, only the tip is reported.
    missingId: {
      id = R.id.iv_topic_cover;
      ImageView ivTopicCover = rootView.findViewById(id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.iv_topic_tip;
      ImageView ivTopicTip = rootView.findViewById(id);
      if (ivTopicTip == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = rootView.findViewById(id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Casts the root without a check, so a root of another type throws ClassCastException here
      // instead of the missing-view exception.
      return new ItemDynamicTopicPageBinding((ConstraintLayout) rootView, ivTopicCover, ivTopicTip,
          tvTopicDesc, tvTopicName);
    }
    // getResourceName gives the full resource name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
