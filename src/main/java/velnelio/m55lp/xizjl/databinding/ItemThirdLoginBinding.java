/*
 * Wraps the item_third_login layout, whose LinearLayout root also serves as the container field,
 * along with eight child views: six image buttons and two nested LinearLayouts. The inflate
 * overloads create the tree and pass its root to bind, which casts the root first and then locates
 * every child by id in a fixed order. A binding is built only when all eight are present;
 * otherwise bind throws and names the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemThirdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutThirdLoginItem;

  @NonNull
  public final ImageView loginBaiduBtn;

  @NonNull
  public final LinearLayout loginLlOfficial;

  @NonNull
  public final LinearLayout loginLlWeibo;

  @NonNull
  public final ImageView loginZalvotiaBtn;

  @NonNull
  public final ImageView loginOfficialBtn;

  @NonNull
  public final ImageView loginSinaBtn;

  @NonNull
  public final ImageView loginTencentBtn;

  @NonNull
  public final ImageView loginWxBtn;

  /**
   * Private. bind is its only caller and passes the root twice, as rootView and as
   * layoutThirdLoginItem.
   */
  private ItemThirdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutThirdLoginItem, @NonNull ImageView loginBaiduBtn,
      @NonNull LinearLayout loginLlOfficial, @NonNull LinearLayout loginLlWeibo,
      @NonNull ImageView loginZalvotiaBtn, @NonNull ImageView loginOfficialBtn,
      @NonNull ImageView loginSinaBtn, @NonNull ImageView loginTencentBtn,
      @NonNull ImageView loginWxBtn) {
    this.rootView = rootView;
    this.layoutThirdLoginItem = layoutThirdLoginItem;
    this.loginBaiduBtn = loginBaiduBtn;
    this.loginLlOfficial = loginLlOfficial;
    this.loginLlWeibo = loginLlWeibo;
    this.loginZalvotiaBtn = loginZalvotiaBtn;
    this.loginOfficialBtn = loginOfficialBtn;
    this.loginSinaBtn = loginSinaBtn;
    this.loginTencentBtn = loginTencentBtn;
    this.loginWxBtn = loginWxBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root receive parent-based layout
    // params while the call still returns the root itself. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdLoginBinding bind(@NonNull View rootView) {
    // The root layout itself is the item container.
    LinearLayout layoutThirdLoginItem = (LinearLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The cast above runs before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup.
    missingId: {
      id = R.id.login_baidu_btn;
      ImageView loginBaiduBtn = rootView.findViewById(id);
      if (loginBaiduBtn == null) {
        break missingId;
      }

      // The nested LinearLayouts are checked between the image buttons, in field order; a missing
      // login_ll_official stops the search before login_ll_weibo is tried.
      id = R.id.login_ll_official;
      LinearLayout loginLlOfficial = rootView.findViewById(id);
      if (loginLlOfficial == null) {
        break missingId;
      }

      id = R.id.login_ll_weibo;
      LinearLayout loginLlWeibo = rootView.findViewById(id);
      if (loginLlWeibo == null) {
        break missingId;
      }

      id = R.id.login_zalvotia_btn;
      ImageView loginZalvotiaBtn = rootView.findViewById(id);
      if (loginZalvotiaBtn == null) {
        break missingId;
      }

      id = R.id.login_official_btn;
      ImageView loginOfficialBtn = rootView.findViewById(id);
      if (loginOfficialBtn == null) {
        break missingId;
      }

      id = R.id.login_sina_btn;
      ImageView loginSinaBtn = rootView.findViewById(id);
      if (loginSinaBtn == null) {
        break missingId;
      }

      id = R.id.login_tencent_btn;
      ImageView loginTencentBtn = rootView.findViewById(id);
      if (loginTencentBtn == null) {
        break missingId;
      }

      id = R.id.login_wx_btn;
      ImageView loginWxBtn = rootView.findViewById(id);
      if (loginWxBtn == null) {
        break missingId;
      }

      return new ItemThirdLoginBinding((LinearLayout) rootView, layoutThirdLoginItem, loginBaiduBtn,
          loginLlOfficial, loginLlWeibo, loginZalvotiaBtn, loginOfficialBtn, loginSinaBtn,
          loginTencentBtn, loginWxBtn);
    }
    // Reached only via a break; getResourceName turns the recorded int id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
