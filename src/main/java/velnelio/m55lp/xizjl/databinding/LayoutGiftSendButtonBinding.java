/*
 * Binds the layout_gift_send_button layout: a root ConstraintLayout holding a ProgressBar, a
 * TextView, a Group and a RoundTextView. inflate produces the tree and passes it to bind. bind
 * locates the four children by id and throws if any is missing, so the private constructor is
 * reached only with all of them present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutGiftSendButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar contiuousProgress;

  @NonNull
  public final TextView contiuousSendText;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references, so
   * callers can show or hide those views as one.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final RoundTextView sendTv;

  private LayoutGiftSendButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar contiuousProgress, @NonNull TextView contiuousSendText,
      @NonNull Group progressGroup, @NonNull RoundTextView sendTv) {
    this.rootView = rootView;
    this.contiuousProgress = contiuousProgress;
    this.contiuousSendText = contiuousSendText;
    this.progressGroup = progressGroup;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftSendButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftSendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_send_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftSendButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break sends control past the return to the error path, with id holding the id of the first
    // view not found. When all four are present, the block returns normally.
    missingId: {
      id = R.id.contiuous_progress;
      ProgressBar contiuousProgress = rootView.findViewById(id);
      if (contiuousProgress == null) {
        break missingId;
      }

      id = R.id.contiuous_send_text;
      TextView contiuousSendText = rootView.findViewById(id);
      if (contiuousSendText == null) {
        break missingId;
      }

      id = R.id.progress_group;
      Group progressGroup = rootView.findViewById(id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.send_tv;
      RoundTextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after all four
      // children have been found.
      return new LayoutGiftSendButtonBinding((ConstraintLayout) rootView, contiuousProgress,
          contiuousSendText, progressGroup, sendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
