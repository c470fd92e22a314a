/*
 * Wraps the delect_balck_list_item layout, looking up the same four ids as ClosePlayBinding:
 * ll_btn, tv_affirm, tv_cancel and tv_user_token. Both inflate overloads funnel into bind, which
 * returns a binding only when every child exists and otherwise throws a NullPointerException
 * naming the missing id.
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

public final class DelectBalckListItemBinding implements ViewBinding {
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

  private DelectBalckListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtn,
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
  public static DelectBalckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelectBalckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delect_balck_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelectBalckListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checked in order ll_btn, tv_affirm, tv_cancel, tv_user_token; with only tv_user_token
    // absent, the first three succeed and id ends at R.id.tv_user_token.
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

      // Read from an R class other than the one used for the remaining ids.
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

      // The cast of rootView runs after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when all four children exist.
      return new DelectBalckListItemBinding((LinearLayout) rootView, llBtn, tvAffirm, tvCancel,
          tvUserToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
