/*
 * Binds the dialog_web_rule layout, a ConstraintLayout root, to a Guideline, a close ImageView,
 * two plain Views, a title TextView and a WebView. inflate leads into bind, which resolves six ids
 * in a fixed order and throws on the first absent one. Only a complete set reaches the
 * constructor, so no public field is null. The ids mix underscore and camelCase names and are used
 * exactly as declared.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogWebRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View subclass, so it is found by id like the other children.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView ivRuleClose;

  @NonNull
  public final View leftView;

  @NonNull
  public final View titleBgView;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final WebView webView;

  private DialogWebRuleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerLine,
      @NonNull ImageView ivRuleClose, @NonNull View leftView, @NonNull View titleBgView,
      @NonNull TextView tvRuleTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivRuleClose = ivRuleClose;
    this.leftView = leftView;
    this.titleBgView = titleBgView;
    this.tvRuleTitle = tvRuleTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from XML are not applied, and the caller must
    // attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_web_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebRuleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.center_line;
      Guideline centerLine = rootView.findViewById(R.id.center_line);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.ivRuleClose;
      ImageView ivRuleClose = rootView.findViewById(R.id.ivRuleClose);
      if (ivRuleClose == null) {
        break missingId;
      }

      id = R.id.left_view;
      // left_view and titleBgView are typed as plain View, so any view class under those ids
      // passes; only a missing id fails.
      View leftView = rootView.findViewById(R.id.left_view);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.titleBgView;
      View titleBgView = rootView.findViewById(R.id.titleBgView);
      if (titleBgView == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      TextView tvRuleTitle = rootView.findViewById(R.id.tvRuleTitle);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.webView;
      // The fully qualified R is the same class as the imported R, so this is R.id.webView. The
      // view under it must be a WebView, or a ClassCastException follows.
      WebView webView = rootView.findViewById(velnelio.m55lp.xizjl.R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new DialogWebRuleBinding((ConstraintLayout) rootView, centerLine, ivRuleClose,
          leftView, titleBgView, tvRuleTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
