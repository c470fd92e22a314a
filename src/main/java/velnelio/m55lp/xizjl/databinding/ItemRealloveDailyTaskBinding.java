/*
 * Binds one item_reallove_daily_task row: a task icon, three text views, a state RoundTextView
 * from view.shape and a divider under a ConstraintLayout root. inflate creates the tree from the
 * app's layout and passes its root to bind. bind resolves each child in order and throws for the
 * first one that is absent. Plain R in this class is the imported com.tencent.qcloud.tim.uikit R,
 * so every app resource is written with the full velnelio.m55lp.xizjl.R name.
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

public final class ItemRealloveDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRealloveTaskIcon;

  @NonNull
  public final TextView tvRealloveTaskDesc;

  @NonNull
  public final TextView tvRealloveTaskGiftremind;

  @NonNull
  public final TextView tvRealloveTaskName;

  @NonNull
  public final RoundTextView tvRealloveTaskState;

  /**
   * viewLine is a plain View, and only its presence is checked, not its class.
   */
  @NonNull
  public final View viewLine;

  private ItemRealloveDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRealloveTaskIcon, @NonNull TextView tvRealloveTaskDesc,
      @NonNull TextView tvRealloveTaskGiftremind, @NonNull TextView tvRealloveTaskName,
      @NonNull RoundTextView tvRealloveTaskState, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRealloveTaskIcon = ivRealloveTaskIcon;
    this.tvRealloveTaskDesc = tvRealloveTaskDesc;
    this.tvRealloveTaskGiftremind = tvRealloveTaskGiftremind;
    this.tvRealloveTaskName = tvRealloveTaskName;
    this.tvRealloveTaskState = tvRealloveTaskState;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealloveDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealloveDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id must be fully qualified here, because plain R refers to the imported library
    // class, which is not where this layout is looked up.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.item_reallove_daily_task, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealloveDailyTaskBinding bind(@NonNull View rootView) {
    int id;
    // The first five ids are looked up in the app's R class, and only the last one in the
    // library's R class. Mixing up the qualifier compiles only if the other class has a field of
    // the same name, and it would then search for a different id.
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.ivRealloveTaskIcon;
      ImageView ivRealloveTaskIcon = rootView.findViewById(id);
      if (ivRealloveTaskIcon == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvRealloveTaskDesc;
      TextView tvRealloveTaskDesc = rootView.findViewById(id);
      if (tvRealloveTaskDesc == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvRealloveTaskGiftremind;
      TextView tvRealloveTaskGiftremind = rootView.findViewById(id);
      if (tvRealloveTaskGiftremind == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvRealloveTaskName;
      TextView tvRealloveTaskName = rootView.findViewById(id);
      if (tvRealloveTaskName == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvRealloveTaskState;
      RoundTextView tvRealloveTaskState = rootView.findViewById(id);
      if (tvRealloveTaskState == null) {
        break missingId;
      }

      // Plain R here resolves to the imported library class, so the divider must use that
      // library's view_line id.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ItemRealloveDailyTaskBinding((ConstraintLayout) rootView, ivRealloveTaskIcon,
          tvRealloveTaskDesc, tvRealloveTaskGiftremind, tvRealloveTaskName, tvRealloveTaskState,
          viewLine);
    }
    // Example: if all five app views resolve but the divider is missing, id holds the library's
    // view_line id, and getResourceName reports that library's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
