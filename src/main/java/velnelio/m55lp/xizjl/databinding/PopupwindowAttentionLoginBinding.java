/*
 * Binds the popupwindow_attention_login layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, and keeps nine children as final fields: two EditTexts, five LinearLayouts and
 * two TextViews. inflate builds the tree and passes it to bind. bind resolves each id once in
 * field order and throws, naming the first id it cannot find, so a returned binding has every
 * field set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PopupwindowAttentionLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two EditText fields are only located here; no text, input type or listener is set on them
   * in this class.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout llPop;

  /**
   * The four login_ LinearLayouts are located the same way as the other fields; any click handling
   * is left to the code that holds the binding.
   */
  @NonNull
  public final LinearLayout loginBaidu;

  @NonNull
  public final LinearLayout loginQq;

  @NonNull
  public final LinearLayout loginSina;

  @NonNull
  public final LinearLayout loginWeixin;

  @NonNull
  public final TextView tvLoginBt;

  @NonNull
  public final TextView tvRegist;

  private PopupwindowAttentionLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etPwd, @NonNull LinearLayout llPop,
      @NonNull LinearLayout loginBaidu, @NonNull LinearLayout loginQq,
      @NonNull LinearLayout loginSina, @NonNull LinearLayout loginWeixin,
      @NonNull TextView tvLoginBt, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.llPop = llPop;
    this.loginBaidu = loginBaidu;
    this.loginQq = loginQq;
    this.loginSina = loginSina;
    this.loginWeixin = loginWeixin;
    this.tvLoginBt = tvLoginBt;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAttentionLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAttentionLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's RelativeLayout root for bind; when
    // parent is non-null it only supplies layout params.
    View root = inflater.inflate(R.layout.popupwindow_attention_login, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAttentionLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_account;
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = (LinearLayout) rootView.findViewById(id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.login_baidu;
      LinearLayout loginBaidu = (LinearLayout) rootView.findViewById(id);
      if (loginBaidu == null) {
        break missingId;
      }

      id = R.id.login_qq;
      LinearLayout loginQq = (LinearLayout) rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_sina;
      LinearLayout loginSina = (LinearLayout) rootView.findViewById(id);
      if (loginSina == null) {
        break missingId;
      }

      id = R.id.login_weixin;
      LinearLayout loginWeixin = (LinearLayout) rootView.findViewById(id);
      if (loginWeixin == null) {
        break missingId;
      }

      id = R.id.tv_login_bt;
      TextView tvLoginBt = (TextView) rootView.findViewById(id);
      if (tvLoginBt == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = (TextView) rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      return new PopupwindowAttentionLoginBinding((RelativeLayout) rootView, etAccount, etPwd,
          llPop, loginBaidu, loginQq, loginSina, loginWeixin, tvLoginBt, tvRegist);
    }
    // Example: if only tv_regist is absent, the eight earlier lookups succeed, id holds tv_regist,
    // and the message ends in id/tv_regist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
