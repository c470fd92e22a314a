/*
 * Binds the play-game dialog layout: an image, a description text and two rounded buttons for
 * cancelling and committing, inside a rounded relative root. inflate builds the view tree and
 * passes its root to bind. bind resolves the four children in a fixed order and wraps them in a
 * binding whose fields are all final.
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
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogFunPlayGameBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivFunPlayGame;

  @NonNull
  public final RoundTextView tvDialogFunPlayGameCancel;

  @NonNull
  public final RoundTextView tvDialogFunPlayGameCommit;

  @NonNull
  public final TextView tvFunPlayGame;

  private DialogFunPlayGameBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivFunPlayGame, @NonNull RoundTextView tvDialogFunPlayGameCancel,
      @NonNull RoundTextView tvDialogFunPlayGameCommit, @NonNull TextView tvFunPlayGame) {
    this.rootView = rootView;
    this.ivFunPlayGame = ivFunPlayGame;
    this.tvDialogFunPlayGameCancel = tvDialogFunPlayGameCancel;
    this.tvDialogFunPlayGameCommit = tvDialogFunPlayGameCommit;
    this.tvFunPlayGame = tvFunPlayGame;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout parameters, so the root appears only
    // where getRoot() is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root layout parameters from that
    // parent, without returning the parent in its place.
    View root = inflater.inflate(R.layout.dialog_fun_play_game, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunPlayGameBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block. The first missing view ends the scan, and id
    // keeps its value for the message.
    missingId: {
      id = R.id.iv_fun_play_game;
      ImageView ivFunPlayGame = (ImageView) rootView.findViewById(id);
      if (ivFunPlayGame == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fun_play_game_cancel;
      // Both buttons are cast to RoundTextView. A view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      RoundTextView tvDialogFunPlayGameCancel = (RoundTextView) rootView.findViewById(id);
      if (tvDialogFunPlayGameCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fun_play_game_commit;
      RoundTextView tvDialogFunPlayGameCommit = (RoundTextView) rootView.findViewById(id);
      if (tvDialogFunPlayGameCommit == null) {
        break missingId;
      }

      id = R.id.tv_fun_play_game;
      TextView tvFunPlayGame = (TextView) rootView.findViewById(id);
      if (tvFunPlayGame == null) {
        break missingId;
      }

      return new DialogFunPlayGameBinding((RoundRelativeLayout) rootView, ivFunPlayGame,
          tvDialogFunPlayGameCancel, tvDialogFunPlayGameCommit, tvFunPlayGame);
    }
    // Runs only after a break. A missing iv_fun_play_game image, for instance, produces a message
    // ending in id/iv_fun_play_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
