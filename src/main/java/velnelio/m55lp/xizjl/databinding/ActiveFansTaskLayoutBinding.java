/*
 * View binding for active_fans_task_layout, a LinearLayout holding a bottom view and five included
 * task rows. Each row is wrapped in its own ActiveFansTaskItemBinding, built by calling that
 * class's bind on the included view. So a row is accepted only if its root and all five child
 * views inside it are present. Callers reach each daily task's title, icon and texts through the
 * nested binding's fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActiveFansTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View taskBottom;

  /**
   * A nested binding; its own fields give the included row's views.
   */
  @NonNull
  public final ActiveFansTaskItemBinding taskDailyChat;

  @NonNull
  public final ActiveFansTaskItemBinding taskDailyRecharge;

  @NonNull
  public final ActiveFansTaskItemBinding taskDailySendGift;

  @NonNull
  public final ActiveFansTaskItemBinding taskDailyShare;

  @NonNull
  public final ActiveFansTaskItemBinding taskDailyWatch;

  private ActiveFansTaskLayoutBinding(@NonNull LinearLayout rootView, @NonNull View taskBottom,
      @NonNull ActiveFansTaskItemBinding taskDailyChat,
      @NonNull ActiveFansTaskItemBinding taskDailyRecharge,
      @NonNull ActiveFansTaskItemBinding taskDailySendGift,
      @NonNull ActiveFansTaskItemBinding taskDailyShare,
      @NonNull ActiveFansTaskItemBinding taskDailyWatch) {
    this.rootView = rootView;
    this.taskBottom = taskBottom;
    this.taskDailyChat = taskDailyChat;
    this.taskDailyRecharge = taskDailyRecharge;
    this.taskDailySendGift = taskDailySendGift;
    this.taskDailyShare = taskDailyShare;
    this.taskDailyWatch = taskDailyWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveFansTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveFansTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the view is added to it by
    // hand.
    View root = inflater.inflate(R.layout.active_fans_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveFansTaskLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.task_bottom;
      // Kept as a plain View, so any view type with this id is accepted.
      View taskBottom = rootView.findViewById(id);
      if (taskBottom == null) {
        break missingId;
      }

      // A missing include root breaks out with task_daily_chat's id. A missing child inside a
      // found include throws from the nested bind instead, naming the child's id such as
      // iv_left_icon.
      id = R.id.task_daily_chat;
      View taskDailyChat = rootView.findViewById(id);
      ActiveFansTaskItemBinding binding_taskDailyChat;
      if (taskDailyChat != null) {
        binding_taskDailyChat = ActiveFansTaskItemBinding.bind(taskDailyChat);
      } else {
        break missingId;
      }

      id = R.id.task_daily_recharge;
      View taskDailyRecharge = rootView.findViewById(id);
      ActiveFansTaskItemBinding binding_taskDailyRecharge;
      if (taskDailyRecharge != null) {
        binding_taskDailyRecharge = ActiveFansTaskItemBinding.bind(taskDailyRecharge);
      } else {
        break missingId;
      }

      id = R.id.task_daily_send_gift;
      View taskDailySendGift = rootView.findViewById(id);
      ActiveFansTaskItemBinding binding_taskDailySendGift;
      if (taskDailySendGift != null) {
        binding_taskDailySendGift = ActiveFansTaskItemBinding.bind(taskDailySendGift);
      } else {
        break missingId;
      }

      id = R.id.task_daily_share;
      View taskDailyShare = rootView.findViewById(id);
      ActiveFansTaskItemBinding binding_taskDailyShare;
      if (taskDailyShare != null) {
        binding_taskDailyShare = ActiveFansTaskItemBinding.bind(taskDailyShare);
      } else {
        break missingId;
      }

      id = R.id.task_daily_watch;
      View taskDailyWatch = rootView.findViewById(id);
      ActiveFansTaskItemBinding binding_taskDailyWatch;
      if (taskDailyWatch != null) {
        binding_taskDailyWatch = ActiveFansTaskItemBinding.bind(taskDailyWatch);
      } else {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActiveFansTaskLayoutBinding((LinearLayout) rootView, taskBottom,
          binding_taskDailyChat, binding_taskDailyRecharge, binding_taskDailySendGift,
          binding_taskDailyShare, binding_taskDailyWatch);
    }
    // Only task_bottom and the five include roots reach this message; failures inside a row throw
    // earlier from ActiveFansTaskItemBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
