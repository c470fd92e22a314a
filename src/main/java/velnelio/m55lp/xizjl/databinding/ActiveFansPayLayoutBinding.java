/*
 * View binding for active_fans_pay_layout. It holds typed references to a recharge button, a
 * checkbox, two PayTypeItemView rows and two text views. inflate creates the view and passes it to
 * bind, which finds every required view by id and throws naming the first missing one. So a
 * binding that is returned always has all six fields set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.PayTypeItemView;

public final class ActiveFansPayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRecharge;

  @NonNull
  public final CheckBox cbPay;

  @NonNull
  public final PayTypeItemView rlAlipay;

  @NonNull
  public final PayTypeItemView rlWechat;

  @NonNull
  public final TextView tvForbid;

  @NonNull
  public final TextView tvTipsStart;

  private ActiveFansPayLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btRecharge,
      @NonNull CheckBox cbPay, @NonNull PayTypeItemView rlAlipay, @NonNull PayTypeItemView rlWechat,
      @NonNull TextView tvForbid, @NonNull TextView tvTipsStart) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.cbPay = cbPay;
    this.rlAlipay = rlAlipay;
    this.rlWechat = rlWechat;
    this.tvForbid = tvForbid;
    this.tvTipsStart = tvTipsStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveFansPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveFansPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent can still supply
    // layout params. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.active_fans_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveFansPayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order, so when several are missing the message names bt_recharge
      // before the others.
      id = R.id.bt_recharge;
      Button btRecharge = rootView.findViewById(id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.cb_pay;
      CheckBox cbPay = rootView.findViewById(id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      PayTypeItemView rlAlipay = rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      PayTypeItemView rlWechat = rootView.findViewById(id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_forbid;
      TextView tvForbid = rootView.findViewById(id);
      if (tvForbid == null) {
        break missingId;
      }

      id = R.id.tv_tips_start;
      TextView tvTipsStart = rootView.findViewById(id);
      if (tvTipsStart == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActiveFansPayLayoutBinding((LinearLayout) rootView, btRecharge, cbPay, rlAlipay,
          rlWechat, tvForbid, tvTipsStart);
    }
    // Turns the id saved at the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
