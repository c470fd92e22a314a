/*
 * Binds the ns_onekeyregist_bangding_dialog layout to typed fields. These cover a button, three
 * EditText inputs, two TextViews and an ImageView. Inflation always passes through bind, and bind
 * also accepts a view that was inflated elsewhere. bind looks up the seven children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * returns an instance holding them with the root cast to LinearLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsOnekeyregistBangdingDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, narrowing ViewBinding's View return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRegistOk;

  @NonNull
  public final EditText etAuthcode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView getVercationCode;

  @NonNull
  public final ImageView ivDelButton;

  @NonNull
  public final TextView tvOnkeyregistContent;

  private NsOnekeyregistBangdingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRegistOk, @NonNull EditText etAuthcode, @NonNull EditText etPhoneNumber,
      @NonNull EditText etPwd, @NonNull TextView getVercationCode, @NonNull ImageView ivDelButton,
      @NonNull TextView tvOnkeyregistContent) {
    this.rootView = rootView;
    this.btRegistOk = btRegistOk;
    this.etAuthcode = etAuthcode;
    this.etPhoneNumber = etPhoneNumber;
    this.etPwd = etPwd;
    this.getVercationCode = getVercationCode;
    this.ivDelButton = ivDelButton;
    this.tvOnkeyregistContent = tvOnkeyregistContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsOnekeyregistBangdingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsOnekeyregistBangdingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attachment happens in the check below. A
    // true attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ns_onekeyregist_bangding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsOnekeyregistBangdingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed. For
    // example, a missing et_pwd is reported even if later views are also absent.
    missingId: {
      id = R.id.bt_regist_ok;
      Button btRegistOk = rootView.findViewById(id);
      if (btRegistOk == null) {
        break missingId;
      }

      id = R.id.et_authcode;
      EditText etAuthcode = rootView.findViewById(id);
      if (etAuthcode == null) {
        break missingId;
      }

      // A view with this ID that is not an EditText throws ClassCastException on assignment
      // instead of being reported as missing.
      id = R.id.et_phoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.get_vercation_code;
      TextView getVercationCode = rootView.findViewById(id);
      if (getVercationCode == null) {
        break missingId;
      }

      id = R.id.iv_del_button;
      ImageView ivDelButton = rootView.findViewById(id);
      if (ivDelButton == null) {
        break missingId;
      }

      id = R.id.tv_onkeyregist_content;
      TextView tvOnkeyregistContent = rootView.findViewById(id);
      if (tvOnkeyregistContent == null) {
        break missingId;
      }

      // Runs only when all seven views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new NsOnekeyregistBangdingDialogBinding((LinearLayout) rootView, btRegistOk,
          etAuthcode, etPhoneNumber, etPwd, getVercationCode, ivDelButton, tvOnkeyregistContent);
    }
    // Turns the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
