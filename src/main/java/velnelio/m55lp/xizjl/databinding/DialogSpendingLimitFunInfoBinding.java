/*
 * Binds the dialog_spending_limit_fun_info layout. inflate builds the view tree, and bind resolves
 * its four required children by id, throwing if any is absent, then wraps them together with the
 * RoundConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class DialogSpendingLimitFunInfoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private DialogSpendingLimitFunInfoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View line, @NonNull TextView title,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.line = line;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpendingLimitFunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpendingLimitFunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root and not the parent.
    // Attachment, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_spending_limit_fun_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpendingLimitFunInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks back, line, title and webView in that order; the first absent one leaves its id in id
    // for the error message, and later ones are not searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so this is R.id.title.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups, so a root that is not a
      // RoundConstraintLayout throws ClassCastException rather than the missing-view error.
      return new DialogSpendingLimitFunInfoBinding((RoundConstraintLayout) rootView, back, line,
          title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
