/*
 * Binds the dialog_privacy_update layout, a RoundConstraintLayout root holding a FrameLayout
 * container, a ProgressBar, a title TextView and two RoundTextView buttons. Both inflate overloads
 * pass the new root to bind, which finds the five children in order and either returns an instance
 * with all fields set or throws naming the first missing ID. Nothing here fills the FrameLayout or
 * drives the ProgressBar; the binding only hands out references to them.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogPrivacyUpdateBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Typed as FrameLayout; a view with this ID of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout privacyUpdateContentLayout;

  @NonNull
  public final ProgressBar privacyUpdateProgressBar;

  @NonNull
  public final TextView privacyUpdateTitleTv;

  @NonNull
  public final RoundTextView updatePrivacyAgreeTv;

  @NonNull
  public final RoundTextView updatePrivacyDisagreeTv;

  private DialogPrivacyUpdateBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull FrameLayout privacyUpdateContentLayout,
      @NonNull ProgressBar privacyUpdateProgressBar, @NonNull TextView privacyUpdateTitleTv,
      @NonNull RoundTextView updatePrivacyAgreeTv,
      @NonNull RoundTextView updatePrivacyDisagreeTv) {
    this.rootView = rootView;
    this.privacyUpdateContentLayout = privacyUpdateContentLayout;
    this.privacyUpdateProgressBar = privacyUpdateProgressBar;
    this.privacyUpdateTitleTv = privacyUpdateTitleTv;
    this.updatePrivacyAgreeTv = updatePrivacyAgreeTv;
    this.updatePrivacyDisagreeTv = updatePrivacyDisagreeTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout parameters only; attaching is a separate addView step taken
   * when attachToParent is true, and calling it then with a null parent throws.
   */
  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each findViewById keeps the failing ID available after the break: if the
    // progress bar and both buttons are missing, the message names privacy_update_progress_bar.
    missingId: {
      id = R.id.privacy_update_content_layout;
      FrameLayout privacyUpdateContentLayout = (FrameLayout) rootView.findViewById(id);
      if (privacyUpdateContentLayout == null) {
        break missingId;
      }

      id = R.id.privacy_update_progress_bar;
      ProgressBar privacyUpdateProgressBar = (ProgressBar) rootView.findViewById(id);
      if (privacyUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.privacy_update_title_tv;
      TextView privacyUpdateTitleTv = (TextView) rootView.findViewById(id);
      if (privacyUpdateTitleTv == null) {
        break missingId;
      }

      id = R.id.update_privacy_agree_tv;
      RoundTextView updatePrivacyAgreeTv = (RoundTextView) rootView.findViewById(id);
      if (updatePrivacyAgreeTv == null) {
        break missingId;
      }

      id = R.id.update_privacy_disagree_tv;
      RoundTextView updatePrivacyDisagreeTv = (RoundTextView) rootView.findViewById(id);
      if (updatePrivacyDisagreeTv == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout only once all children are found, so getRoot
      // returns that type without further checks.
      return new DialogPrivacyUpdateBinding((RoundConstraintLayout) rootView,
          privacyUpdateContentLayout, privacyUpdateProgressBar, privacyUpdateTitleTv,
          updatePrivacyAgreeTv, updatePrivacyDisagreeTv);
    }
    // The NullPointerException text carries the full resource name, which pinpoints the layout
    // element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
