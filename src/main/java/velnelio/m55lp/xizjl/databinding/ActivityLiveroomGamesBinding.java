/*
 * Binds the activity_liveroom_games layout, exposing nine views found under its ConstraintLayout
 * root plus the root itself a second time as liveRoomGamesLayout. The views include a WebView, the
 * app's WebGameRecongnizerView, title and close controls, and four plain View fields. inflate
 * builds the tree and always ends in bind. bind walks the ids one at a time, keeps the current id
 * in a local, and on the first null leaves the labeled block so that id is turned into a resource
 * name for the exception. No instance is created unless every lookup succeeds.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.WebGameRecongnizerView;

public final class ActivityLiveroomGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view type carrying this id and checks only that
   * it is present; loaddingView, viewBanner and viewShadow work the same way.
   */
  @NonNull
  public final View blankExit;

  @NonNull
  public final ConstraintLayout consTitle;

  @NonNull
  public final WebView gameWebview;

  @NonNull
  public final ImageView ivRuleClose;

  /**
   * Not a separate child: it is the root view, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout liveRoomGamesLayout;

  @NonNull
  public final View loaddingView;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final WebGameRecongnizerView voiceTurnWords;

  private ActivityLiveroomGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blankExit, @NonNull ConstraintLayout consTitle, @NonNull WebView gameWebview,
      @NonNull ImageView ivRuleClose, @NonNull ConstraintLayout liveRoomGamesLayout,
      @NonNull View loaddingView, @NonNull TextView tvRuleTitle, @NonNull View viewBanner,
      @NonNull View viewShadow, @NonNull WebGameRecongnizerView voiceTurnWords) {
    this.rootView = rootView;
    this.blankExit = blankExit;
    this.consTitle = consTitle;
    this.gameWebview = gameWebview;
    this.ivRuleClose = ivRuleClose;
    this.liveRoomGamesLayout = liveRoomGamesLayout;
    this.loaddingView = loaddingView;
    this.tvRuleTitle = tvRuleTitle;
    this.viewBanner = viewBanner;
    this.viewShadow = viewShadow;
    this.voiceTurnWords = voiceTurnWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveroomGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveroomGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent after inflation, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_liveroom_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveroomGamesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then names.
    int id;
    missingId: {
      id = R.id.blank_exit;
      View blankExit = rootView.findViewById(id);
      if (blankExit == null) {
        break missingId;
      }

      id = R.id.cons_title;
      ConstraintLayout consTitle = rootView.findViewById(id);
      if (consTitle == null) {
        break missingId;
      }

      id = R.id.game_webview;
      WebView gameWebview = rootView.findViewById(id);
      if (gameWebview == null) {
        break missingId;
      }

      id = R.id.iv_rule_close;
      ImageView ivRuleClose = rootView.findViewById(id);
      if (ivRuleClose == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. If blank_exit, cons_title, game_webview and
      // iv_rule_close are all found but the root is not a ConstraintLayout, this line throws
      // ClassCastException; a missing earlier view is reported first.
      ConstraintLayout liveRoomGamesLayout = (ConstraintLayout) rootView;

      id = R.id.loadding_view;
      View loaddingView = rootView.findViewById(id);
      if (loaddingView == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The view with this id must be a WebGameRecongnizerView or a subclass, otherwise the
      // assignment throws ClassCastException instead of the missing-view message.
      id = R.id.voiceTurnWords;
      WebGameRecongnizerView voiceTurnWords = rootView.findViewById(id);
      if (voiceTurnWords == null) {
        break missingId;
      }

      return new ActivityLiveroomGamesBinding((ConstraintLayout) rootView, blankExit, consTitle,
          gameWebview, ivRuleClose, liveRoomGamesLayout, loaddingView, tvRuleTitle, viewBanner,
          viewShadow, voiceTurnWords);
    }
    // getResourceName returns the full package:type/entry name. For example, when only view_shadow
    // is absent, the message ends in id/view_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
