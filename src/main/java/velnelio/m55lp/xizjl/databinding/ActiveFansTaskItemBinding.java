/*
 * View binding for active_fans_task_item, a single task row with a title, an icon, a description,
 * button text and value text. inflate creates the row and passes it to bind, which looks up the
 * five ids in order. If one is missing, bind throws NullPointerException naming the first missing
 * id, so every field of a returned binding is set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActiveFansTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivCellTitle;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTaskBtn;

  @NonNull
  public final TextView tvTaskValue;

  private ActiveFansTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivCellTitle, @NonNull ImageView ivLeftIcon, @NonNull TextView tvDescribe,
      @NonNull TextView tvTaskBtn, @NonNull TextView tvTaskValue) {
    this.rootView = rootView;
    this.ivCellTitle = ivCellTitle;
    this.ivLeftIcon = ivLeftIcon;
    this.tvDescribe = tvDescribe;
    this.tvTaskBtn = tvTaskBtn;
    this.tvTaskValue = tvTaskValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveFansTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned row is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveFansTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the row by hand after inflating. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.active_fans_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveFansTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cell_title;
      // Despite its iv prefix, this field is bound as a TextView, so the layout must hold a
      // TextView under iv_cell_title.
      TextView ivCellTitle = rootView.findViewById(id);
      if (ivCellTitle == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_task_btn;
      TextView tvTaskBtn = rootView.findViewById(id);
      if (tvTaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_task_value;
      TextView tvTaskValue = rootView.findViewById(id);
      if (tvTaskValue == null) {
        break missingId;
      }

      // The row root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActiveFansTaskItemBinding((RelativeLayout) rootView, ivCellTitle, ivLeftIcon,
          tvDescribe, tvTaskBtn, tvTaskValue);
    }
    // Reports the first missing id, for example iv_left_icon when the icon is absent and the title
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
