/*
 * Binds the fragment_friend_add_wait_by layout, whose RelativeLayout root holds three rounded
 * buttons, a text button, a list and an included header. bind resolves these in a fixed order. The
 * header is found as a plain view and wrapped by LayoutFriendHeadInfoBinding.bind, so callers
 * reach its children through layoutHead. If any lookup returns null, control leaves the labeled
 * block and a NullPointerException names the missing id. The inflate overloads only create the
 * view tree and hand its root to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentFriendAddWaitByBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnFriendAddWaitByAdd;

  @NonNull
  public final RoundTextView btnFriendAddWaitByAdd2;

  @NonNull
  public final RoundTextView btnFriendAddWaitByCancel;

  @NonNull
  public final TextView btnFriendAddWaitByComplaint;

  /**
   * Nested binding for the included header rather than its raw view; the header's children are
   * reached as this object's fields.
   */
  @NonNull
  public final LayoutFriendHeadInfoBinding layoutHead;

  @NonNull
  public final ListView lyFriendAddWaitByInfo;

  private FragmentFriendAddWaitByBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnFriendAddWaitByAdd, @NonNull RoundTextView btnFriendAddWaitByAdd2,
      @NonNull RoundTextView btnFriendAddWaitByCancel, @NonNull TextView btnFriendAddWaitByComplaint,
      @NonNull LayoutFriendHeadInfoBinding layoutHead, @NonNull ListView lyFriendAddWaitByInfo) {
    this.rootView = rootView;
    this.btnFriendAddWaitByAdd = btnFriendAddWaitByAdd;
    this.btnFriendAddWaitByAdd2 = btnFriendAddWaitByAdd2;
    this.btnFriendAddWaitByCancel = btnFriendAddWaitByCancel;
    this.btnFriendAddWaitByComplaint = btnFriendAddWaitByComplaint;
    this.layoutHead = layoutHead;
    this.lyFriendAddWaitByInfo = lyFriendAddWaitByInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendAddWaitByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload passes a null parent and false, so the root comes back detached
   * and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentFriendAddWaitByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend_add_wait_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendAddWaitByBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several views are missing: only the first
    // one in this sequence is named.
    missingId: {
      id = R.id.btn_friend_add_wait_by_add;
      RoundTextView btnFriendAddWaitByAdd = (RoundTextView) rootView.findViewById(id);
      if (btnFriendAddWaitByAdd == null) {
        break missingId;
      }

      id = R.id.btn_friend_add_wait_by_add_2;
      RoundTextView btnFriendAddWaitByAdd2 = (RoundTextView) rootView.findViewById(id);
      if (btnFriendAddWaitByAdd2 == null) {
        break missingId;
      }

      id = R.id.btn_friend_add_wait_by_cancel;
      RoundTextView btnFriendAddWaitByCancel = (RoundTextView) rootView.findViewById(id);
      if (btnFriendAddWaitByCancel == null) {
        break missingId;
      }

      id = R.id.btn_friend_add_wait_by_complaint;
      TextView btnFriendAddWaitByComplaint = (TextView) rootView.findViewById(id);
      if (btnFriendAddWaitByComplaint == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Only the include's root is checked here; its own children are resolved by
      // LayoutFriendHeadInfoBinding.bind on the next line.
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs before the list lookup, so anything this call throws propagates ahead of the
      // ly_friend_add_wait_by_info check.
      LayoutFriendHeadInfoBinding binding_layoutHead = LayoutFriendHeadInfoBinding.bind(layoutHead);

      id = R.id.ly_friend_add_wait_by_info;
      ListView lyFriendAddWaitByInfo = (ListView) rootView.findViewById(id);
      if (lyFriendAddWaitByInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to RelativeLayout, so bind
      // rejects roots of any other class with ClassCastException.
      return new FragmentFriendAddWaitByBinding((RelativeLayout) rootView, btnFriendAddWaitByAdd,
          btnFriendAddWaitByAdd2, btnFriendAddWaitByCancel, btnFriendAddWaitByComplaint,
          binding_layoutHead, lyFriendAddWaitByInfo);
    }
    // id still holds the failing id, so when only the second add button is absent, the message
    // carries the name btn_friend_add_wait_by_add_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
