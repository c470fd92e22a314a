/*
 * Holds typed references to the views of the ns_manager_room_item layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout and passes the root to bind. bind looks up
 * ten required descendants by ID in a fixed order. It either returns a holder built from the root
 * and those views, or throws naming the first ID it could not find. The holder's fields are final,
 * so they keep pointing at the views found when it was bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsManagerRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNum;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final ImageView anthorLevel;

  /**
   * Can be nested anywhere under the root, since findViewById searches the whole subtree and not
   * only direct children.
   */
  @NonNull
  public final ConstraintLayout contextLayout;

  @NonNull
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView nsLiveSubscribeBtn;

  @NonNull
  public final ImageView nsManagrRoomAvatar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvCancelManager;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded. The
   * parameters are stored as given.
   */
  private NsManagerRoomItemBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNum,
      @NonNull TextView anchorName, @NonNull ImageView anthorLevel,
      @NonNull ConstraintLayout contextLayout, @NonNull LinearLayout llAnchorInfo,
      @NonNull LinearLayout llOnline, @NonNull TextView nsLiveSubscribeBtn,
      @NonNull ImageView nsManagrRoomAvatar, @NonNull TextView startTime,
      @NonNull TextView tvCancelManager) {
    this.rootView = rootView;
    this.accountNum = accountNum;
    this.anchorName = anchorName;
    this.anthorLevel = anthorLevel;
    this.contextLayout = contextLayout;
    this.llAnchorInfo = llAnchorInfo;
    this.llOnline = llOnline;
    this.nsLiveSubscribeBtn = nsLiveSubscribeBtn;
    this.nsManagrRoomAvatar = nsManagrRoomAvatar;
    this.startTime = startTime;
    this.tvCancelManager = tvCancelManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsManagerRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the root is inflated unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsManagerRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root instead of parent,
    // which bind needs. The root is added to parent afterwards only when attachToParent is true,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.ns_manager_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsManagerRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried. That
    // skips the return and lands on the throw below.
    missingId: {
      id = R.id.account_num;
      TextView accountNum = rootView.findViewById(id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.anchor_name;
      TextView anchorName = rootView.findViewById(id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.anthor_level;
      ImageView anthorLevel = rootView.findViewById(id);
      if (anthorLevel == null) {
        break missingId;
      }

      id = R.id.context_layout;
      ConstraintLayout contextLayout = rootView.findViewById(id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = rootView.findViewById(id);
      if (llAnchorInfo == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ns_live_subscribe_btn;
      TextView nsLiveSubscribeBtn = rootView.findViewById(id);
      if (nsLiveSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.ns_managr_room_avatar;
      ImageView nsManagrRoomAvatar = rootView.findViewById(id);
      if (nsManagrRoomAvatar == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel_manager;
      TextView tvCancelManager = rootView.findViewById(id);
      if (tvCancelManager == null) {
        break missingId;
      }

      // The root passed to bind is cast to LinearLayout here. Binding a view of another type
      // therefore fails with ClassCastException, even after all lookups succeed.
      return new NsManagerRoomItemBinding((LinearLayout) rootView, accountNum, anchorName,
          anthorLevel, contextLayout, llAnchorInfo, llOnline, nsLiveSubscribeBtn, nsManagrRoomAvatar,
          startTime, tvCancelManager);
    }
    // Worked case: if ll_online is absent, the lookups through ll_anchor_info succeed and id holds
    // R.id.ll_online at the break. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
