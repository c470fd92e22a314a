/*
 * Wraps the layout_gift_bottom layout in an object whose fields point at its root ConstraintLayout
 * and eight children, among them the app's GiftSendLayout and RoundLinearLayout views. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind resolves the
 * children by id in field order and throws as soon as one is not found. The constructor is
 * private, so a binding exists only after every lookup has succeeded.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.GiftSendLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class LayoutGiftBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftInfoIv;

  @NonNull
  public final TextView giftInfoTv;

  @NonNull
  public final GiftSendLayout giftSendLayout;

  @NonNull
  public final RoundLinearLayout llChargeLayout;

  @NonNull
  public final TextView tvJiubi;

  @NonNull
  public final ImageView tvJiubiTitle;

  @NonNull
  public final TextView tvJiudian;

  @NonNull
  public final ImageView tvJiudianTitle;

  /**
   * Called only from bind, after each argument has been checked against null.
   */
  private LayoutGiftBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftInfoIv,
      @NonNull TextView giftInfoTv, @NonNull GiftSendLayout giftSendLayout,
      @NonNull RoundLinearLayout llChargeLayout, @NonNull TextView tvJiubi,
      @NonNull ImageView tvJiubiTitle, @NonNull TextView tvJiudian,
      @NonNull ImageView tvJiudianTitle) {
    this.rootView = rootView;
    this.giftInfoIv = giftInfoIv;
    this.giftInfoTv = giftInfoTv;
    this.giftSendLayout = giftSendLayout;
    this.llChargeLayout = llChargeLayout;
    this.tvJiubi = tvJiubi;
    this.tvJiubiTitle = tvJiubiTitle;
    this.tvJiudian = tvJiudian;
    this.tvJiudianTitle = tvJiudianTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The tree is added by the explicit addView
    // call instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labelled block with id still holding the id just
    // searched. If gift_info_iv and tv_jiubi were both absent, the error would name gift_info_iv
    // because it is checked first.
    missingId: {
      id = R.id.gift_info_iv;
      ImageView giftInfoIv = rootView.findViewById(id);
      if (giftInfoIv == null) {
        break missingId;
      }

      id = R.id.gift_info_tv;
      TextView giftInfoTv = rootView.findViewById(id);
      if (giftInfoTv == null) {
        break missingId;
      }

      id = R.id.gift_send_layout;
      GiftSendLayout giftSendLayout = rootView.findViewById(id);
      if (giftSendLayout == null) {
        break missingId;
      }

      id = R.id.ll_charge_layout;
      RoundLinearLayout llChargeLayout = rootView.findViewById(id);
      if (llChargeLayout == null) {
        break missingId;
      }

      id = R.id.tv_jiubi;
      TextView tvJiubi = rootView.findViewById(id);
      if (tvJiubi == null) {
        break missingId;
      }

      id = R.id.tv_jiubi_title;
      // The lookup's result is cast to the declared type. If the view with this id is not an
      // ImageView, a ClassCastException is thrown here rather than the missing-view error.
      ImageView tvJiubiTitle = rootView.findViewById(id);
      if (tvJiubiTitle == null) {
        break missingId;
      }

      id = R.id.tv_jiudian;
      TextView tvJiudian = rootView.findViewById(id);
      if (tvJiudian == null) {
        break missingId;
      }

      id = R.id.tv_jiudian_title;
      ImageView tvJiudianTitle = rootView.findViewById(id);
      if (tvJiudianTitle == null) {
        break missingId;
      }

      return new LayoutGiftBottomBinding((ConstraintLayout) rootView, giftInfoIv, giftInfoTv,
          giftSendLayout, llChargeLayout, tvJiubi, tvJiubiTitle, tvJiudian, tvJiudianTitle);
    }
    // Only reached through a break, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
