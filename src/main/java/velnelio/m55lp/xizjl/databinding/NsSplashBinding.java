/*
 * Holds typed references to the views of the ns_splash layout, so callers need no repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * ten required child IDs in a fixed order and calls the private constructor only when every one is
 * found. The first ID that cannot be found stops the lookups and becomes a NullPointerException
 * naming that resource. All fields are final and set once, so an instance refers to one complete
 * tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CountDownTextView;
import velnelio.m55lp.xizjl.view.CustomVideoView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group adverGroup;

  @NonNull
  public final CheckBox cbVideoAdSound;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RoundLinearLayout lookMoreLayout;

  @NonNull
  public final CountDownTextView tvAdverInto;

  @NonNull
  public final RoundTextView tvJump;

  @NonNull
  public final CustomVideoView videoAd;

  @NonNull
  public final View view;

  private NsSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Group adverGroup,
      @NonNull CheckBox cbVideoAdSound, @NonNull ImageView icon, @NonNull ImageView ivSplash,
      @NonNull RelativeLayout layoutContainer, @NonNull RoundLinearLayout lookMoreLayout,
      @NonNull CountDownTextView tvAdverInto, @NonNull RoundTextView tvJump,
      @NonNull CustomVideoView videoAd, @NonNull View view) {
    this.rootView = rootView;
    this.adverGroup = adverGroup;
    this.cbVideoAdSound = cbVideoAdSound;
    this.icon = icon;
    this.ivSplash = ivSplash;
    this.layoutContainer = layoutContainer;
    this.lookMoreLayout = lookMoreLayout;
    this.tvAdverInto = tvAdverInto;
    this.tvJump = tvJump;
    this.videoAd = videoAd;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attachToParent is true, so attaching happens only through the
    // explicit addView below. parent still supplies the root's layout params, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ns_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsSplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw while id still holds
    // the ID being searched for.
    missingId: {
      id = R.id.adver_group;
      Group adverGroup = rootView.findViewById(id);
      if (adverGroup == null) {
        break missingId;
      }

      id = R.id.cb_video_ad_sound;
      CheckBox cbVideoAdSound = rootView.findViewById(id);
      if (cbVideoAdSound == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.lookMoreLayout;
      RoundLinearLayout lookMoreLayout = rootView.findViewById(id);
      if (lookMoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_adver_into;
      CountDownTextView tvAdverInto = rootView.findViewById(id);
      if (tvAdverInto == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      RoundTextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.video_ad;
      CustomVideoView videoAd = rootView.findViewById(id);
      if (videoAd == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new NsSplashBinding((ConstraintLayout) rootView, adverGroup, cbVideoAdSound, icon,
          ivSplash, layoutContainer, lookMoreLayout, tvAdverInto, tvJump, videoAd, view);
    }
    // Example: if tv_jump is absent, the first seven lookups succeed and id is left at
    // R.id.tv_jump. The message then carries that ID's full resource name. Only the first missing
    // ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
