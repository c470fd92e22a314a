/*
 * Binds the add-friend request form, a LinearLayout with two text inputs and a send area, into
 * final fields. inflate creates the tree from R.layout.fragment_apply_add_friend and hands it to
 * bind. bind looks up the info input, the remark input and the send layout in that order, then
 * either returns the filled binding or throws naming the first absent ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class FragmentApplyAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edApplyAddFriendInfo;

  /**
   * Second EditText of the same type as the first, so the two inputs are told apart only by field
   * and by their layout IDs.
   */
  @NonNull
  public final EditText edApplyAddFriendRemark;

  /**
   * Send control held as a RoundLinearLayout; bind casts the ly_apply_add_friend_send view to this
   * type.
   */
  @NonNull
  public final RoundLinearLayout lyApplyAddFriendSend;

  private FragmentApplyAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edApplyAddFriendInfo, @NonNull EditText edApplyAddFriendRemark,
      @NonNull RoundLinearLayout lyApplyAddFriendSend) {
    this.rootView = rootView;
    this.edApplyAddFriendInfo = edApplyAddFriendInfo;
    this.edApplyAddFriendRemark = edApplyAddFriendRemark;
    this.lyApplyAddFriendSend = lyApplyAddFriendSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apply_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, because the inflater was called with
    // attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static FragmentApplyAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      EditText edApplyAddFriendInfo = (EditText) rootView.findViewById(R.id.ed_apply_add_friend_info);
      if (edApplyAddFriendInfo == null) {
        id = R.id.ed_apply_add_friend_info;
        break missingId;
      }

      // Reached only once the info input exists; if both inputs are missing, only
      // ed_apply_add_friend_info is reported.
      EditText edApplyAddFriendRemark = (EditText) rootView.findViewById(R.id.ed_apply_add_friend_remark);
      if (edApplyAddFriendRemark == null) {
        id = R.id.ed_apply_add_friend_remark;
        break missingId;
      }

      RoundLinearLayout lyApplyAddFriendSend = (RoundLinearLayout) rootView.findViewById(R.id.ly_apply_add_friend_send);
      if (lyApplyAddFriendSend == null) {
        id = R.id.ly_apply_add_friend_send;
        break missingId;
      }

      return new FragmentApplyAddFriendBinding((LinearLayout) rootView, edApplyAddFriendInfo,
          edApplyAddFriendRemark, lyApplyAddFriendSend);
    }
    // The numeric ID is resolved to its full resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
