/*
 * Binds the live-room footer layout, a ConstraintLayout root with nine required children: a
 * FrameLayout, a RoundTextView, an SVGAImageView, five ImageViews and a TextView. inflate creates
 * the tree and forwards it to bind, which resolves each child by ID in field order and constructs
 * the binding only after all nine are found. Callers then read and update these views through the
 * public final fields, and getRoot gives the container to place in a parent. No state is shared
 * beyond the view references captured at bind time.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbLayoutLiveroomFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPkBt;

  @NonNull
  public final RoundTextView ivMbLiveroomChat;

  @NonNull
  public final ImageView ivMbLiveroomContenttalent;

  @NonNull
  public final SVGAImageView ivMbLiveroomPk;

  @NonNull
  public final ImageView ivMbLiveroomPrivatechat;

  @NonNull
  public final ImageView ivMbPlayroomMore;

  @NonNull
  public final ImageView ivPlayPictoreIco;

  @NonNull
  public final TextView mbMsgCount;

  @NonNull
  public final ImageView mbPkFlag;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private MbLayoutLiveroomFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPkBt, @NonNull RoundTextView ivMbLiveroomChat,
      @NonNull ImageView ivMbLiveroomContenttalent, @NonNull SVGAImageView ivMbLiveroomPk,
      @NonNull ImageView ivMbLiveroomPrivatechat, @NonNull ImageView ivMbPlayroomMore,
      @NonNull ImageView ivPlayPictoreIco, @NonNull TextView mbMsgCount,
      @NonNull ImageView mbPkFlag) {
    this.rootView = rootView;
    this.flPkBt = flPkBt;
    this.ivMbLiveroomChat = ivMbLiveroomChat;
    this.ivMbLiveroomContenttalent = ivMbLiveroomContenttalent;
    this.ivMbLiveroomPk = ivMbLiveroomPk;
    this.ivMbLiveroomPrivatechat = ivMbLiveroomPrivatechat;
    this.ivMbPlayroomMore = ivMbPlayroomMore;
    this.ivPlayPictoreIco = ivPlayPictoreIco;
    this.mbMsgCount = mbMsgCount;
    this.mbPkFlag = mbPkFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is the inflated layout root, not the parent it may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static MbLayoutLiveroomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLayoutLiveroomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and any requested attachment happens
    // through addView below, so bind always receives the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mb_layout_liveroom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLayoutLiveroomFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id first; if any returns null the block is left and id names that
      // view, so if fl_pk_bt and mb_msg_count are both absent, only fl_pk_bt is reported.
      id = R.id.fl_pk_bt;
      FrameLayout flPkBt = rootView.findViewById(id);
      if (flPkBt == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_chat;
      RoundTextView ivMbLiveroomChat = rootView.findViewById(id);
      if (ivMbLiveroomChat == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_contenttalent;
      ImageView ivMbLiveroomContenttalent = rootView.findViewById(id);
      if (ivMbLiveroomContenttalent == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_pk;
      SVGAImageView ivMbLiveroomPk = rootView.findViewById(id);
      if (ivMbLiveroomPk == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_privatechat;
      ImageView ivMbLiveroomPrivatechat = rootView.findViewById(id);
      if (ivMbLiveroomPrivatechat == null) {
        break missingId;
      }

      id = R.id.iv_mb_playroom_more;
      ImageView ivMbPlayroomMore = rootView.findViewById(id);
      if (ivMbPlayroomMore == null) {
        break missingId;
      }

      id = R.id.iv_play_pictore_ico;
      ImageView ivPlayPictoreIco = rootView.findViewById(id);
      if (ivPlayPictoreIco == null) {
        break missingId;
      }

      id = R.id.mb_msg_count;
      TextView mbMsgCount = rootView.findViewById(id);
      if (mbMsgCount == null) {
        break missingId;
      }

      id = R.id.mb_pk_flag;
      ImageView mbPkFlag = rootView.findViewById(id);
      if (mbPkFlag == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a ConstraintLayout,
      // and that only surfaces after all nine lookups pass.
      return new MbLayoutLiveroomFooterBinding((ConstraintLayout) rootView, flPkBt,
          ivMbLiveroomChat, ivMbLiveroomContenttalent, ivMbLiveroomPk, ivMbLiveroomPrivatechat,
          ivMbPlayroomMore, ivPlayPictoreIco, mbMsgCount, mbPkFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
