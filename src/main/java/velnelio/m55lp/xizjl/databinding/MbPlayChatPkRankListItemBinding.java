/*
 * Binds the mb_play_chat_pk_rank_list_item tree, whose root is a RoundConstraintLayout, to five
 * child views found by id. It also exposes the root a second time as the public field rootView.
 * inflate builds the tree and calls bind. bind checks pkUserIv, pkUserTv, rankLayout, rankNumTv
 * and rankingIv in order and throws a NullPointerException naming the first one missing. The root
 * is not looked up, because it is the view passed in.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class MbPlayChatPkRankListItemBinding implements ViewBinding {
  /**
   * Backs getRoot(). bind fills it from the same object as the public rootView field, so the two
   * always refer to one view.
   */
  @NonNull
  private final RoundConstraintLayout rootLayout;

  @NonNull
  public final ImageView pkUserIv;

  @NonNull
  public final TextView pkUserTv;

  @NonNull
  public final RoundLinearLayout rankLayout;

  @NonNull
  public final TextView rankNumTv;

  @NonNull
  public final TextView rankingIv;

  /**
   * Public alias of the root: bind passes the same cast reference for this field and for
   * rootLayout, so it equals getRoot().
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  private MbPlayChatPkRankListItemBinding(@NonNull RoundConstraintLayout rootLayout,
      @NonNull ImageView pkUserIv, @NonNull TextView pkUserTv,
      @NonNull RoundLinearLayout rankLayout, @NonNull TextView rankNumTv,
      @NonNull TextView rankingIv, @NonNull RoundConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.pkUserIv = pkUserIv;
    this.pkUserTv = pkUserTv;
    this.rankLayout = rankLayout;
    this.rankNumTv = rankNumTv;
    this.rankingIv = rankingIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MbPlayChatPkRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayChatPkRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.mb_play_chat_pk_rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayChatPkRankListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that a break reports the right view. For example, if
      // pkUserIv, pkUserTv and rankLayout exist but rankNumTv does not, id is R.id.rankNumTv when
      // the block exits.
      id = R.id.pkUserIv;
      ImageView pkUserIv = rootView.findViewById(id);
      if (pkUserIv == null) {
        break missingId;
      }

      id = R.id.pkUserTv;
      TextView pkUserTv = rootView.findViewById(id);
      if (pkUserTv == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      RoundLinearLayout rankLayout = rootView.findViewById(id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rankNumTv;
      TextView rankNumTv = rootView.findViewById(id);
      if (rankNumTv == null) {
        break missingId;
      }

      id = R.id.rankingIv;
      // rankingIv is looked up as a TextView, so the layout's element with this id must be a
      // TextView or subclass.
      TextView rankingIv = rootView.findViewById(id);
      if (rankingIv == null) {
        break missingId;
      }

      // The root stands in for the rootView entry itself instead of a child found by id; this is
      // reached only after all five child lookups succeed.
      RoundConstraintLayout rootView_ = (RoundConstraintLayout) rootView;

      // Both the first and last arguments are the same root object, one cast inline and one via
      // rootView_, so a root that is not a RoundConstraintLayout fails with a ClassCastException.
      return new MbPlayChatPkRankListItemBinding((RoundConstraintLayout) rootView, pkUserIv,
          pkUserTv, rankLayout, rankNumTv, rankingIv, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
