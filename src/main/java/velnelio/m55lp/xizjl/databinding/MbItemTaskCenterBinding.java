/*
 * Binds the task-center item layout: a ConstraintLayout root holding two RoundTextView children, a
 * TextView and an ImageView. Callers get an instance through inflate, which inflates the layout
 * and passes it to bind, or they call bind directly on a view inflated elsewhere; either way they
 * then use the public final fields to reach the item's views. bind checks the four children in a
 * fixed order and throws on the first one that is missing.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * The constructor is private, so instances are built only through bind and every field stays
 * non-null for the instance's lifetime.
 */
public final class MbItemTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final RoundTextView goButton;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final ImageView taskIcon;

  private MbItemTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull RoundTextView goButton,
      @NonNull TextView taskContent, @NonNull ImageView taskIcon) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.goButton = goButton;
    this.taskContent = taskContent;
    this.taskIcon = taskIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mb_item_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      // findViewById searches the root and all its descendants, so a view with this ID anywhere in
      // the tree satisfies the check.
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.goButton;
      RoundTextView goButton = rootView.findViewById(id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.taskContent;
      TextView taskContent = rootView.findViewById(id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      ImageView taskIcon = rootView.findViewById(id);
      if (taskIcon == null) {
        break missingId;
      }

      return new MbItemTaskCenterBinding((ConstraintLayout) rootView, bgView, goButton, taskContent,
          taskIcon);
    }
    // Only the first missing view is reported; if several are absent, the next one surfaces only
    // on a later call once the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
