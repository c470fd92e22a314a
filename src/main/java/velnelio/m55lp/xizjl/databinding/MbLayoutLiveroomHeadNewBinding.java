/*
 * Binds the new live-room head layout, whose root ConstraintLayout holds three custom head views
 * of distinct types. bind resolves them in the order first, second, third and returns a binding
 * that holds all three plus the root; inflate is a shortcut that inflates the layout and then
 * calls bind. Any absent head view aborts with a NullPointerException naming its ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadFirstView;
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadSecondView;
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadThirdView;

public final class MbLayoutLiveroomHeadNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveRoomHeadFirstView lrhHeadFirst;

  @NonNull
  public final LiveRoomHeadSecondView lrhHeadSecond;

  @NonNull
  public final LiveRoomHeadThirdView lrhHeadThird;

  private MbLayoutLiveroomHeadNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveRoomHeadFirstView lrhHeadFirst,
      @NonNull LiveRoomHeadSecondView lrhHeadSecond,
      @NonNull LiveRoomHeadThirdView lrhHeadThird) {
    this.rootView = rootView;
    this.lrhHeadFirst = lrhHeadFirst;
    this.lrhHeadSecond = lrhHeadSecond;
    this.lrhHeadThird = lrhHeadThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLayoutLiveroomHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is unattached and its layout params are left for
    // whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLayoutLiveroomHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mb_layout_liveroom_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLayoutLiveroomHeadNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lrh_head_first;
      // findViewById returns the requested type through an unchecked generic cast, so a view with
      // this ID but of another class fails here with ClassCastException.
      LiveRoomHeadFirstView lrhHeadFirst = rootView.findViewById(id);
      if (lrhHeadFirst == null) {
        break missingId;
      }

      id = R.id.lrh_head_second;
      LiveRoomHeadSecondView lrhHeadSecond = rootView.findViewById(id);
      if (lrhHeadSecond == null) {
        break missingId;
      }

      id = R.id.lrh_head_third;
      LiveRoomHeadThirdView lrhHeadThird = rootView.findViewById(id);
      if (lrhHeadThird == null) {
        break missingId;
      }

      return new MbLayoutLiveroomHeadNewBinding((ConstraintLayout) rootView, lrhHeadFirst,
          lrhHeadSecond, lrhHeadThird);
    }
    // Reached only through a break, when id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
