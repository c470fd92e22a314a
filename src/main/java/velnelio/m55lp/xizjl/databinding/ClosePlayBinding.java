/*
 * Wraps the close_play layout in typed references: inflate builds the view tree, and bind finds
 * the four required children by id before the private constructor stores them with the root. Both
 * inflate overloads end in bind, so an already inflated view passed straight to bind gets the same
 * checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ClosePlayBinding implements ViewBinding {
  /**
   * Top view of the layout and what getRoot returns; bind casts the view it is given to
   * LinearLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUserToken;

  private ClosePlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtn,
      @NonNull TextView tvAffirm, @NonNull TextView tvCancel, @NonNull TextView tvUserToken) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvUserToken = tvUserToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so bind always receives the layout root
    // rather than the parent; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.close_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosePlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = (TextView) rootView.findViewById(id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_user_token;
      TextView tvUserToken = (TextView) rootView.findViewById(id);
      if (tvUserToken == null) {
        break missingId;
      }

      return new ClosePlayBinding((LinearLayout) rootView, llBtn, tvAffirm, tvCancel, tvUserToken);
    }
    // Reached only by a break, with id left at the failed lookup: if ll_btn exists but tv_affirm
    // does not, the message carries the resource name of R.id.tv_affirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
