/*
 * Gives typed access to the views of the fragment_attenttion_user layout, so callers do not have
 * to look each one up. Both inflate methods end in bind, and a root that is already inflated can
 * also be passed straight to bind. bind looks up seven child ids in a fixed order. When every id
 * is found it builds one holder whose fields are fixed and whose getRoot returns the
 * ConstraintLayout root. The first id that is not found stops the lookup with a
 * NullPointerException that names it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentAttenttionUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPushLeft;

  @NonNull
  public final ImageView messagecenterTvClosePush;

  @NonNull
  public final RoundTextView messagecenterTvOpenpush;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RelativeLayout rlPushNotification;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvPushInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAttenttionUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPushLeft, @NonNull ImageView messagecenterTvClosePush,
      @NonNull RoundTextView messagecenterTvOpenpush, @NonNull RecyclerView recy,
      @NonNull RelativeLayout rlPushNotification, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvPushInfo) {
    this.rootView = rootView;
    this.ivPushLeft = ivPushLeft;
    this.messagecenterTvClosePush = messagecenterTvClosePush;
    this.messagecenterTvOpenpush = messagecenterTvOpenpush;
    this.recy = recy;
    this.rlPushNotification = rlPushNotification;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvPushInfo = tvPushInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttenttionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttenttionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater make layout params that suit the parent
    // without adding the view. Attaching is left to the addView below, so bind receives the layout
    // root and not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_attenttion_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttenttionUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below, and reaching the return means all seven
    // views exist. For example, if the first two ids resolve but messagecenter_tv_openpush does
    // not, id still holds R.id.messagecenter_tv_openpush when the block exits, and that is the id
    // reported.
    missingId: {
      id = R.id.iv_push_left;
      ImageView ivPushLeft = rootView.findViewById(id);
      if (ivPushLeft == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_close_push;
      ImageView messagecenterTvClosePush = rootView.findViewById(id);
      if (messagecenterTvClosePush == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_openpush;
      RoundTextView messagecenterTvOpenpush = rootView.findViewById(id);
      if (messagecenterTvOpenpush == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.rl_push_notification;
      RelativeLayout rlPushNotification = rootView.findViewById(id);
      if (rlPushNotification == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_push_info;
      TextView tvPushInfo = rootView.findViewById(id);
      if (tvPushInfo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here instead.
      return new FragmentAttenttionUserBinding((ConstraintLayout) rootView, ivPushLeft,
          messagecenterTvClosePush, messagecenterTvOpenpush, recy, rlPushNotification,
          smartRefreshLayout, tvPushInfo);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // matches the id written in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
