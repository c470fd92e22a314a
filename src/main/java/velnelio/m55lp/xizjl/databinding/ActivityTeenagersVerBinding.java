/*
 * Ties a LinearLayout root to three text views and a code-entry view found by id. inflate always
 * finishes in bind, which looks up the four children in a fixed order. bind returns a binding with
 * every field set or throws naming the first child the tree lacks, so code holding an instance can
 * use the fields without null checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.VerificationCodeView;

public final class ActivityTeenagersVerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentPrompt;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final VerificationCodeView verCodeView;

  /**
   * The private constructor is called only from bind after every lookup succeeded.
   */
  private ActivityTeenagersVerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContentPrompt, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvSetPassword, @NonNull VerificationCodeView verCodeView) {
    this.rootView = rootView;
    this.tvContentPrompt = tvContentPrompt;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSetPassword = tvSetPassword;
    this.verCodeView = verCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagersVerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagersVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout itself. When attachToParent is
    // true, addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_teenagers_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagersVerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id set to its own id. For example, a missing
    // ver_code_view is caught last, after the three text views were found, and its name is what
    // the message shows.
    missingId: {
      id = R.id.tv_content_prompt;
      TextView tvContentPrompt = rootView.findViewById(id);
      if (tvContentPrompt == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = rootView.findViewById(id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.ver_code_view;
      VerificationCodeView verCodeView = rootView.findViewById(id);
      if (verCodeView == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout for this cast to pass.
      return new ActivityTeenagersVerBinding((LinearLayout) rootView, tvContentPrompt,
          tvForgetPassword, tvSetPassword, verCodeView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
