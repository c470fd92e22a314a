/*
 * Binds the dialog_privacy_tips layout, a RoundLinearLayout root with two RoundTextView buttons
 * and two TextViews. It has the same children as DialogPrivacyProtocolBinding plus titleTv, and
 * the inflate overloads and bind take the same path: inflate, then resolve each ID in order or
 * throw on the first missing one.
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

public final class DialogPrivacyTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView dialogBtnAgree;

  @NonNull
  public final RoundTextView dialogBtnDisagree;

  /**
   * The one child this binding has that DialogPrivacyProtocolBinding lacks; it is checked third,
   * between the buttons and the content text.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvPrivacyProtocolContent;

  private DialogPrivacyTipsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView dialogBtnAgree, @NonNull RoundTextView dialogBtnDisagree,
      @NonNull TextView titleTv, @NonNull TextView tvPrivacyProtocolContent) {
    this.rootView = rootView;
    this.dialogBtnAgree = dialogBtnAgree;
    this.dialogBtnDisagree = dialogBtnDisagree;
    this.titleTv = titleTv;
    this.tvPrivacyProtocolContent = tvPrivacyProtocolContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's XML layout_ attributes are not applied, since the inflater has no
   * container to build parameters for.
   */
  @NonNull
  public static DialogPrivacyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run agree, disagree, titleTv, content; the first null breaks out with id still set
    // to that view's ID, so exactly one missing view is reported per call.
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

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol_content;
      TextView tvPrivacyProtocolContent = (TextView) rootView.findViewById(id);
      if (tvPrivacyProtocolContent == null) {
        break missingId;
      }

      return new DialogPrivacyTipsBinding((RoundLinearLayout) rootView, dialogBtnAgree,
          dialogBtnDisagree, titleTv, tvPrivacyProtocolContent);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
