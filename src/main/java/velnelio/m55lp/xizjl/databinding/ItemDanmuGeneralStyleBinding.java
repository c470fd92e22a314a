/*
 * Binds the item_danmu_general_style layout: a ConstraintLayout root, a LinearLayout content
 * container and three background ImageViews. inflate builds the tree, and bind verifies the four
 * looked-up children before the private constructor runs, reusing the root itself as parentView.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemDanmuGeneralStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView danmuBgEnd;

  @NonNull
  public final ImageView danmuBgHead;

  @NonNull
  public final ImageView danmuBgMiddle;

  /**
   * Always the same object as rootView, so changes made through it apply to the root returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout parentView;

  private ItemDanmuGeneralStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView danmuBgEnd,
      @NonNull ImageView danmuBgHead, @NonNull ImageView danmuBgMiddle,
      @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.danmuBgEnd = danmuBgEnd;
    this.danmuBgHead = danmuBgHead;
    this.danmuBgMiddle = danmuBgMiddle;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuGeneralStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuGeneralStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the return value; attaching to
    // the parent happens below, and only on request.
    View root = inflater.inflate(R.layout.item_danmu_general_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuGeneralStyleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Unlike the contentView fields in the other danmu bindings here, this container is a
      // LinearLayout.
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.danmuBgEnd;
      ImageView danmuBgEnd = rootView.findViewById(id);
      if (danmuBgEnd == null) {
        break missingId;
      }

      id = R.id.danmuBgHead;
      ImageView danmuBgHead = rootView.findViewById(id);
      if (danmuBgHead == null) {
        break missingId;
      }

      id = R.id.danmuBgMiddle;
      ImageView danmuBgMiddle = rootView.findViewById(id);
      if (danmuBgMiddle == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it never triggers the missing-view path.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new ItemDanmuGeneralStyleBinding((ConstraintLayout) rootView, contentLayout, danmuBgEnd,
          danmuBgHead, danmuBgMiddle, parentView);
    }
    // If danmuBgHead alone is absent, id holds R.id.danmuBgHead and danmuBgMiddle is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
