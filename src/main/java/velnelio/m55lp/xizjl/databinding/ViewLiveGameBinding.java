/*
 * Binds the view_live_game layout. inflate builds the view tree, then bind looks up eight child
 * views by id and stores them with the root in public final fields. Lookups run in a fixed order
 * inside a labeled block. The first null lookup breaks out with its id still set, and the resource
 * name of that id goes into a NullPointerException. consGameView is not looked up; it is the root
 * itself, so it and getRoot return the same object.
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

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ViewLiveGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorNameTv;

  /**
   * Same object as rootView; bind passes the root cast to ConstraintLayout in both places.
   */
  @NonNull
  public final ConstraintLayout consGameView;

  @NonNull
  public final FrameLayout frameGameContainer;

  @NonNull
  public final ConstraintLayout frameGameLive;

  @NonNull
  public final RoundConstraintLayout frameGameUser;

  @NonNull
  public final ImageView micStatusIv;

  @NonNull
  public final CircleImageFrameView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final View viewLiveGameBg;

  private ViewLiveGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchorNameTv,
      @NonNull ConstraintLayout consGameView, @NonNull FrameLayout frameGameContainer,
      @NonNull ConstraintLayout frameGameLive, @NonNull RoundConstraintLayout frameGameUser,
      @NonNull ImageView micStatusIv, @NonNull CircleImageFrameView userHeadIv,
      @NonNull TextView userNameTv, @NonNull View viewLiveGameBg) {
    this.rootView = rootView;
    this.anchorNameTv = anchorNameTv;
    this.consGameView = consGameView;
    this.frameGameContainer = frameGameContainer;
    this.frameGameLive = frameGameLive;
    this.frameGameUser = frameGameUser;
    this.micStatusIv = micStatusIv;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
    this.viewLiveGameBg = viewLiveGameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so parent only supplies layout
    // params. The addView below attaches it and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both anchor_name_tv and
      // user_name_tv are missing, only anchor_name_tv is named.
      id = R.id.anchor_name_tv;
      TextView anchorNameTv = rootView.findViewById(id);
      if (anchorNameTv == null) {
        break missingId;
      }

      // No lookup here: the root serves as consGameView, so id is not updated and this step can
      // never break out. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout consGameView = (ConstraintLayout) rootView;

      id = R.id.frame_game_container;
      FrameLayout frameGameContainer = rootView.findViewById(id);
      if (frameGameContainer == null) {
        break missingId;
      }

      id = R.id.frame_game_live;
      ConstraintLayout frameGameLive = rootView.findViewById(id);
      if (frameGameLive == null) {
        break missingId;
      }

      id = R.id.frame_game_user;
      RoundConstraintLayout frameGameUser = rootView.findViewById(id);
      if (frameGameUser == null) {
        break missingId;
      }

      id = R.id.mic_status_iv;
      ImageView micStatusIv = rootView.findViewById(id);
      if (micStatusIv == null) {
        break missingId;
      }

      id = R.id.user_head_iv;
      CircleImageFrameView userHeadIv = rootView.findViewById(id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.view_live_game_bg;
      View viewLiveGameBg = rootView.findViewById(id);
      if (viewLiveGameBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ViewLiveGameBinding((ConstraintLayout) rootView, anchorNameTv, consGameView,
          frameGameContainer, frameGameLive, frameGameUser, micStatusIv, userHeadIv, userNameTv,
          viewLiveGameBg);
    }
    // id still holds the last value assigned before the break. For example, a missing
    // mic_status_iv leaves id at R.id.mic_status_iv, and the message ends in that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
