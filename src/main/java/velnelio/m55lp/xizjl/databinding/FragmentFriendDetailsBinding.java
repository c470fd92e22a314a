/*
 * Connects the fragment_friend_details layout to code: three text buttons, a rounded container and
 * an included header under a LinearLayout root. inflate creates the tree and calls bind. bind
 * checks each child in turn and wraps the header include in its own LayoutFriendHeadInfoBinding.
 * The instance is built only after all five lookups succeed; otherwise a NullPointerException
 * names the first missing one.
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
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class FragmentFriendDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFriendDetailsDelete;

  @NonNull
  public final TextView btnFriendDetailsRemark;

  @NonNull
  public final TextView btnFriendDetailsReq;

  /**
   * Binding of the header include, created in bind from the view with id head_info instead of
   * exposing that view directly.
   */
  @NonNull
  public final LayoutFriendHeadInfoBinding headInfo;

  @NonNull
  public final RoundLinearLayout lyApplyAddFriendSend;

  private FragmentFriendDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFriendDetailsDelete, @NonNull TextView btnFriendDetailsRemark,
      @NonNull TextView btnFriendDetailsReq, @NonNull LayoutFriendHeadInfoBinding headInfo,
      @NonNull RoundLinearLayout lyApplyAddFriendSend) {
    this.rootView = rootView;
    this.btnFriendDetailsDelete = btnFriendDetailsDelete;
    this.btnFriendDetailsRemark = btnFriendDetailsRemark;
    this.btnFriendDetailsReq = btnFriendDetailsReq;
    this.headInfo = headInfo;
    this.lyApplyAddFriendSend = lyApplyAddFriendSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only creates the tree here; attaching is left to the addView below, which
    // dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friend_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The order of these checks decides the reported id: with both btn_friend_details_req and
    // head_info absent, only btn_friend_details_req is named.
    missingId: {
      id = R.id.btn_friend_details_delete;
      TextView btnFriendDetailsDelete = (TextView) rootView.findViewById(id);
      if (btnFriendDetailsDelete == null) {
        break missingId;
      }

      id = R.id.btn_friend_details_remark;
      TextView btnFriendDetailsRemark = (TextView) rootView.findViewById(id);
      if (btnFriendDetailsRemark == null) {
        break missingId;
      }

      id = R.id.btn_friend_details_req;
      TextView btnFriendDetailsReq = (TextView) rootView.findViewById(id);
      if (btnFriendDetailsReq == null) {
        break missingId;
      }

      id = R.id.head_info;
      View headInfo = rootView.findViewById(id);
      if (headInfo == null) {
        break missingId;
      }
      // The header binding is created as soon as its root is found, before
      // ly_apply_add_friend_send is checked.
      LayoutFriendHeadInfoBinding binding_headInfo = LayoutFriendHeadInfoBinding.bind(headInfo);

      id = R.id.ly_apply_add_friend_send;
      RoundLinearLayout lyApplyAddFriendSend = (RoundLinearLayout) rootView.findViewById(id);
      if (lyApplyAddFriendSend == null) {
        break missingId;
      }

      // All five references are non-null at this point; casting the root to LinearLayout makes
      // bind throw ClassCastException for any other root class.
      return new FragmentFriendDetailsBinding((LinearLayout) rootView, btnFriendDetailsDelete,
          btnFriendDetailsRemark, btnFriendDetailsReq, binding_headInfo, lyApplyAddFriendSend);
    }
    // Converts the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
