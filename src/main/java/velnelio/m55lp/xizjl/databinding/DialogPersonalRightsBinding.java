/*
 * Binds the dialog_personal_rights layout, whose root is a RoundLinearLayout, to a holder with
 * agree and disagree buttons and a text view for content. The inflate overloads inflate the layout
 * and call bind. bind finds the three children by id in order and returns the holder, or throws a
 * NullPointerException naming the first absent id.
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

public final class DialogPersonalRightsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView dialogBtnAgree;

  @NonNull
  public final RoundTextView dialogBtnDisagree;

  @NonNull
  public final TextView tvPrivacyProtocolContent;

  private DialogPersonalRightsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView dialogBtnAgree, @NonNull RoundTextView dialogBtnDisagree,
      @NonNull TextView tvPrivacyProtocolContent) {
    this.rootView = rootView;
    this.dialogBtnAgree = dialogBtnAgree;
    this.dialogBtnDisagree = dialogBtnDisagree;
    this.tvPrivacyProtocolContent = tvPrivacyProtocolContent;
  }

  /**
   * Returns the narrower RoundLinearLayout type rather than View, so callers can use it without
   * casting.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_personal_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalRightsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_btn_agree;
      RoundTextView dialogBtnAgree = rootView.findViewById(id);
      if (dialogBtnAgree == null) {
        break missingId;
      }

      id = R.id.dialog_btn_disagree;
      RoundTextView dialogBtnDisagree = rootView.findViewById(id);
      if (dialogBtnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol_content;
      TextView tvPrivacyProtocolContent = rootView.findViewById(id);
      if (tvPrivacyProtocolContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RoundLinearLayout or the
      // cast throws a ClassCastException.
      return new DialogPersonalRightsBinding((RoundLinearLayout) rootView, dialogBtnAgree,
          dialogBtnDisagree, tvPrivacyProtocolContent);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
