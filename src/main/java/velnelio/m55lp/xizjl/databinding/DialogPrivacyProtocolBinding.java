/*
 * Binds the dialog_privacy_protocol layout, a RoundLinearLayout root with two RoundTextView
 * children and one TextView. Inflation always goes through bind, which checks the three IDs in
 * order and throws on the first that is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogPrivacyProtocolBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * R.id constants are shared across layouts, and DialogPrivacyTipsBinding looks up these same
   * three IDs, so renaming one in XML affects both bindings.
   */
  @NonNull
  public final RoundTextView dialogBtnAgree;

  @NonNull
  public final RoundTextView dialogBtnDisagree;

  @NonNull
  public final TextView tvPrivacyProtocolContent;

  private DialogPrivacyProtocolBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView dialogBtnAgree, @NonNull RoundTextView dialogBtnDisagree,
      @NonNull TextView tvPrivacyProtocolContent) {
    this.rootView = rootView;
    this.dialogBtnAgree = dialogBtnAgree;
    this.dialogBtnDisagree = dialogBtnDisagree;
    this.tvPrivacyProtocolContent = tvPrivacyProtocolContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; the root is added to it afterwards
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the break leaves it on the first missing view; with both
    // buttons absent the error names dialog_btn_agree.
    missingId: {
      id = R.id.dialog_btn_agree;
      RoundTextView dialogBtnAgree = (RoundTextView) rootView.findViewById(id);
      if (dialogBtnAgree == null) {
        break missingId;
      }

      id = R.id.dialog_btn_disagree;
      RoundTextView dialogBtnDisagree = (RoundTextView) rootView.findViewById(id);
      if (dialogBtnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol_content;
      TextView tvPrivacyProtocolContent = (TextView) rootView.findViewById(id);
      if (tvPrivacyProtocolContent == null) {
        break missingId;
      }

      // The root must really be a RoundLinearLayout; otherwise this cast throws ClassCastException
      // after all children were found.
      return new DialogPrivacyProtocolBinding((RoundLinearLayout) rootView, dialogBtnAgree,
          dialogBtnDisagree, tvPrivacyProtocolContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
