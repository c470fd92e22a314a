/*
 * Holds the rank item's root ConstraintLayout together with its image and text children, which
 * bind resolves once from either a fresh inflation or an existing view. Lookups run in field order
 * and stop at the first absent view, whose resource name is reported in a NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbItemS2RankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvRankChat;

  private MbItemS2RankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRank,
      @NonNull TextView tvRankChat) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvRankChat = tvRankChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemS2RankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element have no parent to build
    // params from, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemS2RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mb_item_s2_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemS2RankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID of the view that
      // was not found; getResourceName below turns it into its full resource name.
      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_chat;
      TextView tvRankChat = rootView.findViewById(id);
      if (tvRankChat == null) {
        break missingId;
      }

      return new MbItemS2RankBinding((ConstraintLayout) rootView, ivRank, tvRankChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
