/*
 * Binds the layout_rank_s2_slay_kill view tree, whose root is a RoundLinearLayout rather than a
 * ConstraintLayout. bind looks up three children by id and then exposes the root a second time as
 * slayLayout, so rootView and slayLayout are the same object. Both inflate overloads finish in
 * bind, and a missing child raises a NullPointerException naming its id.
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
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class LayoutRankS2SlayKillBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView escapeSlayTv;

  @NonNull
  public final TextView slayCountDownTv;

  @NonNull
  public final ImageView slayIv;

  /**
   * Same instance as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final RoundLinearLayout slayLayout;

  /**
   * Private, so only bind creates instances. The root is passed twice, once as rootView and once
   * as slayLayout.
   */
  private LayoutRankS2SlayKillBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView escapeSlayTv, @NonNull TextView slayCountDownTv, @NonNull ImageView slayIv,
      @NonNull RoundLinearLayout slayLayout) {
    this.rootView = rootView;
    this.escapeSlayTv = escapeSlayTv;
    this.slayCountDownTv = slayCountDownTv;
    this.slayIv = slayIv;
    this.slayLayout = slayLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankS2SlayKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankS2SlayKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. addView below then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rank_s2_slay_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankS2SlayKillBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so the code after it runs only after one of the three breaks.
    missingId: {
      id = R.id.escapeSlayTv;
      TextView escapeSlayTv = rootView.findViewById(id);
      if (escapeSlayTv == null) {
        break missingId;
      }

      id = R.id.slayCountDownTv;
      TextView slayCountDownTv = rootView.findViewById(id);
      if (slayCountDownTv == null) {
        break missingId;
      }

      id = R.id.slayIv;
      ImageView slayIv = rootView.findViewById(id);
      if (slayIv == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so this step cannot break out of the block. A
      // root of another class fails here with ClassCastException.
      RoundLinearLayout slayLayout = (RoundLinearLayout) rootView;

      return new LayoutRankS2SlayKillBinding((RoundLinearLayout) rootView, escapeSlayTv,
          slayCountDownTv, slayIv, slayLayout);
    }
    // Only the three lookups above can break, so id is always R.id.escapeSlayTv,
    // R.id.slayCountDownTv or R.id.slayIv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
