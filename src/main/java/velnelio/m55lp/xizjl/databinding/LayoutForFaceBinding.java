/*
 * Binds layout_for_face, a LinearLayout root holding a ViewPager and a CirclePageIndicator, to
 * final fields. Either inflate overload ends in bind, which searches the root's tree for the pager
 * first and the indicator second. If either is missing, no binding is made and a
 * NullPointerException names the first absent ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator;

public final class LayoutForFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager liveRoomFaceViewpager;

  @NonNull
  public final CirclePageIndicator liveRoomFaceViewpagerIndicator;

  /**
   * Private; only bind calls it, after both children are confirmed non-null.
   */
  private LayoutForFaceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager liveRoomFaceViewpager,
      @NonNull CirclePageIndicator liveRoomFaceViewpagerIndicator) {
    this.rootView = rootView;
    this.liveRoomFaceViewpager = liveRoomFaceViewpager;
    this.liveRoomFaceViewpagerIndicator = liveRoomFaceViewpagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the root joins parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_for_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_room_face_viewpager;
      // The assignment casts findViewById's result to ViewPager, so a view with this ID of another
      // type throws ClassCastException instead of breaking out.
      ViewPager liveRoomFaceViewpager = rootView.findViewById(id);
      if (liveRoomFaceViewpager == null) {
        break missingId;
      }

      id = R.id.live_room_face_viewpager_indicator;
      CirclePageIndicator liveRoomFaceViewpagerIndicator = rootView.findViewById(id);
      if (liveRoomFaceViewpagerIndicator == null) {
        break missingId;
      }

      return new LayoutForFaceBinding((LinearLayout) rootView, liveRoomFaceViewpager,
          liveRoomFaceViewpagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
