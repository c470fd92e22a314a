/*
 * Binds seven required children of a constraint-layout root to public final fields: a Group, a
 * RoundTextView, two text views, two image views and one plain view. inflate creates the layout
 * and then calls bind, so both paths end in the same lookup. bind searches the children in a fixed
 * order and stops at the first one it cannot find, so the error names only that id even when
 * several are missing. A root that is not a ConstraintLayout throws a ClassCastException, but only
 * after every child was found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewSuitGiftWorshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupWorship;

  @NonNull
  public final RoundTextView tvWorshipDsc;

  @NonNull
  public final TextView tvWorshipSecond;

  @NonNull
  public final TextView tvWorshipTime;

  @NonNull
  public final ImageView worshipClick;

  @NonNull
  public final View worshipGuide;

  @NonNull
  public final ImageView worshipTimebg;

  private ViewSuitGiftWorshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupWorship, @NonNull RoundTextView tvWorshipDsc,
      @NonNull TextView tvWorshipSecond, @NonNull TextView tvWorshipTime,
      @NonNull ImageView worshipClick, @NonNull View worshipGuide,
      @NonNull ImageView worshipTimebg) {
    this.rootView = rootView;
    this.groupWorship = groupWorship;
    this.tvWorshipDsc = tvWorshipDsc;
    this.tvWorshipSecond = tvWorshipSecond;
    this.tvWorshipTime = tvWorshipTime;
    this.worshipClick = worshipClick;
    this.worshipGuide = worshipGuide;
    this.worshipTimebg = worshipTimebg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuitGiftWorshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuitGiftWorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent serves only for layout params,
    // and adding by hand afterwards keeps inflate and bind on the same root view. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_suit_gift_worship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuitGiftWorshipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup searches the whole subtree below rootView, so a nested view with a matching id
      // also satisfies it. Assigning to a typed local casts the result, so a view of the wrong
      // class throws ClassCastException here instead of returning null.
      Group groupWorship = rootView.findViewById(R.id.group_worship);
      if (groupWorship == null) {
        id = R.id.group_worship;
        break missingId;
      }
      RoundTextView tvWorshipDsc = rootView.findViewById(R.id.tv_worship_dsc);
      if (tvWorshipDsc == null) {
        id = R.id.tv_worship_dsc;
        break missingId;
      }
      TextView tvWorshipSecond = rootView.findViewById(R.id.tv_worship_second);
      if (tvWorshipSecond == null) {
        id = R.id.tv_worship_second;
        break missingId;
      }
      TextView tvWorshipTime = rootView.findViewById(R.id.tv_worship_time);
      if (tvWorshipTime == null) {
        id = R.id.tv_worship_time;
        break missingId;
      }
      ImageView worshipClick = rootView.findViewById(R.id.worshipClick);
      if (worshipClick == null) {
        id = R.id.worshipClick;
        break missingId;
      }
      View worshipGuide = rootView.findViewById(R.id.worshipGuide);
      if (worshipGuide == null) {
        id = R.id.worshipGuide;
        break missingId;
      }
      ImageView worshipTimebg = rootView.findViewById(R.id.worshipTimebg);
      if (worshipTimebg == null) {
        id = R.id.worshipTimebg;
        break missingId;
      }
      return new ViewSuitGiftWorshipBinding((ConstraintLayout) rootView, groupWorship,
          tvWorshipDsc, tvWorshipSecond, tvWorshipTime, worshipClick, worshipGuide, worshipTimebg);
    }
    // This line is reached only through a break, and every break sets id first. getResourceName
    // turns the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
