/*
 * Gives typed access to the activity_feedback layout, whose root is a LinearLayout holding an item
 * container, four RelativeLayout rows and an included title bar. The inflate overloads build the
 * tree and call bind. bind checks the six child ids in order, wraps the title include in a
 * TitleTabBarBinding last, and passes everything to the private constructor. A missing id ends
 * binding with an exception that names it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainerLayout;

  @NonNull
  public final RelativeLayout layoutFeedbackProblem;

  @NonNull
  public final RelativeLayout layoutUploadLog;

  @NonNull
  public final RelativeLayout layoutUploadMessageLog;

  @NonNull
  public final RelativeLayout layoutUploadUnreadMessagesLog;

  /**
   * Nested binding made from the included title view; the include's root View is not stored
   * separately.
   */
  @NonNull
  public final TitleTabBarBinding settingTitleLayout;

  /**
   * Four parameters share the RelativeLayout type, so their order must match the arguments in
   * bind; a swap would compile but attach the wrong row to each field.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainerLayout, @NonNull RelativeLayout layoutFeedbackProblem,
      @NonNull RelativeLayout layoutUploadLog, @NonNull RelativeLayout layoutUploadMessageLog,
      @NonNull RelativeLayout layoutUploadUnreadMessagesLog,
      @NonNull TitleTabBarBinding settingTitleLayout) {
    this.rootView = rootView;
    this.itemContainerLayout = itemContainerLayout;
    this.layoutFeedbackProblem = layoutFeedbackProblem;
    this.layoutUploadLog = layoutUploadLog;
    this.layoutUploadMessageLog = layoutUploadMessageLog;
    this.layoutUploadUnreadMessagesLog = layoutUploadUnreadMessagesLog;
    this.settingTitleLayout = settingTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first id not found breaks out with id set to it. For example, a layout lacking
    // layout_upload_message_log fails after three successful lookups and reports that id.
    missingId: {
      id = R.id.item_container_layout;
      LinearLayout itemContainerLayout = rootView.findViewById(id);
      if (itemContainerLayout == null) {
        break missingId;
      }

      id = R.id.layout_feedback_problem;
      RelativeLayout layoutFeedbackProblem = rootView.findViewById(id);
      if (layoutFeedbackProblem == null) {
        break missingId;
      }

      id = R.id.layout_upload_log;
      RelativeLayout layoutUploadLog = rootView.findViewById(id);
      if (layoutUploadLog == null) {
        break missingId;
      }

      id = R.id.layout_upload_message_log;
      RelativeLayout layoutUploadMessageLog = rootView.findViewById(id);
      if (layoutUploadMessageLog == null) {
        break missingId;
      }

      id = R.id.layout_upload_unread_messages_log;
      RelativeLayout layoutUploadUnreadMessagesLog = rootView.findViewById(id);
      if (layoutUploadUnreadMessagesLog == null) {
        break missingId;
      }

      id = R.id.setting_title_layout;
      View settingTitleLayout = rootView.findViewById(id);
      if (settingTitleLayout == null) {
        break missingId;
      }
      // Built only after the null check above, so TitleTabBarBinding.bind is always given an
      // existing view.
      TitleTabBarBinding binding_settingTitleLayout = TitleTabBarBinding.bind(settingTitleLayout);

      // The root is cast to LinearLayout, matching getRoot; a root of another type throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, itemContainerLayout,
          layoutFeedbackProblem, layoutUploadLog, layoutUploadMessageLog,
          layoutUploadUnreadMessagesLog, binding_settingTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
