/*
 * Binds six children of a RelativeLayout root: an inner LinearLayout, four text views and a
 * code-entry view. inflate builds the tree detached, optionally adds it to the parent, then calls
 * bind. bind looks the children up in the order the fields are declared and builds the binding
 * only when all six are found. Otherwise it throws for the first missing id, so an instance never
 * holds a null field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.VerificationCodeView;

public final class ActivityTeensModelVerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvCloseApp;

  @NonNull
  public final TextView tvCloseTeenagerMode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final VerificationCodeView verCodeView;

  /**
   * Private, so every instance is built by bind with all six views already resolved.
   */
  private ActivityTeensModelVerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyRoot, @NonNull TextView tvCloseApp,
      @NonNull TextView tvCloseTeenagerMode, @NonNull TextView tvContent,
      @NonNull TextView tvForgetPassword, @NonNull VerificationCodeView verCodeView) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
    this.tvCloseApp = tvCloseApp;
    this.tvCloseTeenagerMode = tvCloseTeenagerMode;
    this.tvContent = tvContent;
    this.tvForgetPassword = tvForgetPassword;
    this.verCodeView = verCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeensModelVerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeensModelVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; attaching, if asked for, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.activity_teens_model_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeensModelVerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so the break always leaves the failing id in
    // place. With six steps, a missing tv_content is hit fourth, after ly_root, tv_close_app and
    // tv_close_teenager_mode were found, and tv_content is what the message names.
    missingId: {
      id = R.id.ly_root;
      LinearLayout lyRoot = rootView.findViewById(id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.tv_close_app;
      TextView tvCloseApp = rootView.findViewById(id);
      if (tvCloseApp == null) {
        break missingId;
      }

      id = R.id.tv_close_teenager_mode;
      TextView tvCloseTeenagerMode = rootView.findViewById(id);
      if (tvCloseTeenagerMode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.ver_code_view;
      VerificationCodeView verCodeView = rootView.findViewById(id);
      if (verCodeView == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityTeensModelVerBinding((RelativeLayout) rootView, lyRoot, tvCloseApp,
          tvCloseTeenagerMode, tvContent, tvForgetPassword, verCodeView);
    }
    // getResourceName turns the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
