/*
 * Binds the dialog_play_pic_live_opt layout, a ConstraintLayout root holding a
 * RoundRelativeLayout, a Switch, a RoundTextView and a TextView. The inflate overloads feed the
 * new root into bind, which resolves the four children in a fixed order and throws on the first
 * absent one, so an instance always carries non-null references.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogPlayPicLiveOptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRelativeLayout rlOptPicLive;

  @NonNull
  public final Switch switchPicliveOpt;

  @NonNull
  public final RoundTextView tvChangePic;

  @NonNull
  public final TextView tvOptTitle;

  private DialogPlayPicLiveOptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRelativeLayout rlOptPicLive, @NonNull Switch switchPicliveOpt,
      @NonNull RoundTextView tvChangePic, @NonNull TextView tvOptTitle) {
    this.rootView = rootView;
    this.rlOptPicLive = rlOptPicLive;
    this.switchPicliveOpt = switchPicliveOpt;
    this.tvChangePic = tvChangePic;
    this.tvOptTitle = tvOptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayPicLiveOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayPicLiveOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it while false keeps the root
    // detached; the attach below happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_play_pic_live_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayPicLiveOptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_opt_pic_live;
      // The cast is checked only at run time: a view with this ID but of another class raises
      // ClassCastException here rather than the missing-view error.
      RoundRelativeLayout rlOptPicLive = (RoundRelativeLayout) rootView.findViewById(id);
      if (rlOptPicLive == null) {
        break missingId;
      }

      id = R.id.switch_piclive_opt;
      Switch switchPicliveOpt = (Switch) rootView.findViewById(id);
      if (switchPicliveOpt == null) {
        break missingId;
      }

      id = R.id.tv_change_pic;
      RoundTextView tvChangePic = (RoundTextView) rootView.findViewById(id);
      if (tvChangePic == null) {
        break missingId;
      }

      id = R.id.tv_opt_title;
      TextView tvOptTitle = (TextView) rootView.findViewById(id);
      if (tvOptTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all four lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new DialogPlayPicLiveOptBinding((ConstraintLayout) rootView, rlOptPicLive,
          switchPicliveOpt, tvChangePic, tvOptTitle);
    }
    // getResourceName yields the qualified package:id/name form that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
