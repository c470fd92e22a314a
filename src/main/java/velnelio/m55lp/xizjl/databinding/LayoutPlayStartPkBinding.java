/*
 * Binds the panel for starting a pk round: a rounded root with a top bar holding a title and help,
 * history and prompt icons, a main pk image, and a list of info rows. The inflate overloads create
 * a new root and pass it to bind. bind looks up each required child by id and stops at the first
 * one missing, naming it in the exception. The resulting object only holds the references found at
 * bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class LayoutPlayStartPkBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView playStartPkHelpIv;

  @NonNull
  public final ImageView playStartPkHistoryIv;

  @NonNull
  public final RecyclerView playStartPkInfoRv;

  @NonNull
  public final ImageView playStartPkIv;

  @NonNull
  public final ImageView playStartPkPromptIv;

  @NonNull
  public final TextView playStartPkTitle;

  /**
   * Unlike in some sibling bindings, this top layout is a child found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout playStartPkTopLayout;

  private LayoutPlayStartPkBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView playStartPkHelpIv, @NonNull ImageView playStartPkHistoryIv,
      @NonNull RecyclerView playStartPkInfoRv, @NonNull ImageView playStartPkIv,
      @NonNull ImageView playStartPkPromptIv, @NonNull TextView playStartPkTitle,
      @NonNull ConstraintLayout playStartPkTopLayout) {
    this.rootView = rootView;
    this.playStartPkHelpIv = playStartPkHelpIv;
    this.playStartPkHistoryIv = playStartPkHistoryIv;
    this.playStartPkInfoRv = playStartPkInfoRv;
    this.playStartPkIv = playStartPkIv;
    this.playStartPkPromptIv = playStartPkPromptIv;
    this.playStartPkTitle = playStartPkTitle;
    this.playStartPkTopLayout = playStartPkTopLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayStartPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayStartPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_play_start_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven ids in a fixed order, from help icon to top layout, and id holds the id being
   * checked when a lookup fails. For example, a missing play_start_pk_iv stops the search before
   * the prompt icon, title and top layout, and the exception names play_start_pk_iv.
   */
  @NonNull
  public static LayoutPlayStartPkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_start_pk_help_iv;
      ImageView playStartPkHelpIv = rootView.findViewById(id);
      if (playStartPkHelpIv == null) {
        break missingId;
      }

      id = R.id.play_start_pk_history_iv;
      ImageView playStartPkHistoryIv = rootView.findViewById(id);
      if (playStartPkHistoryIv == null) {
        break missingId;
      }

      id = R.id.play_start_pk_info_rv;
      RecyclerView playStartPkInfoRv = rootView.findViewById(id);
      if (playStartPkInfoRv == null) {
        break missingId;
      }

      id = R.id.play_start_pk_iv;
      ImageView playStartPkIv = rootView.findViewById(id);
      if (playStartPkIv == null) {
        break missingId;
      }

      id = R.id.play_start_pk_prompt_iv;
      ImageView playStartPkPromptIv = rootView.findViewById(id);
      if (playStartPkPromptIv == null) {
        break missingId;
      }

      id = R.id.play_start_pk_title;
      TextView playStartPkTitle = rootView.findViewById(id);
      if (playStartPkTitle == null) {
        break missingId;
      }

      id = R.id.play_start_pk_top_layout;
      ConstraintLayout playStartPkTopLayout = rootView.findViewById(id);
      if (playStartPkTopLayout == null) {
        break missingId;
      }

      // The cast to RoundConstraintLayout happens only after all seven lookups succeed, so a root
      // of another type throws ClassCastException instead of the missing-id exception.
      return new LayoutPlayStartPkBinding((RoundConstraintLayout) rootView, playStartPkHelpIv,
          playStartPkHistoryIv, playStartPkInfoRv, playStartPkIv, playStartPkPromptIv,
          playStartPkTitle, playStartPkTopLayout);
    }
    // Resolves the failing numeric id to its resource name so that the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
