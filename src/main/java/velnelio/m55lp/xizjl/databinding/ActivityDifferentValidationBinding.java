/*
 * Gives typed access to the views of the activity_different_validation layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by
 * id, wraps the included title bar in a TitleTabBarBinding and keeps all of them in final fields.
 * A missing child stops construction with an exception naming its id, so a returned instance
 * always holds non-null views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityDifferentValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consGetCode;

  @NonNull
  public final TextView editInputPhone;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final TitleTabBarBinding includeDifferent;

  @NonNull
  public final TextView loginCommit;

  @NonNull
  public final TextView tvGetVercationCode;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityDifferentValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGetCode, @NonNull TextView editInputPhone,
      @NonNull EditText editPhoneNumber, @NonNull TitleTabBarBinding includeDifferent,
      @NonNull TextView loginCommit, @NonNull TextView tvGetVercationCode,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.consGetCode = consGetCode;
    this.editInputPhone = editInputPhone;
    this.editPhoneNumber = editPhoneNumber;
    this.includeDifferent = includeDifferent;
    this.loginCommit = loginCommit;
    this.tvGetVercationCode = tvGetVercationCode;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDifferentValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDifferentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attachToRoot
    // stays false; when attaching is asked for, the addView call below does it.
    View root = inflater.inflate(R.layout.activity_different_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDifferentValidationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id holding the id that was not found, and
    // only that path reaches the code after the block. For example, if edit_phone_number is
    // absent, the two earlier checks pass and the message names edit_phone_number.
    missingId: {
      id = R.id.cons_get_code;
      ConstraintLayout consGetCode = rootView.findViewById(id);
      if (consGetCode == null) {
        break missingId;
      }

      id = R.id.edit_input_phone;
      TextView editInputPhone = rootView.findViewById(id);
      if (editInputPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.include_different;
      View includeDifferent = rootView.findViewById(id);
      if (includeDifferent == null) {
        break missingId;
      }
      // This runs only after the null check above, so TitleTabBarBinding.bind is always given an
      // existing view.
      TitleTabBarBinding binding_includeDifferent = TitleTabBarBinding.bind(includeDifferent);

      id = R.id.login_commit;
      TextView loginCommit = rootView.findViewById(id);
      if (loginCommit == null) {
        break missingId;
      }

      id = R.id.tv_get_vercation_code;
      TextView tvGetVercationCode = rootView.findViewById(id);
      if (tvGetVercationCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child is present.
      return new ActivityDifferentValidationBinding((ConstraintLayout) rootView, consGetCode,
          editInputPhone, editPhoneNumber, binding_includeDifferent, loginCommit,
          tvGetVercationCode, tvHint);
    }
    // getResourceName yields the qualified package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
