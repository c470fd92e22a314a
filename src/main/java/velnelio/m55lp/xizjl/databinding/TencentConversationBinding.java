/*
 * Binds tencent_conversation, a FrameLayout root with one child FrameLayout, tencentContent, found
 * by ID. Because only one view is looked up, bind checks it directly and throws at once, instead
 * of using the labelled-block pattern of the other bindings here.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class TencentConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tencentContent;

  private TencentConversationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tencentContent) {
    this.rootView = rootView;
    this.tencentContent = tencentContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TencentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TencentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies the layout params, and addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.tencent_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TencentConversationBinding bind(@NonNull View rootView) {
    // A null here means the inflated layout has no tencent_content view. The exception message
    // then ends with that ID's full resource name.
    FrameLayout tencentContent = (FrameLayout) rootView.findViewById(R.id.tencent_content);
    if (tencentContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tencent_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TencentConversationBinding((FrameLayout) rootView, tencentContent);
  }
}
