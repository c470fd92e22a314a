/*
 * Binds the views of the ns_my_manager_item layout to typed fields. Inflation always goes through
 * bind, and bind can also take a view that was inflated elsewhere. It looks up seven children of
 * the root by ID in a fixed order and fails on the first absent one. On success it stores them,
 * with the root cast to LinearLayout, in an instance whose fields are final.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsMyManagerItemBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout rather than as the View declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final LinearLayout llCancelBtn;

  @NonNull
  public final LinearLayout llManagerInfo;

  @NonNull
  public final ImageView managerLevel;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TextView nsCancelBtn;

  @NonNull
  public final ImageView nsManagerAvatar;

  private NsMyManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextLayout, @NonNull LinearLayout llCancelBtn,
      @NonNull LinearLayout llManagerInfo, @NonNull ImageView managerLevel,
      @NonNull TextView managerName, @NonNull TextView nsCancelBtn,
      @NonNull ImageView nsManagerAvatar) {
    this.rootView = rootView;
    this.contextLayout = contextLayout;
    this.llCancelBtn = llCancelBtn;
    this.llManagerInfo = llManagerInfo;
    this.managerLevel = managerLevel;
    this.managerName = managerName;
    this.nsCancelBtn = nsCancelBtn;
    this.nsManagerAvatar = nsManagerAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMyManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMyManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params; attaching is a separate step. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.ns_my_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMyManagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id and leaves the block on a miss. For example, if both
    // manager_name and ns_cancel_btn are absent, the exception names manager_name, because the
    // search stops there.
    missingId: {
      id = R.id.context_layout;
      LinearLayout contextLayout = rootView.findViewById(id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.ll_cancel_btn;
      LinearLayout llCancelBtn = rootView.findViewById(id);
      if (llCancelBtn == null) {
        break missingId;
      }

      id = R.id.ll_manager_info;
      LinearLayout llManagerInfo = rootView.findViewById(id);
      if (llManagerInfo == null) {
        break missingId;
      }

      id = R.id.manager_level;
      ImageView managerLevel = rootView.findViewById(id);
      if (managerLevel == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView managerName = rootView.findViewById(id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.ns_cancel_btn;
      TextView nsCancelBtn = rootView.findViewById(id);
      if (nsCancelBtn == null) {
        break missingId;
      }

      id = R.id.ns_manager_avatar;
      ImageView nsManagerAvatar = rootView.findViewById(id);
      if (nsManagerAvatar == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new NsMyManagerItemBinding((LinearLayout) rootView, contextLayout, llCancelBtn,
          llManagerInfo, managerLevel, managerName, nsCancelBtn, nsManagerAvatar);
    }
    // Turns the integer ID into its resource name so the NullPointerException shows which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
