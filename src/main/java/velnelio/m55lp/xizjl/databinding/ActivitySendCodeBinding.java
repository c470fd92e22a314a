/*
 * Builds the typed holder for the activity_send_code layout. inflate creates the tree and calls
 * bind, which looks up eleven views by id in a fixed order; the last of them is itself bound
 * through TitleTabBarBinding, so vTitle exposes that nested layout's own fields. Only when every
 * lookup succeeds is the immutable object created; otherwise an exception names the missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.VerificationCodeFallbackView;

public final class ActivitySendCodeBinding implements ViewBinding {
  /**
   * The root of this layout is a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnStartLogout;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final VerificationCodeFallbackView fallbackView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llInputCode;

  /**
   * Declared as a RelativeLayout, so the layout must place a RelativeLayout, or a subclass, under
   * ll_input_phone, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llInputPhone;

  @NonNull
  public final TextView tvNum;

  /**
   * Holds a nested binding, not a view; the title bar's views are reached through its fields.
   */
  @NonNull
  public final TitleTabBarBinding vTitle;

  /**
   * Private; instances come only from bind, which has already found every view and built the
   * nested binding.
   */
  private ActivitySendCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendCode,
      @NonNull Button btnStartLogout, @NonNull EditText etCode, @NonNull EditText etPhoneNumber,
      @NonNull VerificationCodeFallbackView fallbackView, @NonNull ImageView ivClear,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llInputCode,
      @NonNull RelativeLayout llInputPhone, @NonNull TextView tvNum,
      @NonNull TitleTabBarBinding vTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnStartLogout = btnStartLogout;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.fallbackView = fallbackView;
    this.ivClear = ivClear;
    this.ivIcon = ivIcon;
    this.llInputCode = llInputCode;
    this.llInputPhone = llInputPhone;
    this.tvNum = tvNum;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Ids are checked alphabetically from btn_send_code to v_title, so the exception names the
    // first missing one in that order; e.g. if only iv_icon and tv_num are absent, iv_icon is
    // reported.
    missingId: {
      id = R.id.btn_send_code;
      Button btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_start_logout;
      Button btnStartLogout = rootView.findViewById(id);
      if (btnStartLogout == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fallback_view;
      VerificationCodeFallbackView fallbackView = rootView.findViewById(id);
      if (fallbackView == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_input_code;
      LinearLayout llInputCode = rootView.findViewById(id);
      if (llInputCode == null) {
        break missingId;
      }

      id = R.id.ll_input_phone;
      RelativeLayout llInputPhone = rootView.findViewById(id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.v_title;
      // Found as a plain View because its type is decided by the nested layout; bind only checks
      // here that the id exists.
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      // The nested binding is built from the found view, so a fault inside the title bar is raised
      // by that call, not by the missing-id code below.
      TitleTabBarBinding binding_vTitle = TitleTabBarBinding.bind(vTitle);

      // The cast needs the layout's top element to be a LinearLayout.
      return new ActivitySendCodeBinding((LinearLayout) rootView, btnSendCode, btnStartLogout, etCode,
          etPhoneNumber, fallbackView, ivClear, ivIcon, llInputCode, llInputPhone, tvNum,
          binding_vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
