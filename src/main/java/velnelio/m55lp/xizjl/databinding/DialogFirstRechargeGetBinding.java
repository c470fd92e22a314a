// View binding for layout dialog_first_recharge_get: inflate, then bind looks up each id (a missing id throws NullPointerException naming it).
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import velnelio.m55lp.xizjl.R;

/**
 * Holds the dialog's four views, each looked up once by bind, and its FrameLayout root.
 */
public final class DialogFirstRechargeGetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView firstRechargeBg;

  @NonNull
  public final ImageView firstRechargePay;

  @NonNull
  public final RecyclerView giftRecy;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogFirstRechargeGetBinding(@NonNull FrameLayout rootView, @NonNull ImageView close, @NonNull ImageView firstRechargeBg, @NonNull ImageView firstRechargePay, @NonNull RecyclerView giftRecy) {
    this.rootView = rootView;
    this.close = close;
    this.firstRechargeBg = firstRechargeBg;
    this.firstRechargePay = firstRechargePay;
    this.giftRecy = giftRecy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root's layout params still come from parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_first_recharge_get, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeGetBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the error after the block names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; reaching the return means all four
    // views were found.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.first_recharge_bg;
      ImageView firstRechargeBg = rootView.findViewById(id);
      if (firstRechargeBg == null) {
        break missingId;
      }

      id = R.id.first_recharge_pay;
      ImageView firstRechargePay = rootView.findViewById(id);
      if (firstRechargePay == null) {
        break missingId;
      }

      id = R.id.giftRecy;
      RecyclerView giftRecy = rootView.findViewById(id);
      if (giftRecy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogFirstRechargeGetBinding((FrameLayout) rootView, close, firstRechargeBg, firstRechargePay, giftRecy);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
