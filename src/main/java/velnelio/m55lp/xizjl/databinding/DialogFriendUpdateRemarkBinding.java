/*
 * Binds the remark-editing dialog layout: an edit field plus cancel and confirm texts inside a
 * rounded linear root. inflate builds the tree, and bind resolves the three children in order,
 * building the binding only when all are present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogFriendUpdateRemarkBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText edRemake;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogFriendUpdateRemarkBinding(@NonNull RoundLinearLayout rootView,
      @NonNull EditText edRemake, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edRemake = edRemake;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendUpdateRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendUpdateRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The manual addView below keeps the returned root as the
    // layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_friend_update_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendUpdateRemarkBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and id then still names the view that was missing.
    missingId: {
      id = R.id.ed_remake;
      EditText edRemake = (EditText) rootView.findViewById(id);
      if (edRemake == null) {
        break missingId;
      }

      // This id is read from com.zalvotia.oaid.R, not this app's R. The lookup succeeds only if
      // that constant equals the id the layout gave the cancel view.
      id = velnelio.m55lp.xizjl.R.id.tv_cancel;
      // The id used here comes from the fully qualified velnelio.m55lp.xizjl.R, the same class
      // imported above.
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to RoundLinearLayout, so binding a tree with a different root class
      // throws here.
      return new DialogFriendUpdateRemarkBinding((RoundLinearLayout) rootView, edRemake, tvCancel,
          tvSure);
    }
    // For example, a missing confirm text gives a message ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
