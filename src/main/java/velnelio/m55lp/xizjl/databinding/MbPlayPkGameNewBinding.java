/*
 * Binds the mb_play_pk_game_new layout to typed fields for its eight named children, with a
 * RoundLinearLayout as root. inflate creates the view tree and passes its root to bind. bind looks
 * the children up by id in declaration order and constructs the holder only when each is found;
 * otherwise it throws naming the first missing id. Callers get the root from getRoot and each
 * child from its public final field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;

public final class MbPlayPkGameNewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout friendLayout;

  /**
   * Bound as a RelativeLayout; the cast in bind fails if the layout declares a different class for
   * iv_dismiss.
   */
  @NonNull
  public final RelativeLayout ivDismiss;

  /**
   * Typed as CheckBox, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckBox ivIschoose;

  @NonNull
  public final ImageView ivPkQuestion;

  @NonNull
  public final LinearLayout pkChooseImport;

  @NonNull
  public final RoundRelativeLayout randomLayout;

  @NonNull
  public final TextView tvOnlineFriend;

  @NonNull
  public final TextView tvTitle;

  private MbPlayPkGameNewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundRelativeLayout friendLayout, @NonNull RelativeLayout ivDismiss,
      @NonNull CheckBox ivIschoose, @NonNull ImageView ivPkQuestion,
      @NonNull LinearLayout pkChooseImport, @NonNull RoundRelativeLayout randomLayout,
      @NonNull TextView tvOnlineFriend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.friendLayout = friendLayout;
    this.ivDismiss = ivDismiss;
    this.ivIschoose = ivIschoose;
    this.ivPkQuestion = ivPkQuestion;
    this.pkChooseImport = pkChooseImport;
    this.randomLayout = randomLayout;
    this.tvOnlineFriend = tvOnlineFriend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the RoundLinearLayout type rather than View, so callers need no cast to use its
    // specific methods.
    return rootView;
  }

  @NonNull
  public static MbPlayPkGameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkGameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mb_play_pk_game_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkGameNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break.
    int id;
    missingId: {
      id = R.id.friendLayout;
      RoundRelativeLayout friendLayout = (RoundRelativeLayout) rootView.findViewById(id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      RelativeLayout ivDismiss = (RelativeLayout) rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_ischoose;
      CheckBox ivIschoose = (CheckBox) rootView.findViewById(id);
      if (ivIschoose == null) {
        break missingId;
      }

      id = R.id.iv_pk_question;
      ImageView ivPkQuestion = (ImageView) rootView.findViewById(id);
      if (ivPkQuestion == null) {
        break missingId;
      }

      id = R.id.pk_choose_import;
      LinearLayout pkChooseImport = (LinearLayout) rootView.findViewById(id);
      if (pkChooseImport == null) {
        break missingId;
      }

      // Example: if friendLayout through pk_choose_import are present but randomLayout is missing,
      // five lookups succeed and id is R.id.randomLayout at the break. The exception names it, and
      // the two later ids are never checked.
      id = R.id.randomLayout;
      RoundRelativeLayout randomLayout = (RoundRelativeLayout) rootView.findViewById(id);
      if (randomLayout == null) {
        break missingId;
      }

      id = R.id.tv_online_friend;
      TextView tvOnlineFriend = (TextView) rootView.findViewById(id);
      if (tvOnlineFriend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a RoundLinearLayout at the top of the layout.
      return new MbPlayPkGameNewBinding((RoundLinearLayout) rootView, friendLayout, ivDismiss,
          ivIschoose, ivPkQuestion, pkChooseImport, randomLayout, tvOnlineFriend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
