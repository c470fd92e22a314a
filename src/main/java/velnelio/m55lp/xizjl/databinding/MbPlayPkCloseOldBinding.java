/*
 * Binds the mb_play_pk_close_old layout: bind resolves six children by id in the order they are
 * declared, then wraps them with the RelativeLayout root in an immutable holder that inflate
 * returns. Any absent id stops binding with a NullPointerException naming it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbPlayPkCloseOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Here play_close_ll_bg is bound as a LinearLayout, while MbPlayPkCloseBinding binds the same id
   * as a ConstraintLayout. Each class only works with its own layout file.
   */
  @NonNull
  public final LinearLayout playCloseLlBg;

  @NonNull
  public final TextView tvFansNumber;

  @NonNull
  public final TextView tvLookNumber;

  @NonNull
  public final TextView tvTimer;

  private MbPlayPkCloseOldBinding(@NonNull RelativeLayout rootView, @NonNull TextView btClose,
      @NonNull ImageView ivTitle, @NonNull LinearLayout playCloseLlBg,
      @NonNull TextView tvFansNumber, @NonNull TextView tvLookNumber, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.ivTitle = ivTitle;
    this.playCloseLlBg = playCloseLlBg;
    this.tvFansNumber = tvFansNumber;
    this.tvLookNumber = tvLookNumber;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkCloseOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkCloseOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent supplying layout params. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mb_play_pk_close_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkCloseOldBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after the break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing id is
      // reported even if several are absent.
      id = R.id.bt_close;
      TextView btClose = (TextView) rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.play_close_ll_bg;
      LinearLayout playCloseLlBg = (LinearLayout) rootView.findViewById(id);
      if (playCloseLlBg == null) {
        break missingId;
      }

      id = R.id.tv_fans_number;
      TextView tvFansNumber = (TextView) rootView.findViewById(id);
      if (tvFansNumber == null) {
        break missingId;
      }

      id = R.id.tv_look_number;
      TextView tvLookNumber = (TextView) rootView.findViewById(id);
      if (tvLookNumber == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast requires a
      // RelativeLayout at the top of the layout.
      return new MbPlayPkCloseOldBinding((RelativeLayout) rootView, btClose, ivTitle, playCloseLlBg,
          tvFansNumber, tvLookNumber, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
