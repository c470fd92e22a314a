/*
 * Wraps one inflated list-item layout and hands callers typed references to 23 of its child views,
 * so that they never call findViewById themselves. Control always ends in bind: the two inflate
 * overloads create the view tree and pass its root to bind. bind looks up every required child by
 * id, in a fixed order, and stops at the first id it cannot find. If all lookups succeed, bind
 * passes the root and every child to the private constructor, which stores them in final fields.
 * Callers then reach the views through those fields and getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * An instance is immutable once built and holds the same views the inflated tree holds, so edits
 * made through its fields show up directly in that tree.
 */
public final class NsVideoNewListAnchorItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor. Because bind rejects a tree that
   * lacks any of these ids, none of them is null on a constructed instance.
   */
  @NonNull
  public final TextView achorTimer;

  @NonNull
  public final ImageView anchorCover;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cdIjkPlayer;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView commentReport;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView ivAnchorHead;

  @NonNull
  public final ImageView ivVideoSwitch;

  @NonNull
  public final LinearLayout llFreshnewCommentoredit;

  @NonNull
  public final LinearLayout llFreshnewsComment;

  @NonNull
  public final LinearLayout llFreshnewsLove;

  @NonNull
  public final LinearLayout llFreshnewsReport;

  @NonNull
  public final LinearLayout llVideoBomBtn;

  @NonNull
  public final LinearLayout llVideoSwitch;

  @NonNull
  public final ImageView loveIv;

  @NonNull
  public final TextView loveNum;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlIjkBox;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRoll;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check.
   */
  private NsVideoNewListAnchorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView achorTimer, @NonNull ImageView anchorCover, @NonNull CardView cardView,
      @NonNull CardView cdIjkPlayer, @NonNull TextView commentNum, @NonNull TextView commentReport,
      @NonNull LinearLayout itemLl, @NonNull ImageView ivAnchorHead,
      @NonNull ImageView ivVideoSwitch, @NonNull LinearLayout llFreshnewCommentoredit,
      @NonNull LinearLayout llFreshnewsComment, @NonNull LinearLayout llFreshnewsLove,
      @NonNull LinearLayout llFreshnewsReport, @NonNull LinearLayout llVideoBomBtn,
      @NonNull LinearLayout llVideoSwitch, @NonNull ImageView loveIv, @NonNull TextView loveNum,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlIjkBox,
      @NonNull RelativeLayout rlSwitch, @NonNull TextView tvHead, @NonNull TextView tvNickname,
      @NonNull TextView tvRoll) {
    this.rootView = rootView;
    this.achorTimer = achorTimer;
    this.anchorCover = anchorCover;
    this.cardView = cardView;
    this.cdIjkPlayer = cdIjkPlayer;
    this.commentNum = commentNum;
    this.commentReport = commentReport;
    this.itemLl = itemLl;
    this.ivAnchorHead = ivAnchorHead;
    this.ivVideoSwitch = ivVideoSwitch;
    this.llFreshnewCommentoredit = llFreshnewCommentoredit;
    this.llFreshnewsComment = llFreshnewsComment;
    this.llFreshnewsLove = llFreshnewsLove;
    this.llFreshnewsReport = llFreshnewsReport;
    this.llVideoBomBtn = llVideoBomBtn;
    this.llVideoSwitch = llVideoSwitch;
    this.loveIv = loveIv;
    this.loveNum = loveNum;
    this.rlHead = rlHead;
    this.rlIjkBox = rlIjkBox;
    this.rlSwitch = rlSwitch;
    this.tvHead = tvHead;
    this.tvNickname = tvNickname;
    this.tvRoll = tvRoll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsVideoNewListAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request. The root view is therefore inflated without a parent
    // to resolve its layout parameters, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsVideoNewListAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the inflated root rather than the parent. The
    // parent, when given, is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.ns_video_new_list_anchor_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. A null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The lookup is the same whether the root came from inflate or was supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static NsVideoNewListAnchorItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the throw below.
    // Only a tree in which all 23 lookups succeed reaches the return.
    missingId: {
      id = R.id.achor_timer;
      // findViewById searches the root and its descendants and returns the first match. If the
      // matching view is not a TextView, the cast throws ClassCastException rather than returning
      // null.
      TextView achorTimer = (TextView) rootView.findViewById(id);
      if (achorTimer == null) {
        break missingId;
      }

      id = R.id.anchor_cover;
      ImageView anchorCover = (ImageView) rootView.findViewById(id);
      if (anchorCover == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Two children are held as CardView here, so both ids must belong to CardView instances in
      // the layout.
      id = R.id.cd_ijkPlayer;
      CardView cdIjkPlayer = (CardView) rootView.findViewById(id);
      if (cdIjkPlayer == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = (TextView) rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.comment_report;
      TextView commentReport = (TextView) rootView.findViewById(id);
      if (commentReport == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = (LinearLayout) rootView.findViewById(id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.iv_anchor_head;
      ImageView ivAnchorHead = (ImageView) rootView.findViewById(id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R.id.iv_video_switch;
      ImageView ivVideoSwitch = (ImageView) rootView.findViewById(id);
      if (ivVideoSwitch == null) {
        break missingId;
      }

      id = R.id.ll_freshnew_commentoredit;
      LinearLayout llFreshnewCommentoredit = (LinearLayout) rootView.findViewById(id);
      if (llFreshnewCommentoredit == null) {
        break missingId;
      }

      id = R.id.ll_freshnews_comment;
      LinearLayout llFreshnewsComment = (LinearLayout) rootView.findViewById(id);
      if (llFreshnewsComment == null) {
        break missingId;
      }

      id = R.id.ll_freshnews_love;
      LinearLayout llFreshnewsLove = (LinearLayout) rootView.findViewById(id);
      if (llFreshnewsLove == null) {
        break missingId;
      }

      id = R.id.ll_freshnews_report;
      LinearLayout llFreshnewsReport = (LinearLayout) rootView.findViewById(id);
      if (llFreshnewsReport == null) {
        break missingId;
      }

      id = R.id.ll_video_bom_btn;
      LinearLayout llVideoBomBtn = (LinearLayout) rootView.findViewById(id);
      if (llVideoBomBtn == null) {
        break missingId;
      }

      id = R.id.ll_video_switch;
      LinearLayout llVideoSwitch = (LinearLayout) rootView.findViewById(id);
      if (llVideoSwitch == null) {
        break missingId;
      }

      id = R.id.love_iv;
      ImageView loveIv = (ImageView) rootView.findViewById(id);
      if (loveIv == null) {
        break missingId;
      }

      id = R.id.love_num;
      TextView loveNum = (TextView) rootView.findViewById(id);
      if (loveNum == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_ijk_box;
      RelativeLayout rlIjkBox = (RelativeLayout) rootView.findViewById(id);
      if (rlIjkBox == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = (RelativeLayout) rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = (TextView) rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_roll;
      TextView tvRoll = (TextView) rootView.findViewById(id);
      if (tvRoll == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast fails. The arguments follow the
      // constructor's parameter order exactly, so an argument added in the wrong place would land
      // in the wrong field if the types match.
      return new NsVideoNewListAnchorItemBinding((RelativeLayout) rootView, achorTimer, anchorCover,
          cardView, cdIjkPlayer, commentNum, commentReport, itemLl, ivAnchorHead, ivVideoSwitch,
          llFreshnewCommentoredit, llFreshnewsComment, llFreshnewsLove, llFreshnewsReport,
          llVideoBomBtn, llVideoSwitch, loveIv, loveNum, rlHead, rlIjkBox, rlSwitch, tvHead,
          tvNickname, tvRoll);
    }
    // Example: if achor_timer is found but anchor_cover is not, id still holds R.id.anchor_cover,
    // and getResourceName yields a name of the form package:id/anchor_cover. Only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown on purpose instead of returning null, so callers get a non-null
    // binding or an immediate failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
