/*
 * Binds a constraint-layout root and four required children, two image views and two text views,
 * to public final fields. inflate produces the layout and passes its root to bind, which runs the
 * lookups in a fixed order: left image, right image, tvBlue, then tvRed. The first child not found
 * ends the search and raises a NullPointerException with its resource name, so if both text views
 * are absent only tvBlue is named.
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

public final class ViewVoiceGameAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceGameAnimationLeft;

  @NonNull
  public final ImageView ivVoiceGameAnimationRight;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvRed;

  private ViewVoiceGameAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceGameAnimationLeft, @NonNull ImageView ivVoiceGameAnimationRight,
      @NonNull TextView tvBlue, @NonNull TextView tvRed) {
    this.rootView = rootView;
    this.ivVoiceGameAnimationLeft = ivVoiceGameAnimationLeft;
    this.ivVoiceGameAnimationRight = ivVoiceGameAnimationRight;
    this.tvBlue = tvBlue;
    this.tvRed = tvRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceGameAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceGameAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent contributes only layout params. When attachToParent is true the
    // root is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_voice_game_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceGameAnimationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Assigning to an ImageView local casts the result, so a view with this id but of another
      // type throws ClassCastException rather than counting as missing.
      ImageView ivVoiceGameAnimationLeft = rootView.findViewById(R.id.ivVoiceGameAnimationLeft);
      if (ivVoiceGameAnimationLeft == null) {
        id = R.id.ivVoiceGameAnimationLeft;
        break missingId;
      }
      ImageView ivVoiceGameAnimationRight = rootView.findViewById(R.id.ivVoiceGameAnimationRight);
      if (ivVoiceGameAnimationRight == null) {
        id = R.id.ivVoiceGameAnimationRight;
        break missingId;
      }
      TextView tvBlue = rootView.findViewById(R.id.tvBlue);
      if (tvBlue == null) {
        id = R.id.tvBlue;
        break missingId;
      }
      TextView tvRed = rootView.findViewById(R.id.tvRed);
      if (tvRed == null) {
        id = R.id.tvRed;
        break missingId;
      }
      return new ViewVoiceGameAnimationBinding((ConstraintLayout) rootView,
          ivVoiceGameAnimationLeft, ivVoiceGameAnimationRight, tvBlue, tvRed);
    }
    // Every break sets id first, so it is definitely assigned here. getResourceName turns the
    // integer into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
