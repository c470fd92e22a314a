/*
 * Binds the activity_account_security layout, seven AccountSettingItemView rows plus a title bar,
 * container and back button, to typed final fields. inflate builds the tree and always hands it to
 * bind; bind resolves the eleven ids in order and constructs the binding only when none came back
 * null. If one is absent, its resource name goes into a NullPointerException and later ids are not
 * checked.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.AccountSettingItemView;

/**
 * Holds references into the inflated tree only; the private constructor leaves bind as the single
 * way to create one.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All seven item fields share one class, so each is told apart by id alone, for example itemQQ
   * by item_QQ in that exact case.
   */
  @NonNull
  public final AccountSettingItemView itemDestroy;

  @NonNull
  public final AccountSettingItemView itemIdentity;

  @NonNull
  public final AccountSettingItemView itemPhone;

  @NonNull
  public final AccountSettingItemView itemPwd;

  @NonNull
  public final AccountSettingItemView itemQQ;

  @NonNull
  public final AccountSettingItemView itemSina;

  @NonNull
  public final AccountSettingItemView itemWeChat;

  @NonNull
  public final RippleImageButton leftBtn;

  /**
   * Field and id share the spelling llCointainer; keep both in step when editing the layout.
   */
  @NonNull
  public final LinearLayout llCointainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  /**
   * Assigns only; each argument arrives non-null from bind.
   */
  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountSettingItemView itemDestroy, @NonNull AccountSettingItemView itemIdentity,
      @NonNull AccountSettingItemView itemPhone, @NonNull AccountSettingItemView itemPwd,
      @NonNull AccountSettingItemView itemQQ, @NonNull AccountSettingItemView itemSina,
      @NonNull AccountSettingItemView itemWeChat, @NonNull RippleImageButton leftBtn,
      @NonNull LinearLayout llCointainer, @NonNull RelativeLayout rlTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemDestroy = itemDestroy;
    this.itemIdentity = itemIdentity;
    this.itemPhone = itemPhone;
    this.itemPwd = itemPwd;
    this.itemQQ = itemQQ;
    this.itemSina = itemSina;
    this.itemWeChat = itemWeChat;
    this.leftBtn = leftBtn;
    this.llCointainer = llCointainer;
    this.rlTitle = rlTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attaching, so the root keeps no parent-derived layout params.
   */
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that bind always receives the inflated root itself rather
   * than the parent; attaching is then done by addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Starts at item_destroy and ends at title; rootView must be the ConstraintLayout root, because
   * the constructor call casts it.
   */
  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.item_destroy;
      AccountSettingItemView itemDestroy = rootView.findViewById(id);
      if (itemDestroy == null) {
        break missingId;
      }

      id = R.id.item_identity;
      AccountSettingItemView itemIdentity = rootView.findViewById(id);
      if (itemIdentity == null) {
        break missingId;
      }

      id = R.id.item_phone;
      AccountSettingItemView itemPhone = rootView.findViewById(id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_pwd;
      AccountSettingItemView itemPwd = rootView.findViewById(id);
      if (itemPwd == null) {
        break missingId;
      }

      id = R.id.item_QQ;
      AccountSettingItemView itemQQ = rootView.findViewById(id);
      if (itemQQ == null) {
        break missingId;
      }

      id = R.id.item_sina;
      AccountSettingItemView itemSina = rootView.findViewById(id);
      if (itemSina == null) {
        break missingId;
      }

      id = R.id.item_weChat;
      AccountSettingItemView itemWeChat = rootView.findViewById(id);
      if (itemWeChat == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      RippleImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.llCointainer;
      LinearLayout llCointainer = rootView.findViewById(id);
      if (llCointainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Same R class as the import, only written in full.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All eleven lookups succeeded when control gets here.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, itemDestroy,
          itemIdentity, itemPhone, itemPwd, itemQQ, itemSina, itemWeChat, leftBtn, llCointainer,
          rlTitle, title);
    }
    // Example: if item_sina and leftBtn are both absent, id holds R.id.item_sina at the break, so
    // the message ends in id/item_sina and leftBtn goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
