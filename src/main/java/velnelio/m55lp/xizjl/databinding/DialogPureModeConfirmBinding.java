/*
 * Binds the dialog_pure_mode_confirm layout, exposing its RoundLinearLayout root plus a bottom
 * LinearLayout, two text views and a RoundTextView as final fields. The inflate overloads build
 * the view tree and hand it to bind. bind resolves the four children in a fixed order and
 * constructs the binding only when all of them are found; otherwise it throws, naming the first
 * one that is missing. Instances hold no state beyond these view references.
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
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogPureModeConfirmBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView disagreeBtn;

  @NonNull
  public final RoundTextView enterFullMode;

  @NonNull
  public final TextView privacyTipsTv;

  private DialogPureModeConfirmBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView disagreeBtn,
      @NonNull RoundTextView enterFullMode, @NonNull TextView privacyTipsTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.disagreeBtn = disagreeBtn;
    this.enterFullMode = enterFullMode;
    this.privacyTipsTv = privacyTipsTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPureModeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPureModeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own top view, which bind then
    // casts. When attachToParent is true the view is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_pure_mode_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPureModeConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the earliest gap. For example, if
      // bottom_layout exists but disagree_btn does not, id is left at R.id.disagree_btn and the
      // message reports that name.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.disagree_btn;
      TextView disagreeBtn = rootView.findViewById(id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.enter_full_mode;
      RoundTextView enterFullMode = rootView.findViewById(id);
      if (enterFullMode == null) {
        break missingId;
      }

      id = R.id.privacy_tips_tv;
      TextView privacyTipsTv = rootView.findViewById(id);
      if (privacyTipsTv == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed, so every field is non-null. The root
      // must be a RoundLinearLayout or the cast throws.
      return new DialogPureModeConfirmBinding((RoundLinearLayout) rootView, bottomLayout,
          disagreeBtn, enterFullMode, privacyTipsTv);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the missing view by readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
